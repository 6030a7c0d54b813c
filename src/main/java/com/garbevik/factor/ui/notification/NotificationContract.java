/*
 * Declares the two sides of push-token registration: a view that learns whether the token upload
 * worked, and a presenter that sends the token to the server.
 */
package com.garbevik.factor.ui.notification;

import com.garbevik.factor.base.BasePresenterListener;

import java.util.HashMap;

public interface NotificationContract {

    public interface NotificationView {
        void tokenSentSuccessfully();

        void tokenSentFailure(String error);
    }


    public interface NotificationPresenter extends BasePresenterListener {
        void sendRegistrationTokenToServer(String userToken, String imei, String authToken, HashMap<String, String> firebaseTokenData);
    }
}
