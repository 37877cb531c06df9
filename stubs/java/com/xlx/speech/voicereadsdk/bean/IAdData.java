// Stand-in for the voice-read ad SDK's ad-data interface (the ad's name).
package com.xlx.speech.voicereadsdk.bean;

public interface IAdData {
    String getAdName();
}
