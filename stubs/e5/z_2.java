// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (obfuscated e5.z_2): a sent report's session id.
package e5;

public class z_2 {
  private final String sessionId;

  public z_2(String sessionId) {
    this.sessionId = sessionId;
  }

  public String b() {
    return sessionId;
  }
}
