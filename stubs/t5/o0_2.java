// Stand-in for the realtime database's WriteTree (obfuscated t5.o0_2): the pending writes in order,
// with the visible ones merged in a (a CompoundWrite).
package t5;

import b6.g_2;
import b6.n_2;

import java.util.ArrayList;
import java.util.List;

public final class o0_2 {
  public b_2 a = b_2.empty();
  private final List<Write> writes = new ArrayList<>();

  private static final class Write {
    final long id;
    final j_2 path;
    final n_2 node;
    final boolean visible;

    Write(long id, j_2 path, n_2 node, boolean visible) {
      this.id = id;
      this.path = path;
      this.node = node;
      this.visible = visible;
    }
  }

  public void addOverwrite(j_2 path, n_2 node, long writeId, boolean visible) {
    // Write ids are not checked here, while WriteTree asserts each one is larger than the last.
    writes.add(new Write(writeId, path, node, visible));
    if (visible) {
      a = a.addWrite(path, node);
    }
  }

  /**
   * The node at treePath: the writes (visible ones, plus hidden ones if asked, minus the excluded
   * ids) applied over the server node. Null when there are writes but neither a server node nor a
   * write covering treePath.
   */
  public n_2 a(j_2 treePath, n_2 completeServerCache, List<Long> writeIdsToExclude,
      boolean includeHiddenWrites) {
    b_2 merge;
    if (writeIdsToExclude.isEmpty() && !includeHiddenWrites) {
      merge = a.f(treePath);
    } else {
      b_2 layered = b_2.empty();
      for (Write write : writes) {
        if ((write.visible || includeHiddenWrites) && !writeIdsToExclude.contains(write.id)) {
          layered = layered.addWrite(write.path, write.node);
        }
      }
      merge = layered.f(treePath);
    }
    if (merge.isEmpty()) {
      return completeServerCache;
    }
    if (completeServerCache == null && merge.j(new j_2("")) == null) {
      return null;
    }
    return merge.c(completeServerCache != null ? completeServerCache : g_2.e);
  }
}
