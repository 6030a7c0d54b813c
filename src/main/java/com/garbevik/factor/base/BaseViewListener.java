package com.garbevik.factor.base;

/**
 * BaseViewListener the view listener each view has to implement.
 */
public interface BaseViewListener {

    /**
     * BaseFragment implements these. Repeated showProgress calls reuse one dialog.
     */
    void showProgress();

    void hideProgress();

    /*
    * used for displaying the messages
    * */
    void showSnackbar(String message);

}
