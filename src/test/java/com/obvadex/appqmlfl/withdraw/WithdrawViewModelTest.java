/*
 * Runs WithdrawViewModel against TestBackend. The first test converts integral ads and currency
 * into coupons, then pre-checks and withdraws, and expects the records list to show the
 * withdrawal. The second covers refusals and expects some refusal messages to reach the user as
 * toasts.
 */
package com.obvadex.appqmlfl.withdraw;

import static com.obvadex.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvadex.ads.mediation.v2.integral.DnIntegralNativeAd;
import com.obvadex.appqmlfl.sign.TaskRepository;
import com.obvadex.testing.TestBackend;
import com.obvadex.withdrawal.bean.PreCheckBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WithdrawViewModelTest {

    private final WithdrawViewModel wallet = new WithdrawViewModel();

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void integralCouponsAreWithdrawnAndRecorded() {
        // The two ads total 4000 (3000 + 1000), which converts to 400.
        assertEquals(400, await(wallet.convertIntegral(Arrays.asList(
                new DnIntegralNativeAd("a", 3000), new DnIntegralNativeAd("b", 1000)))).total);
        assertEquals(2, await(wallet.getCompletedCount("coupon")).num);
        assertEquals(50, await(new TaskRepository().reportDiamond(50, 1)).diamond);
        // After 50 diamonds are reported, converting raises the coupons from 400 to 450.
        assertEquals(450, await(wallet.convertCurrency(2, "50.7")).coupon);
        assertEquals(3, await(wallet.getWithdrawManage()).list.size());
        assertTrue(await(wallet.getRules()).rule.contains("300"));
        assertEquals(0, await(wallet.preCheckWithdraw(1, "coupon")).code);

        // Withdrawing item 1 leaves 150 of 450, so it costs 300, while the records entry shows an
        // amount of 30.
        assertEquals(150, await(wallet.withdraw(1, "coupon")).coupon);
        assertEquals(150, await(wallet.getCurrency()).coupon);
        assertEquals(30, await(new RecordsViewModel().getRecords()).get(0).amount);
    }

    @Test
    public void shortBalanceReachesTheUser() {
        PreCheckBean check = await(wallet.preCheckWithdraw(1, "coupon"));
        // With no balance after reset, the pre-check returns code 20 and says the balance is 300
        // short.
        assertEquals(20, check.code);
        assertEquals("balance short by 300", check.msg);

        assertNull(await(wallet.withdraw(1, "coupon")));
        // A refused withdraw returns null and shows the server's message as a toast.
        assertEquals("balance short by 300", ShadowToast.getTextOfLatestToast());
        assertNull(await(wallet.withdraw(9, "coupon")));
        // Only one toast appears after two refusals; the message says codes of 100 and above stay
        // silent.
        assertEquals("a code from 100 up stays silent", 1, ShadowToast.shownToastCount());
        assertNull(await(wallet.convertCurrency(1, "12.9")));
        // Converting with too few coins is refused with a toast naming a shortfall of 12.
        assertEquals("coins short by 12", ShadowToast.getTextOfLatestToast());
    }
}
