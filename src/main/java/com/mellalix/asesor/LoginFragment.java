/*
 * Login screen fragment with an email and password form. The forgot-password and register controls
 * go to their navigation actions, and sign-in checks that both fields hold text before swapping
 * the form for a progress bar and running LoginRunnable, which receives this fragment, 3 s later.
 * The handler field holds that pending run so onDetach can cancel it.
 */
package com.mellalix.asesor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.ui.LoginRunnable;

public class LoginFragment extends Fragment implements View.OnClickListener  {

    /**
     * Public fields set in onCreateView; they stay null until the view exists.
     */
    public EditText emailField,passwordField;
    public LinearLayout loginForm;
    public ProgressBar progressBar;
    public Context context;
    public View rootView;
    public Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        context=rootView.getContext();
        loginForm = rootView.findViewById(R.id.login_form);
        progressBar = rootView.findViewById(R.id.login_progress_login);
        emailField = rootView.findViewById(R.id.edEmailLogin);
        passwordField = rootView.findViewById(R.id.edPasswordLogin);
        TextView edRestablerPass = rootView.findViewById(R.id.forgot_pass);
        Button btnRegistro = rootView.findViewById(R.id.register_button);
        Button btnLogin = rootView.findViewById(R.id.sign_in_button);
        edRestablerPass.setOnClickListener(this);
        btnRegistro.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }
    @Override
    public void onDetach() {
        super.onDetach();
        if (handler!=null){
            // Drops the delayed LoginRunnable so it does not run against a detached fragment; a
            // null token removes every callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.forgot_pass){
            Navigation.findNavController(v).navigate(R.id.action_loginFragment_to_forgotPassFragment, null, null);
        }else if(id==R.id.register_button){
            Navigation.findNavController(v).navigate(R.id.action_loginFragment_to_registerFragment, null, null);
        }else if(id==R.id.sign_in_button){
            // Only the first empty field gets the "required" error, because an empty email stops
            // the check before the password is read; a value of only spaces counts as filled.
            if (TextUtils.isEmpty(emailField.getText().toString())) {
                emailField.setError(context.getString(R.string.campo_requerido));
            }else if (TextUtils.isEmpty(passwordField.getText().toString())){
                passwordField.setError(context.getString(R.string.campo_requerido));
            }else {
                showProgress(true);
                // new Handler() binds to the calling thread's looper, here the main thread, so the
                // runnable later runs on the UI thread; each sign-in tap replaces the stored
                // handler.
                handler=new Handler();
                handler.postDelayed(new LoginRunnable( this), 3000);
            }
        }
    }
    /**
     * true hides the form and shows the spinner, false does the opposite; both are set together so
     * exactly one of them is visible.
     */
    public final void showProgress(final boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
    }

}
