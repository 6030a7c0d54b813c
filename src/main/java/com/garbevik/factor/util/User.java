package com.garbevik.factor.util;

/**
 * The logged-in user: the token that the login call gave and the device's imei.
 */
public class User {

    private static String userToken;
    private static String imei;

    public static String getUserToken() {
        return userToken;
    }

    public static void setUserToken(String userToken) {
        User.userToken = userToken;
    }

    public static String getImei() {
        return imei;
    }

    public static void setImei(String imei) {
        User.imei = imei;
    }
}
