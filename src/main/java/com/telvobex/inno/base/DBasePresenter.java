package com.telvobex.inno.base;

/**
 * A presenter of the view/presenter pairs.
 */
public interface DBasePresenter {
    void start();
}
