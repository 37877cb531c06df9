/*
 * createModel runs from the base constructor, before subclass field initialisers, so it must not
 * rely on subclass fields.
 */
package com.obvadex.base.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * A ViewModel that creates its model (repository) once, when it is constructed.
 */
public abstract class BaseLiveDataViewModel<M> extends ViewModel {
    protected M mModel;

    public BaseLiveDataViewModel() {
        mModel = createModel();
    }

    public abstract M createModel();
}
