package com.rentalio.kotr.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.net.NetScoreRule;
import com.rentalio.kotr.game.data.GameData;
import com.rentalio.kotr.server.ScoreServer;

import org.andengine.entity.Entity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HistorySceneTest {

	private ScoreServer mServer;
	private GameHost mHost;

	@Before
	public void setUp() throws Exception {
		mServer = new ScoreServer(0);
		System.setProperty("kotr.score.url", mServer.getUrl());
		mHost = GameHost.start();
	}

	@After
	public void tearDown() {
		System.clearProperty("kotr.score.url");
		mServer.stop();
	}

	/** Other players' scores, sent as the game sends them (a new row each). */
	private void seed(int... scores) {
		for (int s : scores) {
			NetScoreRule.GetMyRank(s, 1, "", 0, "spring");
		}
	}

	private void openScores() {
		mHost.tap(400, 240);
		mHost.run(0.5f);
		assertEquals("MainMenu", mHost.sceneName());
		mHost.tapEntity("button_score");
		mHost.run(0.5f);
		assertEquals("HistoryScene", mHost.sceneName());
	}

	private void setNetwork(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) mHost.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	private boolean red(String name) {
		Entity e = (Entity) mHost.entity(name).getEntity();
		return e.getRed() == 1f && e.getGreen() == 0f && e.getBlue() == 0f;
	}

	private String row(int i) {
		return mHost.text("text_" + i + "_num") + ":" + mHost.text("text_" + i + "_name") + ":" + mHost.text("text_" + i + "_score");
	}

	@Test
	public void scoresSendTheBestOnceAndShowThePageHoldingThePlayer() {
		seed(1500, 1400, 1300, 1200, 1100, 1000, 900, 800, 700, 600, 500, 400, 300, 200, 100);
		GameData gd = DataManager.getGameData();
		gd.spring_total = 350;

		openScores();

		// sent and its id saved
		assertTrue(gd.spring_insert);
		assertEquals(16, gd.spring_id.intValue());
		assertEquals("350       NO.13", mHost.text("text_mine"));
		// page 2 of 2, the player on row 3 in red
		assertEquals("13:Guest:350", row(3));
		assertTrue(mHost.visible("text_6_num"));
		assertFalse(mHost.visible("text_7_num"));
		assertTrue(red("text_3_name"));
		assertFalse(red("text_2_name"));
		assertTrue(mHost.entity("button_next").isDisabled());
		assertFalse(mHost.entity("button_prev").isDisabled());

		mHost.tapEntity("button_prev");
		assertEquals("1:Guest:1500", row(1));
		assertEquals("10:Guest:600", row(10));
		assertTrue(mHost.entity("button_prev").isDisabled());
		assertFalse(mHost.entity("button_next").isDisabled());
		assertFalse(red("text_3_name"));

		// back to the menu; a later visit only asks the rank: a best changed here is not sent
		mHost.back();
		mHost.run(0.5f);
		assertEquals("MainMenu", mHost.sceneName());
		gd.spring_total = 2000;
		mHost.tapEntity("button_score");
		mHost.run(0.5f);
		assertEquals("2000       NO.13", mHost.text("text_mine"));
		assertEquals("13:Guest:350", row(3));
	}

	@Test
	public void noNetworkShowsTheOfflinePanelAndItsButtonOpensTheWirelessSettings() {
		DataManager.getGameData().spring_total = 420;
		setNetwork(false);

		openScores();

		assertEquals("420", mHost.text("text_mine"));
		assertTrue(mHost.visible("bg_score_offline"));
		assertTrue(mHost.visible("button_set"));
		assertFalse(mHost.visible("button_next"));
		assertFalse(mHost.visible("line"));
		assertFalse(mHost.visible("text_1_num"));
		assertFalse(DataManager.getGameData().spring_insert);

		mHost.tapEntity("button_set");
		Intent intent = Shadows.shadowOf(mHost.activity()).getNextStartedActivity();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, intent.getAction());
	}
}
