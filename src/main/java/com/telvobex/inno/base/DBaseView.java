package com.telvobex.inno.base;

/**
 * A view of the view/presenter pairs; the presenter hands itself over through setPresenter.
 */
public interface DBaseView<T> {
    void setPresenter(T presenter);
}
