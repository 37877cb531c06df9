// Stand-in for the Tencent YSDK shell's stat constants (the event type).
package com.tencent.ysdk.shell.module.stat;

public class StatConstants {

    public enum EventType {
        Default
    }
}
