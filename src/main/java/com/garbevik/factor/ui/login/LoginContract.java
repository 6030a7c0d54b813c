/*
 * Declares the login presenter and view. The presenter sends the login request, and the view moves
 * on, shows the form again, or hides it.
 */
package com.garbevik.factor.ui.login;

import com.garbevik.factor.base.BasePresenterListener;
import com.garbevik.factor.base.BaseViewListener;
import com.garbevik.factor.data.model.EmailPasswordLogin;

public interface LoginContract {

    interface LoginPresenter extends BasePresenterListener {
        /**
         * imei and the encrypted auth string travel beside the credential object rather than
         * inside it.
         */
        void getResposneLogin(String imei,String encryptedAuthString,EmailPasswordLogin emailPasswordLogin);
    }

    interface LoginView extends BaseViewListener {
        void moveToFilter();
        void showLayout();
        void hideLayout();

    }

}
