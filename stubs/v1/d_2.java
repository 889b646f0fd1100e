// Stand-in for Glide's DataFetcher (obfuscated v1.d_2): loads one piece of data and tells a_2
// (DataCallback) the data or the failure.
package v1;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface d_2<T> {
    Class<T> a();

    void c(Priority priority, a_2<? super T> callback);

    void b();

    void cancel();

    DataSource f();

    interface a_2<T> {
        void e(T data);

        void d(Exception e);
    }
}
