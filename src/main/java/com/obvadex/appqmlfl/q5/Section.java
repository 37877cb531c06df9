package com.obvadex.appqmlfl.q5;

import com.obvadex.appqmlfl.event.AdEvent;

public interface Section {
    void onEvent(AdEvent adEvent);
}
