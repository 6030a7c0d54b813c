/*
 * Tests the login screen against the server that startApp starts, keeping that server so a test
 * can check what the app sent to it. logIn fills both fields and taps the button. nextActivity
 * polls until an activity has started and then takes its intent. rememberMe opens the preferences
 * in which the screen stores the encrypted credentials, which the last two tests fill before the
 * activity is created.
 */
package com.garbevik.factor.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.garbevik.factor.AppTestSupport;
import com.garbevik.factor.R;
import com.garbevik.factor.ui.filter.FilterActivity;
import com.garbevik.factor.util.AESCrypt;
import com.garbevik.factor.util.User;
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
import static com.garbevik.factor.AppTestSupport.snackbar;
import static com.garbevik.factor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private InventoryServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startApp();
    }

    private static LoginActivity logIn(String username, String password) {
        // setupActivity runs the whole lifecycle before the fields are filled; the
        // remembered-credentials test shows that setup alone starts a login when stored values
        // exist.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.etUserName.setText(username);
        activity.etPassword.setText(password);
        activity.btnLogin.performClick();
        return activity;
    }

    private static Intent nextActivity(LoginActivity activity) throws InterruptedException {
        // The login answer arrives asynchronously. peek leaves the intent queued, so the get below
        // can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static SharedPreferences rememberMe() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(LoginActivity.REMEMBER_ME, Context.MODE_PRIVATE);
    }

    @Test
    public void startsWithTheLoginForm() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // The form stays shown and the progress bar hidden until a login is sent. Other tests read
        // this same pair to tell a finished or refused attempt from one still in flight.
        assertEquals(View.VISIBLE, activity.linearLayout.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void loginKeepsTheTokenSavesTheCredentialsEncryptedRegistersThePushTokenAndOpensTheFilter() throws Exception {
        // A fixed ANDROID_ID lets the test recognise this login's push-token registration, which
        // sends the id as imei.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");

        LoginActivity activity = logIn(EMAIL, PASSWORD);

        assertEquals(FilterActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertNotNull(User.getUserToken());
        String savedUsername = rememberMe().getString(LoginActivity.USERNAME, "");
        // The saved username must differ from the plain email yet decrypt back to it, which shows
        // it is stored encrypted and not as typed.
        assertNotEquals(EMAIL, savedUsername);
        assertEquals(EMAIL, AESCrypt.decrypt(savedUsername));
        assertEquals(PASSWORD, AESCrypt.decrypt(rememberMe().getString(LoginActivity.PASSWORD, "")));
        // An earlier test's login may have registered a token already: this one carries the device's id.
        waitFor(() -> server.getFirebaseToken(EMAIL) != null
                && new JsonPrimitive("device-1").equals(server.getFirebaseToken(EMAIL).get("imei")));
    }

    @Test
    public void anEmptyFieldShowsItsErrorAndTheFormAgain() {
        LoginActivity activity = logIn("", PASSWORD);

        assertEquals(activity.getString(R.string.username_required), activity.etUserName.getError());
        assertEquals(View.VISIBLE, activity.linearLayout.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        activity.etUserName.setText(EMAIL);
        activity.etPassword.setText("");
        // Runs the main looper's pending tasks before the second click, so that work left from the
        // first attempt cannot interleave with it.
        shadowOf(Looper.getMainLooper()).idle();
        activity.btnLogin.performClick();
        assertEquals(activity.getString(R.string.password_required), activity.etPassword.getError());
        assertEquals(View.VISIBLE, activity.linearLayout.getVisibility());
    }

    @Test
    public void wrongCredentialsShowTheFormWithInvalidUsernamePassword() throws Exception {
        LoginActivity activity = logIn(EMAIL, "wrong");

        // The refusal arrives asynchronously, and the form turning visible again marks it as
        // handled before the snackbar and token are checked.
        waitFor(() -> activity.linearLayout.getVisibility() == View.VISIBLE);
        // The server answers this case with 401 and its own message, but the screen shows the
        // app's string. Compare the 400 case at the end of this class.
        assertEquals(activity.getString(R.string.invalid_username_password), snackbar(activity));
        assertNull(User.getUserToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. The snackbar is checked at once
        // with no wait, since no answer from the server is involved.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        LoginActivity activity = logIn(EMAIL, PASSWORD);

        assertEquals(activity.getString(R.string.network_failure), snackbar(activity));
        assertEquals(View.VISIBLE, activity.linearLayout.getVisibility());
        assertNull(User.getUserToken());
    }

    @Test
    public void theRememberedCredentialsLogInByThemselves() throws Exception {
        // The values are encrypted with the same AESCrypt that the screen decrypts them with.
        rememberMe().edit()
                .putString(LoginActivity.USERNAME, AESCrypt.encrypt(EMAIL))
                .putString(LoginActivity.PASSWORD, AESCrypt.encrypt(PASSWORD))
                .commit();

        // No field is filled: setup alone reads the stored credentials and logs in.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

        assertEquals(FilterActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertNotNull(User.getUserToken());
    }

    @Test
    public void unreadableRememberedCredentialsShowTheServersMessage() throws Exception {
        rememberMe().edit()
                .putString(LoginActivity.USERNAME, "not encrypted")
                .putString(LoginActivity.PASSWORD, "not encrypted")
                .commit();

        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

        waitFor(() -> activity.linearLayout.getVisibility() == View.VISIBLE);
        // The server sends this message only when email or password is missing or empty, so the
        // undecryptable values reached it that way. The screen shows the server's own text here,
        // unlike the 401 case above.
        assertEquals("email and password are required", snackbar(activity));
    }
}
