package com.obrivik.crocsworldrun;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * Entry point and single input handler of the game. All atlases, textures, fonts, sounds and music
 * are loaded once in create(). Textures, atlases, fonts, sounds and music hold native resources
 * that libGDX frees only through dispose().
 */
public class MyGdxGame extends ApplicationAdapter implements InputProcessor {

	/**
	 * Indexed by the load order in create(): 0 gameover, 1 hit, 2 ruby, 3 select, 4 die, 5 jump, 6
	 * objective, 7 completed, 8 block, 9 throw, 10 extralife. The array length of 11 must grow
	 * with any new entry.
	 */
	Sound[] soundEffect;

	// *******************SPRITES

	SpriteBatch batch;

	TextureAtlas spriteSheet;
	TextureAtlas spriteSheet2;
	TextureAtlas spriteSheet3;

	/**
	 * Captured once in create() from Gdx.graphics, so these hold the window size at start-up
	 * rather than a live value.
	 */
	int mCanvasWidth, mCanvasHeight;
	Sprite pixel;
	Texture mSpriteLogoAds;
	Texture mSpriteLogoCW2;
	Texture mSpriteLogoCW3;
	Texture mSpriteLogoCWCK;
	Texture mSpriteLogoCW1;
	Texture mSpriteRope;

	Sprite mSpriteEnergybar1;
	Sprite mSpriteEnergybar2;

	/**
	 * Row is the object number in the region name minus one, column is the frame minus one;
	 * "object25-3" lands in [24][2]. Cells never assigned stay null.
	 */
	Sprite[][] mSpriteObjects;
	Sprite[][] mSpriteParticles;
	/**
	 * Three frames per direction, so the index is direction * 3 + frame: down 0-2, up 3-5, left
	 * 6-8, right 9-11.
	 */
	Sprite[] mSpritePlayerWorld, mSpriteWaterWaves;
	Sprite[] mSpriteSmallClouds;
	Sprite[] mSpriteClouds;
	Sprite mSpriteParticleCloud;
	Sprite mSpriteButtonL;
	Sprite mSpriteButtonR;
	Sprite mSpriteButtonO;
	Sprite mSpriteButtonS;
	Sprite mSpriteButtonU;
	Sprite mSpriteButtonD;

	Sprite mSpriteTitle;
	Sprite mSpriteWorldSelect1, mSpriteWorldSelect2;

	Sprite mSpriteStone;
	Sprite mSpriteStone2;

	Sprite mSpriteLikeButton;
	Texture[] mSpriteTiles;
	Texture[] mWorldTiles;
	Sprite mSpriteBackground;
	/**
	 * A value of 1.0f leaves the background unscaled until other code changes it.
	 */
	float scaleFactorBackground2;
	Sprite mSpriteGUILives;
	Sprite mSpriteGUITime;
	Sprite mSpriteGUIStone;
	Sprite mSpriteGUIStone2;
	Sprite mSpriteGUIDiamond;
	Sprite mSpriteGUIDiamondSmall;
	Sprite mSpriteGUIShield;
	Sprite mSpriteGUIButtonMenu;

	Sprite mSpriteGUIFirehelmet;
	Sprite mSpriteGUIFastShoe;
	Sprite mSpriteGUICollectableBox;

	Sprite mSpriteGUIStar;
	Sprite mSpriteGUIStarBlank;
	Sprite mSpriteGUISpecialStar;

	Sprite mSpriteGUIWhiteCircle;
	Sprite mSpriteGUIBlackCircle;
	Sprite mSpriteGUIDisplayboard;
	Sprite mSpriteGUIDisplayboard2;
	Sprite mSpriteGUIButtonReplay;
	Sprite mSpriteGUIButtonPlay;
	Sprite mSpriteGUIButtonLevellist;
	Sprite mSpriteGUIButtonOn;
	Sprite mSpriteGUIButtonOff;
	Sprite mSpriteGUIButtonCredits;
	Sprite mSpriteGUIButtonSettings;
	Sprite mSpriteGUIButtonFacebook;
	Sprite mSpriteGUIButtonTwitter;
	Sprite mSpriteGUIButtonBack;
	Sprite mSpriteGUIButtonSmall;
	Sprite mSpriteGUIButtonLevel1;
	Sprite mSpriteGUIButtonLevel2;
	Sprite mSpriteGUIButtonLevelLocked;

	Sprite mSpriteGUIButtonLevel0Stars;
	Sprite mSpriteGUIButtonLevel1Stars;
	Sprite mSpriteGUIButtonLevel2Stars;
	Sprite mSpriteGUIButtonLevel3Stars;

	Sprite mSpriteGUIButtonNextLevel;
	Sprite mSpriteGUIButtonForward;
	Sprite mSpriteGUIButtonBackward;
	Sprite mSpriteGUIButtonVideo;
	Sprite mSpriteGUIVideoText;
	Sprite mSpriteStarContainer;
	Sprite mSpriteCharacterSelectCroc, mSpriteCharacterSelectRoo;

	Sprite mSpriteSplashscreen;

	Sprite mSpriteCastleLock;
	Sprite mSpriteCastleStar;

	Sprite mSpriteSmallBackground;
	Sprite mSpriteSmallBackgroundDummy;
	Sprite mSpriteSmallBackgroundDiamond;
	Sprite mSpriteSmallBackgroundPlay;
	Sprite mSpriteSmallBackgroundTall;

	// ***********************

	public Music music1;
	public Music music2;

	BitmapFont Font1;
	BitmapFont Font2;

	Color textColor1;
	Color textColor2;

	/**
	 * One shared layout, so each setText overwrites the previous measurement. Read width or height
	 * before measuring another string.
	 */
	GlyphLayout layout;

	// LIBGDX
	InputProcessor defaultInputProcessor;

	/**
	 * Filled from an AssetManager in create(), so it is non-null only after create() has run.
	 */
	I18NBundle myBundle;

	// **************************************

	@Override
	public void create() {
		// Gdx.app.log writes at info level. With LOG_DEBUG, debug, info and error output are all
		// printed, including the bundle and version lines below.
		Gdx.app.setLogLevel(Application.LOG_DEBUG);

		//Load i18n bundle
		AssetManager assetManager = new AssetManager();
		assetManager.load("i18n/MyBundle", I18NBundle.class);
		// Blocks until the bundle is loaded. Without it, get() below would fail because the asset
		// would not be loaded yet.
		assetManager.finishLoading();
		myBundle = assetManager.get("i18n/MyBundle", I18NBundle.class);
		//Log bundle and version information
		Gdx.app.log("Create", "Bundle:" + myBundle);

		// On Android this is the API level. On desktop it is 0.
		Gdx.app.log("Create", "Version:" + Gdx.app.getVersion());

		// Load spritesheet
		batch = new SpriteBatch();

		// All three atlases must load before any createSprite call. A missing atlas file throws
		// here and stops create().
		spriteSheet = new TextureAtlas("texture.txt");

		spriteSheet2 = new TextureAtlas("texture2.txt");

		spriteSheet3 = new TextureAtlas("texture3.txt");

		// Read after the SpriteBatch and atlases exist but before any layout code, so everything
		// below sees the start-up size.
		mCanvasWidth = Gdx.graphics.getWidth();
		mCanvasHeight = Gdx.graphics.getHeight();
		
		// createSprite returns null when the atlas has no region of that name. A renamed or
		// missing region does not fail here; it fails later when the null sprite is used. Each
		// call returns a new Sprite, so position, scale and colour set on one field never affect
		// another.
		pixel = spriteSheet.createSprite("pixel");

		// Only this sprite and mSpriteSmallBackgroundTall come from spriteSheet3. No region is
		// taken from spriteSheet2 in this method.
		mSpriteSplashscreen = spriteSheet3.createSprite("sprakelsoft");

		mSpriteGUILives = spriteSheet.createSprite("gui_lives");
		mSpriteGUITime = spriteSheet.createSprite("gui_time");
		mSpriteGUIStone = spriteSheet.createSprite("gui_stones");
		mSpriteGUIStone2 = spriteSheet.createSprite("gui_stones2");
		mSpriteGUIDiamond = spriteSheet.createSprite("gui_diamond");
		mSpriteGUIDiamondSmall = spriteSheet.createSprite("guidiamondsmall");
		mSpriteGUIButtonMenu = spriteSheet.createSprite("settings");

		mSpriteGUIShield = spriteSheet.createSprite("gui_shield");
		mSpriteGUIFirehelmet = spriteSheet.createSprite("gui_firehelmet");
		mSpriteGUIFastShoe = spriteSheet.createSprite("gui_fastshoe");
		mSpriteGUICollectableBox = spriteSheet
				.createSprite("gui_collectablebox");
		mSpriteGUIWhiteCircle = spriteSheet.createSprite("circlewhite");
		mSpriteGUIBlackCircle = spriteSheet.createSprite("circleblack");
		mSpriteGUIDisplayboard = spriteSheet.createSprite("gui_displayboard");
		mSpriteGUIDisplayboard2 = spriteSheet
				.createSprite("gui_displayboard_high");
		mSpriteGUIButtonReplay = spriteSheet.createSprite("gui_button_replay");
		mSpriteGUIButtonPlay = spriteSheet.createSprite("gui_button_play");
		mSpriteGUIButtonLevellist = spriteSheet
				.createSprite("gui_button_levellist");
		mSpriteGUIButtonOn = spriteSheet.createSprite("Button_Backing");
		mSpriteGUIButtonOff = spriteSheet.createSprite("Button_BackingOff");
		mSpriteGUIButtonCredits = spriteSheet.createSprite("button_credits");
		mSpriteGUIButtonSettings = spriteSheet.createSprite("button_settings");
		mSpriteGUIButtonFacebook = spriteSheet.createSprite("button_facebook");
		mSpriteGUIButtonTwitter = spriteSheet.createSprite("button_twitter");
		mSpriteGUIButtonBack = spriteSheet.createSprite("button_back");
		mSpriteGUIButtonSmall = spriteSheet.createSprite("Button_Small");
		mSpriteGUIButtonLevel1 = spriteSheet.createSprite("button_levelselect1");
		mSpriteGUIButtonLevel2 = spriteSheet.createSprite("button_levelselect2");
		mSpriteGUIButtonLevelLocked = spriteSheet
				.createSprite("button_levelselect_locked");
		
		mSpriteGUIButtonLevel0Stars = spriteSheet.createSprite("levelselect-0stars");
		mSpriteGUIButtonLevel1Stars = spriteSheet.createSprite("levelselect-1stars");
		mSpriteGUIButtonLevel2Stars = spriteSheet.createSprite("levelselect-2stars");
		mSpriteGUIButtonLevel3Stars = spriteSheet.createSprite("levelselect-3stars");
		
		mSpriteGUIButtonNextLevel = spriteSheet
				.createSprite("gui_button_nextlevel");
		mSpriteGUIButtonForward = spriteSheet
				.createSprite("gui_button_forward");
		mSpriteGUIButtonBackward = spriteSheet
				.createSprite("gui_button_backward");

		mSpriteStarContainer = spriteSheet.createSprite("Star_Container");

		mSpriteCharacterSelectCroc = spriteSheet
				.createSprite("crocselect");
		mSpriteCharacterSelectRoo = spriteSheet
				.createSprite("rooselect");
		
		
		mSpriteEnergybar1 = spriteSheet.createSprite("energybar1");
		mSpriteEnergybar2 = spriteSheet.createSprite("energybar2");


		// Load particle sprites
		mSpriteParticleCloud = spriteSheet
				.createSprite("particletexture");

		// Load button sprites
		mSpriteButtonL = spriteSheet.createSprite("buttonl");
		mSpriteButtonR = spriteSheet.createSprite("buttonr");
		mSpriteButtonO = spriteSheet.createSprite("buttono");
		mSpriteButtonS = spriteSheet.createSprite("buttons");
		mSpriteButtonU = spriteSheet.createSprite("buttonu");
		mSpriteButtonD = spriteSheet.createSprite("buttond");
		mSpriteLikeButton = spriteSheet.createSprite("likebutton");
		mSpriteStone = spriteSheet.createSprite("Stone");
		mSpriteStone2 = spriteSheet.createSprite("Stone2");
		mSpriteWorldSelect1 = spriteSheet.createSprite("worldselect1");
		mSpriteWorldSelect2 = spriteSheet.createSprite("worldselect2");

		mSpriteGUIStar = spriteSheet.createSprite("gui_star");
		mSpriteGUIStarBlank = spriteSheet.createSprite("gui_starblank");
		mSpriteBackground = spriteSheet.createSprite("background");

		mSpriteTitle = spriteSheet.createSprite("title");

		mSpriteGUIButtonVideo = spriteSheet.createSprite("button_video");
		mSpriteGUIVideoText = spriteSheet.createSprite("button_video_text");

		mSpriteCastleLock = spriteSheet.createSprite("castle_lock");
		mSpriteCastleStar = spriteSheet.createSprite("Castle_Lock_Star");

		// Load single textures from files

		mSpriteRope = new Texture(Gdx.files.internal("object12-1.png"));
		mSpriteLogoAds = new Texture(Gdx.files.internal("ads.png"));

		mSpriteLogoCW2 = new Texture(Gdx.files.internal("logocw2.png"));

		mSpriteLogoCW3 = new Texture(Gdx.files.internal("logocw3.png"));

		mSpriteLogoCWCK = new Texture(Gdx.files.internal("promocwck.png"));

		mSpriteLogoCW1 = new Texture(Gdx.files.internal("logocw1.png"));


		scaleFactorBackground2 = 1.0f;

		// Both arrays are only allocated here. Every slot is null until something assigns it.
		mSpriteClouds = new Sprite[5];
		mSpriteTiles = new Texture[2];

		// 41 rows cover object1 to object41. 24 columns are exactly the frame count of object27
		// (row 26, frames 1-24). A row with more than 24 frames needs a wider second dimension, or
		// the store throws ArrayIndexOutOfBoundsException.
		mSpriteObjects = new Sprite[41][24];
		mSpriteObjects[0][0] = spriteSheet.createSprite("object1-1");
		mSpriteObjects[0][1] = spriteSheet.createSprite("object1-2");
		mSpriteObjects[0][2] = spriteSheet.createSprite("object1-3");
		mSpriteObjects[0][3] = spriteSheet.createSprite("object1-4");
		mSpriteObjects[0][4] = spriteSheet.createSprite("object1-5");
		mSpriteObjects[0][5] = spriteSheet.createSprite("object1-6");
		mSpriteObjects[0][6] = spriteSheet.createSprite("object1-7");
		mSpriteObjects[0][7] = spriteSheet.createSprite("object1-8");
		mSpriteObjects[0][8] = spriteSheet.createSprite("object1-9");
		mSpriteObjects[0][9] = spriteSheet.createSprite("object1-10");
		mSpriteObjects[0][10] = spriteSheet.createSprite("object1-11");

		mSpriteObjects[1][0] = spriteSheet.createSprite("object2-1");
		mSpriteObjects[1][1] = spriteSheet.createSprite("object2-2");
		mSpriteObjects[1][2] = spriteSheet.createSprite("object2-3");
		mSpriteObjects[1][3] = spriteSheet.createSprite("object2-4");

		mSpriteObjects[2][0] = spriteSheet.createSprite("object3-1");
		mSpriteObjects[2][1] = spriteSheet.createSprite("object3-2");
		mSpriteObjects[2][2] = spriteSheet.createSprite("object3-3");
		mSpriteObjects[2][3] = spriteSheet.createSprite("object3-4");
		mSpriteObjects[2][4] = spriteSheet.createSprite("object3-5");
		mSpriteObjects[2][5] = spriteSheet.createSprite("object3-6");
		mSpriteObjects[2][6] = spriteSheet.createSprite("object3-7");
		mSpriteObjects[2][7] = spriteSheet.createSprite("object3-8");

		mSpriteObjects[3][0] = spriteSheet.createSprite("object4-1");
		mSpriteObjects[3][1] = spriteSheet.createSprite("object4-2");
		mSpriteObjects[3][2] = spriteSheet.createSprite("object4-3");
		mSpriteObjects[3][3] = spriteSheet.createSprite("object4-4");
		mSpriteObjects[3][4] = spriteSheet.createSprite("object4-5");
		mSpriteObjects[3][5] = spriteSheet.createSprite("object4-6");
		mSpriteObjects[3][6] = spriteSheet.createSprite("object4-7");
		// The last slot of this row holds the "snaildead" region instead of a numbered frame, so
		// the row's frame count includes it.
		mSpriteObjects[3][7] = spriteSheet.createSprite("snaildead");

		mSpriteObjects[4][0] = spriteSheet.createSprite("object5-1");

		mSpriteObjects[5][0] = spriteSheet.createSprite("object6-1");

		mSpriteObjects[6][0] = spriteSheet.createSprite("object7-1");
		mSpriteObjects[6][1] = spriteSheet.createSprite("object7-2");
		mSpriteObjects[6][2] = spriteSheet.createSprite("object7-3");
		mSpriteObjects[6][3] = spriteSheet.createSprite("object7-4");
		mSpriteObjects[6][4] = spriteSheet.createSprite("object7-5");
		mSpriteObjects[6][5] = spriteSheet.createSprite("object7-6");
		mSpriteObjects[6][6] = spriteSheet.createSprite("object7-7");
		mSpriteObjects[6][7] = spriteSheet.createSprite("object7-8");

		mSpriteObjects[7][0] = spriteSheet.createSprite("object8-1");
		mSpriteObjects[7][1] = spriteSheet.createSprite("object8-2");
		mSpriteObjects[7][2] = spriteSheet.createSprite("object8-3");
		mSpriteObjects[7][3] = spriteSheet.createSprite("object8-4");
		mSpriteObjects[7][4] = spriteSheet.createSprite("object8-5");
		mSpriteObjects[7][5] = spriteSheet.createSprite("object8-6");
		mSpriteObjects[7][6] = spriteSheet.createSprite("object8-7");
		mSpriteObjects[7][7] = spriteSheet.createSprite("object8-8");
		mSpriteObjects[7][8] = spriteSheet.createSprite("object8-9");
		// As with row 3, the final slot holds "crabdead" after the nine numbered frames.
		mSpriteObjects[7][9] = spriteSheet.createSprite("crabdead");

		// This method assigns nothing to rows 8 and 17, so they hold null, unlike their
		// neighbours.
		mSpriteObjects[9][0] = spriteSheet.createSprite("object10-1");

		mSpriteObjects[10][0] = spriteSheet.createSprite("object11-1");

		mSpriteObjects[11][0] = spriteSheet.createSprite("object12-1");

		mSpriteObjects[12][0] = spriteSheet.createSprite("object13-1");

		mSpriteObjects[13][0] = spriteSheet.createSprite("object14-1");
		mSpriteObjects[13][1] = spriteSheet.createSprite("object14-2");
		mSpriteObjects[13][2] = spriteSheet.createSprite("object14-3");
		mSpriteObjects[13][3] = spriteSheet.createSprite("object14-4");

		mSpriteObjects[14][0] = spriteSheet.createSprite("object15-1");
		mSpriteObjects[14][1] = spriteSheet.createSprite("object15-2");
		mSpriteObjects[14][2] = spriteSheet.createSprite("object15-3");
		mSpriteObjects[14][3] = spriteSheet.createSprite("object15-4");

		mSpriteObjects[15][0] = spriteSheet.createSprite("object16-1");
		mSpriteObjects[15][1] = spriteSheet.createSprite("object16-2");
		mSpriteObjects[15][2] = spriteSheet.createSprite("object16-3");
		mSpriteObjects[15][3] = spriteSheet.createSprite("object16-4");
		mSpriteObjects[15][4] = spriteSheet.createSprite("object16-5");
		mSpriteObjects[15][5] = spriteSheet.createSprite("object16-6");

		mSpriteObjects[16][0] = spriteSheet.createSprite("object17-1");
		mSpriteObjects[16][1] = spriteSheet.createSprite("object17-2");
		mSpriteObjects[16][2] = spriteSheet.createSprite("object17-3");
		mSpriteObjects[16][3] = spriteSheet.createSprite("object17-4");
		mSpriteObjects[16][4] = spriteSheet.createSprite("object17-5");
		mSpriteObjects[16][5] = spriteSheet.createSprite("object17-6");
		mSpriteObjects[16][6] = spriteSheet.createSprite("object17-7");
		mSpriteObjects[16][7] = spriteSheet.createSprite("object17-8");
		mSpriteObjects[16][8] = spriteSheet.createSprite("object17-9");
		mSpriteObjects[16][9] = spriteSheet.createSprite("object17-10");

		// Row 18 and row 34 are built from the same region "object35-1". They are still separate
		// Sprite instances with independent state.
		mSpriteObjects[18][0] = spriteSheet.createSprite("object35-1");

		mSpriteObjects[19][0] = spriteSheet.createSprite("object20-1");

		mSpriteObjects[20][0] = spriteSheet.createSprite("object21-1");

		mSpriteObjects[21][0] = spriteSheet.createSprite("object22-1");

		mSpriteObjects[22][0] = spriteSheet.createSprite("object23-1");

		mSpriteObjects[23][0] = spriteSheet.createSprite("object24-1");
		mSpriteObjects[23][1] = spriteSheet.createSprite("object24-2");
		mSpriteObjects[23][2] = spriteSheet.createSprite("object24-3");
		mSpriteObjects[23][3] = spriteSheet.createSprite("object24-4");
		mSpriteObjects[23][4] = spriteSheet.createSprite("object24-5");
		mSpriteObjects[23][5] = spriteSheet.createSprite("object24-6");
		mSpriteObjects[23][6] = spriteSheet.createSprite("object24-7");
		mSpriteObjects[23][7] = spriteSheet.createSprite("object24-8");
		mSpriteObjects[23][8] = spriteSheet.createSprite("object24-9");

		mSpriteObjects[24][0] = spriteSheet.createSprite("object25-1");
		mSpriteObjects[24][1] = spriteSheet.createSprite("object25-2");
		mSpriteObjects[24][2] = spriteSheet.createSprite("object25-3");
		mSpriteObjects[24][3] = spriteSheet.createSprite("object25-4");
		mSpriteObjects[24][4] = spriteSheet.createSprite("object25-5");
		mSpriteObjects[24][5] = spriteSheet.createSprite("object25-6");
		mSpriteObjects[24][6] = spriteSheet.createSprite("object25-7");
		mSpriteObjects[24][7] = spriteSheet.createSprite("object25-8");
		mSpriteObjects[24][8] = spriteSheet.createSprite("object25-9");
		mSpriteObjects[24][9] = spriteSheet.createSprite("object25-10");
		mSpriteObjects[24][10] = spriteSheet.createSprite("object25-11");
		mSpriteObjects[24][11] = spriteSheet.createSprite("object25-12");
		mSpriteObjects[24][12] = spriteSheet.createSprite("object25-13");
		mSpriteObjects[24][13] = spriteSheet.createSprite("object25-14");
		mSpriteObjects[24][14] = spriteSheet.createSprite("object25-15");
		mSpriteObjects[24][15] = spriteSheet.createSprite("object25-16");

		mSpriteObjects[25][0] = spriteSheet.createSprite("object26-1");
		mSpriteObjects[25][1] = spriteSheet.createSprite("object26-2");
		mSpriteObjects[25][2] = spriteSheet.createSprite("object26-3");
		mSpriteObjects[25][3] = spriteSheet.createSprite("object26-4");
		mSpriteObjects[25][4] = spriteSheet.createSprite("object26-5");
		mSpriteObjects[25][5] = spriteSheet.createSprite("object26-6");
		mSpriteObjects[25][6] = spriteSheet.createSprite("object26-7");
		mSpriteObjects[25][7] = spriteSheet.createSprite("object26-8");
		mSpriteObjects[25][8] = spriteSheet.createSprite("object26-9");
		mSpriteObjects[25][9] = spriteSheet.createSprite("object26-10");
		mSpriteObjects[25][10] = spriteSheet.createSprite("object26-11");
		mSpriteObjects[25][11] = spriteSheet.createSprite("object26-12");
		mSpriteObjects[25][12] = spriteSheet.createSprite("object26-13");
		mSpriteObjects[25][13] = spriteSheet.createSprite("object26-14");
		mSpriteObjects[25][14] = spriteSheet.createSprite("object26-15");
		mSpriteObjects[25][15] = spriteSheet.createSprite("object26-16");
		mSpriteObjects[25][16] = spriteSheet.createSprite("object26-17");
		mSpriteObjects[25][17] = spriteSheet.createSprite("object26-18");

		mSpriteObjects[26][0] = spriteSheet.createSprite("object27-1");
		mSpriteObjects[26][1] = spriteSheet.createSprite("object27-2");
		mSpriteObjects[26][2] = spriteSheet.createSprite("object27-3");
		mSpriteObjects[26][3] = spriteSheet.createSprite("object27-4");
		mSpriteObjects[26][4] = spriteSheet.createSprite("object27-5");
		mSpriteObjects[26][5] = spriteSheet.createSprite("object27-6");
		mSpriteObjects[26][6] = spriteSheet.createSprite("object27-7");
		mSpriteObjects[26][7] = spriteSheet.createSprite("object27-8");
		mSpriteObjects[26][8] = spriteSheet.createSprite("object27-9");
		mSpriteObjects[26][9] = spriteSheet.createSprite("object27-10");
		mSpriteObjects[26][10] = spriteSheet.createSprite("object27-11");
		mSpriteObjects[26][11] = spriteSheet.createSprite("object27-12");
		mSpriteObjects[26][12] = spriteSheet.createSprite("object27-13");
		mSpriteObjects[26][13] = spriteSheet.createSprite("object27-14");
		mSpriteObjects[26][14] = spriteSheet.createSprite("object27-15");
		mSpriteObjects[26][15] = spriteSheet.createSprite("object27-16");
		mSpriteObjects[26][16] = spriteSheet.createSprite("object27-17");
		mSpriteObjects[26][17] = spriteSheet.createSprite("object27-18");
		mSpriteObjects[26][18] = spriteSheet.createSprite("object27-19");
		mSpriteObjects[26][19] = spriteSheet.createSprite("object27-20");
		mSpriteObjects[26][20] = spriteSheet.createSprite("object27-21");
		mSpriteObjects[26][21] = spriteSheet.createSprite("object27-22");
		mSpriteObjects[26][22] = spriteSheet.createSprite("object27-23");
		mSpriteObjects[26][23] = spriteSheet.createSprite("object27-24");

		mSpriteObjects[27][0] = spriteSheet.createSprite("object28-1");

		mSpriteObjects[28][0] = spriteSheet.createSprite("object29-1");

		mSpriteObjects[29][0] = spriteSheet.createSprite("object30-1");

		mSpriteObjects[30][0] = spriteSheet.createSprite("object31-1");
		mSpriteObjects[30][1] = spriteSheet.createSprite("object31-2");
		mSpriteObjects[30][2] = spriteSheet.createSprite("object31-3");
		mSpriteObjects[30][3] = spriteSheet.createSprite("object31-4");
		mSpriteObjects[30][4] = spriteSheet.createSprite("object31-5");
		mSpriteObjects[30][5] = spriteSheet.createSprite("object31-6");
		mSpriteObjects[30][6] = spriteSheet.createSprite("object31-7");
		mSpriteObjects[30][7] = spriteSheet.createSprite("object31-8");

		mSpriteObjects[31][0] = spriteSheet.createSprite("object32-1");
		mSpriteObjects[31][1] = spriteSheet.createSprite("object32-2");
		mSpriteObjects[31][2] = spriteSheet.createSprite("object32-3");
		mSpriteObjects[31][3] = spriteSheet.createSprite("object32-4");
		mSpriteObjects[31][4] = spriteSheet.createSprite("object32-5");

		mSpriteObjects[32][0] = spriteSheet.createSprite("object33-1");
		mSpriteObjects[32][1] = spriteSheet.createSprite("object33-2");
		mSpriteObjects[32][2] = spriteSheet.createSprite("object33-3");
		mSpriteObjects[32][3] = spriteSheet.createSprite("object33-4");
		mSpriteObjects[32][4] = spriteSheet.createSprite("object33-5");
		mSpriteObjects[32][5] = spriteSheet.createSprite("object33-6");
		mSpriteObjects[32][6] = spriteSheet.createSprite("object33-7");
		mSpriteObjects[32][7] = spriteSheet.createSprite("object33-8");
		mSpriteObjects[32][8] = spriteSheet.createSprite("object33-9");
		mSpriteObjects[32][9] = spriteSheet.createSprite("object33-10");
		mSpriteObjects[32][10] = spriteSheet.createSprite("object33-11");

		mSpriteObjects[33][0] = spriteSheet.createSprite("object34-1");

		mSpriteObjects[34][0] = spriteSheet.createSprite("object35-1");

		mSpriteObjects[35][0] = spriteSheet.createSprite("object36-1");
		mSpriteObjects[35][1] = spriteSheet.createSprite("object36-2");
		mSpriteObjects[35][2] = spriteSheet.createSprite("object36-3");
		mSpriteObjects[35][3] = spriteSheet.createSprite("object36-4");

		mSpriteObjects[36][0] = spriteSheet.createSprite("object37-1");
		mSpriteObjects[36][1] = spriteSheet.createSprite("object37-2");
		mSpriteObjects[36][2] = spriteSheet.createSprite("object37-3");

		mSpriteObjects[37][0] = spriteSheet.createSprite("object38-1");
		mSpriteObjects[37][1] = spriteSheet.createSprite("object38-2");
		mSpriteObjects[37][2] = spriteSheet.createSprite("object38-3");
		mSpriteObjects[37][3] = spriteSheet.createSprite("object38-4");
		mSpriteObjects[37][4] = spriteSheet.createSprite("object38-5");
		mSpriteObjects[37][5] = spriteSheet.createSprite("object38-6");
		mSpriteObjects[37][6] = spriteSheet.createSprite("object38-7");
		mSpriteObjects[37][7] = spriteSheet.createSprite("object38-8");
		mSpriteObjects[37][8] = spriteSheet.createSprite("object38-9");

		mSpriteObjects[38][0] = spriteSheet.createSprite("object39-1");

		mSpriteObjects[39][0] = spriteSheet.createSprite("object40-1");

		mSpriteObjects[40][0] = spriteSheet.createSprite("object41-1");
		mSpriteObjects[40][1] = spriteSheet.createSprite("object41-2");
		mSpriteObjects[40][2] = spriteSheet.createSprite("object41-3");
		mSpriteObjects[40][3] = spriteSheet.createSprite("object41-4");
		mSpriteObjects[40][4] = spriteSheet.createSprite("object41-5");
		mSpriteObjects[40][5] = spriteSheet.createSprite("object41-6");
		mSpriteObjects[40][6] = spriteSheet.createSprite("object41-7");
		mSpriteObjects[40][7] = spriteSheet.createSprite("object41-8");
		mSpriteObjects[40][8] = spriteSheet.createSprite("object41-9");
		mSpriteObjects[40][9] = spriteSheet.createSprite("object41-10");
		mSpriteObjects[40][10] = spriteSheet.createSprite("object41-11");

		
		// end set sprites to items
		
		//Set sprites to particles
		mSpriteParticles = new Sprite[8][4];
		
		mSpriteParticles[5][0] = spriteSheet.createSprite("piece6-1");
		mSpriteParticles[5][1] = spriteSheet.createSprite("piece6-2");
		mSpriteParticles[5][2] = spriteSheet.createSprite("piece6-3");
		mSpriteParticles[5][3] = spriteSheet.createSprite("piece6-4");
		
		mSpriteParticles[6][0] = spriteSheet.createSprite("bubble1");
		// end set sprites to particles

		mSpritePlayerWorld = new Sprite[12]; 
		mSpritePlayerWorld[0] = spriteSheet.createSprite("Croc_Down01");
		mSpritePlayerWorld[1] = spriteSheet.createSprite("Croc_Down02");
		mSpritePlayerWorld[2] = spriteSheet.createSprite("Croc_Down03");
		mSpritePlayerWorld[3] = spriteSheet.createSprite("Croc_Up01");
		mSpritePlayerWorld[4] = spriteSheet.createSprite("Croc_Up02");
		mSpritePlayerWorld[5] = spriteSheet.createSprite("Croc_Up03");
		mSpritePlayerWorld[6] = spriteSheet.createSprite("Croc_WorldMap_Left01");
		mSpritePlayerWorld[7] = spriteSheet.createSprite("Croc_WorldMap_Left02");
		mSpritePlayerWorld[8] = spriteSheet.createSprite("Croc_WorldMap_Left03");
		mSpritePlayerWorld[9] = spriteSheet.createSprite("Croc_WorldMap_Right01");
		mSpritePlayerWorld[10] = spriteSheet.createSprite("Croc_WorldMap_Right02");
		mSpritePlayerWorld[11] = spriteSheet.createSprite("Croc_WorldMap_Right03");

		// Four slots with "Water01" at 1 and 3 give the cycle 03, 01, 02, 01. Stepping through
		// indices 0-3 in order therefore swings back and forth without a jump. Each slot is its
		// own Sprite instance.
		mSpriteWaterWaves = new Sprite[4]; 
		mSpriteWaterWaves[0] = spriteSheet.createSprite("Water03");
		mSpriteWaterWaves[1] = spriteSheet.createSprite("Water01");
		mSpriteWaterWaves[2] = spriteSheet.createSprite("Water02");
		mSpriteWaterWaves[3] = spriteSheet.createSprite("Water01");
		
		mSpriteSmallClouds = new Sprite[3];
		mSpriteSmallClouds[0] = spriteSheet.createSprite("Cloud01");
		mSpriteSmallClouds[1] = spriteSheet.createSprite("Cloud02");
		mSpriteSmallClouds[2] = spriteSheet.createSprite("Cloud03");
		
		//Set sprites to world selection
		mWorldTiles = new Texture[3];
		mWorldTiles[0] = new Texture(Gdx.files.internal("Worldtiles.png"));
		mWorldTiles[1] = new Texture(Gdx.files.internal("Worldpath.png"));
		mWorldTiles[2] = new Texture(Gdx.files.internal("worlddecoration.png"));
		
		//Dialog Background Sprite
		mSpriteSmallBackground = spriteSheet.createSprite("smallbackground");
		mSpriteSmallBackgroundDummy = spriteSheet.createSprite("smallbackgrounddummy");
		mSpriteSmallBackgroundDiamond = spriteSheet.createSprite("smallbackgrounddiamond");
		mSpriteSmallBackgroundPlay =  spriteSheet.createSprite("smallbackgroundplay");
		mSpriteSmallBackgroundTall =  spriteSheet3.createSprite("smallbackgroundtall");
		
		//Special Star sprite
		mSpriteGUISpecialStar = spriteSheet.createSprite("gui_specialstar");

		// Load font files
		Font1 = new BitmapFont(Gdx.files.internal("font-crocsworld-ipad.fnt"),
				Gdx.files.internal("font-crocsworld-ipad.png"), false);

		Font2 = new BitmapFont(Gdx.files.internal("font2-crocsworld-ipad.fnt"),
				Gdx.files.internal("font2-crocsworld-ipad.png"), false);

		// Two separate Color objects, both opaque white. Changing one in place leaves the other
		// unchanged.
		textColor1 = new Color(1.0f, 1.0f, 1.0f, 1.0f);
		textColor2 = new Color(1.0f, 1.0f, 1.0f, 1.0f);

		// Load sound effects
		soundEffect = new Sound[11];

		soundEffect[0] = Gdx.audio.newSound(Gdx.files.internal("gameover.mp3"));
		soundEffect[1] = Gdx.audio.newSound(Gdx.files.internal("hit.mp3"));
		soundEffect[2] = Gdx.audio.newSound(Gdx.files.internal("ruby.mp3"));
		soundEffect[3] = Gdx.audio.newSound(Gdx.files.internal("select.mp3"));
		soundEffect[4] = Gdx.audio.newSound(Gdx.files.internal("die.mp3"));
		soundEffect[5] = Gdx.audio.newSound(Gdx.files.internal("jump.mp3"));
		soundEffect[6] = Gdx.audio.newSound(Gdx.files.internal("objective.mp3"));
		soundEffect[7] = Gdx.audio.newSound(Gdx.files.internal("completed.mp3"));
		soundEffect[8] = Gdx.audio.newSound(Gdx.files.internal("block.mp3"));
		soundEffect[9] = Gdx.audio.newSound(Gdx.files.internal("throw.mp3"));
		soundEffect[10] = Gdx.audio.newSound(Gdx.files.internal("extralife.mp3"));

		// Load music
		music1 = Gdx.audio.newMusic(Gdx.files.internal("music1.mp3"));
		// Looping is set here, but nothing is played yet. Playback must be started elsewhere.
		music1.setLooping(true);
		music2 = Gdx.audio.newMusic(Gdx.files.internal("music2.mp3"));
		music2.setLooping(true);

		// Logged after loading, so this line in the log also marks that every asset above was
		// created without an exception.
		Gdx.app.log("create", "Width:" + mCanvasWidth + " - Height:" + mCanvasHeight);

		// INPUT PROCESSOR

		Gdx.input.setInputProcessor(this);

		// Create layout for text rendering
		layout = new GlyphLayout();
		
		//Framework - Variables
		initializeVars();
		
		//Load player sprites
		loadPlayerSprite(1);
		// Called after loadPlayerSprite(1). Keep this order when rearranging start-up.
		setLevelParameters();
		
		// Registering again after the calls above leaves this instance as the active processor,
		// even if one of them installed a different one. The reference kept below is to this same
		// instance.
		Gdx.input.setInputProcessor(this);
		defaultInputProcessor = this;

	}

}
