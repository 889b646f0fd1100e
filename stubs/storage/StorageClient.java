// Stand-in for FirebaseStorage: hands out references (paths) into the storage bucket.
package storage;

import java.util.ArrayList;

public final class StorageClient {
  private static StorageClient instance;

  public static synchronized StorageClient getInstance() {
    if (instance == null) {
      instance = new StorageClient();
    }
    return instance;
  }

  // The bucket's root reference.
  public StorageRef getRoot() {
    return new StorageRef(new ArrayList<>());
  }
}
