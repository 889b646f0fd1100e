package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The platform's runtime permission check.
 */
public final class Resources {
    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the given permission.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
