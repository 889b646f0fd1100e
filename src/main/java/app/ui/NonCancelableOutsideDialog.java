/*
 * Base dialog that neither Back nor an outside touch can cancel, so only dismiss closes it;
 * subclasses give the layout id and set up views on a titleless transparent window. An Activity
 * context becomes the owner so that dismiss can skip the window of a destroyed activity, and show
 * logs any exception instead of throwing.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.annotation.LayoutRes;

public abstract class NonCancelableOutsideDialog extends Dialog {

    public static final String TAG = NonCancelableOutsideDialog.class.getSimpleName();

    public NonCancelableOutsideDialog(Context context) {
        super(context);
        // Any other context leaves the owner null, and dismiss then always calls through.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    /**
     * A screen's timer or the ad's load callback may come after the screen is destroyed; its
     * window went with it, so a dismiss then would throw and is skipped.
     */
    @Override
    public void dismiss() {
        if (getOwnerActivity() == null || !getOwnerActivity().isDestroyed()) {
            super.dismiss();
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(getLayoutId());
        setCancelable(false);
        // Both flags are false, so no onBackPressed override is needed to block Back.
        setCanceledOnTouchOutside(false);
        initViews(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            Log.e(TAG, "show: "+e.getMessage());
            e.printStackTrace();
        }
    }

}
