// Stand-in for Crashlytics' FileStore (obfuscated d.s_2): one folder that holds Crashlytics' files.
package d;

import java.io.File;

public class s_2 {
  private final File dir;

  public s_2(File dir) {
    this.dir = dir;
    dir.mkdirs();
  }

  public File g() {
    return dir;
  }
}
