/*
 * Loader behind the sign-in screen. It caches the SDK cache text, keeps the latest SignBean, flips
 * the remind switch on the server, and keeps local reminder notifications matching remindOn.
 * syncSign must deliver data before toggleRemind runs, since the toggle reads signBean and reports
 * failure when it is null. Results reach observers through the inherited loadSuccess, loadFail and
 * loadComplete. The static checkUpdate and downloadApk route events to MainActivity when no loader
 * is given.
 */
package com.obvadex.appqmlfl.sign;

import android.content.Context;

import com.dn.drouter.ARouteHelper;
import com.obvadex.appqmlfl.loader.BaseLoader;
import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.request.CallbackRequest;
import com.obvadex.appqmlfl.util.AppInfo;
import com.obvadex.appqmlfl.util.Logger;
import com.obvadex.appqmlfl.util.NotifyHelper;
import com.obvadex.appqmlfl.util.SdkHelper;
import com.obvadex.common.contract.ApplyUpdataBean;
import com.obvadex.common.download.DownloadListener;
import com.obvadex.common.download.DownloadManager;
import com.obvadex.mine.bean.CacheBean;
import com.obvadex.mine.bean.SignBean;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Set;

public class SignManager extends BaseLoader {
    /**
     * Final and reused, so refresh overwrites its fields and emits the same object again.
     */
    public final CacheBean cache = new CacheBean();
    public SignBean signBean;

    //保持应用本次的状态(定时提醒)
    public boolean remindOn = false;
    /**
     * Holds only the latest remind-update request, which cancel releases.
     */
    public Disposable disposable;


    public void init(Context context) {
        // Needs MMKV to be initialized, because MmkvCache.getInstance opens the default store. It
        // runs before SdkHelper.init.
        clearWebResources();
        SdkHelper.init(context);
        // Stores either the SDK cache text or the fixed failure text returned by fetchCache.
        cache.setCacheValue(fetchCache(context));
    }


    public void refresh(Context context) {
        cache.setCacheValue(fetchCache(context));
        cache.setVersionName(AppInfo.getVersionName());
        // Emits the shared CacheBean after the cache text and the version name have been read
        // again.
        loadSuccess(cache);
    }

    @Override
    public void cancel() {
        super.cancel();
        ApiClient.cancelRequest(disposable);
    }


    // 先取消旧提醒，再逐个设置新提醒
    public final void scheduleReminders(Context context) {
        cancelReminders(context);
        // For each i from 0 to 6 it books two reminders, with start and end triggers
        // computeTrigger(i, 8) to (i, 10) and (i, 20) to (i, 21). That is 14 in all, each under
        // the title that cancelReminders removes.
        for (int i = 0; i < 7; i++) {
            NotifyHelper.scheduleReminder(context, "充电游戏领福利啦", "领福利啦",
                    NotifyHelper.computeTrigger(i, 8), NotifyHelper.computeTrigger(i, 10));
            NotifyHelper.scheduleReminder(context, "充电游戏领福利啦", "领福利啦",
                    NotifyHelper.computeTrigger(i, 20), NotifyHelper.computeTrigger(i, 21));
        }
    }

    public final void cancelReminders(Context context) {
        NotifyHelper.cancelReminder(context, "充电游戏领福利啦");
        NotifyHelper.cancelReminder(context, "充电游戏领福利啦");
    }


    public final void updateReminders(Context context) {
        if (remindOn) {
            scheduleReminders(context);
        } else {
            cancelReminders(context);
        }
    }


    public void toggleRemind(Context context) {
        if (signBean != null) {
            // The target is the inverse of the current switch: 0 when it is on, 1 when it is off.
            int targetRemind = signBean.isSwitchs() ? 0 : 1;
            disposable = SignService.updateRemind(SignService.buildRemindParams(targetRemind), this);
            // The local remind value is set to the same target before the server replies, so
            // observers see it at once. remindOn then flips, so updateReminders schedules or
            // cancels to match.
            signBean.getSign_title().setRemind(signBean.isSwitchs() ? 0 : 1);
            loadSuccess(signBean);
            remindOn = !remindOn;
            updateReminders(context);
        } else {
            // Reached when syncSign has not yet delivered a SignBean.
            loadFail("签到提醒，数据初始化失败！");
        }
    }

    public String fetchCache(Context context) {
        try {
            // An Exception from the SDK is printed and turned into the fixed failure text instead
            // of propagating.
            return SdkHelper.readCache(context);
        } catch (Exception e) {
            e.printStackTrace();
            return "获取失败";
        }

    }

    /**
     * 清除记录在 key_webresource_only 和 key_webresource_weburl 中的缓存项.
     */
    public final void clearWebResources() {
        // Each set lists MMKV keys to delete. A set that was never stored decodes to null and is
        // skipped.
        Set<String> clearOnly = MmkvCache.getInstance().getKv().decodeStringSet("key_webresource_only");
        Set<String> weburl = MmkvCache.getInstance().getKv().decodeStringSet("key_webresource_weburl");
        if (clearOnly != null) {
            for (String cacheKey : clearOnly) {
                MmkvCache.getInstance().getKv().remove(cacheKey);
                Logger.log(cacheKey);
            }
        }
        if (weburl != null) {
            for (String cacheKey : weburl) {
                MmkvCache.getInstance().getKv().remove(cacheKey);
                Logger.log(cacheKey);
            }
        }
    }


    /**
     * 得到签到信息.
     */
    public void syncSign() {
        SignService.loadSign(this, new SignCallback() {
            @Override
            public void onSignLoaded(SignBean bean) {
                signBean = bean;
                // remindOn mirrors the server flag, with 1 meaning on. Local reminders are not
                // rescheduled here.
                remindOn = signBean.getSign_title().getRemind() == 1;
                loadSuccess(signBean);
            }
        });
    }

    public static Disposable checkUpdate(BaseLoader loader) {
        CallbackRequest request = ApiClient.get("https://tasks.api.example/xtasks/apk/info");
        request.addParam("package_name", AppInfo.getPackageName());
        request.addParam("channel", AppInfo.getChannel());
        request.setCacheMode(CacheMode.NO_CACHE);
        // The returned Disposable lets the caller cancel the request.
        return request.execute(new ResultCallback<ApplyUpdataBean>() {
            @Override
            public void onSuccess(ApplyUpdataBean dataBean) {
                // With a loader, the update info goes to it. With null, it is routed to the
                // updateLogic method of MainActivity.
                if (loader != null) {
                    loader.loadSuccess(dataBean);
                } else {
                    ARouteHelper.invoke("com.obvadex.main.ui.MainActivity",
                            "updateLogic",
                            dataBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                Logger.logError(e.getCode() + e.getMessage());
                if (loader != null) {
                    // Appending "" turns a null message into the text "null" instead of passing
                    // null.
                    loader.loadFail(e.getMessage() + "");
                }
            }
        });
    }


    public static void downloadApk(Context appContext, ApplyUpdataBean apkInfo, BaseLoader loader) {
        DownloadManager downloadManager = new DownloadManager(
                appContext,
                appContext.getPackageName(),
                apkInfo.getApk_url(),
                new DownloadListener() {
                    @Override
                    public void downloadComplete(String url, String savePath) {
                        // Marks the shared apkInfo as complete, so anything reading its progress
                        // sees 100.
                        apkInfo.setProgress(100);
                        if (loader != null) {
                            loader.loadComplete();
                        } else {
                            ARouteHelper.invoke("com.obvadex.main.ui.MainActivity",
                                    "downLoadEnd",
                                    "下载完成");
                        }
                    }

                    @Override
                    public void downloadError(String errorMessage) {
                        if (loader != null) {
                            loader.loadFail("下载失败");
                        } else {
                            ARouteHelper.invoke("com.obvadex.main.ui.MainActivity",
                                    "downLoadEnd",
                                    "下载失败");
                        }
                    }

                    @Override
                    public void updateProgress(int progress) {
                        // Progress is written into the apkInfo passed in and nothing is emitted,
                        // so observers must read it from that object.
                        apkInfo.setProgress(progress);
                    }
                });
        //设置下载成功后立即安装
        downloadManager.setImmInstall(true);
        //开始下载
        downloadManager.start();
    }

    /**
     * Left empty; data arrives through init, refresh and syncSign instead.
     */
    @Override
    public void load() {}

}
