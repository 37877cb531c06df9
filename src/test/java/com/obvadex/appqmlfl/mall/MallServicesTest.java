/*
 * Runs the mall services against TestBackend, reset before each test, and waits on each
 * asynchronous result with await. The skin test follows an order that matters. An exchange before
 * any coins fails, two reward claims then raise the balance, and only after that does the exchange
 * succeed and lower the balance by the skin price. The other tests check that a claimed reward
 * adds to the balance and that loading games writes the titles into the shared disk cache under
 * "mall_game_title".
 */
package com.obvadex.appqmlfl.mall;

import static com.obvadex.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvadex.appqmlfl.http.ApiClient;
import com.google.gson.reflect.TypeToken;
import com.obvadex.testing.TestBackend;
import com.zalsabex.mall.bean.ExchangeResultBean;
import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.bean.GameTitleBean;
import com.zalsabex.mall.bean.GetRewardBean;
import com.zalsabex.mall.bean.UserQuotaBean1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MallServicesTest {

    @Before
    public void setUp() {
        // Clears server state so that balances and likes from one test do not leak into the next.
        TestBackend.reset();
    }

    @Test
    public void skinExchangeCostsCoinsOrFailsWhenShort() {
        SkinMallService mall = new SkinMallService();
        List<GameSkinListBean.DataBean> skins = await(mall.loadSkinsByGame(1, null, 0, 10));
        assertEquals(4, skins.size());
        GameSkinListBean.DataBean skin = skins.get(0);
        assertEquals(1, skin.game_id);
        // The body is built once and reused for both exchange attempts, so the only difference
        // between them is the balance.
        String body = mall.buildSkinBody(skin.id, 1);
        // A refused exchange is expected to come back as null rather than as an error.
        assertNull("no coins yet", await(mall.exchangeSkin(body, "r")));

        GetRewardBean offer = await(mall.loadReward());
        // The first claim's bean is expected to carry the offered reward amount.
        assertEquals(offer.reward, await(mall.receiveReward(offer.id)).reward);
        offer = await(mall.loadReward());
        // After two claims, the balance is expected to cover the first skin's price.
        int coins = await(mall.receiveReward(offer.id)).balance;
        assertTrue(coins >= skin.price);

        ExchangeResultBean result = await(mall.exchangeSkin(body, "r"));
        assertEquals("r", result.reward);
        // The result balance is the coins minus the price; for example, 100 coins and a price of
        // 60 give 40.
        assertEquals(coins - skin.price, result.balance);
        UserQuotaBean1 balance = await(mall.loadUserBalance(5, 1));
        assertEquals(coins - skin.price, balance.balance);
        // The reward field of the balance bean echoes the first argument, 5.
        assertEquals(5, balance.reward);
        assertTrue(await(mall.loadNotifyList(skin.game)).get(0).contains(skin.name));
        assertTrue(await(mall.likeSkin(skin.id)).liked);
        // A second like toggles the like off, bringing like_num back to 0.
        assertEquals(0, await(mall.likeSkin(skin.id)).like_num);
        assertEquals("scarcest skin", 4, await(mall.loadPanicBuy()).skinId);
    }

    @Test
    public void rewardClaimRaisesBalance() {
        RewardService rewards = new RewardService();
        GetRewardBean offer = await(rewards.loadReward());
        GetRewardBean claimed = await(rewards.receiveReward(offer.id));
        // The balance starts at zero after reset, so after one claim it equals that single reward.
        assertEquals(offer.reward, claimed.balance);
        assertEquals(offer.reward, await(rewards.loadUserBalance(0, 0)).balance);
        // Each load issues a new offer id, so an offer cannot be claimed twice under one id.
        assertFalse(offer.id == await(rewards.loadReward()).id);
    }

    @Test
    public void gameTitlesAndTheCachedGames() {
        GameMallService games = new GameMallService();
        GameTitleBean titles = await(games.loadGameTitles());
        assertEquals(3, titles.data.size());
        assertEquals("王者", titles.data.get(0).title);

        Type type = new TypeToken<List<GameTitleBean.DataBean>>() { }.getType();
        // loadGames returns before the cache write, so the test polls with idleUntil instead of
        // reading at once.
        games.loadGames();
        // ApiClient's cache manager is shared, so the test reads exactly what the service wrote.
        assertTrue(TestBackend.idleUntil(() -> ApiClient.getCacheManager().load(type, "mall_game_title", -1) != null));
        List<GameTitleBean.DataBean> cached = ApiClient.getCacheManager().load(type, "mall_game_title", -1);
        assertEquals("王者", cached.get(0).title);
    }
}
