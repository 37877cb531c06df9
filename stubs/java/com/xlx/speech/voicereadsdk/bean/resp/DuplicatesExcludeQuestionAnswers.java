// Stand-in for the voice-read ad SDK's answer bean of an anti-duplicate question: the text shown in
// the answer list.
package com.xlx.speech.voicereadsdk.bean.resp;

public class DuplicatesExcludeQuestionAnswers {

    public String content;

    public DuplicatesExcludeQuestionAnswers(String content) {
        this.content = content;
    }
}
