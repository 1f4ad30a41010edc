/*
 * Confirmation dialog shown over parentScene for resetting saved progress. Confirm wipes the
 * "levels" preferences, tells Game through onProgressReset and opens level selection. Cancel
 * unregisters both buttons from parentScene and then hands the final step, d(this) and
 * levelLayer.c(0.0f), to the engine as a Runnable.
 */
package com.dalnera.level;

import android.content.Context;

import com.dalnera.screens.Game;
import com.dalnera.screens.ScreenManager;

import org.a.c.b.b;
import org.a.c.e.b_2;

public final class LevelResultScene extends b
{
	org.a.c.a_2 levelLayer;
	private float halfWidth;
	private float halfHeight;
	public LevelResultScene(org.a.f.e.e bufferManager, final org.a.c.c.e parentScene, org.a.c.a_2 levelLayer){
		super(0,0, Game.getInstance().cameraWidth, Game.getInstance().cameraHeight, bufferManager);
		this.a(org.a.h.a.b.a_2.d);
		float width = Game.getInstance().cameraWidth;
		float height = Game.getInstance().cameraHeight;
		halfWidth= width/2;
		halfHeight = height/2;
		b dimmer = new b(I()/2, K()/2, width, height, bufferManager);
		dimmer.a(org.a.h.a.b.a_2.b_3);
		dimmer.j(0.5f);
		c(dimmer);
		
		this.levelLayer = levelLayer;
		final Game gameMain = Game.getInstance();

		// Clears the saved level progress and returns to the level selection.
		b_2 confirmButton = new b_2(halfWidth+120, halfHeight - 400,gameMain.confirmButtonRegion,  gameMain.vertexBufferObjectManager){
			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent,touchAreaLocalX,touchAreaLocalY);
				// Acts on the g() branch alone; unlike the finish panel, there is no touched flag
				// from an earlier event.
				if(touchEvent.g()){
					// clear() empties every world's "points" entries; the "play_games" totals are
					// left as they are.
					Game.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE).edit().clear().commit();
					Game.getInstance().onProgressReset(parentScene);
					ScreenManager.getInstance().showLevelSelect(gameMain.engine);
				}
				else if(touchEvent.f())
				{
				
					if(Game.getInstance().clickSound!=null)
						Game.getInstance().clickSound.e();
				}
				return true;
			}

		};

		// Closes this dialog without changing anything.
		b_2 cancelButton = new b_2(halfWidth-120, halfHeight - 400,gameMain.cancelButtonRegion,  gameMain.vertexBufferObjectManager){

			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent,touchAreaLocalX,touchAreaLocalY);
				if(touchEvent.g()){
					// Both buttons stop taking touches once the dialog closes.
					parentScene.f(confirmButton);
					parentScene.f(this);
					gameMain.engine.a(new Runnable(){
						@Override
						public void run() {
							parentScene.d(LevelResultScene.this);
							levelLayer.c(0.0f);
						}});

				}
				else if(touchEvent.f())
				{
					if(Game.getInstance().clickSound!=null)
						Game.getInstance().clickSound.e();
				}
				return true;
			}
		};

		c(confirmButton);
		c(cancelButton);
		// Registered on parentScene rather than on this dialog, which is why cancel unregisters
		// them from parentScene.
		parentScene.e(confirmButton);
		parentScene.e(cancelButton);
	}	
}
