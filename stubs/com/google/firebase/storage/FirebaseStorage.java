// Stand-in for FirebaseStorage: hands out references (paths) into the storage bucket.
package com.google.firebase.storage;

import java.util.ArrayList;

public final class FirebaseStorage {
  private static FirebaseStorage instance;

  public static synchronized FirebaseStorage getInstance() {
    if (instance == null) {
      instance = new FirebaseStorage();
    }
    return instance;
  }

  // The bucket's root reference.
  public StorageReference getRoot() {
    return new StorageReference(new ArrayList<>());
  }
}
