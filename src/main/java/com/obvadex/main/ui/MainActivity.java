/*
 * Builds the tabbed main screen and takes requests from other screens. onCreate fills the tab
 * lists and hands them to a FragmentPagerAdapter on the pager. It then registers the activity
 * under KEY with ARouteHelper, starts config loading and, last, handles the launch intent. Tab
 * changes go through onHomeItemView, which checks that the index is in range. The registration is
 * dropped in onDestroy.
 */
package com.obvadex.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dn.drouter.ARouteHelper;
import com.obvadex.adcall.AdLauncher;
import com.obvadex.appqmlfl.router.RouteNavigator;
import com.obvadex.appqmlfl.sign.SignManager;
import com.obvadex.appqmlfl.toast.ToastUtils;
import com.obvadex.appqmlfl.util.Logger;
import com.obvadex.common.contract.ApplyUpdataBean;
import com.obvadex.main.R;
import com.obvadex.main.common.CommonParams;
import com.obvadex.main.databinding.MainActivityMainBinding;
import com.obvadex.mine.ui.MineFragment;
import com.zalsabex.module.task.ui.TaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tab pages in a pager that only the tab bar moves. Other screens reach it
 * by name through ARouteHelper under {@link #KEY}.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The key shared by bind in onCreate and unBind in onDestroy.
     */
    public static final String KEY = "com.obvadex.main.ui.MainActivity";

    public MainActivityMainBinding binding;
    /**
     * addTab fills fragments and titles together, so the same index gives a page and its title.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Index of the task page, recorded when its tab is added, so onWelfareItemView follows any
     * change in tab order.
     */
    private int welfareTab;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void startWithExtra(Context context, String shortCutType) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra("shortCutType", shortCutType));
    }

    /**
     * itemNum is a tab index as text and htmlopen is a web address; openFromIntent reads both.
     */
    public static void start(Context context, String itemNum, String htmlUrl) {
        context.startActivity(new Intent(context, MainActivity.class)
                .putExtra("itemNum", itemNum)
                .putExtra("htmlopen", htmlUrl));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity_main);
        // Tabs are added before the adapter is set because the adapter reads the sizes of the
        // lists.
        addTabs();
        // With two tabs the limit is 2, so both pages stay created while switching.
        binding.cvContentView.setOffscreenPageLimit(Math.max(1, fragments.size()));
        binding.cvContentView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        binding.mt.bind(binding.cvContentView);
        // Registered before the intent is handled, so other screens can reach this instance from
        // the start.
        ARouteHelper.bind(KEY, this);
        AdLauncher.setMainActivity(this);
        CommonParams.getCommonNetWork();
        // The observer is tied to this activity's lifecycle and only logs the value.
        CommonParams.getOutAdSwitchConfig().observe(this, dto -> Logger.log("outAdSwitch=" + dto));
        openFromIntent(getIntent());
    }

    /** The tab pages in tab order. */
    private void addTabs() {
        welfareTab = addTab(getString(R.string.main_tab_task), new TaskFragment());
        addTab(getString(R.string.main_tab_mine), new MineFragment());
    }

    /**
     * Returns the new page's index: 0 for the first tab and 1 for the second.
     */
    private int addTab(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
        return fragments.size() - 1;
    }

    /** A deep link may name a tab (itemNum) and a web page to open (htmlopen). */
    private void openFromIntent(Intent intent) {
        String itemNum = intent.getStringExtra("itemNum");
        // Only plain digits pass: "1" opens tab 1, while "-1" or "a" is ignored.
        if (!TextUtils.isEmpty(itemNum) && TextUtils.isDigitsOnly(itemNum)) {
            onHomeItemView(Integer.parseInt(itemNum));
        }
        String htmlUrl = intent.getStringExtra("htmlopen");
        if (!TextUtils.isEmpty(htmlUrl)) {
            // Opens through the route registered in MainApplication, with the address passed as
            // "url".
            RouteNavigator.getInstance().build("/web/webActivity").withString("url", htmlUrl).navigation(this);
        }
    }

    public void onHomeItemView() {
        onHomeItemView(0);
    }

    public void onHomeItemView(int tab) {
        // An index out of range, such as 2 with two tabs, is logged instead of moving the pager.
        if (tab >= 0 && tab < fragments.size()) {
            // false switches pages without the paging animation.
            binding.cvContentView.setCurrentItem(tab, false);
        } else {
            Logger.log("MainActivity: no tab " + tab);
        }
    }

    public void onWelfareItemView() {
        onHomeItemView(welfareTab);
    }

    public void updateLogic(ApplyUpdataBean bean) {
        // "Now" hands the bean to SignManager.downloadApk with the application context; "later"
        // only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.main_update_title)
                .setMessage(bean.getApk_url())
                .setPositiveButton(R.string.main_update_now, (d, w) -> SignManager.downloadApk(getApplicationContext(), bean, null))
                .setNegativeButton(R.string.main_update_later, null)
                .show();
    }

    public void downLoadEnd(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Unbinds before the base teardown, matching the bind in onCreate.
        ARouteHelper.unBind(KEY);
        super.onDestroy();
    }
}
