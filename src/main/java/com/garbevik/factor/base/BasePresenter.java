package com.garbevik.factor.base;

/**
 * BasePresenter each presenter has to extend.
 */
public abstract class BasePresenter<E extends BaseViewListener> implements BasePresenterListener {
    /**
     * The view this presenter reports to, fixed by the constructor.
     */
    protected E listener;

    public BasePresenter(E listener) {
        this.listener = listener;
    }
}
