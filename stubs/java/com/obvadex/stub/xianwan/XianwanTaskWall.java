/*
 * Stand-in for the Xianwan (闲玩) task-wall SDK (not available): init() keeps the app's keys,
 * open() starts the wall page, a plain page showing the title and the app id it was opened for.
 */
package com.obvadex.stub.xianwan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class XianwanTaskWall {
    private static Context appContext;
    private static String appId;

    public static void init(Context context, String id, String secret) {
        appContext = context.getApplicationContext();
        appId = id;
    }

    public static void open(String title, String id) {
        if (appContext == null || id == null || !id.equals(appId)) {
            return;
        }
        Intent intent = new Intent(appContext, WallActivity.class)
                .putExtra("title", title)
                .putExtra("appId", id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /** The wall page. */
    public static class WallActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText(getIntent().getStringExtra("title") + "\n" + getIntent().getStringExtra("appId"));
            setContentView(text);
        }
    }
}
