/*
 * Shows floating gold text items taken from the scene's pool. Each setAddGold call shows one red
 * text that fades and rises for one second and then returns to the pool. goldList holds the texts
 * still animating so clearGold can stop them and return them early.
 */
package com.rentalio.kotr.game.ui;

import android.graphics.Point;

import com.rentalio.kotr.scene.GameScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.IModifier;

public class ScoreUi {
	private GameScene gameScene;
	private List<Text> goldList;
	public ScoreUi(GameScene scene) {
		gameScene=scene;
		goldList=new ArrayList<>();
	}
	
	public void setAddGold(Integer gold){
		final Text goldText=gameScene.getAddGoldPool().obtainPoolItem();
		goldText.setIgnoreUpdate(false);
		goldText.setVisible(true);
		goldText.setColor(1f, 0f, 0f);
		// The text starts at (630, 95), and the move modifier carries it to (630, 55), 40 units
		// up, over one second while alpha goes from 1 to 0.
		goldText.setPosition(630, 95);
		Point pos=new Point(630,95);
		Point size=new Point(0,40);
		goldList.add(goldText);
		goldText.registerEntityModifier(new ParallelEntityModifier(
			new IEntityModifier.IEntityModifierListener() {
				
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}
				
				@Override
				public void onModifierFinished(IModifier<IEntity> pEntityModifier,
						IEntity pEntity) {
					// On finish the text is recycled and dropped from goldList, so clearGold only
					// has to handle texts still in flight.
					goldText.setVisible(false);
					gameScene.getAddGoldPool().recyclePoolItem(goldText);
					goldList.remove(goldText);
				}
			}
			,new AlphaModifier(1.0f, 1.0f,0.0f)
			,new MoveModifier(1.0f, pos.x,pos.x,pos.y, 
					pos.y-size.y)));
	}
	
	public void clearGold() {
		for (Text gold : goldList) {
			// Modifiers are cleared before recycling so the interrupted fade and move stop acting
			// on a pooled text.
			gold.clearEntityModifiers();
			gold.setVisible(false);
			gameScene.getAddGoldPool().recyclePoolItem(gold);
		}
		goldList.clear();
	}
}
