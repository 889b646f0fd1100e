package game.tictactoe;

import android.content.Context;
import android.os.Bundle;

import app.ui.NonCancelableOutsideDialog;

import com.obrelio.livecall.hotgirls.R;

/**
 * Full-screen "loading" dialog shown while a screen waits for its ad; the screen closes it.
 */
public class LoadingDialog extends NonCancelableOutsideDialog {

    /**
     * Nothing is wired here; the screen that shows it must dismiss it, as SharedCallback kind 0
     * does in onAdDismissed.
     */
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The layout has no views to wire.
    }
}
