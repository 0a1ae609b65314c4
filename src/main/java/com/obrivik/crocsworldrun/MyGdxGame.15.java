package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.InputProcessor;

public class MyGdxGame extends ApplicationAdapter implements InputProcessor {
	int const_IDDoor2;
	int const_IDSlope1;
	int const_IDSlope2;
	int const_IDSlope2Edge;
	int const_IDSlope2LevelTile;
	int const_IDWater;
	boolean endbossActive;
	int gamestate;
	sprite imagePlayer;
	int mapHeight;
	sprite []objects;
	float player_acc;
	float tileDiffY;

    void objectAI(float dt) {
		//fallen out of the map
		for (int i=0;i<objects.length;i++) {
			if (objects[i].visible) {
				if (objects[i].typ!=3) {
					// Elevators are exempt, because they swing around startPosY and must not
					// vanish here.
					if (objects[i].positiony<-objects[i].height) {
						objects[i].visible=false;
					}
				}
			}
		}
		//hit
		for (int i=0;i<objects.length;i++) {
			if (objects[i].visible) {
				if (objects[i].hit) {
					// Hit objects with a kill frame and a running timer fade out. All other hit
					// objects, and a roller with no energy left, tumble off upside down under
					// gravity until they leave the map.
					if (objects[i].killFrame!=0 && objects[i].animTimer!=0 && !(objects[i].typ==38 && objects[i].energy<=0)) {
						objects[i].animTimer-=dt;
						if (objects[i].animTimer<1.0f) {
							if (objects[i].typ==38) {
								// A roller is not removed when its timer runs out. It loses one
								// energy, stops, and becomes hittable again.
								if (objects[i].animTimer<0.0f) {
									objects[i].hit=false;
									objects[i].energy-=1;
									objects[i].dx=0;
								}
							} else {
								if (objects[i].animTimer<=0.0f) {
									objects[i].visible=false;
								} else {
									// Fades during the final second only: animTimer 0.5 gives
									// opacity 127.5.
									objects[i].opacity=((objects[i].animTimer/1.0f)*255.0f);
								}
							}
						}
					} else {
						objects[i].flipY=true;
						objects[i].dy+=player_acc*dt*0.3f;
						objects[i].positiony+=objects[i].dy*dt;
						if (objects[i].positiony<-objects[i].height) {
							objects[i].visible=false;
						}
					}
				}
			}
		}
		// AI runs only while gamestate is 1. The loops above still play falls and fades in any
		// state.
		if (gamestate==1) {
			for (int i=0;i<objects.length;i++) {
				if (objects[i].visible&&!objects[i].hit) {
					objects[i].oldPosY=objects[i].positiony;
					if (objects[i].typ==2) {//Enemy1
						float newPosX=objects[i].positionx+objects[i].dx*dt;
						float newPosY=objects[i].positiony;
						float posY1;
						float posY2;
						int posX;
						if (objects[i].dx>0) {
							posX=(int)(newPosX+1.5f);
						} else {
							posX=(int)(newPosX);
						}
						posY1=newPosY+objects[i].height*0.1f;
						posY2=newPosY+objects[i].height*0.9f;
						if ((getTileGID(posX, (int)(mapHeight-posY1), 1)==0)&&(getTileGID(posX, (int)(mapHeight-posY2), 1)==0)) {
							//kein Objekt im Weg
							objects[i].positionx=newPosX;
							objects[i].positiony=newPosY;
						} else {
							//Objekt im Weg
							objects[i].dx*=-1.0f;
							if (objects[i].dx<0) {
								objects[i].flipX=true;
							} else {
								objects[i].flipX=false;
							}
						}
					} else if (objects[i].typ==3) {//Elevator
						// Status 0 accelerates with 0.3 × player_acc until the elevator sinks
						// below startPosY. Status 1 accelerates the other way with 0.7 × until it
						// rises past startPosY, where it is clamped and relaunched at dy 12.5. The
						// cycle closes only when player_acc points down (negative).
						if (objects[i].status==0) {
							objects[i].dy+=player_acc*dt*0.3f;
							objects[i].positiony+=objects[i].dy*dt;
							if (objects[i].positiony<objects[i].startPosY) {
								objects[i].status=1;
							}
						} else if (objects[i].status==1) {
							objects[i].dy-=player_acc*dt*0.7f;
							objects[i].positiony+=objects[i].dy*dt;
							if (objects[i].positiony>objects[i].startPosY) {
								objects[i].positiony=objects[i].startPosY;
								objects[i].dy=12.5f;
								objects[i].status=0;
							}
						}
						if (objects[i].dy>0) {
							objects[i].flipY=false;
						} else {
							objects[i].flipY=true;
						}
					} else if (objects[i].typ==15) {//Enemy2
						float newPosX=objects[i].positionx+objects[i].dx*dt;
						// Follows a sine of x around startPosY, with amplitude 1 and a period of
						// 4π ≈ 12.6 units of x.
						float newPosY1=(float)(objects[i].startPosY+Math.sin(newPosX/2));
						float newPosY2;
						float newPosY3;
						int posX;
						if (objects[i].dx>0) {
							posX=(int)(newPosX+1.5f);
						} else {
							posX=(int)(newPosX);
						}
						newPosY2=newPosY1+objects[i].height*0.1f;
						newPosY3=newPosY1+objects[i].height*0.9f;
						if ((getTileGID(posX, (int)(mapHeight-newPosY2), 1)==0)&&(getTileGID(posX, (int)(mapHeight-newPosY3), 1)==0)) {
							//kein Objekt im Weg
							objects[i].positionx=newPosX;
							objects[i].positiony=newPosY1;
						} else {
							//Objekt im Weg
							objects[i].dx*=-1.0f;
							if (objects[i].dx<0) {
								objects[i].flipX=true;
							} else {
								objects[i].flipX=false;
							}
						}
					} else if (objects[i].typ==24) {//Eindbossfire1
						if (endbossActive) {
							float dist=(imagePlayer.positionx-objects[i].positionx);
							if (Math.abs(dist)<10.0f) {
								// Launches when the player is within 10 units and the fire is
								// neither flying (1) nor returning (10). The horizontal speed is
								// half the distance, so 6 units gives dx 3. Waiting (2) can launch
								// again.
								if (objects[i].status != 1&&objects[i].status != 10) {
									objects[i].status = 1;
									objects[i].dy = 10.7f;
									objects[i].dx = dist*0.5f;
								}
							}
							if (objects[i].status == 1) {
								//gegen Boden fliegen lassen
									objects[i].dy += player_acc * dt * 0.3f;
									objects[i].positiony += objects[i].dy * dt;
									float posY1 = objects[i].positiony + objects[i].height * 0.5f;
									float newPosX = objects[i].positionx + objects[i].dx * dt;
									int posX;
									if (objects[i].dx > 0) {
										posX = (int) (newPosX + 4);
									} else {
										posX = (int) (newPosX);
									}
									if (getTileGID(posX, (int) (mapHeight - posY1), 1) != 0) {
										objects[i].dx = 0;
									} else {
										objects[i].positionx = newPosX;
									}
							}
							if (objects[i].status == 10) {//Zurückkommen
								objects[i].dy += player_acc * dt * 0.3f;
								objects[i].positiony += objects[i].dy * dt;
							}
							// Landing back at startPosY ends a flight in waiting. While returning,
							// it counts disappearTimer down before flying again.
							if (objects[i].positiony<objects[i].startPosY) {
								objects[i].positionx=objects[i].positionx;
								objects[i].positiony=objects[i].startPosY;
								if (objects[i].status == 1) {
									objects[i].status = 2;//warten
								}
								if (objects[i].status == 10) {
									objects[i].disappearTimer-=dt;
									if (objects[i].disappearTimer<0) {
										objects[i].status = 1;
									}
								}
							}
						}
					} else if (objects[i].typ==25) {//Eindboss1
						if (endbossActive) {
							if (objects[i].status == 10) {//Zurückkommen
								objects[i].dy += player_acc * dt * 0.3f;
								objects[i].positiony += objects[i].dy * dt;
								objects[i].disappearTimer-=dt;
								if (objects[i].disappearTimer<0) {
									// Setting checkpointID to 8 makes the next patrol frames pick
									// the rising speed first.
									objects[i].checkpointID=8;
									objects[i].status = 1;
								}
								if (objects[i].positiony<objects[i].startPosY) {
									objects[i].positionx=objects[i].positionx;
									objects[i].positiony=objects[i].startPosY;
								}
							} else {
								objects[i].positionx=objects[i].positionx+objects[i].dx*dt;
								objects[i].positiony=objects[i].positiony+objects[i].dy*dt;
								// Patrols ±8 around startPosX, and every turn counts one
								// checkpoint. After the second turn it sinks to startPosY+1. After
								// the eighth it rises to startPosY+5 and the count starts over.
								// The >7 test must come after the >1 test so that it wins.
								if (objects[i].dx<0 && objects[i].positionx<objects[i].startPosX-8) {
									objects[i].checkpointID++;
									objects[i].dx=-objects[i].dx;
								}
								if (objects[i].dx>0 && objects[i].positionx>objects[i].startPosX+8) {
									objects[i].checkpointID++;
									objects[i].dx=-objects[i].dx;
								}
								if (objects[i].checkpointID>1) {
									objects[i].dy=-1.79f;
								}
								if (objects[i].checkpointID>7) {
									objects[i].dy=1.79f;
								}
								if (objects[i].dy<0) {
									if (objects[i].positiony<objects[i].startPosY+1) {
										objects[i].dy=0;
									}
								}
								if (objects[i].dy>0) {
									if (objects[i].positiony>objects[i].startPosY+5) {
										objects[i].dy=0;
										objects[i].checkpointID=0;
									}
								}
								objects[i].disappearTimer+=dt;
								// Drops a stomper fireball from its centre every 0.75 s.
								if (objects[i].disappearTimer>0.75f) {
									newObject(28,objects[i].positionx + objects[i].width * 0.5f, objects[i].positiony + objects[i].height * 0.5f);
									objects[i].disappearTimer=0;
								}
							}
						}
					} else if (objects[i].typ==26) {//Eindboss2
						if (endbossActive) {
							if (!imagePlayer.hit) {
								if (objects[i].status == 10) {//Zurückkommen
									objects[i].disappearTimer -= dt;
									objects[i].typ2=1;
									if (objects[i].disappearTimer < 0) {
										objects[i].status = 0;
										// Starting at 2.0 makes the timer pass 2.0 on the next
										// frame, so it fires right after coming back.
										objects[i].disappearTimer=2.0f;
									}
								} else {
									objects[i].positionx = objects[i].positionx + objects[i].dx * dt;
									if (objects[i].positionx<imagePlayer.positionx) {
										objects[i].dx=Math.abs(objects[i].dx);
									} else {
										objects[i].dx=-Math.abs(objects[i].dx);
									}
									objects[i].disappearTimer += dt;
									if (objects[i].disappearTimer > 2.0f) {
										float posx=objects[i].positionx;
										if (objects[i].dx>0) {
											posx=objects[i].positionx+objects[i].width;
										}
										int shot1=newObject(29, posx, objects[i].positiony + objects[i].height * 0.2f);
										// Shot speeds scale with the distance to the player and
										// are clamped. A player 5 units ahead gives shot1 dx 5
										// (limit ±8), shot2 4.5 (±6), and shot3 0.5 (±0.5).
										objects[shot1].dx = (imagePlayer.positionx - objects[i].positionx) * 1;
										if (objects[shot1].dx > 8.0f) {
											objects[shot1].dx = 8.0f;
										}
										if (objects[shot1].dx < -8.0f) {
											objects[shot1].dx = -8.0f;
										}
										objects[shot1].dy = 2.7f;
										int shot2=newObject(29, posx, objects[i].positiony + objects[i].height * 0.5f);
										objects[shot2].dx = (imagePlayer.positionx - objects[i].positionx) * 0.9f;
										if (objects[shot2].dx > 6.0f) {
											objects[shot2].dx = 6.0f;
										}
										if (objects[shot2].dx < -6.0f) {
											objects[shot2].dx = -6.0f;
										}
										objects[shot2].dy = 6.0f;
										// typ2 is set while returning, so one extra centre shot
										// follows each return.
										if (objects[i].typ2==1) {//Ganze Kugel für Bomblevel
											objects[i].typ2=0;
											int shot3=newObject(29, objects[i].positionx+objects[i].width*0.5f, objects[i].positiony + objects[i].height * 0.5f);
											objects[shot3].dx = (imagePlayer.positionx - objects[i].positionx) * 0.1f;
											if (objects[shot3].dx > 0.5f) {
												objects[shot3].dx = 0.5f;
											}
											if (objects[shot3].dx < -0.5f) {
												objects[shot3].dx = -0.5f;
											}
											objects[shot3].dy = 10.0f;
										}
										objects[i].disappearTimer = 0;
									}
								}
							}
						}
					} else if (objects[i].typ==27) {//Eindboss3
						if (endbossActive) {
							if (objects[i].status == 10) {//Zurückkommen
								objects[i].dy += player_acc * dt * 0.3f;
								objects[i].disappearTimer -= dt;
								if (objects[i].positiony < objects[i].startPosY) {
									objects[i].dy=0;
								}
								if (objects[i].disappearTimer < 0) {
									objects[i].dy = 3.5f;
									objects[i].status = 0;
								}
								objects[i].positiony += objects[i].dy * dt;
							} else {
								if (objects[i].status == 1) {
									objects[i].positiony += objects[i].dy * dt;
									objects[i].disappearTimer +=dt;
									if (objects[i].disappearTimer > 1.5f) {
										objects[i].dy = 3.5f;
										objects[i].status = 0;
									}
									if (objects[i].dy<0) {
										if (objects[i].positiony<objects[i].startPosY-1) {
											objects[i].dy=0;
										}
									}
								} else {
									float oldposx = objects[i].positionx;
									objects[i].positionx = objects[i].positionx + objects[i].dx * dt;
									objects[i].positiony = objects[i].positiony + objects[i].dy * dt;
									if (objects[i].positionx < imagePlayer.positionx) {
										objects[i].dx = Math.abs(objects[i].dx);
									} else {
										objects[i].dx = -Math.abs(objects[i].dx);
									}
									// Dives (status 1) once within one unit of the player
									// horizontally. After 1.5 s it climbs again at 3.5 and stops
									// at startPosY+5.
									if (objects[i].positionx > imagePlayer.positionx - 1 && (objects[i].positionx < imagePlayer.positionx + 1)) {
										//angreifen
										objects[i].dy = -7.15f;
										objects[i].disappearTimer = 0;
										objects[i].status = 1;
									}
									if (objects[i].dy > 0) {
										if (objects[i].positiony > objects[i].startPosY + 5) {
											objects[i].dy = 0;
										}
									}
								}
							}
						}
					} else if (objects[i].typ==28) {//Fireball Stomper
						objects[i].dy += player_acc * dt * 0.3f;
							objects[i].positionx = objects[i].positionx;
							objects[i].positiony = objects[i].positiony + objects[i].dy * dt;
							if (objects[i].positiony < 0) {
								objects[i].visible = false;
							}
					} else if (objects[i].typ==29) {//BomblevelEndbossfire
						objects[i].dy += player_acc * dt * 0.3f;
						objects[i].positionx = objects[i].positionx + objects[i].dx * dt;
						objects[i].positiony = objects[i].positiony + objects[i].dy * dt;
						if (objects[i].positiony < 0) {
							objects[i].visible = false;
						}
					} else if (objects[i].typ==17) {//Flea
						objects[i].dy += player_acc * dt * 0.3f;
						objects[i].positionx = objects[i].positionx;
						objects[i].positiony = objects[i].positiony + objects[i].dy * dt;
						// Status is rebuilt every frame. Within 4 units of the player the flea
						// bounces off startPosY at 8.15; otherwise it just rests there.
						objects[i].status=0;
						if (Math.abs(imagePlayer.positionx - objects[i].positionx)<4) {
							//am Boden springen, um springt
							objects[i].status=1;
							if (objects[i].positiony<objects[i].startPosY) {
								objects[i].positionx = objects[i].positionx;
								objects[i].positiony = objects[i].startPosY;
								objects[i].dy=8.15f;
							}
						} else {
							if (objects[i].positiony < objects[i].startPosY) {
								objects[i].positionx = objects[i].positionx;
								objects[i].positiony = objects[i].startPosY;
							}
						}
						if (objects[i].positionx<imagePlayer.positionx) {
							objects[i].dx=1;
						} else {
							objects[i].dx=-1;
						}
					}
					//Standard Bewegung
					if ((objects[i].typ != 4) &&
							(objects[i].typ != 7) &&
							(objects[i].typ != 8) &&
							(objects[i].typ != 31)) {
						float posX;
						float posY1;
						float posY2;
						posX = objects[i].positionx;
						posY1 = objects[i].positiony;
						float newPosX = objects[i].positionx + objects[i].dx * dt;
						float newPosY = objects[i].positiony + objects[i].height * 0.5f;
						posY2 = objects[i].positiony - objects[i].height * 0.2f;
						int dir = 0;
						if (objects[i].dx > 0) {
							dir = 1;
						} else if (objects[i].dx < 0) {
							dir = -1;
						}
						if (objects[i].typ==38) {//Roller
							posY2 = mapHeight - posY2;
							newPosY = mapHeight - newPosY;
							// With no solid tile one unit left or right of the centre below the
							// feet, the roller starts falling. limitX1 keeps its speed until
							// landing restores it, so limitX1 is not a bound for this type.
							if ((objects[i].dx != 0) && (getTileGID(newPosX + 0.75f - 1.0f, posY2, 1) == 0) && (getTileGID(newPosX + 0.75f + 1.0f, posY2, 1) == 0)) {
								objects[i].limitX1=objects[i].dx;
								objects[i].dx = 0;
								objects[i].dy = -1.0f;
							} else {
								// move only with ground below and no wall ahead
								if ((getTileGID(newPosX + 0.75f, posY2, 1) != 0) &&
										!((dir > 0) && (getTileGID(newPosX + 0.75f + 1, newPosY, 1) != 0) &&
												(getTileGID(newPosX + 0.75f + 1, newPosY, 1) != const_IDSlope2) && (getTileGID(newPosX + 0.75f + 1, newPosY, 1) != const_IDSlope2Edge) && (getTileGID(newPosX + 0.75f + 1, newPosY, 1) != const_IDSlope2LevelTile)) &&
										!((dir < 0) && (getTileGID(newPosX + 0.75f - 0.5f, newPosY, 1) != 0) &&
												(getTileGID(newPosX + 0.75f - 0.5f, newPosY, 1) != const_IDSlope2 + 1) && (getTileGID(newPosX + 0.75f - 0.5f, newPosY, 1) != const_IDSlope2Edge + 1) && (getTileGID(newPosX + 0.75f - 0.5f, newPosY, 1) != const_IDSlope2LevelTile + 1))) {
									objects[i].positionx = newPosX;
									// positiony grows upward, while tile rows count down from the
									// top, so rows are mapHeight minus y. With mapHeight 20 and y
									// 3.4, the row below the feet is (int)16.59 = 16.
									posY2 = mapHeight - objects[i].positiony - 0.01f;
									if (getTileGID2(newPosX + 0.75f, posY2, 1) != 0) {
										//auf festem Boden
										posY2 = (float) Math.ceil(posY2) - 0.01f;
										// The return value is unused; keep this call directly
										// before the line that reads tileDiffY.
										getTileGID(newPosX + 0.75f, posY2, 1);
										objects[i].positiony = (mapHeight - (int) posY2-tileDiffY);
									} else if (
											((getTileGID2(newPosX + 0.75f, posY2 + 1.0f, 1) >= const_IDSlope1) && (getTileGID2(newPosX + 0.75f, posY2 + 1.0f, 1) <= const_IDSlope1 + 7)) ||
													((getTileGID2(newPosX + 0.75f, posY2 + 1.0f, 1) >= const_IDSlope2) && (getTileGID2(newPosX + 0.75f, posY2 + 1.0f, 1) <= const_IDSlope2 + 1))) {
										//Boden wärend Steigung
										posY2 = (float) Math.ceil(posY2 + 1.0f) - 0.01f;
										getTileGID(newPosX + 0.75f, posY2, 1);
										objects[i].positiony = (mapHeight - (int) (posY2)-tileDiffY);
									} else {
										// Snap y down to a whole number when it is less than 0.02
										// above it, e.g. 3.015 becomes 3.
										if (objects[i].positiony - (int) Math.floor(objects[i].positiony) < 0.02f) {
											objects[i].positiony = (int) Math.floor(objects[i].positiony);
										}
									}
								} else {
									objects[i].dx = 0;
									if (objects[i].dx < 0) {
										objects[i].flipX = true;
									} else {
										objects[i].flipX = false;
									}
								}
							}
							//Follow Player
							if (objects[i].positionx<imagePlayer.positionx) {
								// Steers toward the player at 1.5 units/s², capped at ±5.
								objects[i].dx+=dt*1.5f;
								if (objects[i].dx>5) {
									objects[i].dx=5;
								}
							} else {
								objects[i].dx-=dt*1.5f;
								if (objects[i].dx<-5) {
									objects[i].dx=-5;
								}
							}
							if (objects[i].dy<0) {
								objects[i].dy += player_acc * dt * 0.3f;
								objects[i].positionx = objects[i].positionx;
								objects[i].positiony = objects[i].positiony + objects[i].dy * dt;
								posY1 = objects[i].positiony;
								posX = (int)(objects[i].positionx+0.5f);
								posY1 = (int) (mapHeight-posY1);
								// On landing, snap to the top of the hit tile and restore the
								// speed saved in limitX1 before the fall.
								if (getTileGID((int)posX, (int) posY1, 1) != 0) {
									objects[i].positionx = objects[i].positionx;
									objects[i].positiony = (mapHeight - (int)posY1);
									objects[i].dy = 0;
									objects[i].dx = objects[i].limitX1;
								}
							}
						} else if (objects[i].typ==16) {//near entrance door
							// Acts only while moving and within 15 units of the player. After
							// that, the else branch only finishes a fall.
							if ((objects[i].dx != 0)&&(Math.abs(imagePlayer.positionx-objects[i].positionx)<15)) {
								newPosY = mapHeight - newPosY;
								if (!((dir > 0) && (getTileGID(newPosX + 0.75f + 1, newPosY, 1) != 0) &&
												(getTileGID(newPosX + 0.75f + 1, newPosY, 1) != const_IDSlope2) && (getTileGID(newPosX + 0.75f + 1, newPosY, 1) != const_IDSlope2Edge) && (getTileGID(newPosX + 0.75f + 1, newPosY, 1) != const_IDSlope2LevelTile)) &&
										!((dir < 0) && (getTileGID(newPosX + 0.75f - 0.5f, newPosY, 1) != 0) &&
												(getTileGID(newPosX + 0.75f - 0.5f, newPosY, 1) != const_IDSlope2 + 1) && (getTileGID(newPosX + 0.75f - 0.5f, newPosY, 1) != const_IDSlope2Edge + 1) && (getTileGID(newPosX + 0.75f - 0.5f, newPosY, 1) != const_IDSlope2LevelTile + 1))) {
									objects[i].positionx = newPosX;
									posY2 = mapHeight - objects[i].positiony - 0.01f;
									if (getTileGID2(newPosX + 0.75f, posY2, 1) != 0) {
										//auf festem Boden
										posY2 = (float) Math.ceil(posY2) - 0.01f;
										getTileGID(newPosX + 0.75f, posY2, 1);
										objects[i].positiony = (mapHeight - (int) posY2-tileDiffY);
									} else if (
											((getTileGID2(newPosX + 0.75f, posY2 + 1.0f, 1) >= const_IDSlope1) && (getTileGID2(newPosX + 0.75f, posY2 + 1.0f, 1) <= const_IDSlope1 + 7)) ||
													((getTileGID2(newPosX + 0.75f, posY2 + 1.0f, 1) >= const_IDSlope2) && (getTileGID2(newPosX + 0.75f, posY2 + 1.0f, 1) <= const_IDSlope2 + 1))) {
										//Boden wärend Steigung
										posY2 = (float) Math.ceil(posY2 + 1.0f) - 0.01f;
										getTileGID(newPosX + 0.75f, posY2, 1);
										objects[i].positiony = (mapHeight - (int) (posY2)-tileDiffY);
									} else {
										if (objects[i].positiony - (int) Math.floor(objects[i].positiony) < 0.02f) {
											objects[i].positiony = (int) Math.floor(objects[i].positiony);
										}
									}
								} else {
									objects[i].dx *= -1.0f;
									if (objects[i].dx < 0) {
										objects[i].flipX = true;
									} else {
										objects[i].flipX = false;
									}
								}
								//X-Kollision
								posX = (int) (newPosX);
								if (objects[i].dx < 0) {
									posX += 1;
								}
								posY1 = objects[i].positiony - objects[i].height * 0.5f;
								if (getTileGID2(posX, (int) (mapHeight - posY1), 1) == 0) {
									objects[i].limitX1 = objects[i].dx;
									objects[i].dx = 0;
									objects[i].dy = -1.0f;
								}
							} else {//has been rolling once
								if (objects[i].dy<0) {
									objects[i].dy += player_acc * dt * 0.3f;
									objects[i].positionx = objects[i].positionx;
									objects[i].positiony = objects[i].positiony + objects[i].dy * dt;
									posY1 = objects[i].positiony;
									posX = (int) (objects[i].positionx + 0.5f);
									posY1 = (int) (mapHeight - posY1);
									if (getTileGID(posX, (int) posY1, 1) != 0) {
										objects[i].positionx = objects[i].positionx;
										objects[i].positiony = (mapHeight - (int) posY1);
										objects[i].dy = 0;
										objects[i].dx = objects[i].limitX1;
									}
								}
							}
						} else if (objects[i].isCollectableItem) {
							objects[i].dy += player_acc * dt * 0.3f;
							// Items move at 5.7 × dx. The wall probe looks one further step ahead,
							// plus 1.5 when moving right.
							objects[i].positionx = objects[i].positionx + objects[i].dx * dt * 5.7f;
							objects[i].positiony = objects[i].positiony + objects[i].dy * dt;
							if (objects[i].dx != 0) {
								// bounce off walls
								newPosX = objects[i].positionx + objects[i].dx * dt * 5.7f;
								newPosY = objects[i].positiony + objects[i].height * 0.5f;
								if (objects[i].dx > 0) {
									newPosX += 1.5f;
								}
								if (getTileGID((int) newPosX, (int) (mapHeight - newPosY), 1) != 0) {
									objects[i].dx = -objects[i].dx;
								}
							}
							if (objects[i].dy < 0) {
								posY1 = objects[i].positiony;
								posX = (int) (objects[i].positionx + 0.5f);
								posY1 = (int) (mapHeight - posY1);
								if (getTileGID(posX, posY1, 1) != 0) {
									objects[i].positionx = objects[i].positionx;
									objects[i].positiony = (mapHeight - (int) posY1);
									objects[i].dy = 0;
								}
							}
						} else if (objects[i].typ==32) {//Snail
							posY1 = objects[i].positiony + objects[i].height * 0.1f;
							posY2 = objects[i].positiony + objects[i].height * 0.9f;
							newPosX = objects[i].positionx + objects[i].dx * dt;
							if (objects[i].dx>0) {
								posX = (int) (newPosX+1.5f);
							} else {
								posX = (int) (newPosX);
							}
							if ((getTileGID(posX, (int) (mapHeight - posY1), 1)==0)&&(getTileGID(posX, (int) (mapHeight - posY2), 1)==0)) {
								objects[i].positionx = newPosX;
								objects[i].positiony = objects[i].positiony;
							} else {
								objects[i].dx *= -1.0f;
								if (objects[i].dx < 0) {
									objects[i].flipX = true;
								} else {
									objects[i].flipX = false;
								}
							}
						} else if (objects[i].typ==33) {//Ghost Ghost
							newPosY = objects[i].positiony + objects[i].dy * dt;
							posX = objects[i].positionx - objects[i].width * 0.3f;
							// posY4 holds the right probe column; posX holds the left one.
							int posY4 = (int) (objects[i].positionx + objects[i].width * 0.3f);
							int posY3;
							if (objects[i].dy > 0) {
								posY3 = (mapHeight-(int) (newPosY + 2));
							} else {
								posY3 = (mapHeight-(int) (newPosY + 1));
							}
							if ((getTileGID((int)posX, (int)posY3, 1)==0)&&(getTileGID((int)posY4, (int)posY3, 1)==0)) {
								// Moves only while both columns are free on layer 1 and are
								// const_IDWater on layer 2; otherwise it turns back.
								if ((getTileGID((int)posX, (int)posY3, 2)==const_IDWater)&&(getTileGID((int)posY4, (int)posY3, 2)==const_IDWater)) {
									objects[i].positiony = newPosY;
								} else {
									objects[i].dy *= -1.0f;
								}
							} else {
								objects[i].dy *= -1.0f;
							}
						} else if (objects[i].typ==34) {//Ghost Fire
							// Ghost fire moves against its dx and disappears on the first solid
							// tile.
							newPosX = objects[i].positionx - objects[i].dx * dt;
							posY1 = objects[i].positiony + objects[i].height * 0.1f;
							posY2 = objects[i].positiony + objects[i].height * 0.9f;
							if ((getTileGID((int)(newPosX), (int) (mapHeight - posY1), 1)==0)&&(getTileGID((int)(newPosX), (int) (mapHeight - posY2), 1)==0)) {
								objects[i].positionx = newPosX;
								objects[i].positiony = objects[i].positiony;
							} else {
								objects[i].visible = false;
							}
						} else if (objects[i].typ==35) {//Ghost Fire Launcher
							// Here dx is a cooldown in seconds. A shot is fired when it runs below
							// zero and the player is less than 15 units behind it, which restarts
							// it at 2.
							objects[i].dx-=dt;
							if (objects[i].positionx-imagePlayer.positionx<15&&objects[i].dx<0) {
								newObject(34,objects[i].positionx,objects[i].positiony-0.2f);
								objects[i].dx=2.0f;
							}
						} else if (objects[i].typ==36) {//Ghost Fish
							objects[i].positiony+=objects[i].dy*dt;
							// Outside ±1.5 of startPosY it accelerates back at 2 units/s², capped
							// at 2.5.
							if (objects[i].positiony>objects[i].startPosY+1.5f) {
								objects[i].dy-=dt*2.0f;
								if (objects[i].dy<-2.5f) {
									objects[i].dy=-2.5f;
								}
							} else if (objects[i].positiony<objects[i].startPosY-1.5f) {
								objects[i].dy+=dt*2.0f;
								if (objects[i].dy>2.5f) {
									objects[i].dy=2.5f;
								}
							}
							if (objects[i].positionx>imagePlayer.positionx) {
								objects[i].flipX=true;
							} else {
								objects[i].flipX=false;
							}
						} else if (objects[i].typ==40) {//Reservoir Fly
							objects[i].degrees+=dt*100*objects[i].dx;
						} else if (objects[i].typ==10) {//Ventilator
							objects[i].animTimer+=objects[i].dx*dt;
							// animTimer swings between 0 and 5 at one unit per second. It sets the
							// eased swing angle, measured from 225 degrees, on a circle of radius
							// length around the start.
							if (objects[i].animTimer>5) {
								objects[i].animTimer=5;
								objects[i].dx=-1;
							} else if (objects[i].animTimer<0) {
								objects[i].animTimer=0;
								objects[i].dx=1;
							}
                        	float winkel=90*EaseCubicInOutGetPercentage(objects[i].animTimer,5)+(225);
                        	objects[i].positionx=(float) (objects[i].startPosX + objects[i].length * Math.cos(DegreesToRadians(winkel)));
                        	objects[i].positiony=(float) (objects[i].startPosY + objects[i].length * Math.sin(DegreesToRadians(winkel)));
                        	objects[i].degrees=-(winkel+90);
                        	// A ventilator at slot i hands its rotation to the object at slot i+2,
                        	// so a ventilator may never sit in the last two slots of objects.
                        	objects[i+2].degrees=objects[i].degrees;
						} else if (objects[i].typ==9) {//Elevator2
							// A nonzero dy makes the elevator vertical, turning at limitY1 and
							// limitY2. Otherwise it runs horizontally between limitX1 and limitX2
							// and carries the player standing on it.
							if (objects[i].dy!=0) {
								newPosX = objects[i].positionx;
								newPosY = objects[i].positiony+1.8f*dt*objects[i].dy;
								objects[i].positionx = newPosX;
								objects[i].positiony = newPosY;
								if (objects[i].dy>0&&newPosY>objects[i].limitY1) {
									objects[i].dy=-objects[i].dy;
								} else if (objects[i].dy<0&&newPosY<objects[i].limitY2) {
									objects[i].dy=-objects[i].dy;
								}
							} else {
								newPosX = objects[i].positionx+objects[i].dx*(1.8f*dt);
								newPosY = objects[i].positiony;
								objects[i].positionx = newPosX;
								objects[i].positiony = newPosY;
								if (imagePlayer.standingOnPlatform==i) {
									imagePlayer.positionx = imagePlayer.positionx+1.8f*dt*objects[i].dx;
								}
								if (objects[i].dx>0&&newPosX>objects[i].limitX2) {
									objects[i].dx=-objects[i].dx;
								} else if (objects[i].dx<0&&newPosX<objects[i].limitX1) {
									objects[i].dx=-objects[i].dx;
								}
							}
						} else if (objects[i].typ==30) {//Doors open/close
							objects[i].positiony+=objects[i].dy*dt;
							// Once risen 3 units the door hides and writes const_IDDoor2 into
							// three stacked tiles. maxEnergy is the column, and energy, energy-1
							// and energy-2 are the rows.
							if (objects[i].positiony>objects[i].startPosY+3.0f) {
								objects[i].visible=false;
								setTileGID(objects[i].maxEnergy, objects[i].energy, 1, const_IDDoor2);
								setTileGID(objects[i].maxEnergy, objects[i].energy - 1.0f, 1, const_IDDoor2);
								setTileGID(objects[i].maxEnergy, objects[i].energy - 2.0f, 1, const_IDDoor2);
							}
						}
					} else {
						float posX;
						float posY1;
						float posY2;
						posX = objects[i].positionx;
						posY1 = objects[i].positiony;
						float newPosX = objects[i].positionx + objects[i].dx * dt;
						float newPosY = objects[i].positiony + objects[i].height * 0.5f;
						posY2 = objects[i].positiony - objects[i].height * 0.2f;
						int dir = 0;
						if (objects[i].dx > 0) {
							dir = 1;
						} else if (objects[i].dx < 0) {
							dir = -1;
						}
						posY2 = mapHeight - posY2;
						newPosY = mapHeight - newPosY;
						// A walker with no ground on either side starts falling, keeping its speed
						// in limitX1 until it lands.
						if ((objects[i].dx != 0) && (getTileGID(newPosX + 0.75f - 1.0f, posY2, 1) == 0) && (getTileGID(newPosX + 0.75f + 1.0f, posY2, 1) == 0)) {
							objects[i].limitX1=objects[i].dx;
							objects[i].dx = 0;
							objects[i].dy = -1.0f;
						} else {
							// move only with ground below and no wall ahead, otherwise turn around
							if ((getTileGID(newPosX + 0.75f, posY2, 1) != 0) &&
									!((dir > 0) && (getTileGID(newPosX + 0.75f + 1, newPosY, 1) != 0) &&
											(getTileGID(newPosX + 0.75f + 1, newPosY, 1) != const_IDSlope2) && (getTileGID(newPosX + 0.75f + 1, newPosY, 1) != const_IDSlope2Edge) && (getTileGID(newPosX + 0.75f + 1, newPosY, 1) != const_IDSlope2LevelTile)) &&
									!((dir < 0) && (getTileGID(newPosX + 0.75f - 0.5f, newPosY, 1) != 0) &&
											(getTileGID(newPosX + 0.75f - 0.5f, newPosY, 1) != const_IDSlope2 + 1) && (getTileGID(newPosX + 0.75f - 0.5f, newPosY, 1) != const_IDSlope2Edge + 1) && (getTileGID(newPosX + 0.75f - 0.5f, newPosY, 1) != const_IDSlope2LevelTile + 1))) {
								objects[i].positionx = newPosX;
								posY2 = mapHeight - objects[i].positiony - 0.01f;
								if (getTileGID2(newPosX + 0.75f, posY2, 1) != 0) {
									//auf festem Boden
									posY2 = (float) Math.ceil(posY2) - 0.01f;
									getTileGID(newPosX + 0.75f, posY2, 1);
									objects[i].positiony = (mapHeight - (int) posY2-tileDiffY);
								} else if (
										((getTileGID2(newPosX + 0.75f, posY2 + 1.0f, 1) >= const_IDSlope1) && (getTileGID2(newPosX + 0.75f, posY2 + 1.0f, 1) <= const_IDSlope1 + 7)) ||
												((getTileGID2(newPosX + 0.75f, posY2 + 1.0f, 1) >= const_IDSlope2) && (getTileGID2(newPosX + 0.75f, posY2 + 1.0f, 1) <= const_IDSlope2 + 1))) {
									//Boden wärend Steigung
									posY2 = (float) Math.ceil(posY2 + 1.0f) - 0.01f;
									getTileGID(newPosX + 0.75f, posY2, 1);
									objects[i].positiony = (mapHeight - (int) (posY2)-tileDiffY);
								} else {
									if (objects[i].positiony - (int) Math.floor(objects[i].positiony) < 0.02f) {
										objects[i].positiony = (int) Math.floor(objects[i].positiony);
									}
								}
							} else {
								objects[i].dx *= -1.0f;
								if (objects[i].dx < 0) {
									objects[i].flipX = true;
								} else {
									objects[i].flipX = false;
								}
							}
						}
						if (objects[i].dy<0) {
							objects[i].dy += player_acc * dt * 0.3f;
							objects[i].positionx = objects[i].positionx;
							objects[i].positiony = objects[i].positiony + objects[i].dy * dt;
							posY1 = objects[i].positiony;
							posX = (int)(objects[i].positionx+0.5f);
							posY1 = (int) (mapHeight-posY1);
							if (getTileGID(posX, posY1, 1) != 0) {
								objects[i].positionx = objects[i].positionx;
								objects[i].positiony = (mapHeight - posY1);
								objects[i].dy = 0;
								objects[i].dx = objects[i].limitX1;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Angle in whole degrees from (i, j) toward (k, l). The four quadrant cases shift the atan
	 * result into the range 0 to 360, and the cast truncates rather than rounds.
	 */
	int calcAngle(float i, float j, float k, float l) {
		float rise = j - l;
		float run = i - k;
		double angle=0;
		// Horizontal and vertical directions return fixed values, so none of the later divisions
		// by rise or by l - j sees a zero there.
		if (rise == 0 && i > k)
			return 270;
		else if (rise == 0 && i < k)
			return 90;
		else {
			if (run == 0 && j > l)
				return 180;
			else if (run == 0 && j < l)
				return 0;
			else {
				if (k >= i && l <= j)
					angle = RadianToDegree(Math.atan((k - i)/rise));
				else if (k >= i && l >= j)
					angle = 180 - RadianToDegree(Math.atan((k - i)/(l - j)));
				else if (k <= i && l <= j)
					angle = 360 - RadianToDegree(Math.atan(run/rise));
				else
					angle = RadianToDegree(Math.atan(run/(l - j))) + 180;
			}
		}
		return (int) angle;
	}

}
