package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class MyGdxGame extends ApplicationAdapter implements InputProcessor {

    sprite imagePlayer;
    boolean wallJumpPossible;


    float leveltime;
    float adTimer;

    int mapWidth, mapHeight, worldWidth, worldHeight, tileWidthWorld;
    int mLevel;
    float worldOffsetX;
    float worldOffsetY;
    float worldOffsetDX;
    float worldOffsetDY;
    int mCanvasWidth;
    int mCanvasHeight;

    sprite spriteSmallCroc;
    boolean endbossActive;
    float dragTime;
    float nextRubyUpdate;

    int waterGID;
    int waterDX;
    int const_firstWater;
    int const_lastWater;
    int starBlockGID;
    int starBlockDX;
    int const_firstStarBlock;
    int const_lastStarBlock;


    int gamestate;
    int menustate;
    int characterLoaded;
    int promoMode;

    sprite[] objects;

    float delta;

    float offsetX, offsetY;
    int tileWidthNew;

    int jewelsCollected;
    float cloudPosX;
    int numberOfSpecialStars;

    int[] levelSolved;
    int[] levelJewelsCollected;
    int oldMenustate;
    private AdControl myRequestHandler;

    public void update() {
        delta = Gdx.graphics.getDeltaTime();
        // Long frames, such as after a pause or resume, are capped so that one update never moves
        // things more than 0.05 s worth. A 0.2 s frame is simulated as 0.05 s.
        if (delta > 0.05f) delta = 0.05f;

        adTimer = adTimer - delta;

        dragTime = dragTime + delta;

        //clouds
        MoveWorldClouds(delta);

        // Switch promo each time the menu is entered again
        if (menustate == 0 && oldMenustate!=0) {
            promoMode++;
            if (promoMode > 1) promoMode = 0;
        }

        // This is stored after the check above, so promoMode changes only once each time the menu
        // is re-entered, not on every frame spent in it.
        oldMenustate = menustate;


        // Move background in the menu
        if (gamestate == 0 && menustate < 10) {
            // The menu background pans at 20 units per second per unit of direction. Direction
            // flips only after a bound is passed, so the offset can overshoot by one step, for
            // example 1 unit at delta 0.05.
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



        if ((gamestate == 0) && (menustate == 10)) {
            // save prev crocodile positions
            float ox, oy;
            // The old position is kept so the map is recentred only on frames where the croc
            // actually moved.
            ox = spriteSmallCroc.positionx;
            oy = spriteSmallCroc.positiony;


            moveWorldObjects(delta);

            // Keep world centered around main croc
            if (ox != spriteSmallCroc.positionx || oy != spriteSmallCroc.positiony) {
                // Croc positions are in tiles, so they are scaled by tileWidthWorld to world
                // units.
                setWorldMapCenter(spriteSmallCroc.positionx * tileWidthWorld, spriteSmallCroc.positiony * tileWidthWorld);

            }

        }

        checkInput(delta);

        // Move clouds

        if (gamestate == 0) {
            cloudPosX = cloudPosX + delta * 15.0f;
        } else {
            cloudPosX = cloudPosX + delta * 50.0f;
        }

        // Move player
        if (gamestate == 1) {
            if (wallJumpPossible == true) {
                imagePlayer.status = 1;
            }
            if (wallJumpPossible == false) {
                imagePlayer.dx += delta * 1.5f;
                if ((imagePlayer.status != 3) && (imagePlayer.dx > 1.0f))
                    imagePlayer.dx = 1.0f;
                // In status 3, dx may exceed 1 and decays back at the same 1.5 per second rate it
                // grows.
                if ((imagePlayer.status == 3) && (imagePlayer.dx > 1.0f))
                    imagePlayer.dx -= delta * 1.5f;
            }
            if (imagePlayer.status == 0) {
                imagePlayer.dx = 0;
            }
        }

        // -------------------------------------------------------------------------------
        // ---   LEVEL TIME                   ---------------------------------------------
        // -------------------------------------------------------------------------------
        if ((gamestate == 1) && (endbossActive == false)) {
            // The level timer is frozen while the end boss is active.
            leveltime -= delta;

            if (leveltime <= 0.0f) {
                playerDieAnimation();
            }
        }


        // -------------------------------------------------------------------------------
        // ---   WATER AND STARBLOCKS       ---------------------------------------------
        // -------------------------------------------------------------------------------

        nextRubyUpdate -= delta;
        // Water and star block tiles are animated every 0.05 s, independent of frame rate.
        if (nextRubyUpdate < 0) {



            int i, j;

            // Only visible columns plus one partial column are touched, clipped to mapWidth. With
            // offsetX 320, tile width 32 and canvas 800, i runs from 10 up to 35.
            for (i = (int) (offsetX / tileWidthNew); (i < (offsetX / tileWidthNew) + mCanvasWidth / tileWidthNew + 1) && (i < mapWidth); i++) {
                for (j = 0; j < mapHeight; j++) {
                    if ((getTileGID2(i, j, 2) >= const_firstWater) && (getTileGID2(i, j, 2) <= const_lastWater)) {
                        // waterGID is clamped only when a visible water tile is found. Between
                        // updates it may sit one step outside the water range.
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
                // Tile rows count opposite to offsetY. With mapHeight 20, offsetY 0, canvas height
                // 480 and tile width 32, j runs from 5 to 19.
                for (j = (int) (mapHeight - (offsetY / tileWidthNew + mCanvasHeight / tileWidthNew)); j < (mapHeight - offsetY / tileWidthNew); j++) {
                    if ((getTileGID2(i, j, 1) >= const_firstStarBlock) && (getTileGID2(i, j, 1) <= const_lastStarBlock)) {
                        setTileGID(i, j, 1, starBlockGID);
                    }
                }
            }

            starBlockGID = starBlockGID + starBlockDX;

            // Star blocks ping-pong between the first and last GID, unlike water, which is clamped
            // before it is written.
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
            scrollScreen(delta);
        }


        // Check if player falls down
        if ((gamestate == 1) && (imagePlayer.positiony < -imagePlayer.height)) {
            loseLife();
        }


        // Check player collisions with objects
        if ((imagePlayer.hit == false) && (gamestate < 50)) {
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
            playSound(8);
            gamestate = 4;
            // save level information

            if (levelSolved[mLevel - 1] < numberOfSpecialStars) {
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


        // In the menu the player is animated even while hit.
        if (!imagePlayer.hit || gamestate == 0) {
            // Animate player
            if (imagePlayer.mode == 1) {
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

                    imagePlayer.animFrame = imagePlayer.animFrame + delta * imagePlayer.animDelta * 10.0f;
                    // The idle animation ping-pongs between frame 0.5 and numberFramesIdle - 0.5.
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

            if ((objects[i].visible == true) && (objects[i].numberFrames > 0) && (objects[i].hit == false)) {
                // Type 17 in status 1 shows a fixed frame chosen by vertical direction.
                if ((objects[i].typ == 17) && (objects[i].status == 1)) {
                    if (objects[i].dy < 0)
                        objects[i].animFrame = 9;
                    else
                        objects[i].animFrame = 8;
                } else if ((objects[i].typ == 24) && (objects[i].status == 10)) {
                    // frameRate is seconds per frame. This loops frames 4 to 6 after the first
                    // pass.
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
                    // This loops frames 11 to 17, starting at 11 even if the frame was lower.
                    if (objects[i].animFrame >= 18) {
                        objects[i].animFrame = 11;
                    }
                    if (objects[i].animFrame < 11)
                        objects[i].animFrame = 11;
                } else {
                    objects[i].animFrame = objects[i].animFrame + delta * objects[i].animDelta * (1.0f / objects[i].frameRate);
                    // Mirrored animations bounce back from the last frame. Others wrap to frame 0.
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

    public String GetApplicationVersion() {
        return myRequestHandler.getAppVersion();
    }



}
