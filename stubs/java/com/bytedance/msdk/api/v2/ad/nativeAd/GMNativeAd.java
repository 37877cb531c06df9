/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One express (template) native ad: render() builds its view; the view reports a show when it is
 * attached to a window and a click when tapped.
 */
public class GMNativeAd {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Context context;
  private final String adUnitId;
  private final int width;
  private final int height;
  private GMNativeExpressAdListener listener;

  GMNativeAd(Context context, String adUnitId, int width, int height) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.width = width;
    this.height = height;
  }

  public void setNativeAdListener(GMNativeExpressAdListener listener) {
    this.listener = listener;
  }

  /**
   * Rendering here always succeeds, with a local TextView built on the main looper and no network.
   * GroMore instead renders the network's template and can report a render failure.
   */
  public void render() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("Feed ad " + adUnitId);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x00, 0x96, 0x88));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            height > 0 ? (int) (height * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View v) {
            if (listener != null) {
              listener.onAdShow();
            }
          }

          @Override
          public void onViewDetachedFromWindow(View v) {
          }
        });
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (listener != null) {
              listener.onAdClick();
            }
          }
        });
        if (listener != null) {
          listener.onRenderSuccess(view, width, height);
        }
      }
    });
  }
}
