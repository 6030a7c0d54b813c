/*
 * Fetches RFID notifications through DataRepository and updates the view's progress, list, empty
 * state and snackbar from the result. If no view is set, the request is skipped. Otherwise
 * progress is shown before the call and hidden on every outcome.
 */
package com.garbevik.factor.ui.rfid;

import com.garbevik.factor.data.DataRepository;
import com.garbevik.factor.data.DataSource;
import com.garbevik.factor.data.model.Warehouse;

import java.util.HashMap;
import java.util.List;

public class RfidPresenter implements RfidContract.RfidPresenter {

    private RfidContract.RfidView view;
    private DataRepository dataRepository;

    public RfidPresenter(RfidContract.RfidView view, DataRepository dataRepository) {
        this.view = view;
        this.dataRepository = dataRepository;
    }


    @Override
    public void getRfidItems(String userToken, String imei, String authToken, HashMap<String, Object> params) {
        // With no view to report to, nothing is requested and progress is never shown.
        if (view == null)
            return;

        view.showProgress();
        dataRepository.getRfidNotification(userToken, imei, authToken, params, new DataSource.GetRfidNotifcationCallback() {
            @Override
            public void onSuccess(List<Warehouse> rfidItems) {
                // A null or empty list counts as no data. The list is not replaced, so an earlier
                // list stays behind the no-data text.
                if (rfidItems != null && !rfidItems.isEmpty()) {
                    view.showRfidItems(rfidItems);
                    view.hideNoData();
                    view.hideProgress();
                } else {
                    view.showNoData();
                    view.hideProgress();
                }
            }

            @Override
            public void onFailure(String message) {
                // A failure shows the no-data text as well, and surfaces the repository's message
                // in a snackbar.
                view.hideProgress();
                view.showNoData();
                view.showSnackbar(message);
            }
        });
    }
}
