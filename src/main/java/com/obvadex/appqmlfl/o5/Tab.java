package com.obvadex.appqmlfl.o5;

import com.obvadex.appqmlfl.event.AdEvent;

public interface Tab {
    void onEvent(AdEvent adEvent);
}
