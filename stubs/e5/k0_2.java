// Stand-in for Crashlytics' SessionReportingCoordinator (obfuscated e5.k0_2): holds the report store.
package e5;

public class k0_2 {
  public final j5.e_2 b;

  public k0_2(j5.e_2 reportPersistence) {
    this.b = reportPersistence;
  }
}
