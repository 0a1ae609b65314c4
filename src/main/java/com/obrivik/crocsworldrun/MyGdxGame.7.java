package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.I18NBundle;

public class MyGdxGame extends ApplicationAdapter implements InputProcessor {

	SpriteBatch batch;

	Texture[] mSpriteTiles;

	int const_IDJewel;

	int const_IDArmadillo, const_IDBee, const_IDBeeVert, const_IDBlueFish, const_IDCrab, const_IDFastEnemy;
	int const_IDFish, const_IDHedgehog, const_IDJellyFish, const_IDJumper, const_IDPoisonBug, const_IDSnail;

	int const_IDPlatform, const_IDFireball;

	int const_IDFire;

	int const_IDMole;

	int  mCanvasWidth, mCanvasHeight;
	int worldType;
	Sprite mSpriteBackground1;
	Sprite mSpriteBackground2;
	float cloudPosX;
	Sprite[] mSpriteClouds;
	int tileWidthNew;
	float scaleFactor, scaleFactorBackground2;
	int mapHeight;
	float offsetX,offsetXParalax1,offsetXParalax2, offsetY;
	int decorationWidth;

	I18NBundle myBundle;

	/**
	 * Draws the far background, the clouds and the near background back to front. Each band is
	 * tiled until it passes the right canvas edge, and the do-while always draws at least one
	 * copy.
	 */
	void drawBackground() {
		if (worldType==1) {
			Gdx.gl.glClearColor(.168f, .713f, 1f, 1);
		}else if (worldType==2) {
			Gdx.gl.glClearColor(.341f, .666f, .972f, 1);
		}else if (worldType==3) {
			Gdx.gl.glClearColor(.29f, .764f, .917f, 1);
		}else if (worldType==4) {
			Gdx.gl.glClearColor(.443f, .462f, .698f, 1);
		}
		// A worldType outside 1 to 4 leaves the previous clear color in place.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


		float parallaxDistance = 10f;
		// The far layer scrolls at a tenth of offsetX and the near layer at a fifth, so both move
		// slower than the tiles.
		offsetXParalax1 = offsetX / parallaxDistance;
		offsetXParalax2 = offsetX / (parallaxDistance / 2);


		float h;
		float w;

		float xx;
		float yy;

		h = mSpriteBackground1.getHeight() * scaleFactor * 1f;
		w = mSpriteBackground1.getWidth() * scaleFactor * 1f;
		if (worldType==4) {
			h *= scaleFactorBackground2;
			w *= scaleFactorBackground2;
		}

		xx = 0 - ((int) (offsetXParalax1 % mSpriteBackground1.getWidth())) * scaleFactor;
		if (worldType==4) xx *= scaleFactorBackground2;

		do {
			yy = 0 - offsetY/10f;
			batch.draw(mSpriteBackground1, xx, yy, w, h);
			// Stepping by w-5 overlaps neighbouring copies by 5 px so no gap shows between them.
			xx += w-5;
		} while (xx < mCanvasWidth);


		// clouds
		int cloudPosOffset = (int) (cloudPosX + offsetX/7.5f);

		// The modulus is the length of one pass over all five clouds spaced at 1.2 times their
		// width, so the pattern repeats. This needs at least five cloud sprites.
		xx = (0-(int)(cloudPosOffset % (1.2f*mSpriteClouds[0].getWidth()+1.2f*mSpriteClouds[1].getWidth()+1.2f*mSpriteClouds[2].getWidth()+1.2f*mSpriteClouds[3].getWidth()+1.2f*mSpriteClouds[4].getWidth()))*scaleFactor);
		yy = (int) (-mCanvasHeight* 0.1f+ offsetY / 10f);

		int index = 0;
		do {
			batchdraw(mSpriteClouds[index], new Rectangle((int)xx, yy,  (int)(mSpriteClouds[index].getWidth() * scaleFactor), (int)(mSpriteClouds[index].getHeight() * scaleFactor)), Color.WHITE);
			xx += mSpriteClouds[index].getWidth() * scaleFactor * 1.2f;

			index += 1;
			if (index >= 5) index = 0;

			} while (xx < mCanvasWidth);

		h = mSpriteBackground2.getHeight() * scaleFactor * 1f * scaleFactorBackground2;
		w = mSpriteBackground2.getWidth() * scaleFactor * 1f * scaleFactorBackground2;

		xx = 0 - ((int) (offsetXParalax2) % mSpriteBackground2.getWidth()) * scaleFactor * scaleFactorBackground2;
		do {
			yy = (mCanvasHeight - h) + offsetY / 5f;
			batchdraw(mSpriteBackground2, new Rectangle((int)xx, (int)yy, (int)(mSpriteBackground2.getWidth() * scaleFactor * scaleFactorBackground2), (int)(mSpriteBackground2.getHeight() * scaleFactor * scaleFactorBackground2)), Color.WHITE);
			xx += w-5;
		} while (xx < mCanvasWidth);
	}


	/**
	 * Takes a rectangle with y measured down from the top and flips it to the bottom-left origin
	 * of SpriteBatch. For example, y 0 and height 100 on a 720 px canvas draws at 620. The batch
	 * color is reset to white afterwards.
	 */
	void batchdraw(Sprite sprite, Rectangle rectangle, Color color) {
		batch.setColor(color);
		batch.draw(sprite, rectangle.x, mCanvasHeight - rectangle.y - rectangle.getHeight(), rectangle.getWidth(), rectangle.getHeight());
		batch.setColor(Color.WHITE);
	}


	/**
	 * Returns the key itself when the lookup throws, so missing text shows the key instead of
	 * failing.
	 */
	String loaderGetString(String strval) {
		String retval = strval;
		try {
			retval = myBundle.get(strval);

		} catch (Exception ex) {
			Gdx.app.log("loaderGetString", "Exception:" + ex);
		}
		return retval;
	}

	boolean isEnemyTile(int iGID) {
		boolean retval = iGID==const_IDJewel ||
				iGID==const_IDSnail ||
				iGID==const_IDArmadillo ||
				iGID==const_IDBee ||
				iGID==const_IDBeeVert ||
				iGID==const_IDBlueFish ||
				iGID==const_IDCrab ||
				iGID==const_IDFastEnemy ||
				iGID==const_IDFish ||
				iGID==const_IDHedgehog ||
				iGID==const_IDJellyFish ||
				iGID==const_IDJumper ||
				iGID==const_IDPoisonBug ||
				iGID==const_IDPlatform ||
				iGID==const_IDFireball ||
				iGID==const_IDFire ||
				iGID==const_IDMole;
		return retval;
	}

	void drawGameField(int typ) {
		Rectangle srcRec = new Rectangle(0, 0, 128, 128);//layers

		int iGid, srcX, srcY;

		// first visible tile column and row
		int ay = (int) Math.round((double) (mapHeight * tileWidthNew - mCanvasHeight) / tileWidthNew);
		// ay is the row that puts the map's bottom at the canvas bottom. For example, 20 rows of
		// 64 px on a 704 px canvas give ay = 9.
		int xx = (int) (offsetX / tileWidthNew);
		int yy = ay - (int) (offsetY / tileWidthNew);
		int restY = mCanvasHeight % tileWidthNew;
		try {
			// Two extra columns and one extra row cover the tiles cut off at the edges while
			// scrolling.
			for (int posX = 0; posX < (int) ((float) mCanvasWidth / tileWidthNew) + 2; posX++) {
				for (int posY = 0; posY < (int) ((float) mCanvasHeight / tileWidthNew) + 1; posY++) {
					float px = posX + xx;
					float py = posY + yy - 1;

					iGid = getTileGID2(px, py, 2);
					if (typ == 2 && iGid > 0) { //GROUND-Layer
						// GIDs are 1-based over an 11-column sheet of 128 px cells, so GID 13
						// gives index 12, which is cell (128, 128).
						srcX = ((iGid - 1) % (11)) * 128;
						srcY = ((iGid - 1) / (11)) * 128;
						srcRec.x = srcX;
						srcRec.y = srcY;
						batch.draw(mSpriteTiles[0],
								(int) (posX * tileWidthNew - offsetX%tileWidthNew), ((13-posY) * tileWidthNew) - offsetY%tileWidthNew + 0,
								tileWidthNew, tileWidthNew,
								(int) srcRec.x, (int) srcRec.y,
								(int) srcRec.getWidth(), (int) srcRec.getHeight(),
								false, false);
						batch.setColor(Color.WHITE);
					}

					iGid = getTileGID2(px, py, 3);
					// With decorationWidth 1024 the sheet has 8 columns, so GID 142 gives index 9,
					// which is cell (128, 128).
					if (typ == 1 && iGid > 0) { //DECORATIONS-Layer
						// decoration GIDs start after 132
						srcX = ((iGid-132 - 1) % (decorationWidth /128)) * 128;
						srcY = ((iGid-132 - 1) / (decorationWidth /128)) * 128;
						srcRec.x = srcX;
						srcRec.y = srcY;
						batch.draw(mSpriteTiles[1],
								(int) (posX * tileWidthNew - offsetX % tileWidthNew), ((13-posY) * tileWidthNew) - offsetY % tileWidthNew + 0,
								tileWidthNew + 1, tileWidthNew + 1,
								(int) srcRec.x, (int) srcRec.y,
								(int) srcRec.getWidth(), (int) srcRec.getHeight(),
								false, false);
					}

					iGid = getTileGID2(px, py, 1);
					if (typ == 2 && iGid > 0) { //WALL-Layer
						srcX = ((iGid - 1) % (11)) * 128;
						srcY = ((iGid-1) / (11)) * 128;
						srcRec.x = srcX;
						srcRec.y = srcY;
						batch.draw(mSpriteTiles[0],
								(int) (posX * tileWidthNew - offsetX%tileWidthNew), 0+(((13-posY) * tileWidthNew) - offsetY%tileWidthNew),
								tileWidthNew+1, tileWidthNew+1,
								(int) srcRec.x, (int) srcRec.y,
								(int) srcRec.getWidth(), (int) srcRec.getHeight(),
								false, false);
					}
				}
			}

		} catch (Exception ex) {
		}

	}
}
