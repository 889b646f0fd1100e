/*
 * Rate-the-app dialog whose rate button writes the bar's current rating into PreferenceStore's
 * preferences and closes. The value is String.valueOf of a float, so four stars is stored as "4.0"
 * and three and a half as "3.5".
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.obrelio.livecall.hotgirls.R;

/**
 * Rate-the-app dialog; the rate button stores the chosen rating as "save_rating" and closes.
 */
public class RatingDialog extends Dialog {

    public RatingDialog(Context context, int themeId) {
        super(context, themeId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating);
        // The click listener captures this bar, so the rating is read at tap time, not when the
        // dialog is built.
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() queues the write and returns at once, so dismiss runs without waiting
                // for the preferences to reach storage.
                PreferenceStore.getInstance().preferences.edit()
                        .putString("save_rating", String.valueOf(ratingBar.getRating()))
                        .apply();
                dismiss();
            }
        });
    }
}
