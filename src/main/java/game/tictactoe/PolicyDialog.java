/*
 * Shows the policy layout and, when its agree button is pressed, closes itself and may open a
 * rating dialog. The listener passed in must be a MainActivity.PolicyAgreeListener, because the
 * click handler casts to that type and uses its mainActivity as the rating dialog's context.
 */
package game.tictactoe;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ui.PreferenceStore;
import app.ui.RatingDialog;

import com.obrelio.livecall.hotgirls.MainActivity;
import com.obrelio.livecall.hotgirls.R;

import java.util.Objects;

public class PolicyDialog extends Dialog {
    public DialogListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_dialog);
        // Any other DialogListener implementation makes this cast throw ClassCastException, and a
        // null listener fails requireNonNull.
        findViewById(R.id.agress).setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View v) {
                dismiss();
                MainActivity.PolicyAgreeListener agreeListener = (MainActivity.PolicyAgreeListener) listener;
                Objects.requireNonNull(agreeListener);
                // Ask for a rating only if none has been saved yet.
                if (PreferenceStore.getInstance().preferences.getString("save_rating", "").equals("")) {
                    new RatingDialog(agreeListener.mainActivity, R.style.Testing).show();
                }
            }
        });
    }

    /**
     * Marker interface with no methods; the dialog only stores it and casts it.
     */
    public interface DialogListener {
    }

    public PolicyDialog(Context context, DialogListener dialogListener) {
        super(context);
        listener = dialogListener;
    }
}
