/*
 * Starts a Parse login with the email and password fields of the login form. Each value is
 * normalized through StringHelper, and a null result throws IllegalArgumentException before any
 * network work starts. The asynchronous login task is chained on the immediate executor and its
 * result is delivered to LoginCallback on the main thread.
 */
package app.ui;

import com.mellalix.asesor.LoginFragment;
import com.parse.ParseTaskUtils;
import com.parse.ParseUser;
import com.parse.ParseUser$1;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.Task$13;

import app.util.StringHelper;

import java.util.concurrent.Executor;

/**
 * Runnable que inicia sesión con el usuario y la contraseña escritos en el
 * formulario. Encapsula el fragment para poder ejecutar {@code logIn} sin
 * {@code LoginFragment.this}.
 */
public final class LoginRunnable implements Runnable {
    public final LoginFragment fragment;

    public LoginRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A null here from either field aborts the login with an exception, not a user-facing
        // message.
        String username = StringHelper.normalize(fragment.emailField);
        String password = StringHelper.normalize(fragment.passwordField);
        LoginCallback logInCallback = new LoginCallback(fragment);
        if (username == null) {
            throw new IllegalArgumentException("Must specify a username for the user to log in with");
        }
        if (password == null) {
            throw new IllegalArgumentException("Must specify a password for the user to log in with");
        }
        // Task$13 wraps the login task with ParseUser$1 as its continuation, and
        // callbackOnMainThreadAsync hands the final user or exception to logInCallback.
        Task task = ParseUser.getUserController().logInAsync(username, password);
        ParseUser$1 logInContinuation = new ParseUser$1();
        Executor executor = Task.IMMEDIATE_EXECUTOR;
        ParseTaskUtils.callbackOnMainThreadAsync(task.continueWithTask(new Task$13(task, logInContinuation), executor, null), logInCallback);
    }
}
