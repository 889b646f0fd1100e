// Stand-in for a datatransport store (obfuscated i3.c_2) whose no-arg method e() SharedCallback
// kind 3 runs as a critical section.
package i3;

public interface c_2 {
  Object e();
}
