package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import java.util.Random;

public class MyGdxGame extends ApplicationAdapter implements InputProcessor {
	private Random generator;

	boolean endbossActive;
	int mCanvasWidth, mCanvasHeight;	// Größe des Canvas (Bildschirms)
	int mapWidth, mapHeight;			// Größe der Karte

	int[][][] gameField;

	int const_IDWater, const_IDLeftWall, const_IDRightWall, const_IDSlope1, const_IDSlope2, const_IDBridge, const_IDDoor2;

	float tileDiffX, tileDiffY;
	int activeTileX, activeTileY;

	float scaleFactor;		// Zoomfaktor
	int tileWidthNew;		// Neue Tilegröße in Pixeln
	float offsetX, offsetXOrig, offsetXShift, offsetY;		// Offsets zum Verschieben des Bildschirms

	float playerWidth, player_acc;

	sprite imagePlayer;
	sprite objects[];

	sprite particles[];
	sprite particleClouds[];
	boolean wallJumpPossible;

	Sprite mSpriteParticleCloud;

	// Liefert die GID an der Position; auf Ebene 1 werden Teilkacheln berücksichtigt
	int getTileGID(float posx, float posy, int layer) {
		// Out-of-range positions return 0 when x lies inside the map, so above, below or an
		// invalid layer reads as empty. They return a non-zero 1 when x lies outside, so the left
		// and right map edges read as occupied.
		if (!((posx >= 0) && (posx < mapWidth) && (posy >= 0) && (posy < mapHeight) && (layer >= 1) && (layer < 5))) {
			if ((posx >= 0) && (posx < mapWidth))
				return 0;
			else
				return 1;
		}

		// The reset comes after the range check, so out-of-range lookups leave the previous
		// tileDiffX/tileDiffY in place. Callers read these fields after each call.
		tileDiffX = 0;
		tileDiffY = 0;

		int value = gameField[(int)posx][(int)posy][layer-1];

		// Auf der ersten Ebene nur den belegten Teil der Kachel als getroffen werten
		if (layer == 1) {
			// GIDs 24–26 and the bridge count only for a y fraction up to 0.5. The 24–26 tiles
			// also report tileDiffY = 0.5.
			if ((value >= 24) && (value <= 26)) {
				if ((posy - (int)posy) > 0.5f)
					value = 0;
				else
					tileDiffY = 0.5f;
			} else if ((value == const_IDBridge) && ((posy - (int)posy) > 0.5f)) {
				value = 0;
			}

			// The left wall fills x fractions 0–0.85 (tileDiffX 0.15); the right wall fills 0–0.75
			// (tileDiffX 0.25).
			if (value == const_IDLeftWall) {
				if ((posx - (int)posx) > 0.85f)
					value = 0;
				else
					tileDiffX = 0.15f;
			}
			if (value == const_IDRightWall) {
				if ((posx - (int)posx) > 0.75f)
					value = 0;
				else
					tileDiffX = 0.25f;
			}

			// Four falling ramp tiles each drop 0.25 across their width, e.g. Slope1 runs
			// 0.99→0.74 and Slope1+3 runs 0.25→0. Fractions below the line read empty; otherwise
			// tileDiffY holds the line height. At fx=0.4 on Slope1 the height is 0.89.
			if ((value >= const_IDSlope1) && (value <= const_IDSlope1+3)) {
				float height = 0.99f - 0.25f*(posx - (int)posx);
				if (value == const_IDSlope1+1)
					height = 0.75f - 0.25f*(posx - (int)posx);
				else if (value == const_IDSlope1+2)
					height = 0.5f - 0.25f*(posx - (int)posx);
				else if (value == const_IDSlope1+3)
					height = 0.25f - 0.25f*(posx - (int)posx);

				if ((posy - (int)posy) < height)
					value = 0;
				else
					tileDiffY = height;
			} else if ((value >= const_IDSlope1+4) && (value <= const_IDSlope1+7)) {
				// Rising counterpart: Slope1+4 runs 0→0.25 up to Slope1+7 at 0.74→0.99, which
				// keeps the default height.
				float height = 0.74f + 0.25f*(posx - (int)posx);
				if (value == const_IDSlope1+6)
					height = 0.5f + 0.25f*(posx - (int)posx);
				else if (value == const_IDSlope1+5)
					height = 0.25f + 0.25f*(posx - (int)posx);
				else if (value == const_IDSlope1+4)
					height = 0 + 0.25f*(posx - (int)posx);

				if ((posy - (int)posy) < height)
					value = 0;
				else
					tileDiffY = height;
			} else if (value == const_IDSlope2) {
				float height = 0.99f - (posx - (int)posx);
				if ((posy - (int)posy) < height)
					value = 0;
				else
					tileDiffY = height;
			} else if (value == const_IDSlope2+1) {
				// This line starts at -0.01, so tileDiffY is clamped to 0 for fx below 0.01.
				float height = -0.01f + (posx - (int)posx);
				if ((posy - (int)posy) < height)
					value = 0;
				else
					tileDiffY = (height < 0 ? 0 : height);
			}
		}

		return value;
	}

	// Liefert die GID an der Position ohne Berücksichtigung von Teilkacheln
	int getTileGID2(float posx, float posy, int layer) {
		if (!((posx >= 0) && (posx < mapWidth) && (posy >= 0) && (posy < mapHeight) && (layer >= 1) && (layer < 5))) {
			if ((posx >= 0) && (posx < mapWidth))
				return 0;
			else
				return 1;
		}

		return gameField[(int)posx][(int)posy][layer-1];
	}

	void newParticleClouds(float positionx, float positiony, float dx, float dy, int typ, int typ2) {
		for (int i = 0; i < particles.length; i++) {
			if (!particleClouds[i].visible) {
				particleClouds[i].visible = true;
				particleClouds[i].positionx = positionx + (float)(generator.nextDouble() - 0.5)*0.1f;
				particleClouds[i].positiony = positiony + (float)(generator.nextDouble() - 0.5)*0.1f;
				particleClouds[i].animTimer = 1.0f;
				particleClouds[i].degrees = generator.nextInt(360);
				// Clouds are square, 0.5–1.5 times the sprite width times scaleFactor, jittered
				// ±0.05 in position. They live about one second.
				particleClouds[i].width = mSpriteParticleCloud.getWidth()*scaleFactor*(float)(generator.nextDouble() + 0.5);
				particleClouds[i].height = particleClouds[i].width;
				particleClouds[i].dy = dy;
				particleClouds[i].dx = dx;
				break;
			}
		}
	}

	void moveParticleClouds(float secondsPassed) {
		for (int i = 0; i < particleClouds.length; i++) {
			if (particleClouds[i].visible) {
				particleClouds[i].animTimer -= secondsPassed;

				if (particleClouds[i].animTimer < 0)
					particleClouds[i].visible = false;
			}
		}
	}

	void newParticle(float positionx, float positiony, float dx, float dy, int typ, int typ2) {
		// Takes the first free slot; when all are visible the particle is silently not created.
		for (int i = 0; i < particles.length; i++) {
			if (!particles[i].visible) {
				particles[i].velX = 1.0f;
				particles[i].typ = typ;
				particles[i].typ2 = typ2;
				// velX scales spin in moveParticles: 100°/s normally, 10°/s for types 5 and 6.
				if ((particles[i].typ == 5) || (particles[i].typ == 6))
					particles[i].velX = 0.1f;
				particles[i].visible = true;
				particles[i].positionx = positionx;
				particles[i].positiony = positiony;
				particles[i].hit = false;
				particles[i].dy = dy;
				particles[i].dx = dx;
				break;
			}
		}
	}

	void moveParticles(float secondsPassed) {
		for (int i = 0; i < particles.length; i++) {
			if (particles[i].visible) {
				if (particles[i].typ == 9) {	// Bubble
					particles[i].positiony += secondsPassed*2.0f;
					particles[i].positionx += particles[i].dx*secondsPassed;
					particles[i].bubbleTimer -= secondsPassed;
					if (particles[i].bubbleTimer < 0) {
						particles[i].bubbleTimer = 0.2f;
						particles[i].dx = -particles[i].dx;
					}

					// Blase verschwindet außerhalb des Wassers
					if (getTileGID(particles[i].positionx, mapHeight - particles[i].positiony, 2) != const_IDWater)
						particles[i].visible = false;
				} else if (particles[i].typ == 10) {	// Wandert über den Bildschirm und erscheint am Rand wieder
					// Type 10 moves in screen pixels and wraps on the canvas. Vertically it wraps
					// only when leaving below -height.
					particles[i].positionx += particles[i].dx*secondsPassed;
					particles[i].positiony += particles[i].dy*secondsPassed;
					if (particles[i].positiony < -particles[i].height)
						particles[i].positiony = mCanvasHeight + particles[i].height;

					if (particles[i].positionx < -particles[i].width)
						particles[i].positionx = mCanvasWidth + particles[i].width;
					else if (particles[i].positionx > mCanvasWidth)
						particles[i].positionx = -particles[i].width;
				} else {
					// dy changes by 30% of player_acc per second. These particles are dropped once
					// below -height.
					particles[i].dy += secondsPassed*player_acc*0.3f;

					particles[i].positionx += particles[i].dx*secondsPassed;
					particles[i].positiony += particles[i].dy*secondsPassed;

					if (particles[i].dx > 0)
						particles[i].degrees += 100.0f*secondsPassed*particles[i].velX;
					else
						particles[i].degrees -= 100.0f*secondsPassed*particles[i].velX;

					if (particles[i].positiony < -particles[i].height)
						particles[i].visible = false;
				}
			}
		}
	}

	void jump() {
		if (!imagePlayer.hit) {
			activeTileX = -1;
			activeTileY = -1;
			imagePlayer.dy = 7.48f;
			imagePlayer.standingOnPlatform = -1;
			imagePlayer.lockJump = true;
			imagePlayer.isOnSlope = false;
			if (imagePlayer.mode == 0)
				playSound(6);

			// A wall jump pushes away from the wall; dx 0 stays 0. The status checks below run
			// afterwards and override dx.
			if (wallJumpPossible) {
				if (imagePlayer.dx > 0)
					imagePlayer.dx = -1.5f;
				else if (imagePlayer.dx < 0)
					imagePlayer.dx = 1;
			}

			if (imagePlayer.status == 2)
				imagePlayer.dx = -1.5f;
			if (imagePlayer.status == 3)
				imagePlayer.dx = 1.75f;
			if (imagePlayer.status == 4) {
				imagePlayer.dx = 0.5f;
				// Status 4 gives a higher launch than the normal 7.48.
				imagePlayer.dy = 12.48f;
			}
		}
	}

	void bumpOffEnemy() {
		imagePlayer.dy = 4.63f;
	}

	// Offset anhand der Bildschirmposition
	void scrollScreen(float secondsPassed) {
		int playerScreenPosX = (int)(imagePlayer.positionx*tileWidthNew - offsetX);

		if ((playerScreenPosX < mCanvasWidth*0.5f) && imagePlayer.flipX)
			offsetXShift -= secondsPassed*450*scaleFactor;
		else if ((playerScreenPosX > mCanvasWidth*0.5f) && !imagePlayer.flipX)
			offsetXShift += secondsPassed*450*scaleFactor;

		// The look-ahead shift stays within [-20% canvas width, 0] and moves at 450·scaleFactor
		// px/s.
		if (offsetXShift > 0)
			offsetXShift = 0;
		if (offsetXShift < -mCanvasWidth*0.2f)
			offsetXShift = -mCanvasWidth*0.2f;

		if (imagePlayer.positionx*tileWidthNew > offsetXOrig + mCanvasWidth/2) {
			// Karte nur verschieben, wenn rechts noch Teile verdeckt sind
			if (offsetXOrig + mCanvasWidth < mapWidth*tileWidthNew)
				offsetXOrig = imagePlayer.positionx*tileWidthNew - mCanvasWidth/2;

			// Rechte Kante nicht ignorieren
			if (offsetXOrig + mCanvasWidth >= mapWidth*tileWidthNew)
				offsetXOrig = mapWidth*tileWidthNew - mCanvasWidth;
		} else {
			// Keeps the player at least five tiles from the left edge. offsetXOrig may go
			// negative; offsetX is clamped below.
			if (imagePlayer.positionx*tileWidthNew < offsetXOrig + tileWidthNew*5)
				offsetXOrig = imagePlayer.positionx*tileWidthNew - tileWidthNew*5;
		}

		// The vertical dead zone is 40–60% of canvas height. Upward scrolling stops within half a
		// tile of the map top.
		if (imagePlayer.positiony*tileWidthNew > offsetY + mCanvasHeight*0.6f) {
			// Karte nur verschieben, wenn oben noch Teile verdeckt sind
			if (offsetY + mCanvasHeight + tileWidthNew*0.5f < mapHeight*tileWidthNew)
				offsetY = imagePlayer.positiony*tileWidthNew - mCanvasHeight*0.6f;
		} else if (imagePlayer.positiony*tileWidthNew < offsetY + mCanvasHeight*0.4f) {
			offsetY = imagePlayer.positiony*tileWidthNew - mCanvasHeight*0.4f;
			if (offsetY < 0)
				offsetY = 0;
		}

		offsetX = offsetXOrig + offsetXShift;
		if (offsetX < 0)
			offsetX = 0;

		// The right clamp runs last, so on a map narrower than the canvas offsetX turns negative.
		// For example, 100 tiles of 64 px on an 800 px canvas give a maximum of 5600.
		if (offsetX + mCanvasWidth >= mapWidth*tileWidthNew)
			offsetX = mapWidth*tileWidthNew - mCanvasWidth;
	}

	Rectangle getPlayerRect() {
		Rectangle boundingBox = new Rectangle((int)((imagePlayer.positionx + playerWidth*0.4f)*tileWidthNew), (int)(imagePlayer.positiony*tileWidthNew), (int)(playerWidth*tileWidthNew*0.6f), (int)(imagePlayer.height*tileWidthNew));
		// Mode 0 uses 60% of the width, offset by facing. Other modes use 95% width and a band
		// from 30% to 85% of the height.
		if (imagePlayer.mode == 0) {
			if (imagePlayer.flipX)
				boundingBox = new Rectangle((int)((imagePlayer.positionx + playerWidth*0.2f)*tileWidthNew), (int)(imagePlayer.positiony*tileWidthNew), (int)(playerWidth*tileWidthNew*0.6f), (int)(imagePlayer.height*tileWidthNew));
		} else {
			boundingBox = new Rectangle((int)((imagePlayer.positionx + playerWidth*0.1f)*tileWidthNew), (int)((imagePlayer.positiony + imagePlayer.height*0.3f)*tileWidthNew), (int)(playerWidth*tileWidthNew*0.95f), (int)(imagePlayer.height*tileWidthNew*0.55f));
			if (imagePlayer.flipX)
				boundingBox = new Rectangle((int)((imagePlayer.positionx + playerWidth*0.2f)*tileWidthNew), (int)((imagePlayer.positiony + imagePlayer.height*0.3f)*tileWidthNew), (int)(playerWidth*tileWidthNew*0.95f), (int)(imagePlayer.height*tileWidthNew*0.55f));
		}
		return boundingBox;
	}

	Rectangle getObjectRect(int i) {
		Rectangle boundingBox = new Rectangle((int)((objects[i].positionx + objects[i].width*0.05f)*tileWidthNew), (int)(objects[i].positiony*tileWidthNew), (int)(objects[i].width*0.9f*tileWidthNew), (int)(objects[i].height*tileWidthNew));
		if (objects[i].typ == 2) {
			boundingBox = new Rectangle((int)((objects[i].positionx + objects[i].width*0.3f)*tileWidthNew), (int)(objects[i].positiony*tileWidthNew), (int)(objects[i].width*tileWidthNew*0.7f), (int)(objects[i].height*tileWidthNew*0.9f));
			if (objects[i].flipX)
				boundingBox = new Rectangle((int)(objects[i].positionx*tileWidthNew), (int)(objects[i].positiony*tileWidthNew), (int)(objects[i].width*tileWidthNew*0.7f), (int)(objects[i].height*tileWidthNew*0.9f));
		}
		if (objects[i].typ == 9)
			boundingBox = new Rectangle((int)(objects[i].positionx*tileWidthNew), (int)(objects[i].positiony*tileWidthNew + objects[i].height*0.25f), (int)(objects[i].width*tileWidthNew*1.02f), (int)(objects[i].height*tileWidthNew*0.9f));
		if (objects[i].typ == 10)
			boundingBox = new Rectangle((int)(objects[i].positionx*tileWidthNew - objects[i].width*tileWidthNew*0.35f), (int)(objects[i].positiony*tileWidthNew - objects[i].height*tileWidthNew*0.4f), (int)(objects[i].width*tileWidthNew*0.7f), (int)(objects[i].height*tileWidthNew*0.6f));
		if (objects[i].typ == 18)
			boundingBox = new Rectangle((int)((objects[i].positionx + objects[i].width*0.2f)*tileWidthNew), (int)((objects[i].positiony + objects[i].height*0.0f)*tileWidthNew), (int)(objects[i].width*tileWidthNew*0.6f), (int)(objects[i].height*tileWidthNew*1.0f));
		if (objects[i].typ == 19)
			boundingBox = new Rectangle((int)((objects[i].positionx + 0.025)*tileWidthNew), (int)((objects[i].positiony + 0.9f)*tileWidthNew), (int)(0.95f*tileWidthNew), (int)(tileWidthNew*0.25f));
		if (objects[i].typ == 27)
			boundingBox = new Rectangle((int)((objects[i].positionx + objects[i].width*0.2f)*tileWidthNew), (int)(objects[i].positiony*tileWidthNew), (int)(objects[i].width*tileWidthNew*0.6f), (int)(objects[i].height*tileWidthNew));
		if (objects[i].typ == 32)
			boundingBox = new Rectangle((int)((objects[i].positionx + objects[i].width*0.1f)*tileWidthNew), (int)((objects[i].positiony + objects[i].height*0.1f)*tileWidthNew), (int)(objects[i].width*tileWidthNew*0.8f), (int)(objects[i].height*tileWidthNew*0.8f));
		return boundingBox;
	}

	/**
	 * Takes the circle in tile units and the rectangle in pixels, as built by
	 * getPlayerRect/getObjectRect.
	 */
	boolean CircleIntersectsRect(float cx, float cy, float radius, Rectangle rect) {
		cx *= tileWidthNew;
		cy *= tileWidthNew;
		radius *= tileWidthNew;

		if ((cy < 0) && (cy > mapHeight)) {
			if ((cx + radius > rect.x) && (cx + radius < (rect.x + rect.getWidth())))
				return true;
		}

		float distX = Math.abs(cx - (rect.x + rect.width*0.5f));
		float distY = Math.abs(cy - (rect.y + rect.height*0.5f));

		if (distX > (rect.getWidth()/2 + radius))
			return false;
		if (distY > (rect.getHeight()/2 + radius))
			return false;

		// The centre lies within the rectangle's span on one axis, so the earlier bounds check
		// already proves overlap.
		if (distX <= (rect.getWidth()/2))
			return true;
		if (distY <= (rect.getHeight()/2))
			return true;

		// Corner case, e.g. a 64×64 rect at (0,0) and a circle at (80,80) r=20: 16²+16²=512 > 400
		// gives no hit.
		float dx = distX - rect.getWidth()/2;
		float dy = distY - rect.getHeight()/2;

		return (((dx*dx + dy*dy) <= radius*radius) == true);
	}

	void destroyDoors() {
		// Scans all of layer 1 with getTileGID2, so sub-tile trimming and tileDiff updates are
		// skipped.
		endbossActive = false;

		for (int i = 0; i < mapWidth; i++) {
			for (int j = 0; j < mapHeight; j++) {
				if (getTileGID2(i, j, 1) == const_IDDoor2)	// Door
					destroyStoneBlock(i, j, 1);
			}
		}
	}
}
