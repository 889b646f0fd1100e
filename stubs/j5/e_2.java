// Stand-in for Crashlytics' CrashlyticsReportPersistence (obfuscated j5.e_2): the three report folders
// inside the file store's folder, and listing their files.
package j5;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class e_2 {
  public final File c;
  public final File d;
  public final File e;

  public e_2(d.s_2 fileStore) {
    this.c = new File(fileStore.g(), "priority-reports");
    this.d = new File(fileStore.g(), "reports");
    this.e = new File(fileStore.g(), "native-reports");
  }

  // Joins the lists into one ArrayList.
  public static List<File> a(List<File> first, List<File> second, List<File> third) {
    List<File> all = new ArrayList<>(first);
    all.addAll(second);
    all.addAll(third);
    return all;
  }

  // The folder's files that pass the filter; none when the folder is missing.
  public static List<File> e(File dir, FilenameFilter filter) {
    File[] files = dir.listFiles(filter);
    return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
  }
}
