/*
 * Shows cache size, version name and the reminder switch, filling them from the results
 * SignManager reports back to this activity as its IModelListener. onCreate registers the listener
 * before calling init, refresh and syncSign, so any result those calls report finds the listener
 * in place. onDestroy cancels the manager's work before the activity goes.
 */
package com.obvadex.mine.ui;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.appqmlfl.loader.BaseLoader;
import com.obvadex.appqmlfl.sign.SignManager;
import com.obvadex.appqmlfl.toast.ToastUtils;
import com.obvadex.base.model.IModelListener;
import com.obvadex.mine.R;
import com.obvadex.mine.bean.CacheBean;
import com.obvadex.mine.bean.SignBean;

/**
 * The settings page: cache size and version, the sign-in reminder switch and the update check,
 * all through SignManager.
 */
public class SettingActivity extends FragmentActivity implements IModelListener {
    public final SignManager signManager = new SignManager();
    private TextView cacheSize;
    private TextView version;
    private Switch remind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_setting);
        cacheSize = findViewById(R.id.tv_cache_size);
        version = findViewById(R.id.tv_version);
        remind = findViewById(R.id.switch_remind);
        // The click does not set the switch's checked state. That state is set from the SignBean
        // that comes back, or from the held bean on failure.
        remind.setOnClickListener(v -> signManager.toggleRemind(this));
        // The update check is started through a static call. Only the disposable it returns is
        // kept, on signManager.
        findViewById(R.id.btn_check_update).setOnClickListener(v -> signManager.disposable = SignManager.checkUpdate(null));
        signManager.register(this);
        signManager.init(this);
        signManager.refresh(this);
        signManager.syncSign();
    }

    @Override
    protected void onDestroy() {
        signManager.cancel();
        super.onDestroy();
    }

    @Override
    public void onLoadFinish(BaseLoader loader, Object data) {
        // Results are told apart by type. A CacheBean fills both text views, a SignBean sets the
        // switch, and any other data is ignored.
        if (data instanceof CacheBean) {
            cacheSize.setText(((CacheBean) data).cacheValue);
            version.setText(((CacheBean) data).versionName);
        } else if (data instanceof SignBean) {
            remind.setChecked(((SignBean) data).isSwitchs());
        }
    }

    @Override
    public void onLoadFail(BaseLoader loader, String message) {
        ToastUtils.show(this, message);
        // On failure the switch falls back to the SignBean the manager holds, or to unchecked when
        // it holds none, so the visual flip of a click does not stay after a failure.
        remind.setChecked(signManager.signBean != null && signManager.signBean.isSwitchs());
    }

    @Override
    public void onComplete() {
    }
}
