// Stand-in for androidx.core's ViewCompat: the two view helpers DismissSettler uses.
package views;

import android.view.View;

public final class ViewHelper {
    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    /** ViewCompat.Api17Impl. */
    public static final class LayoutSupport {
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }
}
