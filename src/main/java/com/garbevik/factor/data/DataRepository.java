package com.garbevik.factor.data;

import com.garbevik.factor.data.model.EmailPasswordLogin;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

/**
 * A thin layer that forwards every call unchanged to the DataSource.
 */
public class DataRepository {

    private DataSource dataSource;
    /**
     * The one shared instance, created on the first getInstance call.
     */
    private static DataRepository dataRepository;

    public DataRepository(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Only the first caller's dataSource is kept, and later arguments are ignored. The method is
     * synchronized so concurrent first calls still create one instance. The public constructor
     * still allows separate instances.
     */
    public static synchronized DataRepository getInstance(DataSource dataSource) {
        if (dataRepository == null) {
            dataRepository = new DataRepository(dataSource);
        }
        return dataRepository;
    }



    public void getResponsLogin(String appSecretKey, String companyId, EmailPasswordLogin loginData, DataSource.GetLoginCallback callback) {
        dataSource.getResponsLogin(appSecretKey, companyId, loginData, callback);
    }

    public void getWarehouse(String token, String companyId, String userId, DataSource.GetWarehouseCallback callback) {
        dataSource.getWarehouse(token, companyId, userId, callback);
    }

    /**
     * Arguments are forwarded by position. DataSource declares its own parameter names, so match
     * them by position, not by name.
     */
    public void getItem(String token, String companyId, String userId, HashMap<String, List<Warehouse>> hash, DataSource.GetItemCallback callback) {
        dataSource.getItem(token, companyId, userId, hash, callback);
    }

    public void getTransaction(String token, String companyId, String userId, HashMap<String, Object> hash, DataSource.GetTransactionCallback callback) {
        dataSource.getTransaction(token, companyId, userId, hash, callback);
    }

    public void getRfidNotification(String token, String companyId, String userId, HashMap<String, Object> hash, DataSource.GetRfidNotifcationCallback callback) {
        dataSource.getRfidNotification(token, companyId, userId, hash, callback);
    }

    public void sendNotificationTokenToken(String token, String companyId, String userId, HashMap<String, String> hash, DataSource.registerFirebaseToken callback) {
    dataSource.sendNotificationTokenToken(token, companyId, userId, hash,callback);
}

}
