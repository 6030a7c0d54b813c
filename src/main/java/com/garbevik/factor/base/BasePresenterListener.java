package com.garbevik.factor.base;

/**
 * BasePresenterListener a marker interface.
 */
public interface BasePresenterListener {
}
