package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import java.util.Random;

public class MyGdxGame extends ApplicationAdapter implements InputProcessor {
	sprite[] animatedItems;
	int const_IDArmadillo;
	int const_IDBee;
	int const_IDBeeVert;
	int const_IDBlueFish;
	int const_IDCheckpoint;
	int const_IDCrab;
	int const_IDCroc;
	int const_IDDisappearingTile1;
	int const_IDEndBoss1;
	int const_IDEndBoss2;
	int const_IDEndBoss3;
	int const_IDEndBoss4;
	int const_IDFastEnemy;
	int const_IDFire;
	int const_IDFireball;
	int const_IDFish;
	int const_IDHedgehog;
	int const_IDHinge;
	int const_IDJellyFish;
	int const_IDJewel;
	int const_IDJumper;
	int const_IDMole;
	int const_IDPlatform;
	int const_IDPlatformHoriz;
	int const_IDPlatformVert;
	int const_IDPoisonBug;
	int const_IDSnail;
	int const_IDSpecialStar;
	int const_IDSpikeball;
	int const_IDStatue;
	int const_IDTimeBonus;
	int counterCheckpoint;
	int enemiesKilled;
	int[][][] gameField;
	private Random generator;
	sprite imagePlayer;
	int jewelsCollected;
	ObjectData[][] layerObjectData;
	float leveltime;
	int mCanvasHeight;
	int mCanvasWidth;
	boolean mSound;
	int mapHeight;
	int mapWidth;
	int numberOfEnemies;
	int numberOfJewels;
	int numberStones;
	sprite[] objects;
	float offsetX;
	float offsetY;
	float player_acc;
	float scaleFactor;
	sprite[] shot;
	Sound[] soundEffect;
	int tileWidthNew;

	boolean loadLevel(int level, String mapname){

		initObjects();

		leveltime=180;
		numberOfEnemies=0;    //Enemies in this level
		numberOfJewels=0;           //Jewels in this level
		jewelsCollected=0;        //Collected numberOfJewels
		enemiesKilled=0;		//Number of killed enemies

		// Counters are reset before loading, so they are already zero when this returns false.
		boolean lv = loadLevelData(level,mapname);
		if (lv==false) {
			return false;
		}
		setLevelParameters();

		//Place characters in map
		//Remove characters from map - gameField=0

		counterCheckpoint=0; //Count number of checkpoints


		for (int x = 0; x < mapWidth; x++) {
			for (int y = 0; y < mapHeight; y++) {

				// Each check below re-reads the tile. Once a branch clears it to 0, the later
				// checks in this pass cannot match it again.
				if (getTileGID2(x,y,1) != 0) {

					//Replace some tiles for matching with real background
					if (getTileGID2(x,y,1) == 1) {
						// Two independent rolls: about 5% of tiles become 36, and 5% of the
						// remaining 95% (about 4.75%) become 37.
						if (generator.nextInt(100) < 5)
							setTileGID(x,y,1, 36);
						else if (generator.nextInt(100) < 5)
							setTileGID(x,y,1, 37);

					}

					//Jewel
					if ( getTileGID2(x,y,1) == const_IDJewel) {
						// Tile rows count from the top and object positions from the bottom. With
						// mapHeight 20, row 3 becomes y = 16. The 0.5f offset centres the object
						// in its tile.
						newObject(1,x+0.5f,mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfJewels++;
					}

					//Bee
					if ( getTileGID2(x,y,1) == const_IDBee) {
						newObject(2,x+0.5f,mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Fish
					if ( getTileGID2(x,y,1) == const_IDFish) {
						newObject(3,x+0.5f,mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Snail
					if ( getTileGID2(x,y,1) == const_IDSnail) {
						newObject(4,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Mole
					if ( getTileGID2(x,y,1) == const_IDMole) {
						newObject(38,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Croc
					if ( getTileGID2(x,y,1) == const_IDCroc) {
						imagePlayer.positionx = x-0.5f;
						imagePlayer.positiony = mapHeight - y-1;
						// The camera offsets start at the player's position in pixels.
						// scrollScreen(0) adjusts them after all objects are placed.
						offsetY = imagePlayer.positiony*tileWidthNew;
						offsetX = imagePlayer.positionx*tileWidthNew;
						setTileGID(x,y,1,0);
					}

					//Checkpoint
					if ( getTileGID2(x,y,1) == const_IDCheckpoint) {
						counterCheckpoint++;
						newObject(13,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
					}

					//Hedgehog
					if ( getTileGID2(x,y,1) == const_IDHedgehog) {

						newObject(7,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Crab
					if ( getTileGID2(x,y,1) == const_IDCrab) {

						newObject(8,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Fast enemy
					if ( getTileGID2(x,y,1) == const_IDFastEnemy) {

						newObject(16,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Jumper
					if ( getTileGID2(x,y,1) == const_IDJumper) {

						newObject(17,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//PoisonBug
					if ( getTileGID2(x,y,1) == const_IDPoisonBug) {

						newObject(15,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Fire
					if ( getTileGID2(x,y,1) == const_IDFire) {

						newObject(18,x+0.5f, mapHeight - y-1);
						setTileGID(x,y,1,0);
					}

					//Disappearing Tile
					if ( getTileGID2(x,y,1) == const_IDDisappearingTile1) {

						// This tile is not cleared, so it stays in layer 1 alongside its object.
						// Statues and fireballs are handled the same way.
						newObject(19,x+0.5f, mapHeight - y-0.95f);
					}

					//Endboss 1
					if ( getTileGID2(x,y,1) == const_IDEndBoss1) {
						newObject(24,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Endboss 2
					if ( getTileGID2(x,y,1) == const_IDEndBoss2) {
						newObject(25,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Endboss 3
					if ( getTileGID2(x,y,1) == const_IDEndBoss3) {
						newObject(26,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Endboss 4
					if ( getTileGID2(x,y,1) == const_IDEndBoss4) {
						newObject(27,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Platform
					if ( getTileGID2(x,y,1) == const_IDPlatform) {
						int n = newObject(9,x, mapHeight - y-1);

						/*Determine range*/
						if(getTileGID(x,y+1,4) == const_IDPlatformVert ||
								getTileGID(x,y-1,4) == const_IDPlatformVert) {
							int startY=y;
							int endY=y;

							while (getTileGID(x,startY-1,4) == const_IDPlatformVert) {
                                startY--;
								setTileGID(x,startY,4,0);
							}
							while (getTileGID(x, endY+1,4) == const_IDPlatformVert) {
                                endY++;
								setTileGID(x,endY,4,0);
							}
							// Object y grows upward while rows grow downward, so the topmost
							// marker (startY) sets the upper limit and the lowest (endY) the lower
							// one.
							objects[n].limitY1 = objects[n].positiony+Math.abs(y-startY); //Vertical motion
							objects[n].limitY2 = objects[n].positiony-Math.abs(y-endY);
							objects[n].dy = -1;



						} else if(getTileGID2(x-1,y,4) == const_IDPlatformHoriz ||
								getTileGID(x+4,y,4) == const_IDPlatformHoriz) {

							int startX=x;
							// The platform is four tiles wide, so the search to the right begins
							// at the tile just past its right end.
							int endX=x+4;

							while (getTileGID2(startX-1,y,4) == const_IDPlatformHoriz) {
								startX--;
								setTileGID(startX,y,4,0);
							}
							while (getTileGID2(endX+1,y,4) == const_IDPlatformHoriz) {
								endX++;
								setTileGID(endX,y,4,0);
							}
							objects[n].limitX1 = objects[n].positionx-Math.abs(x-startX); //Horizontal motion
							objects[n].limitX2 = objects[n].positionx+Math.abs(x-endX);
							objects[n].dx = 1;
						}




						/* Clear the 4x1 platform tiles */
						setTileGID(x,y,1,0);
						setTileGID(x+1,y,1,0);
						setTileGID(x+2,y,1,0);
						setTileGID(x+3,y,1,0);
					}

					//Spikeball
					if ( getTileGID2(x,y,1) == const_IDSpikeball) {
						int n = newObject(10,x, mapHeight - y-1);
						setTileGID(x,y,1,0);

						/*Determine range*/
						int h = y;

						// Walks upward (row index decreasing) until the hinge tile is found. If
						// the column has no hinge, the loop stops once h has dropped below 0, so
						// the hinge is placed one row above the top of the map.
						while (getTileGID2(x,h,1) != const_IDHinge) {
                            if (h<0) {
								break;
							}
                            h--;

						}
                        int i = newObject(11,x, mapHeight - h-1); //Hinge
						objects[n].startPosX = x + objects[i].width*0.5f;
						objects[n].startPosY = mapHeight - h-1 + objects[i].height*0.5f;
						objects[n].degrees = 270; //Start angle
						objects[n].animTimer = 2.5f;
						int chain = newObject(12,objects[n].startPosX,objects[n].startPosY); //Chain
						// Chain length in tiles is the row distance from hinge to ball. For
						// example, a ball at row 12 and a hinge at row 8 give a length of 4.
						objects[n].length = y-h;
						objects[chain].length = y-h;

                    }



					//Armadillo
					if ( getTileGID2(x,y,1) == const_IDArmadillo) {

						newObject(31,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//BlueFish
					if ( getTileGID2(x,y,1) == const_IDBlueFish) {

						newObject(32,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//JellyFish
					if ( getTileGID2(x,y,1) == const_IDJellyFish) {

						newObject(33,x, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Statues
					if ( getTileGID2(x,y,1) == const_IDStatue) {

						newObject(35,x, mapHeight - y-1);
					}

					//Bee vertical
					if ( getTileGID2(x,y,1) == const_IDBeeVert) {

						newObject(36,x+0.5f, mapHeight - y-1);
						setTileGID(x,y,1,0);
						numberOfEnemies++;
					}

					//Time Bonus
					if ( getTileGID2(x,y,1) == const_IDTimeBonus) {

						newObject(37,x+0.5f, mapHeight - y-1);
						setTileGID(x,y,1,0);
					}
					//Fireball
					else if ( getTileGID2(x,y,1) == const_IDFireball) {

						int n = newObject(40,x, mapHeight - y-1);
						objects[n].degrees = layerObjectData[x][y].degrees;
						objects[n].degreesStart = (int)objects[n].degrees;
						objects[n].length = layerObjectData[x][y].length;
						objects[n].dx = layerObjectData[x][y].direction;
					}

					//Special Star
					if ( getTileGID2(x,y,1) == const_IDSpecialStar) {
						newObject(41,x+0.5f, mapHeight - y-1);
						setTileGID(x,y,1,0);
					}
				}
			}
		}

		scrollScreen(0);

		//Remove all objects outside screen
		for(int n=0; n<objects.length;n++) {
			// Objects below the bottom edge are hidden at start, but fish (typ 3) are kept.
			if(objects[n].visible==true && objects[n].typ != 3) { //Don't delete fish
				if(objects[n].positiony < -objects[n].height) {
					objects[n].visible = false;
				}
			}
		}

		return true;
	}

	void playSound(int nr) {
		if(mSound == false) return;

		// Sound numbers 1 to 10 map to soundEffect[0..9]. Other numbers are ignored.
		if(nr>0 && nr<11) 
			soundEffect[nr-1].play();
	}

	int getNearestEnemy(float x, float y) {
		int bestEnemy=-1;
		double bestDistance=99999;
		double currentDistance;

		for(int n=0;n<objects.length;n++)
			if(objects[n]!=null &&
					objects[n].canBeShot==true &&
					objects[n].visible==true &&
					objects[n].hit==false &&
					objects[n].positionx>offsetX/tileWidthNew && 
					objects[n].positionx<(offsetX+mCanvasWidth)/tileWidthNew &&
					objects[n].positiony>offsetY/tileWidthNew &&
					objects[n].positiony<(offsetY+mCanvasHeight)/tileWidthNew) {
				// Distances are in tile units. Only visible, unhit, shootable objects inside the
				// current screen are considered.
				currentDistance = Math.sqrt(Math.pow(x-objects[n].positionx, 2)+
						Math.pow(y-objects[n].positiony, 2));
				if(currentDistance<bestDistance) {
					//Is the enemy in sight?
					if((x > objects[n].positionx && imagePlayer.flipX==true) ||
							(x < objects[n].positionx && imagePlayer.flipX==false)) {
						bestEnemy=n;
						bestDistance=currentDistance;
					}
				}
			}
		return bestEnemy;
	}

	void newShot(float x, float y, boolean flipX, float strength) {
		int n;

		if(numberStones<=0) return;

		// Only 10 shot slots exist. If all are in flight, nothing is fired and no stone is used.
		for(n=0; n<10;n++) {
			if(shot[n].visible == false){
				//Set layer in front or behind primary layer
				if(imagePlayer.mode==0) shot[n].layer=2;
				else shot[n].layer=1;

				//Decrease number of stones
				numberStones--;
				// Using the last stone ends the special shot and emits a particle at the player.
				if(numberStones<=0) {
					numberStones=0;

					//End of special shot
					imagePlayer.hasSpecialShot = false;
					
					newParticle(imagePlayer.positionx+imagePlayer.width*0.5f,
							imagePlayer.positiony+imagePlayer.height*0.8f,
							(float)(generator.nextDouble()-1),
							(float)(generator.nextDouble()*3+5.5f),
							6,1);
				}

				playSound(10);

				shot[n].visible=true;
				shot[n].velX = strength;
				shot[n].positionx = x;
				// A shot facing right starts at the player's right edge.
				if(flipX==false) shot[n].positionx += imagePlayer.width*scaleFactor;
				shot[n].positiony = y;
				shot[n].hit = false;
				shot[n].dy = 0; //No vertical component when starting
				if(flipX==true) shot[n].dx = -strength;
				else shot[n].dx = strength;
				//Set special shot
				if(imagePlayer.hasSpecialShot==true) {
					shot[n].typ2 = getNearestEnemy(shot[n].positionx, shot[n].positiony);
					if(shot[n].typ2 == -1) {
						shot[n].typ=0; //No enemy around
					}
					else {
						shot[n].typ=1;
					}
				}
				else shot[n].typ=0;

				break;
			}
		}
	}

	void newAnimatedItem(int typ,float startx, float starty, float dest_x, float dest_y) {
		int n;
		for(n=0;n<20;n++) {
			// With all 20 slots busy, the request is dropped.
			if(animatedItems[n].visible==false) {
				animatedItems[n].positionx = startx;
				animatedItems[n].positiony = starty;
				animatedItems[n].startPosX = dest_x;
				animatedItems[n].startPosY = dest_y;
				// startPosX/Y hold the destination and dx/dy the full distance. The item moves at
				// three times that per second, so it arrives in about a third of a second.
				animatedItems[n].dx = dest_x-startx;
				animatedItems[n].dy = dest_y-starty;
				animatedItems[n].visible=true;
				animatedItems[n].typ=typ;
				break;
			}
		}
	}

	void moveAnimatedItems(float deltaTime) {
		for(int n = 0; n<20; n++) {
			if(animatedItems[n].visible == true) {
				animatedItems[n].positionx += animatedItems[n].dx*deltaTime*3;
				animatedItems[n].positiony += animatedItems[n].dy*deltaTime*3;
				// The item is hidden once it moves past the destination's y in its direction of
				// travel.
				if((animatedItems[n].dy>0 && animatedItems[n].positiony > animatedItems[n].startPosY) ||
						(animatedItems[n].dy<0 && animatedItems[n].positiony < animatedItems[n].startPosY)) {
					animatedItems[n].visible = false;
				}
			}
		}
	}

	void moveShots(float deltaTime) {
		for(int n = 0;n<10;n++) {
			if(shot[n].visible == true) {
				//When falling to ground:
				if(shot[n].hit) {
					// A shot that has hit something drops straight down at 0.3 times the player's
					// gravity.
					shot[n].dy += player_acc*deltaTime*0.3f;
					shot[n].positionx = shot[n].positionx; //dx=0;
					shot[n].positiony += shot[n].dy*deltaTime;
				}
				else {
					//Check direction if true/special shot
					if(shot[n].typ == 1 && shot[n].typ2 >=0) {

						//Calculate direction vector
						//x1,y1 : target coords
						//x2,y2 : shot coords
						float x1 = objects[shot[n].typ2].positionx;
						// The target is aimed half a tile above its position.
						float y1 = objects[shot[n].typ2].positiony+0.5f;
						float x2 = shot[n].positionx;
						float y2 = shot[n].positiony;
						float dx = shot[n].dx;
						float dy = shot[n].dy;
						float oldDy=dy;
						float oldDx = dx;

						// Homing moves diagonally at velX on both axes, so the shot always travels
						// at 45 degrees toward the target.
						if(x1>=x2 && y1>=y2) {
                            shot[n].dx = shot[n].velX;
                            shot[n].dy = shot[n].velX;
                        }
						else if(x1>=x2 && y1<y2) {
                            shot[n].dx = shot[n].velX;
                            shot[n].dy = -shot[n].velX;
                        }
						else if(x1<x2 && y1>=y2) {
                            shot[n].dx = -shot[n].velX;
                            shot[n].dy = shot[n].velX;
                        }
						else if(x1<x2 && y1<y2) {
                            shot[n].dx = -shot[n].velX;
                            shot[n].dy = -shot[n].velX;
                        }
						else { Gdx.app.log("Libgdx", "Specialshot-Error"); }

						//No jumping back and forth
						if(y1==y2) shot[n].dy=0; //No vertical movement if target is same y
						// A sign change in dy means the shot has crossed the target's row. It
						// snaps to that row instead of oscillating around it.
						if((oldDy < 0 && shot[n].dy > 0) || //Y-direction has changed
								(oldDy > 0 && shot[n].dy < 0)) {
							//Y-position is already target position
							shot[n].dy=0;
							shot[n].positiony = y1;
						}

						//If enemy hit, search new enemy
						if(objects[shot[n].typ2].hit) {
							// This may return -1. Homing then stops, because the check above
							// requires typ2 >= 0.
							shot[n].typ2=getNearestEnemy(shot[n].positionx,shot[n].positiony);
						}
					}

					shot[n].positionx += shot[n].dx*deltaTime;
					shot[n].positiony += shot[n].dy*deltaTime;
					//Rotate stone
					if(shot[n].dx >0) shot[n].degrees+= 200*deltaTime;
					else shot[n].degrees-= 200*deltaTime;
				}


				//Check collision with tile
				float y = shot[n].positiony-0.2f;
				float y2 = shot[n].positiony+0.2f;
				float x;
				if(shot[n].dx > 0) x=shot[n].positionx;
				else x=shot[n].positionx;

				// Samples points 0.2 above and below the shot. The y value is converted back to a
				// row index counted from the top.
				if((getTileGID(x, mapHeight - y, 1) !=0) ||
						(getTileGID(x, mapHeight - y2, 1) !=0)){

					
					if(shot[n].hit == false) {
						shot[n].hit = true;
						shot[n].dx=0; //Halt
						shot[n].dy=0;
					}
				}

				//Remove if not visible
				if((shot[n].positionx)*tileWidthNew-offsetX>mCanvasWidth*1.1f ||
						(shot[n].positionx)*tileWidthNew-offsetX<mCanvasWidth*-0.1 ||
						shot[n].positiony<-shot[n].height) {
					shot[n].visible = false;
				}
			}
		}
	}

	void setTileGID(float positionx, float positiony, int layer, int gid) {

		// Writes outside the map or outside layers 1 to 4 are ignored. Layer n is stored at index
		// n-1, and coordinates are truncated to ints.
		if(positionx>=0 && positionx<mapWidth &&
				positiony>=0 && positiony<mapHeight &&
				layer>=1 && layer<5) {

			gameField[(int)positionx][(int)positiony][layer-1] = gid;

		}
	}
}
