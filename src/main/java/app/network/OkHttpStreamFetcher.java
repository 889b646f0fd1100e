/*
 * Fetches a GlideUrl as an InputStream over an HTTP client call. loadData rewrites web socket
 * schemes, builds the request with the URL's headers, marks a new call executed and hands an async
 * call built with this fetcher to the dispatcher. The response comes back through d and a call
 * error through c, and both report to the stored callback. The callback, body and stream are
 * shared fields that cleanup closes and clears, and cancel may stop the call in the volatile call
 * field from another thread.
 */
package app.network;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import e7.b0_2;
import e7.e_2;
import e7.l_2;
import e7.o_2;
import e7.q_2;
import e7.r_2;
import e7.t_2;
import e7.v_2;
import e7.w_2;
import e7.z_2;

import i7.i_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

/**
 * Streams one URL through the HTTP client and reports the body, a failure carrying the status
 * code, or the error of a call that could not be made, to the data callback given to loadData.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream>, e_2 {
    public final e7.d_2.a_2 callFactory;
    public final GlideUrl glideUrl;
    /**
     * Set by d only for a 2xx response and closed by cleanup; stays null when the status is an
     * error.
     */
    public InputStream responseStream;
    /**
     * Set by d for every response, before the status check, so cleanup also closes bodies of
     * failed responses.
     */
    public b0_2 responseBody;
    public DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Volatile because cancel can run on another thread than loadData; it is null before loadData,
     * so an early cancel does nothing.
     */
    public volatile e7.d_2 call;

    public OkHttpStreamFetcher(e7.d_2.a_2 callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> dataCallback) {
        w_2.a_2 requestBuilder = new w_2.a_2();
        String url = this.glideUrl.toStringUrl();
        Objects.requireNonNull(url, "url == null");
        // Web socket schemes are requested over plain HTTP(S)
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }
        r_2.a_2 urlBuilder = new r_2.a_2();
        r_2 httpUrl = null;
        // Only a parse result of 1 yields a URL; anything else throws IllegalArgumentException
        // before the callback is stored or a call exists.
        if (urlBuilder.c(null, url) == 1) {
            httpUrl = urlBuilder.a();
        }
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        requestBuilder.d(httpUrl);

        // Each header name and trimmed value is appended to the list, so a duplicate name adds an
        // entry instead of replacing one.
        for (Map.Entry<String, String> next : this.glideUrl.getHeaders().entrySet()) {
            String key = next.getKey();
            String value = next.getValue();
            q_2.a_2 headers = requestBuilder.c;
            headers.b(key, value);
            headers.a.add(key);
            headers.a.add(value.trim());
        }

        w_2 request = requestBuilder.a();
        // Stored before the call is queued so that d or c, which may run on a dispatcher thread,
        // find it set.
        this.callback = dataCallback;
        t_2 client = (t_2) this.callFactory;
        v_2 newCall = new v_2(client, request, false);
        newCall.c = ((o_2) client.f).a;
        this.call = newCall;
        v_2 realCall = (v_2) this.call;
        // The executed flag is tested and set under the call's lock, so executing the same call
        // twice throws IllegalStateException.
        synchronized (realCall) {
            if (realCall.f) {
                throw new IllegalStateException("Already Executed");
            } else {
                realCall.f = true;
            }
        }
        realCall.b.d = l7.e_2.a.h("response.body().close()");
        Objects.requireNonNull(realCall.c);
        l_2 dispatcher = realCall.a.a;
        // Built with this fetcher, which is how the response reaches d and a failure reaches c.
        v_2.a_2 asyncCall = realCall.new a_2(this);
        // Run at once while under 64 running calls and 5 per host, else queue
        synchronized (dispatcher) {
            if (dispatcher.c.size() < 64 && dispatcher.d(asyncCall) < 5) {
                dispatcher.c.add(asyncCall);
                dispatcher.a().execute(asyncCall);
            } else {
                dispatcher.b.add(asyncCall);
            }
        }
    }

    @Override
    public void cleanup() {
        try {
            if (this.responseStream != null) {
                this.responseStream.close();
            }
        } catch (IOException ignored) {
        }

        if (this.responseBody != null) {
            this.responseBody.close();
        }

        this.callback = null;
    }

    @Override
    public void cancel() {
        e7.d_2 currentCall = this.call;
        if (currentCall != null) {
            i_2 interceptor = ((v_2) currentCall).b;
            // The flag is set first. Then, under the allocation's lock, m is set and the codec and
            // connection are read together. The codec is cancelled if present; otherwise f7.c_2.e
            // gets the connection's d.
            interceptor.e = true;
            h7.f_2 allocation = interceptor.c;
            if (allocation != null) {
                i7.c_2 codec;
                h7.c_2 connection;
                synchronized (allocation.d) {
                    allocation.m = true;
                    codec = allocation.n;
                    connection = allocation.j;
                }
                if (codec != null) {
                    codec.cancel();
                } else if (connection != null) {
                    f7.c_2.e(connection.d);
                }
            }
        }
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    public void d(e7.d_2 requestCall, z_2 response) {
        b0_2 body = response.g;
        this.responseBody = body;
        int code = response.c_4;
        // Only 200 to 299 yield data; for example a 404 reports an HttpException carrying the
        // response's d as message and 404 as code.
        if (code >= 200 && code < 300) {
            Objects.requireNonNull(body, "Argument must not be null");
            long contentLength = body.d();
            InputStream stream = this.responseBody.g().c0();
            // The body's d value is passed to obtain as the expected length of the wrapped stream.
            this.responseStream = ContentLengthInputStream.obtain(stream, contentLength);
            this.callback.onDataReady(this.responseStream);
        } else {
            this.callback.onLoadFailed(new HttpException(response.d, response.c_4));
        }
    }

    /** Failure handler: a call that could not be made reports its error. */
    public void c(e7.d_2 requestCall, IOException e) {
        this.callback.onLoadFailed(e);
    }
}
