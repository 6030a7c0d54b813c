/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed token is registered with the backend
 * through a NotificationPresenter, and each incoming notification payload becomes a local system
 * notification that opens NotificationActivity. The service acts as the presenter's view, so
 * upload results come back to tokenSentSuccessfully or tokenSentFailure. Registration only happens
 * when User already holds a user token. The presenter is created for each new token and dropped
 * after a successful send.
 */
package com.garbevik.factor.ui.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garbevik.factor.R;
import com.garbevik.factor.data.DataRepository;
import com.garbevik.factor.data.remote.RemoteDataSource;
import com.garbevik.factor.ui.NotificationActivity;
import com.garbevik.factor.util.User;
import com.garbevik.factor.util.Util;

import java.util.HashMap;

public class NotificationService extends FirebaseMessagingService implements NotificationContract.NotificationView {

    private NotificationContract.NotificationPresenter notificationPresenter;
    private static final String TAG = NotificationService.class.getSimpleName();
    /**
     * This one map is reused as the request body. Each new token overwrites its imei and
     * firebasetoken entries instead of adding new ones.
     */
    HashMap<String, String> FirebaseToken = new HashMap<>();

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e(TAG, "new token: " + token);

        FirebaseToken.put("imei", User.getImei());
        FirebaseToken.put("firebasetoken", token);

        // With no user token, the new token stays in the map but nothing is sent, and nothing in
        // this class sends it later.
        if (User.getUserToken() != null) {
            notificationPresenter = new NotificationPresenter(this, DataRepository.getInstance(RemoteDataSource.getInstance(this)));

            notificationPresenter.sendRegistrationTokenToServer(User.getUserToken(), User.getImei(), Util.getAuthToken(), FirebaseToken);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {


        Log.d(TAG, "onMessageReceived: ");


        // Only the notification payload is handled. A data-only message has a null
        // getNotification() and shows nothing.
        if (message.getNotification() != null) {

            String clickAction = message.getNotification().getClickAction();
            sendNotification(message.getNotification().getTitle(), message.getNotification().getBody(), clickAction);

        }
    }

    @Override
    public void onDeletedMessages() {

        Log.d(TAG, "onDeletedMessages: ");
    }

    private void sendNotification(String title, String body, String clickAction) {

        Intent intent = new Intent(this, NotificationActivity.class);

        // Title and body travel to NotificationActivity as extras under that activity's own keys.
        intent.putExtra(NotificationActivity.TITLE, title);
        intent.putExtra(NotificationActivity.BODY, body);

        // A Service has no activity task of its own, so NEW_TASK is needed to start an activity
        // from it. CLEAR_TOP closes anything above an existing NotificationActivity in the task
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 and ONE_SHOT: the intent can fire only once, and later notifications
        // reuse the same request code, with their own title and body put in by UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The app name is used as the title, and the message title goes into the sub-text.
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setSubText(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O, a notification must belong to a channel. Creating a channel with an id
        // that already exists does not duplicate it, so this runs again for every message. On
        // these versions the small icon is also replaced with a separate drawable tinted in the
        // primary colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);

            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
                    .setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (notificationManager != null) {
            // Because the id is fixed at 0, each new notification replaces the one still showing
            // rather than adding another.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    @Override
    public void tokenSentSuccessfully() {

        // The presenter is only released on success. A failure only logs the message and keeps the
        // presenter.
        notificationPresenter = null;

    }

    @Override
    public void tokenSentFailure(String message) {
        Log.d(TAG, "tokenSentFailure: " + message);
    }
}
