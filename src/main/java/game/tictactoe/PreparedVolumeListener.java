/*
 * Sets each MediaPlayer to volume 0.2 on both the left and right channels as soon as it reports
 * being prepared.
 */
package game.tictactoe;

import android.media.MediaPlayer;

import com.obrelio.livecall.hotgirls.activity.VideoCallActivity;

public class PreparedVolumeListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setVolume(0.2f, 0.2f);
    }

    public PreparedVolumeListener(VideoCallActivity videoCallActivity) {
    }
}
