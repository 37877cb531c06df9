/*
 * Each call hands out a new MutableLiveData that starts with no value.
 */
package com.obvadex.appqmlfl.sign;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.appqmlfl.base.BaseModel;

public class ActiveRepository extends BaseModel {
    public MutableLiveData<Integer> getActiveCount() {
        return new MutableLiveData<>();
    }
}
