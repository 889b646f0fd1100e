/*
 * Base dialog whose subclasses give a layout id and set up their views. It shows without a title
 * on a transparent window, closes on outside touches but not on Back, and its show logs any
 * exception rather than throwing it.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.annotation.LayoutRes;

public abstract class CancelableDialog extends Dialog {

    public static final String TAG = CancelableDialog.class.getSimpleName();

    public CancelableDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout is set before initViews, so subclasses can look up their views there.
        setContentView(getLayoutId());
        // Setting canceledOnTouchOutside to true after setCancelable(false) makes the dialog
        // cancelable again, so outside touches dismiss it; onBackPressed keeps Back from doing so.
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        initViews(savedInstanceState);
    }

    /**
     * Empty, so Back never dismisses; only an outside touch or dismiss closes the dialog.
     */
    @Override
    public void onBackPressed() {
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
