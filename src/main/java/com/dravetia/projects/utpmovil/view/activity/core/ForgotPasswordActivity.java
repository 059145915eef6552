/*
 * A password reset screen. The send button checks that the trimmed email is not empty, shows the
 * loading view and passes the email to ForgotPasswordPresenter. The presenter reports back through
 * three ForgotPasswordView callbacks, and each of them only hides the loading view. When the check
 * fails, an error is shown on the field instead.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.presenter.core.ForgotPasswordPresenter;
import com.dravetia.projects.utpmovil.view.core.ForgotPasswordView;

public class ForgotPasswordActivity extends BaseAppCompat implements ForgotPasswordView {

    private ForgotPasswordPresenter forgotPasswordPresenter;
    @Bind(R.id.eteEmail)
    EditText eteEmail;
    @Bind(R.id.butSend)
    Button butSend;
    @Bind(R.id.vLoading)
    View vLoading;

    /**
     * Set as a side effect of validate, so the click handler can pass the trimmed value on.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        // Created after binding, with this activity as its view, so its callbacks reach the
        // methods below.
        forgotPasswordPresenter = new ForgotPasswordPresenter(this);
        init();
    }

    private void init() {
        butSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validate stores email before it returns, so the presenter receives the value
                // just checked.
                if (validate()) {
                    showLoading(true);
                    forgotPasswordPresenter.forgotPassword(email);
                } else {
                    eteEmail.setError("Email inválido");
                }
            }
        });
    }

    /**
     * Only emptiness is checked after trimming. For example, "  abc  " becomes "abc" and passes,
     * while "   " becomes "" and fails, so the field shows "Email inválido".
     */
    private boolean validate() {
        email = eteEmail.getText().toString().trim();
        if (!email.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public void forgotPasswordSuccess(Object object) {
        showLoading(false);
    }

    @Override
    public void forgotPasswordError(Object object) {
        showLoading(false);
    }

    @Override
    public void forgotPasswordServerError(Object object) {
        showLoading(false);
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Posts to the UI thread so presenter callbacks from other threads can call it. GONE removes
     * the view from the layout.
     */
    @Override
    public void showLoading(final boolean state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int visibility = state ? View.VISIBLE : View.GONE;
                vLoading.setVisibility(visibility);
            }
        });
    }


}
