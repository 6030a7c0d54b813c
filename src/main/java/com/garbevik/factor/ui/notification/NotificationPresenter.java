/*
 * Sends a device's push token to the backend through DataRepository and reports the result to the
 * NotificationView it was built with. The repository callback forwards straight to the view, with
 * no extra state or checks in between.
 */
package com.garbevik.factor.ui.notification;

import com.garbevik.factor.data.DataRepository;
import com.garbevik.factor.data.DataSource;

import java.util.HashMap;

public class NotificationPresenter implements NotificationContract.NotificationPresenter {

    NotificationContract.NotificationView view;
    DataRepository dataRepository;

    public NotificationPresenter(NotificationContract.NotificationView view, DataRepository dataRepository) {
        this.view = view;
        this.dataRepository = dataRepository;
    }

    @Override
    public void sendRegistrationTokenToServer(String userToken, String imei, String authToken, HashMap<String, String> firebaseTokenData) {
        // The callback runs whenever the repository completes the request. On failure, the
        // repository's message is passed to the view unchanged.
        dataRepository.sendNotificationToken(userToken, imei, authToken, firebaseTokenData, new DataSource.registerFirebaseToken() {
            @Override
            public void onSuccess() {
                view.tokenSentSuccessfully();
            }

            @Override
            public void onFailure(String message) {
                view.tokenSentFailure(message);
            }
        });
    }
}
