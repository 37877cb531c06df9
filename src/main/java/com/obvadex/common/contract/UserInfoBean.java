/*
 * Plain holder of a user's id, name, creation time, invite flag and guess energy; after
 * construction only the invite flag has a setter.
 */
package com.obvadex.common.contract;

/**
 * The signed-in user, as the sign-in service hands it over.
 */
public class UserInfoBean {
    private String id;
    private String user_name;
    private String created_ts;
    private boolean is_invited;
    /**
     * Public with no accessor, unlike the other fields, and starts at 0.
     */
    public int guessEnergy;

    /**
     * Leaves the strings null, the invite flag false and the energy 0.
     */
    public UserInfoBean() {
    }

    /**
     * The invite flag stays false and guessEnergy 0 until set separately.
     */
    public UserInfoBean(String id, String userName, String createdTs) {
        this.id = id;
        this.user_name = userName;
        this.created_ts = createdTs;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return user_name;
    }

    public String getCreated_ts() {
        return created_ts;
    }

    public boolean isInvited() {
        return is_invited;
    }

    public void setInvited(boolean invited) {
        is_invited = invited;
    }
}
