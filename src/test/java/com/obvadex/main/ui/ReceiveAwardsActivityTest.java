/*
 * Opens ReceiveAwardsActivity against a freshly reset TestBackend and checks that the bonus it
 * loads appears on screen with its status set, and that one bonus() call clears that status.
 */
package com.obvadex.main.ui;

import static org.junit.Assert.assertTrue;

import com.obvadex.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReceiveAwardsActivityTest {

    @Test
    public void opensWithTheBonusFromTheBackendWhichPaysItOnce() {
        // Reset so the bonus has not already been paid by an earlier test.
        TestBackend.reset();
        ReceiveAwardsActivity screen = Robolectric.buildActivity(ReceiveAwardsActivity.class).setup().get();
        assertTrue(TestBackend.idleUntil(() -> "30".contentEquals(screen.viewDataBinding.tvMoney.getText())));
        assertTrue(screen.viewModel.bonusStatus);

        screen.viewModel.bonus();
        assertTrue(TestBackend.idleUntil(() -> !screen.viewModel.bonusStatus));
    }
}
