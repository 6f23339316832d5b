/*
 * Looks up the required username view, password view and login button in the source by id. It
 * casts each one to its field's type and assigns it to the fragment. Reset sets the same three
 * fields back to null so the fragment no longer holds those views.
 */
package com.belraro.zdb.view.common.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.iangclifton.android.floatlabel.view.FloatLabel;

public class LoginFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LoginFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.usernameView, "field 'mUsernameView'");
        target.mUsernameView = (FloatLabel) view;
        view = finder.findRequiredView(source, R.id.passwordView, "field 'mPasswordView'");
        target.mPasswordView = (FloatLabel) view;
        view = finder.findRequiredView(source, R.id.loginButton, "field 'mLoginButton'");
        target.mLoginButton = (Button) view;
    }

    public static void reset(LoginFragment target) {
        target.mUsernameView = null;
        target.mPasswordView = null;
        target.mLoginButton = null;
    }
}
