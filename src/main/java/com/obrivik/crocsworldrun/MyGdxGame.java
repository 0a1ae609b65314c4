/*
 * Runs a tile-based side-scrolling platform game on libGDX. create() loads the atlases, textures,
 * fonts, sounds, saved progress and the world map, and render() then calls update() once per frame
 * before drawing. Which screen is updated and drawn depends on gamestate (splash, menus and map,
 * playing, overlays) and menustate (main menu, credits, settings, world map). Input, physics,
 * object AI, collisions and the camera all work on shared fields such as gameField, objects, shot,
 * particles and imagePlayer. A level must be built by loadLevel, which reads the map and turns
 * marker tiles into pooled sprites through newObject, before gamestate 1 is entered. Progress is
 * kept in Preferences through loadData and saveData, and ads and version queries go through the
 * AdControl given to the constructor.
 */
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
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.XmlReader;
import java.util.Iterator;
import com.badlogic.gdx.Preferences;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

/**
 * Main class of the game. It holds the shared state of the game: screen
 * constants, sprite and texture fields, tile and object identifiers, map
 * data, menu and message box state, input tracking, audio handles and the
 * constructor that stores the ad request handler.
 */
public class MyGdxGame extends ApplicationAdapter  implements InputProcessor {
    /** Texture manager */
    TextureAtlas spriteSheet;
    /**
     * The second and third atlases. spriteSheet2 supplies the world backgrounds and clouds that
     * setLevelParameters loads. spriteSheet3 supplies the splash screen, the tall level dialog on
     * the world map and the world 4 backgrounds.
     */
    TextureAtlas spriteSheet2;
    TextureAtlas spriteSheet3;

    /**
     * Depth of gameField, gameFieldType and editorGameField. loadLevelData fills array layers 0 to
     * 3, while setTileGID, getTileGID and getTileGID2 take layer numbers 1 to 4, one above the
     * array index.
     */
    static final int numberLayers = 4;

    /**
     * Bounds of the layerObjectData grid allocated in initializeVars. loadLevelData writes
     * layerObjectData[x][y] straight from the level data file, so any coordinate there must stay
     * below 250.
     */
    public static final  int MAXWIDTH = 250;
    public static final  int MAXHEIGHT = 250;

    // Scale factors
    float scaleFactor;
    /**
     * Extra scale for the level backgrounds. create() sets it to 1 and every setLevelParameters
     * call sets it to 2. drawBackground always applies it to the near layer and to the far layer
     * only in world type 4.
     */
    float scaleFactorBackground2;

    // Offset for camera
    /**
     * Scroll offset in pixels, subtracted from every world-to-screen conversion so everything
     * scrolls together.
     */
    // Neue Tilegröße in Pixeln
    // cam
    float offsetX;
    float offsetY;
    /**
     * Camera x before the look-ahead shift. scrollScreen moves it with the player and then adds
     * offsetXShift to produce offsetX.
     */
    float offsetXOrig;
    /**
     * Look-ahead shift in pixels, which scrollScreen keeps between minus 20% of the canvas width
     * and 0. It moves toward the negative limit while the player faces left in the left half of
     * the screen, and back toward 0 while the player faces right past the middle.
     */
    float offsetXShift;
    /**
     * Parallax offsets that drawBackground recomputes every frame as offsetX/10 for the far layer
     * and offsetX/5 for the near layer, so the far layer scrolls at a tenth of the camera speed.
     */
    float offsetXParalax1;
    float offsetXParalax2;

    /**
     * Cloud drift in pixels. update adds 15 px per second in the menus and 50 px per second
     * otherwise. drawBackground adds offsetX/7.5 and wraps the sum by the length of one cycle of
     * the five cloud sprites.
     */
    float cloudPosX;

    // Position of character
    float oldPlayerX;
    /**
     * Player position at the start of movePlayer. collisionDetection compares oldPlayerY with an
     * object's oldPosY to tell a stomp from above apart from a side hit.
     */
    float oldPlayerY;
    /**
     * Gravity, set to -36 by initObjects. Movers add player_acc*dt*0.3, so a falling body's
     * vertical speed changes by -10.8 units per second.
     */
    float player_acc;
    // Offsets zum Verschieben des Bildschirms
    float playerWidth;

    // input state
    int mouseButtonPressed;
    /**
     * Index into rectButton of the pressed button, plus one, with 0 meaning none. drawMenu draws
     * that entry enlarged, and checkInput acts on it once the press has been released.
     */
    int buttonPressed;
    /**
     * Raw touch flag: touchDown sets it to 1 and touchUp to 0. checkInput turns it into the
     * mouseButtonPressed cycle of 0 idle, 1 first frame of a press, 2 held and 3 first frame after
     * release.
     */
    int mouseButtonPressedRightNow;
    /**
     * Touch position at the end of the previous checkInput. While a finger is held on the world
     * map, the view moves by the difference between this and the current position.
     */
    int oldMouseX, oldMouseY;
    /**
     * Only index 0 is used. touchDown, touchDragged and mouseMoved write the current position
     * there, and touchUp resets it to 0,0.
     */
    int[] mousex;
    int[] mousey;
    boolean buttonAction;
    /**
     * Chooses the on or off sprite and the label of the touch-controls button in the pause menu
     * and the settings menu.
     */
    boolean onScreenButtons;
    // LIBGDX
    InputProcessor defaultInputProcessor;

    //Vars
    int promoMode;


    /**
     * The croc on the world map. Its position is in tiles, with x counted from the left and y
     * counted up from the bottom, so map rows are read as worldHeight minus y. loadWorldMapData
     * recreates it, and moveWorldObjects walks it along path tiles.
     */
    sprite spriteSmallCroc;
    Sprite mSpriteAndroid;
    Sprite mSpriteiOS;
    Sprite mSpriteLikeButton;
    Sprite mSpriteCharacterSelectCroc;
    Sprite mSpriteCharacterSelectRoo;

    // sound settings
    // ***********************
    public Music music1, music2;

    /**
     * Eleven sounds loaded in create(). playSound(n) plays soundEffect[n-1], so every caller
     * numbers the sounds from 1 to 11.
     */
    Sound soundEffect[];
    int musicIsPlaying;
    boolean bitmapFont;

    /**
     * Random UUID that loadData creates when none is stored and that saveData then persists. It is
     * sent as the user field of every analytics request.
     */
    String userID;

    //Language bundle
    I18NBundle myBundle;

    /**
     * Play button on the selected level's tall dialog, rebuilt by drawWorldMapHUD every frame.
     * When no level tile is under the croc it stays at x equal to minus half the canvas width with
     * zero size, so no touch can hit it.
     */
    com.badlogic.gdx.math.Rectangle rectPlayButtonWorld;
    /**
     * Rebuilt on the level-cleared screen each frame. A press inside it sets ratingValue from
     * which fifth of its width was touched.
     */
    com.badlogic.gdx.math.Rectangle rectStarContainer;

    //Fonts
    BitmapFont Font1, Font2, Font3;
    Color textColor1, textColor2, textColor3, textColorBG1, textColorBG2, textColorBG3;
    /**
     * Menu drag state. update adds the frame time to dragTime, and the world map's button 0 sets
     * dragOffsetY to -30% of the canvas height before switching to menustate 3.
     */
    float dragOffsetY, dragStartY, dragLastY, dragSpeedY, dragTime;  // values for menu shifting


    /**
     * The four world-map arrows, rebuilt by drawWorldMapHUD: 0 left, 1 right, 2 up, 3 down.
     * touchDown and touchDragged test them to set the croc's direction, and checkInput tests them
     * so that a touch on an arrow is not read as a tap on a map tile.
     */
    Rectangle rectOnscreenButton[];

    Boolean alreadyRated;

    int mapPanningStartX, mapPanningStartY;
    int page;
    boolean buttonResizeMapClicked;

    /**
     * One GlyphLayout shared by the three drawText methods. Each of them measures its string here
     * before drawing and uses the width to center, align or shrink the text.
     */
    GlyphLayout layout;

    /**
     * rectButtonSettings is set by drawHUD and tested in gamestate 1 to open the pause menu. The
     * two logo rectangles are set while the main menu is drawn, and checkInput tests them only in
     * that state.
     */
    Rectangle rectButtonSettings, rectButtonLogoCW2, rectButtonLogoCW3, rectButtoniOS, rectButtonAndroid;
    /**
     * Hit rectangles of the current screen's buttons, reassigned by render every frame and paired
     * by index with mSpriteMenuButtons. checkInput tests only the first numberOfMenuItems entries,
     * which is the count of the last drawMenu call.
     */
    Rectangle rectButton[];
    Rectangle rectIcon[];

    // checkpoint currently hit
    int checkpointHit;
    /**
     * Number of checkpoints found so far while loadLevel scans the map. newObject copies the
     * current value into each checkpoint and door object as its checkpointID.
     */
    int counterCheckpoint;

    // animated items
    sprite[] animatedItems;

    // Level identifier
    // level current
    int mLevel;
    /**
     * Pool of 1024 level objects allocated in initializeVars and refilled by initObjects.
     * newObject reuses the first invisible slot, so hiding an object is what frees its slot.
     */
    sprite objects[];
    /**
     * Ten stone slots. newShot takes the first invisible one and does nothing when all ten are in
     * flight.
     */
    sprite shot[];
    /**
     * Pool of 255 particles (debris, bubbles and drifting particles) filled by newParticle and
     * advanced by moveParticles.
     */
    sprite particles[];
    sprite particleClouds[];
    Texture mSpriteRope;


    /**
     * Jewel counter shown in the HUD. When collisionDetection raises it past 99 it goes back to 0
     * and the player gains a life, so 100 jewels give one extra life.
     */
    int bonus;
    /**
     * Jewels taken in the current level. When the level is finished this count replaces
     * levelJewelsCollected for the level, but only if it is higher.
     */
    int jewelsCollected;
    int numberOfJewels;
    //--
    int numberOfSpecialStars;
    /**
     * Sum of all positive levelSolved entries, recomputed by CalculateTotalNumberOfSpecialStars.
     * Starting a level from the map compares it with lockNumberOfStars, and the world map draws a
     * lock wherever it is too low.
     */
    int totalNumberOfSpecialStars;

    /**
     * levelFinishedWithVideo is set once a rewarded video has been used for the current result. It
     * hides the video button on the cleared screen until the player returns to the map.
     */
    boolean roodieAvailable, levelFinishedWithVideo;
    /**
     * Number of the level whose path tile loadWorldMapData places the map croc on. A level started
     * from the map sets it to that level.
     */
    int levelCrocPosition;

    /**
     * Stone ammunition. newShot spends one per throw, the stone and special-shot pickups add 20
     * each, and a hit without a shield removes all of them at once.
     */
    int numberStones;
    /**
     * Set when the player lands on a const_IDDoor1 tile, and cleared by destroyDoors or
     * initObjects. While it is set, the boss AI in objectAI runs and update stops the level timer.
     */
    boolean endbossActive;



    /**
     * Captured once in create() from Gdx.graphics, so these hold the window size at start-up
     * rather than a live value.
     */
    //Measurement
    int mCanvasWidth, mCanvasHeight;
    /**
     * World-map scroll in pixels. setWorldMapCenter and the drag handler keep it between 0 and the
     * map size minus the canvas size on each axis.
     */
    float worldOffsetX, worldOffsetY;
    /**
     * The player sprite, in tiles with y counted up from the map bottom. initializeVars creates
     * it, and that must happen before loadPlayerSprite writes the frame counts into it.
     */
    sprite imagePlayer;

    private Random generator;

    /**
     * Lives in reserve. loseLife counts down, and a value below 0 leads to game over (gamestate
     * 2). Each level start from the world map sets it to 2.
     */
    int lives;

    // Point score
    long score;

    // Enemies score
    int enemiesKilled;

    // *******************SPRITES
    SpriteBatch batch;

    /**
     * Pointer ids of touches on the four map arrows, set to -1 when that finger lifts. In a level
     * hashButton3 also means the jump input is held: checkInput sets it to 1 while pressed and 0
     * after release, and movePlayer applies extra gravity to a rising jump when it is 0.
     */
    int hashButton1, hashButton2, hashButton3, hashButton4;


    /**
     * Time of the last frame in seconds, clamped to 0.05 by update. drawWorldObjects reads it as
     * well to advance the croc's step animation.
     */
    float delta;
    double mLastTime;
    /**
     * Rating from 1 to 5, taken from where the star container was touched: (x - left)/(width*0.2)
     * + 1.
     */
    int ratingValue;
    /**
     * Platform bridge passed to the constructor. It shows and hides ads, reports whether a
     * rewarded video is available, and returns the app and system versions.
     */
    private AdControl myRequestHandler;

    // data for web request
    String urlAWS = "https://www.game-scores.example/cwr";

    HighScoreData hiscore_world1;
    HighScoreData hiscore_world2;

    /**
     * render reads this after everything else has been drawn, so the box and its dimming lie on
     * top of any screen. In gamestate 0, checkInput closes the value-4 box when either of its
     * buttons is released.
     */
    int showMessageBox;
    boolean highscoreInputRightNow;
    //0: hidden, 4: also shows the special star counter
    String messageBoxText;
    String messageBoxButton1Text;
    String messageBoxButton2Text;
    /**
     * Passed straight to drawMenu, so 1 draws only rectButton[0] and 2 draws both box buttons. It
     * also decides whether the second label is written.
     */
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

    /**
     * Cleared at the start of every movePlayer and set again when the player, already airborne
     * (lockJump set), pushes against a wall. While it is set, update forces running status 1,
     * falling is capped at -2, and jump() throws the player away from the wall.
     */
    boolean wallJumpPossible;
    int numberOfEnemies;

    // available worlds, levels
    int numberLevels;
    /**
     * World-map size in tiles, read from the first layer element of worldmap.tmx.
     */
    int worldWidth;
    int worldHeight;
    /**
     * Tileset index from 1 to 4, taken from the image of the level's Layer1 tileset.
     * setLevelParameters treats 0 or less as 1, and drawBackground chooses the sky color from it.
     */
    int worldType;

    /**
     * Countdown to the next step of the water and star-block tile animations. It is reset to 0.05
     * s, so both advance about 20 times a second.
     */
    float nextRubyUpdate;
    boolean mMusic;
    //---
    boolean mSound;

    /**
     * Direction of the menu background pan, flipped by update at the map edges: 1 or -1
     * horizontally and 0.8 or -0.8 vertically, each times 20 px per second.
     */
    float worldOffsetDX;
    float worldOffsetDY;
    /**
     * World-map tile size in pixels, the canvas height divided by 11; at 1080 px that is 98 after
     * the int cast.
     */
    int tileWidthWorld;

    // Screen selections
    //Gamestates
    //Main menu and world map: 0
    //Game over screen: 2
    //Lost one life screen: 3
    //Level cleared screen: 4
    //Pause settings screen: 5
    //Splash screen: 100
    int gamestate;
    //Menustates
    //Main menu: 0
    //Credits: 1
    //Settings: 2 and 20
    //World map: 10
    int menustate;
    int oldGamestate;
    /**
     * The menustate of the previous update. A change into menustate 0 advances promoMode.
     */
    int oldMenustate;


    /**
     * World-map tile sheets cut into 128 px cells: 0 is the ground layer, 1 the path layer and 2
     * the decoration layer.
     */
    Texture mWorldTiles[];
    int mWorldTilesFirstGID[];

    /**
     * Level tile sheets loaded by setLevelParameters: 0 is the tileset with 11 cells of 128 px per
     * row, and 1 is the decoration sheet.
     */
    Texture mSpriteTiles[];

    /**
     * Bottom-up position of the level-1 path tile. moveWorldObjects moves the croc there when none
     * of the tiles it checks around the croc is walkable.
     */
    Vector2 failSavePosCroc;

    // trophy data
    int levelSolved[];
    int levelStars2[];
    /**
     * Best jewel count per level, stored as levelJewelsCollected0 to levelJewelsCollected59 and
     * shown in the selected level's dialog on the world map.
     */
    int levelJewelsCollected[];

    // contains the information how many stars are needed to unlock castle in world n
    int lockNumberOfStars[];

    /**
     * Seconds left in the level, set to 180 by loadLevel. update counts it down except during a
     * boss fight, and at 0 the player dies. A time-bonus pickup adds 99.
     */
    float leveltime;
    /**
     * Starts at 300 seconds in initializeVars, and update counts it down every frame.
     */
    float adTimer;
    /**
     * Countdown for the dust clouds spawned while the player slides down a wall; it is reset to
     * 0.1 s after each cloud.
     */
    float timerCloudCreate;
    int timesRun;
    /**
     * Milliseconds spent on the splash screen. After 2000 ms the image fades out, and after 3000
     * ms the main menu takes over.
     */
    long logoTimer;

    // Variables for the map
    // Size of the map in number of tiles
    int mapHeight;
    // Größe des Canvas (Bildschirms)
    int mapWidth;
    float mapHeightMapScreen;
    float mapWidthMapScreen;

    // Zoomfaktor
    int tileWidthNew;
    /**
     * Pixel width of the decoration sheet, set by setLevelParameters. drawGameField divides it by
     * 128 to know how many cells fit in a row.
     */
    int decorationWidth;

    String fileOpen;

    /**
     * Indexed [column][row][layer]; layers 0 to 3 come from Ebene1, Ebene2, Decoration and
     * Platform.
     */
    // Größe der Karte
    int gameField[][][];  //[x][y]
    /**
     * Allocated as all zeros by loadLevelData. movePlayer reads layer 0 at a star block to choose
     * what the block releases, so type 0, where the item depends on the player's equipment,
     * applies unless other code writes this grid.
     */
    int gameFieldType[][][];
    /**
     * World map indexed [x][row][layer]. The five layers are world1, path, decoration, numbers and
     * settings, and getWorldTileGID2 takes them as layer numbers 1 to 5.
     */
    int worldMapField[][][];

    /**
     * Tile ids of the level maps, all assigned in setLevelParameters. They stay 0 until that
     * method runs, and getTileGID, loadLevel and movePlayer compare layer-1 tile values against
     * them.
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
    // tile IDs used for the disappearing tile animation
    int const_IDDisappearingTile4;
    /**
     * Floor markers read by movePlayer: landing on the pause symbol sets status 0 (stop running),
     * and the left, right and up arrows set status 2, 3 and 4, which jump() turns into different
     * pushes.
     */
    int const_IDSymbolArrowUp;
    int const_IDSymbolArrowRight;
    int const_IDSymbolArrowLeft;
    int const_IDSymbolPause;

    // Used to avoid status repeating on tiles
    int const_IDBridge;
    int const_IDSpikeball;
    int const_IDBeeVert;
    int const_IDSnail;
    int const_IDHinge;
    int const_IDFastEnemy;
    /**
     * The first of eight slope tiles. const_IDSlope1 to +3 form a surface rising a quarter tile
     * per tile to the right, and +4 to +7 one falling to the right, both shaped inside getTileGID.
     * const_IDSlope2 and +1 are full 45-degree slopes.
     */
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

    /**
     * Side results of getTileGID: the fraction of the cell at which its solid part starts, which
     * movers use to snap onto partial tiles. Every in-range call of getTileGID first resets both
     * to 0.
     */
    float tileDiffX, tileDiffY;

    // for world map screen
    // X coordinate in the map
    int activeTileX;
    // Y coordinate in the map
    int activeTileY;

    // for reuse of star blocks
    int const_firstStarBlock;
    int const_lastStarBlock;
    //store texture information
    int starBlockDX;
    /**
     * Current tile id of the star-block animation. update moves it back and forth between
     * const_firstStarBlock and const_lastStarBlock and writes it into every visible star block.
     */
    int starBlockGID;

    // for reuse of waters
    int const_firstWater;
    int const_lastWater;
    /**
     * Animation step for the water tiles: waterDX is +1 or -1 and waterGID is the tile id
     * currently written into every visible water tile.
     */
    int waterDX;
    int waterGID;

    /**
     * Sample points of movePlayer's collision probes, in tiles: slots 0 and 1 are the foot or head
     * probes and slots 2 to 4 the side probes.
     */
    sprite[] debugObjects;

    // data model for a level
    //player character
    ObjectData layerObjectData[][];
    /**
     * Recreated with 1024 fresh entries by each loadLevelData call.
     */
    ObjectData objectData[];

    int editorGameField[][][];  //[x][y]

    //Background graphics
    Sprite pixel;

    Sprite mSpriteBackground, mSpriteBackground1, mSpriteBackground2;

    Sprite mSpriteGUIButtonPlay, mSpriteGUIButtonLevellist, mSpriteGUIButtonReplay, mSpriteGUIButtonMenu, mSpriteGUIButtonVideo, mSpriteGUIButtonTwitter, mSpriteGUIButtonFacebook, mSpriteGUIButtonSettings, mSpriteGUIButtonCredits;
    Sprite mSpriteGUIButtonSmall, mSpriteSmallBackground, mSpriteSmallBackgroundDummy, mSpriteGUIButtonNextLevel, mSpriteGUIButtonOn, mSpriteGUIButtonOff, mSpriteGUIDiamond;
    Sprite mSpriteGUIButtonBack, mSpriteGUIButtonForward, mSpriteGUIButtonLevel1, mSpriteGUIButtonLevel2, mSpriteGUIButtonLevelLocked, mSpriteGUIDisplayboard2, mSpriteGUIButtonBackward;
    Sprite mSpriteGUIButtonLevel0Stars, mSpriteGUIButtonLevel1Stars, mSpriteGUIButtonLevel2Stars, mSpriteGUIButtonLevel3Stars,mSpriteSmallBackgroundTall,mSpriteSmallBackgroundPlay;
    Sprite mSpriteGUIVideoText, mSpriteGUIDiamondSmall, mSpriteGUIBlackCircle, mSpriteGUIWhiteCircle, mSpriteStarContainer, mSpriteGUIStarBlank, mSpriteGUIStar,mSpriteSmallBackgroundDiamond;
    Sprite mSpriteEnergybar1, mSpriteEnergybar2;
    Sprite mSpriteCastleStar, mSpriteCastleLock;

    /**
     * Sprite drawn for each rectButton entry. drawMenu draws the two arrays pair by pair, so each
     * screen in render sets both entries for a slot.
     */
    Sprite mSpriteMenuButtons[], mSpriteMenuIcons[];
    /**
     * numberOfMenuItems is the count of the last drawMenu call. selectedLevel is set by
     * drawWorldMapHUD for the level tile under the croc. characterLoaded is the character type
     * last given to loadPlayerSprite.
     */
    int numberOfMenuItems, selectedLevel, worldSelected, characterSelected, characterLoaded;

    Sprite mSpriteWorldSelect1, mSpriteWorldSelect2;
    Sprite mSpriteStone, mSpriteStone2, mSpriteGUITime, mSpriteGUIStone, mSpriteGUIStone2, mSpriteGUIDisplayboard;
    Sprite mSpriteGUICollectableBox, mSpriteGUIFastShoe, mSpriteGUIFirehelmet;
    Sprite mSpriteGUISpecialStar, mSpriteGUILives, mSpriteGUIShield;
    /**
     * Three frames per direction, so the index is direction * 3 + frame: down 0-2, up 3-5, left
     * 6-8, right 9-11.
     */
    //player animation frames for the loaded character
    // character sprites
    Sprite mSpritePlayerIdle[], mSpritePlayerWalk[], mSpritePlayerJump[], mSpritePlayerSwim[], mSpritePlayerWorld[], mSpritePlayerDead;
    //Menu objects
    Sprite mSpriteSplashscreen, mSpriteTitle;
    Sprite mSpriteButtonU, mSpriteButtonD, mSpriteButtonR, mSpriteButtonL, mSpriteButtonO, mSpriteButtonS;
    /**
     * Four world-map water frames cycled every 200 ms. Frames 1 and 3 use the same image, so the
     * animation goes 3, 1, 2, 1.
     */
    Sprite mSpriteWaterWaves[];

    /**
     * Particle images indexed [kind][piece]. Kinds 0, 1 and 4 are loaded per world by
     * setLevelParameters, kinds 5 and 6 by create(), and kind 7 only for world 4.
     */
    Sprite mSpriteParticles[][];
    Sprite mSpriteParticleCloud;
    Sprite mSpriteClouds[], mSpriteSmallClouds[];
    /**
     * Object images indexed [type-1][frame]. newObject and drawObjects both use typ-1 as the row.
     * Rows 8 and 17 are loaded per world by setLevelParameters.
     */
    Sprite mSpriteObjects[][];
    Texture mSpriteLogoCWCK,mSpriteLogoCW1,mSpriteLogoCW2,mSpriteLogoCW3,mSpriteLogoAds;

    /**
     * Only stores the handler. All loading happens in create(), which libGDX calls once the
     * graphics context exists.
     */
    public MyGdxGame(AdControl myRequestHandler){
        this.myRequestHandler = myRequestHandler;
    }




	// **************************************

	@Override
	public void create() {
		// Debug level makes every Gdx.app.log call below visible, including the load tracing in
		// loadLevelData.
		Gdx.app.setLogLevel(Application.LOG_DEBUG);

		//Load i18n bundle
		AssetManager assetManager = new AssetManager();
		// finishLoading blocks until the bundle has been read, so myBundle is ready before any
		// loaderGetString call. The manager is disposed right after, and only the bundle reference
		// is kept.
		assetManager.load("i18n/MyBundle", I18NBundle.class);
		assetManager.finishLoading();
		myBundle = assetManager.get("i18n/MyBundle", I18NBundle.class);
		assetManager.dispose();
		//Log bundle and version information
		Gdx.app.log("Create", "Bundle:" + myBundle);

		Gdx.app.log("Create", "Version:" + Gdx.app.getVersion());

		// Load spritesheet
		batch = new SpriteBatch();

		// Main atlas. Almost all GUI images, object frames, particles and player frames are cut
		// from it.
		spriteSheet = new TextureAtlas("texture.txt");

		spriteSheet2 = new TextureAtlas("texture2.txt");

		spriteSheet3 = new TextureAtlas("texture3.txt");

		mCanvasWidth = Gdx.graphics.getWidth();
		mCanvasHeight = Gdx.graphics.getHeight();
		
		// One-pixel sprite that batchdraw stretches over twice the canvas size to draw the
		// translucent dimming overlays.
		pixel = spriteSheet.createSprite("pixel");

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

		// Frame that the rectangle rectStarContainer is sized from on the level-cleared screen.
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
		// Small ad marker drawn next to the "other games" button on the main menu and the video
		// caption on the lost-life screen.
		mSpriteLogoAds = new Texture(Gdx.files.internal("ads.png"));

		mSpriteLogoCW2 = new Texture(Gdx.files.internal("logocw2.png"));

		mSpriteLogoCW3 = new Texture(Gdx.files.internal("logocw3.png"));

		mSpriteLogoCWCK = new Texture(Gdx.files.internal("promocwck.png"));

		mSpriteLogoCW1 = new Texture(Gdx.files.internal("logocw1.png"));


		scaleFactorBackground2 = 1.0f;

		// The cloud and tile slots are filled per world in setLevelParameters, so drawBackground
		// and drawGameField need that call to have run first.
		mSpriteClouds = new Sprite[5];
		mSpriteTiles = new Texture[2];

		// 41 object types with up to 24 frames each. Atlas regions that are absent leave nulls,
		// and drawObjects skips any null frame.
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
		// The last frame of row 3 is the dead pose. newObject gives type 4 a killFrame of 7, so
		// drawObjects shows this image once the object has been hit.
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
		// Frame 9 of row 7 is the dead pose of type 8, whose killFrame is set to 9 in newObject.
		mSpriteObjects[7][9] = spriteSheet.createSprite("crabdead");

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
		// Type 25's 16 frames form two runs of eight. drawObjects adds 8 to the frame while the
		// boss is stunned (status 10).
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
		// Type 26 has 18 frames. update loops frames 11 to 17 while it is stunned and animates the
		// first ten otherwise.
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
		// Type 27's 24 frames form three runs of eight. drawObjects adds 8 while its status is 1
		// and 16 while it is stunned (status 10).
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
		
		// Row 5 holds the four pieces shown when destroyStoneBlock is called with type 3, which
		// becomes particle type 8. Row 6 holds the water bubble, particle type 9.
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

		// The order of this array makes the world-map animation show Water03, Water01, Water02 and
		// Water01 again.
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

		// Font1 is used for counters and small labels, Font2 for titles and button labels.
		Font2 = new BitmapFont(Gdx.files.internal("font2-crocsworld-ipad.fnt"),
				Gdx.files.internal("font2-crocsworld-ipad.png"), false);

		// Both text colors are opaque white.
		textColor1 = new Color(1.0f, 1.0f, 1.0f, 1.0f);
		textColor2 = new Color(1.0f, 1.0f, 1.0f, 1.0f);

		// Load sound effects
		soundEffect = new Sound[11];

		// Index i is played by playSound(i+1); for example, the playSound(8) that update calls
		// when a level ends plays completed.mp3 at index 7.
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
		// Both tracks loop. playMusic(1) starts the menu track and playMusic(2) the other one, and
		// each first stops both.
		music1.setLooping(true);
		music2 = Gdx.audio.newMusic(Gdx.files.internal("music2.mp3"));
		music2.setLooping(true);

		Gdx.app.log("create", "Width:" + mCanvasWidth + " - Height:" + mCanvasHeight);

		// INPUT PROCESSOR

		Gdx.input.setInputProcessor(this);

		// Create layout for text rendering
		layout = new GlyphLayout();
		
		//Framework - Variables
		initializeVars();
		
		//Load player sprites
		loadPlayerSprite(1);
		// The order matters: initializeVars creates imagePlayer before loadPlayerSprite writes to
		// it, and setLevelParameters fills the cloud and tile slots that the level drawing uses.
		// Because worldType is still 0 at this point, world 1 is loaded.
		setLevelParameters();
		
		// Set once more after the setup calls, and defaultInputProcessor records this instance as
		// the handler.
		Gdx.input.setInputProcessor(this);
		defaultInputProcessor = this;

	}





    /**
     * Builds the frame arrays for a character and records its frame counts on imagePlayer. Each
     * array holds a plain run followed by a helmet run of the same length, and drawPlayer picks a
     * frame by adding the helmet flag times the count. Type 0 replaces only the walk frames, types
     * 1 and 2 replace every set, and any other value changes only characterLoaded and rewinds the
     * frame.
     */
    void loadPlayerSprite(int characterType) {
        // Rewinding keeps the frame counter inside the new arrays, which can be shorter than the
        // previous character's.
        imagePlayer.animFrame=0f;
        characterLoaded=characterType;

        switch (characterType) {
            case 0:
                mSpritePlayerWalk=new Sprite[8];
                imagePlayer.numberFramesWalk=8;
                mSpritePlayerWalk[0]=spriteSheet.createSprite("Croc_Character_Run_0001");
                mSpritePlayerWalk[1]=spriteSheet.createSprite("Croc_Character_Run_0002");
                mSpritePlayerWalk[2]=spriteSheet.createSprite("Croc_Character_Run_0003");
                mSpritePlayerWalk[3]=spriteSheet.createSprite("Croc_Character_Run_0004");
                mSpritePlayerWalk[4]=spriteSheet.createSprite("Croc_Character_Run_0005");
                mSpritePlayerWalk[5]=spriteSheet.createSprite("Croc_Character_Run_0006");
                mSpritePlayerWalk[6]=spriteSheet.createSprite("Croc_Character_Run_0007");
                mSpritePlayerWalk[7]=spriteSheet.createSprite("Croc_Character_Run_0008");
                break;
        }

        // Character 1 has five idle frames per run in a ten-slot array, two jump frames per run
        // and eight walk frames per run in sixteen slots.
        if (characterType==1) {
            imagePlayer.numberFramesIdle=5;
            //idle
            mSpritePlayerIdle=new Sprite[10];
            mSpritePlayerIdle[0]=spriteSheet.createSprite("playeridle1-1");
            mSpritePlayerIdle[1]=spriteSheet.createSprite("playeridle1-2");
            mSpritePlayerIdle[2]=spriteSheet.createSprite("playeridle1-3");
            mSpritePlayerIdle[3]=spriteSheet.createSprite("playeridle1-4");
            mSpritePlayerIdle[4]=spriteSheet.createSprite("playeridle1-5");
            mSpritePlayerIdle[5]=spriteSheet.createSprite("playeridle2-1");
            mSpritePlayerIdle[6]=spriteSheet.createSprite("playeridle2-2");
            mSpritePlayerIdle[7]=spriteSheet.createSprite("playeridle2-3");
            mSpritePlayerIdle[8]=spriteSheet.createSprite("playeridle2-4");
            mSpritePlayerIdle[9]=spriteSheet.createSprite("playeridle2-5");

            //jump
            imagePlayer.numberFramesJump=2;
            mSpritePlayerJump=new Sprite[4];
            mSpritePlayerJump[0]=spriteSheet.createSprite("playerjump1-1");
            mSpritePlayerJump[1]=spriteSheet.createSprite("playerjump1-2");
            mSpritePlayerJump[2]=spriteSheet.createSprite("playerjump2-1");
            mSpritePlayerJump[3]=spriteSheet.createSprite("playerjump2-2");

            //walk
            imagePlayer.numberFramesWalk=8;
            mSpritePlayerWalk=new Sprite[16];
            mSpritePlayerWalk[0]=spriteSheet.createSprite("playerwalk1-1");
            mSpritePlayerWalk[1]=spriteSheet.createSprite("playerwalk1-2");
            mSpritePlayerWalk[2]=spriteSheet.createSprite("playerwalk1-3");
            mSpritePlayerWalk[3]=spriteSheet.createSprite("playerwalk1-4");
            mSpritePlayerWalk[4]=spriteSheet.createSprite("playerwalk1-5");
            mSpritePlayerWalk[5]=spriteSheet.createSprite("playerwalk1-6");
            mSpritePlayerWalk[6]=spriteSheet.createSprite("playerwalk1-7");
            mSpritePlayerWalk[7]=spriteSheet.createSprite("playerwalk1-8");

            mSpritePlayerWalk[8]=spriteSheet.createSprite("playerwalk2-1");
            mSpritePlayerWalk[9]=spriteSheet.createSprite("playerwalk2-2");
            mSpritePlayerWalk[10]=spriteSheet.createSprite("playerwalk2-3");
            mSpritePlayerWalk[11]=spriteSheet.createSprite("playerwalk2-4");
            mSpritePlayerWalk[12]=spriteSheet.createSprite("playerwalk2-5");
            mSpritePlayerWalk[13]=spriteSheet.createSprite("playerwalk2-6");
            mSpritePlayerWalk[14]=spriteSheet.createSprite("playerwalk2-7");
            mSpritePlayerWalk[15]=spriteSheet.createSprite("playerwalk2-8");

            //dead
            mSpritePlayerDead =spriteSheet.createSprite("crocdead");

            //swim
            imagePlayer.numberFramesSwim=6;
            // Swim frames: player1swim1-1 to 6 go into slots 0 to 5 and player1swim2-1 to 6 into
            // slots 6 to 11, the helmet run.
            mSpritePlayerSwim=new Sprite[imagePlayer.numberFramesSwim*2];
            for (int i = 1; i< imagePlayer.numberFramesSwim +1; i++) {
                mSpritePlayerSwim[i-1]=spriteSheet.createSprite("player1swim1-"+i);
                mSpritePlayerSwim[i-1+imagePlayer.numberFramesSwim]=spriteSheet.createSprite("player1swim2-"+i);
            }
        }
        else if (characterType==2) {


            //idle
            imagePlayer.numberFramesIdle =8;
            // Arrays are sized count*2, so idle frame i of the helmet run sits at i-1+8; for
            // example, player2idle2-3 lands in slot 10.
            mSpritePlayerIdle=new Sprite[imagePlayer.numberFramesIdle *2];
            for (int i = 1; i< imagePlayer.numberFramesIdle +1; i++) {
                mSpritePlayerIdle[i-1]=spriteSheet.createSprite("player2idle1-"+i);
                mSpritePlayerIdle[i-1+imagePlayer.numberFramesIdle]=spriteSheet.createSprite("player2idle2-"+i);
            }

            //jump
            imagePlayer.numberFramesJump=2;
            mSpritePlayerJump=new Sprite[imagePlayer.numberFramesJump*2];
            mSpritePlayerJump[0]=spriteSheet.createSprite("player2jump1-1");
            mSpritePlayerJump[1]=spriteSheet.createSprite("player2jump1-2");
            mSpritePlayerJump[2]=spriteSheet.createSprite("player2jump2-1");
            mSpritePlayerJump[3]=spriteSheet.createSprite("player2jump2-2");

            //walk
            imagePlayer.numberFramesWalk=13;
            // Thirteen walk frames per run give 26 slots. update advances this walk four times
            // faster than characters 0 and 1.
            mSpritePlayerWalk=new Sprite[imagePlayer.numberFramesWalk*2];
            for (int i = 1; i< imagePlayer.numberFramesWalk +1; i++) {
                mSpritePlayerWalk[i-1]=spriteSheet.createSprite("player2walk1-"+i);
                mSpritePlayerWalk[i-1+imagePlayer.numberFramesWalk]=spriteSheet.createSprite("player2walk2-"+i);
            }

            //dead
            mSpritePlayerDead =spriteSheet.createSprite("roodead");

            //swim
            imagePlayer.numberFramesSwim=6;
            mSpritePlayerSwim=new Sprite[imagePlayer.numberFramesSwim*2];
            for (int i = 1; i< imagePlayer.numberFramesSwim +1; i++) {
                mSpritePlayerSwim[i-1]=spriteSheet.createSprite("player2swim1-"+i);
                mSpritePlayerSwim[i-1+imagePlayer.numberFramesSwim]=spriteSheet.createSprite("player2swim2-"+i);
            }
        }


    }

    /**
     * Allocates every pool and grid, derives sizes from the canvas height, enters the splash state
     * and loads the saved progress and the world map. It needs mCanvasHeight and the cloud sprites
     * from create() and runs before loadPlayerSprite.
     */
    void initializeVars() {
        // Created first because initWorldClouds, just below, draws random values from it.
        generator = new Random();

        // 13 level tiles and 11 map tiles fit the canvas height; at 1080 px the casts give 83 px
        // and 98 px.
        tileWidthNew =(int)(mCanvasHeight/13f);
        tileWidthWorld =(int)(mCanvasHeight/11f);

        // worldWidth and worldHeight are still 0 here, so every cloud starts at 0,0.
        // loadWorldMapData calls initWorldClouds again once the map size is known.
        initWorldClouds();

        shot=new sprite[10];
        for (int i=0; i<10; i++) shot[i]=new sprite();
        //allocate memory for objects
        objects=new sprite[1024];
        for (int i = 0; i< objects.length; i++) objects[i]=new sprite();
        debugObjects=new sprite[1024];
        for (int i = 0; i< debugObjects.length; i++) debugObjects[i]=new sprite();

        // 20 dust clouds; newParticleClouds hands out the free ones.
        particleClouds=new sprite[20];
        for (int i = 0; i< particleClouds.length; i++) particleClouds[i]=new sprite();

        animatedItems=new sprite[20];
        for (int i = 0; i< 20; i++) animatedItems[i]=new sprite();

        //allocate memory for particles
        particles=new sprite[255];
        for (int i = 0; i< particles.length; i++) {
            particles[i]=new sprite();
        }

        //main game image
        imagePlayer=new sprite();

        //menu buttons
        mSpriteMenuButtons=new Sprite[50];
        mSpriteMenuIcons=new Sprite[50];
        // GUI art is sized for a 768 px tall screen, so every button and icon is multiplied by
        // this; at 1080 px it is 1.40625.
        scaleFactor=((float)mCanvasHeight)/768;
        Gdx.app.log("Libgdx","scaleFactor:"+scaleFactor);
        //number of rectangles for menu
        rectButton=new Rectangle[100];
        rectIcon=new Rectangle[100];
        // The four arrow rectangles stay null until drawWorldMapHUD first builds them.
        rectOnscreenButton=new Rectangle[4];

        // 100 is the splash screen. render switches to 0 after three seconds.
        gamestate = 100;

        // Both tile animations start by stepping upward through their tile ids, and the idle
        // animation starts forward.
        waterDX=1;
        starBlockDX=1;
        imagePlayer.animDelta=1;

        /* storage for hi scores */
        hiscore_world1=new HighScoreData();
        hiscore_world2=new HighScoreData();

        adTimer=300; //a 5 minute timer to ads

        // Fixed 250 by 250 grid of per-cell extra data, filled from a level's data file by
        // loadLevelData and read by loadLevel when it spawns fireball chains.
        layerObjectData=new ObjectData[MAXWIDTH][MAXHEIGHT];
        for (int i1 = 0; i1< MAXWIDTH; i1++) {
            for (int j1 = 0; j1< MAXHEIGHT; j1++) {
                layerObjectData[i1][j1]=new ObjectData();
            }
        }

        // Initial pan direction and speed factors of the menu background.
        worldOffsetDX=1f;
        worldOffsetDY=0.8f;

        //stars needed to unlock levels
        lockNumberOfStars=new int[60];

        //mouse position
        mousex=new int[10];
        mousey=new int[10];

        //read the game data
        loadData();

        // Reads worldmap.tmx, places the croc on the path tile numbered levelCrocPosition and
        // reseeds the clouds now that the map size is known.
        loadWorldMapData();
    }





    /**
     * Advances the game by one frame, in this order: input, timers, camera, tile animation,
     * collisions, object AI, player movement and the animation counters. render calls it before
     * drawing, so each frame shows the state this method leaves.
     */
    public void update() {
        delta = Gdx.graphics.getDeltaTime();
        // The 50 ms cap keeps a long stall from moving bodies several tiles through walls in one
        // step. Below 20 frames per second the game runs slower instead.
        if (delta > 0.05f) delta = 0.05f;

        adTimer = adTimer - delta;

        dragTime = dragTime + delta;

        //clouds
        MoveWorldClouds(delta);

        // Switch promo each time the menu is entered again
        if (menustate == 0 && oldMenustate!=0) {
            // Alternates between 0 and 1, so the two promo images of the main menu swap each time
            // the menu is entered again.
            promoMode++;
            if (promoMode > 1) promoMode = 0;
        }

        oldMenustate = menustate;


        // Move background in the menu
        if (gamestate == 0 && menustate < 10) {
            // Background pan on the main, credits and settings screens at 20 px per second times
            // the direction factor, turning at the map edges. For a map 40 tiles wide with 98 px
            // tiles on a 1920 px canvas it turns at 2000 px.
            worldOffsetX = worldOffsetX + worldOffsetDX * delta * 20;
            if (worldOffsetX > (worldWidth * tileWidthWorld - mCanvasWidth)) {
                worldOffsetDX = -1;
            } else {
                if (worldOffsetX < 0) {
                    worldOffsetDX = 1;
                }
            }

            worldOffsetY = worldOffsetY + worldOffsetDY * delta * 20;
            if (worldOffsetY > (tileWidthWorld * (worldHeight) - mCanvasHeight)) {
                worldOffsetDY = -.8f;
            }
            else {
                if (worldOffsetY < 0) {
                    worldOffsetDY = .8f;
                }
            }

        }



        // On the world map the view follows the croc only when the croc moved this frame, so a
        // finger drag is not overridden while the croc stands still.
        if ((gamestate == 0) && (menustate == 10)) {
            // save prev crocodile positions
            float ox, oy;
            ox = spriteSmallCroc.positionx;
            oy = spriteSmallCroc.positiony;


            moveWorldObjects(delta);

            // Keep world centered around main croc
            if (ox != spriteSmallCroc.positionx || oy != spriteSmallCroc.positiony) {
                setWorldMapCenter(spriteSmallCroc.positionx * tileWidthWorld, spriteSmallCroc.positiony * tileWidthWorld);

            }

        }

        // Input is handled after the map movement and before the player physics, so a tap takes
        // effect in the same frame.
        checkInput(delta);

        // Move clouds

        if (gamestate == 0) {
            // Clouds drift slower in the menus. This counter only moves the clouds in the level
            // background.
            cloudPosX = cloudPosX + delta * 15.0f;
        } else {
            cloudPosX = cloudPosX + delta * 50.0f;
        }

        // Move player
        if (gamestate == 1) {
            // While the player slides down a wall, the status is forced back to normal running.
            if (wallJumpPossible == true) {
                imagePlayer.status = 1;
            }
            if (wallJumpPossible == false) {
                // Horizontal speed grows by 1.5 per second up to 1. In status 3 it may start above
                // 1, because jump() sets 1.75 there.
                imagePlayer.dx += delta * 1.5f;
                if ((imagePlayer.status != 3) && (imagePlayer.dx > 1.0f))
                    imagePlayer.dx = 1.0f;
                // In status 3, dx may exceed 1. Above 1 this takes back the growth and decays
                // dx at 1.5 per second.
                if ((imagePlayer.status == 3) && (imagePlayer.dx > 1.0f))
                    imagePlayer.dx -= delta * 3.0f;
            }
            // Status 0, set by a pause marker tile, holds the player in place horizontally.
            if (imagePlayer.status == 0) {
                imagePlayer.dx = 0;
            }
        }

        // -------------------------------------------------------------------------------
        // ---   LEVEL TIME                   ---------------------------------------------
        // -------------------------------------------------------------------------------
        if ((gamestate == 1) && (endbossActive == false)) {
            // The timer is paused during a boss fight. At 0 the player gets the death animation
            // and falls until loseLife runs below the map.
            leveltime -= delta;

            if (leveltime <= 0.0f) {
                playerDieAnimation();
            }
        }


        // -------------------------------------------------------------------------------
        // ---   WATER AND STARBLOCKS       ---------------------------------------------
        // -------------------------------------------------------------------------------

        nextRubyUpdate -= delta;
        // Every 0.05 s, the water tiles and star blocks in the visible columns are animated by
        // rewriting their tile ids in gameField.
        if (nextRubyUpdate < 0) {



            int i, j;

            // Only columns on screen are touched: from offsetX/tile to one screen width plus one
            // column further, capped at mapWidth. Every water tile found on layer 2 gets the same
            // frame, waterGID.
            for (i = (int) (offsetX / tileWidthNew); (i < (offsetX / tileWidthNew) + mCanvasWidth / tileWidthNew + 1) && (i < mapWidth); i++) {
                for (j = 0; j < mapHeight; j++) {
                    if ((getTileGID2(i, j, 2) >= const_firstWater) && (getTileGID2(i, j, 2) <= const_lastWater)) {
                        // The range check runs before the write, so if the last step overshot,
                        // waterGID is clamped to the end of the range and waterDX reverses.
                        if (waterGID > const_lastWater) {
                            waterGID = const_lastWater;
                            waterDX *= -1;
                        } else if (waterGID < const_firstWater) {
                            waterGID = const_firstWater;
                            waterDX *= -1;
                        }
                        setTileGID(i, j, 2, waterGID);
                    }
                }
            }

            waterGID = waterGID + waterDX;


            for (i = (int) (offsetX / tileWidthNew); (i < (offsetX / tileWidthNew) + mCanvasWidth / tileWidthNew + 1) && (i < mapWidth); i++) {
                // Star-block rows are limited to the visible band. With mapHeight 20, a canvas 13
                // tiles tall and offsetY 0, j runs from 7 to 19.
                for (j = (int) (mapHeight - (offsetY / tileWidthNew + mCanvasHeight / tileWidthNew)); j < (mapHeight - offsetY / tileWidthNew); j++) {
                    if ((getTileGID2(i, j, 1) >= const_firstStarBlock) && (getTileGID2(i, j, 1) <= const_lastStarBlock)) {
                        setTileGID(i, j, 1, starBlockGID);
                    }
                }
            }

            // Here the bounce check runs after the step, unlike the water case, so starBlockGID
            // never leaves the star-block range between updates.
            starBlockGID = starBlockGID + starBlockDX;

            if (starBlockGID > const_lastStarBlock) {
                starBlockGID = const_lastStarBlock;
                starBlockDX *= -1;
            } else if (starBlockGID < const_firstStarBlock) {
                starBlockGID = const_firstStarBlock;
                starBlockDX *= -1;
            }

            nextRubyUpdate = 0.05f;

        }


        // --------------------------------------------------------------------------------

        // Check background scroll
        if (gamestate < 50) {
            // The camera follows in all level states and in the menus (gamestate below 50), but
            // not on the splash screen.
            scrollScreen(delta);
        }


        // Check if player falls down
        if ((gamestate == 1) && (imagePlayer.positiony < -imagePlayer.height)) {
            // Dropping more than the player's own height below the bottom of the map costs a life.
            loseLife();
        }


        // Check player collisions with objects
        if ((imagePlayer.hit == false) && (gamestate < 50)) {
            // Collisions are skipped for a player who is already dead.
            collisionDetection(delta);
        }


        if (gamestate < 50) {
            objectAI(delta);
        }


        // Move player
        if (gamestate == 1) {
            movePlayer(delta);
        }


        moveShots(delta);
        moveAnimatedItems(delta);
        moveParticles(delta);
        moveParticleClouds(delta);


        // Check if level is completed
        if ((imagePlayer.positionx > mapWidth - 2.3f) && (gamestate == 1)) {
            // Coming within 2.3 tiles of the right edge finishes the level. The level's star count
            // and jewel count are saved only when they improve the stored values.
            playSound(8);
            gamestate = 4;
            // save level information

            if (levelSolved[mLevel - 1] < numberOfSpecialStars) {
                // levelSolved holds -1 for unplayed levels, so even a finish with no stars raises
                // it to 0, which makes that level's path tiles walkable in isTileAPath.
                levelSolved[mLevel - 1] = numberOfSpecialStars;
                // save numberOfSpecialStars
                CalculateTotalNumberOfSpecialStars();
                saveData();


            }

            if (levelJewelsCollected[mLevel - 1] < jewelsCollected) {
                levelJewelsCollected[mLevel - 1] = jewelsCollected;
                saveData();
            }

            showAds();
            imagePlayer.dx = 0;
            imagePlayer.dy = 0;
        }


        if (!imagePlayer.hit || gamestate == 0) {
            // Animate player
            if (imagePlayer.mode == 1) {
                // The swim animation advances only while the player moves horizontally.
                if (imagePlayer.dx != 0)
                    imagePlayer.animFrame = imagePlayer.animFrame + 10.0f * delta;

                if ((imagePlayer.animFrame) >= imagePlayer.numberFramesSwim) {
                    imagePlayer.animFrame = 0;
                }
                if (imagePlayer.animFrame < 0)
                    imagePlayer.animFrame = 0;

            } else {
                // Idle
                if ((imagePlayer.dx == 0) && (imagePlayer.dy == 0)) {

                    // The idle animation goes back and forth: it rises to numberFramesIdle - 0.5
                    // and falls back to 0.5, so with five frames the integer frame runs 0 to 4 and
                    // back.
                    imagePlayer.animFrame = imagePlayer.animFrame + delta * imagePlayer.animDelta * 10.0f;
                    if ((imagePlayer.animFrame) > imagePlayer.numberFramesIdle - 0.5f) {
                        imagePlayer.animDelta = -1;
                        imagePlayer.animFrame = imagePlayer.numberFramesIdle - 0.5f;
                    }
                    if (imagePlayer.animFrame < 0) {
                        imagePlayer.animFrame = 0.5f;
                        imagePlayer.animDelta = 1;
                    }

                } else if (imagePlayer.dx != 0) {
                    // characters 0 and 1 walk with a slower animation
                    if (characterLoaded == 1 || characterLoaded == 0)
                        imagePlayer.animFrame = imagePlayer.animFrame + 10.0f * delta;
                    else
                        imagePlayer.animFrame = imagePlayer.animFrame + 40.0f * delta;

                    // The walk cycle wraps to frame 0 at the end of its run.
                    if ((imagePlayer.animFrame) >= imagePlayer.numberFramesWalk) {
                        imagePlayer.animFrame = 0;
                    }
                    if (imagePlayer.animFrame < 0)
                        imagePlayer.animFrame = 0;
                }

            }
        }

        // Animate objects
        for (int i = 0; i < objects.length; i++) {

            // Objects with frames animate unless they are hit. Type 17 and bosses 24 and 26 choose
            // their frames by state instead.
            if ((objects[i].visible == true) && (objects[i].numberFrames > 0) && (objects[i].hit == false)) {
                // A jumping type 17 shows frame 9 while falling and frame 8 while rising.
                if ((objects[i].typ == 17) && (objects[i].status == 1)) {
                    if (objects[i].dy < 0)
                        objects[i].animFrame = 9;
                    else
                        objects[i].animFrame = 8;
                } else if ((objects[i].typ == 24) && (objects[i].status == 10)) {
                    // frameRate is seconds per frame, so 0.1 gives ten frames per second. A
                    // stunned type 24 loops frames 4 to 6.
                    objects[i].animFrame = objects[i].animFrame + delta * (1.0f / objects[i].frameRate);
                    if (objects[i].animFrame >= 7) {
                        objects[i].animFrame = 4;
                    }
                } else if ((objects[i].typ == 24) && (objects[i].status == 1)) {
                    if (objects[i].dy > 0)
                        objects[i].animFrame = 8;
                    else if (objects[i].dy < 0)
                        objects[i].animFrame = 8;

                } else if ((objects[i].typ == 26) && (objects[i].status == 10)) {
                    objects[i].animFrame = objects[i].animFrame + delta * (1.0f / objects[i].frameRate);
                    if (objects[i].animFrame >= 18) {
                        objects[i].animFrame = 11;
                    }
                    if (objects[i].animFrame < 11)
                        objects[i].animFrame = 11;
                } else {
                    // General case: the frame advances by delta/frameRate. animMirror types turn
                    // around at the ends and run back, others wrap to 0. With a frameRate of 0.08
                    // and 11 frames, a jewel spins once every 0.88 s.
                    objects[i].animFrame = objects[i].animFrame + delta * objects[i].animDelta * (1.0f / objects[i].frameRate);
                    if (objects[i].animFrame > objects[i].numberFrames) {
                        if (objects[i].animMirror == true) {
                            objects[i].animFrame = objects[i].numberFrames - 1;
                            objects[i].animDelta = -1;
                        } else {
                            objects[i].animFrame = 0;
                        }
                    } else if ((objects[i].animFrame < 0) && (objects[i].animMirror == true)) {
                        objects[i].animFrame = 0;
                        objects[i].animDelta = 1;
                    }
                }
            }

        }

    }

    /**
     * Asks the platform handler for the version shown on the credits screen.
     */
    public String GetApplicationVersion() {
        return myRequestHandler.getAppVersion();
    }



	
	/**
	 * Draws one frame after update. In a level it draws back to front (background, decoration, far
	 * objects, the player if swimming, ground and walls, near objects, the player on land,
	 * effects, HUD) plus the overlay of gamestates 2 to 5. Otherwise it draws the world map and
	 * the screen of the current menustate. The button rectangles set here are the ones checkInput
	 * tests next frame.
	 */
	@Override
	public void render () 
	{
		update();
		
		batch.begin();
		
		if(gamestate!=0 && gamestate!=100)
		{
			//Draw background
			drawBackground();
			//Draw front background
			drawGameField(1);
			//Draw far objects
			drawObjects(1);
			//Draw
			drawShots(1);
			// A swimming player is drawn behind the ground layer, and a player on land in front of
			// it.
			if(imagePlayer.mode==1)
			drawPlayer();
			drawParticles();
		
			//Draw middle background
			drawGameField(2);
			
			//Draw middle objects
			drawObjects(2);
			//Draw middle objects
			drawObjects(3);
			//Draw middle objects shots
			drawShots(2);
			//Draw player
			if(imagePlayer.mode==0)
				drawPlayer();
			//Draw animated items
			drawAnimatedItems();
			//Draw particle clouds
			drawParticleClouds();
			//-----------------	
			//Draw HUD
			drawHUD();
		
			// Game-over screen: the board centered on the canvas, its title, and a single
			// level-list button.
			if(gamestate==2)
			{
				//Game over screen
				batchdraw(mSpriteGUIDisplayboard,new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.5f),(int)(mSpriteGUIDisplayboard.getWidth() * scaleFactor),(int)(mSpriteGUIDisplayboard.getHeight() * scaleFactor) ),Color.WHITE);
				// Text y is measured from the top, like the rectangles; drawText flips it to the
				// batch's bottom-up y.
				drawText(loaderGetString("gameover"),(int)(mCanvasWidth*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.18f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.9f));
				
				//Buttons list
				rectButton[0]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIButtonLevellist.getWidth()*scaleFactor*0.5f),(int)(mCanvasHeight*0.5f+mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.4f-mSpriteGUIButtonLevellist.getHeight()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
				mSpriteMenuButtons[0]=mSpriteGUIButtonLevellist;
				drawMenu(1);
				
			}
			else if(gamestate==3)
			{
				
				//Level lost 1 life screen
				batchdraw(mSpriteGUIDisplayboard,new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.5f),(int)(mSpriteGUIDisplayboard.getWidth() * scaleFactor),(int)(mSpriteGUIDisplayboard.getHeight() * scaleFactor) ),Color.WHITE);
				drawText(loaderGetString("lost1life"),(int)(mCanvasWidth*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.18f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.9f));
				rectButton[0]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.1f-mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mCanvasHeight*0.5f+mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.4f-mSpriteGUIButtonLevellist.getHeight()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
				mSpriteMenuButtons[0]=mSpriteGUIButtonLevellist;
				rectButton[1]=new Rectangle((int)(mCanvasWidth*0.5f+mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.1f),(int)(mCanvasHeight*0.5f+mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.4f-mSpriteGUIButtonLevellist.getHeight()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
				mSpriteMenuButtons[1]=mSpriteGUIButtonReplay;
				// With a rewarded video available, three buttons share the row and a fourth
				// rectangle holds the video caption; drawMenu(4) draws all four.
				if(myRequestHandler.hasRewardedVideo())
				{
					//Video
					//Level list, replay and video buttons in a row
					rectButton[0]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.3f-mSpriteGUIButtonLevellist.getWidth()*0.50f*scaleFactor),(int)(mCanvasHeight*0.5f+mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.4f-mSpriteGUIButtonLevellist.getHeight()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
					mSpriteMenuButtons[0]=mSpriteGUIButtonLevellist;
					
					rectButton[1]=new Rectangle((int)(mCanvasWidth*0.5f+mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.0f-mSpriteGUIButtonLevellist.getWidth()*0.50f*scaleFactor),(int)(mCanvasHeight*0.5f+mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.4f-mSpriteGUIButtonLevellist.getHeight()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
					mSpriteMenuButtons[1]=mSpriteGUIButtonReplay;
					
					rectButton[2]=new Rectangle((int)(mCanvasWidth*0.5f+mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.3f-mSpriteGUIButtonLevellist.getWidth()*0.50f*scaleFactor),(int)(mCanvasHeight*0.5f+mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.4f-mSpriteGUIButtonLevellist.getHeight()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
					mSpriteMenuButtons[2]=mSpriteGUIButtonVideo;
		
					// The caption starts at 75% of the video button's width and is raised by its
					// own height above 30% of the button's height, so it overlaps the button's
					// right side.
					rectButton[3]=new Rectangle((int)(rectButton[2].x+rectButton[2].getWidth()*0.75f),(int)(rectButton[2].y+rectButton[2].getHeight()*0.3f-mSpriteGUIVideoText.getHeight()*scaleFactor*1.0f),(int)(mSpriteGUIVideoText.getWidth()*scaleFactor),(int)(mSpriteGUIVideoText.getHeight()*scaleFactor));
					mSpriteMenuButtons[3]=mSpriteGUIVideoText;
					
					drawMenu(4);
					
					
					drawText(loaderGetString("watchandskip"),(int)(rectButton[3].x+rectButton[3].getWidth()*0.5f),(int)(rectButton[3].y+rectButton[3].getHeight()*0.29f),Color.WHITE,Font1,scaleFactor*0.8f,(int)(rectButton[3].getWidth()*0.85f));
					// batch.draw takes a bottom-up y, so the top-down rectangle y is turned into
					// mCanvasHeight - y - 80% of the height.
					batch.draw(mSpriteLogoAds, rectButton[3].x , mCanvasHeight-rectButton[3].y-rectButton[3].getHeight()*0.80f, mSpriteLogoAds.getWidth()*scaleFactor*0.5f,mSpriteLogoAds.getHeight()*scaleFactor*0.5f);

				}
				else 	
				{
					drawMenu(2);
				}
			}
			
			else if(gamestate==4)
			{
				//Level cleared screen
				Rectangle rectDisplayboard = new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIDisplayboard2.getWidth() * scaleFactor*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIDisplayboard2.getHeight() * scaleFactor*0.5f),(int)(mSpriteGUIDisplayboard2.getWidth() * scaleFactor),(int)(mSpriteGUIDisplayboard2.getHeight() * scaleFactor));
				// Level-cleared screen on the taller board.
				batchdraw(mSpriteGUIDisplayboard2,rectDisplayboard,Color.WHITE);
				
				//Display cleared level
				rectStarContainer=new Rectangle((int)(rectDisplayboard.x+rectDisplayboard.getWidth()*0.5f-mSpriteStarContainer.getWidth()*0.5f*scaleFactor),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.10f),(int)(mSpriteStarContainer.getWidth()*scaleFactor),(int)(mSpriteStarContainer.getHeight()*scaleFactor));
				
				drawText(loaderGetString("levelcleared")+" "+loaderGetString("levelcleared2"),(int)(rectDisplayboard.x+rectDisplayboard.getWidth()*0.5f),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.15f),Color.WHITE,Font2,scaleFactor*1.0f,(int)(rectDisplayboard.getWidth()*0.9f));

				// Three star slots at 25%, 50% and 75% of the board width. Each is drawn empty,
				// then filled once for each star collected; two stars fill the first two slots.
				Rectangle rectStar1 =new Rectangle((int)(rectDisplayboard.x+(rectDisplayboard.getWidth()*0.25f)-(mSpriteGUIStarBlank.getWidth()*scaleFactor*0.5f)),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.30f),(int)(mSpriteGUIStarBlank.getWidth()*scaleFactor),(int)(mSpriteGUIStarBlank.getWidth()*scaleFactor));
				Rectangle rectStar2=new Rectangle((int)(rectDisplayboard.x+(rectDisplayboard.getWidth()*0.50f)-(mSpriteGUIStarBlank.getWidth()*scaleFactor*0.5f)),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.30f),(int)(mSpriteGUIStarBlank.getWidth()*scaleFactor),(int)(mSpriteGUIStarBlank.getWidth()*scaleFactor));
				Rectangle rectStar3=new Rectangle((int)(rectDisplayboard.x+(rectDisplayboard.getWidth()*0.75f)-(mSpriteGUIStarBlank.getWidth()*scaleFactor*0.5f)),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.30f),(int)(mSpriteGUIStarBlank.getWidth()*scaleFactor),(int)(mSpriteGUIStarBlank.getWidth()*scaleFactor));

				batchdraw(mSpriteGUIStarBlank,rectStar1,Color.WHITE);
				batchdraw(mSpriteGUIStarBlank,rectStar2,Color.WHITE);
				batchdraw(mSpriteGUIStarBlank,rectStar3,Color.WHITE);
				if(numberOfSpecialStars>0)
				{
					batchdraw(mSpriteGUIStar,rectStar1,Color.WHITE);
				}
				if(numberOfSpecialStars>1)
				{
					batchdraw(mSpriteGUIStar,rectStar2,Color.WHITE);
				}
				if(numberOfSpecialStars>2)
				{
					batchdraw(mSpriteGUIStar,rectStar3,Color.WHITE);
				}	

				rectButton[0]=new Rectangle((int)(rectDisplayboard.x+rectDisplayboard.getWidth()*0.5f-mSpriteGUIButtonLevellist.getWidth()*scaleFactor*0.5f),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.73f),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
				mSpriteMenuButtons[0]=mSpriteGUIButtonLevellist;
				// The video button is offered only with fewer than three stars and no video used
				// yet for this result; then drawMenu(3) draws it with its caption, otherwise only
				// the level-list button is drawn.
				if(myRequestHandler.hasRewardedVideo() && numberOfSpecialStars<3 && levelFinishedWithVideo==false)
				{
					rectButton[1]=new Rectangle((int)(mCanvasWidth*0.5f+mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.3f-mSpriteGUIButtonLevellist.getWidth()*0.50f*scaleFactor),(int)(rectButton[0].y),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
					mSpriteMenuButtons[1]=mSpriteGUIButtonVideo;
					
					rectButton[2]=new Rectangle((int)(rectButton[1].x+rectButton[1].getWidth()*0.75f),(int)(rectButton[1].y+rectButton[1].getHeight()*0.3f-mSpriteGUIVideoText.getHeight()*scaleFactor*1.0f),(int)(mSpriteGUIVideoText.getWidth()*scaleFactor),(int)(mSpriteGUIVideoText.getHeight()*scaleFactor));
					mSpriteMenuButtons[2]=mSpriteGUIVideoText;
					
					drawMenu(3);
					
					
					drawText(loaderGetString("watchandaddspecialitem"),(int)(rectButton[2].x+rectButton[2].getWidth()*0.5f),(int)(rectButton[2].y+rectButton[2].getHeight()*0.29f),Color.WHITE,Font1,scaleFactor*0.8f,(int)(rectButton[2].getWidth()*0.85f));
					
				}else 	drawMenu(1);
			}
			else if(gamestate==5)
			{
				//Pause settings screen
				//Transparent background
				batchdraw(pixel,new Rectangle(-mCanvasWidth*0.5f,-mCanvasHeight*0.5f,mCanvasWidth*2,mCanvasHeight*2),new Color(0,0,0,0.33f));
				
				//Display settings menu
				Rectangle rectDisplayboard = new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIDisplayboard2.getWidth() * scaleFactor*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIDisplayboard2.getHeight() * scaleFactor*0.5f),(int)(mSpriteGUIDisplayboard2.getWidth() * scaleFactor),(int)(mSpriteGUIDisplayboard2.getHeight() * scaleFactor));
				// Pause menu on the taller board, over a dimmed level.
				batchdraw(mSpriteGUIDisplayboard2,rectDisplayboard,Color.WHITE);
				//Display title
				drawText(loaderGetString("level")+mLevel,(int)(mCanvasWidth*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIDisplayboard2.getHeight() * scaleFactor*0.38f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIDisplayboard.getWidth()  * scaleFactor*0.9f));
				//Display buttons and menu
				
				String displayButtonSoundText=loaderGetString("soundon");
				String displayButtonMusicText=loaderGetString("musicon");
				//Button 1
				rectButton[0]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIButtonOn.getWidth()*scaleFactor*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIButtonOn.getHeight()*scaleFactor*2.0f),(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor),(int)(mSpriteGUIButtonOn.getHeight()*scaleFactor));
				mSpriteMenuButtons[0]=mSpriteGUIButtonOn;
				// The sound and music buttons switch to the off sprite and label when disabled.
				if(mSound==false){mSpriteMenuButtons[0]=mSpriteGUIButtonOff; displayButtonSoundText=loaderGetString("soundoff");}

				//Button 2
				rectButton[1]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIButtonOn.getWidth()*scaleFactor*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIButtonOn.getHeight()*scaleFactor*0.4f),(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor),(int)(mSpriteGUIButtonOn.getHeight()*scaleFactor));
				mSpriteMenuButtons[1]=mSpriteGUIButtonOn;
				if(mMusic==false){mSpriteMenuButtons[1]=mSpriteGUIButtonOff;displayButtonMusicText=loaderGetString("musicoff");}

				
				//Touch controls button (placed off screen)
				rectButton[5]=new Rectangle((int)(-mCanvasWidth*0.5f-mSpriteGUIButtonOn.getWidth()*scaleFactor*0.5f),(int)(mCanvasHeight*0.5f+mSpriteGUIButtonOn.getHeight()*scaleFactor*0.1f),(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor),(int)(mSpriteGUIButtonOn.getHeight()*scaleFactor));
				// The touch button is placed at minus half the canvas width, off screen to the
				// left. It also sits in slot 5, and drawMenu(5) draws only slots 0 to 4, so it is
				// neither shown nor hit.
				mSpriteMenuButtons[5]=mSpriteGUIButtonOn;
				String displayButtonTouchText=loaderGetString("touchon");
				if(onScreenButtons==false){mSpriteMenuButtons[5]=mSpriteGUIButtonOff;displayButtonTouchText=loaderGetString("touchoff");}

				
				//Level list button					
				rectButton[2]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIDisplayboard2.getWidth() * scaleFactor*0.4f),(int)(mCanvasHeight*0.5f+mSpriteGUIDisplayboard2.getHeight() * scaleFactor*0.4f-mSpriteGUIButtonLevellist.getHeight()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
				mSpriteMenuButtons[2]=mSpriteGUIButtonLevellist;
				
				//Replay button 
				rectButton[3]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIButtonLevellist.getWidth()*scaleFactor*0.5f),(int)(mCanvasHeight*0.5f+mSpriteGUIDisplayboard2.getHeight() * scaleFactor*0.4f-mSpriteGUIButtonLevellist.getHeight()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
				mSpriteMenuButtons[3]=mSpriteGUIButtonReplay;

				//Play button
				rectButton[4]=new Rectangle((int)(mCanvasWidth*0.5f+mSpriteGUIDisplayboard2.getWidth() * scaleFactor*0.4f-mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mCanvasHeight*0.5f+mSpriteGUIDisplayboard2.getHeight() * scaleFactor*0.4f-mSpriteGUIButtonLevellist.getHeight()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
				mSpriteMenuButtons[4]=mSpriteGUIButtonPlay;
				
				// Slots 0 to 4: sound, music, level list, replay and continue.
				drawMenu(5);
				
				drawText(displayButtonSoundText,(int)(mCanvasWidth*0.5f),(int)(rectButton[0].y+rectButton[0].height*0.5f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor*0.9f));
				drawText(displayButtonMusicText,(int)(mCanvasWidth*0.5f),(int)(rectButton[1].y+rectButton[1].height*0.5f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor*0.9f));
			}
		}
		else
		{
			// The menus and the world map all draw the map as their backdrop first.
			drawWorldMap(1);//Autoloader: display world
			// Top edge of the bottom button row: 100 px above the bottom of the screen,
			// independent of scaleFactor.
			int mWorldBackgroundY=mCanvasHeight-100;
			if(menustate==0)
			{
				//MAIN MENU//
				//---------------------------------------
				//Clouds
				DrawWorldClouds();
				
				// A rectangle twice the canvas size, centered on the screen, dims everything with
				// black at 33% alpha.
				batchdraw(pixel,new Rectangle(-mCanvasWidth*0.5f,-mCanvasHeight*0.5f,mCanvasWidth*2,mCanvasHeight*2),new Color(0,0,0,0.33f));
				//draw logo
				batchdraw(mSpriteTitle,new Rectangle((int)(mCanvasWidth*0.5f-mSpriteTitle.getWidth()*scaleFactor*0.5f),(int)(mSpriteTitle.getHeight()*scaleFactor*0.25f),(int)(mSpriteTitle.getWidth()*scaleFactor),(int)(mSpriteTitle.getHeight()*scaleFactor)),Color.WHITE);
				//Button 3
				rectButton[2]=new Rectangle((int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor*0.3f),(int)(mWorldBackgroundY-mSpriteGUIButtonCredits.getHeight()*scaleFactor),(int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor),(int)(mSpriteGUIButtonCredits.getHeight()*scaleFactor));
				mSpriteMenuButtons[2]=mSpriteGUIButtonCredits;
				//Button 4
				rectButton[3]=new Rectangle((int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor*1.6f),(int)(mWorldBackgroundY-mSpriteGUIButtonCredits.getHeight()*scaleFactor),(int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor),(int)(mSpriteGUIButtonCredits.getHeight()*scaleFactor));
				mSpriteMenuButtons[3]=mSpriteGUIButtonSettings;
				//Button 5
				rectButton[4]=new Rectangle((int)(mCanvasWidth-mSpriteGUIButtonCredits.getWidth()*scaleFactor*2.6f),(int)(mWorldBackgroundY-mSpriteGUIButtonCredits.getHeight()*scaleFactor),(int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor),(int)(mSpriteGUIButtonCredits.getHeight()*scaleFactor));
				mSpriteMenuButtons[4]=mSpriteGUIButtonFacebook;
				//Button 6
				rectButton[5]=new Rectangle((int)(mCanvasWidth-mSpriteGUIButtonCredits.getWidth()*scaleFactor*1.3f),(int)(mWorldBackgroundY-mSpriteGUIButtonCredits.getHeight()*scaleFactor),(int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor),(int)(mSpriteGUIButtonCredits.getHeight()*scaleFactor));
				mSpriteMenuButtons[5]=mSpriteGUIButtonTwitter;
				
				//Vertical center between the title and the bottom buttons
				float yAdPosRef=(int)(mSpriteTitle.getHeight()*scaleFactor*0.2f+mSpriteTitle.getHeight()*scaleFactor);
				// yAdPosRef ends halfway between the bottom of the title (1.2 title heights) and
				// the top of the bottom row. The play button sits above that line and the
				// other-games button below it.
				yAdPosRef=(int)(rectButton[2].y-yAdPosRef);
				yAdPosRef=(int)(yAdPosRef*0.5f+(mSpriteTitle.getHeight()*scaleFactor*0.2f+mSpriteTitle.getHeight()*scaleFactor));
				//Button 2
				rectButton[1]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIButtonOn.getWidth()*0.5f*scaleFactor),(int)(yAdPosRef+mSpriteGUIButtonOn.getHeight()*0.2f*scaleFactor),(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor),(int)(mSpriteGUIButtonOn.getHeight()*scaleFactor));
				mSpriteMenuButtons[1]=mSpriteGUIButtonOn;
				//---------------------------------------
				//Button 1
				rectButton[0]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIButtonOn.getWidth()*0.5f*scaleFactor),(int)(yAdPosRef-mSpriteGUIButtonOn.getHeight()*1.2f*scaleFactor),(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor),(int)(mSpriteGUIButtonOn.getHeight()*scaleFactor));
				mSpriteMenuButtons[0]=mSpriteGUIButtonOn;
				

				//Other game content
				// Both branches fill rectButtonLogoCW2 on the left and rectButtonLogoCW3 on the
				// right of the play button. Only the textures and sizes differ by promoMode.
				if(promoMode==0)
				{
				//Button 5
				rectButtonLogoCW2=new Rectangle((int)((rectButton[0].x)/2-mSpriteLogoCW2.getWidth()*scaleFactor*0.6f),(int)(yAdPosRef-mSpriteLogoCW3.getHeight()*scaleFactor),(int)(mSpriteLogoCW2.getWidth()*scaleFactor*1.20f),(int)(mSpriteLogoCW2.getHeight()*scaleFactor*1.20f));
				// The left promo image is centered in the gap left of the play button, at half the
				// play button's x.
				batch.draw(mSpriteLogoCW1, rectButtonLogoCW2.x, mCanvasHeight-rectButtonLogoCW2.y-rectButtonLogoCW2.getHeight(), rectButtonLogoCW2.width, rectButtonLogoCW2.height);
				//Button 6
				rectButtonLogoCW3=new Rectangle((int)(rectButton[0].x+rectButton[0].width+(rectButton[0].x)/2-mSpriteLogoCW2.getWidth()*scaleFactor*0.6f),(int)(yAdPosRef-mSpriteLogoCW3.getHeight()*scaleFactor),(int)(mSpriteLogoCW3.getWidth()*scaleFactor*1.20f),(int)(mSpriteLogoCW3.getHeight()*scaleFactor*1.20f));
				batch.draw(mSpriteLogoCW3, rectButtonLogoCW3.x, mCanvasHeight-rectButtonLogoCW3.y-rectButtonLogoCW3.getHeight(), rectButtonLogoCW3.width, rectButtonLogoCW3.height);
				}else
				{
				rectButtonLogoCW2=new Rectangle((int)((rectButton[0].x)/2-mSpriteLogoCWCK.getWidth()*scaleFactor*0.5f),(int)(yAdPosRef-mSpriteLogoCWCK.getHeight()*scaleFactor),(int)(mSpriteLogoCWCK.getWidth()*scaleFactor*1.00f),(int)(mSpriteLogoCWCK.getHeight()*scaleFactor*1.00f));
				batch.draw(mSpriteLogoCWCK, rectButtonLogoCW2.x, mCanvasHeight-rectButtonLogoCW2.y-rectButtonLogoCW2.getHeight(), rectButtonLogoCW2.width, rectButtonLogoCW2.height);
				//Button 6
				rectButtonLogoCW3=new Rectangle((int)(rectButton[0].x+rectButton[0].width+(rectButton[0].x)/2-mSpriteLogoCW2.getWidth()*scaleFactor*0.6f),(int)(yAdPosRef-mSpriteLogoCW3.getHeight()*scaleFactor),(int)(mSpriteLogoCW3.getWidth()*scaleFactor*1.20f),(int)(mSpriteLogoCW3.getHeight()*scaleFactor*1.20f));
				batch.draw(mSpriteLogoCW2, rectButtonLogoCW3.x, mCanvasHeight-rectButtonLogoCW3.y-rectButtonLogoCW3.getHeight(), rectButtonLogoCW3.width, rectButtonLogoCW3.height);
				}
				//---------------------------------------
				drawMenu(6);
				
		
				//ADS
				batch.draw(mSpriteLogoAds, rectButton[1].x , mCanvasHeight-rectButton[1].y-rectButton[1].getHeight(), mSpriteLogoAds.getWidth()*scaleFactor*0.5f,mSpriteLogoAds.getHeight()*scaleFactor*0.5f);
				//ADS
				
				drawText(loaderGetString("play"),(int)(mCanvasWidth*0.5f),(int)(rectButton[0].y+rectButton[0].getHeight()*0.5f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor*0.9f));
				// Both labels are shrunk to 90% of the button width if needed, the second from a
				// smaller starting scale.
				drawText(loaderGetString("othergames"),(int)(mCanvasWidth*0.5f),(int)(rectButton[1].y+rectButton[1].getHeight()*0.5f),textColor2,Font2,scaleFactor*0.8f,(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor*0.9f));

				
				
			}
			// World map: the croc, the clouds and the HUD, which also sets rectPlayButtonWorld for
			// the selected level.
			if(menustate==10)
			{
				//----------------------------------------------------
				//World map
				//----------------------------------------------------
				//BACKGROUND
				drawWorldObjects();
				//Clouds
				DrawWorldClouds();
				
				//HUD
				drawWorldMapHUD(1);
				
				//Button 3
				rectButton[2]=new Rectangle((int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor*0.3f),(int)(mWorldBackgroundY-mSpriteGUIButtonCredits.getHeight()*scaleFactor),(int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor),(int)(mSpriteGUIButtonCredits.getHeight()*scaleFactor));
				mSpriteMenuButtons[2]=mSpriteGUIButtonBack;
				//Button 4
				rectButton[3]=new Rectangle((int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor*1.6f),(int)(mWorldBackgroundY-mSpriteGUIButtonCredits.getHeight()*scaleFactor),(int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor),(int)(mSpriteGUIButtonCredits.getHeight()*scaleFactor));
				mSpriteMenuButtons[3]=mSpriteGUIButtonSettings;

				//Center button
				rectButton[6]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIButtonOn.getWidth()*0.5f*scaleFactor),(int)(mWorldBackgroundY-mSpriteGUIButtonOn.getHeight()*scaleFactor),(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor),(int)(mSpriteGUIButtonOn.getHeight()*scaleFactor));
				mSpriteMenuButtons[6]=mSpriteGUIButtonOn;
				//---------------------------------------
				
				//Play button of the selected level, used for the first two slots
				rectButton[0]=rectPlayButtonWorld;
				// Slots 0 and 1 share the play rectangle. checkInput keeps the last matching
				// index, so a press there gives buttonPressed 2 and runs case 1, which starts the
				// level.
				mSpriteMenuButtons[0]=mSpriteSmallBackgroundPlay;
				rectButton[1]=rectPlayButtonWorld;
				mSpriteMenuButtons[1]=mSpriteSmallBackgroundPlay;
				
				// Slot 6 is set above, but drawMenu(4) draws only slots 0 to 3, so the center
				// button is neither shown nor clickable.
				drawMenu(4);
				
				
			}else if(menustate==1)
			{
				//CREDITS SCREEN//
				//---------------------------------------
				//Clouds
				DrawWorldClouds();
				
				batchdraw(mSpriteTitle,new Rectangle((int)(mCanvasWidth*0.5f-mSpriteTitle.getWidth()*scaleFactor*0.5f),(int)(mSpriteTitle.getHeight()*scaleFactor*0.25f),(int)(mSpriteTitle.getWidth()*scaleFactor),(int)(mSpriteTitle.getHeight()*scaleFactor)),Color.WHITE);
				

				batchdraw(pixel,new Rectangle(-mCanvasWidth*0.5f,-mCanvasHeight*0.5f,mCanvasWidth*2,mCanvasHeight*2),new Color(0,0,0,0.33f));
				// Credit lines start two button heights above the middle of the screen and are
				// spaced 0.7 button heights apart.
				int menuStartPosY=(int)(mCanvasHeight*0.5f-mSpriteGUIButtonCredits.getHeight()*scaleFactor*2.0f);
				drawText(loaderGetString("credits1"),(int)(mCanvasWidth*0.5f),(int)(menuStartPosY),textColor1,Font1,scaleFactor*1.0f,0);
				drawText(loaderGetString("credits2"),(int)(mCanvasWidth*0.5f),(int)(menuStartPosY+mSpriteGUIButtonCredits.getHeight()*scaleFactor*0.7f),textColor1,Font1,scaleFactor*1.0f,0);
				drawText(loaderGetString("credits4"),(int)(mCanvasWidth*0.5f),(int)(menuStartPosY+mSpriteGUIButtonCredits.getHeight()*scaleFactor*1.4f),textColor1,Font1,scaleFactor*1.0f,0);
				drawText(loaderGetString("credits5"),(int)(mCanvasWidth*0.5f),(int)(menuStartPosY+mSpriteGUIButtonCredits.getHeight()*scaleFactor*2.1f),textColor1,Font1,scaleFactor*1.0f,0);
				// The version line comes from the platform handler, not from the bundle.
				drawText("Version: "+GetApplicationVersion(),(int)(mCanvasWidth*0.5f),(int)(menuStartPosY+mSpriteGUIButtonCredits.getHeight()*scaleFactor*2.8f),textColor1,Font1,scaleFactor*1.0f,0);
				drawText(loaderGetString("credits7"),(int)(mCanvasWidth*0.5f),(int)(menuStartPosY+mSpriteGUIButtonCredits.getHeight()*scaleFactor*3.5f),textColor1,Font1,scaleFactor*1.0f,0);
				
				//Back button
				rectButton[0]=new Rectangle((int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor*1.0f),(int)(mWorldBackgroundY-mSpriteGUIButtonCredits.getHeight()*scaleFactor),(int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor),(int)(mSpriteGUIButtonCredits.getHeight()*scaleFactor));
				// The only button on the credits screen.
				mSpriteMenuButtons[0]=mSpriteGUIButtonBack;
				//---------------------------------------
				drawMenu(1);
			}
			else if(menustate==2 || menustate==20)
			{

				//SETTINGS MENU//
				//---------------------------------------
				//Clouds
				DrawWorldClouds();
				
				batchdraw(mSpriteTitle,new Rectangle((int)(mCanvasWidth*0.5f-mSpriteTitle.getWidth()*scaleFactor*0.5f),(int)(mSpriteTitle.getHeight()*scaleFactor*0.25f),(int)(mSpriteTitle.getWidth()*scaleFactor),(int)(mSpriteTitle.getHeight()*scaleFactor)),Color.WHITE);
				batchdraw(pixel,new Rectangle(-mCanvasWidth*0.5f,-mCanvasHeight*0.5f,mCanvasWidth*2,mCanvasHeight*2),new Color(0,0,0,0.33f));
				float xAdTitleRef=rectButton[2].y;
				float yAdTitleRef=mSpriteTitle.getHeight()+mSpriteTitle.getHeight()*0.2f;
				
				// The settings title sits 1.6 button heights above 40% of the canvas height, and
				// the sound and music buttons just below it.
				int startPosY=(int)(mCanvasHeight*0.40f);
				drawText(loaderGetString("settings"),(int)(mCanvasWidth*0.5f),(int)(startPosY-mSpriteGUIButtonOn.getHeight()*1.6f*scaleFactor),textColor2,Font2,scaleFactor*1.0f,0);
				
				//Button 1
				rectButton[0]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIButtonOn.getWidth()*0.5f*scaleFactor),(int)(startPosY-mSpriteGUIButtonOn.getHeight()*1.0f*scaleFactor),(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor),(int)(mSpriteGUIButtonOn.getHeight()*scaleFactor));
				mSpriteMenuButtons[0]=mSpriteGUIButtonOn;
				//---------------------------------------
				//Button 2
				rectButton[1]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIButtonOn.getWidth()*0.5f*scaleFactor),(int)(startPosY+mSpriteGUIButtonOn.getHeight()*0.2f*scaleFactor),(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor),(int)(mSpriteGUIButtonOn.getHeight()*scaleFactor));
				mSpriteMenuButtons[1]=mSpriteGUIButtonOn;
				
				String displayButtonSoundText=loaderGetString("soundon");
				if(mSound==false){mSpriteMenuButtons[0]=mSpriteGUIButtonOff;displayButtonSoundText=loaderGetString("soundoff");}
				
				String displayButtonMusicText=loaderGetString("musicon");
				if(mMusic==false){mSpriteMenuButtons[1]=mSpriteGUIButtonOff;displayButtonMusicText=loaderGetString("musicoff");}

				//Touch controls button (placed off screen)
				rectButton[3]=new Rectangle((int)(-mCanvasWidth*0.5f-mSpriteGUIButtonOn.getWidth()*0.5f*scaleFactor),(int)(startPosY+mSpriteGUIButtonOn.getHeight()*1.4f*scaleFactor),(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor),(int)(mSpriteGUIButtonOn.getHeight()*scaleFactor));
				// Slot 3 is placed off screen and drawMenu(3) draws only slots 0 to 2, so the
				// touch toggle is neither shown nor hit here.
				mSpriteMenuButtons[3]=mSpriteGUIButtonOn;
				String displayButtonTouchText=loaderGetString("touchon");
				if(onScreenButtons==false){mSpriteMenuButtons[3]=mSpriteGUIButtonOff;displayButtonTouchText=loaderGetString("touchoff");}
				
				//---------------------------------------
				//Back button
				rectButton[2]=new Rectangle((int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor*1.0f),(int)(mWorldBackgroundY-mSpriteGUIButtonCredits.getHeight()*scaleFactor),(int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor),(int)(mSpriteGUIButtonCredits.getHeight()*scaleFactor));
				// Back returns to the main menu or to the world map, depending on which menustate
				// opened settings.
				mSpriteMenuButtons[2]=mSpriteGUIButtonBack;
				//---------------------------------------
				
				drawMenu(3);
				
				drawText(displayButtonSoundText,(int)(mCanvasWidth*0.5f),(int)(rectButton[0].y+rectButton[0].height*0.5f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor*0.9f));
				drawText(displayButtonMusicText,(int)(mCanvasWidth*0.5f),(int)(rectButton[1].y+rectButton[1].height*0.5f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor*0.9f));
			}
		}
		

		//Message box
		if(showMessageBox>0)
		{
			// Message box: a dimmed screen, the board, then buttons and text on top of whatever
			// the screen drew.
			batchdraw(pixel,new Rectangle(-mCanvasWidth*0.5f,-mCanvasHeight*0.5f,mCanvasWidth*2,mCanvasHeight*2),new Color(0,0,0,0.33f));
			//Special star counter
			if(showMessageBox==4)
			{
				// Pulsing color: all four channels follow the system clock modulo 500 ms, so the
				// star counter rises from transparent to nearly opaque twice a second.
				Color colorRainbow=new Color((System.currentTimeMillis()%500)/500.0f,(System.currentTimeMillis()%500)/500.0f,(System.currentTimeMillis()%500)/500.0f,(System.currentTimeMillis()%500)/500.0f);
				batchdraw(mSpriteGUISpecialStar,new Rectangle((int)(mCanvasWidth-mSpriteGUISpecialStar.getWidth()*scaleFactor*2.1f),(int)(mSpriteGUISpecialStar.getWidth()*scaleFactor*0.05f),(int)(mSpriteGUISpecialStar.getWidth()*scaleFactor),(int)(mSpriteGUISpecialStar.getHeight()*scaleFactor)),colorRainbow);
				drawText(""+totalNumberOfSpecialStars,(int)(mCanvasWidth-mSpriteGUISpecialStar.getWidth()*scaleFactor*1.6f),(int)(mSpriteGUISpecialStar.getWidth()*scaleFactor*0.9f),colorRainbow,Font1,scaleFactor*1.0f,0);
			}
			Rectangle rectDisplayboard=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIDisplayboard.getWidth()*0.5f*scaleFactor),(int)(mCanvasHeight*0.5f-mSpriteGUIDisplayboard.getHeight()*0.5f*scaleFactor),(int)(mSpriteGUIDisplayboard.getWidth()*scaleFactor),(int)(mSpriteGUIDisplayboard.getHeight()*scaleFactor) );
			batchdraw(mSpriteGUIDisplayboard,rectDisplayboard,Color.WHITE);
			
			// Both small button rectangles are always placed; messageBoxNumberButtons decides how
			// many of them drawMenu draws.
			rectButton[0]=new Rectangle((int)(rectDisplayboard.x+rectDisplayboard.getWidth()*0.5f-mSpriteGUIButtonSmall.getWidth()*scaleFactor*1.1f),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()-mSpriteGUIButtonSmall.getHeight()*1.5f*scaleFactor),(int)(mSpriteGUIButtonSmall.getWidth()*scaleFactor),(int)(mSpriteGUIButtonSmall.getHeight()*scaleFactor));
			mSpriteMenuButtons[0]=mSpriteGUIButtonSmall;
			rectButton[1]=new Rectangle((int)(rectDisplayboard.x+rectDisplayboard.getWidth()*0.5f+mSpriteGUIButtonSmall.getWidth()*scaleFactor*0.1f),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()-mSpriteGUIButtonSmall.getHeight()*1.5f*scaleFactor),(int)(mSpriteGUIButtonSmall.getWidth()*scaleFactor),(int)(mSpriteGUIButtonSmall.getHeight()*scaleFactor));
			mSpriteMenuButtons[1]=mSpriteGUIButtonSmall;
			//Textfield
			drawMenu(messageBoxNumberButtons);
			// The message is centered at 40% of the board height and shrunk to fit 90% of its
			// width.
			drawText(messageBoxText,(int)(rectDisplayboard.x+rectDisplayboard.getWidth()*0.5f),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.4f),textColor2,Font2,scaleFactor*1.0f,(int)(rectDisplayboard.getWidth()*0.9f));
			drawText(messageBoxButton1Text,(int)(rectButton[0].x+rectButton[0].getWidth()*0.5f),(int)(rectButton[0].y+rectButton[0].getHeight()*0.5f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIButtonSmall.getWidth()*scaleFactor*0.9f));
			if(messageBoxNumberButtons>1)
			{
				drawText(messageBoxButton2Text,(int)(rectButton[1].x+rectButton[1].getWidth()*0.5f),(int)(rectButton[1].y+rectButton[1].getHeight()*0.5f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIButtonSmall.getWidth()*scaleFactor*0.9f));									
			}
		}
		
		// The batch ends before the splash branch, which clears the screen to white and starts its
		// own pass.
		batch.end();		
		
		//Autostart screen
		if(gamestate==100) 
		{
			//Update timer
				logoTimer += delta * 1000;			
				// After three seconds the splash gives way to the main menu and music 1.
				if(logoTimer>3000)
				{
					gamestate=0;
					showAds();
					playMusic(1);
				}
				batch.begin();
				//Fader
				float fader=255.0f;
				// Fade over the last second: at 2500 ms fader is 127.5, so every color channel and
				// the alpha are 0.5.
				if(logoTimer>2000)fader=255.0f*(1-((logoTimer-2000.0f)/1000.0f));
				Color FadeColor = new Color(fader/255f,fader/255f,fader/255f,fader/255f);
				// Scaled to fill the canvas height and centered horizontally.
				float splashScreenFullScreenScaler=mCanvasHeight/mSpriteSplashscreen.getHeight();
				//Clear to white
				Gdx.gl.glClearColor(1, 1, 1, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

				batchdraw(mSpriteSplashscreen, new Rectangle(mCanvasWidth/2-(int)(mSpriteSplashscreen.getWidth()/2*splashScreenFullScreenScaler),0, (int)(mSpriteSplashscreen.getWidth()*splashScreenFullScreenScaler), (int)(mCanvasHeight)), FadeColor);
			batch.end();
		}


	
	}




	
	/**
	 * Ad visibility is passed to the handler as a mode number: 0 hides, 1 shows, and
	 * showInterstitialAd and showRewardedAd both send 2.
	 */
	void hideAds() {
		  myRequestHandler.showAds(0);
		 
	}
	void showAds() {
		  myRequestHandler.showAds(1);
		 
	}

	void showInterstitialAd() {
		 myRequestHandler.showAds(2);
	}
	void showRewardedAd() {

        myRequestHandler.showAds(2);

    }

	/**
	 * Also stores the count in numberOfMenuItems, which limits the rectButton entries that
	 * checkInput tests. The pressed button grows by 10% around its center: a 200x80 button at
	 * 100,50 becomes 220x88 at 90,46.
	 */
	void drawMenu(int numberOfMenuBtns) // draw menu buttons, the pressed one enlarged
	{
		numberOfMenuItems = numberOfMenuBtns;
		for (int t1 = 0; t1 < numberOfMenuBtns; t1++) {
			if (buttonPressed != 0 && t1 == buttonPressed- 1) {
				Rectangle rectPushed = new Rectangle((int) (rectButton[t1].x - rectButton[t1].getWidth() * 0.05f), (int) (rectButton[t1].y - rectButton[t1].getHeight() * 0.05f), (int) (rectButton[t1].getWidth() * 1.1f), (int) (rectButton[t1].getHeight() * 1.1f));

				batchdraw(mSpriteMenuButtons[t1], rectPushed, Color.WHITE);
			} else {
				batchdraw(mSpriteMenuButtons[t1], rectButton[t1], Color.WHITE);
			}
		}
	}

	/**
	 * Draws the lives, time, star and jewel counters with their icons, the settings button (whose
	 * rectangle checkInput tests in gamestate 1), and while a shield is active the shield with its
	 * remaining seconds. Positions are multiples of the lives icon width.
	 */
	void drawHUD() {
		String temps;

		batchdraw(mSpriteGUILives, new Rectangle((int) (mSpriteGUILives.getWidth() * scaleFactor * 0.1f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.05f), (int) (mSpriteGUILives.getWidth() * scaleFactor), (int) (mSpriteGUILives.getHeight() * scaleFactor)), Color.WHITE);
		batchdraw(mSpriteGUITime, new Rectangle((int) (mSpriteGUILives.getWidth() * scaleFactor * 1.3f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.05f), (int) (mSpriteGUITime.getWidth() * scaleFactor), (int) (mSpriteGUITime.getHeight() * scaleFactor)), Color.WHITE);
		batchdraw(mSpriteGUISpecialStar, new Rectangle((int) (mCanvasWidth - mSpriteGUILives.getWidth() * scaleFactor * 3.3f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.05f), (int) (mSpriteGUISpecialStar.getWidth() * scaleFactor), (int) (mSpriteGUISpecialStar.getHeight() * scaleFactor)), Color.WHITE);
		batchdraw(mSpriteGUIDiamond, new Rectangle((int) (mCanvasWidth - mSpriteGUILives.getWidth() * scaleFactor * 2.1f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.05f), (int) (mSpriteGUIDiamond.getWidth() * scaleFactor), (int) (mSpriteGUIDiamond.getHeight() * scaleFactor)), Color.WHITE);

		rectButtonSettings = new Rectangle((int) (mCanvasWidth - mSpriteGUIButtonMenu.getWidth() * scaleFactor * 1.2f), (int) (mSpriteGUIButtonMenu.getWidth() * scaleFactor * 0.1f), (int) (mSpriteGUIButtonMenu.getWidth() * scaleFactor), (int) (mSpriteGUIButtonMenu.getHeight() * scaleFactor));
		batchdraw(mSpriteGUIButtonMenu, rectButtonSettings, Color.WHITE);


		if (imagePlayer.hasInvincibleShield) {
			Rectangle rectShield;
			// The shield is drawn at the player's screen position, with y turned top-down for
			// batchdraw and raised by 1.5 idle-frame heights.
			rectShield = new Rectangle((int) (imagePlayer.positionx * tileWidthNew - offsetX), (int) (mCanvasHeight - imagePlayer.positiony * tileWidthNew + offsetY - mSpritePlayerIdle[0].getHeight() * 1.5f * scaleFactor), (int) (mSpriteGUIShield.getWidth() * scaleFactor), (int) (mSpriteGUIShield.getHeight() * scaleFactor));

			batchdraw(mSpriteGUIShield, rectShield, Color.WHITE);

			// Remaining invincibility in whole seconds, so 7.6 shows as 7.
			temps = "" + (int) (imagePlayer.invincibleTimer);
			drawText(temps, (int) (rectShield.x + rectShield.getWidth() * 0.5f), (int) (rectShield.y + rectShield.getHeight() * 0.5f), textColor1, Font1, 1 * scaleFactor, 0);
		}

		// lives reaches -1 on game over, and the HUD shows 0 instead.
		int displayLives = lives;
		if (displayLives < 0) { displayLives = 0; }
		temps = "" + displayLives;
		drawText(temps, (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.55f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.9f), textColor1, Font1, 1 * scaleFactor, 0);

		// The jewel icon on the right shows bonus, the running jewel count that pays a life at
		// 100.
		temps = "" + (int) leveltime;
		drawText(temps, (int) (mSpriteGUILives.getWidth() * scaleFactor * 1.75f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.9f), textColor1, Font1, 1 * scaleFactor, 0);

		temps = "" + numberOfSpecialStars;
		drawText(temps, (int) (mCanvasWidth - mSpriteGUILives.getWidth() * scaleFactor * 2.85f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.9f), textColor1, Font1, 1 * scaleFactor, 0);

		temps = "" + bonus;
		drawText(temps, (int) (mCanvasWidth - mSpriteGUILives.getWidth() * scaleFactor * 1.65f), (int) (mSpriteGUILives.getWidth() * scaleFactor * 0.9f), textColor1, Font1, 1 * scaleFactor, 0);

	}


	/**
	 * Draws the flying pickups in top-down screen pixels. Type 2 (a star) uses object row 40 and
	 * all others the jewel's row 0, each at the size of the first jewel frame.
	 */
	void drawAnimatedItems() {
		for (int t1 = 0; t1 < 20; t1++) {
			int typ;
			if (animatedItems[t1].visible) {
				Sprite s;
				typ = 0;
				if (animatedItems[t1].typ == 2) { typ = 40; }
				
					s = mSpriteObjects[typ][0];
				
				batchdraw(s, new Rectangle((int) (animatedItems[t1].positionx), (int) (animatedItems[t1].positiony), (int) (mSpriteObjects[0][0].getWidth() * scaleFactor), (int) (mSpriteObjects[0][0].getHeight() * scaleFactor)), Color.WHITE);
			}

		}
	}



	/**
	 * Chooses the player's frame from its state (dead pose, swim, jump, idle or walk), offset into
	 * the helmet run if a helmet is worn. It also writes imagePlayer.width, height and playerWidth
	 * in tiles, which the collision code reads, so drawing feeds the next frame's physics.
	 */
	void drawPlayer() {
		int frame;
		Sprite s = mSpritePlayerIdle[0];
		Color opacity = new Color(1, 1, 1, 1);


		frame = 0;

		int skin = 0;
		if (imagePlayer.hasHelmet) { skin = 1; }

		// the helmet uses the frames after the plain ones
		if (imagePlayer.hit) {
			s = mSpritePlayerDead;
		} else {
			if (imagePlayer.mode == 1) {
				// With a helmet the index moves one run forward: swim frame 2 of six becomes slot
				// 8.
				frame = (int) imagePlayer.animFrame + 0 + skin * imagePlayer.numberFramesSwim;
				s = mSpritePlayerSwim[frame];
			} else
			if (imagePlayer.dy != 0 && imagePlayer.standingOnPlatform == -1 && !imagePlayer.isOnSlope) {
				if (imagePlayer.dy < 0) {
					frame = skin * imagePlayer.numberFramesJump + 1;
				} else {
					frame = skin * imagePlayer.numberFramesJump + 0;
				}
				s = mSpritePlayerJump[frame];
			} else
				if (imagePlayer.dx == 0 && imagePlayer.dy == 0) {

				frame = (int) imagePlayer.animFrame + 0 + skin * imagePlayer.numberFramesIdle;
				s = mSpritePlayerIdle[frame];
			} else
			if (imagePlayer.dx != 0) {
				frame = (int) imagePlayer.animFrame + 0 + skin * imagePlayer.numberFramesWalk;
				s = mSpritePlayerWalk[frame];
			}
		}


		// Sizes in tiles: a 100 px frame at scale 1.4 over 83 px tiles is about 1.69 wide. The
		// height uses 90% of the image and is capped at 2.2 tiles.
		imagePlayer.width = s.getWidth() * scaleFactor / (float) tileWidthNew;
		imagePlayer.height = s.getHeight() * scaleFactor * 0.9f / (float) tileWidthNew;
		if (imagePlayer.height > 2.2f) { imagePlayer.height = 2.2f; };
		// The collision width is 82% of the drawn width.
		playerWidth = imagePlayer.width * 0.82f;

		// flicker while invincible
		if (imagePlayer.invincibleTimer > 0) {

			// A random alpha every frame makes the player flicker while invincible. The batch
			// color is set back after drawing.
			float alpha = generator.nextFloat();
			opacity = new Color(1, 1, 1, alpha);
			batch.setColor(opacity);


		}

		float centerOffsetX = 0;
		float centerOffsetY = 0;

		if (imagePlayer.isOnSlope) centerOffsetY = 0.15f;


		// Per-character draw offsets in tiles; character 2 shifts more when facing left.
		if (characterLoaded == 2) {
			centerOffsetX = -0.1f;
			centerOffsetY += 0.05f;
			if (imagePlayer.flipX) centerOffsetX = 0.3f;


		} else {
			centerOffsetX = 0.1f;
		}

		s.setFlip(imagePlayer.flipX, imagePlayer.flipY);
		// The origin is the sprite's center, so imagePlayer.degrees rotates around it. Positions
		// are tiles times tileWidthNew minus the camera offsets.
		batch.draw(s, (imagePlayer.positionx - centerOffsetX) * tileWidthNew - offsetX, (imagePlayer.positiony - centerOffsetY) * tileWidthNew - offsetY, imagePlayer.width * tileWidthNew * 0.5f, imagePlayer.height * tileWidthNew * 0.5f, imagePlayer.width * tileWidthNew, imagePlayer.height * tileWidthNew, 1, 1, imagePlayer.degrees);

		if (imagePlayer.invincibleTimer > 0) batch.setColor(Color.WHITE);

	}


	/**
	 * Draws the visible objects of one layer (1 far, 2 middle, 3 front). Type 40 chains are
	 * visited on every pass and draw their head on layer 2 and their links on layer 3. The method
	 * also recomputes each object's width and height in tiles from the chosen frame, and the
	 * collision code reads those values.
	 */
	void drawObjects(int layer) {

		int anim = 0;


		Sprite s = mSpriteObjects[0][0];
		for (int t1 = 0; t1 < objects.length; t1++) {

			if (objects[t1].visible && (objects[t1].layer == layer || objects[t1].typ == 40) ) {


				// end bosses 25 and 27 switch to later frames depending on their status
				anim = 0;
				// Bosses 25 and 27 switch to a later block of frames depending on their status.
				if (objects[t1].isEndBoss && objects[t1].typ == 25) {
					if (objects[t1].status == 10) anim = 8;
				} else
				if (objects[t1].isEndBoss && objects[t1].typ == 27) {
					if (objects[t1].status == 1) anim = 8;
					if (objects[t1].status == 10) anim = 16; // hit
				}


				// The row is typ-1 and the column the truncated animFrame plus the boss offset. A
				// null entry, a frame without an image, skips the object.
				s = mSpriteObjects[objects[t1].typ - 1][(int) objects[t1].animFrame + anim]; // objects


				if (s != null) {
					int killFrame;
					killFrame = objects[t1].killFrame;
					// Once the object is hit, killFrame replaces the frame; a type 8 crab, for
					// example, shows frame 9.
					if (objects[t1].hit && killFrame != 0) { s = mSpriteObjects[objects[t1].typ - 1][killFrame]; }


					objects[t1].width = s.getWidth() * scaleFactor / (float) tileWidthNew;
					objects[t1].height = s.getHeight() * scaleFactor / (float) tileWidthNew;


					// Types 9 and 10 never mirror. Other types face their horizontal direction and
					// keep their last facing while dx is 0.
					if (objects[t1].typ == 10 || objects[t1].typ == 9) {
						objects[t1].flipX = false;
					} else {
						if (objects[t1].dx < 0) {
							objects[t1].flipX = true;
						} else {
							if (objects[t1].dx > 0) {
								objects[t1].flipX = false;
							}
						}
					}


					Color opacity = Color.WHITE;
					// An opacity of 0 means fully opaque. objectAI lowers opacity from 255 during
					// the last second of a kill fade.
					if (objects[t1].opacity != 0) {
						opacity = new Color(1, 1, 1, objects[t1].opacity / 255f);
					}


					batch.setColor(opacity);

					// Type 12 draws the rope texture stretched to length tiles below its anchor,
					// rotated around its top by -degrees.
					if (objects[t1].typ == 12) {
						batch.draw(mSpriteRope, (objects[t1].positionx - objects[t1].anchorPointx * objects[t1].width) * tileWidthNew - offsetX, (objects[t1].positiony - objects[t1].length) * tileWidthNew - offsetY, objects[t1].width * 0.5f * tileWidthNew, objects[t1].length * tileWidthNew, objects[t1].width * tileWidthNew, objects[t1].length * tileWidthNew, 1, 1, -objects[t1].degrees, 0, 0, (int) (objects[t1].width * tileWidthNew), (int) (objects[t1].length * tileWidthNew), false, false);

					} else
					if(objects[t1].typ == 10){
						batch.draw(s, (objects[t1].positionx - objects[t1].anchorPointx * objects[t1].width) * tileWidthNew - offsetX, (objects[t1].positiony - objects[t1].anchorPointy * objects[t1].height) * tileWidthNew - offsetY, objects[t1].width * 0.5f * tileWidthNew, objects[t1].height * 0.5f * tileWidthNew, objects[t1].width * tileWidthNew, objects[t1].height * tileWidthNew, 1, 1, -objects[t1].degrees);


					} else
					if(objects[t1].typ == 40){

						// The head of a type 40 chain is drawn on layer 2 in top-down coordinates.
						if (layer == 2) {
							batchdraw(s, new Rectangle((int) (objects[t1].positionx * tileWidthNew - offsetX), (int) (mCanvasHeight - objects[t1].positiony * tileWidthNew + offsetY - tileWidthNew), (int) (objects[t1].width * tileWidthNew), (int) (objects[t1].height * tileWidthNew)), Color.WHITE);
						}

						// chain of links along the object's rotation
						double chainX = objects[t1].positionx * tileWidthNew - offsetX;
						double chainY = mCanvasHeight - objects[t1].positiony * tileWidthNew + offsetY;
						// Links step 0.65 tiles along the rotation: at 90 degrees each link is
						// 0.65 tiles to the right of the previous one. chainY counts top-down and
						// is flipped back when drawn.
						if (layer == 3) {
							for (int t2 = 0; t2 < objects[t1].length; t2++) {
								Sprite link = mSpriteObjects[38][0];
								batch.draw(link, (float) chainX, (float) (mCanvasHeight - chainY), objects[t1].width * 0.5f * tileWidthNew, objects[t1].height * 0.5f * tileWidthNew, objects[t1].width * tileWidthNew, objects[t1].height * tileWidthNew, 1, 1, -objects[t1].degrees);
								chainX += Math.sin(DegreesToRadians(objects[t1].degrees)) * tileWidthNew * 0.65f;
								chainY -= Math.cos(DegreesToRadians(objects[t1].degrees)) * tileWidthNew * 0.65f;
							}
						}

					} else
					{

						s.setFlip(objects[t1].flipX, objects[t1].flipY);
						// General case: the anchor points shift the sprite, and with anchorPointy
						// 1, the default from newObject, positiony is the object's bottom edge.
						batch.draw(s, objects[t1].positionx * tileWidthNew - objects[t1].anchorPointx * objects[t1].width * scaleFactor - offsetX, objects[t1].positiony * tileWidthNew - (1 - objects[t1].anchorPointy) * objects[t1].height * scaleFactor - offsetY, objects[t1].width * 0.5f, objects[t1].height * 0.5f, objects[t1].width * tileWidthNew, objects[t1].height * tileWidthNew, 1, 1, -objects[t1].degrees);
					}

					batch.setColor(Color.WHITE);

				}
			}
		}
	}

	/**
	 * animTimer counts down from 1 in moveParticleClouds and doubles as the alpha, so each dust
	 * cloud fades out over one second.
	 */
	void drawParticleClouds() {
		for (int t1 = 0; t1 < particleClouds.length; t1++) {
			if (particleClouds[t1].visible) {
				Color opacity = new Color(1, 1, 1, particleClouds[t1].animTimer / 1f);
				batch.setColor(opacity);

				batch.draw(mSpriteParticleCloud, particleClouds[t1].positionx * tileWidthNew - offsetX, particleClouds[t1].positiony * tileWidthNew - offsetY - particleClouds[t1].height, particleClouds[t1].width * 0.5f, particleClouds[t1].height * 0.5f, particleClouds[t1].width, particleClouds[t1].height, 1, 1, particleClouds[t1].degrees);

				batch.setColor(Color.WHITE);
			}
		}
	}

	/**
	 * Maps particle types to images: 5, 6 and 20 reuse the helmet, stone and special-shot object
	 * images, and 7 to 10 use particle rows 4 to 7. typ2 is a 1-based piece index, and other types
	 * use row typ-1. Particle sizes are in pixels, unlike object sizes.
	 */
	void drawParticles() {
		Sprite s = mSpriteParticles[0][0];
		for (int t1 = 0; t1 < particles.length; t1++)
		{
			if (particles[t1].visible)
			{
				if (particles[t1].typ == 5) { s = mSpriteObjects[4][0]; } else if (particles[t1].typ == 6) { s = mSpriteObjects[5][0]; } else if (particles[t1].typ == 20) { s = mSpriteObjects[19][0]; } else if (particles[t1].typ == 7) { s = mSpriteParticles[4][particles[t1].typ2 - 1]; } else if (particles[t1].typ == 8) { s = mSpriteParticles[5][particles[t1].typ2 - 1]; } else if (particles[t1].typ == 9) { s = mSpriteParticles[6][0]; } else if (particles[t1].typ == 10) { s = mSpriteParticles[7][particles[t1].typ2 - 1]; } else { s = mSpriteParticles[particles[t1].typ - 1][particles[t1].typ2 - 1]; }


				particles[t1].width = s.getWidth() * scaleFactor;
				particles[t1].height = s.getHeight() * scaleFactor;
				batch.draw(s, particles[t1].positionx * tileWidthNew - offsetX, particles[t1].positiony * tileWidthNew - offsetY - particles[t1].height, particles[t1].width * 0.5f, particles[t1].height * 0.5f, particles[t1].width, particles[t1].height, 1, 1, particles[t1].degrees);
			}
		}
	}

	/**
	 * Draws the visible stones of one layer. newShot puts stones thrown on land on layer 2 and
	 * stones thrown under water on layer 1.
	 */
	void drawShots(int layer) {
		for (int t1 = 0; t1 < 10; t1++) {
			if (shot[t1].visible && shot[t1].layer == layer) {
				Sprite s = mSpriteStone;
				if (shot[t1].typ != 0) { s = mSpriteStone2; }

				// Stone size in tiles from its image: typ 0 is a plain stone, anything else the
				// homing stone.
				shot[t1].width = s.getWidth() * scaleFactor / tileWidthNew;
				shot[t1].height = s.getHeight() * scaleFactor / tileWidthNew;
				batch.draw(s, shot[t1].positionx * tileWidthNew - offsetX, shot[t1].positiony * tileWidthNew - shot[t1].height - offsetY, shot[t1].width * 0.5f * tileWidthNew, shot[t1].height * 0.5f * tileWidthNew, shot[t1].width * tileWidthNew, shot[t1].height * tileWidthNew, 1, 1, shot[t1].degrees);
			}
		}
	}





	/**
	 * Clears the screen to the world's sky color, then tiles three layers across the width: the
	 * far background at a tenth of the camera speed, the clouds at offsetX/7.5 plus their drift,
	 * and the near background at a fifth.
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
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


		float parallaxDistance = 10f;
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

		// The starting x wraps by the image width so the repeats join: an offset of 1250 with a
		// 1000 px image starts at -250 times scaleFactor.
		xx = 0 - ((int) (offsetXParalax1 % mSpriteBackground1.getWidth())) * scaleFactor;
		if (worldType==4) xx *= scaleFactorBackground2;

		do {
			yy = 0 - offsetY/10f;
			batch.draw(mSpriteBackground1, xx, yy, w, h);
			// Each copy overlaps the previous one by 5 px.
			xx += w-5;
		} while (xx < mCanvasWidth);


		// clouds
		int cloudPosOffset = (int) (cloudPosX + offsetX/7.5f);

		// The clouds repeat as a cycle of five sprites spaced 1.2 widths apart, and the modulo
		// wraps over the length of the whole cycle.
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

		// The near layer uses the faster parallax offset, and its bottom sits on the bottom of the
		// screen, lowered by offsetY/5.
		xx = 0 - ((int) (offsetXParalax2) % mSpriteBackground2.getWidth()) * scaleFactor * scaleFactorBackground2;
		do {
			yy = (mCanvasHeight - h) + offsetY / 5f;
			batchdraw(mSpriteBackground2, new Rectangle((int)xx, (int)yy, (int)(mSpriteBackground2.getWidth() * scaleFactor * scaleFactorBackground2), (int)(mSpriteBackground2.getHeight() * scaleFactor * scaleFactorBackground2)), Color.WHITE);
			xx += w-5;
		} while (xx < mCanvasWidth);
	}


	/**
	 * Draws a sprite into a rectangle given in top-down coordinates, as the menu code uses them,
	 * by converting to libGDX's bottom-up y: a 50 px box at y=0 on a 1080 px canvas is drawn at
	 * y=1030. The tint applies to this draw only.
	 */
	void batchdraw(Sprite sprite, Rectangle rectangle, Color color) {
		batch.setColor(color);
		batch.draw(sprite, rectangle.x, mCanvasHeight - rectangle.y - rectangle.getHeight(), rectangle.getWidth(), rectangle.getHeight());
		batch.setColor(Color.WHITE);
	}


	/**
	 * Looks up a key in the bundle. A missing key makes I18NBundle throw; the exception is logged
	 * and the key itself is returned, so the screen shows the raw key.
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

	/**
	 * True for the tile ids that loadLevel turns into objects: jewels, enemies, platforms, fire
	 * and fireballs. It needs setLevelParameters to have assigned the ids.
	 */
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

	/**
	 * Draws the visible window of tiles: typ 1 draws the decoration layer (3), and typ 2 the
	 * ground layer (2) and the wall layer (1), each cut from 128 px cells. An exception anywhere
	 * inside ends the pass and is ignored.
	 */
	void drawGameField(int typ) {
		Rectangle srcRec = new Rectangle(0, 0, 128, 128);//layers

		int iGid, srcX, srcY;

		// first visible tile column and row
		int ay = (int) Math.round((double) (mapHeight * tileWidthNew - mCanvasHeight) / tileWidthNew);
		// Map row 0 is the top. ay is the row at the top of the screen when offsetY is 0: 20 rows
		// of 83 px on a 1080 px canvas give round(580/83) = 7.
		int xx = (int) (offsetX / tileWidthNew);
		int yy = ay - (int) (offsetY / tileWidthNew);
		int restY = mCanvasHeight % tileWidthNew;
		try {
			for (int posX = 0; posX < (int) ((float) mCanvasWidth / tileWidthNew) + 2; posX++) {
				for (int posY = 0; posY < (int) ((float) mCanvasHeight / tileWidthNew) + 1; posY++) {
					// Rows start one above the computed top row, so a partly scrolled tile at the
					// top edge is still drawn.
					float px = posX + xx;
					float py = posY + yy - 1;

					iGid = getTileGID2(px, py, 2);
					if (typ == 2 && iGid > 0) { //GROUND-Layer
						// Cell lookup with 11 columns per row: tile id 25 is cell 24, column 2,
						// row 2, so the source is at 256,256.
						srcX = ((iGid - 1) % (11)) * 128;
						srcY = ((iGid - 1) / (11)) * 128;
						srcRec.x = srcX;
						srcRec.y = srcY;
						// y is (13 - posY) tiles up minus the fraction of a tile in offsetY, which
						// matches a screen 13 tiles high.
						batch.draw(mSpriteTiles[0],
								(int) (posX * tileWidthNew - offsetX%tileWidthNew), ((13-posY) * tileWidthNew) - offsetY%tileWidthNew + 0,
								tileWidthNew, tileWidthNew,
								(int) srcRec.x, (int) srcRec.y,
								(int) srcRec.getWidth(), (int) srcRec.getHeight(),
								false, false);
						batch.setColor(Color.WHITE);
					}

					iGid = getTileGID2(px, py, 3);
					if (typ == 1 && iGid > 0) { //DECORATIONS-Layer
						// decoration GIDs start after 132
						srcX = ((iGid-132 - 1) % (decorationWidth /128)) * 128;
						// The decoration cell row comes from the sheet's width: a 1408 px sheet
						// has 11 cells per row.
						srcY = ((iGid-132 - 1) / (decorationWidth /128)) * 128;
						srcRec.x = srcX;
						srcRec.y = srcY;
						// Decoration and wall tiles are drawn one pixel larger than the grid, so
						// neighbouring tiles overlap by a pixel.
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


    // Input handling: reads the mouse state each frame and routes clicks on menus, buttons
    // and the map to actions such as loading levels, opening links, toggling sound and music,
    // and saving.



	void checkInput(float deltaTime){
		int i;
//update button state


		if(mouseButtonPressed==3) {
			mouseButtonPressed = 0; //released last step, back to idle
		}
		// Turns the raw flag into a one-frame press (1), a hold (2) and a one-frame release (3)
		// before idle (0). Menus act at idle with a button still recorded, one frame after the
		// release.
		if(mouseButtonPressedRightNow == 1) {
			if(mouseButtonPressed == 0) {
				mouseButtonPressed = 1; //button press
			}else{
				mouseButtonPressed = 2; //button held
			}

		}else if(mouseButtonPressedRightNow == 0) {
			if(mouseButtonPressed != 0) {
				mouseButtonPressed = 3; //button release
			}else{
				mouseButtonPressed = 0;
			}
		}
   onScreenButtons = true;

		// Logo taps open one of two external pages each, depending on promoMode. A logo rectangle
		// that is still null before the first menu draw is caught and logged.
		if(gamestate == 0 && menustate == 0) {
//check for clicks on the logos

			try {
				if(mouseButtonPressed == 1) {
					if(rectButtonLogoCW2.contains(new Vector2(mousex[0], mousey[0]))) {
						if(promoMode==0) {
							Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.platformer");
						}else{
							Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.platformerkit");
						}
					}
				}
				if(mouseButtonPressed == 1) {
					if(rectButtonLogoCW3.contains(new Vector2(mousex[0], mousey[0]))) {
						if(promoMode==0) {
							Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.platformer3.android");
						}else{
							Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.platformer2");
						}
					}
				}
			}catch(Exception e){Gdx.app.log("Checkinput","e:"+e);}


		}
		if (gamestate == 1) {
			for(i=0;i<1;i++) {

			}

			// During play, any touch outside the settings icon steers: the first one starts
			// running and later ones jump.
			if (mouseButtonPressed == 1 || mouseButtonPressed == 2) {
				//button is pressed

				if (rectButtonSettings.contains(new Vector2(mousex[0], mousey[0]))) {
					showAds();
					gamestate = 5; //settings menu
				} else
				{
					if (imagePlayer.status == 0) {
						imagePlayer.status = 1; //Start running in game
					} else if (imagePlayer.status == 1 || imagePlayer.status == 2 ||  imagePlayer.status==3 || imagePlayer.status==4) {
						// A jump is allowed when the jump is not locked or the player is against a
						// wall, but not for a hold on land; holding keeps hashButton3 at 1 for a
						// higher jump. Under water (mode 1) a hold jumps again every frame, which
						// makes the player swim upward.
						if ((imagePlayer.lockJump==false||wallJumpPossible  )&& (mouseButtonPressed == 2 && imagePlayer.mode==0)== false ) {
							jump();
						}
						hashButton3=1;
					}


				}

			}
			if (mouseButtonPressed == 3) {
				hashButton3 = 0;
			}
		}else
		if (gamestate == 2) {
			//mouse
			if (mouseButtonPressed == 1) {

				// The hit test keeps the last matching index, stored plus one.
				i=0;
				while (i<numberOfMenuItems) {
					if (rectButton[i].contains(new Vector2(mousex[0], mousey[0]))) {
						buttonPressed = i+1;
					}
					i++;
				}
			}
			if (mouseButtonPressed == 2) {
				if (buttonPressed!=0){
					// Sliding off the pressed button cancels the press.
					if (rectButton[buttonPressed - 1].contains(new Vector2(mousex[0], mousey[0]))) {
						//button press still happened on same button??
					} else {
						buttonPressed = 0;
					}
				}
			}
			// On release, the game-over screen's only button returns to the world map and sends
			// analytics value 2.
			if (mouseButtonPressed == 0) {
				if(buttonPressed!=0) {
					switch (buttonPressed-1) {
						case 0:
							gamestate =0;
							showAds();
							setAnalytics(2);
							menustate = 10;
							break;

						default:
							break;
					}

				}
				buttonPressed = 0;
			}
		}else
		if (gamestate == 3) {
			//mouse
			if (mouseButtonPressed == 1) {

				i=0;
				while (i<numberOfMenuItems) {
					if (rectButton[i].contains(new Vector2(mousex[0], mousey[0]))) {
						buttonPressed = i+1;
					}
					i++;
				}
			}
			if (mouseButtonPressed == 2) {
				if (buttonPressed!=0){
					if (rectButton[buttonPressed - 1].contains(new Vector2(mousex[0], mousey[0]))) {
						//button press still happened on same button??
					} else {
						buttonPressed = 0;
					}
				}
			}
			if (mouseButtonPressed == 0) {
				if(buttonPressed!=0) {
					// Lost-life buttons: 0 goes to the map, 1 replays while lives remain, and 2
					// and 3 (the video and its caption) mark the level finished with no star and
					// open the cleared screen.
					switch (buttonPressed-1) {
						case 3:{
							showRewardedAd();
							levelFinishedWithVideo=true;
							numberOfSpecialStars=0;
							// An unplayed level (-1) is raised to 0, which makes its path tiles
							// walkable.
							if (levelSolved[mLevel-1]<0) {
								levelSolved[mLevel-1] = 0;
								CalculateTotalNumberOfSpecialStars();
								saveData();
							}
							gamestate = 4; //level Solved
						}   break;
						case 2:{
							showRewardedAd();

							levelFinishedWithVideo=true;
							numberOfSpecialStars=0;
							if (levelSolved[mLevel-1]<0) {
								levelSolved[mLevel-1] = 0;
								CalculateTotalNumberOfSpecialStars();
								saveData();
							}
							gamestate = 4; //level Solved
						}   break;
						case 1:{
							// With lives below 0 the replay button leads to game over instead.
							if (lives < 0) {
								showInterstitialAd();
								gamestate = 2;
							} else {
								// Replaying reloads the level, and initObjects resets the objects,
								// the timer and the collected jewels.
								loadLevel(mLevel, "1");
								gamestate = 1; //continue
								hideAds();
							}
						}   break;
						case 0:
							gamestate =0;
							menustate = 10;
							showAds();
							setAnalytics(2);
							break;

						default:
							break;
					}

				}
				buttonPressed = 0;
			}
		}else
		if (gamestate == 4) {
			//after level
			if (mouseButtonPressed == 1) {

				i=0;
				while (i<numberOfMenuItems) {
					if (rectButton[i].contains(new Vector2(mousex[0], mousey[0]))) {
						buttonPressed = i+1;
					}
					i++;
				}
				// Touching the star container gives a rating from 1 to 5: in a 500 px wide
				// container, a touch 230 px from the left gives 230/100 + 1 = 3.
				if (rectStarContainer.contains(new Vector2(mousex[0], mousey[0]))) {
					ratingValue = (int) ((mousex[0] - rectStarContainer.x)/(rectStarContainer.getWidth()  *0.2f)+1);
				}
			}
			if (mouseButtonPressed == 2) {
				if (buttonPressed!=0){
					if (rectButton[buttonPressed - 1].contains(new Vector2(mousex[0], mousey[0]))) {
						//button press still happened on same button??
					} else {
						buttonPressed = 0;
					}
				}
			}
			if (mouseButtonPressed == 0) {
				if(buttonPressed!=0) {
					// Cleared-screen buttons: 0 goes back to the map, and 1 and 2 (the video and
					// its caption) grant one more star and hide the video button afterwards.
					switch (buttonPressed-1) {
					case 2:  {
						showRewardedAd();
						numberOfSpecialStars++;
						// The extra star is stored only if it beats the level's saved count.
						if (levelSolved[mLevel-1]<numberOfSpecialStars) {
							levelSolved[mLevel - 1] = numberOfSpecialStars;
							CalculateTotalNumberOfSpecialStars();
							saveData();
						}
						levelFinishedWithVideo=true;
					}; break;
					case 1:   {
							showRewardedAd();

							numberOfSpecialStars++;
							if (levelSolved[mLevel-1]<numberOfSpecialStars) {
								levelSolved[mLevel - 1] = numberOfSpecialStars;
								CalculateTotalNumberOfSpecialStars();
								saveData();
							}
							levelFinishedWithVideo=true;
				   };break;

					case 0: {
						// Going back to the map stops the level music and starts music 1.
						showHighscoreDialog = 1;
						gamestate = 0;
						showAds();
						menustate = 10;
						setAnalytics(2);
						saveData();
						stopMusic();
						playMusic(1);
						saveData();
						levelFinishedWithVideo=false;
					}   break;

					default:
						break;
				}

				}
				buttonPressed = 0;
			}
		}else
		if (gamestate == 5) {
			//Settings Menu
			if (mouseButtonPressed == 1 ) {
				//button is pressed
				i=0;
				while (i<numberOfMenuItems) {
					if (rectButton[i].contains(new Vector2(mousex[0], mousey[0]))) {
						buttonPressed = i+1;
					}
					i++;
				}
			}
			if (mouseButtonPressed == 2) {
				if (buttonPressed!=0){
					if (rectButton[buttonPressed - 1].contains(new Vector2(mousex[0], mousey[0]))) {
						//button press still happened on same button??
					} else {
						buttonPressed = 0;
					}
				}
			}
			if (mouseButtonPressed == 0) {
				//button is released
				if(buttonPressed!=0) {
				switch (buttonPressed-1) {
					case 0:{
						// Pause menu: 0 sound, 1 music, 2 map, 3 replay, 4 continue, 5 touch
						// controls. Each toggle is saved at once.
						mSound = ! mSound;
						saveData();
					}   break;
					case 1:{
						mMusic = ! mMusic;
						stopMusic();
						// playMusic(2) stops both tracks and, if music is on, starts the second
						// one; turning music off leaves both stopped.
						playMusic(2);
						saveData();

					}   break;
				case 2: {
						gamestate = 0; // main game menu
						showAds();
						menustate = 10;
						stopMusic();
					  playMusic(1);
						setAnalytics(2);
				} break;
				case 3: {
					//replay level

					initReplay();
					// initReplay clears the power-ups first, and loadLevel then resets the rest of
					// the level state.
					loadLevel(mLevel, "1");
					gamestate=1;
					hideAds();

				} break;
				case 4: {
					gamestate = 1; //continue
					hideAds();
				} break;

				case 5:{
					onScreenButtons = ! onScreenButtons;
					saveData();
				} break;



				default:
					break;
				}

				}
				buttonPressed = 0;
			}
		}else
		// main game menu and world map
		if (gamestate == 0) {

			//button touched
			if (mouseButtonPressed == 1 ) {
				boolean l;
				// On the world map, a tap that misses every button and arrow moves the croc
				// straight to the tapped tile if that tile is a walkable path.
				if(menustate==10) {
					l=false;
					i=0;
					while (i<numberOfMenuItems) {
						if (rectButton[i].contains(new Vector2(mousex[0], mousey[0]))) {
							l=true;
						}
						i++;
					}
					if(rectOnscreenButton[0].contains(new Vector2(mousex[0], mousey[0]))) l=true;
        			if(rectOnscreenButton[1].contains(new Vector2(mousex[0], mousey[0]))) l=true;
        			if(rectOnscreenButton[2].contains(new Vector2(mousex[0], mousey[0]))) l=true;
        			if(rectOnscreenButton[3].contains(new Vector2(mousex[0], mousey[0]))) l=true;
				}else{
					l=false;
				}
				if (l==false ) {
					//button is pressed
					int posx =(int)( (float)mousex[0] + worldOffsetX);
					// Screen y is top-down while croc y counts up: with a 1080 px canvas, 98 px
					// tiles, a tap at y=980 and no scroll, posy = (100/98) + 1 = 2.
					int posy =(int)( (float)(mCanvasHeight -mousey[0] + worldOffsetY)/tileWidthWorld)+1;
					posx=(int)(posx/tileWidthWorld);
					if(isTileAPath(posx,posy)!=0) {
				 	//touched on a path tile, move the map croc there
						spriteSmallCroc.positionx=posx;
						spriteSmallCroc.positiony=posy;
					}
			}   }
			if (mouseButtonPressed == 2) {
				// Holding drags the map by the finger's movement since the last frame, clamped to
				// the map edges.
				worldOffsetX = worldOffsetX + (oldMouseX - mousex[0]);
				worldOffsetY = worldOffsetY - (oldMouseY - mousey[0]);
				if(worldOffsetX>((worldWidth*tileWidthWorld) - mCanvasWidth))worldOffsetX=((worldWidth*tileWidthWorld) - mCanvasWidth);
				if(worldOffsetX<0)worldOffsetX=0;
				if(worldOffsetY>((worldHeight*tileWidthWorld) - mCanvasHeight))worldOffsetY=((worldHeight*tileWidthWorld) - mCanvasHeight);
				if(worldOffsetY<0)worldOffsetY=0;

			}
			// With the locked-level box open, either of its buttons closes it, and buttonPressed
			// is used up here before the menu logic below.
			if(showMessageBox==4){
				if (buttonPressed!=0) {
					switch(buttonPressed-1) {
						case 0:	showMessageBox=0; break;
						case 1:	showMessageBox=0; break;
					}
					buttonPressed=0;
				}
			}
	  // The shared hit test for the main menu, credits, settings and world map buttons.
	  if (mouseButtonPressed == 1) {
         i=0;
		   while (i<numberOfMenuItems) {
			   if (rectButton[i].contains(new Vector2(mousex[0], mousey[0]))) {
				   buttonPressed = i+1;
			   }
			   i++;
		   }
		 }
		if (mouseButtonPressed == 2) {
				if (buttonPressed!=0){
					if (rectButton[buttonPressed - 1].contains(new Vector2(mousex[0], mousey[0]))) {
						//button press still happened on same button??
					} else {
						buttonPressed = 0;
					}
				}
		}
		if (mouseButtonPressed == 0) {
				// Main menu actions on release: 0 opens the world map centered on the croc, 1 the
				// other-games page, 2 the credits, 3 settings, and 4 and 5 the social pages.
				if(buttonPressed!=0 && menustate==0) {
					switch (buttonPressed-1) {
						case 5:{
							Gdx.net.openURI("https://twitter.com/ExampleStudio");
						}   break;

						case 4:{
							Gdx.net.openURI("https://www.facebook.com/examplestudio");
						}   break;
						case 3:{
							menustate = 2;
						}   break;

					case 1:{
						Gdx.net.openURI("https://www.studio.example/apps/androidpg.php?ref=065");
					}   break;
					case 0:{
						rateGame();
						loadWorldMapData();
						// The croc's position is in tiles and setWorldMapCenter takes pixels,
						// hence the multiplication.
						setWorldMapCenter((spriteSmallCroc.positionx*tileWidthWorld),(spriteSmallCroc.positiony*tileWidthWorld));
						menustate = 10;
					}   break;
					case 2:{
						menustate = 1;
					}   break;
					default:
						break;
					}
				}else if(buttonPressed!=0 && menustate==10) {
					switch (buttonPressed-1) {

					case 1:{
						mLevel = selectedLevel;
						// A level starts only with enough stars. drawWorldMap fills
						// lockNumberOfStars for each locked level, and the value is 0 for all
						// others.
						if (totalNumberOfSpecialStars >= lockNumberOfStars[mLevel]) {
							loadPlayerSprite(1);
							imagePlayer.hasHelmet=false;
							imagePlayer.hasSpecialShot=false;
							imagePlayer.hasFireHelmet=false;
							imagePlayer.flipX=false;
							numberStones = 0;
							bonus = 0;
							numberOfSpecialStars=0;
							// Each start from the map gives two spare lives and clears the
							// power-ups and counters.
							lives=2;
							levelCrocPosition = mLevel;
							loadLevel(mLevel,"1");
							setAnalytics(1);
							hideAds();
							gamestate = 1;
						}else{
							showMessageBox=4;
							messageBoxNumberButtons=1;
							messageBoxButton1Text="OK";
							// Otherwise the box says how many stars are needed; the bundle string
							// is a format pattern for that number.
							messageBoxText= String.format(loaderGetString("youneedtocollectatleast"), lockNumberOfStars[mLevel]);
						}
					}   break;
					case 0:{
						rateGame();
						menustate = 3;
						dragOffsetY=-0.3f*mCanvasHeight;
					}   break;

					case 3:{
						menustate =20;
					}   break;
					case 2:{
						menustate = 0;
					}   break;
						default:
							break;
					}
				} else
					if(buttonPressed!=0 && menustate==1) {
				switch (buttonPressed-1) {

					case 0:{
						menustate = 0;
					}   break;
				default:
					break;
				}
				} else
				//settings buttons
				if(buttonPressed!=0 &&(menustate==2||menustate==20)) {
				switch (buttonPressed-1) {
					case 0:{
						mSound = !mSound;
						saveData();
					}   break;
					case 1:{
						mMusic = ! mMusic;
						stopMusic();
						playMusic(2);
						saveData();
					}   break;


			     // Back returns to the screen that opened settings: menustate 2 came from the main
			     // menu and 20 from the world map.
			     case 2:{
						if(menustate==2){
							menustate=0;
						} else {
							menustate=10;
						}
					}   break;
		      case 3:{
						onScreenButtons = ! onScreenButtons;
						saveData();
					}   break;
		       case 4:{
						saveData();
					}   break;
				default:
					break;
					}
				}
			  buttonPressed = 0;
		}
	}
	// Stored after all handling, so next frame's drag is measured from this position.
	oldMouseX = mousex[0];
	oldMouseY = mousey[0];
	}




    /**
     * Parses level<n>.map: it sets mapWidth and mapHeight, takes worldType from the Layer1 tileset
     * image, and decodes four tile layers into gameField. It then reads the optional fireball data
     * from the same name plus "data". It returns false on any parse error, leaving mapWidth and
     * mapHeight at 0.
     */
    boolean loadLevelData(int levelnumber, String worldname)
    {
        mapWidth = 0;
        mapHeight = 0;
        XmlReader xmlReader = new XmlReader();
        // Each of these is replaced by the decoded bytes of its layer when the map has a layer of
        // that name.
        byte[] bytesBackGroundLayer1 = new byte[100];
        byte[] bytesBackGroundLayer2 = new byte[100];
        byte[] bytesBackGroundLayer3 = new byte[100];
        byte[] bytesPlatFormLayer = new byte[100];
        String levelTMXName;

        objectData = new ObjectData[1024];
        for(int y = 0; y < objectData.length; y++)
        {
            objectData[y] = new ObjectData();
        }

        // The file name comes from the number only: level 5 reads level5.map from the internal
        // assets.
        levelTMXName = "level" + levelnumber + ".map";
        Gdx.app.log("loadLevelData", "file:" + levelTMXName);

        try
        {
            XmlReader.Element xmlMap;
            xmlMap = xmlReader.parse(Gdx.files.internal(levelTMXName));

            // The size is read from the first layer element and used for all four layers.
            mapWidth = Integer.valueOf(xmlMap.getChildByName("layer").getAttribute("width"));
            mapHeight = Integer.valueOf(xmlMap.getChildByName("layer").getAttribute("height"));

            Gdx.app.log("loadLevelData", "MapWidth:" + mapWidth + " - mapHeight:" + mapHeight);

            Array<XmlReader.Element> xmltileset = xmlMap.getChildrenByName("tileset");
            Iterator<XmlReader.Element> iterator = xmltileset.iterator();
            while(iterator.hasNext())
            {
                XmlReader.Element xmlTileSet = iterator.next();
                String name = xmlTileSet.getAttribute("name");
                if(name.equalsIgnoreCase("Layer1") == true)
                {
                    Array<XmlReader.Element> xmlimage = xmlTileSet.getChildrenByName("image");
                    Iterator<XmlReader.Element> iteratorImage = xmlimage.iterator();
                    while(iteratorImage.hasNext())
                    {
                        XmlReader.Element myXmlImage = iteratorImage.next();
                        String imageName;
                        imageName = myXmlImage.getAttribute("source");
                        if(imageName.equalsIgnoreCase("tileset1.png") == true)
                        {
                            worldType = 1;
                        }
                        else if(imageName.equalsIgnoreCase("tileset2.png") == true)
                        {
                            worldType = 2;
                        }
                        else if(imageName.equalsIgnoreCase("tileset3.png") == true)
                        {
                            worldType = 3;
                        }
                        else if(imageName.equalsIgnoreCase("tileset4.png") == true)
                        {
                            worldType = 4;
                        }
                    }
                    Gdx.app.log("loadLevelData", "worldType:" + worldType);
                }
            }

            Array<XmlReader.Element> xmldatalayer1 = xmlMap.getChildrenByName("layer");
            iterator = xmldatalayer1.iterator();
            while(iterator.hasNext())
            {
                XmlReader.Element datalayer = iterator.next();
                XmlReader.Element data = datalayer.getChildByName("data");
                String encoding = data.getAttribute("encoding");
                String layername = datalayer.getAttribute("name");

                if(layername.equalsIgnoreCase("Ebene1") == true)
                {
                    // Layer data is base64 text holding 4 bytes per tile.
                    bytesBackGroundLayer1 = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("Ebene2") == true)
                {
                    bytesBackGroundLayer2 = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("Decoration") == true)
                {
                    bytesBackGroundLayer3 = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("Platform") == true)
                {
                    bytesPlatFormLayer = Base64Coder.decode(data.getText());
                }
            }

            try
            {
                Gdx.app.log("loadLevelData", "1");
                // The companion file is optional; a failure here is caught and logged, and the
                // level still loads.
                xmlMap = xmlReader.parse(Gdx.files.internal(levelTMXName+"data"));
                Gdx.app.log("loadLevelData", "2");
                Array<XmlReader.Element> xmlObjectFireBallData = xmlMap.getChildrenByName("objectdatafireball");
                Gdx.app.log("loadLevelData", "3");

                iterator = xmlObjectFireBallData.iterator();
                while(iterator.hasNext())
                {

                    XmlReader.Element xmlobjectdata = iterator.next();
                    int x = Integer.valueOf(xmlobjectdata.getAttribute("x"));
                    int y = Integer.valueOf(xmlobjectdata.getAttribute("y"));
                    Gdx.app.log("loadLevelData", "x:" + x + " y:" + y);

                    // Fireball chain settings are stored at the tile's x and map row y, and
                    // loadLevel copies them onto the type 40 object spawned on a const_IDFireball
                    // tile. Cells keep values from earlier levels unless the data file writes them
                    // again.
                    layerObjectData[x][y].typ = 40;
                    layerObjectData[x][y].length = Integer.valueOf(xmlobjectdata.getAttribute("length"));
                    layerObjectData[x][y].degrees = Integer.valueOf(xmlobjectdata.getAttribute("degrees"));
                    layerObjectData[x][y].direction = Integer.valueOf(xmlobjectdata.getAttribute("direction"));
                }
            }
            catch(Exception ex)
            {
                Gdx.app.log("Libgdx", "exception:" + ex);
            }


            // All three grids are sized to this map, so every loop over them is bounded by
            // mapWidth and mapHeight.
            gameField = new int[mapWidth][mapHeight][numberLayers];
            editorGameField = new int[mapWidth][mapHeight][numberLayers];
            gameFieldType = new int[mapWidth][mapHeight][numberLayers];

            Gdx.app.log("loadLevelData", "6:");

            // each tile id is stored as 4 bytes; only the low byte is read, then made unsigned
            for(int y = 0; y < mapWidth; y++)
                for(int p = 0; p < mapHeight; p++)
                {
                    // Tiles are stored row by row: tile (x, row) is tile number row*mapWidth + x,
                    // at byte offset four times that. With mapWidth 100, x 3 and row 2, the offset
                    // is 812.
                    gameField[y][p][0] = bytesBackGroundLayer1[y * 4 + p * mapWidth * 4];
                    gameField[y][p][1] = bytesBackGroundLayer2[y * 4 + p * mapWidth * 4];
                    gameField[y][p][2] = bytesBackGroundLayer3[y * 4 + p * mapWidth * 4];
                    gameField[y][p][3] = bytesPlatFormLayer[y * 4 + p * mapWidth * 4];

                    // Java bytes are signed: a stored 200 reads as -56, and -56 + 256 gives 200
                    // back.
                    if(gameField[y][p][0] < 0)
                    {
                        gameField[y][p][0] = gameField[y][p][0] + 128 + 128;
                    }

                    if(gameField[y][p][1] < 0)
                    {
                        gameField[y][p][1] = gameField[y][p][1] + 128 + 128;
                    }

                    if(gameField[y][p][2] < 0)
                    {
                        gameField[y][p][2] = gameField[y][p][2] + 128 + 128;
                    }

                    if(gameField[y][p][3] < 0)
                    {
                        gameField[y][p][3] = gameField[y][p][3] + 128 + 128;
                    }


                }

            Gdx.app.log("Libgdx", "end-loadleveldata");
            return(true);
        }
        catch(Exception ex)
        {
            Gdx.app.log("loadLevelData", "Exception:" + ex);
            return(false);
        }

    }

    /**
     * Parses worldmap.tmx into worldMapField and sets worldWidth and worldHeight. It places the
     * croc on the path tile numbered levelCrocPosition, records the level-1 tile as the fallback
     * position and reseeds the clouds. It also resets mapWidth and mapHeight to 0, which the level
     * code reads.
     */
    boolean loadWorldMapData()
    {
        mapWidth = 0;
        mapHeight = 0;
        XmlReader xmlReader = new XmlReader();
        byte[] bytesBackGroundLayer1 = new byte[100];
        byte[] bytesPathLayer = new byte[100];
        byte[] bytesDecorationLayer = new byte[100];
        byte[] bytesNumberLayer = new byte[100];
        byte[] bytesSettingsLayer = new byte[100];

        // A new croc on each call; if no tile matches levelCrocPosition it stays at 0,0 until
        // moveWorldObjects moves it to the fallback.
        spriteSmallCroc = new sprite();

        mWorldTilesFirstGID = new int[3];

        try
        {
            XmlReader.Element xmlMap;
            xmlMap = xmlReader.parse(Gdx.files.internal("worldmap.tmx"));

            worldWidth = Integer.valueOf(xmlMap.getChildByName("layer").getAttribute("width"));
            worldHeight = Integer.valueOf(xmlMap.getChildByName("layer").getAttribute("height"));

            Array<XmlReader.Element> xmldatalayer1 = xmlMap.getChildrenByName("layer");
            Iterator<XmlReader.Element> iterator = xmldatalayer1.iterator();
            while(iterator.hasNext())
            {
                XmlReader.Element datalayer = iterator.next();
                XmlReader.Element data = datalayer.getChildByName("data");
                String encoding = data.getAttribute("encoding");
                String layername = datalayer.getAttribute("name");

                if(layername.equalsIgnoreCase("world1") == true)
                {
                    bytesBackGroundLayer1 = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("path") == true)
                {
                    bytesPathLayer = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("decoration") == true)
                {
                    bytesDecorationLayer = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("numbers") == true)
                {
                    bytesNumberLayer = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("settings") == true)
                {
                    bytesSettingsLayer = Base64Coder.decode(data.getText());
                }

            }


            Gdx.app.log("Libgdx", "WorldWidth = " + worldWidth);
            Gdx.app.log("Libgdx", "WorldHeight = " + worldHeight);

            worldMapField = new int[worldWidth][worldHeight][5];

            // The fallback stays at 0,0 if the map has no level-1 tile.
            failSavePosCroc = new Vector2(0, 0);

            // each tile id is stored as 4 bytes; only the low byte is read, then made unsigned
            for(int y = 0; y < worldWidth; y++)
                for(int p = 0; p < worldHeight; p++)
                {
                    worldMapField[y][p][0] = bytesBackGroundLayer1[y * 4 + p * worldWidth * 4];
                    worldMapField[y][p][1] = bytesPathLayer[y * 4 + p * worldWidth * 4];
                    worldMapField[y][p][2] = bytesDecorationLayer[y * 4 + p * worldWidth * 4];
                    worldMapField[y][p][3] = bytesNumberLayer[y * 4 + p * worldWidth * 4];
                    worldMapField[y][p][4] = bytesSettingsLayer[y * 4 + p * worldWidth * 4];

                    if(worldMapField[y][p][0] < 0)
                    {
                        worldMapField[y][p][0] = worldMapField[y][p][0] + 256;
                    }

                    if(worldMapField[y][p][1] < 0)
                    {
                        worldMapField[y][p][1] = worldMapField[y][p][1] + 256;
                    }

                    if(worldMapField[y][p][2] < 0)
                    {
                        worldMapField[y][p][2] = worldMapField[y][p][2] + 256;
                    }

                    if(worldMapField[y][p][3] < 0)
                    {
                        worldMapField[y][p][3] = worldMapField[y][p][3] + 256;
                    }

                    if(worldMapField[y][p][4] < 0)
                    {
                        worldMapField[y][p][4] = worldMapField[y][p][4] + 256;
                    }

                    // Path values 36 to 43 (19 to 26 after subtracting 17) mark level tiles, and
                    // the numbers layer there holds 80 plus the level number.
                    if((worldMapField[y][p][1] - 17 >= 19) && (worldMapField[y][p][1] - 17 <= 26))
                    {
                        if(worldMapField[y][p][3] - 80 == 1)
                        {
                            // Stored with y flipped to count from the bottom, as the croc's
                            // position does: row 5 of a 30-row map becomes 25.
                            failSavePosCroc = new Vector2(y, worldHeight - p);
                        }

                        if(worldMapField[y][p][3] - 80 == levelCrocPosition)
                        {
                            spriteSmallCroc.positionx = y;
                            spriteSmallCroc.positiony = worldHeight - p;
                        }
                    }
                }

            Gdx.app.log("Libgdx", "end-loadleveldata");
			initWorldClouds();
            return(true);
        }
        catch(Exception ex)
        {
            Gdx.app.log("Libgdx", "Exception:" + ex);
            return(false);
        }
    }

    /**
     * Centers the map view on a pixel position and clamps it to the map: on a 40x30 map of 98 px
     * tiles with a 1920x1080 canvas, x stays within 0 to 2000 and y within 0 to 1860.
     */
    void setWorldMapCenter(float newcx, float newcy)
    {
        worldOffsetX = newcx - mCanvasWidth * 0.5f;
        worldOffsetY = newcy - mCanvasHeight * 0.5f;

        if(worldOffsetX > ((tileWidthWorld * worldWidth) - mCanvasWidth))
        {
            worldOffsetX = (worldWidth * tileWidthWorld) - mCanvasWidth;
        }
        if(worldOffsetX < 0)
        {
            worldOffsetX = 0;
        }

        if(worldOffsetY > ((tileWidthWorld * worldHeight) - mCanvasHeight))
        {
            worldOffsetY = ((tileWidthWorld * worldHeight) - mCanvasHeight);
        }
        if(worldOffsetY < 0)
        {
            worldOffsetY = 0;
        }

    }




	/**
	 * 300 clouds in world-map pixels. animDelta is reused as the cloud image index, 0 to 2.
	 */
	sprite[] worldClouds;

	/**
	 * Draws the level badges over the path layer, the selected level's tall dialog with its play
	 * button, the star total and the four arrows. It sets selectedLevel and rectPlayButtonWorld,
	 * which checkInput uses to start a level, and the arrow rectangles that touchDown tests.
	 */
	void drawWorldMapHUD( int world)
	{
		Rectangle subTileImage = new Rectangle(0, 0, 128, 128);
		int ypos = (int) Math.round((double) (worldHeight * tileWidthWorld - mCanvasHeight) / tileWidthWorld);
		int xpos = (int) (worldOffsetX / tileWidthWorld);
		ypos -= (int) (worldOffsetY / tileWidthWorld);
		Color whiteColor = Color.WHITE;

		float fontScale = 0.5f;

		int ydiff=(mCanvasHeight%tileWidthWorld)-2;
		int i, j, n, k;
		// Reset off screen with zero size every frame, so an old play button cannot be hit when no
		// level is selected.
		rectPlayButtonWorld=new Rectangle((int) (-mCanvasWidth*0.5f),0,0,0);

		Rectangle dialogImage=new Rectangle(0,0,0,0);
		int wantedLevel=0;

		// Scans three more columns than drawWorldMap, because badges are drawn to the left of
		// their tile.
		for (i = 0; i < (int) (mCanvasWidth / (float) tileWidthWorld) +5; i++)
			for (j = 0; j < (int) (mCanvasHeight / (float) tileWidthWorld) +2; j++) {
				float worldX=i + xpos;
				float worldY=j + ypos -1;
				// Path value minus 16. Values 20 to 27 are the level tiles, raw 36 to 43.
				int tilePositionValue = getWorldTileGID2(worldX,worldY,2) -16;

				if (tilePositionValue > 0) {
					int correctTile = tilePositionValue - 1;
					k = (correctTile % (mWorldTiles[1].getWidth() / 128)) * 128;
					n = (correctTile / (mWorldTiles[1].getWidth() / 128)) * 128;
					subTileImage.x = k;
					subTileImage.y = n;
					whiteColor = Color.WHITE;

					int negativeOffsetX = (int) (i * tileWidthWorld - (worldOffsetX % tileWidthWorld));
					int negativeOffsetY = (int) (j * tileWidthWorld - (tileWidthWorld - (worldOffsetY % tileWidthWorld))) + ydiff;

					// level tiles: the one under the small croc gets the tall dialog, the others a small one
					if (tilePositionValue >= 20 && tilePositionValue <= 27) {
						// The croc's y counts up from the bottom and the grid row down from the
						// top, so worldHeight - positiony is what gets compared with the row.
						if (spriteSmallCroc.positionx == worldX && ((worldHeight - spriteSmallCroc.positiony) ==worldY)) {
							whiteColor = Color.WHITE;
							dialogImage = new Rectangle((int) (negativeOffsetX - mSpriteSmallBackgroundTall.getWidth() * scaleFactor * 1), (int) (negativeOffsetY + tileWidthWorld * 0.5f - (mSpriteSmallBackgroundTall.getHeight() * scaleFactor * 1)), (int) (mSpriteSmallBackgroundTall.getWidth() * scaleFactor), (int) (mSpriteSmallBackgroundTall.getHeight() * scaleFactor));

							// Level number = numbers-layer value - 80, at least 1.
							int newLevel = getWorldTileGID2(worldX, worldY, 4) - 80;
							if (newLevel < 1) newLevel = 1;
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
								// The diamond slots show the level's stars: a levelSolved of 2
								// fills the first two of three.
								Sprite icon = (levelSolved[newLevel - 1] >= (1 + m)) ? mSpriteSmallBackgroundDiamond : mSpriteSmallBackgroundDummy;
								batchdraw(icon, new Rectangle((int) (image.x + image.getWidth() * 0.25f+ image.getWidth() * 0.17f * m), (int) (image.y + image.getHeight() * 0.4f - icon.getHeight() * 0.5f * scaleFactor), (int) (icon.getWidth() * scaleFactor), (int) (icon.getHeight() * scaleFactor)), whiteColor);
							}
						}
					}
				}
			}

		// dialogImage.x stays 0 when no tile matched. The dialog is drawn after the loop so it
		// lies above all the badges.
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

			fontScale=1;
			//draw big level number
			drawTextLeftAligned("" + localLevel, (int) (dialogImage.x + dialogImage.getWidth() * 0.05f), (int) (dialogImage.y + dialogImage.getHeight() * 0.3f), Color.WHITE, Font2, scaleFactor * fontScale, (int) (dialogImage.getWidth()*0.2f));
			// draw star icons
			for (int m = 0; m < 3; m++) {
				Sprite icon = (levelSolved[localLevel-1] >= (1 + m)) ? mSpriteSmallBackgroundDiamond : mSpriteSmallBackgroundDummy;
				batchdraw(icon, new Rectangle((int) (dialogImage.x+dialogImage.getWidth() * 0.63f - (icon.getWidth() * scaleFactor*1.05f*m*2.0f )),(int) (dialogImage.y+dialogImage.getHeight()*0.77f - ( icon.getHeight() * 1.0f * scaleFactor *2.0f )),(int) (icon.getWidth() * scaleFactor*2.0f),(int) (icon.getHeight() * scaleFactor*2.0f)),Color.WHITE);
			}
		}

		// Hidden while the locked-level box shows its own pulsing counter.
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

	/**
	 * Draws the world map with three passes per cell (ground with animated water, paths,
	 * decoration) and then the star locks. As it goes it fills lockNumberOfStars for every lock
	 * tile in view, which the level-start check in checkInput reads.
	 */
	void drawWorldMap(int world)
	{
		// Source height is 127 px, one less than the 128 px cell.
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
				// Layer 1 is the ground. Rows start one above the top visible row, as in
				// drawGameField.
				int tilePositionValue = getWorldTileGID2(i + xpos, j + ypos-1, 1);

				if (tilePositionValue > 0) {
					int correctTile = tilePositionValue - 1;
					k = (correctTile % (mWorldTiles[0].getWidth() / 128)) * 128;
					n = (correctTile / (mWorldTiles[0].getWidth() / 128)) * 128;
					subTileImage.x = k;
					subTileImage.y = n;
					batch.draw(mWorldTiles[0],
							(int) (i*tileWidthWorld-(worldOffsetX%tileWidthWorld)), mCanvasHeight-tileWidthWorld- ((j*tileWidthWorld-(tileWidthWorld-(worldOffsetY%tileWidthWorld)))+ydiff),  // X1, Y1
							tileWidthWorld, tileWidthWorld, // WIDTH, HEIGHT
							(int) subTileImage.x, (int) subTileImage.y, (int) subTileImage.width, (int) subTileImage.height, // src [x, y, width, height]
							false, false);

					batch.setColor(Color.WHITE);

					// Tile value 1 is water and gets one of four wave frames, switching every 200
					// ms.
					if(tilePositionValue==1)
					{
						//	add water texture over blue tile
						msecs=(int)(System.currentTimeMillis()/200%4);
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

					// Path tiles that are not walkable yet are drawn from the cell 25 further on,
					// so cell 4 becomes cell 29.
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
				// Decoration is drawn for every nonzero value, with no path check.
				tilePositionValue = getWorldTileGID2(i + xpos, j + ypos-1, 3);
				if(tilePositionValue>0)
				{
					{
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

				// The settings layer minus 80 selects the lock: 1 needs 25 stars, 2 needs 55 and
				// anything higher 90.
				tilePositionValue = getWorldTileGID2(i + xpos, j + ypos-1, 5)-80;

				//add locks if present
				if(tilePositionValue>0)
				{

					//remember how many stars each lock needs, so the menu can display them
					int lock_stars=25;
					if(tilePositionValue ==1)
						lock_stars=25;
					else if(tilePositionValue==2)
						lock_stars=55;
					else
						lock_stars=90;
					// The requirement is stored under the level number from the numbers layer, if
					// that number fits the 60-entry array.
					if(currentLevel>=0 && currentLevel<lockNumberOfStars.length)
						lockNumberOfStars[currentLevel]=lock_stars;

					// The lock and star are drawn only while the player's total is too low; the
					// requirement is stored either way.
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

	/**
	 * Allocates 300 clouds with random speeds (dx 1 to 1.5, dy 0.5 to about 0.83), positions
	 * anywhere on the map and one of three images. It runs again whenever the map size changes.
	 */
	void initWorldClouds()
	{
		int i;
		worldClouds = new sprite[300];

		for (i = 0; i < worldClouds.length; i++)
			worldClouds[i] = new sprite();

		for (i = 0; i < worldClouds.length; i++) {
			worldClouds[i].visible = true;
			worldClouds[i].dx = (float)((generator.nextDouble() / 2.0f + 1.0f)*1);
			worldClouds[i].dy = (float)(generator.nextDouble()/3.0+0.5f);

			// nextInt needs a positive bound; the +1 keeps it valid on an empty map, where every
			// cloud starts at 0.
			worldClouds[i].positionx = generator.nextInt(tileWidthWorld*worldWidth+1);
			worldClouds[i].positiony = generator.nextInt(tileWidthWorld*worldHeight+1);
			worldClouds[i].animDelta = generator.nextInt(3);
		}

	}


    /**
     * The world map, where a small croc walks between tiles and clouds
     * drift over the map.
     */



	void MoveWorldClouds(float deltaTime)
	{
		// Clouds move at 30 px per second per unit of speed, rightward and up the screen, and jump
		// back to just outside the opposite edge after passing three tiles beyond the map.
		for (int i = 0; i < worldClouds.length; i++) {
			if (worldClouds[i].visible)
			{
				worldClouds[i].positionx+=worldClouds[i].dx*deltaTime*30;
				worldClouds[i].positiony+=worldClouds[i].dy*deltaTime*30;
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
		// Cloud images scale with the tile size against a 50 px base: with 98 px tiles the factor
		// is 1.96.
		float factor=tileWidthWorld/50f;
		for (int i = 0; i < worldClouds.length; i++) {
			if (worldClouds[i].visible)
			{
				Sprite dis=mSpriteSmallClouds[worldClouds[i].animDelta];
				batchdraw(dis, new Rectangle((int)(worldClouds[i].positionx-worldOffsetX),(int) (worldOffsetY-worldClouds[i].positiony+mCanvasHeight), (int)(dis.getWidth()*factor),(int)(dis.getHeight()*factor)),Color.WHITE);
			}
		}
	}

	/**
	 * Bounds-checked read of worldMapField with layer numbers 1 to 5. Any coordinate or layer out
	 * of range returns 0, and fractional positions are truncated.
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
	 /**
	  * Draws the map croc with frame direction*3, plus the step frame while moving. The step
	  * counter advances about 6.7 per second and wraps below 2, so a walking croc alternates
	  * between the second and third frames of its direction.
	  */
	 void drawWorldObjects()
	{
		int deltaSprite=spriteSmallCroc.direction*3;

		if (spriteSmallCroc.dx!=0||spriteSmallCroc.dy!=0)
		{
			deltaSprite+=(int)spriteSmallCroc.animFrame+1;

		}
		// Clamp to the twelve frames of mSpritePlayerWorld.
		if (deltaSprite>11)
		{
			deltaSprite=11;
		}
		spriteSmallCroc.animFrame+=1000*delta/150;

		while(spriteSmallCroc.animFrame>=2)
		{
			spriteSmallCroc.animFrame-=2;
		}



				Sprite sprite=mSpritePlayerWorld[deltaSprite];
		float factor=tileWidthWorld/50f;
		 // Drawn in pixels with y flipped. The position marks a point 10% into the image's width
		 // and half its height.
		 batchdraw(sprite,new Rectangle((int)(spriteSmallCroc.positionx*tileWidthWorld-worldOffsetX-sprite.getWidth()*factor*0.1f),(int)( mCanvasHeight-spriteSmallCroc.positiony*tileWidthWorld+worldOffsetY-sprite.getHeight()*factor*0.5f), (int)(sprite.getWidth()*factor),(int) (sprite.getHeight()*factor)),Color.WHITE);

	}


	 /**
	  * Moves the map croc 5 tiles per second in its arrow direction. It stops and snaps to whole
	  * tiles at the end of a path and on entering a junction or level tile. If none of the tiles
	  * it checks is walkable, it jumps to failSavePosCroc.
	  */
	 void moveWorldObjects(float deltaTime)
	{
		if (isTileAPath(spriteSmallCroc.positionx+0,spriteSmallCroc.positiony)==0&&isTileAPath(spriteSmallCroc.positionx+1,spriteSmallCroc.positiony)==0&&isTileAPath(spriteSmallCroc.positionx,spriteSmallCroc.positiony-1)==0&&isTileAPath(spriteSmallCroc.positionx,spriteSmallCroc.positiony)==0)
		{
			spriteSmallCroc.positionx=failSavePosCroc.x;
			spriteSmallCroc.positiony=failSavePosCroc.y;
		}


		if (spriteSmallCroc.dx!=0||spriteSmallCroc.dy!=0)
		{


			// Checks the tile ahead: moving left uses the current column and moving right the next
			// one, because positions are tile corners.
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




			// The tile under the croc before the step, compared after the step to detect entering
			// a new cell.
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
			if ( spriteSmallCroc.dy<0)
			{
				spriteSmallCroc.direction=0;
			}
			if ( spriteSmallCroc.dy>0)
			{
				spriteSmallCroc.direction=1;
			}

			spriteSmallCroc.positionx+=spriteSmallCroc.dx*deltaTime*5;
			spriteSmallCroc.positiony+=spriteSmallCroc.dy*deltaTime*5;



			int nowStandingOn=tileSmallCrocIsStandingOn(2);
			// Stops on entering a different tile whose value is 10 or 15 to 26, raw 27 or 32 to
			// 43, which covers all level tiles.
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
	 * Returns the path value under the croc minus 17. When moving left or in positive y it samples
	 * 0.9 tiles along the motion, so a new cell counts only once the croc is within 0.1 of it,
	 * just as truncation gives when moving the other way.
	 */
	int tileSmallCrocIsStandingOn(int layerToCheck)
	{
		float deltaX=0;
		float deltaY=0;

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

		// Level tiles (raw 36 to 43) are paths only if a neighbouring cell is one. Any other cell
		// is a path if its path value is nonzero and the level on its numbers layer (at least 1,
		// so level 1 for unnumbered cells) has been played, meaning levelSolved is not -1.
		if (getWorldTileGID2(posx,worldHeight-posy,2)-17>=19&&getWorldTileGID2(posx,worldHeight-posy,2)-17<=26)
		{
			// While its neighbours are asked, this tile reads as empty, so two such tiles side
			// by side do not ask each other without end.
			int gid=getWorldTileGID2(posx,worldHeight-posy,2);
			worldMapField[(int)posx][(int)(worldHeight-posy)][1]=0;
			try {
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
			} finally {
				// finally restores the tile on every return path, so the temporary clearing never
				// outlasts the call.
				worldMapField[(int)posx][(int)(worldHeight-posy)][1]=gid;
			}
		}
		else
		{
			// Unnumbered cells give -80 here and are raised to level 1.
			int levelToCheck=getWorldTileGID2(posx,worldHeight-posy,4)-80;
			if (levelToCheck<1)
			{
				levelToCheck=1;
			}
			if (levelSolved[levelToCheck-1]<0)
			{
				return 0;
			}

			if (getWorldTileGID2(posx,worldHeight-posy,2)!=0)
			{
				return 1;
			}
			return 0;
		}
	}

	/**
	 * Loads the backgrounds, tile sheets, particle images and object images of worldType and
	 * assigns all level tile ids. Every call creates new tile textures for mSpriteTiles, and the
	 * tile ids are the same for every world.
	 */
	void setLevelParameters()
	{
		Gdx.app.log("setLevelParameters","worldType:"+worldType);
		// An unset world type falls back to world 1.
		if (worldType<=0)
		{
			worldType=1;
		}
		// Every world draws its backgrounds at twice their scaled size.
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
			// Cloud image names follow the world number: world 3 loads World03_Cloud01 to
			// World03_Cloud05.
			mSpriteClouds[i] =spriteSheet2.createSprite("World0"+worldType+"_Cloud0"+(i+1));

		}
		// Set after the sheet is loaded, because drawGameField divides by it for each decoration
		// tile.
		decorationWidth=mSpriteTiles[1].getWidth();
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
		// Star blocks span tile ids 89 to 98 and water 59 to 63; update cycles the visible tiles
		// through these ranges.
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





	/**
	 * Resets the objects and counters, loads the map, applies the world parameters and turns the
	 * marker tiles on layer 1 into objects, counting jewels, enemies and checkpoints. It returns
	 * false if the map fails to load. The camera then snaps to the player, and objects placed
	 * below the map are hidden.
	 */
	boolean loadLevel(int level, String mapname){

		initObjects();

		// Three minutes per level; time bonuses add 99 seconds.
		leveltime=180;
		numberOfEnemies=0;    //Enemies in this level
		numberOfJewels=0;           //Jewels in this level
		jewelsCollected=0;        //Collected numberOfJewels
		enemiesKilled=0;		//Number of killed enemies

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

				// Only layer 1 holds the marker tiles.
				if (getTileGID2(x,y,1) != 0) {

					//Replace some tiles for matching with real background
					if (getTileGID2(x,y,1) == 1) {
						// Plain tile 1 becomes variant 36 with a 5% chance, otherwise variant 37
						// with 5% of the remaining cases, 4.75% overall.
						if (generator.nextInt(100) < 5)
							setTileGID(x,y,1, 36);
						else if (generator.nextInt(100) < 5)
							setTileGID(x,y,1, 37);

					}

					//Jewel
					if ( getTileGID2(x,y,1) == const_IDJewel) {
						// Rows count down and object y counts up: on a 20-row map the tile in row
						// 5 gives y = 14.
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
						// The start tile moves the player and the camera there; scrollScreen(0)
						// below clamps the camera.
						imagePlayer.positionx = x-0.5f;
						imagePlayer.positiony = mapHeight - y-1;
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

						// The crumbling tile stays in the grid as solid floor; the object only
						// times its collapse.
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
						// Platforms are four tiles wide. A vertical track (PlatformVert on layer 4
						// above or below) or a horizontal track sets the travel range, and the
						// track tiles are cleared as they are scanned.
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
							// limitY1 and limitY2 are the travel ends in object y: track rows
							// three above and two below give limits of +3 and -2 around the start.
							objects[n].limitY1 = objects[n].positiony+Math.abs(y-startY); //Vertical motion
							objects[n].limitY2 = objects[n].positiony-Math.abs(y-endY);
							objects[n].dy = -1;



						} else if(getTileGID2(x-1,y,4) == const_IDPlatformHoriz ||
								getTileGID(x+4,y,4) == const_IDPlatformHoriz) {

							// Horizontal track: the range spreads left from x and right from the
							// platform's last tile.
							int startX=x;
							// The platform is four tiles wide, so its right end is x+3 and the
							// search to the right begins at the tile just past it.
							int endX=x+3;

							while (getTileGID2(startX-1,y,4) == const_IDPlatformHoriz) {
								startX--;
								setTileGID(startX,y,4,0);
							}
							while (getTileGID2(endX+1,y,4) == const_IDPlatformHoriz) {
								endX++;
								setTileGID(endX,y,4,0);
							}
							// limitX1 and limitX2 are the left and right turning points in object
							// x.
							objects[n].limitX1 = objects[n].positionx-Math.abs(x-startX); //Horizontal motion
							objects[n].limitX2 = objects[n].positionx+Math.abs(x+3-endX);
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
						// The spikeball swings from the nearest hinge above it on layer 1.
						// Scanning up to row h, the chain length is y - h, and the ball starts at
						// 270 degrees.
						int n = newObject(10,x, mapHeight - y-1);
						setTileGID(x,y,1,0);

						/*Determine range*/
						int h = y;

						// The scan stops at the hinge or once h drops below 0, so the hinge must
						// be above the ball on layer 1.
						while (getTileGID2(x,h,1) != const_IDHinge) {
                            if (h<0) {
								break;
							}
                            h--;

						}
                        int i = newObject(11,x, mapHeight - h-1); //Hinge
						// The swing centre is the middle of the hinge.
						objects[n].startPosX = x + objects[i].width*0.5f;
						objects[n].startPosY = mapHeight - h-1 + objects[i].height*0.5f;
						objects[n].degrees = 270; //Start angle
						objects[n].animTimer = 2.5f;
						// Slots: ball n, hinge i, chain. The type 10 AI copies its angle to the
						// slot two after the ball, where the chain lands when the slots are taken
						// in order.
						int chain = newObject(12,objects[n].startPosX,objects[n].startPosY); //Chain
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

						// A fireball chain reads its angle, length and spin direction from
						// layerObjectData at this cell.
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

		// Snaps the camera to the player without the time-based shift.
		scrollScreen(0);

		//Remove all objects outside screen
		for(int n=0; n<objects.length;n++) {
			if(objects[n].visible==true && objects[n].typ != 3) { //Don't delete fish
				// Fish (type 3) may start below the bottom edge; every other object placed there
				// is hidden.
				if(objects[n].positiony < -objects[n].height) {
					objects[n].visible = false;
				}
			}
		}

		return true;
	}

	/**
	 * Does nothing while sound is off.
	 */
	void playSound(int nr) {
		if(mSound == false) return;

		// Sound numbers 1 to 11 map to soundEffect[0..10]. Other numbers are ignored.
		if(nr>0 && nr<12) 
			soundEffect[nr-1].play();
	}

	/**
	 * Returns the index of the closest object that is visible, alive, shootable and on screen, on
	 * the side the player faces, or -1 if there is none. The screen test compares tile positions
	 * with the camera bounds divided by the tile size.
	 */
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
				// Straight-line distance in tiles.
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

	/**
	 * Throws a stone from the first free of ten slots, costing one stone. When the last stone is
	 * spent the special shot ends and a particle marks its loss. With the special shot the stone
	 * homes in on the nearest enemy, or flies straight if there is none.
	 */
	void newShot(float x, float y, boolean flipX, float strength) {
		int n;

		if(numberStones<=0) return;

		for(n=0; n<10;n++) {
			if(shot[n].visible == false){
				//Set layer in front or behind primary layer
				if(imagePlayer.mode==0) shot[n].layer=2;
				else shot[n].layer=1;

				//Decrease number of stones
				numberStones--;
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
				// Facing right, the stone starts shifted right by the player's width.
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

	/**
	 * Starts a pickup flying in screen pixels from the start to the destination. dx and dy hold
	 * the whole distance, so at the speed factor 3 in moveAnimatedItems it arrives in a third of a
	 * second. Nothing is started when all 20 slots are busy.
	 */
	void newAnimatedItem(int typ,float startx, float starty, float dest_x, float dest_y) {
		int n;
		for(n=0;n<20;n++) {
			if(animatedItems[n].visible==false) {
				animatedItems[n].positionx = startx;
				animatedItems[n].positiony = starty;
				animatedItems[n].startPosX = dest_x;
				animatedItems[n].startPosY = dest_y;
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
				// An item ends once it has passed the destination y in its direction of travel.
				if((animatedItems[n].dy>0 && animatedItems[n].positiony > animatedItems[n].startPosY) ||
						(animatedItems[n].dy<0 && animatedItems[n].positiony < animatedItems[n].startPosY)) {
					animatedItems[n].visible = false;
				}
			}
		}
	}

	/**
	 * Moves each flying stone. A homing stone steers diagonally toward its target at velX on both
	 * axes, and a stone that hit something falls. Any layer-1 tile at the stone marks it hit, and
	 * leaving the screen by more than 10% or falling off the map frees the slot.
	 */
	void moveShots(float deltaTime) {
		for(int n = 0;n<10;n++) {
			if(shot[n].visible == true) {
				//When falling to ground:
				if(shot[n].hit) {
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
						float y1 = objects[shot[n].typ2].positiony+0.5f;
						float x2 = shot[n].positionx;
						float y2 = shot[n].positiony;
						float dx = shot[n].dx;
						float dy = shot[n].dy;
						float oldDy=dy;
						float oldDx = dx;

						// The target's quadrant sets the signs of both axes at the full shot
						// speed.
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
						// When the vertical direction flips, the stone snaps to the target's y so
						// it stops swinging up and down.
						if((oldDy < 0 && shot[n].dy > 0) || //Y-direction has changed
								(oldDy > 0 && shot[n].dy < 0)) {
							//Y-position is already target position
							shot[n].dy=0;
							shot[n].positiony = y1;
						}

						//If enemy hit, search new enemy
						if(objects[shot[n].typ2].hit) {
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

				// Rows count down, hence mapHeight - y. The two probes are 0.2 tiles below and
				// above the stone's y.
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

	/**
	 * Writes a tile using a layer number from 1 to 4. Positions are truncated, and anything out of
	 * bounds is ignored.
	 */
	void setTileGID(float positionx, float positiony, int layer, int gid) {

		if(positionx>=0 && positionx<mapWidth &&
				positiony>=0 && positiony<mapHeight &&
				layer>=1 && layer<5) {

			gameField[(int)positionx][(int)positiony][layer-1] = gid;

		}
	}





	// Liefert die GID an der Position; auf Ebene 1 werden Teilkacheln berücksichtigt
	int getTileGID(float posx, float posy, int layer) {
		// Outside the map, columns within the map width give 0 (open sky or a pit) and columns
		// outside it give 1 (solid), so the side edges act as walls.
		if (!((posx >= 0) && (posx < mapWidth) && (posy >= 0) && (posy < mapHeight) && (layer >= 1) && (layer < 5))) {
			if ((posx >= 0) && (posx < mapWidth))
				return 0;
			else
				return 1;
		}

		tileDiffX = 0;
		tileDiffY = 0;

		int value = gameField[(int)posx][(int)posy][layer-1];

		// Auf der ersten Ebene nur den belegten Teil der Kachel als getroffen werten
		if (layer == 1) {
			// Tiles 24 to 26 are solid only in the upper half of the cell: a probe at row fraction
			// 0.7 misses, and a hit reports tileDiffY 0.5.
			if ((value >= 24) && (value <= 26)) {
				if ((posy - (int)posy) > 0.5f)
					value = 0;
				else
					tileDiffY = 0.5f;
			} else if ((value == const_IDBridge) && ((posy - (int)posy) > 0.5f)) {
				value = 0;
			}

			// The left wall fills the left 85% of its cell; probes further right miss, and a hit
			// reports tileDiffX 0.15. The right wall likewise fills the left 75%.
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

			// Slope heights are measured down from the top of the cell: a probe whose row fraction
			// is below the height is air. At x fraction 0.4, the first slope's height is 0.99 -
			// 0.1 = 0.89.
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
				// The falling slopes mirror the rising ones, the surface dropping a quarter tile
				// per tile to the right.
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
				// A full 45-degree slope rising to the right.
				float height = 0.99f - (posx - (int)posx);
				if ((posy - (int)posy) < height)
					value = 0;
				else
					tileDiffY = height;
			} else if (value == const_IDSlope2+1) {
				// A full 45-degree slope falling to the right; tileDiffY never goes below 0.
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

	/**
	 * Spawns one fading dust cloud near the position, with a random angle and a size of 0.5 to 1.5
	 * times the sprite.
	 */
	void newParticleClouds(float positionx, float positiony, float dx, float dy, int typ, int typ2) {
		for (int i = 0; i < particles.length; i++) {
			if (!particleClouds[i].visible) {
				particleClouds[i].visible = true;
				particleClouds[i].positionx = positionx + (float)(generator.nextDouble() - 0.5)*0.1f;
				particleClouds[i].positiony = positiony + (float)(generator.nextDouble() - 0.5)*0.1f;
				particleClouds[i].animTimer = 1.0f;
				particleClouds[i].degrees = generator.nextInt(360);
				particleClouds[i].width = mSpriteParticleCloud.getWidth()*scaleFactor*(float)(generator.nextDouble() + 0.5);
				particleClouds[i].height = particleClouds[i].width;
				particleClouds[i].dy = dy;
				particleClouds[i].dx = dx;
				break;
			}
		}
	}

	/**
	 * Each cloud lives one second, the start value of animTimer.
	 */
	void moveParticleClouds(float secondsPassed) {
		for (int i = 0; i < particleClouds.length; i++) {
			if (particleClouds[i].visible) {
				particleClouds[i].animTimer -= secondsPassed;

				if (particleClouds[i].animTimer < 0)
					particleClouds[i].visible = false;
			}
		}
	}

	/**
	 * Takes the first free of 255 particles; types 5 and 6 spin at a tenth of the speed. When all
	 * are busy the particle is dropped.
	 */
	void newParticle(float positionx, float positiony, float dx, float dy, int typ, int typ2) {
		for (int i = 0; i < particles.length; i++) {
			if (!particles[i].visible) {
				particles[i].velX = 1.0f;
				particles[i].typ = typ;
				particles[i].typ2 = typ2;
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

	/**
	 * Bubbles (type 9) rise 2 tiles per second, reverse their sideways drift every 0.2 s and
	 * vanish outside water. Type 10 wraps around the screen. All others fall under a third of the
	 * gravity and spin.
	 */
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
					particles[i].positionx += particles[i].dx*secondsPassed;
					particles[i].positiony += particles[i].dy*secondsPassed;
					if (particles[i].positiony < -particles[i].height)
						particles[i].positiony = mCanvasHeight + particles[i].height;

					if (particles[i].positionx < -particles[i].width)
						particles[i].positionx = mCanvasWidth + particles[i].width;
					else if (particles[i].positionx > mCanvasWidth)
						particles[i].positionx = -particles[i].width;
				} else {
					// Same gravity rule as the objects: a third of player_acc.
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

	/**
	 * Launches the player at dy 7.48. A wall slide reverses dx, status 2 pushes left, status 3
	 * pushes right at 1.75, and status 4 launches at 12.48.
	 */
	void jump() {
		if (!imagePlayer.hit) {
			// Forgetting the marker tile lets the same pause tile act again after the jump.
			activeTileX = -1;
			activeTileY = -1;
			imagePlayer.dy = 7.48f;
			imagePlayer.standingOnPlatform = -1;
			imagePlayer.lockJump = true;
			imagePlayer.isOnSlope = false;
			if (imagePlayer.mode == 0)
				playSound(6);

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
				imagePlayer.dy = 12.48f;
			}
		}
	}

	/**
	 * A smaller upward bounce, used after a stomp and at the start of the death animation.
	 */
	void bumpOffEnemy() {
		imagePlayer.dy = 4.63f;
	}

	// Offset anhand der Bildschirmposition
	void scrollScreen(float secondsPassed) {
		// Camera in pixels: offsetXOrig keeps the player between five tiles from the left edge and
		// the middle of the screen, offsetY keeps it between 40% and 60% of the height, and
		// offsetXShift adds up to 20% look-ahead at 450*scaleFactor px per second.
		int playerScreenPosX = (int)(imagePlayer.positionx*tileWidthNew - offsetX);

		if ((playerScreenPosX < mCanvasWidth*0.5f) && imagePlayer.flipX)
			offsetXShift -= secondsPassed*450*scaleFactor;
		else if ((playerScreenPosX > mCanvasWidth*0.5f) && !imagePlayer.flipX)
			offsetXShift += secondsPassed*450*scaleFactor;

		// The look-ahead is limited to 20% of the width to the left and none to the right.
		if (offsetXShift > 0)
			offsetXShift = 0;
		if (offsetXShift < -mCanvasWidth*0.2f)
			offsetXShift = -mCanvasWidth*0.2f;

		// Past the middle, the camera follows only while part of the map still lies off screen to
		// the right, and it never shows past the map's right end.
		if (imagePlayer.positionx*tileWidthNew > offsetXOrig + mCanvasWidth/2) {
			// Karte nur verschieben, wenn rechts noch Teile verdeckt sind
			if (offsetXOrig + mCanvasWidth < mapWidth*tileWidthNew)
				offsetXOrig = imagePlayer.positionx*tileWidthNew - mCanvasWidth/2;

			// Rechte Kante nicht ignorieren
			if (offsetXOrig + mCanvasWidth >= mapWidth*tileWidthNew)
				offsetXOrig = mapWidth*tileWidthNew - mCanvasWidth;
		} else {
			if (imagePlayer.positionx*tileWidthNew < offsetXOrig + tileWidthNew*5)
				offsetXOrig = imagePlayer.positionx*tileWidthNew - tileWidthNew*5;
		}

		// The camera rises only while part of the map still lies above the view; it then keeps the
		// player at 60% of the height.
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

		// Final clamp, so the map's right end stays on the screen edge.
		if (offsetX + mCanvasWidth >= mapWidth*tileWidthNew)
			offsetX = mapWidth*tileWidthNew - mCanvasWidth;
	}

	/**
	 * Player hit box in pixels, bottom-up: on land the middle 60% of the collision width, shifted
	 * by facing; under water a wider, shorter box starting 30% up the body.
	 */
	Rectangle getPlayerRect() {
		Rectangle boundingBox = new Rectangle((int)((imagePlayer.positionx + playerWidth*0.4f)*tileWidthNew), (int)(imagePlayer.positiony*tileWidthNew), (int)(playerWidth*tileWidthNew*0.6f), (int)(imagePlayer.height*tileWidthNew));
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

	/**
	 * Object hit box in pixels, trimmed per type, with 90% of the width by default. Type 19 is a
	 * thin strip 0.9 tiles up the cell, matching the crumbling floor's top.
	 */
	Rectangle getObjectRect(int i) {
		Rectangle boundingBox = new Rectangle((int)((objects[i].positionx + objects[i].width*0.05f)*tileWidthNew), (int)(objects[i].positiony*tileWidthNew), (int)(objects[i].width*0.9f*tileWidthNew), (int)(objects[i].height*tileWidthNew));
		if (objects[i].typ == 2) {
			boundingBox = new Rectangle((int)((objects[i].positionx + objects[i].width*0.3f)*tileWidthNew), (int)(objects[i].positiony*tileWidthNew), (int)(objects[i].width*tileWidthNew*0.7f), (int)(objects[i].height*tileWidthNew*0.9f));
			if (objects[i].flipX)
				boundingBox = new Rectangle((int)(objects[i].positionx*tileWidthNew), (int)(objects[i].positiony*tileWidthNew), (int)(objects[i].width*tileWidthNew*0.7f), (int)(objects[i].height*tileWidthNew*0.9f));
		}
		if (objects[i].typ == 9)
			boundingBox = new Rectangle((int)(objects[i].positionx*tileWidthNew), (int)((objects[i].positiony + objects[i].height*0.25f)*tileWidthNew), (int)(objects[i].width*tileWidthNew*1.02f), (int)(objects[i].height*tileWidthNew*0.9f));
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
	 * Circle against rectangle in pixels: no hit if the centre is further than half the size plus
	 * the radius on an axis, a hit if it lies within the half size on an axis, otherwise the
	 * corner distance decides. For a 100x100 box at 0,0 and a circle at 130,130 with radius 40:
	 * 30² + 30² = 1800 > 1600, so no hit.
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

		if (distX <= (rect.getWidth()/2))
			return true;
		if (distY <= (rect.getHeight()/2))
			return true;

		float dx = distX - rect.getWidth()/2;
		float dy = distY - rect.getHeight()/2;

		return (((dx*dx + dy*dy) <= radius*radius) == true);
	}

	/**
	 * Ends the boss fight and breaks every const_IDDoor2 tile with debris, opening the way out.
	 */
	void destroyDoors() {
		endbossActive = false;

		for (int i = 0; i < mapWidth; i++) {
			for (int j = 0; j < mapHeight; j++) {
				if (getTileGID2(i, j, 1) == const_IDDoor2)	// Door
					destroyStoneBlock(i, j, 1);
			}
		}
	}





	/**
	 * Tests the player box against each active object and acts by type: pickups, checkpoints,
	 * crumbling tiles, stomps, items and damage. It also tests each flying stone against the
	 * shootable objects. A stomp sets a flag, so the bounce happens once after the loop.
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
				// Chain test for type 40: segments 0.6 tiles square, stepping 0.65 tiles along the
				// angle; a hit ends the loop.
				double segmentX = objects[i].positionx * tileWidthNew + tileWidthNew * 0.2f;
				double segmentY = objects[i].positiony * tileWidthNew + tileWidthNew * 0.2f;
				for (int j = 0; j < objects[i].length; j++) {
					if (r1.overlaps(new Rectangle((int) segmentX, (int) segmentY, (int) (tileWidthNew * 0.6f), (int) (tileWidthNew * 0.6f)))) {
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
				// Only stones still in flight count, and only against shootable objects.
				if (shot[j].visible && shot[j].hit == false && objects[i].canBeShot) {
					if (r2.overlaps(new Rectangle((int) (shot[j].positionx * (float) tileWidthNew), (int) (shot[j].positiony * (float) tileWidthNew), (int) (shot[j].width * (float) tileWidthNew), (int) (shot[j].height * (float) tileWidthNew)))) {

						// end bosses are not hurt by shots
						if (!objects[i].isEndBoss) {
							// Objects with a kill frame get a three-second timer for the fade in
							// objectAI.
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

			// Contact means overlapping rectangles for non-circular objects that are not stunned,
			// the circle test for circular ones, or a chain hit.
			if ((objects[i].isCircle == false && r2.overlaps(r1)) && objects[i].status != 10
					|| (objects[i].isCircle && CircleIntersectsRect(objects[i].positionx + objects[i].deltaCenterPositionx, objects[i].positiony + objects[i].deltaCenterPositiony, objects[i].width * 0.5f, r1))
					|| collision) {
				
				// jewel
				if (objects[i].typ == 1) {
					playSound(3);

					objects[i].hit = true;
					objects[i].visible = false;
					score += 10;

					// The flying jewel goes from the object's screen position to the jewel counter
					// in the HUD.
					newAnimatedItem(1, objects[i].positionx * tileWidthNew - offsetX - (mSpriteObjects[0][0].getWidth() * scaleFactor * 0.5f), mCanvasHeight - (objects[i].positiony * tileWidthNew) + offsetY - (mSpriteObjects[0][0].getHeight() * scaleFactor * 0.5f), (int) (mCanvasWidth - mSpriteGUILives.getWidth() * scaleFactor * 2.1f), mSpriteGUILives.getWidth() * scaleFactor * 0.05f);

					jewelsCollected++;

					bonus++;
					// 100 jewels give an extra life.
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
						// A touched checkpoint switches to its active type and animation and
						// becomes the current checkpoint.
						objects[i].typ = 14;
						objects[i].numberFrames = 4;

						checkpointHit = objects[i].checkpointID;
					} else if (objects[i].typ == 19) {
						// Standing on a crumbling tile advances its timer: at 0.15, 0.30 and 0.45
						// s the tile shows the next crumble frame, and after 0.6 s it is removed.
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
							// A debris particle spawns each time the timer crosses a tenth of a
							// second.
							newParticle(objects[i].positionx + (float) generator.nextDouble(), objects[i].positiony + (float) generator.nextDouble(), 0.0f, 0.0f, 7, 1 + generator.nextInt(3));
						}
					} else
						// jump on it
						if (objects[i].canBeJumpedOn && ((objects[i].isEndBoss == false && imagePlayer.dy < 0.0f) || objects[i].isEndBoss == true) && oldPlayerY * (float) tileWidthNew > (objects[i].oldPosY * (float) tileWidthNew + r2.getHeight() * 0.5f)) {
							// A stomp counts if the player is falling (for bosses at any time) and
							// was above the object's middle last frame. Platforms and crumbling
							// tiles then carry the player.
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

										// Stunned: status 10 stops the boss's normal behaviour
										// until disappearTimer, 2 to 4 seconds, runs out.
										objects[i].status = 10;

										// stay stunned for a random time, with status 10
										// the enemy doesn't do anything
										objects[i].disappearTimer = 2.0f + (float) (2 * generator.nextDouble());
										// Each stomp removes one energy point; bosses start with 7
										// (types 24 and 26) or 5 (types 25 and 27).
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
										// Only items with status 1 can be collected.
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
										// Damage order: active invincibility ignores the hit (and
										// the shield kills shootable enemies), the fire helmet
										// ignores type 18, and then the special shot, the stones
										// and the helmet are lost in turn, each giving 2 s of
										// invincibility. Only with none of them left does the
										// player die.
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
													// Losing the special shot also loses the fire
													// helmet.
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

											// The fall starts here; loseLife follows once the body
											// drops below the map.
											playerDieAnimation();

										}
									}
							}
			}
		}

		// One bounce per frame, however many enemies were stomped.
		if (bumpOffEnemyIndicator == true) {
			bumpOffEnemy();
		}
	}

	/**
	 * Starts the death fall only once; loseLife runs later, when the body falls off the bottom of
	 * the map.
	 */
	void playerDieAnimation() {
		// player dies
		if (!imagePlayer.hit) {

			playSound(5);

			bumpOffEnemy();
			imagePlayer.hit = true;
			imagePlayer.lockJump = true;
		}
	}

	/**
	 * Removes the power-ups and level counters, takes a life and shows the lost-life screen, or
	 * the game-over screen once lives drop below 0.
	 */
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

	/**
	 * Cubic easing over a duration: t/duration is passed to the curves at the end of the file.
	 */
	float EaseCubicInGetPercentage(float t, float duration) {
		return EaseCubicInGetValue(t / duration);
	}

	float EaseCubicOutGetPercentage(float t, float duration) {
		return EaseCubicOutGetValue(t / duration);
	}

	/**
	 * In-out: the first half eases in over 0 to 0.5 and the second eases out over 0.5 to 1. At t =
	 * 1.25 of 5 the value is 0.5 × 0.5³ = 0.0625.
	 */
	float EaseCubicInOutGetPercentage(float t, float duration) {
		t /= duration;
		if (t < 0.5f) {
			return EaseCubicInGetValue(t * 2.0f) * 0.5f;
		} else {
			return EaseCubicOutGetValue((t * 2.0f) - 1.0f) * 0.5f + 0.5f;
		}
	}

	/**
	 * Angle from the first point to the second in degrees, counterclockwise from the positive x
	 * axis.
	 */
	double angleBetweenPoints(float x1, float y1, float x2, float y2) {
		return (Math.atan2((y2 - y1), (x2 - x1)) * 180.0 / Math.PI);

	}





    /**
     * Runs each object's behaviour every frame: it hides objects that fell off the map, plays kill
     * fades or falls for hit objects and, in gamestate 1, moves living objects by type. Types 4,
     * 7, 8 and 31 share a ground walker that follows edges and slopes.
     */
    void objectAI(float dt) {
		//fallen out of the map
		for (int i=0;i<objects.length;i++) {
			if (objects[i].visible) {
				if (objects[i].typ!=3) {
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
					// Objects with a kill frame fade out over their last second. Type 38 instead
					// comes back when its timer runs out, with one less energy, until its energy
					// reaches 0.
					if (objects[i].killFrame!=0 && objects[i].animTimer!=0 && !(objects[i].typ==38 && objects[i].energy<=0)) {
						objects[i].animTimer-=dt;
						if (objects[i].animTimer<1.0f) {
							if (objects[i].typ==38) {
								if (objects[i].animTimer<0.0f) {
									objects[i].hit=false;
									objects[i].energy-=1;
									objects[i].dx=0;
								}
							} else {
								if (objects[i].animTimer<=0.0f) {
									objects[i].visible=false;
								} else {
									objects[i].opacity=((objects[i].animTimer/1.0f)*255.0f);
								}
							}
						}
					} else {
						// Objects without a kill frame turn upside down and fall off the map.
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
		if (gamestate==1) {
			for (int i=0;i<objects.length;i++) {
				if (objects[i].visible&&!objects[i].hit) {
					// collisionDetection uses oldPosY next frame for the stomp test.
					objects[i].oldPosY=objects[i].positiony;
					if (objects[i].typ==2) {//Enemy1
						// Type 2 flies level and turns when a layer-1 tile lies ahead at 10% or
						// 90% of its height; ahead means 1.5 tiles to the right or the current
						// column to the left.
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
						// Type 3 leaps: it falls below startPosY, is pushed back up, and at the
						// start line is launched again at 12.5.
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
						// Type 15 follows a sine around startPosY along x: y = startPosY +
						// sin(x/2), one wave every 4π tiles.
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
						// Type 24 leaps at the player when within 10 tiles, with dx half the
						// distance. It lands back on startPosY to wait (status 2), or when stunned
						// waits there until disappearTimer runs out.
						if (endbossActive) {
							float dist=(imagePlayer.positionx-objects[i].positionx);
							if (Math.abs(dist)<10.0f) {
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
						// Type 25 patrols 8 tiles around startPosX and counts its turns in
						// checkpointID, sinking after the second turn and rising after the eighth,
						// and drops a type 28 fireball every 0.75 s.
						if (endbossActive) {
							if (objects[i].status == 10) {//Zurückkommen
								objects[i].dy += player_acc * dt * 0.3f;
								objects[i].positiony += objects[i].dy * dt;
								objects[i].disappearTimer-=dt;
								if (objects[i].disappearTimer<0) {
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
								if (objects[i].disappearTimer>0.75f) {
									newObject(28,objects[i].positionx + objects[i].width * 0.5f, objects[i].positiony + objects[i].height * 0.5f);
									objects[i].disappearTimer=0;
								}
							}
						}
					} else if (objects[i].typ==26) {//Eindboss2
						// Type 26 walks toward the player and every 2 s throws two type 29 bombs
						// with dx proportional to the distance, capped at 8 and 6. After a stun it
						// adds a third, slower bomb once.
						if (endbossActive) {
							if (!imagePlayer.hit) {
								if (objects[i].status == 10) {//Zurückkommen
									objects[i].disappearTimer -= dt;
									objects[i].typ2=1;
									if (objects[i].disappearTimer < 0) {
										objects[i].status = 0;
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
										// The first bomb's speed is the distance per second, e.g.
										// 5 tiles away gives dx 5.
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
						// Type 27 chases the player horizontally and swoops down at -7.15 when
						// within one tile of it, rising again after 1.5 s.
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
						// Falling projectiles are removed once they are below y = 0.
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
						objects[i].status=0;
						// Type 17 hops at 8.15 from startPosY while the player is within 4 tiles
						// and otherwise rests on that line; dx only sets its facing.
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
						// Probe points for the walkers below.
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
						// Type 38 rolls toward the player, speeding up by 1.5 per second to a
						// maximum of 5. With no ground on either side it stores its speed in
						// limitX1 and falls until it lands, then rolls on.
						if (objects[i].typ==38) {//Roller
							posY2 = mapHeight - posY2;
							newPosY = mapHeight - newPosY;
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
									posY2 = mapHeight - objects[i].positiony - 0.01f;
									if (getTileGID2(newPosX + 0.75f, posY2, 1) != 0) {
										//auf festem Boden
										posY2 = (float) Math.ceil(posY2) - 0.01f;
										// Called for its side effect: it sets tileDiffY for the
										// tile under the walker, which the next line uses. The
										// same applies to the later calls of this kind.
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
										// Snaps to the whole row when within 0.02 of it.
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
								if (getTileGID((int)posX, (int) posY1, 1) != 0) {
									objects[i].positionx = objects[i].positionx;
									objects[i].positiony = (mapHeight - (int)posY1);
									objects[i].dy = 0;
									objects[i].dx = objects[i].limitX1;
								}
							}
						} else if (objects[i].typ==16) {//near entrance door
							// Type 16 moves only while within 15 tiles of the player, turns at
							// walls and drops off ledges like the roller.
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
							// Items that pop out of blocks fall under gravity, slide at 5.7 times
							// dx, bounce off walls and land on the first solid tile.
							objects[i].dy += player_acc * dt * 0.3f;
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
							// Type 33 bobs up and down inside water and turns at solid tiles or
							// where either probe leaves the water.
							newPosY = objects[i].positiony + objects[i].dy * dt;
							posX = objects[i].positionx - objects[i].width * 0.3f;
							int posY4 = (int) (objects[i].positionx + objects[i].width * 0.3f);
							int posY3;
							if (objects[i].dy > 0) {
								posY3 = (mapHeight-(int) (newPosY + 2));
							} else {
								posY3 = (mapHeight-(int) (newPosY + 1));
							}
							if ((getTileGID((int)posX, (int)posY3, 1)==0)&&(getTileGID((int)posY4, (int)posY3, 1)==0)) {
								if ((getTileGID((int)posX, (int)posY3, 2)==const_IDWater)&&(getTileGID((int)posY4, (int)posY3, 2)==const_IDWater)) {
									objects[i].positiony = newPosY;
								} else {
									objects[i].dy *= -1.0f;
								}
							} else {
								objects[i].dy *= -1.0f;
							}
						} else if (objects[i].typ==34) {//Ghost Fire
							// Type 34 flies toward smaller x (x drops by dx) and vanishes on
							// hitting a wall.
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
							// The launcher reloads over 2 s and fires whenever it is less than 15
							// tiles to the right of the player.
							objects[i].dx-=dt;
							if (objects[i].positionx-imagePlayer.positionx<15&&objects[i].dx<0) {
								newObject(34,objects[i].positionx,objects[i].positiony-0.2f);
								objects[i].dx=2.0f;
							}
						} else if (objects[i].typ==36) {//Ghost Fish
							// Type 36 bobs 1.5 tiles around startPosY at up to 2.5 tiles per
							// second.
							objects[i].positiony+=objects[i].dy*dt;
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
							// The chain turns 100 degrees per second times its direction.
							objects[i].degrees+=dt*100*objects[i].dx;
						} else if (objects[i].typ==10) {//Ventilator
							// Type 10 swings between 225 and 315 degrees, 5 s each way with cubic
							// easing, on a radius of length around its start position; at
							// animTimer 2.5 the angle is 270, straight down.
							objects[i].animTimer+=objects[i].dx*dt;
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
                        	objects[i+2].degrees=objects[i].degrees;
						} else if (objects[i].typ==9) {//Elevator2
							// Type 9 platforms move 1.8 tiles per second between their limits, and
							// a horizontal platform carries the player standing on it.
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
							// The door object rises 3 tiles and is then replaced by three
							// const_IDDoor2 tiles in column maxEnergy, from row energy upward.
							objects[i].positiony+=objects[i].dy*dt;
							if (objects[i].positiony>objects[i].startPosY+3.0f) {
								objects[i].visible=false;
								setTileGID(objects[i].maxEnergy, objects[i].energy, 1, const_IDDoor2);
								setTileGID(objects[i].maxEnergy, objects[i].energy - 1.0f, 1, const_IDDoor2);
								setTileGID(objects[i].maxEnergy, objects[i].energy - 2.0f, 1, const_IDDoor2);
							}
						}
					} else {
						// Ground walkers 4, 7, 8 and 31 use the same edge and wall logic as the
						// roller, but turn around instead of stopping.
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
						// With no ground on either side the walker falls and keeps its speed in
						// limitX1, which it gets back on landing.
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
	 * Compass angle in degrees from (i,j) to (k,l): 0 when the target has a smaller second
	 * coordinate, 90 to the right, 180 for a larger second coordinate and 270 to the left, with
	 * the quadrants in between worked out through atan.
	 */
	int calcAngle(float i, float j, float k, float l) {
		float rise = j - l;
		float run = i - k;
		double angle=0;
		if (rise == 0 && i > k)
			return 270;
		else if (rise == 0 && i < k)
			return 90;
		else {
			if (run == 0 && j > l)
				return 0;
			else if (run == 0 && j < l)
				return 180;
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





	// Player movement: gravity and water handling, horizontal and vertical collision with
	// tiles, and the reactions to slopes, doors, spikes, stone blocks and platforms.
	void movePlayer(float deltaTime) {

		// Only a living player moves, and only while we are playing
		if (imagePlayer.hit == false && (gamestate == 1 || gamestate == 4)) {

		// The step: x moves dx × 5.7 tiles per second and y moves dy times twice the frame time.
		oldPlayerX=imagePlayer.positionx;
		oldPlayerY=imagePlayer.positiony;
		float deltaX=imagePlayer.dx*5.7f*deltaTime;
		float deltaY;
		
		// Wallride
		if (wallJumpPossible==true && imagePlayer.lockJump==true) {
			// Wall-slide dust every 0.1 s, on the side touching the wall.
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
				// Sliding down a wall limits the fall to -2.
				if (imagePlayer.dy<-2.0f) {
					imagePlayer.dy=-2.0f;
				}
			}
			
			// Letting go of the jump input while rising applies four times the normal gravity,
			// which gives a short hop.
			if (hashButton3==0 && imagePlayer.dy>0.0f)
				imagePlayer.dy+=player_acc*3.0f*deltaTime*0.3f;
		}
		else {
			// Water
			imagePlayer.bubbleTimer-=deltaTime;
			// Under water a bubble is released every 0.5 to 1 s in front of the player.
			if (imagePlayer.bubbleTimer<0.0f) {
				float storeX=imagePlayer.positionx+imagePlayer.width*0.2f;
				if (imagePlayer.flipX==false)
					storeX=imagePlayer.positionx+imagePlayer.width*0.8f;
				newParticle(storeX,imagePlayer.positiony+imagePlayer.height*0.5f,1.0f,0.0f,9,0);
				imagePlayer.bubbleTimer=(float)(generator.nextDouble()*0.5+0.5);
			}
				
			// Under water the player can always swim up. Rising slows quickly, and sinking is a
			// fixed slow rate.
			imagePlayer.lockJump=false;
			if (imagePlayer.dy>0.0f)
				imagePlayer.dy+=player_acc*15.0f*deltaTime*0.3f;
			else
				imagePlayer.dy=player_acc*deltaTime*2.0f;
		}
		
		// Cleared every frame and set again only by touching a wall below.
		wallJumpPossible=false;
		
		deltaY=imagePlayer.dy*deltaTime;
		deltaY*=2.0f;	// Correct y-speed
			
		// Invincibility countdown, the player flickers meanwhile
		if (imagePlayer.invincibleTimer>=0.0f) {
			// While invincible, the opacity is randomized every frame; at the end the shield is
			// removed.
			imagePlayer.invincibleTimer-=deltaTime;
			imagePlayer.opacity=generator.nextInt(255);
			if (imagePlayer.invincibleTimer<=0.0f) {
				imagePlayer.opacity=255.0f;
				imagePlayer.hasInvincibleShield=false;
			}
		}
		// Check tile - water
		float testPosX,testPosY;
		// The water check is at the feet, half a tile in and 0.2 up, on layer 2.
		testPosX=imagePlayer.positionx+0.5f;
		testPosY=mapHeight-imagePlayer.positiony-0.2f;
		
		if (imagePlayer.mode==1 && getTileGID(testPosX,testPosY,2)==0) {
			Gdx.app.log("Libgdx", "Luft!");
			// Leaving the water returns to land mode, locks jumping and cuts the upward speed by a
			// quarter.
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
		// Moving left: three probes at 10%, 50% and 90% of the player's height, 0.25 tiles in from
		// the new left edge, clamped at x = 0.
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
                    sideCollisionTestXLeft+=0.25f;
                    
                    float testTop=mapHeight-sideCollisionTestYTop;
                    float testMiddle=mapHeight-sideCollisionTestYMiddle;
                    float testLower=mapHeight-sideCollisionTestYLower;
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

                    // Bridges let the player pass sideways.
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

				// Touching a wall while airborne enables the wall jump for this frame.
				if (imagePlayer.lockJump==true) {
					wallJumpPossible=true;
				}
			}
                        
			else if (getTileGID(sideCollisionTestXLeft,testTop,1)==0 &&
					getTileGID(sideCollisionTestXLeft,testMiddle,1)==0 &&
					getTileGID(sideCollisionTestXLeft,testLower,1)==0
					) {
				// Nothing solid ahead, so the move is taken in full.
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
                    // Moving right mirrors the left case with probes at the right collision edge,
                    // clamped 1.8 tiles before the map's right end.
                    checkDiff=0.1f;
                    float sideCollisionTestYTop=imagePlayer.positiony+imagePlayer.height*checkDiff;
                    float sideCollisionTestYMiddle=imagePlayer.positiony+imagePlayer.height*0.5f;
                    float sideCollisionTestYLower=imagePlayer.positiony+imagePlayer.height*(1.0f-checkDiff);
                    float collisionCheckX=imagePlayer.positionx+deltaX;
                    
                    if (collisionCheckX>(mapWidth-2)+0.2f)	// Check for level border!
                            collisionCheckX=(mapWidth-2)+0.2f;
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

                            // Against the wall while airborne enables the wall jump, as on the
                            // left.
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
                            // Walking onto a rising slope keeps the move; the ground check below
                            // then lifts the player.
                            imagePlayer.positionx=collisionCheckX;
                            tileDiffY=0.0f;
                    }
                    else
                            // Snap to tile!
                            imagePlayer.positionx=(int)(sideCollisionTestXRight)-playerWidth+tileDiffX;
		}

		////////////////////////////////////////////////////////////////////////
                               
		// Check bottom - falling down!
		if (imagePlayer.dy<0.0f) {
			// Falling: two foot probes at 45% and 85% of the collision width (25% and 65% when
			// facing left), at the new y.
			float sideCollisionTestYTop=oldPlayerY+deltaY;
			float sideCollisionTestXLeft=imagePlayer.positionx+playerWidth*0.45f;
			float sideCollisionTestXRight=imagePlayer.positionx+playerWidth*0.85f;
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
			
			// Both feet over air: keep falling, and on land lock the jump until the next landing.
			if (gidLeft==0 && gidRight==0) {
				// Nothing below - keep falling
				imagePlayer.positiony=oldPlayerY+deltaY;
									
				if (imagePlayer.mode==0)
					imagePlayer.lockJump=true;
			}
			else {
				// Marker tiles under the feet: a pause tile stops running once per tile (tracked
				// by activeTileX and activeTileY, and the tile half a tile back must also be a
				// pause tile), arrows set status 2 to 4, and anything else restores status 1.
				if (gidLeft==const_IDSymbolPause || gidRight==const_IDSymbolPause) {
					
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
                                
				// Spikes: invincibility only stops the fall. Otherwise the special shot, the
				// stones and then the helmet are lost, each giving 2 s of invincibility, and with
				// none left the player dies.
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
					// Landing on const_IDDoor1 turns it into floor, spawns the rising door object
					// 2.25 tiles above and starts the boss fight. The tile's column goes into
					// maxEnergy and the row above into energy.
					if (gidLeft==const_IDDoor1) {
                                            setTileGID(sideCollisionTestXLeft,testMiddle,1,const_IDSlope2LevelTile);
                                            int objectNumber=newObject(30,sideCollisionTestXLeft-0.35f,mapHeight-testMiddle-2.25f);
                                            objects[objectNumber].maxEnergy=sideCollisionTestXLeft;
                                            objects[objectNumber].energy=testMiddle-1f;
                                            endbossActive=true;
                                        }
                                        else {
                                            setTileGID(sideCollisionTestXRight,testMiddle,1,const_IDSlope2LevelTile);
                                            int objectNumber=newObject(30,sideCollisionTestXRight-0.35f,mapHeight-testMiddle-2.25f);
                                            objects[objectNumber].maxEnergy=sideCollisionTestXRight;
                                            objects[objectNumber].energy=testMiddle-1f;
                                            endbossActive=true;
                                        }
                                }
                                else {
                                    // Normal ground: the jump unlocks and the fall stops.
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
                                                // Standing on a slope changes the draw offset in
                                                // drawPlayer and keeps the jump frame from showing.
                                                imagePlayer.isOnSlope=true;
                                    }
                                    else {
                                        imagePlayer.isOnSlope=false;
                                    }

                                    // If a slope lies in the row above, the probe moves up 0.01 so
                                    // it samples that slope cell.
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
                                    // The right probe first, then the left. The left result's
                                    // tileDiffY is kept unless it is 0, in which case the right
                                    // one is used, so a slope under either foot lifts the player.
                                    float savedTileDiff=tileDiffY;
                                    gidLeft=getTileGID(sideCollisionTestXLeft,testMiddle,1);
                                    if (tileDiffY==0.0f)
                                        tileDiffY=savedTileDiff;
                                    
                                    // Stands on the probed row: y = mapHeight - row - tileDiffY;
                                    // row 15 of 20 with a half tile gives 4.5.
                                    imagePlayer.positiony=mapHeight-(int)testMiddle-tileDiffY;
                                    tileDiffY=0f;
				}
			}
		}
		else if (imagePlayer.dy>0.0f) {
                    // Rising: the probes are at the head, one player height above the new
                    // position.
                    float sideCollisionTestYUpper=oldPlayerY+deltaY;
                    float sideCollisionTestXLeft=imagePlayer.positionx+playerWidth*0.45f;
                    float sideCollisionTestXRight=imagePlayer.positionx+playerWidth*0.85f;

                    // Flip:
                    if (imagePlayer.flipX==true) {
                        sideCollisionTestXLeft=imagePlayer.positionx+playerWidth*0.25f;
                        sideCollisionTestXRight=imagePlayer.positionx+playerWidth*0.65f;
                    }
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
                            // Free space above, or a bridge that can be jumped through.
                            imagePlayer.positiony=oldPlayerY+deltaY;
                    }
                    else {
                            imagePlayer.dy=0.0f;
                            // Head hit: the rise stops and the head is placed just under the tile.
                            imagePlayer.positiony=mapHeight-(int)(testMiddle+1)-imagePlayer.height+tileDiffY;
                            tileDiffY=0.0f;

                    // Hitting a star block from below turns it into a stone block and releases an
                    // item. For block type 0 the item depends on equipment: fire helmet gives 21,
                    // special shot 22, stones 20, helmet 6, otherwise 5.
                    if (getTileGID(sideCollisionTestXLeft,testMiddle,1)>=const_firstStarBlock && getTileGID(sideCollisionTestXLeft,testMiddle,1)<=const_firstStarBlock+9) {
                            int targetX=(int)(sideCollisionTestXLeft);
                            int targetY=(int)testMiddle;
                            setTileGID(targetX,targetY,1,const_IDStoneblock);
                            int content=5;
                            // gameFieldType[x][y][0] picks the content; type 0 depends on the
                            // player's equipment, as on the right side.
                            if (gameFieldType[targetX][targetY][0]==0)
                                    content=imagePlayer.hasFireHelmet ? 21 : imagePlayer.hasSpecialShot ? 22 : numberStones>0 ? 20 : imagePlayer.hasHelmet ? 6 : 5;
                            else if (gameFieldType[targetX][targetY][0]==1)
                                    content=21;
                            else if (gameFieldType[targetX][targetY][0]==2)
                                    content=22;
                            else if (gameFieldType[targetX][targetY][0]==3)
                                    content=23;
                            newObject(content,targetX,mapHeight-targetY);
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
                            // Same choice of item as on the left side.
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
                
            // Riding a type 9 platform holds the player 0.8 above it. Once the player's box no
            // longer overlaps the platform's, the player is released and the jump is locked until
            // landing.
            if (imagePlayer.standingOnPlatform!=-1) {
                    if (objects[imagePlayer.standingOnPlatform].typ==9)
                            imagePlayer.positiony=objects[imagePlayer.standingOnPlatform].positiony+0.8f;

                    imagePlayer.dy=0.0f;
                    imagePlayer.lockJump=false;
                    if ((imagePlayer.standingOnPlatform!=-1 && getPlayerRect().overlaps(getObjectRect(imagePlayer.standingOnPlatform))==false)) {
                            imagePlayer.standingOnPlatform=-1;
                            imagePlayer.lockJump=true;
                    }
                }

		}
			
		if (imagePlayer.hit==true) {
			imagePlayer.dy+=player_acc*deltaTime*0.3f;
			imagePlayer.positiony+=imagePlayer.dy*deltaTime;
		}
	}





    /**
     * Plays the break sound and bursts four pieces from the cell's corners. Type 1 also clears the
     * tile and the decoration above it and kills enemies overlapping the cell. Type 3 pieces are
     * shown as particle type 8.
     */
    void destroyStoneBlock(float x, float y, int typ){
        playSound(9);

        if (typ==1) {
            //es muss auch überprüft werden, ob Gegner getroffen werden
            setTileGID((int)x, (int)y, 1, 0);
            if (getTileGID(x,y-1,3)!=0)setTileGID((int)x, (int)y-1, 3, 0);
            // The cell's rectangle in pixels, bottom-up as getObjectRect uses: row y becomes
            // mapHeight - y tiles up.
            Rectangle r = new Rectangle((int)(x*tileWidthNew),(mapHeight-(int) y)*tileWidthNew,tileWidthNew*1,tileWidthNew*1);
            Gdx.app.log("Libgdx", "destroyStoneBlock:"+r.x+" y:"+r.y+" b:"+r.getWidth()+" h:"+r.getHeight());
            for (int i=0;i<objects.length;i++)if (objects[i]!=null)if (!objects[i].hit) if (objects[i].killsPlayer)
                if (getObjectRect(i).overlaps(r)){
                    objects[i].hit=true;
                    score+=30;
                    enemiesKilled++;
                    objects[i].flipY=true;
                }

        }if (typ==3)
            typ=8;
        // The pieces fly up at 5.5 to 6.5 tiles per second, spreading left and right.
        newParticle(x+.2f,mapHeight-y+.2f,(float) (-1+generator.nextDouble()),(float) (5.5+generator.nextDouble()),typ, 1);
        newParticle(x+.8f,mapHeight-y+.2f,(float) (1+generator.nextDouble()),(float) (5.5+generator.nextDouble()),typ,2);
        newParticle(x+.2f,mapHeight-y+.8f,(float) (-1+generator.nextDouble()),(float) (5.5+generator.nextDouble()),typ,3);
        newParticle(x+.8f,mapHeight-y+.8f,(float) (1+generator.nextDouble()),(float) (5.5+generator.nextDouble()),typ,4);
    }

    /**
     * Resets the object pool and the player's per-level state before a level loads, and sets
     * gravity.
     */
    void initObjects(){
        for (int i=0;i<objects.length;i++)objects[i]=new sprite();
        imagePlayer.dy=0;imagePlayer.dx=0;imagePlayer.hit=false;imagePlayer.standingOnPlatform=-1;imagePlayer.lockJump = false;imagePlayer.invincibleTimer=0;imagePlayer.hasInvincibleShield=false;
        player_acc=-36;
        offsetY=0;
        offsetXOrig=0;
        endbossActive=false;
        imagePlayer.mode=0;
        bonus=0;
        numberOfSpecialStars=0;imagePlayer.flipX=false;
        jewelsCollected=0;
        activeTileX=-1;activeTileY=-1;
    }

    /**
     * Clears the power-ups and level counters for a replay from the pause menu.
     */
    void initReplay(){
        numberStones=0; imagePlayer.mode=0;imagePlayer.hasHelmet=false; imagePlayer.hasSpecialShot=false;imagePlayer.hasFireHelmet=false;imagePlayer.invincibleTimer=0;imagePlayer.hasInvincibleShield=false;
        bonus=0;numberOfSpecialStars=0;imagePlayer.flipX=false;
        jewelsCollected=0;
    }


    /**
     * Spawning of level objects into the fixed-size
     * objects pool.
     */


	int newObject(int typ, float positionx, float positiony) {
		// find the first free slot; if none is free, reuse the last one
		int index = 0;
		// Takes the first invisible slot; when all 1024 are busy, the last slot is overwritten.
		while (objects[index].visible) {
			index++;
			if (index >= objects.length) {
				Gdx.app.log("Libgdx", "newSpriteItem: Index über " + objects.length);
				index = objects.length - 1;
				break;
			}
		}
		// A fresh sprite every time, so nothing carries over from the slot's previous object.
		objects[index] = new sprite();
		objects[index].typ = typ;
		objects[index].anchorPointx = 0;
		objects[index].anchorPointy = 0;
		objects[index].killsPlayer = true;
		objects[index].killFrame = 0;
		// Size in tiles from frame 0 of the type's row, so that frame must be loaded for any type
		// spawned.
		objects[index].width = mSpriteObjects[typ-1][0].getWidth() * scaleFactor / tileWidthNew;
		objects[index].height = mSpriteObjects[typ-1][0].getHeight() * scaleFactor / tileWidthNew;
		objects[index].isCircle = false;
		objects[index].canBeShot = true;
		objects[index].canBeJumpedOn = true;
		objects[index].isCollectableItem = false;
		objects[index].visible = true;
		objects[index].animDelta = 1;
		objects[index].animMirror = false;
		objects[index].hit = false;
		// The default anchor puts positiony at the object's bottom edge.
		objects[index].anchorPointy = 1;
		objects[index].layer = 2;
		objects[index].energy = 1;
		objects[index].maxEnergy = 1;
		objects[index].isEndBoss = false;
		objects[index].frameRate = 0.2f;
		switch (typ) {
			case 1:
				objects[index].numberFrames = 11;
				objects[index].dx = 0f;
				objects[index].frameRate = 0.08f;
				objects[index].killsPlayer = false;
				objects[index].layer = 1;
				objects[index].isCircle = true;
				objects[index].canBeShot = false;
				// loadLevel passes jewels at x + 0.5, so they start at the tile's left edge.
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
				objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
				break;
			case 2:
				objects[index].numberFrames = 4;
				objects[index].dx = 3.5f;
				objects[index].frameRate = 0.02f;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				break;
			case 3:
				objects[index].numberFrames = 8;
				objects[index].layer = 1;
				objects[index].dx = 0;
				objects[index].canBeJumpedOn = false;
				objects[index].dy = 12.5f;
				objects[index].frameRate = 0.1f;
				objects[index].positionx = positionx - .5f;
				// Type 3 starts one body height below its tile and keeps that line as startPosY.
				objects[index].positiony = positiony - objects[index].height;
				objects[index].startPosY = objects[index].positiony;
				break;
			case 4:
				objects[index].numberFrames = 7;
				objects[index].dx = 0.89f;
				objects[index].frameRate = 0.1f;
				objects[index].killFrame = 7;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				objects[index].animMirror = true;
				break;
		case 5:
			objects[index].numberFrames = 0;
			objects[index].dy = 7.48f;
			objects[index].dx = 1f;
			objects[index].status = 1;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx;
			// Released items start half their height below the block and carry status 1, which
			// collection requires.
			objects[index].positiony = positiony - (objects[index].height * 0.5f);
			objects[index].startPosY = objects[index].positiony;
			objects[index].isCollectableItem = true;
			break;
		case 6:
			objects[index].numberFrames = 0;
			objects[index].dy = 7.48f;
			objects[index].dx = 3.3f;
			objects[index].status = 1;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx;
			objects[index].positiony = positiony - (objects[index].height * 0.5f);
			objects[index].startPosY = objects[index].positiony;
			objects[index].isCollectableItem = true;
			break;
		case 7:
			objects[index].numberFrames = 8;
			objects[index].dx = 0.89f;
			objects[index].frameRate = 0.1f;
			objects[index].canBeJumpedOn = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 8:
			objects[index].numberFrames = 9;
			objects[index].dx = 1.78f;
			objects[index].frameRate = 0.1f;
			objects[index].killFrame = 9;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 9:
			objects[index].numberFrames = 0;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].canBeShot = false;
			objects[index].killsPlayer = false;
			break;

			case 10:
				objects[index].numberFrames = 0;
				objects[index].layer = 3;
				objects[index].anchorPointx = 0.5f;
				objects[index].anchorPointy = 0.5f;
				objects[index].dx = 1f;
				objects[index].isCircle = true;
				objects[index].canBeShot = false;
				objects[index].positionx = positionx;
				objects[index].positiony = positiony;
				objects[index].canBeJumpedOn = false;
				objects[index].deltaCenterPositionx = 0f;
				objects[index].deltaCenterPositiony = -objects[index].height * .1f;
				break;
			case 11:
				objects[index].numberFrames = 0;
				objects[index].layer = 3;
				objects[index].positionx = positionx;
				objects[index].positiony = positiony;
				objects[index].killsPlayer = false;
				objects[index].canBeJumpedOn = false;
				objects[index].canBeShot = false;
				break;
			case 12:
				objects[index].numberFrames = 0;
				objects[index].anchorPointx = 0.5f;
				objects[index].anchorPointy = 0;
				objects[index].positionx = positionx;
				objects[index].positiony = positiony;
				objects[index].killsPlayer = false;
				objects[index].canBeShot = false;
				break;
			case 13:	//CheckPoint
				objects[index].numberFrames = 1;
				objects[index].dx = 0;
				objects[index].frameRate = 0.3f;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				objects[index].checkpointID = counterCheckpoint;
				objects[index].killsPlayer = false;
				objects[index].canBeShot = false;
				break;
			case 15:
				objects[index].numberFrames = 4;
				objects[index].dx = 3.57f;
				objects[index].frameRate = 0.1f;
				objects[index].canBeJumpedOn = false;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				objects[index].startPosY = objects[index].positiony;
				break;
			case 16:
				objects[index].numberFrames = 6;
				objects[index].dx = -3.57f;
				objects[index].limitX1 = objects[index].dx;
				objects[index].frameRate = 0.1f;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				break;
			case 17:
				objects[index].numberFrames = 8;
				objects[index].dx = 0f;
				objects[index].frameRate = 0.1f;
				objects[index].canBeJumpedOn = false;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				objects[index].startPosY = objects[index].positiony;
				objects[index].animMirror = true;
				break;
			case 18:
				objects[index].numberFrames = 5;
				// Fire starts on a random frame, so neighbouring flames are not in step.
				objects[index].animFrame = (float)(generator.nextDouble() * 5.0);
				objects[index].dx = 0f;
				objects[index].frameRate = 0.1f;
				objects[index].canBeJumpedOn = false;
				objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
				objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
				objects[index].canBeShot = false;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
			break;
		case 19:
			objects[index].numberFrames = 0;
			// The crumbling tile uses a fixed 1 by 1.2 tile box instead of its image size.
			objects[index].width = 1f;
			objects[index].height = 1.2f;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].canBeShot = false;
			objects[index].killsPlayer = false;
			break;
		case 20:
			objects[index].numberFrames = 0;
			objects[index].dx = 0.89f;
			objects[index].status = 1;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx;
			objects[index].positiony = positiony - objects[index].height;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isCollectableItem = true;
			break;
		case 21:
			objects[index].numberFrames = 0;
			objects[index].dx = 0.89f;
			objects[index].status = 1;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx;
			objects[index].positiony = positiony - objects[index].height;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isCollectableItem = true;
			break;
		case 22:
			objects[index].numberFrames = 0;
			objects[index].dx = 0.89f;
			objects[index].status = 1;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx;
			objects[index].positiony = positiony - objects[index].height;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isCollectableItem = true;
			break;
		case 23:
			objects[index].numberFrames = 0;
			objects[index].dx = 0.89f;
			objects[index].status = 0;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx;
			objects[index].positiony = positiony - objects[index].height;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isCollectableItem = true;
			break;
		case 24:	//EndBoss
			objects[index].numberFrames = 4;
			objects[index].animMirror = true;
			objects[index].frameRate = 0.1f;
			objects[index].status = 0;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isEndBoss = true;
			objects[index].energy = 7;
			objects[index].maxEnergy = objects[index].energy;
			break;
		case 25:	//EndBoss
			objects[index].numberFrames = 4;
			objects[index].dx = 2.68f;
			objects[index].dy = 1.79f;
			objects[index].frameRate = 0.1f;
			objects[index].status = 0;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].startPosX = objects[index].positionx;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isEndBoss = true;
			objects[index].energy = 5;
			objects[index].maxEnergy = objects[index].energy;
			break;
		case 26:	//EndBoss
			objects[index].numberFrames = 10;
			objects[index].animMirror = true;
			objects[index].dx = 0.89f;
			objects[index].frameRate = 0.1f;
			objects[index].status = 0;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isEndBoss = true;
			objects[index].energy = 7;
			objects[index].maxEnergy = objects[index].energy;
			break;
		case 27:	//EndBoss
			objects[index].numberFrames = 8;
			objects[index].dx = 2.68f;
			objects[index].dy = 3.57f;
			objects[index].frameRate = 0.1f;
			objects[index].status = 0;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].startPosX = objects[index].positionx;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isEndBoss = true;
			objects[index].energy = 5;
			objects[index].maxEnergy = objects[index].energy;
			break;
		case 28:
			objects[index].numberFrames = 0;
			objects[index].dx = 0f;
			objects[index].dy = 0f;
			objects[index].frameRate = 0.05f;
			objects[index].killsPlayer = true;
			objects[index].isCircle = true;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
			objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
			break;
		case 29:
			objects[index].numberFrames = 0;
			objects[index].dx = 0f;
			objects[index].dy = 0f;
			objects[index].frameRate = 0.05f;
			objects[index].killsPlayer = true;
			objects[index].isCircle = true;
			objects[index].canBeShot = false;
			objects[index].canBeJumpedOn = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
			objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
			break;
		case 30:
			objects[index].numberFrames = 0;
			objects[index].dx = 0f;
			objects[index].dy = 3.57f;
			objects[index].layer = 1;
			objects[index].positionx = positionx;
			// The door starts one tile lower and rises from there.
			objects[index].positiony = positiony - 1f;
			objects[index].startPosY = objects[index].positiony;
			objects[index].checkpointID = counterCheckpoint;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].canBeJumpedOn = false;
			break;
		case 31:
			objects[index].numberFrames = 8;
			objects[index].dx = 2.89f;
			objects[index].frameRate = 0.05f;
			objects[index].canBeJumpedOn = true;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 32:
			objects[index].numberFrames = 5;
			objects[index].animMirror = true;
			objects[index].dx = 1.5f;
			objects[index].layer = 1;
			objects[index].frameRate = 0.1f;
			objects[index].canBeJumpedOn = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 33:
			objects[index].numberFrames = 11;
			objects[index].animMirror = true;
			objects[index].dy = 0.89f;
			objects[index].isCircle = true;
			objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
			objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
			objects[index].layer = 1;
			objects[index].frameRate = 0.1f;
			objects[index].canBeJumpedOn = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 34:
			objects[index].numberFrames = 1;
			objects[index].dx = 10f;
			objects[index].canBeJumpedOn = true;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 35:
			objects[index].dx = 2f;
			objects[index].positionx = positionx + .5f;
			objects[index].positiony = positiony;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			break;
		case 36:
			objects[index].numberFrames = 4;
			objects[index].dy = 2.5f;
			objects[index].frameRate = 0.02f;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].startPosY = positiony;
			break;
		case 37:
			objects[index].numberFrames = 3;
			objects[index].dx = 0f;
			objects[index].animMirror = true;
			objects[index].frameRate = 0.2f;
			objects[index].killsPlayer = false;
			objects[index].layer = 1;
			objects[index].isCircle = true;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
			objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
			break;
		case 38:
			objects[index].numberFrames = 7;
			objects[index].dx = 0.89f;
			objects[index].frameRate = 0.1f;
			objects[index].energy = 2;
			objects[index].killFrame = 8;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 40:
			objects[index].numberFrames = 1;
			objects[index].dx = 1f;
			objects[index].length = 4f;
			objects[index].frameRate = 0.1f;
			objects[index].positionx = positionx;
			objects[index].positiony = positiony;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			break;
		case 41:
			objects[index].numberFrames = 11;
			objects[index].dx = 0f;
			objects[index].frameRate = 0.08f;
			objects[index].killsPlayer = false;
			objects[index].layer = 1;
			objects[index].isCircle = true;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
			objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
			break;
		default:
			break;
		}
		// objects placed entirely below the bottom edge start hidden, except type 3
		if ((objects[index].typ != 3) && (objects[index].positiony < -objects[index].height))
			objects[index].visible = false;
		// The caller gets the slot index, which spawners use to set further fields such as ranges.
		return(index);
	}





	/**
	 * Draws text centered on tx, ty in top-down screen coordinates. A positive widthlimit shrinks
	 * the scale so the text fits; text 400 px wide with a limit of 300 is scaled by 0.75. The font
	 * keeps that scale after the call.
	 */
	public void drawText(String textToWrite, int tx, int ty, com.badlogic.gdx.graphics.Color textColor, BitmapFont textFont, float textSize, int widthlimit) {
		textFont.setColor(textColor);
		textFont.getData().setScale(textSize);
		ty = mCanvasHeight - ty;
		layout.setText(textFont, textToWrite);
		if (widthlimit>0) {
			if (layout.width>widthlimit) {
				textSize = textSize*(widthlimit / layout.width);
				textFont.getData().setScale(textSize);
				layout.setText(textFont, textToWrite);
			}
		}
		Vector2 vY = new Vector2(layout.width, layout.height);
		// vY.x ist breite des textes
		textFont.draw(batch, textToWrite, tx-(int)(vY.x/2),ty+(int)(vY.y*0.5f));
	}
	/**
	 * Like drawText, but the text starts at tx.
	 */
	public void drawTextLeftAligned(String textToWrite, int tx, int ty, com.badlogic.gdx.graphics.Color textColor, BitmapFont textFont, float textSize, int widthlimit) {
		textFont.setColor(textColor);
		textFont.getData().setScale(textSize);
		layout.setText(textFont, textToWrite);
		ty = mCanvasHeight - ty;
		if (widthlimit>0) {
			if (layout.width>widthlimit) {
				textSize = textSize*(widthlimit / layout.width);
				textFont.getData().setScale(textSize);
				layout.setText(textFont, textToWrite);
			}
		}
		Vector2 vY = new Vector2(layout.width, layout.height);
		textFont.draw(batch, textToWrite, tx,ty+(int)vY.y/2);
	}
	/**
	 * Like drawText, but the text ends at tx.
	 */
	public void drawTextRightAligned(String textToWrite, int tx, int ty, com.badlogic.gdx.graphics.Color textColor, BitmapFont textFont, float textSize, int widthlimit) {
		textFont.setColor(textColor);
		textFont.getData().setScale(textSize);
		layout.setText(textFont, textToWrite);
		ty = mCanvasHeight - ty;
		if (widthlimit>0) {
			if (layout.width>widthlimit) {
				textSize = textSize*(widthlimit / layout.width);
				textFont.getData().setScale(textSize);
				layout.setText(textFont, textToWrite);
			}
		}
		Vector2 vY = new Vector2(layout.width, layout.height);
		textFont.draw(batch, textToWrite, (int)(tx-(int)vY.x),ty+(int)vY.y/2);
	}

	void stopMusic() {
		music1.stop();
		music2.stop();
	}
	/**
	 * Starts track 1 or 2 after stopping both; with music off both stay silent.
	 */
	void playMusic(int music) {
		stopMusic();
		if (mMusic) {
			if (music==1) {
				music1.play();
			} else if (music==2) {
				music2.play();
			}
		}
	}
	/**
	 * Reads settings and progress. Sound and music default to on, each level's stars to -1
	 * (unplayed) and its jewels to 0, and a new random userID is made if none is stored. It then
	 * sums the stars.
	 */
	private void loadData() {
		Preferences prefs = Gdx.app.getPreferences("CrocsWorldRun");
		mMusic = prefs.getBoolean("mMusic",true);
		mSound = prefs.getBoolean("mSound",true);
		levelSolved = new int[60];
		// A new UUID is made on each start until saveData has stored one.
		userID= prefs.getString("userID", UUID.randomUUID().toString());
		levelJewelsCollected = new int[60];
		for (int i=0;i<levelSolved.length;i++) {
			levelSolved[i] = prefs.getInteger("levelSolved"+i,-1);
		}
		for (int i=0;i<levelJewelsCollected.length;i++) {
			levelJewelsCollected[i] = prefs.getInteger("levelJewelsCollected"+i,0);
		}
		CalculateTotalNumberOfSpecialStars();
	}

	/**
	 * Unplayed levels (-1) add nothing to the total.
	 */
	void CalculateTotalNumberOfSpecialStars() {
		totalNumberOfSpecialStars = 0;
		for (int i=0;i<levelSolved.length;i++) {
			if (levelSolved[i]>0) {
				totalNumberOfSpecialStars +=levelSolved[i];
			}
		}
	}

	/**
	 * Writes all settings and all 60 level entries and flushes, so each call is stored at once.
	 */
	void saveData() {
		Preferences prefs = Gdx.app.getPreferences("CrocsWorldRun");
		prefs.putBoolean("mMusic",mMusic);
		prefs.putBoolean("mSound",mSound);
		prefs.putString("userID",userID);
		for (int i=0;i<levelSolved.length;i++) {
			prefs.putInteger("levelSolved"+i,levelSolved[i]);
		}
		for (int i=0;i<levelJewelsCollected.length;i++) {
			prefs.putInteger("levelJewelsCollected"+i,levelJewelsCollected[i]);
		}

		prefs.flush();
	}
	/**
	 * Sends a GET with the level, the event value, the user and the system version, and returns
	 * whether the stream opened. URL.openStream blocks, so when called from the render loop the
	 * frame waits for the network.
	 */
	boolean setAnalytics(int nr) {
		boolean bFertig = false;
		// Event values used here: 1 when a level starts, 2 when the player returns to the map.
		String urlText = urlAWS+"/analytics_cwr.php"+"?id="+mLevel+"&value="+nr+"&user="+userID+"&sys=2&sysrev="+myRequestHandler.getSystemVersion();
		URL url=null;
		try {
			url = new URL (urlText);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (bFertig==false) {
			try {
				InputStream is = url.openStream ();
				is.close();
				bFertig = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bFertig;
	}

	@Override
	public void dispose () {
		batch.dispose();
		spriteSheet.dispose();
		spriteSheet2.dispose();
		spriteSheet3.dispose();
		mSpriteRope.dispose();
		mSpriteLogoAds.dispose();
		mSpriteLogoCW1.dispose();
		mSpriteLogoCW2.dispose();
		mSpriteLogoCW3.dispose();
		mSpriteLogoCWCK.dispose();
		for (Texture t : mWorldTiles) t.dispose();
		// Tile textures are null until setLevelParameters has loaded them.
		for (Texture t : mSpriteTiles) if (t != null) t.dispose();
		Font1.dispose();
		Font2.dispose();
		for (Sound s : soundEffect) s.dispose();
		music1.dispose();
		music2.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}


	/**
	 * Records the touch as pressed and, on the world map, starts croc motion from the arrow under
	 * it. Motion along one axis starts only while the other is 0, so the croc never moves
	 * diagonally.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		mouseButtonPressedRightNow = 1;
		mousex[0] = screenX;
		mousey[0] = screenY;
		if (menustate == 10) {
			if (rectOnscreenButton[0].contains(new Vector2(mousex[0], mousey[0]))) {
				if (spriteSmallCroc.dy == 0) {
					spriteSmallCroc.dx = -1;
				}
				// Remembers which finger holds the arrow, so touchUp can release it.
				hashButton1 = pointer;
			}
			if (rectOnscreenButton[1].contains(new Vector2(mousex[0], mousey[0]))) {
				if (spriteSmallCroc.dy == 0) {
					spriteSmallCroc.dx = 1;
				}
				hashButton2 = pointer;
			}
			if (rectOnscreenButton[2].contains(new Vector2(mousex[0], mousey[0]))) {
				if (spriteSmallCroc.dx == 0) {
					spriteSmallCroc.dy = 1;
				}
				hashButton3 = pointer;
			}
			if (rectOnscreenButton[3].contains(new Vector2(mousex[0], mousey[0]))) {
				if (spriteSmallCroc.dx == 0) {
					spriteSmallCroc.dy = -1;
				}
				hashButton4 = pointer;
			}
		}
		return false;
	}


	/**
	 * Any finger lifting clears the press state and position; arrow pointer ids are released only
	 * for the matching finger. The croc itself stops in moveWorldObjects.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		mouseButtonPressedRightNow = 0;
		mousex[0] = 0;
		mousey[0] = 0;
		if (pointer == hashButton1) {
			hashButton1 = -1;
		}
		if (pointer == hashButton2) {
			hashButton2 = -1;
		}
		if (pointer == hashButton3) {
			hashButton3 = -1;
		}
		if (pointer == hashButton4) {
			hashButton4 = -1;
		}


		return false;
	}


	/**
	 * Dragging onto an arrow starts motion just as a new touch does.
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		mousex[0] = screenX;
		mousey[0] = screenY;
		if (menustate == 10) {
			if (rectOnscreenButton[0].contains(new Vector2(mousex[0], mousey[0]))) {
				if (spriteSmallCroc.dy == 0) {
					spriteSmallCroc.dx = -1;
				}
				hashButton1 = pointer;
			}
			if (rectOnscreenButton[1].contains(new Vector2(mousex[0], mousey[0]))) {
				if (spriteSmallCroc.dy == 0) {
					spriteSmallCroc.dx = 1;
				}
				hashButton2 = pointer;
			}
			if (rectOnscreenButton[2].contains(new Vector2(mousex[0], mousey[0]))) {
				if (spriteSmallCroc.dx == 0) {
					spriteSmallCroc.dy = 1;
				}
				hashButton3 = pointer;
			}
			if (rectOnscreenButton[3].contains(new Vector2(mousex[0], mousey[0]))) {
				if (spriteSmallCroc.dx == 0) {
					spriteSmallCroc.dy = -1;
				}
				hashButton4 = pointer;
			}
		}
		return false;
	}

	/**
	 * Keeps the pointer position current on desktop.
	 */
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		mousex[0] = screenX;
		mousey[0] = screenY;
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	private double RadianToDegree(double angle){
		return angle * (180.0 / Math.PI);
	}
	public double DegreesToRadians (double angle) {
		return angle * (Math.PI / 180d);
	}
	/**
	 * t cubed: 0.5 gives 0.125.
	 */
	float EaseCubicInGetValue (float time) {
		return time * time * time;
	}
	/**
	 * 1 + (t - 1)³: 0.5 gives 0.875.
	 */
	float EaseCubicOutGetValue (float time) {
		float time2 = time-1;
		return (time2 * time2 * time2 + 1);
	}

	/**
	 * Has no body; checkInput calls it when opening the world map.
	 */
	public void rateGame() {
	}
}
