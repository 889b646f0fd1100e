/*
 * Tests SharedCallback, whose constructor argument decides what apply or then does here: posting a
 * batch over HTTP, running SQL on an events table, grouping metadata rows, or deleting report
 * files after a task. It also covers SwitchHolder's crash marker and file lock. The HTTP cases use
 * a JDK HttpServer on a free loopback port and the SQL cases use in-memory SQLite databases, so
 * nothing outside the test is touched.
 */
package game.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ui.SwitchHolder;

import com.google.android.gms.tasks.Tasks;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Event upload (kind 2), event store SQL (kinds 7, 8), crash-report cleanup (kind 9), marker and lock. */
@RunWith(RobolectricTestRunner.class)
public class EventTransportTest {
  /**
   * The expected request body below shows this list sent as JSON under logRequest.
   */
  private static final c3.j_2 BATCH = new c3.j_2(Arrays.asList("event", 7));

  private static b3.c_2.b_2 send(String url, c3.j_2 body, String apiKey) throws Exception {
    return (b3.c_2.b_2) new SharedCallback(new b3.c_2(new i6.d_2(), 5000))
        .apply(new b3.c_2.a_2(new URL(url), body, apiKey));
  }

  @Test
  public void sendPostsGzipJsonAndReadsStatusRedirectAndWait() throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
    Map<String, String> seen = new HashMap<>();
    server.createContext("/", ex -> {
      String path = ex.getRequestURI().getPath();
      // The handler gunzips the request body, so the send is expected to gzip it; the key header
      // is recorded per path and is null when absent.
      seen.put(path, new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes(), "UTF-8"));
      seen.put(path + " key", ex.getRequestHeaders().getFirst("X-Goog-Api-Key"));
      if (path.equals("/moved")) {
        ex.getResponseHeaders().set("Location", "http://127.0.0.1/next");
        // A length of -1 sends the response with no body.
        ex.sendResponseHeaders(307, -1);
      } else if (path.equals("/busy")) {
        ex.sendResponseHeaders(503, -1);
      } else {
        ex.getResponseHeaders().set("Content-Encoding", "gzip");
        // A length of 0 means a chunked body; Content-Encoding gzip tells the client to unzip the
        // JSON that carries nextRequestWaitMillis 1500.
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = new GZIPOutputStream(ex.getResponseBody())) {
          out.write("{\"nextRequestWaitMillis\":1500}".getBytes("UTF-8"));
        }
      }
      ex.close();
    });
    server.start();
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    try {
      b3.c_2.b_2 ok = send(base + "/log", BATCH, "key-1");
      assertEquals(200, ok.a);
      assertNull(ok.b);
      // The wait of 1500 ms is read from the gzip JSON body.
      assertEquals(1500L, ok.c);
      assertEquals("{\"logRequest\":[\"event\",7]}", seen.get("/log"));
      assertEquals("key-1", seen.get("/log key"));

      b3.c_2.b_2 moved = send(base + "/moved", BATCH, null);
      assertEquals(307, moved.a);
      // The redirect target comes from the Location header; with no JSON body, the wait falls back
      // to 0.
      assertEquals(new URL("http://127.0.0.1/next"), moved.b);
      assertEquals(0L, moved.c);
      // A null apiKey sends no X-Goog-Api-Key header at all.
      assertNull(seen.get("/moved key"));

      b3.c_2.b_2 busy = send(base + "/busy", BATCH, null);
      assertEquals(503, busy.a);
      assertNull(busy.b);
      assertEquals(0L, busy.c);
    } finally {
      server.stop(0);
    }
  }

  /**
   * Used only as the list element that cannot be encoded in the 400 case.
   */
  private static class Hidden {
    public int x;
  }

  @Test
  public void sendGives500ForUnreachableHostAnd400ForUnencodableBody() throws Exception {
    int port;
    // Binding to port 0 and closing the socket at once yields a port with no listener. The
    // connection is refused, and the send reports 500 rather than throwing.
    try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
      port = socket.getLocalPort();
    }
    String url = "http://127.0.0.1:" + port + "/log";
    assertEquals(500, send(url, BATCH, null).a);

    // This server has no context, so any request that reached it would get a 404; the 400
    // therefore arises while encoding, before anything is sent.
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
    server.start();
    try {
      // The JSON encoder can't read a field of a class outside its package.
      b3.c_2.b_2 bad = send("http://127.0.0.1:" + server.getAddress().getPort() + "/log",
          new c3.j_2(Collections.singletonList(new Hidden())), null);
      assertEquals(400, bad.a);
      assertNull(bad.b);
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void cleanUpRunsSqlThenDropsEventsWith16Attempts() {
    SQLiteDatabase db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, num_attempts INTEGER)");
    db.execSQL("INSERT INTO events VALUES (1, 15), (2, 16), (3, 15)");
    // The given UPDATE runs first and rows that reach 16 attempts are dropped afterwards: row 1
    // goes from 15 to 16 and is dropped along with row 2, leaving only row 3 at 15.
    new SharedCallback("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id = 1").apply(db);
    try (Cursor c = db.rawQuery("SELECT _id, num_attempts FROM events", null)) {
      assertEquals(1, c.getCount());
      c.moveToFirst();
      assertEquals(3, c.getLong(0));
      assertEquals(15, c.getInt(1));
    }
  }

  @Test
  public void metadataRowsAreGroupedPerEvent() {
    SQLiteDatabase db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE event_metadata (event_id INTEGER, name TEXT, value TEXT)");
    db.execSQL("INSERT INTO event_metadata VALUES (1, 'os', 'android'), (2, 'os', 'ios'), (1, 'sdk', '35')");
    Map<Long, Object> byEvent = new HashMap<>();
    try (Cursor c = db.rawQuery("SELECT event_id, name, value FROM event_metadata", null)) {
      // The cursor fills byEvent with one set per event_id; event 1's two rows are not adjacent,
      // yet they still land in one set.
      new SharedCallback(byEvent).apply(c);
    }
    assertEquals(2, byEvent.size());
    assertEquals(new HashSet<>(Arrays.asList(new i3.k_2.c_2("os", "android", null), new i3.k_2.c_2("sdk", "35", null))),
        byEvent.get(1L));
    assertEquals(Collections.singleton(new i3.k_2.c_2("os", "ios", null)), byEvent.get(2L));
  }

  @Test
  public void enqueuedReportFilesAreDeletedOnlyOnSuccess() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    j5.e_2 store = new j5.e_2(new d.s_2(new File(app.getFilesDir(), "crashlytics")));
    // One s1_ file goes in each of store.c, store.d and store.e, and s2_a in store.d serves as the
    // control.
    File[] reportFiles = {new File(store.c, "s1_a"), new File(store.d, "s1_b"), new File(store.e, "s1_c")};
    File other = new File(store.d, "s2_a");
    for (File f : Arrays.asList(reportFiles[0], reportFiles[1], reportFiles[2], other)) {
      f.getParentFile().mkdirs();
      assertTrue(f.createNewFile());
    }
    SharedCallback listener = new SharedCallback(new e5.k0_2(store));

    // A failed task returns FALSE and deletes nothing. A task whose result is an e5.z_2 for "s1"
    // returns TRUE and removes each s1_ file, while s2_a stays.
    assertEquals(Boolean.FALSE, listener.then(Tasks.forException(new Exception("offline"))));
    for (File f : reportFiles) {
      assertTrue(f.exists());
    }
    assertEquals(Boolean.TRUE, listener.then(Tasks.forResult(new e5.z_2("s1"))));
    for (File f : reportFiles) {
      assertFalse(f.exists());
    }
    assertTrue(other.exists());
  }

  @Test
  public void markerIsCreatedOnceInTheFileStoreFolder() {
    File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "markers");
    SwitchHolder marker = new SwitchHolder("crash_marker", new d.s_2(dir));
    // createMarker gives true only when it makes the file. The second call finds the file already
    // there, and after the file and its folder are deleted the call gives false, so it does not
    // recreate the folder.
    assertTrue(marker.createMarker());
    assertTrue(new File(dir, "crash_marker").isFile());
    assertFalse(marker.createMarker());
    assertTrue(new File(dir, "crash_marker").delete() && dir.delete());
    assertFalse(marker.createMarker());
  }

  @Test
  public void fileLockIsExclusiveUntilReleased() {
    Context app = RuntimeEnvironment.getApplication();
    SwitchHolder lock = SwitchHolder.lockFile(app, "generatefid.lock");
    assertNotNull(lock);
    assertTrue(new File(app.getFilesDir(), "generatefid.lock").isFile());
    assertTrue(((FileLock) lock.second).isValid());
    // While the first lock is held, a second lockFile on the same name gives null instead of
    // waiting; after releaseLock the FileLock is invalid and the name can be locked again.
    assertNull(SwitchHolder.lockFile(app, "generatefid.lock"));
    lock.releaseLock();
    assertFalse(((FileLock) lock.second).isValid());
    SwitchHolder again = SwitchHolder.lockFile(app, "generatefid.lock");
    assertNotNull(again);
    again.releaseLock();
  }
}
