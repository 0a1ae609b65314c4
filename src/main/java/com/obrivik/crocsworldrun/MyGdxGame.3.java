package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import java.util.Random;

public class MyGdxGame extends ApplicationAdapter implements InputProcessor {

    float adTimer;
    sprite[] animatedItems;
    int characterLoaded;
    sprite[] debugObjects;
    int gamestate;
    private Random generator;
    HighScoreData hiscore_world1;
    HighScoreData hiscore_world2;
    sprite imagePlayer; //player character
    ObjectData[][] layerObjectData;
    int[] lockNumberOfStars;
    int mCanvasHeight;
    Sprite[] mSpriteMenuButtons;
    Sprite[] mSpriteMenuIcons;
    //player animation frames for the loaded character
    Sprite[] mSpritePlayerSwim;
    Sprite mSpritePlayerDead;
    Sprite[] mSpritePlayerJump;
    Sprite[] mSpritePlayerIdle;
    Sprite[] mSpritePlayerWalk;
    int[] mousex;
    int[] mousey;
    sprite[] objects;
    sprite[] particleClouds;
    sprite[] particles;
    Rectangle[] rectButton;
    Rectangle[] rectIcon;
    Rectangle[] rectOnscreenButton;
    float scaleFactor;
    sprite[] shot;

    TextureAtlas spriteSheet; //store texture information
    int starBlockDX;
    int tileWidthNew;
    int tileWidthWorld;
    int waterDX;
    float worldOffsetDX;
    float worldOffsetDY;

    void loadPlayerSprite(int characterType) {
        // Dereferences imagePlayer, so this must run after initializeVars has created it. The
        // frame counter restarts at the first frame of the new set.
        imagePlayer.animFrame=0f;
        characterLoaded=characterType;

        // Type 0 replaces only the walk frames and their count; idle, jump, swim and dead keep
        // whatever an earlier call loaded. Any type other than 0, 1 or 2 loads no sprites at all.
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
            // Two frames per variant: slots 0-1 and 2-3.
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
            // Each animation array holds two variants back to back, so it is sized at twice the
            // frame count: slots 0 to n-1 for the first variant and n to 2n-1 for the second.
            mSpritePlayerSwim=new Sprite[imagePlayer.numberFramesSwim*2];
            // Atlas region names are numbered from 1, so the loop runs 1 to n inclusive and stores
            // at i-1.
            for (int i = 1; i< imagePlayer.numberFramesSwim +1; i++) {
                mSpritePlayerSwim[i-1]=spriteSheet.createSprite("player1swim1-"+i);
                mSpritePlayerSwim[i-1+imagePlayer.numberFramesSwim]=spriteSheet.createSprite("player1swim2-"+i);
            }
        }
        else if (characterType==2) {


            //idle
            imagePlayer.numberFramesIdle =8;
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
            mSpritePlayerWalk=new Sprite[imagePlayer.numberFramesWalk*2];
            for (int i = 1; i< imagePlayer.numberFramesWalk +1; i++) {
                mSpritePlayerWalk[i-1]=spriteSheet.createSprite("player2walk1-"+i);
                // With 13 walk frames, "player2walk1-13" lands in slot 12 and "player2walk2-1" in
                // slot 13 of the 26 slots.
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

    void initializeVars() {
        // Unseeded, so random sequences differ from one run to the next.
        generator = new Random();

        // Needs mCanvasHeight set before this method runs. Both widths are truncated, so a
        // 768-pixel canvas gives 59 (768/13 = 59.07) and 69 (768/11 = 69.8).
        tileWidthNew =(int)(mCanvasHeight/13f);
        tileWidthWorld =(int)(mCanvasHeight/11f);

        initWorldClouds();

        shot=new sprite[10];
        for (int i=0; i<10; i++) shot[i]=new sprite();
        //allocate memory for objects
        objects=new sprite[1024];
        for (int i = 0; i< objects.length; i++) objects[i]=new sprite();
        debugObjects=new sprite[1024];
        for (int i = 0; i< debugObjects.length; i++) debugObjects[i]=new sprite();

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
        // Heights are scaled against a 768-pixel reference; a 1080-pixel canvas gives 1.40625.
        scaleFactor=((float)mCanvasHeight)/768;
        Gdx.app.log("Libgdx","scaleFactor:"+scaleFactor);
        //number of rectangles for menu
        rectButton=new Rectangle[100];
        rectIcon=new Rectangle[100];
        rectOnscreenButton=new Rectangle[4];

        gamestate = 100;

        waterDX=1;
        starBlockDX=1;
        imagePlayer.animDelta=1;

        /* storage for hi scores */
        hiscore_world1=new HighScoreData();
        hiscore_world2=new HighScoreData();

        adTimer=300; //a 5 minute timer to ads

        // Creates 62,500 ObjectData entries up front, one for every cell of the 250 by 250 grid.
        layerObjectData=new ObjectData[250][250];
        for (int i1 = 0; i1< 250; i1++) {
            for (int j1 = 0; j1< 250; j1++) {
                layerObjectData[i1][j1]=new ObjectData();
            }
        }

        worldOffsetDX=1f;
        worldOffsetDY=0.8f;

        //stars needed to unlock levels
        lockNumberOfStars=new int[60];

        //mouse position
        mousex=new int[10];
        mousey=new int[10];

        //read the game data
        loadData();

        loadWorldMapData();
    }


}
