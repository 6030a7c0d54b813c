/*
 * Defines the filter screen's presenter and view pair. The presenter fetches warehouses first and
 * then their items, and the view shows each result and moves on to the inventory screen.
 */
package com.garbevik.factor.ui.filter;

import com.garbevik.factor.base.BasePresenterListener;
import com.garbevik.factor.base.BaseViewListener;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

public interface FilterContract {

    interface FilterPresenter extends BasePresenterListener {

        /**
         * json maps "warehouses" to the warehouses whose items are wanted; the caller sends either
         * all of them or the current selection.
         */
        void getItems(String token, String imei, String encryptedAuthString, HashMap<String,List<Warehouse>> json);

        void getWarehouses(String token, String imei, String encryptedAuthString);

    }

    interface FilterView extends BaseViewListener {

        void moveToInventory();

        void showWarehouses(List<Warehouse> warehouses);

        void showItems(List<Warehouse> warehouses);

    }

}
