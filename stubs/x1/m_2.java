// Stand-in for Glide's EngineJob (obfuscated x1.m_2, package-private in Glide): the type of a
// running load in the job maps.
package x1;

public class m_2<R> {
}
