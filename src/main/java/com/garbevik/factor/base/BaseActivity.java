/*
 * Base for the app's activities. onCreate asks the subclass for its presenter through
 * setupPresenter and keeps it in presenter. The progress and message callbacks of BaseViewListener
 * are implemented here. showProgress builds one progress dialog lazily and reuses it, hideProgress
 * dismisses it, and showSnackbar posts on whatever view a subclass put in layout.
 */
package com.garbevik.factor.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.garbevik.factor.R;

/**
 * BaseActivity each activity has to extend: the activities' counterpart of BaseFragment.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseViewListener {

    protected T presenter;
    private ProgressDialog progressDialog;
    /**
     * Subclasses must assign their root view here. Otherwise showSnackbar does nothing.
     */
    public View layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so a subclass's own onCreate can use presenter once it
        // has called super, but not before.
        presenter = setupPresenter();
    }

    protected abstract T setupPresenter();

    @Override
    public void showProgress() {
        // The dialog is built once per activity and shown again on later calls, so repeated calls
        // don't create new dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait");
            progressDialog.setCanceledOnTouchOutside(false);
            // Back cancels the dialog and closes the activity.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // A finishing activity, such as one closed by the dialog's cancel listener, is left alone
        // and its dialog is not dismissed here.
        if (isFinishing()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showSnackbar(String message) {
        if (layout != null) {
            Snackbar snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_LONG);
            // The design library's snackbar_text view is looked up inside the snackbar so that its
            // text can be forced to white.
            TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
            snackbarText.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }
}
