// Stand-in for datatransport's EventStore (its obfuscated name is not in the sources): the contexts that
// have events waiting.
package i3;

public interface EventStore {
  Iterable<d3.i_2> E();
}
