/*
 * Serves several callback interfaces from one class: each constructor fixes a kind number and a
 * payload, and each interface method switches on kind or casts payload to the type it expects.
 * apply sends a gzip-compressed JSON POST (kind 2), runs a SQL statement followed by a cleanup
 * delete (kind 7), or groups cursor rows into sets keyed by id (other kinds). then either records
 * a task's outcome and deletes matching files (kind 9) or counts down a latch. A method called on
 * an instance whose kind it has no branch for runs its default branch, where casting the payload
 * throws ClassCastException unless the types happen to match.
 */
package game.tictactoe;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import c3.n_2;

import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.activity.InAppActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import e5.k0_2;
import e5.z_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Shared callback: the kind chosen by the constructor decides which behaviour runs.
public final class SharedCallback implements InterstitialAdController.AdDismissListener, q1.g_2, j3.b_2.a_2, i3.k_2.b_2, Continuation {
    /**
     * Set once by the constructor: 0 dialog, 1 activity, 2 backend, 3 source, 4 target, 7 SQL
     * text, 8 map, 9 reporter, 10 latch.
     */
    public final int kind;
    public final Object payload;

    /**
     * Kind 3 returns payload.e(); every other kind treats payload as h3.j_2, calls c.a(entry, 1)
     * for each element of b.E(), and returns null.
     */
    @Override
    public Object a() {
        switch (this.kind) {
            case 3: {
                return ((i3.c_2) this.payload).e();
            }
            default: {
                h3.j_2 target = (h3.j_2) this.payload;
                for (d3.i_2 entry : target.b.E()) {
                    target.c.a(entry, 1);
                }
                return null;
            }
        }
    }

    /**
     * Checked exceptions raised inside are passed on unchanged through rethrow rather than being
     * wrapped.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (this.kind) {
                case 2: {
                    b3.c_2 backend = (b3.c_2) this.payload;
                    b3.c_2.a_2 request = (b3.c_2.a_2) input;
                    Objects.requireNonNull(backend);
                    c.d_2.h("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend's g field.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically; a 301, 302 or 307 is returned with
                    // its Location URL for the caller to handle.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is sent only when the request's c value is non-null.
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    IOException connectionFailure;
                    // Nested labelled blocks route failures: connect and unknown-host errors exit
                    // to the 500 result, encoding and other IO errors go to the 400 result, and
                    // stream errors break out to close the raw stream before being sorted into one
                    // of those two.
                    openFailed: {
                        Exception encodeFailure;
                        encodeFailed: {
                            OutputStream outputStream;
                            Throwable closeFailure;
                            streamFailed: {
                                OutputStream gzipStream;
                                try {
                                    outputStream = connection.getOutputStream();
                                    try {
                                        gzipStream = new GZIPOutputStream(outputStream);
                                    } catch (Throwable error) {
                                        closeFailure = error;
                                        break streamFailed;
                                    }
                                } catch (ConnectException | UnknownHostException error) {
                                    connectionFailure = error;
                                    break openFailed;
                                } catch (g6.c_2 | IOException error) {
                                    encodeFailure = error;
                                    break encodeFailed;
                                }
                                // Writes the body through the encoder into the gzip stream; on
                                // failure the gzip stream is closed, any close error is added as
                                // suppressed, and the original error is passed on.
                                try {
                                    g6.a_2 encoder = backend.a;
                                    c3.j_2 body = request.b;
                                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                                    ((i6.d_2) encoder).b(body, writer);
                                } catch (Throwable error) {
                                    try {
                                        gzipStream.close();
                                    } catch (Throwable suppressed) {
                                        try {
                                            error.addSuppressed(suppressed);
                                        } catch (Throwable secondary) {
                                            closeFailure = secondary;
                                            break streamFailed;
                                        }
                                    }
                                    try {
                                        throw error;
                                    } catch (Throwable suppressed) {
                                        closeFailure = suppressed;
                                        break streamFailed;
                                    }
                                }
                                // The gzip stream is closed first so the compressed data is
                                // finished before the connection's stream closes.
                                try {
                                    gzipStream.close();
                                } catch (Throwable error) {
                                    closeFailure = error;
                                    break streamFailed;
                                }
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (ConnectException | UnknownHostException error) {
                                        connectionFailure = error;
                                        break openFailed;
                                    } catch (g6.c_2 | IOException error) {
                                        encodeFailure = error;
                                        break encodeFailed;
                                    }
                                }
                                // Asking for the status completes the exchange; the status,
                                // content type and encoding are only logged.
                                int responseCode = connection.getResponseCode();
                                c.d_2.l("CctTransportBackend", "Status Code: " + responseCode);
                                c.d_2.l("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                                c.d_2.l("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                                // Any status other than 200 or the three redirect codes returns
                                // that code with no URL and a zero long value.
                                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                                    if (responseCode != 200) {
                                        return new b3.c_2.b_2(responseCode, null, 0L);
                                    }
                                    b3.c_2.b_2 result;
                                    try (InputStream inputStream = connection.getInputStream()) {
                                        InputStream responseStream;
                                        // The response is decompressed only when the server labels
                                        // it gzip.
                                        if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                            responseStream = new GZIPInputStream(inputStream);
                                        } else {
                                            responseStream = inputStream;
                                        }
                                        try {
                                            // The body is parsed by n_2.a, and field a of the
                                            // parsed object becomes the long third value of the
                                            // result.
                                            long waitMillis = ((c3.h_2) n_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a;
                                            result = new b3.c_2.b_2(responseCode, null, waitMillis);
                                        } catch (Throwable error) {
                                            if (responseStream != null) {
                                                try {
                                                    responseStream.close();
                                                } catch (Throwable suppressed) {
                                                    error.addSuppressed(suppressed);
                                                }
                                            }
                                            throw error;
                                        }
                                        if (responseStream != null) {
                                            responseStream.close();
                                        }
                                    }
                                    return result;
                                }
                                String location = connection.getHeaderField("Location");
                                return new b3.c_2.b_2(responseCode, new URL(location), 0L);
                            }
                            // After a stream failure the connection's output stream is closed,
                            // then the failure is rethrown so the catches below sort it into the
                            // 500 or 400 path.
                            try {
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (Throwable error) {
                                        closeFailure.addSuppressed(error);
                                    }
                                }
                                throw closeFailure;
                            } catch (ConnectException | UnknownHostException error) {
                                connectionFailure = error;
                                break openFailed;
                            } catch (g6.c_2 | IOException error) {
                                encodeFailure = error;
                            }
                        }
                        c.d_2.j("CctTransportBackend", "Couldn't encode request, returning with 400", encodeFailure);
                        // Encoding and IO failures become 400 and connection failures become 500,
                        // both with no URL and a zero long value.
                        return new b3.c_2.b_2(400, null, 0L);
                    }
                    c.d_2.j("CctTransportBackend", "Couldn't open connection, returning with 500", connectionFailure);
                    return new b3.c_2.b_2(500, null, 0L);
                }
                // Runs the given statement, then deletes every event row with 16 or more attempts,
                // both on the database passed in.
                case 7: {
                    String sql = (String) this.payload;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    database.compileStatement(sql).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }
                // For each cursor row, column 0 is the key and columns 1 and 2 build an entry
                // added to that key's set, which is created when the key is first seen; rows
                // (5,x,y) and (5,z,w) give one set of two entries under 5.
                default: {
                    Map eventsByLogId = (Map) this.payload;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        long logId = cursor.getLong(0);
                        Set events = (Set) eventsByLogId.get(logId);
                        if (events == null) {
                            events = new HashSet();
                            eventsByLogId.put(logId, events);
                        }
                        events.add(new i3.k_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    @Override
    public void onAdDismissed() {
        ((LoadingDialog) this.payload).dismiss();
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            // Returns true only when the task succeeded; in that case each file that j5.e_2.e
            // selects from folders c, e and d of reporter.b with a filter built from the result's
            // b() is deleted.
            case 9: {
                k0_2 reporter = (k0_2) this.payload;
                Objects.requireNonNull(reporter);
                boolean successful = task.isSuccessful();
                boolean enqueued = false;
                if (successful) {
                    z_2 result = (z_2) task.getResult();
                    String msg = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ").append(result.b()).toString();
                    // The success message appears only when debug logging is enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", msg, null);
                    }
                    j5.e_2 files = reporter.b;
                    String reportId = result.b();
                    j5.b_2 filter = new j5.b_2(reportId);
                    for (File file : j5.e_2.a(j5.e_2.e(files.c, filter), j5.e_2.e(files.e, filter), j5.e_2.e(files.d, filter))) {
                        file.delete();
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                }
                return Boolean.valueOf(enqueued);
            }
            // Any other kind counts down the latch, which releases waiters once the count reaches
            // zero, and returns null.
            default: {
                CountDownLatch latch = (CountDownLatch) this.payload;
                latch.countDown();
                return null;
            }
        }
    }

    public SharedCallback(b3.c_2 backend) {
        this.kind = 2;
        this.payload = backend;
    }

    public SharedCallback(InAppActivity activity) {
        this.kind = 1;
        this.payload = activity;
    }

    public SharedCallback(k0_2 reporter) {
        this.kind = 9;
        this.payload = reporter;
    }

    public SharedCallback(h3.j_2 target) {
        this.kind = 4;
        this.payload = target;
    }

    public SharedCallback(i3.c_2 source) {
        this.kind = 3;
        this.payload = source;
    }

    public SharedCallback(String sql) {
        this.kind = 7;
        this.payload = sql;
    }

    public SharedCallback(Map eventsByLogId) {
        this.kind = 8;
        this.payload = eventsByLogId;
    }

    public SharedCallback(CountDownLatch latch) {
        this.kind = 10;
        this.payload = latch;
    }

    public SharedCallback(LoadingDialog dialog) {
        this.kind = 0;
        this.payload = dialog;
    }

    @Override
    public void e(q1.e_2 result, List list) {
        ((InAppActivity) this.payload).e(result, list);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave apply without being
     * declared or wrapped; the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
