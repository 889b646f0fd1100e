// Stand-in for the owner of Firebase's background-state listener; only the listener type is used.
package lifecycle;

public class BackgroundMonitor {
  public interface StateListener {
    void onBackgroundStateChanged(boolean background);
  }
}
