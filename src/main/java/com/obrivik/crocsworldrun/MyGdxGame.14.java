package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import java.util.Random;

public class MyGdxGame extends ApplicationAdapter implements InputProcessor {

	int mCanvasWidth;
	int mCanvasHeight;
	int gamestate;

	int tileWidthNew;

	// cam
	float offsetX, offsetY;

	int mapHeight;

	sprite imagePlayer;

	sprite objects[];
	sprite shot[];

	Sprite mSpriteObjects[][];

	Sprite mSpriteGUILives;

	private Random generator;

	int lives;

	int jewelsCollected;
	int numberStones;
	int bonus;

	float scaleFactor;

	long score;

	float leveltime;

	int numberOfSpecialStars;

	int checkpointHit;

	int enemiesKilled;

	float oldPlayerY;

	// tile IDs used for the disappearing tile animation
	int const_IDDisappearingTile4;
	int const_IDDisappearingTile3;
	int const_IDDisappearingTile2;

	/**
	 * Every visible, unhit object is tested against the player each frame. Bumping off is
	 * collected in a flag and applied once after the loop, even when several enemies are jumped on
	 * in the same frame.
	 */
	void collisionDetection(float deltaTime) {
		
		// player collides with?
		Rectangle r1 = getPlayerRect();

		boolean bumpOffEnemyIndicator = false;

		for (int i = 0; i < objects.length; i++) {
			if (objects[i] == null)
				continue;
			
			if (objects[i].visible == false || objects[i].hit == true)
				continue;

			boolean collision = false;

			// snake: check every body segment against the player
			if (objects[i].typ == 40) {
				// Snake segments are squares 0.6 tiles wide, inset by 0.2 tiles and spaced 0.65
				// tiles along the heading (sin for x, cos for y). With tileWidthNew = 100 the
				// first box starts 20 px in, is 60 px wide, and the next one is 65 px further
				// along.
				double segmentX = objects[i].positionx * tileWidthNew + tileWidthNew * 0.2f;
				double segmentY = objects[i].positiony * tileWidthNew + tileWidthNew * 0.2f;
				for (int j = 0; j < objects[i].length; j++) {
					if (r1.overlaps(new Rectangle((int) segmentX, (int) segmentY, (int) (tileWidthNew * 0.6f), (int) (tileWidthNew * 0.6f)))) {
						// Setting j past the end leaves the segment loop after the first hit.
						j = (int) objects[i].length;
						collision = true;
					}
					segmentX += Math.sin(DegreesToRadians(objects[i].degrees)) * tileWidthNew * 0.65f;
					segmentY += Math.cos(DegreesToRadians(objects[i].degrees)) * tileWidthNew * 0.65f;
				}
			}

			Rectangle r2 = getObjectRect(i);
			// check if the laser shots kill the enemies
			for (int j = 0; j < 10; j++) {
				if (shot[j].visible && shot[j].hit == false && objects[i].canBeShot) {
					if (r2.overlaps(new Rectangle((int) (shot[j].positionx * (float) tileWidthNew), (int) (shot[j].positiony * (float) tileWidthNew), (int) (shot[j].width * (float) tileWidthNew), (int) (shot[j].height * (float) tileWidthNew)))) {

						// end bosses are not hurt by shots
						if (!objects[i].isEndBoss) {
							playSound(2);
							objects[i].hit = true;
							if (objects[i].killFrame != 0) {
								objects[i].animTimer = 3;
							}

							// laser destroyed when it collides with enemy
							shot[j].hit = true;
							// stop the shot
							shot[j].dy = 0;

							score += 30;
							enemiesKilled++;
						} else {
							// laser destroyed when it collides with
							// enemy
							shot[j].hit = true;

							// stop the shot
							shot[j].dy = 0;
						}
					}
				}
			}

			// && binds tighter than ||, so status 10 only suppresses the rectangle overlap. Circle
			// hits and snake segment hits still count while an object is stunned.
			if ((objects[i].isCircle == false && r2.overlaps(r1)) && objects[i].status != 10
					|| (objects[i].isCircle && CircleIntersectsRect(objects[i].positionx + objects[i].deltaCenterPositionx, objects[i].positiony + objects[i].deltaCenterPositiony, objects[i].width * 0.5f, r1))
					|| collision) {
				
				// jewel
				if (objects[i].typ == 1) {
					playSound(3);

					objects[i].hit = true;
					objects[i].visible = false;
					score += 10;

					// World tiles are converted to screen pixels with y flipped against the canvas
					// height. Half the sprite size is subtracted to center the animation before it
					// flies to the GUI.
					newAnimatedItem(1, objects[i].positionx * tileWidthNew - offsetX - (mSpriteObjects[0][0].getWidth() * scaleFactor * 0.5f), mCanvasHeight - (objects[i].positiony * tileWidthNew) + offsetY - (mSpriteObjects[0][0].getHeight() * scaleFactor * 0.5f), (int) (mCanvasWidth - mSpriteGUILives.getWidth() * scaleFactor * 2.1f), mSpriteGUILives.getWidth() * scaleFactor * 0.05f);

					jewelsCollected++;

					bonus++;
					// Every 100 jewels gives an extra life, and the counter restarts at 0.
					if (bonus > 99) {
						playSound(11);
						lives++;
						bonus = 0;
					}
				} else 
					
					// star
					if (objects[i].typ == 41) {
						playSound(3);

						objects[i].hit = true;
						objects[i].visible = false;
						score += 100;
						numberOfSpecialStars++;

						newAnimatedItem(2, objects[i].positionx * tileWidthNew - offsetX - (mSpriteObjects[0][0].getWidth() * scaleFactor * 0.5f), mCanvasHeight - (objects[i].positiony * tileWidthNew) + offsetY - (mSpriteObjects[0][0].getHeight() * scaleFactor * 0.5f), (int) (mCanvasWidth - mSpriteGUILives.getWidth() * scaleFactor * 3.3f), mSpriteGUILives.getWidth() * scaleFactor * 0.05f);
					} else if (objects[i].typ == 37) {
						playSound(3);

						objects[i].hit = true;
						objects[i].visible = false;

						// add 99 seconds
						leveltime += 99;
					} else if (objects[i].typ == 13 || objects[i].typ == 14) {
						// Type 13 turns into type 14 on first touch. Touching it again only sets
						// checkpointHit again.
						objects[i].typ = 14;
						objects[i].numberFrames = 4;

						checkpointHit = objects[i].checkpointID;
					} else if (objects[i].typ == 19) {
						// The timer only advances while the player touches the tile. It passes the
						// stages at 0.15, 0.30 and 0.45 s, and the tile is removed after 0.60 s.
						objects[i].disappearTimer += deltaTime;

						if (objects[i].disappearTimer > 0.60f) {
							// set map layer 1 tile to type 0
							setTileGID(objects[i].positionx, mapHeight - objects[i].positiony, 1, 0);

							// prevent jump when standing on that tile
							imagePlayer.lockJump = true;

							// destroy it
							objects[i].visible = false;
						} else
							if (objects[i].disappearTimer > 0.45f) {
								setTileGID(objects[i].positionx, mapHeight - objects[i].positiony, 1, const_IDDisappearingTile4);
							} else
								if (objects[i].disappearTimer > 0.30f) {
									setTileGID(objects[i].positionx, mapHeight - objects[i].positiony, 1, const_IDDisappearingTile3);
								} else
									if (objects[i].disappearTimer > 0.15f) {
										setTileGID(objects[i].positionx, mapHeight - objects[i].positiony, 1, const_IDDisappearingTile2);
									}

						// create tile particles
						if ((int) (objects[i].disappearTimer * 10.0f) != (int) ((objects[i].disappearTimer - deltaTime) * 10.0f)) {
							newParticle(objects[i].positionx + (float) generator.nextDouble(), objects[i].positiony + (float) generator.nextDouble(), 0.0f, 0.0f, 7, 1 + generator.nextInt(3));
						}
					} else
						// jump on it
						if (objects[i].canBeJumpedOn && ((objects[i].isEndBoss == false && imagePlayer.dy < 0.0f) || objects[i].isEndBoss == true) && oldPlayerY * (float) tileWidthNew > (objects[i].oldPosY * (float) tileWidthNew + r2.getHeight() * 0.5f)) {
							if (objects[i].typ == 9 || objects[i].typ == 19) {
								imagePlayer.standingOnPlatform = i;

								// player is allowed to jump again
								imagePlayer.lockJump = false;
							} else
								if (objects[i].isEndBoss) {
									// stun the boss by hitting it
									if (objects[i].status != 10) {
										// reduce energy
										objects[i].energy -= 1;

										// Status 10 means stunned. It blocks further energy loss
										// until it is cleared, which is why energy reaches exactly
										// 0.
										objects[i].status = 10;

										// stay stunned for a random time, with status 10
										// the enemy doesn't do anything
										objects[i].disappearTimer = 2.0f + (float) (2 * generator.nextDouble());
										objects[i].dy = 0;

										if (objects[i].energy == 0) {
											playSound(2);
											score += 500;
											enemiesKilled++;
											objects[i].hit = true;

											// let the door disappear
											destroyDoors();
										}
									}

									// enemy bumps player off
									bumpOffEnemyIndicator = true;
								} else {
									playSound(2);
									objects[i].hit = true;
									score += 30;
									enemiesKilled++;
									if (objects[i].killFrame != 0) {
										objects[i].animTimer = 3;
									}

									// enemy bumps player off
									bumpOffEnemyIndicator = true;
								}
						} else
							// player still alive
							if (gamestate == 1 && objects[i].status != 10) {

								// get something
								if (objects[i].isCollectableItem) {
									// collect helmet, stones or special shot
									if (objects[i].typ == 5 || objects[i].typ == 6 || objects[i].typ == 20) {
										// Items can only be collected once their status is 1.
										if (objects[i].status == 1) {
											playSound(7);
											objects[i].hit = true;
											objects[i].visible = false;

											if (objects[i].typ == 5) {
												imagePlayer.hasHelmet = true;
											} else
												if (objects[i].typ == 6) {
													numberStones += 20;
												} else
													if (objects[i].typ == 20) {
														numberStones += 20;
														imagePlayer.hasSpecialShot = true;
													}
										}
									} else
										// invincible shield
										if (objects[i].status == 1 && objects[i].typ == 21) {
											objects[i].hit = true;
											objects[i].visible = false;
											imagePlayer.invincibleTimer = 10.0f;
											imagePlayer.hasInvincibleShield = true;
										} else
											// fire helmet
											if (objects[i].status == 1 && objects[i].typ == 22) {
												objects[i].hit = true;
												objects[i].visible = false;
												imagePlayer.hasFireHelmet = true;
											}
								} else
									// player dies
									if (objects[i].killsPlayer || collision) {
										// Protection is checked in this order: an active
										// invincible timer, then the fire helmet against type 18,
										// then the special shot, then stones, then the helmet.
										// Each loss grants 2 s of invincibility. The player only
										// dies when none of these apply.
										boolean ableToDie = false;

										// while invincible, the shield kills
										// enemies that can be shot
										if (imagePlayer.invincibleTimer > 0.0f) {
											if (imagePlayer.hasInvincibleShield && objects[i].canBeShot) {
												objects[i].hit = true;
												objects[i].dy = 5.0f;
												score += 30;
												enemiesKilled++;
												playSound(2);
											}
										} else
											if (imagePlayer.hasFireHelmet && objects[i].typ == 18) {
												// the fire helmet protects against this enemy
											} else
												// lose the special shot
												if (imagePlayer.hasSpecialShot) {
													playSound(5);

													// lose the special shot
													// instead of a life
													imagePlayer.hasSpecialShot = false;
													imagePlayer.hasFireHelmet = false;

													// switch into invincible mode
													imagePlayer.invincibleTimer = 2.0f;

													newParticle(imagePlayer.positionx + imagePlayer.width * 0.5f, imagePlayer.positiony + imagePlayer.height * 0.8f, -1.0f + (float) generator.nextDouble(), 5.0f + (float) generator.nextDouble(), 20, 1);

												} else
													// remove all stones
													if (numberStones > 0) {
														playSound(5);

														// remove all
														// stones
														numberStones = 0;
														imagePlayer.hasFireHelmet = false;

														// switch into invincible mode
														imagePlayer.invincibleTimer = 2.0f;

														newParticle(imagePlayer.positionx + imagePlayer.width * 0.5f, imagePlayer.positiony + imagePlayer.height * 0.8f, -1.0f + (float) generator.nextDouble(), 5.0f + (float) generator.nextDouble(), 6, 1);
													} else
														// remove helmet
														if (imagePlayer.hasHelmet) {
															playSound(5);

															// deactivate
															imagePlayer.hasHelmet = false;
															imagePlayer.hasFireHelmet = false;

															// switch into invincible mode
															imagePlayer.invincibleTimer = 2.0f;

															newParticle(imagePlayer.positionx + imagePlayer.width * 0.5f, imagePlayer.positiony + imagePlayer.height * 0.8f, -1.0f + (float) generator.nextDouble(), 5.0f + (float) generator.nextDouble(), 5, 1);
														} else {
															// player is
															// allowed to
															// die for sure
															ableToDie = true;
														}

										// player has to die, no other option
										if (ableToDie) {

											playerDieAnimation();

										}
									}
							}
			}
		}

		if (bumpOffEnemyIndicator == true) {
			bumpOffEnemy();
		}
	}

	void playerDieAnimation() {
		// player dies
		if (!imagePlayer.hit) {

			playSound(5);

			bumpOffEnemy();
			imagePlayer.hit = true;
			imagePlayer.lockJump = true;
		}
	}

	void loseLife() {
		// set to normal player mode
		imagePlayer.mode = 0;

		imagePlayer.hasHelmet = false;
		imagePlayer.hasSpecialShot = false;
		imagePlayer.hasFireHelmet = false;

		imagePlayer.flipX = false;

		numberStones = 0;
		bonus = 0;
		numberOfSpecialStars = 0;
		playSound(1);

		lives--;

		// show ad
		showAds();

		// game over when no lives are left
		if (lives < 0) {
			gamestate = 2;
			showInterstitialAd();
		} else
			gamestate = 3;

		imagePlayer.dx = 0;
		imagePlayer.dy = 0.0f;
	}

	float EaseCubicInGetPercentage(float t, float duration) {
		return EaseCubicInGetValue(t / duration);
	}

	float EaseCubicOutGetPercentage(float t, float duration) {
		return EaseCubicOutGetValue(t / duration);
	}

	/**
	 * The first half maps the cubic-in curve to 0..0.5 and the second half maps cubic-out to
	 * 0.5..1. duration must not be zero.
	 */
	float EaseCubicInOutGetPercentage(float t, float duration) {
		t /= duration;
		if (t < 0.5f) {
			return EaseCubicInGetValue(t * 2.0f) * 0.5f;
		} else {
			return EaseCubicOutGetValue((t * 2.0f) - 1.0f) * 0.5f + 0.5f;
		}
	}

	double angleBetweenPoints(float x1, float y1, float x2, float y2) {
		// Returns degrees in the range -180..180, measured from the positive x axis towards
		// positive y.
		return (Math.atan2((y2 - y1), (x2 - x1)) * 180.0 / Math.PI);

	}

}
