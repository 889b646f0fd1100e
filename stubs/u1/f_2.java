// Stand-in for Glide's ResourceEncoder (obfuscated u1.f_2): writes a resource to a file (c) and
// names its encode strategy (a).
package u1;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

import java.io.File;

public interface f_2<T> {
    boolean c(T data, File file, Options options);

    EncodeStrategy a(Options options);
}
