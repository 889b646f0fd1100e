// Stand-in for datatransport's WorkInitializer (obfuscated h3.j_2): the event store and the scheduler
// SharedCallback kind 4 uses to schedule every active context.
package h3;

public class j_2 {
  public i3.EventStore b;
  public WorkScheduler c;
}
