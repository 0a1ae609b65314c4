package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import java.util.Random;


/**
 * Renders the game's menu, HUD, player, objects, shots and particles. World positions are in tiles
 * and are turned into pixels by multiplying by tileWidthNew and subtracting the scroll offset.
 */
public class MyGdxGame extends ApplicationAdapter  implements InputProcessor {
	SpriteBatch batch;
	int tileWidthNew;

	float scaleFactor;
	int mCanvasWidth, mCanvasHeight;
	float leveltime;

	BitmapFont Font1;

	private Random generator;
	/**
	 * Scroll offset in pixels, subtracted from every world-to-screen conversion so everything
	 * scrolls together.
	 */
	float offsetX, offsetY;

	int bonus;

	int lives;
	int numberOfSpecialStars;

	sprite particles[];
	sprite particleClouds[];
	sprite shot[];
	sprite objects[];
	sprite animatedItems[];

	sprite imagePlayer;

	Rectangle[] rectButton;
	Rectangle rectButtonSettings;

	int buttonPressed;

	int numberOfMenuItems;

	Sprite mSpriteStone, mSpriteStone2;

	Sprite mSpriteGUILives, mSpriteGUITime, mSpriteGUISpecialStar, mSpriteGUIDiamond, mSpriteGUIShield, mSpriteParticleCloud;
	Sprite mSpriteGUIButtonMenu;

	Sprite mSpriteMenuButtons[];
	Color textColor1;

	// character sprites
	Sprite mSpritePlayerIdle[];
	Sprite mSpritePlayerWalk[];
	Sprite mSpritePlayerJump[];
	Sprite mSpritePlayerSwim[];
	Sprite mSpritePlayerDead;

	Sprite mSpriteObjects[][];

	Sprite mSpriteParticles[][];

	Texture mSpriteRope;

	private AdControl myRequestHandler;
	int characterLoaded;
	float playerWidth;

	
	/**
	 * showAds codes used here: 0 hides, 1 shows, 2 requests a full-screen ad.
	 */
	void hideAds() {
		  myRequestHandler.showAds(0);
		 
	}
	void showAds() {
		  myRequestHandler.showAds(1);
		 
	}

	void showInterstitialAd() {
		 myRequestHandler.showAds(2);
	}
	void showRewardedAd() {

        myRequestHandler.showAds(2);

    }

	/**
	 * buttonPressed is 1-based and 0 means none. The pressed button grows by 10% and shifts back
	 * 5% so it stays centred, e.g. x=100, width 200 becomes x=90, width 220.
	 */
	void drawMenu(int numberOfMenuBtns) // draw menu buttons, the pressed one enlarged
	{
		numberOfMenuItems = numberOfMenuBtns;
		for (int t1 = 0; t1 < numberOfMenuBtns; t1++) {
			if (buttonPressed != 0 && t1 == buttonPressed- 1) {
				Rectangle rectPushed = new Rectangle((int) (rectButton[t1].x - rectButton[t1].getWidth() * 0.05f), (int) (rectButton[t1].y - rectButton[t1].getHeight() * 0.05f), (int) (rectButton[t1].getWidth() * 1.1f), (int) (rectButton[t1].getHeight() * 1.1f));

				batchdraw(mSpriteMenuButtons[t1], rectPushed, Color.WHITE);
			} else {
				batchdraw(mSpriteMenuButtons[t1], rectButton[t1], Color.WHITE);
			}
		}
	}

	void drawHUD() {
		String temps;

		// Every HUD position is a multiple of the lives icon's scaled width, so the layout keeps
		// its proportions at any scaleFactor.
		batchdraw(mSpriteGUILives, new Rectangle((int) (mSpriteGUILives.getWidth() * scaleFactor * 0.1f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.05f), (int) (mSpriteGUILives.getWidth() * scaleFactor), (int) (mSpriteGUILives.getHeight() * scaleFactor)), Color.WHITE);
		batchdraw(mSpriteGUITime, new Rectangle((int) (mSpriteGUILives.getWidth() * scaleFactor * 1.3f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.05f), (int) (mSpriteGUITime.getWidth() * scaleFactor), (int) (mSpriteGUITime.getHeight() * scaleFactor)), Color.WHITE);
		batchdraw(mSpriteGUISpecialStar, new Rectangle((int) (mCanvasWidth - mSpriteGUILives.getWidth() * scaleFactor * 3.3f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.05f), (int) (mSpriteGUISpecialStar.getWidth() * scaleFactor), (int) (mSpriteGUISpecialStar.getHeight() * scaleFactor)), Color.WHITE);
		batchdraw(mSpriteGUIDiamond, new Rectangle((int) (mCanvasWidth - mSpriteGUILives.getWidth() * scaleFactor * 2.1f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.05f), (int) (mSpriteGUIDiamond.getWidth() * scaleFactor), (int) (mSpriteGUIDiamond.getHeight() * scaleFactor)), Color.WHITE);

		// Rebuilt in the field on every draw, so it always holds the rectangle drawn in the
		// current frame.
		rectButtonSettings = new Rectangle((int) (mCanvasWidth - mSpriteGUIButtonMenu.getWidth() * scaleFactor * 1.2f), (int) (mSpriteGUIButtonMenu.getWidth() * scaleFactor * 0.1f), (int) (mSpriteGUIButtonMenu.getWidth() * scaleFactor), (int) (mSpriteGUIButtonMenu.getHeight() * scaleFactor));
		batchdraw(mSpriteGUIButtonMenu, rectButtonSettings, Color.WHITE);


		if (imagePlayer.hasInvincibleShield) {
			Rectangle rectShield;
			rectShield = new Rectangle((int) (imagePlayer.positionx * tileWidthNew - offsetX), (int) (mCanvasHeight - imagePlayer.positiony * tileWidthNew + offsetY - mSpritePlayerIdle[0].getHeight() * 1.5f * scaleFactor), (int) (mSpriteGUIShield.getWidth() * scaleFactor), (int) (mSpriteGUIShield.getHeight() * scaleFactor));

			batchdraw(mSpriteGUIShield, rectShield, Color.WHITE);

			temps = "" + (int) (imagePlayer.invincibleTimer);
			drawText(temps, (int) (rectShield.x + rectShield.getWidth() * 0.5f), (int) (rectShield.y + rectShield.getHeight() * 0.5f), textColor1, Font1, 1 * scaleFactor, 0);
		}

		int displayLives = lives;
		// Clamped so a negative lives count shows as 0.
		if (displayLives < 0) { displayLives = 0; }
		temps = "" + displayLives;
		drawText(temps, (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.55f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.9f), textColor1, Font1, 1 * scaleFactor, 0);

		temps = "" + (int) leveltime;
		drawText(temps, (int) (mSpriteGUILives.getWidth() * scaleFactor * 1.75f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.9f), textColor1, Font1, 1 * scaleFactor, 0);

		temps = "" + numberOfSpecialStars;
		drawText(temps, (int) (mCanvasWidth - mSpriteGUILives.getWidth() * scaleFactor * 2.85f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.9f), textColor1, Font1, 1 * scaleFactor, 0);

		temps = "" + bonus;
		drawText(temps, (int) (mCanvasWidth - mSpriteGUILives.getWidth() * scaleFactor * 1.65f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.9f), textColor1, Font1, 1 * scaleFactor, 0);

	}


	void drawAnimatedItems() {
		// Fixed pool of 20 slots. Positions are already in pixels, not tiles.
		for (int t1 = 0; t1 < 20; t1++) {
			int typ;
			if (animatedItems[t1].visible) {
				Sprite s;
				typ = 0;
				// typ 2 uses object row 40 and everything else uses row 0. The size always comes
				// from row 0.
				if (animatedItems[t1].typ == 2) { typ = 40; }
				
					s = mSpriteObjects[typ][0];
				
				batchdraw(s, new Rectangle((int) (animatedItems[t1].positionx), (int) (animatedItems[t1].positiony), (int) (mSpriteObjects[0][0].getWidth() * scaleFactor), (int) (mSpriteObjects[0][0].getHeight() * scaleFactor)), Color.WHITE);
			}

		}
	}



	void drawPlayer() {
		int frame;
		Sprite s = mSpritePlayerIdle[0];
		Color opacity = new Color(1, 1, 1, 1);


		frame = 0;

		int skin = 0;
		if (imagePlayer.hasHelmet) { skin = 1; }

		// the helmet uses the frames after the plain ones
		if (imagePlayer.hit) {
			s = mSpritePlayerDead;
		} else {
			if (imagePlayer.mode == 1) {
				// Frame offset example: idle, numberFramesIdle 4, helmet, animFrame 2 gives frame
				// 6.
				frame = (int) imagePlayer.animFrame + 0 + skin * imagePlayer.numberFramesSwim;
				s = mSpritePlayerSwim[frame];
			} else
			if (imagePlayer.dy != 0 && imagePlayer.standingOnPlatform == -1 && !imagePlayer.isOnSlope) {
				if (imagePlayer.dy < 0) {
					// Moving up (dy < 0) uses the second jump frame and falling uses the first.
					frame = skin * imagePlayer.numberFramesJump + 1;
				} else {
					frame = skin * imagePlayer.numberFramesJump + 0;
				}
				s = mSpritePlayerJump[frame];
			} else
				if (imagePlayer.dx == 0 && imagePlayer.dy == 0) {

				frame = (int) imagePlayer.animFrame + 0 + skin * imagePlayer.numberFramesIdle;
				s = mSpritePlayerIdle[frame];
			} else
			if (imagePlayer.dx != 0) {
				frame = (int) imagePlayer.animFrame + 0 + skin * imagePlayer.numberFramesWalk;
				s = mSpritePlayerWalk[frame];
			}
		}


		imagePlayer.width = s.getWidth() * scaleFactor / (float) tileWidthNew;
		// Height is taken at 90% of the sprite and capped at 2.2 tiles, so taller frames don't
		// enlarge the player's box.
		imagePlayer.height = s.getHeight() * scaleFactor * 0.9f / (float) tileWidthNew;
		if (imagePlayer.height > 2.2f) { imagePlayer.height = 2.2f; };
		playerWidth = imagePlayer.width * 0.82f;

		// flicker while invincible
		if (imagePlayer.invincibleTimer > 0) {

			// A new random alpha each frame produces the flicker.
			float alpha = generator.nextFloat();
			opacity = new Color(1, 1, 1, alpha);
			batch.setColor(opacity);


		}

		float centerOffsetX = 0;
		float centerOffsetY = 0;

		if (imagePlayer.isOnSlope) centerOffsetY = 0.15f;


		if (characterLoaded == 2) {
			centerOffsetX = -0.1f;
			centerOffsetY += 0.05f;
			if (imagePlayer.flipX) centerOffsetX = 0.3f;


		} else {
			centerOffsetX = 0.1f;
		}

		s.setFlip(imagePlayer.flipX, imagePlayer.flipY);
		batch.draw(s, (imagePlayer.positionx - centerOffsetX) * tileWidthNew - offsetX, (imagePlayer.positiony - centerOffsetY) * tileWidthNew - offsetY, imagePlayer.width * 0.5f, imagePlayer.height * 0.5f, imagePlayer.width * tileWidthNew, imagePlayer.height * tileWidthNew, 1, 1, imagePlayer.degrees);

		// Reset so the random alpha doesn't carry over to later draws in this batch.
		if (imagePlayer.invincibleTimer > 0) batch.setColor(Color.WHITE);

	}


	void drawObjects(int layer) {

		int anim = 0;


		Sprite s = mSpriteObjects[0][0];
		for (int t1 = 0; t1 < objects.length; t1++) {

			// typ 40 ignores the layer test because its body is drawn in layer 2 and its chain in
			// layer 3.
			if (objects[t1].visible && (objects[t1].layer == layer || objects[t1].typ == 40) ) {


				// end bosses 25 and 27 switch to later frames depending on their status
				anim = 0;
				if (objects[t1].isEndBoss && objects[t1].typ == 25) {
					if (objects[t1].status == 10) anim = 8;
				} else
				if (objects[t1].isEndBoss && objects[t1].typ == 27) {
					if (objects[t1].status == 1) anim = 8;
					if (objects[t1].status == 10) anim = 16; // hit
				}


				// typ is 1-based. Example: a typ 27 end boss with status 10 and animFrame 2 uses
				// frame 18.
				s = mSpriteObjects[objects[t1].typ - 1][(int) objects[t1].animFrame + anim]; // objects


				if (s != null) {
					int killFrame;
					killFrame = objects[t1].killFrame;
					// A killFrame of 0 means no kill frame, so the normal animation continues.
					if (objects[t1].hit && killFrame != 0) { s = mSpriteObjects[objects[t1].typ - 1][killFrame]; }


					objects[t1].width = s.getWidth() * scaleFactor / (float) tileWidthNew;
					objects[t1].height = s.getHeight() * scaleFactor / (float) tileWidthNew;


					// typ 9 and 10 are never mirrored. Other objects keep their last facing while
					// dx is 0.
					if (objects[t1].typ == 10 || objects[t1].typ == 9) {
						objects[t1].flipX = false;
					} else {
						if (objects[t1].dx < 0) {
							objects[t1].flipX = true;
						} else {
							if (objects[t1].dx > 0) {
								objects[t1].flipX = false;
							}
						}
					}


					Color opacity = Color.WHITE;
					// An opacity of 0 means fully opaque. Otherwise it is on a 0–255 scale, e.g.
					// 128 gives alpha of about 0.5.
					if (objects[t1].opacity != 0) {
						opacity = new Color(1, 1, 1, objects[t1].opacity / 255f);
					}


					batch.setColor(opacity);

					if (objects[t1].typ == 12) {
						// The rope hangs length tiles down from positiony. Its origin is the top
						// centre, so it swings around its anchor.
						batch.draw(mSpriteRope, (objects[t1].positionx - objects[t1].anchorPointx * objects[t1].width) * tileWidthNew - offsetX, (objects[t1].positiony - objects[t1].length) * tileWidthNew - offsetY, objects[t1].width * 0.5f * tileWidthNew, objects[t1].length * tileWidthNew, objects[t1].width * tileWidthNew, objects[t1].length * tileWidthNew, 1, 1, -objects[t1].degrees, 0, 0, (int) (objects[t1].width * tileWidthNew), (int) (objects[t1].length * tileWidthNew), false, false);

					} else
					if(objects[t1].typ == 10){
						batch.draw(s, (objects[t1].positionx - objects[t1].anchorPointx * objects[t1].width) * tileWidthNew - offsetX, (objects[t1].positiony - objects[t1].anchorPointy * objects[t1].height) * tileWidthNew - offsetY, objects[t1].width * 0.5f * tileWidthNew, objects[t1].height * 0.5f * tileWidthNew, objects[t1].width * tileWidthNew, objects[t1].height * tileWidthNew, 1, 1, -objects[t1].degrees);


					} else
					if(objects[t1].typ == 40){

						if (layer == 2) {
							batchdraw(s, new Rectangle((int) (objects[t1].positionx * tileWidthNew - offsetX), (int) (mCanvasHeight - objects[t1].positiony * tileWidthNew + offsetY - tileWidthNew), (int) (objects[t1].width * tileWidthNew), (int) (objects[t1].height * tileWidthNew)), Color.WHITE);
						}

						// chain of links along the object's rotation
						double chainX = objects[t1].positionx * tileWidthNew - offsetX;
						// chainY is measured from the top of the screen and converted back when
						// drawn. Each link is placed 0.65 tiles further along the rotation. At 0
						// degrees, length 4 gives links 0, 0.65, 1.3 and 1.95 tiles above the
						// object.
						double chainY = mCanvasHeight - objects[t1].positiony * tileWidthNew + offsetY;
						if (layer == 3) {
							for (int t2 = 0; t2 < objects[t1].length; t2++) {
								// Row 38 holds the chain link sprite.
								Sprite link = mSpriteObjects[38][0];
								batch.draw(link, (float) chainX, (float) (mCanvasHeight - chainY), objects[t1].width * 0.5f * tileWidthNew, objects[t1].height * 0.5f * tileWidthNew, objects[t1].width * tileWidthNew, objects[t1].height * tileWidthNew, 1, 1, -objects[t1].degrees);
								chainX += Math.sin(DegreesToRadians(objects[t1].degrees)) * tileWidthNew * 0.65f;
								chainY -= Math.cos(DegreesToRadians(objects[t1].degrees)) * tileWidthNew * 0.65f;
							}
						}

					} else
					{

						s.setFlip(objects[t1].flipX, objects[t1].flipY);
						batch.draw(s, objects[t1].positionx * tileWidthNew - objects[t1].anchorPointx * objects[t1].width * scaleFactor - offsetX, objects[t1].positiony * tileWidthNew - (1 - objects[t1].anchorPointy) * objects[t1].height * scaleFactor - offsetY, objects[t1].width * 0.5f, objects[t1].height * 0.5f, objects[t1].width * tileWidthNew, objects[t1].height * tileWidthNew, 1, 1, -objects[t1].degrees);
					}

					// Reset after each object so one object's opacity doesn't apply to the next.
					batch.setColor(Color.WHITE);

				}
			}
		}
	}

	void drawParticleClouds() {
		for (int t1 = 0; t1 < particleClouds.length; t1++) {
			if (particleClouds[t1].visible) {
				// Alpha follows animTimer, so a cloud fades out as its timer falls toward 0.
				Color opacity = new Color(1, 1, 1, particleClouds[t1].animTimer / 1f);
				batch.setColor(opacity);

				batch.draw(mSpriteParticleCloud, particleClouds[t1].positionx * tileWidthNew - offsetX, particleClouds[t1].positiony * tileWidthNew - offsetY - particleClouds[t1].height, particleClouds[t1].width * 0.5f, particleClouds[t1].height * 0.5f, particleClouds[t1].width, particleClouds[t1].height, 1, 1, particleClouds[t1].degrees);

				batch.setColor(Color.WHITE);
			}
		}
	}

	void drawParticles() {
		Sprite s = mSpriteParticles[0][0];
		for (int t1 = 0; t1 < particles.length; t1++)
		{
			if (particles[t1].visible)
			{
				// typ and typ2 are 1-based. typ 5, 6 and 20 reuse object sprites, while typ 7–10
				// map to particle rows 4–7, so rows 4–7 are never reached through typ-1.
				if (particles[t1].typ == 5) { s = mSpriteObjects[4][0]; } else if (particles[t1].typ == 6) { s = mSpriteObjects[5][0]; } else if (particles[t1].typ == 20) { s = mSpriteObjects[19][0]; } else if (particles[t1].typ == 7) { s = mSpriteParticles[4][particles[t1].typ2 - 1]; } else if (particles[t1].typ == 8) { s = mSpriteParticles[5][particles[t1].typ2 - 1]; } else if (particles[t1].typ == 9) { s = mSpriteParticles[6][0]; } else if (particles[t1].typ == 10) { s = mSpriteParticles[7][particles[t1].typ2 - 1]; } else { s = mSpriteParticles[particles[t1].typ - 1][particles[t1].typ2 - 1]; }


				particles[t1].width = s.getWidth() * scaleFactor;
				particles[t1].height = s.getHeight() * scaleFactor;
				batch.draw(s, particles[t1].positionx * tileWidthNew - offsetX, particles[t1].positiony * tileWidthNew - offsetY - particles[t1].height, particles[t1].width * 0.5f, particles[t1].height * 0.5f, particles[t1].width, particles[t1].height, 1, 1, particles[t1].degrees);
			}
		}
	}

	void drawShots(int layer) {
		// Fixed pool of 10 shots. typ 0 uses mSpriteStone and any other typ uses mSpriteStone2.
		for (int t1 = 0; t1 < 10; t1++) {
			if (shot[t1].visible && shot[t1].layer == layer) {
				Sprite s = mSpriteStone;
				if (shot[t1].typ != 0) { s = mSpriteStone2; }

				shot[t1].width = s.getWidth() * scaleFactor / tileWidthNew;
				shot[t1].height = s.getHeight() * scaleFactor / tileWidthNew;
				batch.draw(s, shot[t1].positionx * tileWidthNew - offsetX, shot[t1].positiony * tileWidthNew - shot[t1].height - offsetY, shot[t1].width * 0.5f * tileWidthNew, shot[t1].height * 0.5f * tileWidthNew, shot[t1].width * tileWidthNew, shot[t1].height * tileWidthNew, 1, 1, shot[t1].degrees);
			}
		}
	}
}
