/*
 * Passes the filter screen's requests to DataRepository and hands each callback result back to the
 * view. getWarehouses shows the progress indicator and does not hide it on success, because the
 * view follows up with getItems. getItems hides the indicator whatever the outcome, and both
 * failure paths show the server message in a snackbar.
 */
package com.garbevik.factor.ui.filter;

import com.garbevik.factor.data.DataRepository;
import com.garbevik.factor.data.DataSource;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

public class FilterPresenter implements FilterContract.FilterPresenter {

    private FilterContract.FilterView view;
    private DataRepository dataRepository;

    public FilterPresenter(FilterContract.FilterView view, DataRepository dataRepository) {
        this.view = view;
        this.dataRepository = dataRepository;
    }


    @Override
    public void getWarehouses(String token, String imei, String encryptedAuthString) {
        // Without a view, no request is made and nothing is shown.
        if (view == null) {
            return;
        }

        view.showProgress();
        dataRepository.getWarehouse(token, imei, encryptedAuthString, new DataSource.GetWarehouseCallback() {
            @Override
            public void onSuccess(List<Warehouse> warehouseList) {
                // Progress stays visible here; showWarehouses either starts getItems or hides the
                // indicator itself.
                view.showWarehouses(warehouseList);
            }

            @Override
            public void onFailure(String failureMessage) {
                view.hideProgress();
                view.showSnackbar(failureMessage);
            }
        });

    }




    @Override
    public void getItems(String token, String imei, String encryptedAuthString,
                         HashMap<String,List<Warehouse>> json) {
        if (view == null) {
            return;
        }

        dataRepository.getItem(token, imei, encryptedAuthString, json, new DataSource.GetItemCallback() {
            @Override
            public void onSuccess(List<Warehouse> itemList) {
                // The items are shown before the indicator is hidden.
                view.showItems(itemList);
                view.hideProgress();
            }

            @Override
            public void onFailure(String failureMessage) {
                view.hideProgress();
                view.showSnackbar(failureMessage);
            }
        });
    }

}
