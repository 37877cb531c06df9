/*
 * Checks both directions of ExpressDrawFeedAdProxy using Calls recorders. The four proxy calls
 * must reach the wrapped ad in order. The listeners the proxy hands to the wrapped ad must pass
 * each callback on to the app's listeners, in order and with their arguments.
 */
package com.dn.sdk.bean;

import static org.junit.Assert.assertEquals;

import com.dn.sdk.listener.ExpressDrawFeedAd;
import com.obvadex.adcall.Calls;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The draw-feed proxy hands calls to the ad it wraps and the ad's callbacks back to the app's
 * listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressDrawFeedAdProxyTest {

    @Test
    public void forwardsCallsAndCallbacks() {
        Calls wrapped = new Calls();
        ExpressDrawFeedAdProxy proxy = new ExpressDrawFeedAdProxy(wrapped.of(ObvaDexExpressDrawFeedAd.class));
        Calls app = new Calls();
        proxy.render();
        proxy.setExpressInteractionListener(app.of(ExpressDrawFeedAd.ExpressAdInteractionListener.class));
        proxy.setVideoAdListener(app.of(ExpressDrawFeedAd.ExpressVideoAdListener.class));
        proxy.destroy();
        assertEquals("[render, setExpressInteractionListener, setVideoAdListener, destroy]", wrapped.toString());

        // Entries 1 and 2 of args are the two listener calls. Their first argument is the listener
        // the proxy built in the wrapped ad's type, not the app's object.
        ObvaDexExpressDrawFeedAd.ExpressAdInteractionListener interaction =
                (ObvaDexExpressDrawFeedAd.ExpressAdInteractionListener) wrapped.args.get(1)[0];
        ObvaDexExpressDrawFeedAd.ExpressVideoAdListener video =
                (ObvaDexExpressDrawFeedAd.ExpressVideoAdListener) wrapped.args.get(2)[0];
        interaction.onAdShow();
        interaction.onAdClicked();
        video.onProgressUpdate(3, 10);
        video.onVideoAdComplete();
        assertEquals("[onAdShow, onAdClicked, onProgressUpdate, onVideoAdComplete]", app.toString());
        // Entry 2 is onProgressUpdate. It is compared with the Long 3L, so the app listener must
        // receive the first value, 3, as a long.
        assertEquals(3L, app.args.get(2)[0]);
    }
}
