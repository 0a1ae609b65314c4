package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import java.util.Random;

public class MyGdxGame extends ApplicationAdapter implements InputProcessor {
	SpriteBatch batch;
	BitmapFont Font1, Font2;
	private Random generator;
	int worldHeight;
	int worldWidth;
	int tileWidthWorld;
	float worldOffsetX;
	float worldOffsetY;
	int selectedLevel;
	int totalNumberOfSpecialStars;
	Rectangle[] rectOnscreenButton;
	Sprite mSpriteButtonL, mSpriteButtonR, mSpriteButtonU, mSpriteButtonD,mSpriteCastleStar,mSpriteCastleLock, mSpriteSmallBackgroundTall,mSpriteSmallBackground,  mSpriteSmallBackgroundDiamond, mSpriteSmallBackgroundDummy, mSpriteGUISpecialStar, mSpriteGUIDiamondSmall,  mSpriteSmallBackgroundPlay;
	int[] levelJewelsCollected;
	Rectangle rectPlayButtonWorld;
	int showMessageBox;
	int mCanvasHeight, mCanvasWidth ;
	float scaleFactor;
	Color textColor1;
	sprite spriteSmallCroc;
	Sprite mSpriteWaterWaves[];
	Texture mWorldTiles[] ;
	int[] levelSolved;
	int[] lockNumberOfStars;
	sprite[] worldClouds;

	void drawWorldMapHUD( int world)
	{
		Rectangle subTileImage = new Rectangle(0, 0, 128, 128);
		// This is the tile row at the top of the screen when there is no scroll offset. For
		// example, 20 rows of 64 pixels on a 600-pixel canvas give (1280 - 600) / 64 = 10.625,
		// which rounds to 11.
		int ypos = (int) Math.round((double) (worldHeight * tileWidthWorld - mCanvasHeight) / tileWidthWorld);
		int xpos = (int) (worldOffsetX / tileWidthWorld);
		ypos -= (int) (worldOffsetY / tileWidthWorld);
		Color whiteColor = Color.WHITE;

		float fontScale = 0.5f;

		// This is the leftover height below the last full tile. For example, 600 % 64 = 24, so
		// rows shift by 22.
		int ydiff=(mCanvasHeight%tileWidthWorld)-2;
		int i, j, n, k;
		// Until a level is selected the play button sits off-screen at a negative x with zero
		// size, so it cannot be hit.
		rectPlayButtonWorld=new Rectangle((int) (-mCanvasWidth*0.5f),0,0,0);

		Rectangle dialogImage=new Rectangle(0,0,0,0);
		int wantedLevel=0;

		// Dialogs are placed to the left of their tile, so extra columns are scanned to catch
		// level tiles just off the right edge whose dialog still reaches the screen.
		for (i = 0; i < (int) (mCanvasWidth / (float) tileWidthWorld) +5; i++)
			for (j = 0; j < (int) (mCanvasHeight / (float) tileWidthWorld) +2; j++) {
				float worldX=i + xpos;
				float worldY=j + ypos -1;
				// Layer 2 values are offset by 16, so only values above 16 draw a tile.
				int tilePositionValue = getWorldTileGID2(worldX,worldY,2) -16;

				if (tilePositionValue > 0) {
					int correctTile = tilePositionValue - 1;
					// This maps a 0-based tile index to its 128-pixel cell in the sheet. For
					// example, a 1024-wide sheet holds 8 cells per row, so index 19 gives x 384
					// and y 256.
					k = (correctTile % (mWorldTiles[1].getWidth() / 128)) * 128;
					n = (correctTile / (mWorldTiles[1].getWidth() / 128)) * 128;
					subTileImage.x = k;
					subTileImage.y = n;
					whiteColor = Color.WHITE;

					int negativeOffsetX = (int) (i * tileWidthWorld - (worldOffsetX % tileWidthWorld));
					int negativeOffsetY = (int) (j * tileWidthWorld - (tileWidthWorld - (worldOffsetY % tileWidthWorld))) + ydiff;

					// level tiles: the one under the small croc gets the tall dialog, the others a small one
					if (tilePositionValue >= 20 && tilePositionValue <= 27) {
						// The croc's positiony counts rows from the bottom and worldY counts from
						// the top, so the row is compared as worldHeight minus positiony.
						if (spriteSmallCroc.positionx == worldX && ((worldHeight - spriteSmallCroc.positiony) ==worldY)) {
							whiteColor = Color.WHITE;
							dialogImage = new Rectangle((int) (negativeOffsetX - mSpriteSmallBackgroundTall.getWidth() * scaleFactor * 1), (int) (negativeOffsetY + tileWidthWorld * 0.5f - (mSpriteSmallBackgroundTall.getHeight() * scaleFactor * 1)), (int) (mSpriteSmallBackgroundTall.getWidth() * scaleFactor), (int) (mSpriteSmallBackgroundTall.getHeight() * scaleFactor));

							// Layer 4 stores levels offset by 80. Values below 1 are clamped to 1,
							// so index newLevel - 1 is never negative.
							int newLevel = getWorldTileGID2(worldX, worldY, 4) - 80;
							if (newLevel < 1) newLevel = 1;
							// selectedLevel is set while drawing, so it follows the croc's current
							// tile; if several level tiles match, the last one scanned wins.
							selectedLevel = newLevel;
							wantedLevel = newLevel;
						} else {

							whiteColor = new Color(1, 1, 1, 0.75f);
							Rectangle image = new Rectangle((int) (negativeOffsetX - mSpriteSmallBackground.getWidth() * scaleFactor * 1), (int) (negativeOffsetY + tileWidthWorld * 0.5f - (mSpriteSmallBackground.getHeight() * scaleFactor * 1)), (int) (mSpriteSmallBackground.getWidth() * scaleFactor), (int) (mSpriteSmallBackground.getHeight() * scaleFactor));
							batchdraw(mSpriteSmallBackground, image, whiteColor);
							int newLevel = getWorldTileGID2(worldX, worldY, 4) - 80;
							if (newLevel < 1) newLevel = 1;

							drawTextLeftAligned("" + newLevel, (int) (image.x + image.getWidth() * 0.05f), (int) (image.y + image.getHeight() * 0.35f), whiteColor, Font2, scaleFactor * fontScale, (int) (image.getWidth()*0.2f));

							// draw the level's diamond icons on the small background
							for (int m = 0; m < 3; m++) {
								// levelSolved holds a count. Icon m is filled when the count is at
								// least m + 1, so a count of 2 fills two icons and leaves the
								// third as a dummy.
								Sprite icon = (levelSolved[newLevel - 1] >= (1 + m)) ? mSpriteSmallBackgroundDiamond : mSpriteSmallBackgroundDummy;
								batchdraw(icon, new Rectangle((int) (image.x + image.getWidth() * 0.25f+ image.getWidth() * 0.17f * m), (int) (image.y + image.getHeight() * 0.4f - icon.getHeight() * 0.5f * scaleFactor), (int) (icon.getWidth() * scaleFactor), (int) (icon.getHeight() * scaleFactor)), whiteColor);
							}
						}
					}
				}
			}

		// A nonzero x on dialogImage is the only sign that the croc stands on a level tile, so a
		// tall dialog placed exactly at x 0 is not drawn.
		if(dialogImage.x!=0) {
			// draw the tall background of the selected level
			batchdraw(mSpriteSmallBackgroundTall, dialogImage, Color.WHITE);
			rectPlayButtonWorld= new Rectangle((int) (dialogImage.x+dialogImage.getWidth() * 0.43f - (mSpriteSmallBackgroundPlay.getWidth() * scaleFactor * 0.5f)*1), (int) (dialogImage.y + dialogImage.getHeight() * 0.1f),(int) (mSpriteSmallBackgroundPlay.getWidth() * scaleFactor*1),(int)(mSpriteSmallBackgroundPlay.getHeight()*scaleFactor*1));

			//we display the extra text labels within VISIBLE tall button too
			Rectangle textCoordinates=new Rectangle((int) (dialogImage.x+dialogImage.getWidth()*0.05f),  (int) (dialogImage.y+dialogImage.getHeight()*0.81f-(mSpriteGUIDiamondSmall.getHeight() * scaleFactor * 1.8f)), (int) (mSpriteGUIDiamondSmall.getWidth() * scaleFactor* 1.8f),(int) (mSpriteGUIDiamondSmall.getHeight() * scaleFactor* 1.8f));
			int localLevel = wantedLevel;
			//draw shade for diamond
			Color diamondTileColor=new Color(1,1,1,0.75f);
			batchdraw(mSpriteGUIDiamondSmall,textCoordinates,diamondTileColor);
			//and how many diamonds we have
			drawText(""+levelJewelsCollected[localLevel-1], (int) (textCoordinates.x + textCoordinates.getWidth()*0.45f),(int)( textCoordinates.y+textCoordinates.getHeight()*0.75f), Color.WHITE, Font1, scaleFactor * 1f,(int) (textCoordinates.getWidth()*0.9f));

			// The big level number uses full font scale, where the small dialogs use 0.5.
			fontScale=1;
			//draw big level number
			drawTextLeftAligned("" + localLevel, (int) (dialogImage.x + dialogImage.getWidth() * 0.05f), (int) (dialogImage.y + dialogImage.getHeight() * 0.3f), Color.WHITE, Font2, scaleFactor * fontScale, (int) (dialogImage.getWidth()*0.2f));
			// draw star icons
			for (int m = 0; m < 3; m++) {
				Sprite icon = (levelSolved[localLevel-1] >= (1 + m)) ? mSpriteSmallBackgroundDiamond : mSpriteSmallBackgroundDummy;
				// The stars are drawn at twice the size, stepping leftwards from 63% of the dialog
				// width.
				batchdraw(icon, new Rectangle((int) (dialogImage.x+dialogImage.getWidth() * 0.63f - (icon.getWidth() * scaleFactor*1.05f*m*2.0f )),(int) (dialogImage.y+dialogImage.getHeight()*0.77f - ( icon.getHeight() * 1.0f * scaleFactor *2.0f )),(int) (icon.getWidth() * scaleFactor*2.0f),(int) (icon.getHeight() * scaleFactor*2.0f)),Color.WHITE);
			}
		}

		// The special star counter is hidden while message box 4 is shown.
		if(showMessageBox!=4)
		{
			// draw the special star
			batchdraw(mSpriteGUISpecialStar, new Rectangle((int) (mCanvasWidth-mSpriteGUISpecialStar.getWidth()*scaleFactor * 2.1f),(int) (mSpriteGUISpecialStar.getWidth()*scaleFactor*0.05f),(int) (mSpriteGUISpecialStar.getWidth()*scaleFactor),(int) (mSpriteGUISpecialStar.getHeight()*scaleFactor)),Color.WHITE);
			drawText(""+totalNumberOfSpecialStars, (int) (mCanvasWidth-mSpriteGUISpecialStar.getWidth()*scaleFactor * 1.65f),(int) (mSpriteGUISpecialStar.getWidth()*scaleFactor*0.9f), textColor1, Font1, scaleFactor * 1f, 0);
		}


		//draw onscreen buttons
		rectOnscreenButton[0] = new Rectangle((int) (mCanvasWidth - mSpriteButtonL.getWidth() * scaleFactor * 3.0f), (int) ( mCanvasHeight -mSpriteButtonL.getHeight() * scaleFactor * 3.0f), (int) (mSpriteButtonL.getWidth() * scaleFactor), (int) (mSpriteButtonL.getHeight() * scaleFactor));
		rectOnscreenButton[1] = new Rectangle((int) (mCanvasWidth - mSpriteButtonL.getWidth() * scaleFactor * 1.0f), (int) rectOnscreenButton[0].y, (int) (mSpriteButtonL.getWidth() * scaleFactor), (int) (mSpriteButtonL.getHeight() * scaleFactor));
		rectOnscreenButton[2] = new Rectangle((int) (mCanvasWidth - mSpriteButtonL.getWidth() * scaleFactor * 2.0f), (int) (mCanvasHeight - mSpriteButtonL.getHeight() * scaleFactor * 4.0f), (int) (mSpriteButtonL.getWidth() * scaleFactor), (int) (mSpriteButtonL.getHeight() * scaleFactor));
		rectOnscreenButton[3] = new Rectangle((int) (rectOnscreenButton[2].x), (int) (mCanvasHeight - mSpriteButtonL.getHeight() * scaleFactor * 2.0f), (int) (mSpriteButtonL.getWidth() * scaleFactor), (int) (mSpriteButtonL.getHeight() * scaleFactor));
		batchdraw(mSpriteButtonL, rectOnscreenButton[0], Color.WHITE);
		batchdraw(mSpriteButtonR, rectOnscreenButton[1], Color.WHITE);
		batchdraw(mSpriteButtonU, rectOnscreenButton[2], Color.WHITE);
		batchdraw(mSpriteButtonD, rectOnscreenButton[3], Color.WHITE);


	}

	void drawWorldMap(int world)
	{
		Rectangle subTileImage = new Rectangle(0, 0, 128, 127);
		Gdx.gl.glClearColor(0.129f, 0.839f, 0.847f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		int ypos = (int) Math.round((double) (worldHeight * tileWidthWorld - mCanvasHeight) / tileWidthWorld);
		int xpos = (int) (worldOffsetX / tileWidthWorld);
		ypos -= (int) (worldOffsetY / tileWidthWorld);
		Color whiteColor = Color.WHITE;
		int i, j, msecs, n, k;

		int ydiff=(mCanvasHeight%tileWidthWorld)-2;
		for (i = 0; i < (int) (mCanvasWidth / (float) tileWidthWorld) + 2; i++)
			for (j = 0; j < (int) (mCanvasHeight / (float) tileWidthWorld) + 1; j++) {
				int tilePositionValue = getWorldTileGID2(i + xpos, j + ypos-1, 1);

				if (tilePositionValue > 0) {
					int correctTile = tilePositionValue - 1;
					k = (correctTile % (mWorldTiles[0].getWidth() / 128)) * 128;
					n = (correctTile / (mWorldTiles[0].getWidth() / 128)) * 128;
					subTileImage.x = k;
					subTileImage.y = n;
					// SpriteBatch places y from the bottom edge, so the top-down row offset is
					// subtracted from the canvas height, minus one tile for the tile's own height.
					batch.draw(mWorldTiles[0],
							(int) (i*tileWidthWorld-(worldOffsetX%tileWidthWorld)), mCanvasHeight-tileWidthWorld- ((j*tileWidthWorld-(tileWidthWorld-(worldOffsetY%tileWidthWorld)))+ydiff),  // X1, Y1
							tileWidthWorld, tileWidthWorld, // WIDTH, HEIGHT
							(int) subTileImage.x, (int) subTileImage.y, (int) subTileImage.width, (int) subTileImage.height, // src [x, y, width, height]
							false, false);

					batch.setColor(Color.WHITE);

					if(tilePositionValue==1)
					{
						//	add water texture over blue tile
						msecs=(int)(System.currentTimeMillis()/(200f));
						int wavePosition=msecs%4;
						batchdraw(mSpriteWaterWaves[wavePosition],new Rectangle((int) (i*tileWidthWorld-(worldOffsetX%tileWidthWorld)), (int) ((j*tileWidthWorld-(tileWidthWorld-(worldOffsetY%tileWidthWorld)))+ydiff), tileWidthWorld, tileWidthWorld),Color.WHITE);

					}

				}


				tilePositionValue = getWorldTileGID2(i + xpos, j + ypos-1, 2);
				tilePositionValue-=16;

				if(tilePositionValue>0)
				{
					int correctTile= tilePositionValue-1;

					whiteColor=Color.WHITE;

					// use the alternative tile when it is not on a path
					if(isTileAPath(i + xpos, worldHeight - (j + ypos-1))==0 && tilePositionValue>2)
						correctTile+=25;

					k = (correctTile % (mWorldTiles[1].getWidth() / 128)) * 128;
					n = (correctTile / (mWorldTiles[1].getWidth() / 128)) * 128;
					subTileImage.x = k;
					subTileImage.y = n;

					batch.setColor(whiteColor);
					batch.draw(mWorldTiles[1],
							(int) (i*tileWidthWorld-(worldOffsetX%tileWidthWorld)), mCanvasHeight-tileWidthWorld- ((int) (j*tileWidthWorld-(tileWidthWorld-(worldOffsetY%tileWidthWorld)))+ydiff),  // X1, Y1
							tileWidthWorld, tileWidthWorld, // WIDTH, HEIGHT
							(int) subTileImage.x, (int) subTileImage.y, (int) subTileImage.width, (int) subTileImage.height, // src [x, y, width, height]
							false, false);
					batch.setColor(Color.WHITE);
				}

				//draw star locks (if not enough special stars yet)
				int currentLevel = getWorldTileGID2(i + xpos, j + ypos-1, 4)-80;
				tilePositionValue = getWorldTileGID2(i + xpos, j + ypos-1, 3);
				if(tilePositionValue>0)
				{
					{
						// Layer 3 values are 1-based and 0 means empty, so the value is shifted to
						// a 0-based sheet index.
						tilePositionValue--;
						k = (tilePositionValue % (mWorldTiles[2].getWidth() / 128)) * 128;
						n = (tilePositionValue / (mWorldTiles[2].getWidth() / 128)) * 128;
						subTileImage.x = k;
						subTileImage.y = n;
						whiteColor=Color.WHITE;

						batch.draw(mWorldTiles[2],
								(int) (i*tileWidthWorld-(worldOffsetX%tileWidthWorld)), mCanvasHeight- (int) ((j*tileWidthWorld-(tileWidthWorld-(worldOffsetY%tileWidthWorld)))+ydiff)-tileWidthWorld,  // X1, Y1
								tileWidthWorld, tileWidthWorld, // WIDTH, HEIGHT
								(int) subTileImage.x, (int) subTileImage.y, (int) subTileImage.width, (int) subTileImage.height, // src [x, y, width, height]
								false, false);

					}



				}

				tilePositionValue = getWorldTileGID2(i + xpos, j + ypos-1, 5)-80;

				//add locks if present
				if(tilePositionValue>0)
				{

					//remember how many stars each lock needs, so the menu can display them
					int lock_stars=25;
					// Layer 5 values map to star thresholds: 1 needs 25, 2 needs 55, and any
					// higher value needs 90.
					if(tilePositionValue ==1)
						lock_stars=25;
					else if(tilePositionValue==2)
						lock_stars=55;
					else
						lock_stars=90;
					// currentLevel is 0 or negative where layer 4 holds no level, so it is
					// range-checked before indexing.
					if(currentLevel>=0 && currentLevel<lockNumberOfStars.length)
						lockNumberOfStars[currentLevel]=lock_stars;

					// The lock is recorded above whether or not it is drawn; it is drawn only
					// while the star count is below its threshold.
					if(totalNumberOfSpecialStars<lock_stars)
					{
						int negativeOffsetX=(int) (i*tileWidthWorld-(worldOffsetX%tileWidthWorld));
						int negativeOffsetY=(int) (j*tileWidthWorld-(tileWidthWorld-(worldOffsetY%tileWidthWorld)))+ydiff;

						//draw lock
						batchdraw(mSpriteCastleLock, new Rectangle(negativeOffsetX,(int) (negativeOffsetY-tileWidthWorld*0.25f),  tileWidthWorld, tileWidthWorld),Color.WHITE);
						//draw special star
						batchdraw(mSpriteCastleStar, new Rectangle(negativeOffsetX,(int) (negativeOffsetY-tileWidthWorld*1.25f),  tileWidthWorld, tileWidthWorld),Color.WHITE);

						drawText(""+lock_stars, (int) (negativeOffsetX+tileWidthWorld*0.5f),(int) (negativeOffsetY-tileWidthWorld*0.68f), Color.WHITE, Font1, scaleFactor * 1, 0);


					}
				}

			}



	}

	void initWorldClouds()
	{
		int i;
		// Every call replaces all 300 clouds.
		worldClouds = new sprite[300];

		for (i = 0; i < worldClouds.length; i++)
			worldClouds[i] = new sprite();

		for (i = 0; i < worldClouds.length; i++) {
			worldClouds[i].visible = true;
			// dx falls in [1.0, 1.5) and dy in [0.5, 0.833).
			worldClouds[i].dx = (float)((generator.nextDouble() / 2.0f + 1.0f)*1);
			worldClouds[i].dy = (float)(generator.nextDouble()/3.0+0.5f);

			// nextInt needs a positive bound. The +1 lets a cloud start exactly on the far world
			// edge.
			worldClouds[i].positionx = generator.nextInt(tileWidthWorld*worldWidth+1);
			worldClouds[i].positiony = generator.nextInt(tileWidthWorld*worldHeight+1);
			// animDelta is 0, 1 or 2.
			worldClouds[i].animDelta = generator.nextInt(3);
		}

	}
}
