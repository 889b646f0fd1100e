package game.tictactoe;

import android.media.MediaPlayer;

import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.activity.VideoCallActivity;
import app.ui.PreferenceStore;

/**
 * The listener holds its VideoCallActivity for as long as the player keeps the listener.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoCallActivity activity;

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The clip plays once; its end is handled like LiveChatsActivity's: stop, set coins to "1",
        // then close, through the interstitial when the ad condition holds.
        activity.videoView.stopPlayback();
        // Coins are stored before either branch, so the value is saved whether or not the ad runs.
        PreferenceStore.getInstance().setCoins("1");
        // getPurchase() must not return null here, because equals is called on it.
        if (PreferenceStore.getInstance().getPurchase().equals("") && MainApp.getInstance().adState.equals("0")) {
            InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                @Override
                public void onAdProceed() {
                    activity.finish(); // Close activity after the ad is shown
                }
            });
        } else {
            activity.finish();
        }
    }

    public PlaybackCompletionListener(VideoCallActivity activity) {
        this.activity = activity;
    }
}
