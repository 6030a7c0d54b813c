package com.garbevik.factor.data.remote;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client. The server's address is the system property factor.server, which
 * defaults to the inventory server on this machine.
 */
public class ApiClient {

    public static final String SERVER_PROPERTY = "factor.server";
    private static final String DEFAULT_SERVER = "http://localhost:8080/";

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
