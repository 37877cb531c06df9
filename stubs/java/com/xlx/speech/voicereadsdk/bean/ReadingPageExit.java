// Stand-in for the voice-read ad SDK's reading-page exit texts shown by the exit-retain dialog.
package com.xlx.speech.voicereadsdk.bean;

public class ReadingPageExit {
    public String title;
    public String defaultReward;
    public String tip;
    public String content;
    public String button;
    public String cancelButton;
}
