// Stand-in for javax.inject.Provider as bundled by datatransport's dagger (obfuscated c7.a_2).
package c7;

public interface a_2<T> {
  T get();
}
