// Stand-in for Crashlytics' report-file filter (obfuscated j5.b_2): names that start with a session id.
package j5;

import java.io.File;
import java.io.FilenameFilter;

public class b_2 implements FilenameFilter {
  private final String sessionId;

  public b_2(String sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public boolean accept(File dir, String name) {
    return name.startsWith(sessionId);
  }
}
