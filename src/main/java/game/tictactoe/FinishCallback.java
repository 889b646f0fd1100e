/*
 * Callback given to the interstitial ad controller when leaving the game; once the controller
 * calls onAdProceed, it finishes the stored activity. Both branches do the same, whatever mode it
 * holds.
 */
package game.tictactoe;

import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.activity.GameActivity;

public final class FinishCallback implements InterstitialAdController.AdProceedListener {
    public final int mode;
    public final GameActivity activity;

    public FinishCallback(GameActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdProceed() {
        if (this.mode != 0) {
            this.activity.finish();
        } else {
            this.activity.finish();
        }
    }
}
