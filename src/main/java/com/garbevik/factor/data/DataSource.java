package com.garbevik.factor.data;

import com.garbevik.factor.data.model.EmailPasswordLogin;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

/**
 * Remote operations. Results arrive through the callbacks rather than as return values.
 */
public interface DataSource {


    /**
     * Login success carries no data. Only failure passes a message.
     */
    void getResponsLogin(String appSecretKey, String companyId, EmailPasswordLogin loginData, GetLoginCallback callback);

    void getWarehouse(String token, String companyId, String userId, GetWarehouseCallback callback);

    void getItem(String token, String userId, String companyId, HashMap<String, List<Warehouse>> warehouseData, GetItemCallback callback);

    void getTransaction(String googleToken, String tokenn, String emailid, HashMap<String, Object> warehouseIds, GetTransactionCallback callback);

    void getRfidNotification(String googleToken, String tokenn, String emailid, HashMap<String, Object> warehouseIds, GetRfidNotifcationCallback callback);

    /**
     * This map holds String values, unlike the Object maps taken by getTransaction and
     * getRfidNotification.
     */
    void sendNotificationTokenToken(String token, String tokenn, String emailid,HashMap<String, String> hash, registerFirebaseToken callback);

    /**
     * Each callback reports either success or a failure message.
     */
    interface GetLoginCallback {
        void onSuccess();

        void onFailure(String error);
    }

    interface GetWarehouseCallback {
        void onSuccess(List<Warehouse> warehouseList);

        void onFailure(String error);
    }
    /**
     * Items, transactions and RFID notifications are all delivered as Warehouse lists.
     */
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
    interface registerFirebaseToken {
        void onSuccess();

        void onFailure(String error);
    }
}
