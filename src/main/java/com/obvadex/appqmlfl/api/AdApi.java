/*
 * Declares the network calls for ad, reading-task, live, device and user endpoints, each method
 * naming its server path in its @n annotation. Almost every method is marked @FormUrlEncoded and
 * takes a single caller-built Map under @FieldMap, so the map's keys and values are the whole
 * request payload. uploadNewVoice and checkTaskSuccessScreenshot instead take a ready RequestBody
 * under @Body. Responses come back as Call objects typed either to HttpResponse with a bean
 * payload or to a raw ResponseBody. The interface keeps no state, so any order between calls is
 * left to the callers.
 */
package com.obvadex.appqmlfl.api;

import com.obvadex.appqmlfl.uk.Call;
import com.obvadex.appqmlfl.xk.Body;
import com.obvadex.appqmlfl.xk.FieldMap;
import com.obvadex.appqmlfl.xk.FormUrlEncoded;
import com.obvadex.appqmlfl.xk.n;
import com.xlx.speech.voicereadsdk.bean.HttpResponse;
import com.xlx.speech.voicereadsdk.bean.MatchContentResultBean;
import com.xlx.speech.voicereadsdk.bean.ScreenshotVerify;
import com.xlx.speech.voicereadsdk.bean.resp.AdCheck;
import com.xlx.speech.voicereadsdk.bean.resp.BrowseCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.CheckPackageName;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.InteractCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.LandingSuccess;
import com.xlx.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.LiveVideoAccessory;
import com.xlx.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;
import com.xlx.speech.voicereadsdk.bean.resp.LoginResult;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.bean.resp.RetryInstallResult;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.bean.resp.UploadVoice;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface AdApi {
    /**
     * Returns the raw ResponseBody rather than an HttpResponse wrapper, so the caller must read
     * and parse the distributed advert payload itself.
     */
    @FormUrlEncoded
    @n("/v1/ad/advert-distribute")
    Call<ResponseBody> distributeAdvert(
            @FieldMap Map<String, Object> params);

    /**
     * This method and getAdvertTypeGoods share the SingleAdDetailResult payload type; only the
     * path and the caller-supplied fields tell them apart.
     */
    @FormUrlEncoded
    @n("/v1/ad/single-ad")
    Call<HttpResponse<SingleAdDetailResult>> getSingleAd(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/get-advert-type-goods")
    Call<HttpResponse<SingleAdDetailResult>> getAdvertTypeGoods(
            @FieldMap Map<String, Object> params);

    /**
     * The AdCheck payload arrives inside the HttpResponse wrapper, and the declaration adds no
     * fields of its own, so everything the server needs must already be in the map.
     */
    @FormUrlEncoded
    @n("/v1/ad/advert-check")
    Call<HttpResponse<AdCheck>> checkAdvert(@FieldMap Map<String, Object> params);

    /**
     * A Boolean payload means the server's answer is a single flag inside the wrapper, as with the
     * other Boolean-typed report calls here.
     */
    @FormUrlEncoded
    @n("/v1/ad/advert-detail-show")
    Call<HttpResponse<Boolean>> showAdvertDetail(
            @FieldMap Map<String, Object> params);

    /**
     * Like distributeAdvert, this returns an unwrapped ResponseBody that the caller must parse.
     */
    @FormUrlEncoded
    @n("/v1/ad/over-page")
    Call<ResponseBody> getOverPage(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @n("/v1/ad/reading-page-view-report")
    Call<HttpResponse<Boolean>> reportReadingPageView(
            @FieldMap Map<String, Object> params);

    /**
     * Returns a MatchContentResultBean inside the wrapper for whatever fields the caller put in
     * the map.
     */
    @FormUrlEncoded
    @n("/v1/ad/voice-check")
    Call<HttpResponse<MatchContentResultBean>> checkVoice(
            @FieldMap Map<String, Object> params);

    /**
     * Not form encoded: the caller builds the whole RequestBody, named multipartBody here, so
     * every part and field is assembled before the call.
     */
    @n("v1/ad/upload-new")
    Call<HttpResponse<UploadVoice>> uploadNewVoice(
            @Body RequestBody multipartBody);

    @FormUrlEncoded
    @n("/v1/ad/check-has-install")
    Call<HttpResponse<Boolean>> checkHasInstalled(@FieldMap Map<String, Object> params);

    /**
     * Object-typed payloads such as this one leave the response data as a plain Object, so callers
     * of these report calls get no parsed bean.
     */
    @FormUrlEncoded
    @n("/v1/ad/page-view-report")
    Call<HttpResponse<Object>> reportPageView(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/reward-report")
    Call<HttpResponse<Object>> reportReward(@FieldMap Map<String, Object> params);

    /**
     * The /v1/live paths keep the same Map-in, wrapped-bean-out shape as the /v1/ad ones.
     */
    @FormUrlEncoded
    @n("/v1/live/get-data")
    Call<HttpResponse<LiveVideoDataInfo>> getLiveData(@FieldMap Map<String, Object> params);

    /**
     * liveInVoiceSuccess and checkLiveSuccess both yield a LiveCheckResult, one from a /v1/live
     * path and one from a /v1/ad path, so the bean type alone does not show which call produced
     * it.
     */
    @FormUrlEncoded
    @n("/v1/live/live-in-voice-success")
    Call<HttpResponse<LiveCheckResult>> liveInVoiceSuccess(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/live-success-check")
    Call<HttpResponse<LiveCheckResult>> checkLiveSuccess(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/live/accessory-list")
    Call<HttpResponse<LiveVideoAccessory>> getLiveAccessoryList(@FieldMap Map<String, Object> params);

    /**
     * Returns the LoginResult bean; whatever identifiers the server needs are exactly what the
     * caller puts in the map.
     */
    @FormUrlEncoded
    @n("/v1/user/login")
    Call<HttpResponse<LoginResult>> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/device/check-result-report")
    Call<HttpResponse<Object>> reportCheckResult(
            @FieldMap Map<String, Object> params);

    /**
     * The four notify calls below cover download start, download end, install start and install
     * success; each is Object-typed, and nothing in the interface enforces an order among them.
     */
    @FormUrlEncoded
    @n("/v1/ad/notify-download-start")
    Call<HttpResponse<Object>> notifyDownloadStart(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/notify-download-end")
    Call<HttpResponse<Object>> notifyDownloadEnd(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/notify-install-start")
    Call<HttpResponse<Object>> notifyInstallStart(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/notify-install-success")
    Call<HttpResponse<Object>> notifyInstallSuccess(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/browse-success-check")
    Call<HttpResponse<BrowseCheckResult>> checkBrowseSuccess(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/interact-success")
    Call<HttpResponse<InteractCheckResult>> checkInteractSuccess(
            @FieldMap Map<String, Object> params);

    /**
     * Shares its path with checkTaskSuccessScreenshot: this form-encoded variant yields an
     * ExperienceCheckResult, while the other sends a RequestBody and yields a ScreenshotVerify.
     */
    @FormUrlEncoded
    @n("/v1/ad/task-success-check")
    Call<HttpResponse<ExperienceCheckResult>> checkTaskSuccess(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/install-again")
    Call<HttpResponse<RetryInstallResult>> installAgain(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/increase-reward-overdue")
    Call<HttpResponse<Object>> increaseRewardOverdue(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/experience-view-report")
    Call<HttpResponse<Boolean>> reportExperienceView(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/experience-advert-page")
    Call<HttpResponse<ExperienceAdvertPageInfo>> getExperienceAdvertPage(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/landing-success")
    Call<HttpResponse<LandingSuccess>> landingSuccess(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/retained-view-report")
    Call<HttpResponse<Boolean>> reportRetainedView(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/retained-click-report")
    Call<HttpResponse<Object>> reportRetainedClick(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/introduce-view-report")
    Call<HttpResponse<Boolean>> reportIntroduceView(
            @FieldMap Map<String, Object> params);

    @n("/v1/ad/task-success-check")
    Call<HttpResponse<ScreenshotVerify>> checkTaskSuccessScreenshot(
            @Body RequestBody multipartBody);

    @FormUrlEncoded
    @n("v1/ad/click-open-success")
    Call<HttpResponse<Object>> reportClickOpenSuccess(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/click-up")
    Call<HttpResponse<Object>> clickUp(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/task-time-incr")
    Call<HttpResponse<Object>> increaseTaskTime(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/task-give-up")
    Call<HttpResponse<Boolean>> giveUpTask(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/live/user-last-download")
    Call<HttpResponse<Object>> reportUserLastDownload(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/device/advert-open-failed")
    Call<HttpResponse<Object>> reportAdvertOpenFailed(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/live/user-get-into")
    Call<HttpResponse<Object>> userGetIntoLive(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/experience-start")
    Call<HttpResponse<Object>> startExperience(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/experience-close")
    Call<HttpResponse<Boolean>> closeExperience(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/live/up-click")
    Call<HttpResponse<Object>> clickLiveUp(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/live/send-im-msg")
    Call<HttpResponse<Object>> sendLiveImMessage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/live-start")
    Call<HttpResponse<Object>> startLive(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/ad/page-config")
    Call<HttpResponse<PageConfig>>  getPageConfig(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @n("/v1/device/error")
    Call<HttpResponse<Object>>  reportDeviceError(@FieldMap Map<String, Object> params);



    /**
     * HttpResponse is used raw, with no type argument, so the payload comes back unchecked and the
     * caller must cast whatever it reads from it.
     */
    @FormUrlEncoded
    @n("/v1/user/allow-mic-status")
    Call<HttpResponse>  getAllowMicStatus(@FieldMap Map<String, Object> params);


    /**
     * 未读完退出
     */
    @FormUrlEncoded
    @n("/v1/ad/unread-exit")
    Call<HttpResponse<Object>>  reportUnreadExit(@FieldMap Map<String, Object> params);

    /**
     * Returns a CheckPackageName bean from a /v1/device path, wrapped like the other typed calls.
     */
    @FormUrlEncoded
    @n("/v1/device/get-check-package-name")
    Call<HttpResponse<CheckPackageName>> getCheckPackageName(@FieldMap Map<String, Object> params);
}
