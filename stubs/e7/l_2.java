// Stand-in for OkHttp 3's Dispatcher (obfuscated e7.l_2): runs async calls on its executor, at most
// 64 at once and 5 per host; the others wait in b until a running call finishes.
package e7;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class l_2 {
    /** Calls waiting to run. */
    public final ArrayDeque<v_2.a_2> b = new ArrayDeque<>();
    /** Calls running. */
    public final ArrayDeque<v_2.a_2> c = new ArrayDeque<>();
    private ExecutorService executor;

    public synchronized ExecutorService a() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "OkHttp Dispatcher");
                // Daemon threads here; OkHttp 3's dispatcher threads are not daemons.
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    /** How many running calls go to the same host as the given one. */
    public synchronized int d(v_2.a_2 call) {
        int count = 0;
        for (v_2.a_2 running : c) {
            if (running.host().equals(call.host())) {
                count++;
            }
        }
        return count;
    }

    /** A finished call makes room: waiting calls start while the limits allow. */
    synchronized void finished(v_2.a_2 call) {
        c.remove(call);
        for (Iterator<v_2.a_2> it = b.iterator(); it.hasNext() && c.size() < 64; ) {
            v_2.a_2 next = it.next();
            if (d(next) < 5) {
                it.remove();
                c.add(next);
                a().execute(next);
            }
        }
    }
}
