/*
 * Robolectric tests of the database wiring. They cover the root value listener registered by
 * MainApp's start and how pending writes are merged over server data. They also cover view-cache
 * and snapshot reads, the background reason on the connection, token-error dispatch and the
 * deferred auth glue. Robolectric runs MainApp's start before each test, and several assertions
 * depend on what that start registered in ZombieEventManager and the repo. The helpers build tree
 * values from alternating key and value arguments.
 */
package com.obrelio.livecall.hotgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.firebase.database.android.AndroidPlatform;
import app.analytics.BackgroundStateForwarder;
import app.analytics.ConnectorCallback;
import app.analytics.AndroidAuthTokenProvider;
import app.analytics.TaskCallback;
import app.ui.SwitchHolder;
import b6.b_2;
import b6.g_2;
import b6.i_2;
import b6.l_2;
import b6.n_2;
import com.google.firebase.database.core.TokenProvider;
import bridge.ResultDispatcher;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QuerySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import k2.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import t5.j_2;
import t5.o0_2;
import com.google.firebase.database.connection.PersistentConnectionImpl;

/** The database pieces: MainApp's root listener, write merging, view cache, snapshots and token glue. */
@RunWith(RobolectricTestRunner.class)
public class DatabasePiecesTest {
  /**
   * Arguments alternate key and value, and each updateChild result is reassigned. An odd count
   * throws ArrayIndexOutOfBoundsException on the last key.
   */
  private static n_2 node(Object... keysAndValues) {
    n_2 node = g_2.e;
    for (int i = 0; i < keysAndValues.length; i += 2) {
      node = node.updateChild(new j_2((String) keysAndValues[i]), new l_2(keysAndValues[i + 1]));
    }
    return node;
  }

  /**
   * getValue turns the tree into a plain Map, so expected values compare by content in
   * assertEquals.
   */
  private static Map<?, ?> map(Object... keysAndValues) {
    return (Map<?, ?>) node(keysAndValues).getValue();
  }

  /**
   * The key is a fresh registration with no repo or listener, so the lookup finds MainApp's
   * entries by equality of keys, not by object identity.
   */
  private static List<EventRegistration> rootRegistrations() {
    return ZombieEventManager.instance.registrations
        .get(new ValueEventRegistration(null, null, QuerySpec.forPath(new j_2(""))));
  }

  @Test
  public void mainAppTracksRootListenerAndSchedulesItOnRepo() {
    FirebaseDatabase client = FirebaseDatabase.getInstance();
    // MainApp's start must have enabled persistence before the repo was created.
    assertTrue(client.config.persistenceEnabled);
    List<EventRegistration> tracked = rootRegistrations();
    // The newest tracked entry is taken, since earlier starts in the same process may have added
    // their own.
    ValueEventRegistration registration = (ValueEventRegistration) tracked.get(tracked.size() - 1);
    assertSame(client.repo, registration.repo);
    assertTrue(registration.userInitiated);
    assertSame(ZombieEventManager.instance, registration.tracker);
    // Idling runs what is queued on the main looper. Afterwards the repo holds exactly one
    // registration, the same object ZombieEventManager tracks.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, client.repo.registrations.size());
    assertSame(registration, client.repo.registrations.get(0));
  }

  @Test
  public void secondStartFailsOnceRepoExists() {
    int tracked = rootRegistrations().size();
    // A second onCreate fails because the repo already exists, and the exception message shows
    // setPersistenceEnabled is what refuses.
    DatabaseException e = assertThrows(DatabaseException.class, () -> MainApp.getInstance().onCreate());
    assertTrue(e.getMessage().startsWith("Calls to setPersistenceEnabled() must be made before"));
    shadowOf(Looper.getMainLooper()).idle();
    // The failed start leaves no trace: the tracked count and the repo's single registration are
    // unchanged.
    assertEquals(tracked, rootRegistrations().size());
    assertEquals(1, FirebaseDatabase.getInstance().repo.registrations.size());
  }

  @Test
  public void writesShadowCacheAndMergeOverChildren() {
    o0_2 writes = new o0_2();
    writes.addOverwrite(new j_2("x/a"), new l_2("w"), 1, true);
    writes.addOverwrite(new j_2("x/c"), new l_2("3"), 2, true);
    // Added with the flag false, this write is left out of every merged result below.
    writes.addOverwrite(new j_2("x/d"), new l_2("hidden"), 3, false);
    SwitchHolder ref = new SwitchHolder(new j_2("x"), writes);
    n_2 server = node("a", "1", "b", "2");
    a_2 partial = new a_2(i_2.b(g_2.e), false, false);
    // Child a comes from the write at x/a even when the cache holds nothing. Child b has no write,
    // so it is null with the empty cache and "2" once the server cache is passed with true.
    assertEquals("w", ref.resolveSnapshot(new b_2("a"), partial).getValue());
    assertNull(ref.resolveSnapshot(new b_2("b"), partial));
    assertEquals("2", ref.resolveSnapshot(new b_2("b"), new a_2(i_2.b(server), true, false)).getValue());
    assertEquals("w", ref.getNodeAt(new j_2("a")).getValue());
    assertNull(ref.getNodeAt(new j_2("b")));
    // Over the server value {a:1, b:2}, written children win (a becomes w) or are added (c),
    // untouched b survives, and the hidden d is absent.
    assertEquals(map("a", "w", "b", "2", "c", "3"), ref.resolveMerge(server).getValue());
    assertEquals(map("a", "w", "b", "2", "c", "3"), ref.applyDefault(server).getValue());
    assertEquals(map("a", "w", "b", "2", "c", "3"), ref.computeChildSnapshot(new j_2(""), null, server).getValue());
    // For a, which a write covers, the result is null. For b with no server node, an
    // AssertionError is thrown.
    assertNull(ref.computeChildSnapshot(new j_2("a"), null, server));
    assertThrows(AssertionError.class, () -> ref.computeChildSnapshot(new j_2("b"), null, null));
  }

  @Test
  public void writeAtPathGivesOnlyItsChildren() {
    o0_2 writes = new o0_2();
    writes.addOverwrite(new j_2("x"), node("k", "v"), 1, true);
    writes.addOverwrite(new j_2("y"), new l_2("leaf"), 2, true);
    n_2 server = node("a", "1");
    // A whole node written at x replaces the server data there, so a:1 does not appear.
    assertEquals(map("k", "v"), new SwitchHolder(new j_2("x"), writes).resolveMerge(server).getValue());
    // A leaf written at y has no children, so the merged children at y are empty.
    assertTrue(new SwitchHolder(new j_2("y"), writes).resolveMerge(server).isEmpty());
  }

  @Test
  public void viewCacheAndSnapshot() {
    n_2 event = node("a", "1");
    // With these flags the complete snapshot is the first node, and there is no server snapshot
    // from the second.
    SwitchHolder cache = new SwitchHolder(new a_2(i_2.b(event), true, false), new a_2(i_2.b(node("a", "0")), false, false));
    assertSame(event, cache.getCompleteSnapshot());
    assertNull(cache.getServerSnapshot());
    n_2 narrowed = node("b", "2");
    // withEventCache swaps in the new node and keeps the same second cache object.
    SwitchHolder filtered = cache.withEventCache(i_2.b(narrowed), true, true);
    assertSame(narrowed, filtered.getCompleteSnapshot());
    assertSame(cache.second, filtered.second);

    // A snapshot at users over one nested value: child walks down either one key or a slash path
    // at a time.
    SwitchHolder snapshot = new SwitchHolder(new DatabaseReference(null, new j_2("users")), i_2.b(node("ann/age", 30L)));
    SwitchHolder ann = snapshot.child("ann");
    assertEquals("DataSnapshot { key = ann, value = {age=30} }", ann.toString());
    assertEquals(Long.valueOf(30), snapshot.child("ann/age").getValue(Long.class));
    assertNull(snapshot.child("bob").getValue(String.class));
    // The number 30 is not turned into text. Asking for String throws DatabaseException.
    assertThrows(DatabaseException.class, () -> ann.child("age").getValue(String.class));
  }

  @Test
  public void backgroundMarkerAndFailureMessageThroughExecutor() {
    PersistentConnectionImpl registry = new PersistentConnectionImpl();
    BackgroundStateForwarder forwarder = new BackgroundStateForwarder(new AndroidPlatform(), registry);
    // true adds the app_in_background reason to the connection and false removes it, leaving none.
    forwarder.onBackgroundStateChanged(true);
    assertEquals(Collections.singleton("app_in_background"), registry.reasons);
    forwarder.onBackgroundStateChanged(false);
    assertTrue(registry.reasons.isEmpty());

    List<Runnable> queued = new ArrayList<>();
    List<String> errors = new ArrayList<>();
    // The executor only collects runnables, so nothing reaches the callback until the test runs
    // one.
    ResultDispatcher dispatcher = new ResultDispatcher(queued::add, new r5.b_2.Callback() {
      @Override public void onSuccess(String token) {}
      @Override public void onError(String message) {
        errors.add(message);
      }
    });
    // onFailure only queues the work, and the message arrives after the queued task is run.
    new TaskCallback(dispatcher, 0).onFailure(new Exception("token expired"));
    assertTrue(errors.isEmpty());
    queued.get(0).run();
    assertEquals(Collections.singletonList("token expired"), errors);
  }

  @Test
  public void deferredClientRegisteredOnceAvailable() {
    List<Object> listeners = new ArrayList<>();
    // The client's single method appends whatever it receives, which lets the test see registered
    // listeners.
    InternalAuthProvider client = listeners::add;
    OptionalProvider<InternalAuthProvider> deferred = new OptionalProvider<>();
    AndroidAuthTokenProvider tokenProvider = new AndroidAuthTokenProvider(deferred);
    assertNull(tokenProvider.authProviderRef.get());
    // Setting the provider fires the constructor's callback, which stores the client in the
    // reference.
    deferred.set(() -> client);
    assertSame(client, tokenProvider.authProviderRef.get());

    ExecutorService executor = Executors.newSingleThreadExecutor();
    TokenProvider.TokenChangeListener handler = new TokenProvider.TokenChangeListener() {};
    // On an already-resolved provider the callback runs at once. The client receives a
    // ConnectorCallback with the same executor and handler, and it is the only listener added.
    deferred.whenAvailable(new ConnectorCallback(executor, handler, 0));
    ConnectorCallback registered = (ConnectorCallback) listeners.get(0);
    assertSame(executor, registered.executor);
    assertSame(handler, registered.callback);
    assertEquals(1, listeners.size());
    // Shutting down ends the single worker thread once the test is done with it.
    executor.shutdown();
  }
}
