// Stand-in for the voice-read ad SDK's experience-ad page info; only the completion dialog's config
// is used.
package com.xlx.speech.voicereadsdk.bean.resp;

public class ExperienceAdvertPageInfo {

    public static class CompleteDialogConfigDTO {
        public String extendedRewardTitle;
        public String extendedRewardTip;
        public String uninstallTip;
        public String button;

        public String getExtendedRewardTitle() {
            return extendedRewardTitle;
        }

        /** HTML text. */
        public String getExtendedRewardTip() {
            return extendedRewardTip;
        }

        public String getUninstallTip() {
            return uninstallTip;
        }

        public String getButton() {
            return button;
        }
    }
}
