/*
 * Builds the query from app name, version and channel taken from AppInfo, plus the user id when
 * asked. Uri.Builder percent-encodes each value, and getQueryString and getCommonParams are only
 * shorthands for buildQuery.
 */
package com.obvadex.appqmlfl.util;

import android.net.Uri;

/**
 * The common query string ("?...") appended to the rule-config URLs.
 */
public class UrlConfig {

    public static String buildQuery(boolean withUser) {
        Uri.Builder b = new Uri.Builder()
                .appendQueryParameter("app_name", AppInfo.getAppName())
                .appendQueryParameter("app_version", AppInfo.getVersionName())
                .appendQueryParameter("channel", AppInfo.getChannel());
        if (withUser) {
            b.appendQueryParameter("user_id", CommonUtils.getUserId());
        }
        // Parameters keep the order they were appended in: app_name, app_version, channel, then
        // user_id.
        return "?" + b.build().getEncodedQuery();
    }

    public static String getQueryString(boolean withUser) {
        return buildQuery(withUser);
    }

    public static String getCommonParams() {
        return buildQuery(false);
    }
}
