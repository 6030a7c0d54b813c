/*
 * Gson body of the login request: the email and password given to the constructor, plus the device
 * type and identifier, which the caller fills through the setters before sending. A field whose
 * setter was never called stays null, and Gson leaves null fields out by default.
 */
package com.garbevik.factor.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the login call.
 */
public class EmailPasswordLogin {

    @SerializedName("email")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("deviceIdentifier")
    private String deviceIdentifier;

    public EmailPasswordLogin(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }
}
