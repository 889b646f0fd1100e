/*
 * Completes a token request by treating the callback as a ResultDispatcher. On failure it posts a
 * MessageTask with the exception message onto that dispatcher's executor. On success it reports
 * onResult(null) once the result is non-null. A callback of another type makes either path throw
 * ClassCastException.
 */
package app.analytics;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

import com.google.firebase.database.core.TokenProvider;
import bridge.MessageTask;
import bridge.ResultDispatcher;
import com.google.firebase.auth.GetTokenResult;

public final class TaskCallback implements OnSuccessListener, OnFailureListener {
    public final TokenProvider.GetTokenCompletionListener callback;

    public TaskCallback(TokenProvider.GetTokenCompletionListener callback, int variant) {
        if (variant != 1) {
            this.callback = callback;
            return;
        }
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception exception) {
        String message = exception.getMessage();
        ResultDispatcher dispatcher = (ResultDispatcher) this.callback;
        dispatcher.executor.execute(new MessageTask(dispatcher.listener, message, 1));
    }

    @Override
    public void onSuccess(Object object) {
        // A null result throws NullPointerException before onResult is reached, and the token
        // itself is not passed on.
        Objects.requireNonNull((GetTokenResult) object);
        ((ResultDispatcher) this.callback).onResult(null);
    }
}
