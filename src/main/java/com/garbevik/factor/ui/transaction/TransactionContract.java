/*
 * Pairs the presenter that fetches transactions with the view that shows them grouped by
 * warehouse, or shows a no-data state when there is nothing to show.
 */
package com.garbevik.factor.ui.transaction;

import com.garbevik.factor.base.BasePresenterListener;
import com.garbevik.factor.base.BaseViewListener;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

public interface TransactionContract {
    interface TransactionPresenter extends BasePresenterListener{
        /**
         * The map carries the request filters, which the fragment fills with warehouses, items and
         * a startDate key.
         */
        void getTransactionItems(String userToken,String imei,String authToken,HashMap<String,Object> transaction);
    }
    interface TransactionView extends BaseViewListener{
        void showTransactionItems(List<Warehouse> transactionItems);
        void showNoData();
        void hideNoData();
    }
}
