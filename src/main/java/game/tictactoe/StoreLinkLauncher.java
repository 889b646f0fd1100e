/*
 * When the options dialog reports a download request, opens a store details page whose id comes
 * from the MainApp instance's userLabel. The view intent is started from the held video-call
 * activity.
 */
package game.tictactoe;

import android.content.Intent;
import android.net.Uri;

import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.OptionsDialog;
import com.obrelio.livecall.hotgirls.activity.HotGrilsVideoCallActivity;

public class StoreLinkLauncher implements OptionsDialog.OptionsListener {
    public final HotGrilsVideoCallActivity activity;

    @Override
    public void onDownload() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainApp.getInstance().userLabel));
        activity.startActivity(intent);
    }

    public StoreLinkLauncher(HotGrilsVideoCallActivity activity) {
        this.activity = activity;
    }
}
