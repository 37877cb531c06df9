package com.obvadex.appqmlfl.schedule;

import com.xlx.speech.voicereadsdk.senduobus.Schedule;

public final class MainLooperSchedules {

    /**
     * Shared instance. The field is public and not final, so any code can replace it.
     */
    public static Schedule mainLooperScheduler = new MainLooperExecutorScheduler();
}
