package com.obrelio.livecall.hotgirls;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Asked after the policy is accepted: confirm leads on to PermissionActivity, cancel only closes.
 */
public class ConfirmationDialog extends Dialog {

  public final Context context;
  /**
   * Kept but never called, since the interface declares no methods.
   */
  public final Listener listener;

  public ConfirmationDialog(Context context, int themeId, Listener listener) {
    super(context, themeId);
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_confirmation);
    findViewById(R.id.confirm).setOnClickListener(v -> {
      // Dismissed before the start so the dialog is not left over the next screen. A non-Activity
      // context needs FLAG_ACTIVITY_NEW_TASK here.
      dismiss();
      context.startActivity(new Intent(context, PermissionActivity.class));
    });
    findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
  }

  /**
   * Has no methods; the caller passes an empty one.
   */
  public interface Listener {
  }
}
