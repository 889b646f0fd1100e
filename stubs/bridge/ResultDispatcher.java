// Stand-in for the realtime database's get-token listener: passes the token to the callback on
// the executor.
package bridge;

import com.google.firebase.database.core.TokenProvider;

import java.util.concurrent.Executor;

import r5.b_2;

public final class ResultDispatcher implements TokenProvider.GetTokenCompletionListener {
  public final Executor executor;
  public final b_2.Callback listener;

  public ResultDispatcher(Executor executor, b_2.Callback listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public void onResult(String token) {
    executor.execute(new MessageTask(listener, token, 0));
  }
}
