/*
 * Plays the approach to the finish. start hides the controller and places the tent background and
 * foreground images at x 800. Each update then slides both tent images left by the background
 * speed until the background tent reaches x 200. enterTheTent stops the background and moves the
 * knight horizontally to x 370. The end of that move idles the knight and calls exit, which puts
 * the knight at x 900 and adds a finished GameOverProcedure.
 */
package com.rentalio.kotr.game.procedure;

import android.graphics.Point;

import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.entity.Knight;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.entity.Image;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.util.modifier.IModifier;

public class RoundFinishProcedure extends BaseProcedure {
	private Image mTentFg, mTentBg;
	/**
	 * Gates update; it is true from start until the background tent reaches x 200.
	 */
	private boolean isEnter = false;
	/**
	 * Holds the same scene that getScene returns.
	 */
	private GameScene gScene;

	public RoundFinishProcedure(GameScene scene) {
		super(scene);
		gScene = scene;
	}

	@Override
	public void start() {
		gScene.getGameWorld().hideController();
		mTentBg = ((Image) getScene().getEntityManager().getEntity("tent_bg"));
		mTentBg.getEntity().setPosition(800f, mTentBg.getEntity().getY());
		mTentBg.show();
		mTentFg = ((Image) getScene().getEntityManager().getEntity("tent_fg"));
		mTentFg.getEntity().setPosition(800f, mTentFg.getEntity().getY());
		mTentFg.show();
		isEnter = true;
	}

	@Override
	public void update(float secondsElapsed) {
		if (isEnter == true) {
			// Each update call moves the tents by the background speed, without scaling by
			// secondsElapsed, so they keep pace with the scrolling background.
			mTentBg.getEntity().setPosition(
					mTentBg.getEntity().getX()
							- getScene().getBackGroundManager().getSpeed(),
					mTentBg.getEntity().getY());
			mTentFg.getEntity().setPosition(
					mTentFg.getEntity().getX()
							- getScene().getBackGroundManager().getSpeed(),
					mTentFg.getEntity().getY());

			// For example, starting at 800 with a speed of 10 per update, 60 updates bring the
			// tent to 200.
			if (mTentBg.getEntity().getX() <= 200) {
				enterTheTent();
			}
		}

	}

	@Override
	public void exit() {
		// After removing itself, this procedure moves the knight to x 900 and hands over to the
		// game-over screen with finished set to true.
		super.exit();

		getScene().getKnight().getEntity()
				.setPosition(900, getScene().getKnight().getEntity().getY());
		getScene().addProcedure(new GameOverProcedure(getScene(), true));
	}

	private void tentMoveIn(final Image tent) {

		final Point pos = new Point(850, (int) tent.getEntity().getY());
		final Point endPos = new Point(200, (int) tent.getEntity().getY());
		final MoveModifier modifier = new MoveModifier(
				(pos.x - endPos.x)
						/ (GameDefs.getTotalSpeed() * 60f),
				pos.x, endPos.x, pos.y, endPos.y,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						if (mTentFg.getEntity() == pEntity) {
							enterTheTent();
						}
					}
				});

		tent.getEntity().registerEntityModifier(modifier);
	}

	private void enterTheTent() {
		// Cleared first, so update stops sliding the tents and cannot call this again on later
		// frames.
		isEnter = false;
		getScene().getBackGroundManager().setSpeed(0f);
		final Knight knight = getScene().getKnight();
		final Point pos = new Point((int) knight.getEntity().getX(),
				(int) knight.getEntity().getY());
		final Point endPos = new Point(370,
				(int) knight.getEntity().getY());
		// The duration is the distance divided by total speed times 60. For example, a knight at x
		// 250 with a total speed of 2 takes 120 / 120 = 1 second.
		MoveXModifier modifier = new MoveXModifier((endPos.x - pos.x)
				/ (GameDefs.getTotalSpeed() * 60f), pos.x,
				endPos.x, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						knight.idle();
						exit();
					}
				});
		knight.getEntity().registerEntityModifier(modifier);
	}

}
