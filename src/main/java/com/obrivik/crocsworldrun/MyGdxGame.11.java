package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Game class; this part holds the world map, where a small croc walks between tiles and clouds
 * drift over the map.
 */
public class MyGdxGame extends ApplicationAdapter implements InputProcessor {
	/**
	 * Indexed [x][y][layer-1]. Read it through getWorldTileGID2, which bounds-checks and converts
	 * the 1-based layer.
	 */
	int[][][] worldMapField;
	float scaleFactor;
	float scaleFactorBackground2;
	float worldOffsetY,worldOffsetX;
	int worldWidth,worldHeight;
	int mCanvasHeight;

	float delta;

	TextureAtlas spriteSheet;
	TextureAtlas spriteSheet2;
	TextureAtlas spriteSheet3;
	Texture[] mSpriteTiles;
	Sprite [][]mSpriteParticles;
	Sprite [][]mSpriteObjects;
	Sprite mSpriteBackground1,mSpriteBackground2;
	int decorationWidth;

	int const_IDPlatform;
	int const_IDPlatformVert;
	int const_IDPlatformHoriz;
	int const_IDJewel;
	int const_IDSnail;
	int const_IDCroc;
	int const_IDBee;
	int const_IDFish;
	int const_IDCrab;
	int const_IDFastEnemy;
	int const_IDJumper;
	int const_IDPoisonBug;
	int const_IDHedgehog;
	int const_IDSpikeBoard;
	int const_IDSingleStone;
	int const_IDSpikeball;
	int const_IDHinge;
	int const_IDCheckpoint;
	int const_firstStarBlock;
	int const_lastStarBlock;
	int const_firstWater;
	int const_lastWater;
	int const_IDRightWall;
	int const_IDLeftWall;
	int const_IDWater;
	int const_IDBridge;

	int const_IDStoneblock;
	int const_IDFire;
	int const_IDDisappearingTile1;
	int const_IDDisappearingTile2;
	int const_IDDisappearingTile3;
	int const_IDDisappearingTile4;
	int const_IDSlope1;
	int const_IDSlope2;
	int const_IDSlope2Edge;
	int const_IDSlope2LevelTile;
	int const_IDEndBoss1;
	int const_IDEndBoss2;
	int const_IDEndBoss3;
	int const_IDEndBoss4;
	int const_IDDoor1;
	int const_IDDoor2;
	int const_IDJellyFish;
	int const_IDBlueFish;
	int const_IDArmadillo;
	int const_IDStatue;
	int const_IDBeeVert;
	int const_IDTimeBonus;
	int const_IDMole;
	int const_IDFireball;
	int const_IDFirebowl;
	int const_IDSymbolArrowLeft;
	int const_IDSymbolArrowRight;
	int const_IDSymbolArrowUp;
	int const_IDSymbolPause;
	int const_IDSpecialStar;

	Sprite[] mSpriteClouds;
	int worldType;
	Sprite[] mSpritePlayerWorld;
	sprite spriteSmallCroc;
	sprite[] worldClouds;
	int tileWidthWorld;
	Vector2 failSavePosCroc;
	/**
	 * Indexed by level number minus one. A negative entry makes every map tile tagged with that
	 * level impassable.
	 */
	int[] levelSolved;
	Sprite[] mSpriteSmallClouds;


	/**
	 * Cloud positions are in pixels, not tiles. Only clouds drifting right or down wrap; a cloud
	 * moving left or up keeps going.
	 */
	void MoveWorldClouds(float deltaTime)
	{
		for (int i = 0; i < worldClouds.length; i++) {
			if (worldClouds[i].visible)
			{
				worldClouds[i].positionx+=worldClouds[i].dx*deltaTime*30;
				worldClouds[i].positiony+=worldClouds[i].dy*deltaTime*30;
				// Once a cloud is three tiles past the map edge, it is moved to twice its scaled
				// size before the origin so it drifts back in from off-screen.
				if (worldClouds[i].positionx>(worldWidth+3)*tileWidthWorld)
				{
					worldClouds[i].positionx=-mSpriteSmallClouds[worldClouds[i].animDelta].getWidth()*scaleFactor*2;
				}
				if (worldClouds[i].positiony>(worldHeight+3)*tileWidthWorld)
				{
					worldClouds[i].positiony=-mSpriteSmallClouds[worldClouds[i].animDelta].getHeight()*scaleFactor*2;
				}

			}
		}
	}

	void DrawWorldClouds()
	{
		// Sprite sizes scale against a 50-pixel tile width; for example, tileWidthWorld 75 draws
		// at 1.5 times size.
		float factor=(float)tileWidthWorld/(float)50;
		for (int i = 0; i < worldClouds.length; i++) {
			if (worldClouds[i].visible)
			{
				Sprite dis=mSpriteSmallClouds[worldClouds[i].animDelta];
				// The y axis is flipped: larger positiony draws lower on the canvas.
				batchdraw(dis, new Rectangle((int)(worldClouds[i].positionx-worldOffsetX),(int) (worldOffsetY-worldClouds[i].positiony+mCanvasHeight), (int)(dis.getWidth()*factor),(int)(dis.getHeight()*factor)),Color.WHITE);
			}
		}
	}

	/**
	 * Returns 0 for any position outside the map or a layer outside 1..5, so callers can probe
	 * neighbouring tiles without checking bounds. Fractional positions truncate toward zero.
	 */
	int getWorldTileGID2(float posx,float posy, int layer)
	{
		if (posx<0||posx>=worldWidth||posy<0||posy>=worldHeight||layer<1||layer>=6)
		{
			return 0;
		}
		else
		{
			return worldMapField[(int)posx][(int)posy][layer-1];
		}
	}
	 void drawWorldObjects()
	{
		// Frames are grouped three per direction. Index direction*3 is the standing frame, and +1
		// or +2 are walking frames. For example, walking right (3) with animFrame 1.4 gives 11.
		int deltaSprite=spriteSmallCroc.direction*3;

		if (spriteSmallCroc.dx!=0||spriteSmallCroc.dy!=0)
		{
			deltaSprite+=(int)spriteSmallCroc.animFrame+1;

		}
		if (deltaSprite>11)
		{
			deltaSprite=11;
		}
		// Advances one animation frame every 150 ms. The frame chosen above still uses the value
		// from before this step.
		spriteSmallCroc.animFrame+=1000*delta/150;

		// Keeps animFrame in [0,2), even after a long frame time.
		while(spriteSmallCroc.animFrame>=2)
		{
			spriteSmallCroc.animFrame-=2;
		}



				Sprite sprite=mSpritePlayerWorld[deltaSprite];
		float factor=(float)tileWidthWorld/(float)50;
		 // Shifts the sprite left by a tenth of its width and down by half its height relative to
		 // the croc's tile position.
		 batchdraw(sprite,new Rectangle((int)(spriteSmallCroc.positionx*tileWidthWorld-worldOffsetX-sprite.getWidth()*factor*0.1f),(int)( mCanvasHeight-spriteSmallCroc.positiony*tileWidthWorld+worldOffsetY-sprite.getHeight()*factor*0.5f), (int)(sprite.getWidth()*factor),(int) (sprite.getHeight()*factor)),Color.WHITE);

	}


	 void moveWorldObjects(float deltaTime)
	{
		// If none of the four tiles the movement checks use is walkable, the croc is put back at
		// failSavePosCroc.
		if (isTileAPath(spriteSmallCroc.positionx+0,spriteSmallCroc.positiony)==0&&isTileAPath(spriteSmallCroc.positionx+1,spriteSmallCroc.positiony)==0&&isTileAPath(spriteSmallCroc.positionx,spriteSmallCroc.positiony-1)==0&&isTileAPath(spriteSmallCroc.positionx,spriteSmallCroc.positiony)==0)
		{
			spriteSmallCroc.positionx=failSavePosCroc.x;
			spriteSmallCroc.positiony=failSavePosCroc.y;
		}


		if (spriteSmallCroc.dx!=0||spriteSmallCroc.dy!=0)
		{


			// Each blocked direction stops that axis and rounds the position onto the tile grid.
			// Leftward and downward moves test the croc's own tile; rightward and upward moves
			// test the next tile.
			if (spriteSmallCroc.dx<0&&isTileAPath(spriteSmallCroc.positionx+0,spriteSmallCroc.positiony)==0)
			{
				spriteSmallCroc.dx=0;
				spriteSmallCroc.positionx=Math.round(spriteSmallCroc.positionx);

			}
			if (spriteSmallCroc.dx>0&&isTileAPath(spriteSmallCroc.positionx+1,spriteSmallCroc.positiony)==0)
			{
				spriteSmallCroc.dx=0;
				spriteSmallCroc.positionx=Math.round(spriteSmallCroc.positionx);

			}
			if (spriteSmallCroc.dy<0&&isTileAPath(spriteSmallCroc.positionx,spriteSmallCroc.positiony-1)==0)
			{
				spriteSmallCroc.dy=0;
				spriteSmallCroc.positiony=Math.round(spriteSmallCroc.positiony);

			}
			if (spriteSmallCroc.dy>0&&isTileAPath(spriteSmallCroc.positionx,spriteSmallCroc.positiony)==0)
			{
				spriteSmallCroc.dy=0;
				spriteSmallCroc.positiony=Math.round(spriteSmallCroc.positiony);

			}




			// Sampled before and after the move so a stop only happens when the croc crosses into
			// a new tile.
			int prevstandingOn=tileSmallCrocIsStandingOn(2);

			// direction: 0 up, 1 down, 2 left, 3 right
			if ( spriteSmallCroc.dx>0)
			{
				spriteSmallCroc.direction=3;
			}
			if ( spriteSmallCroc.dx<0)
			{
				spriteSmallCroc.direction=2;
			}
			// The vertical checks come last, so while moving diagonally the sprite faces up or
			// down.
			if ( spriteSmallCroc.dy<0)
			{
				spriteSmallCroc.direction=0;
			}
			if ( spriteSmallCroc.dy>0)
			{
				spriteSmallCroc.direction=1;
			}

			// If dx or dy is ±1, this is 5 tiles per second.
			spriteSmallCroc.positionx+=spriteSmallCroc.dx*deltaTime*5;
			spriteSmallCroc.positiony+=spriteSmallCroc.dy*deltaTime*5;



			int nowStandingOn=tileSmallCrocIsStandingOn(2);
			// Stops on tile 10 or tiles 15..26 (after the 17 offset) and snaps to the grid there,
			// so walking halts at those tiles.
			if (prevstandingOn!=nowStandingOn&&(nowStandingOn==10||(nowStandingOn>=15&&nowStandingOn<=26)))
			{
				spriteSmallCroc.dy=0;
				spriteSmallCroc.dx=0;
				spriteSmallCroc.positiony=Math.round(spriteSmallCroc.positiony);
				spriteSmallCroc.positionx=Math.round(spriteSmallCroc.positionx);
			}
		}
	}

	/**
	 * Returns the layer tile id minus 17, the same offset isTileAPath uses.
	 */
	int tileSmallCrocIsStandingOn(int layerToCheck)
	{
		float deltaX=0;
		float deltaY=0;

		// When moving left, or moving down in map rows, the sample is shifted 0.9 of a tile so
		// truncation keeps reporting the tile the croc is leaving until it has almost crossed. For
		// example, x 3.5 moving left samples (int)4.4 = 4.
		if (spriteSmallCroc.dx<0)
		{
			deltaX=0.9f;
		}
		if (spriteSmallCroc.dy>0)
		{
			deltaY=-0.9f;
		}

		return getWorldTileGID2(spriteSmallCroc.positionx+deltaX,worldHeight-spriteSmallCroc.positiony-deltaY,layerToCheck)-17;
	}


	//tests if a tile is a path for the world player.
	//If so, we return 1
	 int isTileAPath(float posx,float posy)
	{

		// Map rows run opposite to positiony, so rows are read at worldHeight-posy. Tiles 19..26
		// (after the offset) are only walkable when a neighbouring tile is.
		if (getWorldTileGID2(posx,worldHeight-posy,2)-17>=19&&getWorldTileGID2(posx,worldHeight-posy,2)-17<=26)
		{
			if (isTileAPath(posx,posy+1)!=0)
			{
				return 1;
			}
			if (isTileAPath(posx,posy-1)!=0)
			{
				return 1;
			}
			if (isTileAPath(posx+1,posy)!=0)
			{
				return 1;
			}
			if (isTileAPath(posx-1,posy)!=0)
			{
				return 1;
			}
			return 0;
		}
		else
		{
			// Layer 4 carries a level tag as id minus 80; for example, 83 means level 3 and reads
			// levelSolved[2]. Untagged tiles (0 gives -80) fall back to level 1.
			int levelToCheck=getWorldTileGID2(posx,worldHeight-posy,4)-80;
			if (levelToCheck<1)
			{
				levelToCheck=1;
			}
			if (levelSolved[levelToCheck-1]<0)
			{
				return 0;
			}

			// Any non-zero layer 2 tile counts as a path.
			if (getWorldTileGID2(posx,worldHeight-posy,2)!=0)
			{
				return 1;
			}
			return 0;
		}
	}

	void setLevelParameters()
	{
		Gdx.app.log("setLevelParameters","worldType:"+worldType);
		// Only worlds 1 to 4 load any tiles. Values of zero or below are treated as world 1.
		if (worldType<=0)
		{
			worldType=1;
		}
		scaleFactorBackground2=2;
		if (worldType==1)
		{
			mSpriteBackground1=spriteSheet2.createSprite("World01_BG_01And");
			mSpriteBackground2=spriteSheet2.createSprite("World01_BG_02And");
			mSpriteTiles[0]= new Texture(Gdx.files.internal("tileset1.png"));
			mSpriteTiles[1]= new Texture(Gdx.files.internal("World_01_Decor.png"));


			mSpriteParticles[0][0] =spriteSheet.createSprite("piece1-1");
			mSpriteParticles[0][1] =spriteSheet.createSprite("piece1-2");
			mSpriteParticles[0][2] =spriteSheet.createSprite("piece1-3");
			mSpriteParticles[0][3] =spriteSheet.createSprite("piece1-4");

			mSpriteParticles[1][0] =spriteSheet.createSprite("piece2-1");
			mSpriteParticles[1][1] =spriteSheet.createSprite("piece2-2");
			mSpriteParticles[1][2] =spriteSheet.createSprite("piece2-3");
			mSpriteParticles[1][3] =spriteSheet.createSprite("piece2-4");

			mSpriteParticles[4][0] =spriteSheet.createSprite("piece5-1");
			mSpriteParticles[4][1] =spriteSheet.createSprite("piece5-2");
			mSpriteParticles[4][2] =spriteSheet.createSprite("piece5-3");

			mSpriteObjects[8][0] =spriteSheet.createSprite("object9-1");
			mSpriteObjects[17][0] =spriteSheet.createSprite("object18-1");
			mSpriteObjects[17][1] =spriteSheet.createSprite("object18-2");
			mSpriteObjects[17][2] =spriteSheet.createSprite("object18-3");
			mSpriteObjects[17][3] =spriteSheet.createSprite("object18-4");
			mSpriteObjects[17][4] =spriteSheet.createSprite("object18-5");
		}
		// Worlds 1 and 2 share particle and object sprites; only the background and tiles differ.
		if (worldType==2)
		{
			mSpriteBackground1=spriteSheet2.createSprite("World02_BG_01And");
			mSpriteBackground2=spriteSheet2.createSprite("World02_BG_02And");
			mSpriteTiles[0]= new Texture(Gdx.files.internal("tileset2.png"));
			mSpriteTiles[1]= new Texture(Gdx.files.internal("World_02_Decor.png"));

			mSpriteParticles[0][0] =spriteSheet.createSprite("piece1-1");
			mSpriteParticles[0][1] =spriteSheet.createSprite("piece1-2");
			mSpriteParticles[0][2] =spriteSheet.createSprite("piece1-3");
			mSpriteParticles[0][3] =spriteSheet.createSprite("piece1-4");

			mSpriteParticles[1][0] =spriteSheet.createSprite("piece2-1");
			mSpriteParticles[1][1] =spriteSheet.createSprite("piece2-2");
			mSpriteParticles[1][2] =spriteSheet.createSprite("piece2-3");
			mSpriteParticles[1][3] =spriteSheet.createSprite("piece2-4");

			mSpriteParticles[4][0] =spriteSheet.createSprite("piece5-1");
			mSpriteParticles[4][1] =spriteSheet.createSprite("piece5-2");
			mSpriteParticles[4][2] =spriteSheet.createSprite("piece5-3");

			mSpriteObjects[8][0] =spriteSheet.createSprite("object9-1");
			mSpriteObjects[17][0] =spriteSheet.createSprite("object18-1");
			mSpriteObjects[17][1] =spriteSheet.createSprite("object18-2");
			mSpriteObjects[17][2] =spriteSheet.createSprite("object18-3");
			mSpriteObjects[17][3] =spriteSheet.createSprite("object18-4");
			mSpriteObjects[17][4] =spriteSheet.createSprite("object18-5");
		}

		if (worldType==3)
		{
			mSpriteBackground1=spriteSheet2.createSprite("World03_BG_01And");
			mSpriteBackground2=spriteSheet2.createSprite("World03_BG_02And");
			mSpriteTiles[0]= new Texture(Gdx.files.internal("tileset3.png"));
			mSpriteTiles[1]= new Texture(Gdx.files.internal("World_03_Decor.png"));

			mSpriteParticles[0][0] =spriteSheet.createSprite("piece1-1");
			mSpriteParticles[0][1] =spriteSheet.createSprite("piece1-2");
			mSpriteParticles[0][2] =spriteSheet.createSprite("piece1-3");
			mSpriteParticles[0][3] =spriteSheet.createSprite("piece1-4");

			mSpriteParticles[1][0] =spriteSheet.createSprite("piece2-1");
			mSpriteParticles[1][1] =spriteSheet.createSprite("piece2-2");
			mSpriteParticles[1][2] =spriteSheet.createSprite("piece2-3");
			mSpriteParticles[1][3] =spriteSheet.createSprite("piece2-4");

			mSpriteParticles[4][0] =spriteSheet.createSprite("piece5-1");
			mSpriteParticles[4][1] =spriteSheet.createSprite("piece5-2");
			mSpriteParticles[4][2] =spriteSheet.createSprite("piece5-3");

			mSpriteObjects[8][0] =spriteSheet.createSprite("object9-1-world3");
			mSpriteObjects[17][0] =spriteSheet.createSprite("object18-1-world1");
			mSpriteObjects[17][1] =spriteSheet.createSprite("object18-2-world1");
			mSpriteObjects[17][2] =spriteSheet.createSprite("object18-3-world1");
			mSpriteObjects[17][3] =spriteSheet.createSprite("object18-4-world1");
			mSpriteObjects[17][4] =spriteSheet.createSprite("object18-5-world1");
		}


		if (worldType==4)
		{
			// World 4 is the only one that takes backgrounds from spriteSheet3 and fills particle
			// row 7.
			mSpriteBackground1=spriteSheet3.createSprite("World04_BG_01And");
			mSpriteBackground2=spriteSheet3.createSprite("World04_BG_02And");
			mSpriteTiles[0]= new Texture(Gdx.files.internal("tileset4.png"));
			mSpriteTiles[1]= new Texture(Gdx.files.internal("World_04_Decor.png"));

			mSpriteParticles[7][0] =spriteSheet.createSprite("World02_Particle_01");
			mSpriteParticles[7][1] =spriteSheet.createSprite("World02_Particle_02");
			mSpriteParticles[7][2] =spriteSheet.createSprite("World02_Particle_03");

			mSpriteParticles[0][0] =spriteSheet.createSprite("piece1-1-world2");
			mSpriteParticles[0][1] =spriteSheet.createSprite("piece1-2-world2");
			mSpriteParticles[0][2] =spriteSheet.createSprite("piece1-3-world2");
			mSpriteParticles[0][3] =spriteSheet.createSprite("piece1-4-world2");

			mSpriteParticles[1][0] =spriteSheet.createSprite("piece2-1");
			mSpriteParticles[1][1] =spriteSheet.createSprite("piece2-2");
			mSpriteParticles[1][2] =spriteSheet.createSprite("piece2-3");
			mSpriteParticles[1][3] =spriteSheet.createSprite("piece2-4");

			mSpriteParticles[4][0] =spriteSheet.createSprite("piece5-1-world2");
			mSpriteParticles[4][1] =spriteSheet.createSprite("piece5-2-world2");
			mSpriteParticles[4][2] =spriteSheet.createSprite("piece5-3-world2");

			mSpriteObjects[8][0] =spriteSheet.createSprite("object9-1-world4");
			mSpriteObjects[17][0] =spriteSheet.createSprite("object18-1");
			mSpriteObjects[17][1] =spriteSheet.createSprite("object18-2");
			mSpriteObjects[17][2] =spriteSheet.createSprite("object18-3");
			mSpriteObjects[17][3] =spriteSheet.createSprite("object18-4");
			mSpriteObjects[17][4] =spriteSheet.createSprite("object18-5");
		}
		for (int i = 0; i < 5; i++) {
			// Builds names like World03_Cloud01. The single "0" prefix only matches while
			// worldType is below 10.
			mSpriteClouds[i] =spriteSheet2.createSprite("World0"+worldType+"_Cloud0"+(i+1));

		}
		// Reads the decoration texture loaded by the world branch above, so it has to stay after
		// those branches.
		decorationWidth=mSpriteTiles[1].getWidth();
		// These tile ids are assigned the same way for every world.
		const_IDPlatform=5;
		const_IDPlatformVert=16;
		const_IDPlatformHoriz=17;
		const_IDJewel=45;
		const_IDSnail=58;
		const_IDCroc=46;
		const_IDBee=57;
		const_IDFish=56;
		const_IDCrab=48;
		const_IDFastEnemy=49;
		const_IDJumper=50;
		const_IDPoisonBug=51;
		const_IDHedgehog=47;
		const_IDSpikeBoard=27;
		const_IDSingleStone=40;
		const_IDSpikeball=28;
		const_IDHinge=29;
		const_IDCheckpoint=30;
		const_firstStarBlock=89;
		const_lastStarBlock=98;
		const_firstWater=59;
		const_lastWater=63;
		const_IDWater=38;
		const_IDBridge=39;
		const_IDLeftWall=13;
		const_IDRightWall=12;
		const_IDStoneblock=67;
		const_IDFire=31;
		const_IDDisappearingTile1=68;
		const_IDDisappearingTile2=33;
		const_IDDisappearingTile3=44;
		const_IDDisappearingTile4=55;
		const_IDSlope1=69;
		const_IDSlope2=53;
		const_IDSlope2Edge=64;
		const_IDSlope2LevelTile=2;

		const_IDEndBoss1=18;
		const_IDEndBoss2=19;
		const_IDEndBoss3=20;
		const_IDEndBoss4=9;
		const_IDDoor1=32;
		const_IDDoor2=43;
		const_IDJellyFish=78;
		const_IDBlueFish=52;
		const_IDArmadillo=41;
		const_IDStatue=10;
		const_IDBeeVert=66;
		const_IDTimeBonus=77;
		const_IDMole=79;
		const_IDFireball=88;
		const_IDFirebowl=42;
		const_IDSymbolPause=100;
		const_IDSymbolArrowLeft=101;
		const_IDSymbolArrowRight=102;
		const_IDSymbolArrowUp=103;
		const_IDSpecialStar=112;


	}

}
