/*
 * Connects LoginActivity's annotated fields to views found under a root view: the content view,
 * the two text fields, the login button, the form layout and the progress bar. Login button clicks
 * are routed to login. The one-argument constructor takes the window's decor view as the root.
 * unbind nulls every bound field and detaches the button listener, and it may be called only once.
 */
package com.garbevik.factor.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbevik.factor.R;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;
    /**
     * Kept so that unbind can clear the login button's listener.
     */
    private View view2131230759;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.layout = Utils.findRequiredView(source, android.R.id.content, "field 'layout'");
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUserName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        view2131230759 = view;
        // Clicks that repeat before the next frame are dropped, so one tap sends one login
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login(p0);
            }
        });
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linearLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind again throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.etUserName = null;
        target.etPassword = null;
        target.btnLogin = null;
        target.linearLayout = null;
        target.progressBar = null;

        view2131230759.setOnClickListener(null);
        view2131230759 = null;
    }
}
