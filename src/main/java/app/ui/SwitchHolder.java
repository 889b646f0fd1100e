/*
 * One holder type serves many unrelated roles, chosen by kind. Every constructor sets kind and
 * fills first and second with the objects that role needs, and each method casts those two fields
 * to the types it expects. A method must therefore be called only on a holder of its own kind; a
 * cast to the wrong type throws ClassCastException. Roles include a path with a write tree, event
 * and server caches, a reference with its node, an EditText or TextView, a Glide drawable encoder,
 * Task callbacks, a marker file and a cross-process file lock. Static members hold a shared
 * instance and the Context used to read a bundled JSON list.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.R;

import model.HotGirl;

import b6.i_2;
import b6.m_2;
import b6.n_2;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import d.s_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import n6.p_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q1.q_2;

import t5.j_2;
import t5.o0_2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.database.core.utilities.Utilities;

public class SwitchHolder implements ResourceEncoder, Provider, r5.b_2, Continuation, OnCompleteListener {
    /**
     * Set once by each constructor. equals, hashCode, toString and then branch on it; the other
     * methods assume the right kind without checking.
     */
    public final int kind;

    /**
     * Its type depends on kind; for example kind 13 keeps a path here and the write tree in
     * second.
     */
    public Object first;
    public Object second;


    /**
     * Kind 1 only. Reads attribute index 14 as a boolean, defaulting to true when absent, and
     * passes it to setEnabled.
     */
    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        EditText editText = (EditText) first;
        TypedArray a = editText.getContext()
                .obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);

        final boolean enabled;
        try {
            if (a.hasValue(14)) {
                enabled = a.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            // Recycling in finally frees the TypedArray even if reading throws; setEnabled then
            // runs on the object kept in second.
            a.recycle();
        }

        setEnabled(enabled);

    }
    /**
     * Kind 13. First tries writeTree.a.j at the path extended by childKey. If that is null and
     * cache.d(childKey) holds, the result is the write tree's f at that path applied through c to
     * the cache's g(childKey); otherwise the result is null.
     */
    public n_2 resolveSnapshot(b6.b_2 childKey, k2.a_2 cache) {
        o0_2 writeTree = (o0_2) this.second;
        j_2 path = (j_2) this.first;
        j_2 childPath = path.b(childKey);
        n_2 node = writeTree.a.j(childPath);
        if (node == null) {
            if (cache.d(childKey)) {
                node = writeTree.a.f(childPath).c(cache.b().g(childKey));
            } else {
                node = null;
            }
        }
        return node;
    }

    /**
     * Kind 10. Builds a child holder for path from both the reference and the indexed node.
     */
    public SwitchHolder child(String path) {
        // Both halves are extended by the same path string, the reference through a and the node
        // through N, so they stay aligned.
        DatabaseReference childReference = ((DatabaseReference) second).a(path);
        n_2 childNode = ((i_2) first).a.N(new j_2(path));
        return new SwitchHolder(childReference, i_2.b(childNode));
    }

    /**
     * Kind 14. Returns a new holder whose event cache is built from the given node and flags,
     * keeping this holder's server cache; this holder is unchanged.
     */
    public SwitchHolder withEventCache(i_2 node, boolean complete, boolean filtered) {
        return new SwitchHolder(new k2.a_2(node, complete, filtered), (k2.a_2) this.second);
    }

    /**
     * Kind 13. Passes this path, the given cache, an empty immutable list and false to the write
     * tree's a.
     */
    public n_2 applyDefault(n_2 completeServerCache) {
        o0_2 writeTree = (o0_2) second;
        List<Long> emptyList = Collections.emptyList();
        return writeTree.a((j_2) first, completeServerCache, emptyList, false);
    }
    /**
     * Kind 9. Returns false when the file already exists, or when creation throws, in which case
     * the IOException is logged with the marker name.
     */
    public boolean createMarker() {
        try {
            return getMarkerFile().createNewFile();
        } catch (IOException ex) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) first, ex);
            return false;
        }
    }

    /**
     * The marker is named by first and placed in the directory returned by the file store's g.
     */
    public File getMarkerFile() {
        return new File(((s_2) second).g(), (String) first);
    }
    /**
     * Only kind 3 compares by value, matching core Pair objects by first and second with null-safe
     * equals; other kinds use identity.
     */
    @Override
    public boolean equals(Object o) {
        if (kind != 3) {
            return super.equals(o);
        }

        // Only a core Pair passes this test, so a kind-3 holder never equals another SwitchHolder,
        // even one holding the same two objects.
        if (!(o instanceof androidx.core.util.Pair)) {
            return false;
        } else {
            androidx.core.util.Pair pair = (androidx.core.util.Pair) o;

            Object otherFirst = pair.first;
            Object ownFirst = this.first;

            // Matches on the same reference or otherFirst.equals; both null match, but a null
            // against a value does not.
            if (otherFirst != ownFirst && (otherFirst == null || !otherFirst.equals(ownFirst))) {
                return false;
            }

            Object otherSecond = pair.second;
            Object ownSecond = this.second;
            if (otherSecond == ownSecond) {
                return true;
            } else {
                return otherSecond == null ? false : otherSecond.equals(ownSecond);
            }
        }
    }

    @Override
    public int hashCode() {
        if (kind != 3) {
            return super.hashCode();
        }

        Object ownFirst = this.first;
        int secondHash = 0;
        int firstHash;
        if (ownFirst == null) {
            firstHash = 0;
        } else {
            firstHash = ownFirst.hashCode();
        }

        Object ownSecond = this.second;
        if (ownSecond != null) {
            secondHash = ownSecond.hashCode();
        }

        // Null counts as 0 on either side, so for example a pair of null and x hashes to
        // x.hashCode().
        return firstHash ^ secondHash;
    }

    /**
     * Kind 13. Starts from b6.g_2.e and builds the result by setting children one at a time
     * through O.
     */
    public n_2 resolveMerge(n_2 node) {
        o0_2 writeTree = (o0_2) second;
        j_2 path = (j_2) first;
        n_2 result = b6.g_2.e;
        n_2 shadowing = writeTree.a.j(path);
        if (shadowing != null) {
            // When j finds a node at the path, only that node's children are copied, and none at
            // all if B() holds; the given node is ignored in this case.
            if (!shadowing.B()) {
                for (m_2 child : shadowing) {
                    result = result.O(child.a, child.b);
                }
            }
        } else {
            // Otherwise each child of the given node first passes through the merge at its own
            // child path. The merge tree's own value's children are then set after them, or, when
            // that value is null, every direct subtree that has a value.
            t5.b_2 merge = writeTree.a.f(path);
            for (m_2 child : node) {
                n_2 childNode = merge.f(new j_2(child.a)).c(child.b);
                result = result.O(child.a, childNode);
            }
            ArrayList<m_2> list = new ArrayList<>();
            w5.d_2 tree = merge.a;
            Object treeValue = tree.a;
            if (treeValue != null) {
                for (m_2 child : (n_2) treeValue) {
                    list.add(new m_2(child.a, child.b));
                }
            } else {
                for (Iterator iterator = tree.b.iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    w5.d_2 subtree = (w5.d_2) entry.getValue();
                    if (subtree.a != null) {
                        list.add(new m_2((b6.b_2) entry.getKey(), (n_2) subtree.a));
                    }
                }
            }
            for (m_2 child : list) {
                result = result.O(child.a, child.b);
            }
        }
        return result;
    }

    /**
     * Kind 13. Returns null when the write tree holds a node at the child path. Otherwise returns
     * serverSnap's child at relativePath, with the merge at that path applied only when it is not
     * empty.
     */
    public n_2 computeChildSnapshot(j_2 relativePath, n_2 eventSnap, n_2 serverSnap) {
        o0_2 writeTree = (o0_2) second;
        j_2 path = (j_2) first;
        // At least one snapshot must be non-null, but only serverSnap is read below, so a null
        // serverSnap will fail there.
        Utilities.hardAssert(eventSnap != null || serverSnap != null, "Either existingEventSnap or existingServerSnap must exist");
        j_2 childPath = path.c(relativePath);
        n_2 result;
        if (writeTree.a.j(childPath) != null) {
            result = null;
        } else {
            t5.b_2 merge = writeTree.a.f(childPath);
            boolean empty = merge.isEmpty();
            result = serverSnap.N(relativePath);
            if (!empty) {
                result = merge.c(result);
            }
        }
        return result;
    }

    /**
     * Kind 14. Returns the event cache's b() when its flag b is set, else null; getServerSnapshot
     * does the same for the server cache.
     */
    public n_2 getCompleteSnapshot() {
        return ((k2.a_2) first).b ? ((k2.a_2) first).b() : null;
    }

    public n_2 getServerSnapshot() {
        return ((k2.a_2) second).b ? ((k2.a_2) second).b() : null;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                // Kind 3; for example first "a" with second null prints Pair{a null}.
                return "Pair{" + String.valueOf(this.first) + " " + String.valueOf(this.second) + "}";
            case 10: {
                StringBuilder sb = new StringBuilder();
                sb.append("DataSnapshot { key = ");
                sb.append(((DatabaseReference) second).b());
                sb.append(", value = ");
                sb.append(((i_2) first).a.R(true));
                sb.append(" }");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }
    /**
     * Kind 13. Only the write tree's j at the child path, with no merge or cache fallback, unlike
     * resolveSnapshot.
     */
    public n_2 getNodeAt(j_2 relativePath) {
        o0_2 writeTree = (o0_2) second;
        j_2 childPath = ((j_2) first).c(relativePath);
        return writeTree.a.j(childPath);
    }

    public SwitchHolder(k2.a_2 eventCache, k2.a_2 serverCache)
    {
        this.kind = 14;
        this.first = eventCache;
        this.second = serverCache;
    }

    /**
     * second stays null, so getTextClassifier falls back to the system service.
     */
    public SwitchHolder(TextView textView) {
        this.kind = 2;
        this.first = textView;
    }

    public SwitchHolder(EditText editText) {
        this.kind = 1;
        this.first = editText;
        // The object kept here is what setEnabled, filterKeyListener and createInputConnection
        // call into.
        this.second = new p0.a_2(editText, false);
    }
    public InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        p0.a_2 helper = (p0.a_2) this.second;
        // This check runs before the null test, so a null inputConnection returns null only when
        // second is set.
        Objects.requireNonNull(helper);
        if (inputConnection == null) {
            return null;
        }
        return helper.a.b(inputConnection, editorInfo);
    }

    public void setEnabled(boolean enabled){
        ((p0.a_2) second).a.c(enabled);
    }
    public KeyListener filterKeyListener(KeyListener keyListener) {
        // A NumberKeyListener passes through unchanged; any other listener, null included, is
        // handed to second's a.
        if (!(keyListener instanceof NumberKeyListener)) {
            return ((p0.a_2) second).a.a(keyListener);
        }
        return keyListener;
    }
    public SwitchHolder(Provider contextProvider, Provider factoryProvider) {
        this.kind = 8;
        this.first = contextProvider;
        this.second = factoryProvider;
    }

    @Override
    public Object get() {
        // Both providers are asked on every call, so each get builds a new e3.g_2 and nothing is
        // cached.
        return new e3.g_2((Context) ((Provider) first).get(), (e3.e_2) ((Provider) this.second).get());
    }


    public SwitchHolder(DatabaseReference reference, i_2 indexedNode) {
        this.kind = 10;
        // The node goes into first and the reference into second, the order that child, getValue
        // and toString cast in.
        this.first = indexedNode;
        this.second = reference;
    }


    public SwitchHolder(TokenProvider provider, ScheduledExecutorService executor) {
        this.kind = 12;
        this.first = provider;
        this.second = executor;
    }

    public SwitchHolder(p_2 deduplicator, Pair pair) {
        this.kind = 17;
        this.first = deduplicator;
        this.second = pair;
    }
    @Override
    public Object then(Task task) {
        // Every kind other than 16 takes the else branch. Kind 16 reads the task result only on
        // Android O or later. A result of 402 starts a follow-up from n6.e_2.a and continues it
        // with n6.d_2.a; any other result, or an older platform, returns the task unchanged.
        if (kind == 16) {
            Context context = (Context) first;
            Intent intent = (Intent) second;
            if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
                return n6.e_2.a(context, intent).continueWith(new Executor() {
                    @Override
                    public final void execute(Runnable runnable) {
                        // Runs each Runnable directly on the thread that completes the task.
                        runnable.run();
                    }
                }, n6.d_2.a);
            } else {
                return task;
            }
        } else {
            p_2 deduplicator = (p_2) first;
            Pair pair = (Pair) second;
            // Kind 17. Removes the pair from deduplicator.b under the deduplicator's lock, then
            // returns the original task.
            synchronized (deduplicator) {
                deduplicator.b.remove(pair);
            }
            return task;
        }
    }

    public SwitchHolder(Context context, Intent intent) {
        this.kind = 16;
        this.first = context;
        this.second = intent;
    }

    /**
     * Kind 19. Passes the stored intent to the target's a whatever the task outcome; the task
     * itself is not read.
     */
    @Override
    public void onComplete(Task task) {
        ((v6.f_2) first).a((Intent) this.second);
    }

    public SwitchHolder(v6.f_2 target, Intent intent) {
        this.kind = 19;
        this.first = target;
        this.second = intent;
    }

    public SwitchHolder(BitmapPool bitmapPool, ResourceEncoder encoder) {
        this.kind = 6;
        this.first = bitmapPool;
        this.second = encoder;
    }

    @Override
    public boolean encode(Object object, File file, Options options) {
        Resource resource = (Resource) object;
        // Kind 6. The Bitmap is taken out of a BitmapDrawable resource and wrapped in a
        // BitmapResource tied to the pool, so the encoder in second can write it; a resource
        // holding another drawable type fails the cast.
        return ((ResourceEncoder) second).encode(
                new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) first), file, options
        );

    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // The strategy is the wrapped encoder's, unchanged.
        return ((ResourceEncoder) this.second).getEncodeStrategy(options);
    }


    public Map<Key, x1.m_2<?>> getEncoderMap(boolean isAnimate) {
        // For kind 5, whose constructor puts a HashMap in each field, true picks second and false
        // picks first.
        return (Map<Key, x1.m_2<?>>) (isAnimate ? second : first);
    }


    public TextClassifier getTextClassifier() {
        // Kind 2. A classifier stored in second wins; otherwise the system
        // TextClassificationManager's classifier is returned, or NO_OP when that service is
        // absent.
        if (second == null) {
            Context context = ((TextView) this.first).getContext();
            TextClassificationManager textClassificationManager =
                    context.getSystemService(TextClassificationManager.class);
            if (textClassificationManager != null) {
                return textClassificationManager.getTextClassifier();
            } else {
                return TextClassifier.NO_OP;
            }
        } else {
            return ((TextClassifier) this.second);
        }
    }

    public SwitchHolder(String markerName, s_2 fileStore) {
        this.kind = 9;
        this.first = markerName;
        this.second = fileStore;
    }

    public SwitchHolder(String id, Map map) {
        this.kind = 15;
        this.first = id;
        this.second = map;
    }

    /**
     * Path in first and write tree in second; the kind-13 methods above cast in this order.
     */
    public SwitchHolder(j_2 path, o0_2 writeTree) {
        this.kind = 13;
        this.first = path;
        this.second = writeTree;
    }

    public <T> T getValue(Class<T> cls) {
        // Passes the node's raw getValue() result and cls to x5.a_2.b and returns its result.
        return x5.a_2.b(((i_2) this.first).a.getValue(), cls);
    }


    public SwitchHolder(FileChannel channel, FileLock lock) {
        this.kind = 18;
        this.first = channel;
        this.second = lock;
    }

    /**
     * channel.lock() blocks until this process holds an exclusive lock on the named file in the
     * app's files directory. On IOException, Error or OverlappingFileLockException it logs, frees
     * whatever was opened and returns null, so callers must handle null.
     */
    public static SwitchHolder lockFile(Context context, String lockName) {
        FileLock fileLock = null;
        FileChannel channel = null;
        try {
            File file = new File(context.getFilesDir(), lockName);
            channel = new RandomAccessFile(file, "rw")
                    .getChannel();
            fileLock = channel.lock();
            return new SwitchHolder(channel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException fileLockNotReleased) { /* Cannot recover here */ }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException fileChannelNotClosed) { /* Cannot recover here */ }
            }
            return null;
        }
    }

    public void releaseLock() {
        // The lock is released before the channel closes; an IOException from either is logged and
        // not rethrown.
        try {
            ((FileLock) second).release();
            ((FileChannel) first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public void unregisterReceiver() {
        q_2 receiver = (q_2) second;

        Context context = (Context) first;

        // Kind 4. Unregisters only while receiver.b is set and then clears it, so a second call
        // just logs. The object passed to unregisterReceiver is read from receiver.c.second.
        if (!receiver.b) {
            zza.zzk("BillingBroadcastManager", "Receiver is not registered.");
        } else {
            context.unregisterReceiver((q_2) receiver.c.second);
            receiver.b = false;
        }

    }

    public SwitchHolder(Context context, q1.g_2 listener) {
        kind = 4;
        first = context;
        // The receiver wrapper is built with this holder and the listener; unregisterReceiver
        // later reads it from second.
        second = new q_2(this, listener);
    }


    public static SwitchHolder instance;
    /**
     * Shared by every caller; readAssetJson dereferences it directly, so it must be set before
     * that runs.
     */
    public static Context context;
    // Stores of the seeded "story" and "star" sections, set by MainApp on the kind-0 instance.
    public Object storyRepository;
    public Object starRepository;

    public SwitchHolder(int kind) {
        this.kind = kind;
        // Only kinds 5 and 7 fill the fields: 5 gets two HashMaps, 7 an AtomicReference and an
        // ArrayMap. Any other kind, 0 included, leaves first and second null.
        if (kind != 5) {
            if (kind != 7) {
                return;
            }
            first = new AtomicReference<>();
            second = new androidx.collection.ArrayMap<>();
            return;
        }
        first = new HashMap<>();
        second = new HashMap<>();
    }

    public static String readAssetJson() {
        try {
            InputStream is = SwitchHolder.context.getAssets().open("livecall111.json");
            // The buffer is sized from available() and filled by a single read before decoding as
            // UTF-8; an IOException is printed and gives null.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            return json;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static ArrayList<HotGirl> parseLiveList(){
        ArrayList<HotGirl> list = new ArrayList<>();
        try {
            JSONObject jsonRootObject = new JSONObject(readAssetJson());
            JSONArray jsonArray = jsonRootObject.getJSONArray("live");

            // Each element of the live array becomes one HotGirl with four string fields. A
            // JSONException, such as a missing key halfway through, stops parsing and returns the
            // items read so far.
            for (int i = 0; i < jsonArray.length(); i++) {
                HotGirl item = new HotGirl();
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String nameIdol = jsonObject.getString("nameIdol");
                String countryIdol = jsonObject.getString("countryIdol");
                String urlImageIdol = jsonObject.getString("imageIdol");
                String urlVideoIdol = jsonObject.getString("videoIdol");

                item.country = countryIdol;
                item.name = nameIdol;
                item.image = urlImageIdol;
                item.video = urlVideoIdol;

                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

}
