package com.garbevik.factor.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The login call's answer: the user token that every other call sends as X-Auth-Token.
 */
public class ResponsLogin {

    @SerializedName("userToken")
    private String userToken;

    public String getUserToken() {
        return userToken;
    }
}
