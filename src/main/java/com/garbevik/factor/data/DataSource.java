/*
 * Defines the asynchronous backend calls: login, warehouse list, items, transactions, RFID
 * notifications, and registration of a push-notification token. Each method returns nothing and
 * reports its result only through its callback, either onSuccess or onFailure with an error
 * message.
 */
package com.garbevik.factor.data;

import com.garbevik.factor.data.model.EmailPasswordLogin;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

public interface DataSource {


    /**
     * Login needs no user token; the other calls take one.
     */
    void getResponsLogin(String imei, String authToken, EmailPasswordLogin loginData, GetLoginCallback callback);

    void getWarehouse(String userToken, String imei, String authToken, GetWarehouseCallback callback);

    /**
     * The callbacks for items, transactions and RFID notifications all deliver a List<Warehouse>,
     * the same type as the warehouse call.
     */
    void getItem(String userToken, String imei, String authToken, HashMap<String, List<Warehouse>> warehouseData, GetItemCallback callback);

    void getTransaction(String userToken, String imei, String authToken, HashMap<String, Object> body, GetTransactionCallback callback);

    void getRfidNotification(String userToken, String imei, String authToken, HashMap<String, Object> body, GetRfidNotifcationCallback callback);

    void sendNotificationToken(String userToken, String imei, String authToken,HashMap<String, String> hash, registerFirebaseToken callback);

    interface GetLoginCallback {
        /**
         * A successful login carries no data to the callback.
         */
        void onSuccess();

        void onFailure(String error);
    }

    interface GetWarehouseCallback {
        void onSuccess(List<Warehouse> warehouseList);

        void onFailure(String error);
    }
    interface GetItemCallback {
        void onSuccess(List<Warehouse> itemList);

        void onFailure(String error);
    }
    interface GetTransactionCallback {
        void onSuccess(List<Warehouse> transaction);

        void onFailure(String error);
    }
    interface GetRfidNotifcationCallback {
        void onSuccess(List<Warehouse> rfidNotification);

        void onFailure(String error);
    }
    /**
     * Callback for sendNotificationToken; success carries no data.
     */
    interface registerFirebaseToken {
        void onSuccess();

        void onFailure(String error);
    }
}
