// Stand-in for datatransport's SynchronizationGuard (obfuscated j3.b_2) and its CriticalSection.
package j3;

public interface b_2 {
  interface a_2<T> {
    T a();
  }
}
