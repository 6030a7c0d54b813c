/*
 * Logs the user in with a username and password. When the REMEMBER_ME preferences hold both
 * values, it logs in on its own at startup. LoginPresenter reports back through moveToFilter on
 * success or showLayout on failure. On success it saves the encrypted credentials, sends the
 * Firebase token and the device id to the server, and opens FilterActivity with the notification
 * title and body taken from the launching intent. The form is hidden while a request runs and
 * shown again on failure or on a validation error.
 */
package com.garbevik.factor.ui.login;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garbevik.factor.R;
import com.garbevik.factor.base.BaseActivity;
import com.garbevik.factor.base.BasePresenter;
import com.garbevik.factor.data.DataRepository;
import com.garbevik.factor.data.model.EmailPasswordLogin;
import com.garbevik.factor.data.remote.RemoteDataSource;
import com.garbevik.factor.ui.filter.FilterActivity;
import com.garbevik.factor.ui.notification.NotificationContract;
import com.garbevik.factor.ui.notification.NotificationPresenter;
import com.garbevik.factor.util.AESCrypt;
import com.garbevik.factor.util.NetworkHelper;
import com.garbevik.factor.util.StringUtil;
import com.garbevik.factor.util.User;
import com.garbevik.factor.util.Util;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView,
        NotificationContract.NotificationView{

    @BindView(android.R.id.content) public  View         layout;
    @BindView(R.id.etUsername)      EditText etUserName;
    @BindView(R.id.etPassword)      EditText etPassword;
    @BindView(R.id.btnLogin)        Button btnLogin;
    @BindView(R.id.ll)              LinearLayout linearLayout;
    @BindView(R.id.progressbar)     ProgressBar progressBar;


    LoginContract.LoginPresenter loginPresenter;


    /**
     * Preference keys for the saved username and password; REMEMBER_ME is the name of the
     * preferences file.
     */
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String REMEMBER_ME = "REMEMBER_ME" ;

    private String decryptUsername;
    private String decryptPassword;
    /**
     * The encrypted credentials come either from the preferences or from requestLogin, and
     * moveToFilter writes them back.
     */
    private String encryptPassword;
    private String encryptUsername;



    private String refreshedToken;
    /**
     * Body of the token registration request: "firebasetoken" and "imei", filled in onCreate.
     */
    HashMap<String, String> FirebaseToken = new HashMap<>();

    private String notificationTitle;
    private String notificationBody;

    private NotificationContract.NotificationPresenter notificationPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        FirebaseMessaging.getInstance().subscribeToTopic("NEWS");

        getSupportActionBar().hide();

        super.layout = layout;

        loginPresenter = new LoginPresenter(DataRepository.getInstance(RemoteDataSource.getInstance(this)), this);



        // The token read at this moment is the one sent after login; later token refreshes do not
        // change the map.
        refreshedToken = FirebaseInstanceId.getInstance().getToken();


        FirebaseToken.put("firebasetoken", refreshedToken);
        FirebaseToken.put("imei",getAndroidId());


        notificationPresenter = new NotificationPresenter(this,DataRepository.getInstance(RemoteDataSource.getInstance(this)));


        if (getSharedPreferences(REMEMBER_ME, MODE_PRIVATE)!= null) {

            encryptUsername = getSharedPreferences(REMEMBER_ME , MODE_PRIVATE).getString(USERNAME, "");
            encryptPassword = getSharedPreferences(REMEMBER_ME , MODE_PRIVATE).getString(PASSWORD, "");
            // Auto-login runs only when both stored values are non-empty; the form is hidden and
            // the progress bar shown while it runs.
            if (!TextUtils.isEmpty(encryptUsername) && !TextUtils.isEmpty(encryptPassword)){
                hideLayout();


                // A decryption failure is only printed. The login below still runs with whatever
                // the decrypted fields hold.
                try {
                    decryptUsername= AESCrypt.decrypt(encryptUsername);
                    decryptPassword= AESCrypt.decrypt(encryptPassword);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                    /**** auto login when username and password is saved ****/
                EmailPasswordLogin emailPasswordLogin = new EmailPasswordLogin(decryptUsername,decryptPassword);
                // The device fields and User's imei all take the same ANDROID_ID value.
                emailPasswordLogin.setDeviceType(getDeviceType());
                emailPasswordLogin.setDeviceIdentifier(getAndroidId());
                User.setImei(getAndroidId());

                // The form is filled so that a failed auto-login, which calls showLayout, leaves
                // the credentials ready to resubmit.
                etUserName.setText(decryptUsername);
                etUserName.setSelection(etUserName.getText().length());

                etPassword.setText(decryptPassword);
                etPassword.setSelection(etPassword.getText().length());

                loginPresenter.getResposneLogin(User.getImei(), Util.getAuthToken(), emailPasswordLogin);
            }
        }

        if (getIntent().getExtras() != null) {
            // Reads "messageBody", which is only logged; the notification text forwarded later
            // uses "body".
            String title = getIntent().getExtras().getString("title");
            String messageBody = getIntent().getExtras().getString("messageBody");


            if (title != null && messageBody != null) {
                Log.d("##", "Key: " + title + " Value: " + messageBody);
            }
        }

        if (getIntent().getExtras() != null) {
            // These values go to FilterActivity.start in moveToFilter.
            notificationTitle = getIntent().getExtras().getString("title");
            notificationBody = getIntent().getExtras().getString("body");
        }
    }

    @Override
    protected BasePresenter setupPresenter() {
        return (BasePresenter) loginPresenter;
    }


    @OnClick(R.id.btnLogin)
    public void login(View view) {
        // The form is hidden only when a network is available; otherwise a snackbar is shown and
        // the form stays visible.
        if (NetworkHelper.getInstance().isNetworkAvailable(getApplicationContext())) {
            hideLayout();
            requestLogin();
        } else {
            showSnackbar(getString(R.string.network_failure));
        }
    }



    /**
     * The username is trimmed and the password is not. A request is sent only when both are
     * non-empty, and each empty field gets its own error and brings the form back.
     */
    void requestLogin() {
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();


        if (StringUtil.isNotNullOrEmpty(username) && StringUtil.isNotNullOrEmpty(password)) {



            try {
                         // The encrypted values are kept in the fields so that moveToFilter can
                         // save them after a successful login.
                         encryptUsername = AESCrypt.encrypt(username);
                         encryptPassword = AESCrypt.encrypt(password);
            } catch (Exception e) {
                e.printStackTrace();
            }

            EmailPasswordLogin emailPasswordLogin = new EmailPasswordLogin(username, password);
            emailPasswordLogin.setDeviceType(getDeviceType());
            emailPasswordLogin.setDeviceIdentifier(getAndroidId());
            User.setImei(getAndroidId());

            loginPresenter.getResposneLogin(User.getImei(),Util.getAuthToken(), emailPasswordLogin);
        }
        if (StringUtil.isNullOrEmpty(username)) {
            showLayout();
            etUserName.setError(getString(R.string.username_required));
        }
        if (StringUtil.isNullOrEmpty(password)) {
            showLayout();
            etPassword.setError(getString(R.string.password_required));
        }
    }


    /**
     * Saves the credentials, registers the token, then starts FilterActivity; finish removes the
     * login screen from the back stack.
     */
    @Override
    public void moveToFilter() {

       /** remember username and password **/
        rememberMe(encryptUsername,encryptPassword);

        // send token to server

          notificationPresenter.sendRegistrationTokenToServer(User.getUserToken(),User.getImei(),
                  Util.getAuthToken(),FirebaseToken);
          // Null title and body are passed through as they are; FilterActivity opens the
          // notification screen only when one has text.
          FilterActivity.start(this, notificationTitle, notificationBody);
        finish();
    }

    @Override
    public void showLayout() {
        linearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void hideLayout() {
        linearLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

    }


    /**
     * Serves as both the device identifier in the login body and the "imei" value used in every
     * request.
     */
    @SuppressLint("HardwareIds")
    private String getAndroidId()
    {
        return Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    // get device  type
    @NonNull
    private String getDeviceType()
    {
        // Manufacturer and model joined by an underscore.
        return Build.MANUFACTURER + "_" + Build.MODEL;
    }


    @Override
    public void tokenSentSuccessfully() {
        Log.e("LoginActivity", "tokenSentSuccessfully");
    }



    @Override
    public void tokenSentFailure(String errorMessage) {
        Log.d("LoginActivity", "tokenSentFailure: "+ errorMessage);
    }

    // save Username and password

   private void rememberMe(String username, String password){

        // apply writes in the background. Whatever the encrypted fields hold is stored, and null
        // values are stored as null.
        SharedPreferences.Editor editor = getSharedPreferences(REMEMBER_ME, MODE_PRIVATE).edit();
        editor.putString(USERNAME, username );
        editor.putString(PASSWORD, password );
        editor.apply();

     }
}
