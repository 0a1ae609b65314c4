package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.I18NBundle;
import java.util.Random;

/**
 * Main class of the game. It holds the shared state of the game: screen
 * constants, sprite and texture fields, tile and object identifiers, map
 * data, menu and message box state, input tracking, audio handles and the
 * constructor that stores the ad request handler.
 */
public class MyGdxGame extends ApplicationAdapter  implements InputProcessor {
    /** Texture manager */
    TextureAtlas spriteSheet;
    TextureAtlas spriteSheet2;
    TextureAtlas spriteSheet3;

    /**
     * A static final compile-time constant like this is inlined into every class that reads it, so
     * those classes must be recompiled after the value changes.
     */
    static final int numberLayers = 4;

    /**
     * Public static final compile-time constants, inlined wherever they are read, just like
     * numberLayers; MAXWIDTH and MAXHEIGHT are both 250.
     */
    public static final  int MAXWIDTH = 250;
    public static final  int MAXHEIGHT = 250;

    // Scale factors
    float scaleFactor;
    float scaleFactorBackground2;

    // Offset for camera
    float offsetX;
    float offsetY;
    float offsetXOrig;
    float offsetXShift;
    float offsetXParalax1;
    float offsetXParalax2;

    float cloudPosX;

    // Position of character
    float oldPlayerX;
    float oldPlayerY;
    float player_acc;
    float playerWidth;

    // input state
    int mouseButtonPressed;
    int buttonPressed;
    int mouseButtonPressedRightNow;
    int oldMouseX, oldMouseY;
    int[] mousex;
    int[] mousey;
    boolean buttonAction;
    boolean onScreenButtons;
    InputProcessor defaultInputProcessor;

    int promoMode;


    /**
     * sprite (lower case) is a different type from libGDX Sprite. Java names are case-sensitive,
     * so fields of the two kinds cannot be assigned to each other.
     */
    sprite spriteSmallCroc;
    Sprite mSpriteAndroid;
    Sprite mSpriteiOS;
    Sprite mSpriteLikeButton;
    Sprite mSpriteCharacterSelectCroc;
    Sprite mSpriteCharacterSelectRoo;

    // sound settings
    public Music music1, music2;

    /**
     * Array fields such as this one stay null until they are allocated; indexing one before that
     * throws NullPointerException.
     */
    Sound soundEffect[];
    int musicIsPlaying;
    boolean bitmapFont;

    String userID;

    //Language bundle
    I18NBundle myBundle;

    /**
     * This is the same com.badlogic.gdx.math.Rectangle as the imported Rectangle used by the other
     * button rectangles, just written with its full name.
     */
    com.badlogic.gdx.math.Rectangle rectPlayButtonWorld;
    com.badlogic.gdx.math.Rectangle rectStarContainer;

    BitmapFont Font1, Font2, Font3;
    Color textColor1, textColor2, textColor3, textColorBG1, textColorBG2, textColorBG3;
    float dragOffsetY, dragStartY, dragLastY, dragSpeedY, dragTime;  // values for menu shifting


    Rectangle rectOnscreenButton[];

    /**
     * A boxed Boolean starts as null, not false; using it in a condition before it is assigned
     * throws NullPointerException on unboxing.
     */
    Boolean alreadyRated;

    int mapPanningStartX, mapPanningStartY;
    int page;
    boolean buttonResizeMapClicked;

    GlyphLayout layout;

    Rectangle rectButtonSettings, rectButtonLogoCW2, rectButtonLogoCW3, rectButtoniOS, rectButtonAndroid;
    Rectangle rectButton[];
    Rectangle rectIcon[];

    // checkpoint currently hit
    int checkpointHit;
    int counterCheckpoint;

    // animated items
    sprite[] animatedItems;

    // Level identifier
    int mLevel;
    sprite objects[];
    sprite shot[];
    sprite particles[];
    sprite particleClouds[];
    Texture mSpriteRope;


    int bonus;
    int jewelsCollected;
    int numberOfJewels;
    int numberOfSpecialStars;
    int totalNumberOfSpecialStars;

    boolean roodieAvailable, levelFinishedWithVideo;
    int levelCrocPosition;

    int numberStones;
    boolean endbossActive;



    int mCanvasWidth, mCanvasHeight;
    float worldOffsetX, worldOffsetY;
    sprite imagePlayer;

    /**
     * Private and not set by the constructor, so it is null until it is assigned.
     */
    private Random generator;

    int lives;

    // Point score
    long score;

    // Enemies score
    int enemiesKilled;

    SpriteBatch batch;

    int hashButton1, hashButton2, hashButton3, hashButton4;


    float delta;
    double mLastTime;
    int ratingValue;
    /**
     * Stored exactly as passed to the constructor, with no null check.
     */
    private AdControl myRequestHandler;

    // data for web request
    String urlAWS = "https://www.game-scores.example/cwr";

    HighScoreData hiscore_world1;
    HighScoreData hiscore_world2;

    int showMessageBox;
    boolean highscoreInputRightNow;
    String messageBoxText;
    String messageBoxButton1Text;
    String messageBoxButton2Text;
    int messageBoxNumberButtons;
    int messageBoxSelectedItem;

    int showHighscoreDialog;
    Stage stage;
    TextField textfield;
    Skin skin;



    // network stuff
    int onlineLevelIndex;
    int onlineLevelMode;
    String currentGUID;

    boolean wallJumpPossible;
    int numberOfEnemies;

    // available worlds, levels
    int numberLevels;
    int worldWidth;
    int worldHeight;
    int worldType;

    float nextRubyUpdate;
    boolean mMusic;
    boolean mSound;

    float worldOffsetDX;
    float worldOffsetDY;
    int tileWidthWorld;

    // Screen selections
    int gamestate;
    int menustate;
    int oldGamestate;
    int oldMenustate;


    Texture mWorldTiles[];
    int mWorldTilesFirstGID[];

    Texture mSpriteTiles[];

    Vector2 failSavePosCroc;

    // trophy data
    int levelSolved[];
    int levelStars2[];
    int levelJewelsCollected[];

    // contains the information how many stars are needed to unlock castle in world n
    int lockNumberOfStars[];

    float leveltime;
    float adTimer;
    float timerCloudCreate;
    int timesRun;
    long logoTimer;

    // Variables for the map
    // Size of the map in number of tiles
    int mapHeight;
    int mapWidth;
    float mapHeightMapScreen;
    float mapWidthMapScreen;

    int tileWidthNew;
    int decorationWidth;

    String fileOpen;

    int gameField[][][];  //[x][y]
    int gameFieldType[][][];
    int worldMapField[][][];

    /**
     * These identifiers are non-final instance fields, so every one of them reads 0 until it is
     * assigned; before then, a tile value of 0 matches all of them at once.
     */
    int const_IDDoor1;
    int const_IDDoor2;
    int const_IDWater;
    int const_IDStoneblock;
    int const_IDJewel;
    int const_IDSpecialStar;
    int const_IDLeftWall;
    int const_IDRightWall;
    int const_IDCroc;
    int const_IDEndBoss1;
    int const_IDEndBoss2;
    int const_IDEndBoss3;
    int const_IDEndBoss4;
    int const_IDFish;
    int const_IDJellyFish;
    int const_IDCrab;
    int const_IDMole;
    int const_IDTimeBonus;
    int const_IDFire;
    int const_IDCheckpoint;
    int const_IDPoisonBug;
    int const_IDBee;
    int const_IDHedgehog;
    int const_IDPlatform;
    int const_IDPlatformVert;
    int const_IDPlatformHoriz;
    int const_IDJumper;
    int const_IDDisappearingTile1;
    int const_IDDisappearingTile2;
    int const_IDDisappearingTile3;
    int const_IDDisappearingTile4;
    int const_IDSymbolArrowUp;
    int const_IDSymbolArrowRight;
    int const_IDSymbolArrowLeft;
    int const_IDSymbolPause;

    int const_IDBridge;
    int const_IDSpikeball;
    int const_IDBeeVert;
    int const_IDSnail;
    int const_IDHinge;
    int const_IDFastEnemy;
    int const_IDSlope1;
    int const_IDSlope2;
    int const_IDSlope2Edge;
    int const_IDSlope2LevelTile;
    int const_IDFirebowl;
    int const_IDFireball;
    int const_IDSingleStone;
    int const_IDBlueFish;
    int const_IDSpikeBoard;
    int const_IDStatue;
    int const_IDArmadillo;

    float tileDiffX, tileDiffY;

    // for world map screen
    // X coordinate in the map
    int activeTileX;
    // Y coordinate in the map
    int activeTileY;

    // for reuse of star blocks
    int const_firstStarBlock;
    int const_lastStarBlock;
    int starBlockDX;
    int starBlockGID;

    // for reuse of waters
    int const_firstWater;
    int const_lastWater;
    int waterDX;
    int waterGID;

    sprite[] debugObjects;

    // data model for a level
    ObjectData layerObjectData[][];
    ObjectData objectData[];

    int editorGameField[][][];  //[x][y]

    Sprite pixel;

    Sprite mSpriteBackground, mSpriteBackground1, mSpriteBackground2;

    Sprite mSpriteGUIButtonPlay, mSpriteGUIButtonLevellist, mSpriteGUIButtonReplay, mSpriteGUIButtonMenu, mSpriteGUIButtonVideo, mSpriteGUIButtonTwitter, mSpriteGUIButtonFacebook, mSpriteGUIButtonSettings, mSpriteGUIButtonCredits;
    Sprite mSpriteGUIButtonSmall, mSpriteSmallBackground, mSpriteSmallBackgroundDummy, mSpriteGUIButtonNextLevel, mSpriteGUIButtonOn, mSpriteGUIButtonOff, mSpriteGUIDiamond;
    Sprite mSpriteGUIButtonBack, mSpriteGUIButtonForward, mSpriteGUIButtonLevel1, mSpriteGUIButtonLevel2, mSpriteGUIButtonLevelLocked, mSpriteGUIDisplayboard2, mSpriteGUIButtonBackward;
    Sprite mSpriteGUIButtonLevel0Stars, mSpriteGUIButtonLevel1Stars, mSpriteGUIButtonLevel2Stars, mSpriteGUIButtonLevel3Stars,mSpriteSmallBackgroundTall,mSpriteSmallBackgroundPlay;
    Sprite mSpriteGUIVideoText, mSpriteGUIDiamondSmall, mSpriteGUIBlackCircle, mSpriteGUIWhiteCircle, mSpriteStarContainer, mSpriteGUIStarBlank, mSpriteGUIStar,mSpriteSmallBackgroundDiamond;
    Sprite mSpriteEnergybar1, mSpriteEnergybar2;
    Sprite mSpriteCastleStar, mSpriteCastleLock;

    Sprite mSpriteMenuButtons[], mSpriteMenuIcons[];
    int numberOfMenuItems, selectedLevel, worldSelected, characterSelected, characterLoaded;

    Sprite mSpriteWorldSelect1, mSpriteWorldSelect2;
    Sprite mSpriteStone, mSpriteStone2, mSpriteGUITime, mSpriteGUIStone, mSpriteGUIStone2, mSpriteGUIDisplayboard;
    Sprite mSpriteGUICollectableBox, mSpriteGUIFastShoe, mSpriteGUIFirehelmet;
    Sprite mSpriteGUISpecialStar, mSpriteGUILives, mSpriteGUIShield;
    Sprite mSpritePlayerIdle[], mSpritePlayerWalk[], mSpritePlayerJump[], mSpritePlayerSwim[], mSpritePlayerWorld[], mSpritePlayerDead;
    Sprite mSpriteSplashscreen, mSpriteTitle;
    Sprite mSpriteButtonU, mSpriteButtonD, mSpriteButtonR, mSpriteButtonL, mSpriteButtonO, mSpriteButtonS;
    Sprite mSpriteWaterWaves[];

    Sprite mSpriteParticles[][];
    Sprite mSpriteParticleCloud;
    Sprite mSpriteClouds[], mSpriteSmallClouds[];
    Sprite mSpriteObjects[][];
    Texture mSpriteLogoCWCK,mSpriteLogoCW1,mSpriteLogoCW2,mSpriteLogoCW3,mSpriteLogoAds;

    /**
     * The constructor only stores the ad handler; every other field keeps its Java default (0,
     * false or null) until later setup. libGDX needs a running graphics context before textures,
     * fonts or atlases can be created, so none are loaded here.
     */
    public MyGdxGame(AdControl myRequestHandler){
        this.myRequestHandler = myRequestHandler;
    }




}
