/*
 * After a successful fetch, chains a follow-up task for the fetched object onto the current user's
 * session-token task. A fetch error does nothing.
 */
package app.ui;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseObject$52;
import com.parse.ParseUser;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.Task$13;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class SessionTokenCallback implements GetCallback<ParseObject> {
    public static final SessionTokenCallback INSTANCE = new SessionTokenCallback();

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {
        if (parseException == null) {
            Objects.requireNonNull(parseObject);
            // Chains the object's continuation onto the current session token task
            Task currentSessionTokenAsync = ParseUser.getCurrentSessionTokenAsync();
            ParseObject$52 continuation = new ParseObject$52(parseObject);
            Executor executor = Task.IMMEDIATE_EXECUTOR;
            // The continuation runs on Task.IMMEDIATE_EXECUTOR, so it starts on the thread that
            // completes the token task, and the null cancellation token means it cannot be
            // cancelled.
            currentSessionTokenAsync.continueWithTask(new Task$13(currentSessionTokenAsync, continuation), executor, null);
        }
    }
}
