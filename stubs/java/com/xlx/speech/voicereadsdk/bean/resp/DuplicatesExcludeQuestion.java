// Stand-in for the voice-read ad SDK's anti-duplicate question bean: the answers to offer and
// whether the question shows its tips.
package com.xlx.speech.voicereadsdk.bean.resp;

import java.util.List;

public class DuplicatesExcludeQuestion {

    public List<DuplicatesExcludeQuestionAnswers> answers;

    public boolean tips;

    public List<DuplicatesExcludeQuestionAnswers> getAnswers() {
        return answers;
    }

    public boolean isTips() {
        return tips;
    }
}
