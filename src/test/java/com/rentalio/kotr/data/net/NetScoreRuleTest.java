/*
 * Checks the query strings NetScoreRule sends and how it splits the answers. It does so against a
 * loopback HttpServer on a free port that records each decoded query and answers with whatever
 * mAnswer holds. setUp points the kotr.score.url property at that server before starting the game,
 * so the game starts with the test address. tearDown puts back the property the build gave, or
 * clears it, and then stops the server.
 */
package com.rentalio.kotr.data.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.RidingHeroActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * J18: the requests NetScoreRule sends and how it splits the answers, against a server that
 * records each query and answers a set body.
 */
@RunWith(RobolectricTestRunner.class)
public class NetScoreRuleTest {

	private HttpServer mServer;
	/**
	 * Synchronized because the handler adds queries on the server's thread while the test reads
	 * them on its own thread.
	 */
	private final List<String> mQueries = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * An empty answer means a response with no body.
	 */
	private String mAnswer = "";
	private GameHost mHost;

	/** The address the build gives, put back after each test. */
	private final String mBuildUrl = System.getProperty("kotr.score.url");

	@Before
	public void setUp() throws IOException {
		// Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		mServer.createContext("/wswmobsrv/score.do", exchange -> {
			// The query is decoded, so the assertions can compare spaces and non-ASCII letters as
			// plain text.
			mQueries.add(URLDecoder.decode(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8));
			byte[] body = mAnswer.getBytes(StandardCharsets.UTF_8);
			// A length of -1 sends no body; 0 would mean a chunked body of any length.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			OutputStream os = exchange.getResponseBody();
			os.write(body);
			os.close();
		});
		mServer.start();
		// Set before GameHost.start so the started game sees the test server's address.
		System.setProperty("kotr.score.url", url());
		mHost = GameHost.start();
	}

	@After
	public void tearDown() {
		if (mBuildUrl == null) {
			System.clearProperty("kotr.score.url");
		} else {
			System.setProperty("kotr.score.url", mBuildUrl);
		}
		mServer.stop(0);
	}

	private String url() {
		// The trailing '?' lets the request parameters be appended directly.
		return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/wswmobsrv/score.do?";
	}

	@Test
	public void getMyRankSendsTheScoreAndSplitsTheAnswerOnColons() {
		mAnswer = "16:13:2:2:3";
		// An empty name is sent as Guest; the query also carries the activity's phone id,
		// is_insert=1 and unique=1.
		String[] answer = NetScoreRule.GetMyRank(350, 1, "", 0, "spring");

		// A five-field answer splits on ':' into five strings in the order sent.
		assertArrayEquals(new String[] {"16", "13", "2", "2", "3"}, answer);
		assertEquals(1, mQueries.size());
		assertEquals("method=getRank&phone_id=" + RidingHeroActivity.getPhoneId()
				+ "&game_id=knightoftheround&score=350&is_insert=1&name=Guest&pageSize=10&id=0&mode=spring&unique=1",
				mQueries.get(0));
	}

	@Test
	public void blankNamesAreSentAsGuestAndOthersArriveIntact() {
		// A name of only spaces counts as blank and is sent as Guest.
		NetScoreRule.GetMyRank(1, 1, "   ", 0, "spring");
		NetScoreRule.GetMyRank(1, 1, "Jörg Ann", 0, "spring");

		assertTrue(mQueries.get(0).contains("&name=Guest&"));
		assertTrue(mQueries.get(1).contains("&name=Jörg Ann&"));
	}

	@Test
	public void getHighScoreAsksForThePageAndSplitsTheRowsOnSemicolons() {
		mAnswer = "11:Guest:500;12:Ann:400";
		String[] rows = NetScoreRule.getHighScore(2, "spring");

		assertArrayEquals(new String[] {"11:Guest:500", "12:Ann:400"}, rows);
		assertEquals("method=getRankTop&game_id=knightoftheround&npage=2&pageSize=10&mode=spring", mQueries.get(0));
	}

	@Test
	public void shortOrEmptyAnswersComeBackAsTheyAre() {
		// Fewer fields are not padded: "7:1" gives two strings, and an empty body gives one empty
		// string.
		mAnswer = "7:1";
		assertArrayEquals(new String[] {"7", "1"}, NetScoreRule.GetMyRank(0, 0, "", 7, "spring"));
		mAnswer = "";
		assertArrayEquals(new String[] {""}, NetScoreRule.GetMyRank(0, 0, "", 7, "spring"));
		assertArrayEquals(new String[] {""}, NetScoreRule.getHighScore(1, "spring"));
	}

	@Test
	public void noNetworkOrNoServerGivesAnEmptyAnswer() {
		mAnswer = "1:1:1:1:1";
		ConnectivityManager cm = (ConnectivityManager) mHost.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = cm.getActiveNetworkInfo();
		// With no active network the call gives one empty string, and no query reaches the server.
		Shadows.shadowOf(cm).setActiveNetworkInfo(null);
		assertArrayEquals(new String[] {""}, NetScoreRule.GetMyRank(10, 1, "", 0, "spring"));
		assertEquals(0, mQueries.size());

		Shadows.shadowOf(cm).setActiveNetworkInfo(connected);
		// The network is put back and the server stopped, so the request fails and the answer is
		// again one empty string.
		mServer.stop(0);
		assertArrayEquals(new String[] {""}, NetScoreRule.getHighScore(1, "spring"));
	}

	@Test
	public void theAddressIsTheSettingElseTheOneTheCodeGives() {
		assertEquals(url(), NetRule.GetServicePath());
		System.clearProperty("kotr.score.url");
		// With the property cleared, GetServicePath falls back to the address fixed in the code.
		assertEquals("http://203.0.113.10:8080/wswmobsrv/score.do?", NetRule.GetServicePath());
	}
}
