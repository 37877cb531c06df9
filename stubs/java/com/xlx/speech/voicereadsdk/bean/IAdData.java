package com.xlx.speech.voicereadsdk.bean;

/**
 * Stand-in for the voice-read ad SDK's ad-data interface (the ad's name).
 */
public interface IAdData {
    String getAdName();
}
