// Stand-in for the realtime database's token-callback tasks: variant 1 hands the callback an error
// message, any other variant a token.
package bridge;

import r5.b_2;

public final class MessageTask implements Runnable {
  public final b_2.Callback callback;
  public final String text;
  public final int variant;

  public MessageTask(b_2.Callback callback, String text, int variant) {
    this.callback = callback;
    this.text = text;
    this.variant = variant;
  }

  @Override
  public void run() {
    if (variant == 1) {
      callback.onError(text);
    } else {
      callback.onSuccess(text);
    }
  }
}
