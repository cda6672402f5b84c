/*
 * Shows a password-reset form whose button is handled by a PasswordResetClickListener built with
 * this fragment; setLoading swaps the form for a progress view.
 */
package com.mellalix.asesor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.ui.PasswordResetClickListener;

public class ForgotPassFragment extends Fragment {

    public EditText emailField;
    public Context context;
    public View progressView;
    public LinearLayout resetLayout;
    public Handler handler;

    @Override
    public void onDetach() {
        super.onDetach();
        // This class never assigns handler, hence the null check. A null token removes every
        // pending callback and message, so none of them run after detach.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_forgot_pass, container, false);
        context = view.getContext();
        Button btnReset = view.findViewById(R.id.btnReset);
        emailField = view.findViewById(R.id.edEmail);
        resetLayout = view.findViewById(R.id.resetPass);
        progressView = view.findViewById(R.id.forget_progress);

        btnReset.setOnClickListener(new PasswordResetClickListener(this));

        return view;
    }

    /**
     * true shows the progress view and hides the form, and false does the reverse, so exactly one
     * of the two is visible.
     */
    public final void setLoading(boolean isLoading) {
        progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        resetLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }
}
