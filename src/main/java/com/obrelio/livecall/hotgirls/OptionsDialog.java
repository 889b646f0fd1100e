package com.obrelio.livecall.hotgirls;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.NonCancelableOutsideDialog;
import app.ui.PreferenceStore;

/**
 * Dialog showing the app-wide dialogMessage with close and download actions.
 */
public class OptionsDialog extends NonCancelableOutsideDialog {

  // Create the dialog with a download callback
  public OptionsDialog(Context context, OptionsListener callback) {
    super(context);
    this.optionsListener = callback;
  }

  // Get the layout ID for this dialog
  @Override
  public int getLayoutId() {
    return R.layout.dialog_options;
  }

  // Initialize the views in this dialog
  @Override
  public void initViews(Bundle savedInstanceState) {
    TextView titleTextView = findViewById(R.id.title);
    // Appending "" turns a null message into the text "null" instead of passing null.
    titleTextView.setText(MainApp.getInstance().dialogMessage + "");

    findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        OptionsDialog.this.dismiss();
      }
    });
    findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The dialog is closed and "save_download" set to "1" before the callback runs, so the
        // flag is stored even if the callback fails.
        OptionsDialog.this.dismiss();
        PreferenceStore.getInstance().preferences.edit().putString("save_download", "1").apply();
        optionsListener.onDownload();
      }
    });
  }

  // Callback invoked when the download option is chosen
  public OptionsListener optionsListener;

  // Callback interface for handling download option
  public interface OptionsListener {
    void onDownload();

  }
}
