package com.tencent.ysdk.shell.module.stat;

/**
 * Stand-in for the Tencent YSDK shell's stat constants (the event type).
 */
public class StatConstants {

    public enum EventType {
        Default
    }
}
