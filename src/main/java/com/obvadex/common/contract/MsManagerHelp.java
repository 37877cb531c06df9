/*
 * One shared instance holds a live flag, false until set, that callers observe through
 * getIsInitMLD.
 */
package com.obvadex.common.contract;

import androidx.lifecycle.MutableLiveData;

/** Whether the app config asks for the Ms SDK to start. */
public class MsManagerHelp {
    private static final MsManagerHelp INSTANCE = new MsManagerHelp();
    private final MutableLiveData<Boolean> isInitMLD = new MutableLiveData<>(false);

    public static MsManagerHelp getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<Boolean> getIsInitMLD() {
        return isInitMLD;
    }

    public void setIsInitMLD(boolean isInit) {
        // Posted, so any thread may call this; observers may see only the last of several quick
        // posts.
        isInitMLD.postValue(isInit);
    }
}
