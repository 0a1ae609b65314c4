package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import java.util.Random;

public class MyGdxGame extends ApplicationAdapter implements InputProcessor {

	int gamestate;
	boolean wallJumpPossible;
	boolean endbossActive;
	float timerCloudCreate;

	int activeTileX, activeTileY;	// Used to avoid status repeating on tiles

	int const_IDBridge;
	int const_IDDoor1;
	int const_IDSlope1;
	int const_IDSlope2;
	int const_IDSlope2Edge;
	int const_IDSlope2LevelTile;
	int const_IDSpikeBoard;
	int const_IDStoneblock;
	int const_IDSymbolArrowLeft;
	int const_IDSymbolArrowRight;
	int const_IDSymbolArrowUp;
	int const_IDSymbolPause;
	int const_IDWater;
	int const_firstStarBlock;
	sprite[] debugObjects;
	int[][][] gameFieldType;
	private Random generator;
	int hashButton3;
	sprite imagePlayer;
	int mapHeight;
	int mapWidth;
	int numberStones;
	sprite[] objects;
	float oldPlayerX;
	float oldPlayerY;
	float playerWidth;
	float player_acc;
	float tileDiffX;
	float tileDiffY;

	// Player movement: gravity and water handling, horizontal and vertical collision with
	// tiles, and the reactions to slopes, doors, spikes, stone blocks and platforms.
	void movePlayer(float deltaTime) {

		// Only a living player moves, and only while we are playing
		if (imagePlayer.hit == false && (gamestate == 1 || gamestate == 4)) {

		oldPlayerX=imagePlayer.positionx;
		oldPlayerY=imagePlayer.positiony;
		// Horizontal step; dx is scaled by 5.7 tiles per second.
		float deltaX=imagePlayer.dx*5.7f*deltaTime;
		float deltaY;
		
		// Wallride
		if (wallJumpPossible==true && imagePlayer.lockJump==true) {
			// A cloud is spawned every 0.1 seconds while sliding; moving right it appears 1.5
			// further right.
			timerCloudCreate-=deltaTime;
			if (timerCloudCreate<0.0f) {
				timerCloudCreate=0.1f;
				float storeX=imagePlayer.positionx;
				if (imagePlayer.dx>0.0f) {
					storeX+=1.5f;
				}
				newParticleClouds(storeX,imagePlayer.positiony,0.0f,0.0f,0,0);
			}
		}
		
		if (imagePlayer.mode==0) {
			// Land
			imagePlayer.dy+=player_acc*deltaTime*0.3f;
			
			// Wallride
			if (wallJumpPossible==true) {
				// While against a wall the fall speed is capped at -2, which gives the slow slide
				// down the wall.
				if (imagePlayer.dy<-2.0f) {
					imagePlayer.dy=-2.0f;
				}
			}
			
			// While rising with button 3 released, three more times the gravity is added (four
			// times in all), so letting go early cuts the jump short.
			if (hashButton3==0 && imagePlayer.dy>0.0f)
				imagePlayer.dy+=player_acc*3.0f*deltaTime*0.3f;
		}
		else {
			// Water
			imagePlayer.bubbleTimer-=deltaTime;
			if (imagePlayer.bubbleTimer<0.0f) {
				float storeX=imagePlayer.positionx+imagePlayer.width*0.2f;
				if (imagePlayer.flipX==false)
					storeX=imagePlayer.positionx+imagePlayer.width*0.8f;
				newParticle(storeX,imagePlayer.positiony+imagePlayer.height*0.5f,1.0f,0.0f,9,0);
				// Next bubble after a random 0.5 to 1.0 seconds.
				imagePlayer.bubbleTimer=(float)(generator.nextDouble()*0.5+0.5);
			}
				
			imagePlayer.lockJump=false;
			// In water, rising is braked fifteen times harder, and sinking is not accumulated: dy
			// is reset each frame to a fixed rate derived from player_acc.
			if (imagePlayer.dy>0.0f)
				imagePlayer.dy+=player_acc*15.0f*deltaTime*0.3f;
			else
				imagePlayer.dy=player_acc*deltaTime*2.0f;
		}
		
		// Cleared every frame and set again only by a side snap below while airborne, so the
		// wallride checks above always see the contact from the previous frame.
		wallJumpPossible=false;
		
		deltaY=imagePlayer.dy*deltaTime;
		// Vertical movement is doubled here; the fall after being hit, at the end, moves by
		// dy*deltaTime without this factor and without tile collision.
		deltaY*=2.0f;	// Correct y-speed
			
		// Invincibility countdown, the player flickers meanwhile
		if (imagePlayer.invincibleTimer>=0.0f) {
			imagePlayer.invincibleTimer-=deltaTime;
			// Random opacity from 0 to 254 each frame makes the player flicker; full opacity and
			// the shield end together.
			imagePlayer.opacity=generator.nextInt(255);
			if (imagePlayer.invincibleTimer<=0.0f) {
				imagePlayer.opacity=255.0f;
				imagePlayer.hasInvincibleShield=false;
			}
		}
		// Check tile - water
		float testPosX,testPosY;
		testPosX=imagePlayer.positionx+0.5f;
		testPosY=mapHeight-imagePlayer.positiony-0.2f;
		
		// Leaving water: the probe 0.5 right and 0.2 above the feet finds no tile on layer 2;
		// rising speed drops by a quarter and jumping is locked until landing.
		if (imagePlayer.mode==1 && getTileGID(testPosX,testPosY,2)==0) {
			Gdx.app.log("Libgdx", "Luft!");
			imagePlayer.mode=0;
			imagePlayer.lockJump=true;
			imagePlayer.dy*=0.75f;
			imagePlayer.positiony=oldPlayerY+deltaY;
		}
		else if (imagePlayer.mode==0 && getTileGID(testPosX,testPosY,2)==const_IDWater) {
			Gdx.app.log("Libgdx", "Wasser!");
			imagePlayer.mode=1;
		}
			
		// Check right/left
		float checkDiff;
		if (imagePlayer.dx<0.0f) {

                    // Detect wall:
                    checkDiff=0.1f;
                    float sideCollisionTestYTop=imagePlayer.positiony+imagePlayer.height*checkDiff;
                    float sideCollisionTestYMiddle=imagePlayer.positiony+imagePlayer.height*0.5f;
                    float sideCollisionTestYLower=imagePlayer.positiony+imagePlayer.height*(1.0f-checkDiff);
                    float sideCollisionTestXLeft=imagePlayer.positionx+deltaX;
                    float collisionCheckX;
                    if (sideCollisionTestXLeft<0.0f)	// Check for level border
				sideCollisionTestXLeft=0.0f;
                    collisionCheckX=sideCollisionTestXLeft;
                    // The probe sits 0.25 right of the new left edge; the snap below undoes that:
                    // a probe at 3.6 gives (int)4.6 = 4, so x = 4 - tileDiffX - 0.25.
                    sideCollisionTestXLeft+=0.25f;
                    
                    // Tile rows count down from the top while positiony counts up, so rows are
                    // mapHeight minus y; with mapHeight 20 and y 5.3 the row is 14.7.
                    float testTop=mapHeight-sideCollisionTestYTop;
                    float testMiddle=mapHeight-sideCollisionTestYMiddle;
                    float testLower=mapHeight-sideCollisionTestYLower;
                    // debugObjects must hold at least five entries: 0 and 1 show the vertical
                    // probes, 2 to 4 the side probes.
                    debugObjects[2].positionx=sideCollisionTestXLeft;
                    debugObjects[2].positiony=mapHeight-testTop;
                    debugObjects[2].visible=true;
                    debugObjects[3].positionx=sideCollisionTestXLeft;
                    debugObjects[3].positiony=mapHeight-testMiddle;
                    debugObjects[3].visible=true;
                    debugObjects[4].positionx=sideCollisionTestXLeft;
                    debugObjects[4].positiony=mapHeight-testLower;
                    debugObjects[4].visible=true;

                    imagePlayer.flipX=true;

                    // Bridges are only checked for being walked through. When moving left,
                    // Slope1+4..+7 and Slope2+1 are treated as walkable slopes and do not block,
                    // nor do Slope2Edge+1 and Slope2LevelTile at head height.
                    if (getTileGID(sideCollisionTestXLeft,testTop,1)==const_IDBridge
                    || getTileGID(sideCollisionTestXLeft,testMiddle,1)==const_IDBridge
                    || getTileGID(sideCollisionTestXLeft,testLower,1)==const_IDBridge) {
				// Can walk through bridges
				imagePlayer.positionx=collisionCheckX;
			}
			// Collision!
			else if ((
                            (getTileGID(sideCollisionTestXLeft,testTop,1)!=0
                            && getTileGID(sideCollisionTestXLeft,testTop,1)!=const_IDSlope2Edge+1
                            && getTileGID(sideCollisionTestXLeft,testTop,1)!=const_IDSlope2LevelTile)
                            ||
                            getTileGID(sideCollisionTestXLeft,testMiddle,1)!=0 ||
                            getTileGID(sideCollisionTestXLeft,testLower,1)!=0
                            )
                            &&
                            getTileGID2(sideCollisionTestXLeft,testTop,1)!=const_IDSlope2+1
                            &&
                            (getTileGID2(sideCollisionTestXLeft,testTop,1)<const_IDSlope1+4 || getTileGID2(sideCollisionTestXLeft,testTop,1)>const_IDSlope1+7)
                          ) {
                            
                            // Query the middle tile once more before snapping
                            getTileGID(sideCollisionTestXLeft,testMiddle,1);
                            // Snap to tile!
                            imagePlayer.positionx=(int)(sideCollisionTestXLeft + 1)-tileDiffX-0.25f;

				// A wall only counts for wallride while airborne (lockJump set); walking into it
				// on the ground does not.
				if (imagePlayer.lockJump==true) {
					wallJumpPossible=true;
				}
			}
                        
			else if (getTileGID(sideCollisionTestXLeft,testTop,1)==0 &&
					getTileGID(sideCollisionTestXLeft,testMiddle,1)==0 &&
					getTileGID(sideCollisionTestXLeft,testLower,1)==0
					) {
				imagePlayer.positionx=collisionCheckX;
			}
			else if (
                            (getTileGID(sideCollisionTestXLeft,testTop,1)>=const_IDSlope1+4
                                    && getTileGID(sideCollisionTestXLeft,testTop,1)<=const_IDSlope1+7)
                                    ||
                            getTileGID(sideCollisionTestXLeft,testTop,1)==const_IDSlope2+1
                                    ||
                            getTileGID2(sideCollisionTestXLeft,testTop,1)==const_IDSlope2Edge+1
                                    ||
                            getTileGID2(sideCollisionTestXLeft,testTop,1)==const_IDSlope2LevelTile
                                    ) {
                            
                            imagePlayer.positionx=collisionCheckX-tileDiffX;
			}
			else
                            // Snap to tile!
                            imagePlayer.positionx=(int)(sideCollisionTestXLeft)-tileDiffX;
		} 
		else if (imagePlayer.dx>0.0f) {
                    checkDiff=0.1f;
                    float sideCollisionTestYTop=imagePlayer.positiony+imagePlayer.height*checkDiff;
                    float sideCollisionTestYMiddle=imagePlayer.positiony+imagePlayer.height*0.5f;
                    float sideCollisionTestYLower=imagePlayer.positiony+imagePlayer.height*(1.0f-checkDiff);
                    float collisionCheckX=imagePlayer.positionx+deltaX;
                    
                    // The right edge stops at mapWidth-2+0.2; with mapWidth 50 the player's x
                    // never exceeds 48.2.
                    if (collisionCheckX>(mapWidth-2)+0.2f)	// Check for level border!
                            collisionCheckX=(mapWidth-2)+0.2f;
                    // Probes are taken at the right edge, playerWidth beyond the new x.
                    float sideCollisionTestXRight=playerWidth+collisionCheckX;
                    
                    float testTop=mapHeight-sideCollisionTestYTop;
                    float testMiddle=mapHeight-sideCollisionTestYMiddle;
                    float testLower=mapHeight-sideCollisionTestYLower;
                    debugObjects[2].positionx=sideCollisionTestXRight;
                    debugObjects[2].positiony=mapHeight-testTop;
                    debugObjects[2].visible=true;
                    debugObjects[3].positionx=sideCollisionTestXRight;
                    debugObjects[3].positiony=mapHeight-testMiddle;
                    debugObjects[3].visible=true;
                    debugObjects[4].positionx=sideCollisionTestXRight;
                    debugObjects[4].positiony=mapHeight-testLower;
                    debugObjects[4].visible=true;

                    imagePlayer.flipX=false;

                    // Mirror of the left side: moving right, Slope1..Slope1+3, Slope2, Slope2Edge
                    // and Slope2LevelTile are walkable and do not block.
                    if (getTileGID(sideCollisionTestXRight,testTop,1)==const_IDBridge
                    || getTileGID(sideCollisionTestXRight,testMiddle,1)==const_IDBridge
                    || getTileGID(sideCollisionTestXRight,testLower,1)==const_IDBridge) {
                            // Can walk through bridges
                            imagePlayer.positionx=collisionCheckX;
                    }
                    // Collision?
                    else if (
                            (
                            (getTileGID(sideCollisionTestXRight,testTop,1)!=0 && getTileGID(sideCollisionTestXRight,testTop,1)!=const_IDSlope2Edge && getTileGID(sideCollisionTestXRight,testTop,1)!=const_IDSlope2LevelTile)
                            ||
                            getTileGID(sideCollisionTestXRight,testMiddle,1)!=0 ||
                            getTileGID(sideCollisionTestXRight,testLower,1)!=0
                            )
                            && getTileGID2(sideCollisionTestXRight,testTop,1)!=const_IDSlope2
                            &&
                            (getTileGID2(sideCollisionTestXRight,testTop,1)<const_IDSlope1 || getTileGID2(sideCollisionTestXRight,testTop,1)>const_IDSlope1+3)
                            ) {
                            
                            // Snap to tile!
                            imagePlayer.positionx=(int)(sideCollisionTestXRight)-playerWidth+tileDiffX;

                            // Snaps the right edge to the tile border: a probe at 7.3 with
                            // playerWidth 0.8 gives 7 - 0.8 = 6.2, plus tileDiffX.
                            if (imagePlayer.lockJump==true) {
                                    wallJumpPossible=true;
                            }
                    }
                    else if (getTileGID(sideCollisionTestXRight,testTop,1)==0 &&
                                    getTileGID(sideCollisionTestXRight,testMiddle,1)==0 &&
                                    getTileGID(sideCollisionTestXRight,testLower,1)==0
                                    ) {
                            imagePlayer.positionx=collisionCheckX;
                    }
                    else if ((getTileGID2(sideCollisionTestXRight,testTop,1)>=const_IDSlope1
                                    && getTileGID2(sideCollisionTestXRight,testTop,1)<=const_IDSlope1+3)
                                    ||
                                    getTileGID2(sideCollisionTestXRight,testTop,1)==const_IDSlope2
                                    ||
                                    getTileGID2(sideCollisionTestXRight,testTop,1)==const_IDSlope2Edge
                                    ||
                                    getTileGID2(sideCollisionTestXRight,testTop,1)==const_IDSlope2LevelTile
                                    ) {
                            imagePlayer.positionx=collisionCheckX;
                            // Walking onto a right slope discards any pending vertical tile
                            // offset.
                            tileDiffY=0.0f;
                    }
                    else
                            // Snap to tile!
                            imagePlayer.positionx=(int)(sideCollisionTestXRight)-playerWidth+tileDiffX;
		}

		////////////////////////////////////////////////////////////////////////
                               
		// Check bottom - falling down!
		if (imagePlayer.dy<0.0f) {
			float sideCollisionTestYTop=oldPlayerY+deltaY;
			float sideCollisionTestXLeft=imagePlayer.positionx+playerWidth*0.45f;
			float sideCollisionTestXRight=imagePlayer.positionx+playerWidth*0.85f;
			// The foot probes shift with facing so they stay under the body: 45% and 85% of the
			// width facing right, 25% and 65% facing left.
			if (imagePlayer.flipX==true) {
				sideCollisionTestXLeft=imagePlayer.positionx+playerWidth*0.25f;
				sideCollisionTestXRight=imagePlayer.positionx+playerWidth*0.65f;
			}
			float testMiddle=mapHeight-sideCollisionTestYTop;
			debugObjects[0].positionx=sideCollisionTestXLeft;
			debugObjects[0].positiony=mapHeight-testMiddle;
			debugObjects[0].visible=true;
			debugObjects[1].positionx=sideCollisionTestXRight;
			debugObjects[1].positiony=mapHeight-testMiddle;
			debugObjects[1].visible=true;
						
			int gidLeft,gidRight;
			gidLeft=getTileGID(sideCollisionTestXLeft,testMiddle,1);
			gidRight=getTileGID(sideCollisionTestXRight,testMiddle,1);
			
			if (gidLeft==0 && gidRight==0) {
				// Nothing below - keep falling
				imagePlayer.positiony=oldPlayerY+deltaY;
									
				if (imagePlayer.mode==0)
					imagePlayer.lockJump=true;
			}
			else {
				if (gidLeft==const_IDSymbolPause || gidRight==const_IDSymbolPause) {
					
					// A pause tile acts once per tile: activeTileX/Y remember the last one used,
					// and the point half a tile to the left must also be a pause tile before it
					// takes effect.
					if (gidLeft==const_IDSymbolPause && (activeTileX!=(int)sideCollisionTestXLeft || activeTileY!=(int)testMiddle)) {
						if (getTileGID(sideCollisionTestXLeft-0.5f,testMiddle,1)==const_IDSymbolPause) {
							activeTileX=(int)sideCollisionTestXLeft;
							activeTileY=(int)testMiddle;
							imagePlayer.status=0;
						}
					}
					else if (gidRight==const_IDSymbolPause && (activeTileX!=(int)sideCollisionTestXRight || activeTileY!=(int)testMiddle)
							&& getTileGID(sideCollisionTestXRight-0.5f,testMiddle,1)==const_IDSymbolPause) {
						activeTileX=(int)sideCollisionTestXRight;
						activeTileY=(int)testMiddle;
						imagePlayer.status=0;
					}
				}
				else if (gidLeft==const_IDSymbolArrowLeft || gidRight==const_IDSymbolArrowLeft) {
                                    // Arrow tiles set the status on every frame the player stands
                                    // on them; any other ground sets status 1.
                                    imagePlayer.status=2;
                                }
                                else if (gidLeft==const_IDSymbolArrowRight || gidRight==const_IDSymbolArrowRight) {
                                    imagePlayer.status=3;
                                }
                                else if (gidLeft==const_IDSymbolArrowUp || gidRight==const_IDSymbolArrowUp) {
                                    imagePlayer.status=4;
                                }
                                else
                                    imagePlayer.status=1;
                                
				// Spikes use up one protection in fixed order: special shot, then all stones, then
				// helmet. Each grants two seconds of invincibility; with none left the player
				// dies. The position is not changed here this frame.
				if (gidLeft==const_IDSpikeBoard || gidRight==const_IDSpikeBoard) {
                                    imagePlayer.lockJump=false;
                                    if (imagePlayer.invincibleTimer>0.0f) {
                                        imagePlayer.dy=0.0f;
                                    } else if (imagePlayer.hasSpecialShot) {
                                        playSound(5);
                                        imagePlayer.hasSpecialShot=false;
                                        imagePlayer.invincibleTimer=2.0f;
                                        newParticle(imagePlayer.positionx+imagePlayer.width*0.5f,imagePlayer.positiony+imagePlayer.height*0.8f,-1.0f+(float)generator.nextDouble(),5.0f+(float)generator.nextDouble(),20,1);
                                    } else if (numberStones>0) {
                                        playSound(5);
                                        numberStones=0;
                                        imagePlayer.invincibleTimer=2.0f;
                                        newParticle(imagePlayer.positionx+imagePlayer.width*0.5f,imagePlayer.positiony+imagePlayer.height*0.8f,-1.0f+(float)generator.nextDouble(),5.0f+(float)generator.nextDouble(),6,1);
                                    } else if (imagePlayer.hasHelmet) {
					playSound(5);
					imagePlayer.hasHelmet=false;
					imagePlayer.invincibleTimer=2.0f;
					newParticle(imagePlayer.positionx+imagePlayer.width*0.5f,imagePlayer.positiony+imagePlayer.height*0.8f,-1.0f+(float)generator.nextDouble(),5.0f+(float)generator.nextDouble(),5,1);
                                    }
                                    else {
                                        // No protection left
                                        playerDieAnimation();
                                    }
                                }
                                else if (gidLeft==const_IDDoor1 || gidRight==const_IDDoor1) {
					// The door tile is replaced before the object is spawned, so it can trigger
					// only once; object 30 gets the tile coordinates in maxEnergy and energy.
					if (gidLeft==const_IDDoor1) {
                                            setTileGID(sideCollisionTestXLeft,testMiddle,1,const_IDSlope2LevelTile);
                                            int objectNumber=newObject(30,sideCollisionTestXLeft-0.35f,mapHeight-testMiddle-2.25f);
                                            objects[objectNumber].maxEnergy=sideCollisionTestXLeft;
                                            objects[objectNumber].energy=testMiddle-1f;
                                            endbossActive=true;
                                        }
                                        else {
                                            setTileGID(sideCollisionTestXRight,testMiddle,1,const_IDSlope2LevelTile);
                                            int objectNumber=newObject(30,sideCollisionTestXLeft-0.35f,mapHeight-testMiddle-2.25f);
                                            objects[objectNumber].maxEnergy=sideCollisionTestXLeft;
                                            objects[objectNumber].energy=testMiddle-1f;
                                            endbossActive=true;
                                        }
                                }
                                else {
                                    imagePlayer.lockJump=false;
                                    imagePlayer.dy=0.0f;
                                    
                                    // Slopes
                                    if ((getTileGID2(sideCollisionTestXLeft,testMiddle,1)>=const_IDSlope1 && getTileGID(sideCollisionTestXLeft,testMiddle,1)<=const_IDSlope1+7) ||
                                        (getTileGID2(sideCollisionTestXRight,testMiddle,1)>=const_IDSlope1 && getTileGID(sideCollisionTestXRight,testMiddle,1)<=const_IDSlope1+7)
                                        || getTileGID2(sideCollisionTestXLeft,testMiddle,1)==const_IDSlope2 ||
                                            getTileGID2(sideCollisionTestXLeft,testMiddle,1)==const_IDSlope2+1 ||
                                            getTileGID2(sideCollisionTestXRight,testMiddle,1)==const_IDSlope2 ||
                                            getTileGID2(sideCollisionTestXRight,testMiddle,1)==const_IDSlope2+1
                                            ) {
                                                imagePlayer.isOnSlope=true;
                                    }
                                    else {
                                        imagePlayer.isOnSlope=false;
                                    }

                                    // A slope in the row above the foot row (row minus one, since
                                    // rows grow downward) moves the probe up a hundredth so a
                                    // probe right on the row border resolves to that row.
                                    if ((getTileGID2(sideCollisionTestXLeft,testMiddle-1f,1)>=const_IDSlope1 && getTileGID(sideCollisionTestXLeft,testMiddle-1f,1)<=const_IDSlope1+7) ||
                                    (getTileGID2(sideCollisionTestXRight,testMiddle-1f,1)>=const_IDSlope1 && getTileGID(sideCollisionTestXRight,testMiddle-1f,1)<=const_IDSlope1+7)
                                || getTileGID2(sideCollisionTestXLeft,testMiddle-1f,1)==const_IDSlope2 ||
                                        getTileGID2(sideCollisionTestXLeft,testMiddle-1f,1)==const_IDSlope2+1 ||
                                        getTileGID2(sideCollisionTestXRight,testMiddle-1f,1)==const_IDSlope2 ||
                                        getTileGID2(sideCollisionTestXRight,testMiddle-1f,1)==const_IDSlope2+1
									
                                    ) {
                                        testMiddle-=0.01f;		// Add some height to test
                                    }
                                    
                                    // Select the correct tile!
                                    gidRight=getTileGID(sideCollisionTestXRight,testMiddle,1);
                                    // The height offset held after the right-foot lookup is put
                                    // back when tileDiffY reads zero after the left-foot lookup,
                                    // so a nonzero value after the left lookup wins and the right
                                    // one is only a fallback.
                                    float savedTileDiff=tileDiffY;
                                    gidLeft=getTileGID(sideCollisionTestXLeft,testMiddle,1);
                                    if (tileDiffY==0.0f)
                                        tileDiffY=savedTileDiff;
                                    
                                    // Lands on top of the foot row: with mapHeight 20 and
                                    // testMiddle 12.4 the feet go to 20 - 12 = 8, minus the tile
                                    // offset, which is then cleared.
                                    imagePlayer.positiony=mapHeight-(int)testMiddle-tileDiffY;
                                    tileDiffY=0f;
				}
			}
		}
		else if (imagePlayer.dy>0.0f) {
                    float sideCollisionTestYUpper=oldPlayerY+deltaY;
                    float sideCollisionTestXLeft=imagePlayer.positionx+playerWidth*0.45f;
                    float sideCollisionTestXRight=imagePlayer.positionx+playerWidth*0.85f;

                    // Flip:
                    if (imagePlayer.flipX==true) {
                        sideCollisionTestXLeft=imagePlayer.positionx+playerWidth*0.25f;
                        sideCollisionTestXRight=imagePlayer.positionx+playerWidth*0.65f;
                    }
                    // Head probe: the new top of the player converted to a map row.
                    float testMiddle=mapHeight-sideCollisionTestYUpper-imagePlayer.height;
                    debugObjects[0].positionx=sideCollisionTestXLeft;
                    debugObjects[0].positiony=mapHeight-testMiddle;
                    debugObjects[0].visible=true;
                    debugObjects[1].positionx=sideCollisionTestXRight;
                    debugObjects[1].positiony=mapHeight-testMiddle;
                    debugObjects[1].visible=true;

                    // Move to top
                    if ((getTileGID(sideCollisionTestXLeft,testMiddle,1)==0 &&
                                    getTileGID(sideCollisionTestXRight,testMiddle,1)==0) || getTileGID(sideCollisionTestXLeft,testMiddle,1)==const_IDBridge ||
                                    getTileGID(sideCollisionTestXRight,testMiddle,1)==const_IDBridge) {
                            imagePlayer.positiony=oldPlayerY+deltaY;
                    }
                    else {
                            imagePlayer.dy=0.0f;
                            // Stops under the blocking row: with mapHeight 20 and testMiddle 5.7
                            // the top goes to 20 - 6 = 14, so positiony is 14 minus height plus
                            // tileDiffY.
                            imagePlayer.positiony=mapHeight-(int)(testMiddle+1)-imagePlayer.height+tileDiffY;
                            tileDiffY=0.0f;

                    // The ten IDs from const_firstStarBlock on are star blocks. The left foot is
                    // checked first, so one bump opens at most one block.
                    if (getTileGID(sideCollisionTestXLeft,testMiddle,1)>=const_firstStarBlock && getTileGID(sideCollisionTestXLeft,testMiddle,1)<=const_firstStarBlock+9) {
                            int targetX=(int)(sideCollisionTestXLeft);
                            int targetY=(int)testMiddle;
                            // The block becomes a plain stone block before its content is spawned,
                            // so a second bump cannot spawn it again.
                            setTileGID(targetX,targetY,1,const_IDStoneblock);
                            int content=5;
                            // gameFieldType[x][y][0] picks the content; on this side type 0 always
                            // gives object 5.
                            if (gameFieldType[targetX][targetY][0]==0)
                                    content=5;
                            else if (gameFieldType[targetX][targetY][0]==1)
                                    content=21;
                            else if (gameFieldType[targetX][targetY][0]==2)
                                    content=22;
                            else if (gameFieldType[targetX][targetY][0]==3)
                                    content=23;
                            // The object appears at the block's tile column, with the row
                            // converted back to world y.
                            newObject(content,targetX,mapHeight-targetY);
                            // Type 0 blocks are destroyed in mode 2, all other types in mode 3.
                            if (gameFieldType[targetX][targetY][0]==0)
                                    destroyStoneBlock(sideCollisionTestXLeft,testMiddle,2);
                            else
                                    destroyStoneBlock(sideCollisionTestXLeft,testMiddle,3);
                    }
                    else if (getTileGID(sideCollisionTestXRight,testMiddle,1)>=const_firstStarBlock && getTileGID(sideCollisionTestXRight,testMiddle,1)<=const_firstStarBlock+9) {
                            int targetX=(int)(sideCollisionTestXRight);
                            int targetY=(int)testMiddle;
                            setTileGID(targetX,targetY,1,const_IDStoneblock);
                            int content=5;
                            if (gameFieldType[targetX][targetY][0]==0) {	// Content depends on the player's equipment
                                    if (imagePlayer.hasFireHelmet==true)
                                            content=21;
                                    else if (imagePlayer.hasSpecialShot==true)
                                            content=22;
                                    else if (numberStones>0)
                                            content=20;
                                    else if (imagePlayer.hasHelmet==true)
                                            content=6;
                            }
                            else if (gameFieldType[targetX][targetY][0]==1)
                                    content=21;
                            else if (gameFieldType[targetX][targetY][0]==2)
                                    content=22;
                            else if (gameFieldType[targetX][targetY][0]==3)
                                    content=23;
                            newObject(content,targetX,mapHeight-targetY);
                            if (gameFieldType[targetX][targetY][0]==0)
                                destroyStoneBlock(sideCollisionTestXRight,testMiddle,2);
                            else
                                destroyStoneBlock(sideCollisionTestXRight,testMiddle,3);
                    }
                    else if (imagePlayer.hasHelmet==true && getTileGID(sideCollisionTestXLeft,testMiddle,1)==const_IDStoneblock) {
                        // Destroy it!
                        destroyStoneBlock(sideCollisionTestXLeft,testMiddle,1);
                    }
                    else if (imagePlayer.hasHelmet==true && getTileGID(sideCollisionTestXRight,testMiddle,1)==const_IDStoneblock) {
                        // Destroy it!
                        destroyStoneBlock(sideCollisionTestXRight,testMiddle,1);
                    }
                }

            }
                
            // standingOnPlatform is an index into objects, -1 meaning none. A type 9 platform
            // carries the player 0.8 above its y.
            if (imagePlayer.standingOnPlatform!=-1) {
                    if (objects[imagePlayer.standingOnPlatform].typ==9)
                            imagePlayer.positiony=objects[imagePlayer.standingOnPlatform].positiony+0.8f;

                    imagePlayer.dy=0.0f;
                    imagePlayer.lockJump=false;
                    // Once the rectangles stop overlapping, the player leaves the platform and
                    // counts as airborne, so no jump is possible.
                    if ((imagePlayer.standingOnPlatform!=-1 && getPlayerRect().overlaps(getObjectRect(imagePlayer.standingOnPlatform))==false)) {
                            imagePlayer.standingOnPlatform=-1;
                            imagePlayer.lockJump=true;
                    }
                }

		}
			
		// A hit player skips all the above and only falls under gravity, passing through tiles.
		if (imagePlayer.hit==true) {
			imagePlayer.dy+=player_acc*deltaTime*0.3f;
			imagePlayer.positiony+=imagePlayer.dy*deltaTime;
		}
	}
	
}
