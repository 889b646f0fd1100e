// Stand-in for Firebase Storage's StorageReference: a path of segments in the bucket.
package com.google.firebase.storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StorageReference {
  public final List<String> segments;

  StorageReference(List<String> segments) {
    this.segments = Collections.unmodifiableList(segments);
  }

  // The reference at a child path ("images" or "a/b"), empty parts skipped.
  public StorageReference child(String path) {
    List<String> longer = new ArrayList<>(segments);
    // An empty path gives this same reference here; Firebase throws instead.
    for (String part : path.split("/")) {
      if (!part.isEmpty()) {
        longer.add(part);
      }
    }
    return new StorageReference(longer);
  }
}
