// Stand-in for datatransport's WorkScheduler (its obfuscated name is not in the sources): schedules the
// upload of a TransportContext's events.
package h3;

public interface WorkScheduler {
  void a(d3.i_2 context, int attemptNumber);
}
