/*
 * Passes each backend request, with its user token, IMEI, auth token and body, straight to a
 * DataSource, and the result arrives through the given callback. getInstance gives one shared
 * repository per process.
 */
package com.garbevik.factor.data;

import com.garbevik.factor.data.model.EmailPasswordLogin;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

public class DataRepository {

    private DataSource dataSource;
    private static DataRepository dataRepository;

    /**
     * The public constructor also allows separate instances outside the shared one.
     */
    public DataRepository(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Synchronized, so simultaneous first calls create a single instance; every later call ignores
     * its argument and returns the first instance.
     */
    public static synchronized DataRepository getInstance(DataSource dataSource) {
        if (dataRepository == null) {
            dataRepository = new DataRepository(dataSource);
        }
        return dataRepository;
    }



    public void getResponsLogin(String imei, String authToken, EmailPasswordLogin loginData, DataSource.GetLoginCallback callback) {
        dataSource.getResponsLogin(imei, authToken, loginData, callback);
    }

    public void getWarehouse(String userToken, String imei, String authToken, DataSource.GetWarehouseCallback callback) {
        dataSource.getWarehouse(userToken, imei, authToken, callback);
    }

    /**
     * The warehouse map is the request body sent on to the source.
     */
    public void getItem(String userToken, String imei, String authToken, HashMap<String, List<Warehouse>> hash, DataSource.GetItemCallback callback) {
        dataSource.getItem(userToken, imei, authToken, hash, callback);
    }

    public void getTransaction(String userToken, String imei, String authToken, HashMap<String, Object> hash, DataSource.GetTransactionCallback callback) {
        dataSource.getTransaction(userToken, imei, authToken, hash, callback);
    }

    public void getRfidNotification(String userToken, String imei, String authToken, HashMap<String, Object> hash, DataSource.GetRfidNotifcationCallback callback) {
        dataSource.getRfidNotification(userToken, imei, authToken, hash, callback);
    }

    public void sendNotificationToken(String userToken, String imei, String authToken, HashMap<String, String> hash, DataSource.registerFirebaseToken callback) {
    // Uses the same token, IMEI and auth arguments as the other calls, with a map of string values
    // as the body.
    dataSource.sendNotificationToken(userToken, imei, authToken, hash,callback);
}

}
