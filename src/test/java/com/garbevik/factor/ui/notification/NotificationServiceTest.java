/*
 * Tests the push-message service, and the screens it leads to, against the server that startApp
 * starts. One test feeds RemoteMessage bundles straight to onMessageReceived, reads the posted
 * notification back from the shadow NotificationManager and opens NotificationActivity with its
 * tap intent. Another calls onNewToken after login and polls the server for the token. The third
 * carries title and body extras from LoginActivity's launch intent, through login and
 * FilterActivity, to NotificationActivity.
 */
package com.garbevik.factor.ui.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.garbevik.factor.AppTestSupport;
import com.garbevik.factor.R;
import com.garbevik.factor.ui.NotificationActivity;
import com.garbevik.factor.ui.filter.FilterActivity;
import com.garbevik.factor.ui.login.LoginActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import inventoryserver.InventoryServer;

import static com.garbevik.factor.AppTestSupport.EMAIL;
import static com.garbevik.factor.AppTestSupport.PASSWORD;
import static com.garbevik.factor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private static final String TITLE = "Low stock";
    private static final String BODY = "Drill is below 10";

    private InventoryServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startApp();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNotificationMessagePostsOneThatOpensTheNotificationScreen() {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A bundle with only data keys, such as warehouse, and no notification keys must leave the
        // manager empty.
        Bundle dataOnly = new Bundle();
        dataOnly.putString("warehouse", "w1");
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals(0, shadowOf(manager).size());

        Bundle message = new Bundle();
        // The gcm.n keys are the bundle form of a notification payload, which RemoteMessage reads
        // as its notification; the data-only bundle above lacks them.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", TITLE);
        message.putString("gcm.n.body", BODY);
        service.onMessageReceived(new RemoteMessage(message));

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's title is the fixed app name. The message's title goes to the sub-text
        // and its body to the text.
        assertEquals("Factor", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(TITLE, notification.extras.getString(Notification.EXTRA_SUB_TEXT));
        assertEquals(BODY, notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the Intent that the PendingIntent wraps, so the screen starts as
        // a tap would start it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        assertEquals(TITLE, text(screen, R.id.notification_title));
        assertEquals(BODY, text(screen, R.id.notification_body));

        message.putString("gcm.n.title", "Restocked");
        service.onMessageReceived(new RemoteMessage(message));
        // The tap intent at place 0, read after the second message, must carry the new title, so a
        // title left over from the first message would fail here.
        tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("Restocked", tap.getStringExtra("title"));
    }

    @Test
    public void aNewTokenIsSentWhileAUserIsLoggedIn() throws Exception {
        AppTestSupport.login();

        // The server keeps each user's last updateFirebaseToken body, so the poll waits until its
        // firebasetoken field equals this value.
        Robolectric.setupService(NotificationService.class).onNewToken("refreshed-token");

        waitFor(() -> server.getFirebaseToken(EMAIL) != null
                && new JsonPrimitive("refreshed-token").equals(server.getFirebaseToken(EMAIL).get("firebasetoken")));
    }

    @Test
    public void theLaunchersTitleAndBodyAreCarriedThroughLoginToTheNotificationScreen() throws Exception {
        // Title and body ride as extras on the intent that starts LoginActivity.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("title", TITLE)
                .putExtra("body", BODY);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent filter = shadowOf(login).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());

        // FilterActivity is built from the intent that login started, so the title and body it
        // passes on are the ones login put there. Its setup alone starts NotificationActivity,
        // before any filter is chosen.
        FilterActivity filterActivity = Robolectric.buildActivity(FilterActivity.class, filter).setup().get();

        Intent shown = shadowOf(filterActivity).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), shown.getComponent().getClassName());
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, shown).setup().get();
        assertEquals(TITLE, text(screen, R.id.notification_title));
        assertEquals(BODY, text(screen, R.id.notification_body));
    }
}
