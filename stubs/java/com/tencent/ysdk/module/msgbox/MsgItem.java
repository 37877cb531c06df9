// Stand-in for the Tencent YSDK message-box item: a message type and the action holding its text.
package com.tencent.ysdk.module.msgbox;

public class MsgItem {

    public static class MsgAction {
        private final String text;

        public MsgAction(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    private final int messageType;
    private final MsgAction msgAction;

    public MsgItem(int messageType, String text) {
        this.messageType = messageType;
        this.msgAction = new MsgAction(text);
    }

    public MsgAction getMsgAction() {
        return msgAction;
    }

    public int getMessageType() {
        return messageType;
    }
}
