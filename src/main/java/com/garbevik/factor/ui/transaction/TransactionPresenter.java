/*
 * Fetches transactions grouped by warehouse through the data repository and drives the view's
 * states. It shows progress before the request. On success it either hands over the warehouses and
 * hides the no-data text, or shows the no-data text when the list is null or empty. On failure it
 * shows no data and a snackbar with the error message. Every path ends with progress hidden.
 */
package com.garbevik.factor.ui.transaction;

import com.garbevik.factor.data.DataRepository;
import com.garbevik.factor.data.DataSource;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

public class TransactionPresenter implements TransactionContract.TransactionPresenter {
    private DataRepository dataRepository;
    private TransactionContract.TransactionView view;

    public TransactionPresenter(TransactionContract.TransactionView view, DataRepository dataRepository) {
        this.view = view;
        this.dataRepository = dataRepository;
    }

    @Override
    public void getTransactionItems(String userToken, String imei, String authToken, HashMap<String,Object> transaction) {
        // With no view attached, no request is made and no progress is shown.
        if (view == null) return;
        view.showProgress();

        dataRepository.getTransaction(userToken, imei, authToken,transaction,new DataSource.GetTransactionCallback() {

            @Override
            public void onSuccess(List<Warehouse> transactionItems) {
                // A null result is handled the same way as an empty one, by showing the no-data
                // state.
                if (transactionItems != null && !transactionItems.isEmpty()) {
                    view.showTransactionItems(transactionItems);
                    view.hideNoData();
                    view.hideProgress();
                } else {
                    view.showNoData();
                    view.hideProgress();

                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // Progress is hidden before the snackbar so the error does not show up while the
                // spinner is still visible.
                view.hideProgress();
                view.showNoData();
                view.showSnackbar(errorMessage);
            }
        });
    }
}
