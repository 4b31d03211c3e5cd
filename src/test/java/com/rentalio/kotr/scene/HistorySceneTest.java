/*
 * Runs the score screen against a local ScoreServer and checks how it uploads the player's spring
 * best, asks for the rank and shows the table ten rows a page. setUp starts the server and points
 * the kotr.score.url property at it before the host starts. tearDown puts the property back and
 * stops the server. Other players' scores are seeded through NetScoreRule.GetMyRank, so each seed
 * adds a row. The tests read rows as "rank:name:score" strings, find red text by reading pixels of
 * a saved picture, and switch the network through the shadowed ConnectivityManager.
 */
package com.rentalio.kotr.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.net.NetScoreRule;
import com.rentalio.kotr.game.data.GameData;
import com.rentalio.kotr.server.ScoreServer;

import java.io.File;
import java.io.IOException;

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

	/** The address the build gives, put back after each test. */
	private final String mBuildUrl = System.getProperty("kotr.score.url");

	@Before
	public void setUp() throws Exception {
		mServer = new ScoreServer(0);
		// The property is set before the host starts, so the game started in this test sees this
		// server's address.
		System.setProperty("kotr.score.url", mServer.getUrl());
		mHost = GameHost.start();
	}

	@After
	public void tearDown() {
		// A null saved value means the build gave none, so the property is cleared;
		// System.setProperty would throw NullPointerException on a null value.
		if (mBuildUrl == null) {
			System.clearProperty("kotr.score.url");
		} else {
			System.setProperty("kotr.score.url", mBuildUrl);
		}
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
		// A null active network makes the device look offline; otherwise a connected Wi-Fi network
		// is reported.
		Shadows.shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** Whether the named text is drawn in red on the game view. */
	private boolean red(String name) throws IOException {
		// The game view is saved to a temporary PNG, decoded into a Bitmap, and the file is
		// deleted once it has been read.
		File png = File.createTempFile("history", ".png");
		mHost.savePicture(png);
		Bitmap picture = BitmapFactory.decodeFile(png.getPath());
		png.delete();
		// The entity's local origin, converted to scene coordinates, gives the top-left corner of
		// the text.
		float[] at = mHost.entity(name).getEntity().convertLocalToSceneCoordinates(0, 0);
		// Scans a 100 by 24 pixel box from that corner; any pixel with red over 200 and green and
		// blue under 60 counts as red text.
		for (int y = (int) at[1]; y < at[1] + 24; y++) {
			for (int x = (int) at[0]; x < at[0] + 100; x++) {
				int c = picture.getPixel(x, y);
				if (Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60) {
					return true;
				}
			}
		}
		return false;
	}

	private String row(int i) {
		// Joins one row's three texts, for example "13:Guest:350".
		return mHost.text("text_" + i + "_num") + ":" + mHost.text("text_" + i + "_name") + ":" + mHost.text("text_" + i + "_score");
	}

	@Test
	public void scoresSendTheBestOnceAndShowThePageHoldingThePlayer() throws IOException {
		// Fifteen scores from 1500 down to 100 in steps of 100.
		seed(1500, 1400, 1300, 1200, 1100, 1000, 900, 800, 700, 600, 500, 400, 300, 200, 100);
		GameData gd = DataManager.getGameData();
		gd.spring_total = 350;

		openScores();

		// sent and its id saved
		assertTrue(gd.spring_insert);
		// The player's upload is the sixteenth row, so the saved id is 16.
		assertEquals(16, gd.spring_id.intValue());
		// Twelve seeded scores, 1500 down to 400, beat 350, so it ranks 13th.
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
		// spring_insert is already set, so this visit only asks for the rank; the raised total
		// shows in text_mine but is never sent, and the table still lists 350 at rank 13.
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

	@Test
	public void aNewBestSinceTheLastUploadUpdatesThePlayersRow() throws IOException {
		// Eighteen seeded rows; the first visit adds the player's 350 as the nineteenth, with id
		// 19.
		seed(1500, 1400, 1300, 1200, 1100, 1000, 900, 800, 700, 600, 500, 400, 300, 200, 100, 90, 80, 70);
		GameData gd = DataManager.getGameData();
		gd.spring_total = 350;
		openScores();
		mHost.back();
		mHost.run(0.5f);

		// as the result screen leaves a new best: the total raised and the upload flag cleared
		gd.spring_total = 1450;
		// Clearing spring_insert makes the next visit upload again, and the server updates the
		// player's existing row.
		gd.spring_insert = false;
		mHost.tapEntity("button_score");
		mHost.run(0.5f);

		assertTrue(gd.spring_insert);
		assertEquals(19, gd.spring_id.intValue());
		// Only 1500 beats 1450, so the player ranks 2nd, on page 1.
		assertEquals("1450       NO.2", mHost.text("text_mine"));
		assertEquals("2:Guest:1450", row(2));
		assertTrue(red("text_2_name"));
		assertTrue(mHost.entity("button_prev").isDisabled());
		mHost.tapEntity("button_next");
		// still nineteen rows: the old one moved, none was added; page 1's row 10 does not stay
		assertEquals("19:Guest:70", row(9));
		assertFalse(mHost.visible("text_10_num"));
	}

	@Test
	public void aZeroBestIsNotSentAndTheFirstPageShowsWithoutARank() throws IOException {
		// Three seeds are sent, and the player's best stays 0.
		seed(300, 200, 100);

		openScores();

		assertFalse(DataManager.getGameData().spring_insert);
		// Nothing is sent, so the rank reads 0 and the first page shows.
		assertEquals("0       NO.0", mHost.text("text_mine"));
		assertEquals("1:Guest:300", row(1));
		assertEquals("3:Guest:100", row(3));
		assertFalse(mHost.visible("text_4_num"));
		// The server still holds exactly the three seeded rows, so nothing was uploaded.
		assertEquals(3, NetScoreRule.getHighScore(1, "spring").length);
		assertFalse(red("text_1_name"));
		assertTrue(mHost.entity("button_prev").isDisabled());
		assertTrue(mHost.entity("button_next").isDisabled());
	}

	@Test
	public void anEmptyAnswerStoresNothingAndHidesTheRows() {
		GameData gd = DataManager.getGameData();
		gd.spring_total = 500;
		// With the server stopped, requests get no answer: no id is stored and all ten rows are
		// hidden, but the offline panel stays hidden because the network is still up.
		mServer.stop();

		openScores();

		assertFalse(gd.spring_insert);
		assertEquals(0, gd.spring_id.intValue());
		assertEquals("500       NO.0", mHost.text("text_mine"));
		for (int i = 1; i <= 10; i++) {
			assertFalse(mHost.visible("text_" + i + "_num"));
		}
		assertFalse(mHost.visible("bg_score_offline"));
	}

	@Test
	public void returningFromTheWirelessSettingsWithNetworkShowsTheRanking() {
		seed(900);
		DataManager.getGameData().spring_total = 400;
		setNetwork(false);
		openScores();
		mHost.tapEntity("button_set");
		assertTrue(mHost.visible("bg_score_offline"));

		setNetwork(true);
		// Pausing and resuming the activity, as a return from the settings would, makes the screen
		// check the network again and load the ranking.
		Instrumentation instrumentation = new Instrumentation();
		instrumentation.callActivityOnPause(mHost.activity());
		instrumentation.callActivityOnResume(mHost.activity());
		mHost.run(0.1f);

		assertFalse(mHost.visible("bg_score_offline"));
		assertFalse(mHost.visible("button_set"));
		assertTrue(mHost.visible("line"));
		// 400 is below only 900, so once sent on resume it ranks 2nd.
		assertEquals("400       NO.2", mHost.text("text_mine"));
		assertEquals("2:Guest:400", row(2));
	}
}
