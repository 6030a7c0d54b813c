/*
 * Contract for the RFID notification screen. The presenter fetches items using the user, device
 * and auth tokens plus a params map. The view shows the warehouses that come back, or a no-data
 * state.
 */
package com.garbevik.factor.ui.rfid;

import com.garbevik.factor.base.BasePresenterListener;
import com.garbevik.factor.base.BaseViewListener;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

public interface RfidContract {

    interface RfidPresenter extends BasePresenterListener {
        void getRfidItems(String userToken , String imei , String authToken , HashMap<String, Object> params);
    }


    interface RfidView extends BaseViewListener {
        void showRfidItems(List<Warehouse> warehouse);
        void showNoData();
        void hideNoData();
    }
}
