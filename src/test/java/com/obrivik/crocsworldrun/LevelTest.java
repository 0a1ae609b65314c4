/*
 * Plays whole levels through Screen and checks the game's fields after each run: gamestate 1 while
 * a level runs, 3 after a lost life, 4 when it is cleared, 2 at game over and 5 while paused,
 * along with lives, jewels, stars, power-ups and saved preferences. Progress is set with
 * Screen.saved before Screen.start, so the wanted levels are already open. A tap at 640,400 starts
 * the run and later taps jump, and tapAt waits frame by frame until the croc reaches a column.
 * runWhilePlaying steps frames until the level leaves gamestate 1 or a minute passes, so each run
 * ends in a state the asserts can read.
 */
package com.obrivik.crocsworldrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7 to 11: playing, pausing, losing a life, game over and a cleared level. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    public void levelIsPlayedFromTheFirstTapToTheRightEdge() throws Exception {
        Screen.saved(0, 0);
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;
        // Levels 1 and 2 saved as solved open the path, so playLevel(3) walks right, right, up to
        // level 3.
        screen.playLevel(3);
        assertEquals(1, game.gamestate);
        float start = game.imagePlayer.positionx;
        // Before the first tap the croc stands still: a second of frames leaves positionx
        // unchanged.
        screen.phone.seconds(1);
        assertEquals(start, game.imagePlayer.positionx, 0f);

        screen.phone.tap(640, 400);
        screen.phone.seconds(1.5f);
        assertTrue(game.leveltime > 180);
        // A jump 1.5 tiles before column 75 clears the pit at columns 75 and 76, so the level is
        // cleared with 4 jewels and 1 star.
        screen.tapAt(75 - 1.5f);
        screen.runWhilePlaying();
        assertEquals(4, game.gamestate);
        assertEquals(4, game.jewelsCollected);
        assertEquals(1, game.numberOfSpecialStars);

        // Button 0 on the cleared screen returns to the map, and the left arrow leads to level 2,
        // which is then played.
        screen.button(0);
        screen.arrow(0);
        screen.play();
        assertEquals(2, game.mLevel);
        // This time the crab is jumped, so level 2 is cleared rather than costing a life.
        screen.runAndJumpTheCrab();
        assertEquals(4, game.gamestate);
        assertEquals(2, game.lives);
    }

    @Test
    public void pauseTogglesSoundAndMusicContinuesReplaysAndLeavesToTheMap() throws Exception {
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;
        screen.playLevel(1);
        screen.phone.tap(640, 400);
        screen.phone.seconds(1);

        // The HUD settings button pauses (gamestate 5) and freezes the croc: a second of frames
        // leaves positionx as it was.
        screen.pause();
        assertEquals(5, game.gamestate);
        float x = game.imagePlayer.positionx;
        screen.phone.seconds(1);
        assertEquals(x, game.imagePlayer.positionx, 0f);
        // In the pause menu, buttons 0 and 1 turn sound and music off, 4 continues from where the
        // croc stood, 3 replays from the start (x about 1.5, no jewels) and 2 leaves for the world
        // map (menustate 10).
        screen.button(0);
        screen.button(1);
        assertFalse(game.mSound);
        assertFalse(game.mMusic);
        screen.button(4);
        assertEquals(1, game.gamestate);
        assertTrue(game.imagePlayer.positionx > x);

        screen.pause();
        screen.button(3);
        assertEquals(1, game.gamestate);
        assertEquals(1.5f, game.imagePlayer.positionx, 0.1f);
        assertEquals(0, game.jewelsCollected);

        screen.pause();
        screen.button(2);
        assertEquals(0, game.gamestate);
        assertEquals(10, game.menustate);
    }

    @Test
    public void lostLifeReplaysTheLevelOrSkipsItWithAVideo() throws Exception {
        Screen.saved(0);
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;
        screen.playLevel(2);
        // With a video loaded, the lost-life screen offers four items.
        screen.runIntoTheCrab();
        assertEquals(1, game.lives);
        assertEquals(4, game.numberOfMenuItems);

        // Button 1 replays the level from its start, x about 1.5.
        screen.button(1);
        assertEquals(1, game.gamestate);
        assertEquals(1.5f, game.imagePlayer.positionx, 0.1f);
        screen.runIntoTheCrab();

        // The ad is read before the tap because showing it makes the launcher load a replacement
        // into admobInterstitial.
        InterstitialAd ad = screen.phone.activity.admobInterstitial;
        // Button 2 on the lost-life screen shows the video and counts the level as cleared:
        // gamestate 4, and levelSolved1 is saved with 0 stars.
        screen.button(2);
        assertEquals(4, game.gamestate);
        assertEquals(1, ad.timesShown);
        assertEquals(0, screen.prefs().getInt("levelSolved1", -1));
    }

    @Test
    public void gameOverAfterTheLastLifeShowsTheInterstitial() throws Exception {
        Screen.saved(0);
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;
        screen.playLevel(2);
        screen.runIntoTheCrab();
        screen.button(1);
        screen.runIntoTheCrab();
        screen.button(1);
        // After two lives lost and two replays, the third run ends the game; the interstitial
        // loaded at that point must be shown once.
        InterstitialAd ad = screen.phone.activity.admobInterstitial;
        screen.phone.tap(640, 400);
        screen.runWhilePlaying();

        assertEquals(2, game.gamestate);
        assertEquals(1, ad.timesShown);
        // Button 0 on the game-over screen goes to the world map (menustate 10).
        screen.button(0);
        assertEquals(0, game.gamestate);
        assertEquals(10, game.menustate);
    }

    @Test
    public void clearedLevelSavesItsResultAndAVideoAddsOneStarOnce() throws Exception {
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;
        screen.playLevel(1);
        screen.phone.tap(640, 400);
        screen.runWhilePlaying();

        assertEquals(4, game.gamestate);
        // Clearing level 1 saves its stars (1) and jewels (7) under index 0, and with a video
        // ready the cleared screen offers three items.
        assertEquals(1, screen.prefs().getInt("levelSolved0", -1));
        assertEquals(7, screen.prefs().getInt("levelJewelsCollected0", 0));
        assertEquals(3, game.numberOfMenuItems);
        // Button 1 plays the video and adds one star: levelSolved0 goes from 1 to 2 and the menu
        // drops to one item, so the bonus cannot be taken twice.
        screen.button(1);
        assertEquals(2, game.numberOfSpecialStars);
        assertEquals(2, screen.prefs().getInt("levelSolved0", -1));
        assertEquals(1, game.numberOfMenuItems);

        // Back on the map, music plays again, and the arrays and the star total read back the
        // saved result.
        screen.button(0);
        assertEquals(10, game.menustate);
        assertTrue(game.music1.isPlaying() || game.music2.isPlaying());
        assertEquals(1, game.selectedLevel);
        assertEquals(2, game.levelSolved[0]);
        assertEquals(7, game.levelJewelsCollected[0]);
        assertEquals(2, game.totalNumberOfSpecialStars);
    }

    /** level1.map's ground (row 11) under columns 4 to 7 made right-arrow tiles: a jump from them starts at dx 1.75 and slows in the air. */
    @Test
    public void aJumpFromARightArrowTileStartsFastAndSlowsInTheAir() throws Exception {
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;
        screen.playLevel(1);
        // Layer 1 of row 11 under columns 4 to 7 is rewritten as right-arrow tiles, so the jump at
        // 4.5 starts from one of them.
        for (int x = 4; x < 8; x++) game.setTileGID(x, 11, 1, game.const_IDSymbolArrowRight);
        screen.phone.tap(640, 400);
        screen.tapAt(4.5f);
        float launched = game.imagePlayer.dx;
        assertTrue(launched > 1.5f);
        screen.phone.frames(6);
        assertEquals(3, game.imagePlayer.status);
        // Six frames later the croc is in the air (status 3) and dx has dropped by 0.05 * 1.5 per
        // frame: 6 * 0.075 = 0.45 below the launch value.
        assertEquals(launched - 6 * 0.05f * 1.5f, game.imagePlayer.dx, 0.01f);
    }

    /** level3.map: star blocks at columns 12, 24, 52, 60 and 68, then a pit at columns 75 and 76. */
    @Test
    public void starBlocksBumpedInTurnGiveEachPowerUpAndThePitIsJumped() throws Exception {
        // Levels 1 and 2 saved as solved open level 3. Each tapAt jumps one tile before a star
        // block, and each block bumped in turn gives the next power-up: helmet, 20 stones, special
        // shot, fire helmet, then invincible shield, with 40 stones by the end.
        Screen.saved(0, 0);
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;
        sprite player = game.imagePlayer;
        screen.playLevel(3);
        screen.phone.tap(640, 400);
        screen.tapAt(12 - 1);
        screen.tapAt(24 - 1);
        assertTrue(player.hasHelmet);
        assertEquals(0, game.numberStones);
        screen.tapAt(52 - 1);
        assertEquals(20, game.numberStones);
        assertFalse(player.hasSpecialShot);
        screen.tapAt(60 - 1);
        assertTrue(player.hasSpecialShot);
        assertFalse(player.hasFireHelmet);
        screen.tapAt(68 - 1);
        assertTrue(player.hasFireHelmet);
        assertFalse(player.hasInvincibleShield);
        screen.tapAt(75 - 1.5f);
        assertTrue(player.hasInvincibleShield);
        screen.runWhilePlaying();
        assertEquals(4, game.gamestate);
        assertEquals(40, game.numberStones);
    }

    @Test
    public void runIntoLevelThreesPitWithoutAJumpLosesALife() throws Exception {
        Screen.saved(0, 0);
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;
        screen.playLevel(3);
        int lives = game.lives;
        screen.phone.tap(640, 400);
        // Without a jump the croc falls into the pit: gamestate 3, one life fewer, and positiony
        // below 0.
        screen.runWhilePlaying();
        assertEquals(3, game.gamestate);
        assertEquals(lives - 1, game.lives);
        assertTrue(game.imagePlayer.positiony < 0);
    }
}
