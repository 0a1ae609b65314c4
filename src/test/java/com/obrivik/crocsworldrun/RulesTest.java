/*
 * Calls MyGdxGame's loaders and lookups directly on a game started by Screen, and drives raw
 * touches through Phone. Together they check the edge rules the other tests rest on: level-file
 * errors, paths that open from levelSolved, tile reads outside the map, clamping of the world-map
 * offset, buttons that act on release, menus without a video, and a star total that skips unsolved
 * levels.
 */
package com.obrivik.crocsworldrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules and error paths the jobs rest on, through the game as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void levelLoaderFailsOnAMissingFileAndAShortLayerButNotOnAMissingMapdata() throws Exception {
        MyGdxGame game = Screen.start().game;

        // loadLevelData returns false for level 8, which has no map file, and true for level 1,
        // whose map is 40 by 13 tiles.
        assertFalse(game.loadLevelData(8, "1"));
        assertTrue(game.loadLevelData(1, "1"));
        assertEquals(40, game.mapWidth);
        assertEquals(13, game.mapHeight);

        Files assets = Gdx.files;
        // Gdx.files is swapped for desktop Lwjgl3Files so that level9.map is looked up where the
        // test data is kept; the finally block restores the app's files for the tests after it.
        Gdx.files = new Lwjgl3Files();
        try {
            // level9.map (test data) declares 40 x 13 tiles but holds one
            assertFalse(game.loadLevelData(9, "1"));
        } finally {
            Gdx.files = assets;
        }
    }

    @Test
    public void pathsOpenWithSolvedLevelsAndLookupsHoldAtTheEdges() throws Exception {
        MyGdxGame game = Screen.start().game;

        // On a fresh start, tiles 6,5 and 7,5 are closed; once levelSolved[0] is 0 (solved, no
        // stars) they open, while 11,5 beyond level 2 stays closed.
        assertEquals(0, game.isTileAPath(7, 5));
        assertEquals(0, game.isTileAPath(6, 5));
        game.levelSolved[0] = 0;
        assertEquals(1, game.isTileAPath(7, 5));
        assertEquals(1, game.isTileAPath(6, 5));
        assertEquals(0, game.isTileAPath(11, 5));
        // a level tile beside level 2's: each asks the other, and the path on the left opens both
        game.worldMapField[11][game.worldHeight - 5][1] = 17 + 21;
        assertEquals(1, game.isTileAPath(11, 5));
        assertEquals(17 + 20, game.worldMapField[10][game.worldHeight - 5][1]);
        // Columns just outside the world read as no path.
        assertEquals(0, game.isTileAPath(-1, 5));
        assertEquals(0, game.isTileAPath(game.worldWidth, 5));

        game.loadLevelData(1, "1");
        // Outside the level map, columns past either side read GID 1, while rows outside it and
        // layer 5 read 0; the ground on row 11 under column 5 is nonzero.
        assertEquals(1, game.getTileGID(-1, 5, 1));
        assertEquals(1, game.getTileGID(game.mapWidth, 5, 1));
        assertEquals(0, game.getTileGID(5, -1, 1));
        assertEquals(0, game.getTileGID(5, game.mapHeight, 1));
        assertEquals(0, game.getTileGID(5, 11, 5));
        assertTrue(game.getTileGID(5, 11, 1) != 0);
    }

    @Test
    public void worldMapCentreIsClampedToMapsLargerAndSmallerThanTheScreen() throws Exception {
        MyGdxGame game = Screen.start().game;
        int tile = game.tileWidthWorld;

        // The offsets are clamped between 0 and the map size minus the screen size, here a 30 by
        // 14 tile world on a 1280 by 720 screen; a map shrunk to 10 by 5 tiles stays at 0.
        game.setWorldMapCenter(0, 0);
        assertEquals(0f, game.worldOffsetX, 0f);
        assertEquals(0f, game.worldOffsetY, 0f);
        game.setWorldMapCenter(10000, 10000);
        assertEquals(30 * tile - 1280, game.worldOffsetX, 0f);
        assertEquals(14 * tile - 720, game.worldOffsetY, 0f);

        game.worldWidth = 10;
        game.worldHeight = 5;
        game.setWorldMapCenter(10000, 10000);
        assertEquals(0f, game.worldOffsetX, 0f);
        assertEquals(0f, game.worldOffsetY, 0f);
    }

    @Test
    public void aButtonActsOnReleaseAndADragOffItCancelsIt() throws Exception {
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;
        float x = game.rectButton[2].x + game.rectButton[2].width / 2;
        float y = game.rectButton[2].y + game.rectButton[2].height / 2;

        // While held, a press on rectButton[2] sets buttonPressed to 3. Moving 300 pixels off it
        // and releasing leaves the menu at 0, which cancels the press; a press held in place acts
        // only on release and opens the credits.
        screen.phone.touch(MotionEvent.ACTION_DOWN, x, y);
        screen.phone.frames(3);
        assertEquals(3, game.buttonPressed);
        screen.phone.touch(MotionEvent.ACTION_MOVE, x, y - 300);
        screen.phone.frame();
        screen.phone.touch(MotionEvent.ACTION_UP, x, y - 300);
        screen.phone.seconds(1);
        assertEquals(0, game.menustate);

        screen.phone.touch(MotionEvent.ACTION_DOWN, x, y);
        screen.phone.frames(3);
        assertEquals(0, game.menustate);
        screen.phone.touch(MotionEvent.ACTION_UP, x, y);
        screen.phone.seconds(1);
        assertEquals(1, game.menustate);
    }

    @Test
    public void withoutAVideoTheLostLifeAndClearedScreensOfferNone() throws Exception {
        // With the first interstitial load failing, the lost-life screen offers 2 items instead of
        // 4 and the cleared screen 1 instead of 3.
        InterstitialAd.failNextLoad = true;
        Screen.saved(0);
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;
        screen.playLevel(2);
        screen.runIntoTheCrab();
        assertEquals(2, game.numberOfMenuItems);

        screen.button(1);
        screen.runAndJumpTheCrab();
        assertEquals(4, game.gamestate);
        assertEquals(1, game.numberOfMenuItems);
    }

    @Test
    public void starTotalCountsOnlySolvedLevels() throws Exception {
        // Stars 3, -1, 2 and 0: the -1 level is unsolved and skipped, so the total is 3 + 2 + 0 =
        // 5.
        Screen.saved(3, -1, 2, 0);
        assertEquals(5, Screen.start().game.totalNumberOfSpecialStars);
    }
}
