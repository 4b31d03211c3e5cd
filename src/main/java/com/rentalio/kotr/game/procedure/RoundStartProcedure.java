/*
 * Runs the ready-go countdown before a round. start puts the knight off-screen at x -200 with 3
 * HP, stops the background, empties the power bar, disables pause, zeroes the round counters,
 * shows the screen mask and starts a one-second interval timer with this object as listener. Each
 * onTick runs the step held in mStep. Step 1 shows READY, step 2 fades it out and shows GO, and
 * step 3 fades GO, hides the mask, destroys the timer and exits. exit restores the background
 * color, records the FPS, re-enables pause and adds a GameProcedure.
 */
package com.rentalio.kotr.game.procedure;

import com.rentalio.kotr.RidingHeroActivity;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.entity.Button;
import com.zenvetix.andengine.entity.ProgressBar;
import com.zenvetix.andengine.entity.Text;
import com.zenvetix.andengine.time.IntervalTimer;
import com.zenvetix.andengine.time.TimeManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.IModifier;

public class RoundStartProcedure extends BaseProcedure implements
		IntervalTimer.IntervalTimerListener {
	/**
	 * This is a one-based step counter, set to 1 in start and incremented after each tick. Ticks
	 * at about 1 s, 2 s and 3 s therefore run steps 1, 2 and 3.
	 */
	private Integer mStep;

	public RoundStartProcedure(GameScene scene) {
		super(scene);
	}

	@Override
	public void start() {
		getScene().getKnight().getEntity()
				.setPosition(-200f, getScene().getKnight().getEntity().getY());
		// The HP display is set from the config right after, so both show the same value.
		getScene().getKnight().getConfig().setHp(3f);
		getScene().getKnightHp()
				.setHp(getScene().getKnight().getConfig().getHp());
		getScene().getBackGroundManager().setSpeed(0f);
		((ProgressBar) getScene().getEntityManager().getEntity(
				"power_progress")).setProgress(0.0f);
		((Button) getScene().getEntityManager().getEntity("button_pause"))
				.setDisable(true);
		getScene().getGameData().bonus = 0;
		getScene().getGameData().swordman_killed = 0;
		getScene().getGameData().barrier_jumped = 0;
		mStep = 1;
		showMask(true);
		// The timer calls onTick every second until step 3 destroys it.
		TimeManager.createIntervalTimer(1.0f, this);
	}

	@Override
	public void update(float secondsElapsed) {

	}

	@Override
	public void exit() {
		super.exit();
		getScene().getBackGroundManager().resetColor();
		// Records the FPS measured at the moment the countdown ends.
		getScene().addFpsList(RidingHeroActivity.getFPSLogger().getFPS());
		((Button) getScene().getEntityManager().getEntity("button_pause"))
				.setDisable(false);
		// Control passes to GameProcedure once the countdown is over.
		getScene().addProcedure(new GameProcedure(getScene()));
	}

	@Override
	public void onTick(IntervalTimer timer) {

		// Values above 3 fall to the default case and do nothing.
		switch (mStep) {
		case 1: {
			showStepOne(true);
			break;
		}
		case 2: {
			showStepTwo(true);
			break;
		}
		case 3: {
			showStepThree(true);
			showMask(false);
			// Destroying the timer here stops further ticks once the countdown has ended.
			TimeManager.destroyTimer(timer);
			exit();
			break;
		}
		default:
			break;
		}

		// Also runs after exit at step 3, but the timer is already destroyed by then.
		mStep += 1;
	}

	private void showMask(boolean show) {
		if (show)
			getScene().getEntityManager().getEntity("screen_mask")
					.show();
		else
			getScene().getEntityManager().getEntity("screen_mask")
					.hide();

	}

	/**
	 * Scale and alpha are reset to 1 because step two leaves the READY texts faded out and scaled
	 * to 2.
	 */
	private void showStepOne(boolean show) {
		Text readyText = ((Text) getScene().getEntityManager().getEntity(
				"text_ready"));
		Text readyShadowText = ((Text) getScene().getEntityManager().getEntity(
				"text_ready_shadow"));
		readyText.getEntity().setScale(1f);
		readyText.getEntity().setAlpha(1);
		readyShadowText.getEntity().setScale(1f);
		readyShadowText.getEntity().setAlpha(1);
		readyText.getEntity().setColor(0f, 0.8f, 1f);
		readyShadowText.getEntity().setColor(0f, 0f, 0f);
		readyText.show();
		readyShadowText.show();
	}

	private void showStepTwo(boolean show) {
		if (show) {
			final Text readyText = ((Text) getScene().getEntityManager().getEntity(
					"text_ready"));
			final Text readyShadowText = ((Text) getScene().getEntityManager()
					.getEntity("text_ready_shadow"));
			// Fades READY from alpha 1 to 0 while scaling it from 1 to 2, in parallel over 0.3 s.
			// When this modifier finishes, it hides READY and resets, colors and shows GO and its
			// shadow.
			readyText.getEntity().registerEntityModifier(
					new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pEntityModifier,
								IEntity pEntity) {
							readyText.hide();
							getScene().getEntityManager().getEntity("text_go")
									.getEntity().setScale(1);
							getScene().getEntityManager().getEntity("text_go")
									.getEntity().setAlpha(1);
							getScene().getEntityManager()
									.getEntity("text_go_shadow").getEntity()
									.setScale(1);
							getScene().getEntityManager()
									.getEntity("text_go_shadow").getEntity()
									.setAlpha(1);

							getScene().getEntityManager().getEntity("text_go")
									.getEntity().setColor(0.59f, 1f, 0f);
							getScene().getEntityManager()
									.getEntity("text_go_shadow").getEntity()
									.setColor(0f, 0f, 0f);
							getScene().getEntityManager().getEntity("text_go")
									.show();
							getScene().getEntityManager()
									.getEntity("text_go_shadow").show();
						}
					},

					new AlphaModifier(0.3f, 1.0f, 0.0f), new ScaleModifier(
							0.3f, 1f, 2f)));
			// The shadow gets its own identical fade so it tracks the text; its listener only
			// hides the shadow.
			readyShadowText.getEntity().registerEntityModifier(
					new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pEntityModifier,
								IEntity pEntity) {
							readyShadowText.hide();
						}
					},

					new AlphaModifier(0.3f, 1.0f, 0.0f), new ScaleModifier(
							0.3f, 1f, 2f)));
		}

		else {
			// This branch hides the texts without animation; onTick always passes true.
			getScene().getEntityManager().getEntity(
					"text_ready").hide();
			getScene().getEntityManager().getEntity(
					"text_ready_shadow").hide();
		}
	}

	private void showStepThree(boolean show) {
		if (show) {
			final Text goText = ((Text) getScene().getEntityManager().getEntity(
					"text_go"));
			final Text goShadowText = ((Text) getScene().getEntityManager()
					.getEntity("text_go_shadow"));
			// GO fades and grows the same way, and each text hides itself when its modifier ends.
			// exit runs in the same tick, so these fades play out after GameProcedure has been
			// added.
			goText.getEntity().registerEntityModifier(
					new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pEntityModifier,
								IEntity pEntity) {
							goText.hide();
						}
					},

					new AlphaModifier(0.3f, 1.0f, 0.0f), new ScaleModifier(
							0.3f, 1f, 2f)));
			goShadowText.getEntity().registerEntityModifier(
					new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pEntityModifier,
								IEntity pEntity) {
							goShadowText.hide();
						}
					},

					new AlphaModifier(0.3f, 1.0f, 0.0f), new ScaleModifier(
							0.3f, 1f, 2f)));
		}

		else {
			getScene().getEntityManager().getEntity("text_go")
					.hide();
			getScene().getEntityManager().getEntity(
					"text_go_shadow").hide();
		}
	}

}
