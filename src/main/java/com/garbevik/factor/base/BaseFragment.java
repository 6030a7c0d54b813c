/*
 * Base for fragments whose presenter is built in onCreate through setupPresenter and that share
 * the view callbacks. One progress dialog is built on first use and reused. Messages appear as
 * long snackbars on the layout view. showSnackbar does nothing until layout is assigned.
 */
package com.garbevik.factor.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garbevik.factor.R;

/**
 * BaseFragment each fragment has to extend.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseViewListener {

    protected T presenter;
    private ProgressDialog progressDialog;
    public View layout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter stays null until onCreate, so calls made before this see null.
        presenter = setupPresenter();
    }

    protected abstract T setupPresenter();

    /*
    * implementing BaseViewListener interface
    * */

    @Override
    public void showProgress() {

        // The dialog is built once and reused on later calls; if no activity is attached yet,
        // nothing is shown.
        if (progressDialog == null) {
            if (getActivity() == null) {
                return;
            }
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait");
            progressDialog.setCanceledOnTouchOutside(false);
            // Cancelling the dialog, for example with the back key, finishes the whole host
            // activity, not just the dialog.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Skips the dismiss when the activity is gone or already closing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showSnackbar(String message) {
        if (layout != null && isAdded()) {
            Snackbar snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_LONG);
            // Finds the snackbar's own text view by the design library's ID and sets its text to
            // white.
            TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
            snackbarText.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }
}
