/*
 * Implements the DataSource contract over HTTP. Each method builds the Retrofit service from
 * ApiClient, issues one request and reports back through the callback it was given, so nothing is
 * returned directly. Requests run asynchronously via enqueue. A 2xx reply goes to onSuccess, a
 * non-2xx reply becomes a message for onFailure, and a transport failure yields the
 * connection_error string. The only state held is the Context of the single instance, used to look
 * up those strings. Login also passes the returned user token to User.
 */
package com.garbevik.factor.data.remote;

import android.content.Context;
import android.util.Log;

import com.garbevik.factor.R;
import com.garbevik.factor.data.DataSource;
import com.garbevik.factor.data.model.EmailPasswordLogin;
import com.garbevik.factor.data.model.GenericResponse;
import com.garbevik.factor.data.model.ResponsLogin;
import com.garbevik.factor.data.model.Warehouse;
import com.garbevik.factor.util.User;
import com.garbevik.factor.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteDataSource implements DataSource {

    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static RemoteDataSource remoteDataSource;
    private Context context;

    /**
     * Private, so instances come only from getInstance.
     */
    private RemoteDataSource(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two threads racing on the first call cannot create two instances. Only
     * the Context passed on that first call is stored, and later arguments are ignored.
     */
    public static synchronized RemoteDataSource getInstance(Context context) {
        if (remoteDataSource == null) {
            remoteDataSource = new RemoteDataSource(context);
        }
        return remoteDataSource;
    }

    @Override
    public void getResponsLogin(String imei, String authToken, EmailPasswordLogin emailPasswordLogin, GetLoginCallback getLoginCallback) {

        // A service is created on every call. The request is only queued here, and the method
        // returns before any reply arrives.
        ApiServices apiServices = ApiClient.getClient().create(ApiServices.class);
        Call<ResponsLogin> responsLoginCall = apiServices.login(imei,authToken,emailPasswordLogin);

        responsLoginCall.enqueue(new Callback<ResponsLogin>() {
            @Override
            public void onResponse(Call<ResponsLogin> call, Response<ResponsLogin> response) {
                // On a 2xx reply the token is passed to User before onSuccess fires, so code run
                // from onSuccess already sees the new token.
                if (response.isSuccessful()) {
                    User.setUserToken(response.body().getUserToken());
                    getLoginCallback.onSuccess();
                }else if (response.code() == 401){
                    getLoginCallback.onFailure(
                            context.getString(R.string.invalid_username_password));

                }else if (response.code() == 500) {
                    getLoginCallback.onFailure(
                            context.getString(R.string.connection_error));
                }else {
                    // Any other non-2xx status, such as 403 or 404, passes the raw error body
                    // through Util.apiErrMsg to build the message.
                    try {
                        getLoginCallback.onFailure(Util.apiErrMsg(response.errorBody().string()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reached when there is no usable HTTP response at all, such as a timeout, no
            // connection or an unparsable reply, so the message is always the generic connection
            // error.
            @Override
            public void onFailure(Call<ResponsLogin> call, Throwable t) {
                getLoginCallback.onFailure(
                        context.getString(R.string.connection_error));
            }
        });
    }

    /**
     * Fetches the warehouse list for the given tokens and hands it to the callback unchanged.
     */
    @Override
    public void getWarehouse(String userToken, String imei, String authToken, GetWarehouseCallback getWarehouseCallback) {
        ApiServices apiServices = ApiClient.getClient().create(ApiServices.class);
        Call<List<Warehouse>> warehouseCall = apiServices.getWarehouses(userToken, imei, authToken);

        warehouseCall.enqueue(new Callback<List<Warehouse>>() {
            @Override
            public void onResponse(Call<List<Warehouse>> call, Response<List<Warehouse>> response) {
                if (response.isSuccessful()){
                    List<Warehouse> warehouseList = response.body();
                    // Only the count is logged. An empty list still counts as success and reaches
                    // onSuccess.
                    Log.d("response", warehouseList.size()+"");
                    getWarehouseCallback.onSuccess(warehouseList);
                }else {
                    // Non-2xx replies forward the server's error text verbatim, unlike login,
                    // which maps some statuses to local strings.
                    try{
                        // the error body can only be read once
                        String errorMessage = response.errorBody().string();
                        Log.e("error Warehouse message", errorMessage);
                        getWarehouseCallback.onFailure(errorMessage);
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Warehouse>> call, Throwable t) {
                getWarehouseCallback.onFailure(context.getString(R.string.connection_error));
            }
        });
    }

    /**
     * Posts the caller's map of warehouse lists and delivers the reply list to the callback. Error
     * handling mirrors getWarehouse.
     */
    @Override
    public void getItem(String userToken, String imei, String authToken, HashMap<String, List<Warehouse>> body, GetItemCallback getItemCallback) {
        ApiServices apiServices = ApiClient.getClient().create(ApiServices.class);
        Call<List<Warehouse>> responsItem = apiServices.getItems(userToken, imei, authToken, body);

        responsItem.enqueue(new Callback<List<Warehouse>>() {
            @Override
            public void onResponse(Call<List<Warehouse>> call, Response<List<Warehouse>> response) {
                if (response.isSuccessful()){
                    List<Warehouse> responseItem = response.body();
                    getItemCallback.onSuccess(responseItem);
                }else {
                    try{
                        String errorMessage = response.errorBody().string();
                        Log.e("error Item message", errorMessage);
                        getItemCallback.onFailure(errorMessage);
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Warehouse>> call, Throwable t) {
                getItemCallback.onFailure(context.getString(R.string.connection_error));
            }
        });
    }

    /**
     * Follows the same request-and-callback pattern as getItem, but the body map may hold values
     * of any type.
     */
    @Override
    public void getTransaction(String userToken, String imei, String authToken, HashMap<String, Object> body, GetTransactionCallback getTransactionCallback) {
        ApiServices apiServices = ApiClient.getClient().create(ApiServices.class);
        Call <List<Warehouse>> responsTransact = apiServices.getTransaction(userToken,imei,authToken,body);

        responsTransact.enqueue(new Callback<List<Warehouse>>() {
            @Override
            public void onResponse(Call<List<Warehouse>> call, Response<List<Warehouse>> response) {
                if (response.isSuccessful()) {
                    List<Warehouse> responseTransact = response.body();
                    getTransactionCallback.onSuccess(responseTransact);
                }else {
                    try{
                        String errorMessage = response.errorBody().string();
                        Log.e("error transact message", errorMessage);
                        getTransactionCallback.onFailure(errorMessage);
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Warehouse>> call, Throwable t) {
                getTransactionCallback.onFailure(context.getString(R.string.connection_error));
            }
        });
    }

    /**
     * Posts the caller's map to the RFID-notification endpoint. The reply is parsed into a
     * Warehouse list and passed on unchanged.
     */
    @Override
    public void getRfidNotification(String userToken, String imei, String authToken, HashMap<String, Object> body, GetRfidNotifcationCallback getRfidNotifcationCallback) {
        ApiServices apiServices = ApiClient.getClient().create(ApiServices.class);
        Call <List<Warehouse>> responsRfid = apiServices.getRfid(userToken, imei, authToken, body);

        responsRfid.enqueue(new Callback<List<Warehouse>>() {
            @Override
            public void onResponse(Call<List<Warehouse>> call, Response<List<Warehouse>> response) {
                if (response.isSuccessful()){
                    List<Warehouse> responseRfid = response.body();
                    getRfidNotifcationCallback.onSuccess(responseRfid);
                }else {
                    try {
                        String errorMessage = response.errorBody().string();
                        Log.e("error rfid message", errorMessage);
                        getRfidNotifcationCallback.onFailure(errorMessage);
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Warehouse>> call, Throwable t) {
                getRfidNotifcationCallback.onFailure(context.getString(R.string.connection_error));
            }
        });
    }

    /**
     * Registers a push token with the server. Success carries no data, so the callback only
     * receives onSuccess.
     */
    @Override
    public void sendNotificationToken(String userToken, String imei, String authToken, HashMap<String, String> body,
                                           registerFirebaseToken registerFirebaseToken) {

        ApiServices apiServices = ApiClient.getClient().create(ApiServices.class);
        Call<GenericResponse> replyCall = apiServices.sendToken(userToken, imei, authToken, body);
        replyCall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                if (response.isSuccessful()) {
                    registerFirebaseToken.onSuccess();
                    Log.e("send Token Successfully", "<<<<<<<<<");
                } else {
                    try {
                        registerFirebaseToken.onFailure(response.errorBody().string());
                        Log.e("send Token Error", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Transport failures map to the connection_error string whatever the cause.
            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {

                registerFirebaseToken.onFailure(context.getString(R.string.connection_error));
            }
        });
    }

}
