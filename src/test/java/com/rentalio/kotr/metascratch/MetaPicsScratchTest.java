package com.rentalio.kotr.metascratch;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.net.NetScoreRule;
import com.rentalio.kotr.game.data.AchievementData;
import com.rentalio.kotr.server.ScoreServer;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MetaPicsScratchTest {
	@Test
	public void pics() throws Exception {
		ScoreServer server = new ScoreServer(0);
		System.setProperty("kotr.score.url", server.getUrl());
		GameHost h = GameHost.start();
		for (int s = 1500; s > 0; s -= 100) NetScoreRule.GetMyRank(s, 1, "Jörg Ann", 0, "spring");
		DataManager.getGameData().spring_total = 350;
		DataManager.getGameData().cj_gold_king = true;
		AchievementData.saveAchievement();
		h.tap(400, 240); h.run(0.5f);
		h.tapEntity("button_score"); h.run(0.5f);
		h.savePicture(new File("/tmp/meta-history.png"));
		h.back(); h.run(0.5f);
		h.tapEntity("button_achievement"); h.run(0.5f);
		h.savePicture(new File("/tmp/meta-ach.png"));
		h.back(); h.run(0.5f);
		DataManager.getGameData().show_course = false;
		h.tapEntity("button_begin"); h.run(5f);
		h.tapEntity("button_pause"); h.run(0.5f);
		System.out.println("CHILD=" + h.childSceneName());
		h.savePicture(new File("/tmp/meta-pause.png"));
		server.stop();
		System.clearProperty("kotr.score.url");
	}
}
