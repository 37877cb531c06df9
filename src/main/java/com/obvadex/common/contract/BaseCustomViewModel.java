package com.obvadex.common.contract;

import androidx.databinding.BaseObservable;

/**
 * Base of the bindable beans: an observable the bindings listen to.
 */
public class BaseCustomViewModel extends BaseObservable {
}
