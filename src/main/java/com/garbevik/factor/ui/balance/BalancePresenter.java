/*
 * Loads item balances for the requested warehouses from the repository and moves the view through
 * its progress, list, no-data and error states. Progress is shown before the request, and every
 * callback branch hides it.
 */
package com.garbevik.factor.ui.balance;

import com.garbevik.factor.data.DataRepository;
import com.garbevik.factor.data.DataSource;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

public class BalancePresenter implements BalanceContract.BalancePresenter {

    private DataRepository dataRepository;
    private BalanceContract.BalanceView view;

    public BalancePresenter(BalanceContract.BalanceView view, DataRepository dataRepository) {
        this.view = view;
        this.dataRepository = dataRepository;
    }

     @Override
    public void getItems(String userToken, String imei, String auth, HashMap<String, List<Warehouse>> warehouses) {
        // With no view there is nothing to update, so no request is made.
        if (view == null)
            return;

        view.showProgress();
        dataRepository.getItem(userToken, imei, auth,warehouses, new DataSource.GetItemCallback() {
            @Override
            public void onSuccess(List<Warehouse> items) {
                // Null or empty results count as no data; otherwise the items are shown before the
                // no-data text is hidden.
                if (items == null || items.isEmpty()) {
                    view.showNoData();
                    view.hideProgress();
                } else {
                    view.showItems(items);
                    view.hideNoData();
                    view.hideProgress();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.hideProgress();
                view.showNoData();
                view.showSnackbar(errorMsg);
            }
        });
    }

}
