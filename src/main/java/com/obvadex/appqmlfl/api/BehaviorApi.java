/*
 * Declares a single event-report call that sends a caller-built field map under @FormUrlEncoded
 * and reads back a raw, untyped HttpResponse.
 */
package com.obvadex.appqmlfl.api;

import com.obvadex.appqmlfl.uk.Call;
import com.obvadex.appqmlfl.xk.FieldMap;
import com.obvadex.appqmlfl.xk.FormUrlEncoded;
import com.obvadex.appqmlfl.xk.n;
import com.xlx.speech.voicereadsdk.bean.HttpResponse;

import java.util.Map;

public interface BehaviorApi {

    // Report the data
    @FormUrlEncoded
    @n("/v1/behavior/event-report")
    Call<HttpResponse> reportEvent(@FieldMap Map<String, Object> params);
}
