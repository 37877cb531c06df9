/*
 * Collects the statistics event ids as string constants, each value being its constant's name in
 * lower case. They are compile-time constants, so Java copies the values into every class that
 * uses them.
 */
package com.obvadex.appqmlfl.stats;

/** Statistics event ids. */
public class EventIds {
    /**
     * The string is the id that gets logged, so changing a value changes every log line that
     * carries it, while renaming only the constant changes nothing at run time.
     */
    public static final String BIND_WECHAT_REWARD = "bind_wechat_reward";
    public static final String BIND_WECHAT_SCORE = "bind_wechat_score";
    public static final String CUSTOMER_SERVICE_CLICK = "customer_service_click";
    public static final String EXCHANGE_ACTIVE = "exchange_active";
    public static final String EXCHANGE_ACTIVE_OTHER = "exchange_active_other";
    public static final String EXCHANGE_RECORD_CLICK = "exchange_record_click";
    public static final String EXCHANGE_SKIN_CONFIRM = "exchange_skin_confirm";
    public static final String GOLD_DETAIL_CLICK = "gold_detail_click";
    public static final String INVITE_CODE_REWARD = "invite_code_reward";
    public static final String INVITE_FRIENDS = "invite_friends";
    public static final String INVITE_FRIENDS_CLICK = "invite_friends_click";
    public static final String INVITE_FRIENDS_REWARD = "invite_friends_reward";
    public static final String RAISE_DIAMOND = "raise_diamond";
    /**
     * The digit suffix is part of the id itself; these four ids differ only in that number.
     */
    public static final String REWARD_CLAIM_ACTION_0 = "reward_claim_action_0";
    public static final String REWARD_CLAIM_ACTION_1 = "reward_claim_action_1";
    public static final String REWARD_CLAIM_ACTION_3 = "reward_claim_action_3";
    public static final String REWARD_CLAIM_ACTION_7 = "reward_claim_action_7";
    public static final String SHOW_NEWS = "show_news";
    public static final String SHOW_VIDEO = "show_video";
    public static final String SIGN_IN_CLICK = "sign_in_click";
    public static final String VIDEO_TASK_REWARD = "video_task_reward";
}
