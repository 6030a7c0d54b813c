/*
 * Declares the HTTP endpoints as Retrofit calls, each returning a Call that the caller still has
 * to run. Every request carries the device imei and an Authorization header. All endpoints except
 * login also send the user token as X-Auth-Token, which is the token that login's response
 * supplies.
 */
package com.garbevik.factor.data.remote;

import com.garbevik.factor.data.model.EmailPasswordLogin;
import com.garbevik.factor.data.model.GenericResponse;
import com.garbevik.factor.data.model.ResponsLogin;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiServices {

    /**
     * Sends the credentials as the request body with no user token, since this call is how the
     * token is obtained.
     */
    @POST("verification/login")
    Call<ResponsLogin> login(@Header("imei") String imei,
                             @Header("Authorization")String authToken,
                             @Body EmailPasswordLogin emailPasswordLogin);

    @GET("warehouses")
    Call<List<Warehouse>> getWarehouses(@Header("X-Auth-Token") String userToken,
                                        @Header("imei") String imei,
                                        @Header("Authorization") String authToken);

    /**
     * The item, transaction and RFID-notification queries all reply with a list of Warehouse
     * objects, so their results share one model type.
     */
    @POST("warehouse/items")
    Call<List<Warehouse>> getItems(@Header("X-Auth-Token") String userToken,
                                          @Header("imei") String imei,
                                          @Header("Authorization") String authToken,
                                          @Body HashMap<String, List<Warehouse>> body);

    /**
     * The body is an open map, so the caller alone decides which keys are sent.
     */
    @POST ("items/transaction")
    Call<List<Warehouse>> getTransaction(@Header("X-Auth-Token") String userToken,
                                         @Header("imei") String imei,
                                         @Header("Authorization") String authToken,
                                         @Body HashMap<String, Object> body);

    @POST ("items/RFIDNotifications")
    Call<List<Warehouse>> getRfid (@Header("X-Auth-Token") String userToken,
                                  @Header("imei") String imei,
                                  @Header("Authorization") String authToken,
                                  @Body HashMap<String, Object> body);

    /**
     * Replies with a GenericResponse rather than a warehouse list, and its map body carries string
     * values only.
     */
    @POST("updateFirebaseToken")
    Call<GenericResponse> sendToken(@Header("X-Auth-Token") String userToken,
                                    @Header("imei") String imei,
                                    @Header("Authorization") String authToken,
                                    @Body HashMap<String, String> body);
}
