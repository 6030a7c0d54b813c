/*
 * Sends a login request through DataRepository and turns the result into view calls. Success moves
 * to the filter screen; failure shows the form again with the server's message.
 */
package com.garbevik.factor.ui.login;

import com.garbevik.factor.data.DataRepository;
import com.garbevik.factor.data.DataSource;
import com.garbevik.factor.data.model.EmailPasswordLogin;

public class LoginPresenter implements LoginContract.LoginPresenter {

    private DataRepository dataRepository;
    private LoginContract.LoginView view;

    public LoginPresenter(DataRepository dataRepository, LoginContract.LoginView view) {
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void getResposneLogin(String imei, String encryptedAuthString, EmailPasswordLogin emailPasswordLogin) {
        // Without a view, no request is sent.
        if (view == null) {
            return;
        }

        dataRepository.getResponsLogin(imei, encryptedAuthString, emailPasswordLogin, new DataSource.GetLoginCallback() {
            @Override
            public void onSuccess() {
                // No data is passed on success; the view reads the token and other state from
                // User.
                view.moveToFilter();
            }

            @Override
            public void onFailure(String failureMessage) {
                view.showLayout();
                view.showSnackbar(failureMessage);
            }
        });

    }



}
