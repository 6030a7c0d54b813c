/*
 * Pairs the balance screen's presenter and view: the fragment asks the presenter for items, and
 * the presenter answers through showItems or the no-data calls.
 */
package com.garbevik.factor.ui.balance;

import com.garbevik.factor.base.BasePresenterListener;
import com.garbevik.factor.base.BaseViewListener;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

public interface BalanceContract {

    interface BalancePresenter extends BasePresenterListener {
        void getItems(String userToken,String imei,String auth,HashMap<String,List<Warehouse>> warehouses);
    }

    interface BalanceView extends BaseViewListener {
        void showItems(List<Warehouse>warehouses);
        void showNoData();
        void hideNoData();
    }
}
