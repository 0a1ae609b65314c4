/*
 * Taps the main menu and its pages through Screen, as a player would, and checks menustate, the
 * sound and music flags, the "CrocsWorldRun" preferences and the pages opened by intents, which
 * Screen.link reads. Button numbers index rectButton, so the same number means something different
 * on each page: on the main menu 0 opens the map, 2 the credits, 3 the settings, and 1, 4 and 5
 * open pages. A second Screen.start in one test reuses the saved preferences, which checks what a
 * new start reads back.
 */
package com.obrivik.crocsworldrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.graphics.Texture;
import com.obrivik.crocsworldrun.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 to 4 and 12: start, credits, settings, links and progress kept, as a player taps them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void startShowsTheSplashForThreeSecondsThenTheMenuWithBannerAndMusic() throws Exception {
        // Phone.start is used without Screen so the splash can be timed: still gamestate 100 at
        // 2.8 s, and the menu by 3.2 s.
        Phone<AndroidLauncher> phone = Phone.start(AndroidLauncher.class);
        MyGdxGame game = (MyGdxGame) phone.game();

        phone.seconds(2.8f);
        assertEquals(100, game.gamestate);
        phone.seconds(0.4f);
        assertEquals(0, game.gamestate);
        assertEquals(0, game.menustate);
        assertEquals(View.VISIBLE, phone.activity.adView.getVisibility());
        assertTrue(game.music1.isPlaying());
        assertFalse(game.music2.isPlaying());
        // The count of managed textures is taken once the menu is up and must not grow over
        // another second of frames; dispose must then release all of them.
        int textures = Texture.getNumManagedTextures();
        phone.seconds(1);
        assertEquals(textures, Texture.getNumManagedTextures());

        game.dispose();
        assertEquals(0, Texture.getNumManagedTextures());
    }

    @Test
    public void creditsShowTheVersionAndGoBack() throws Exception {
        Screen screen = Screen.start();

        screen.button(2);
        assertEquals(1, screen.game.menustate);
        assertEquals("9", screen.game.GetApplicationVersion());
        screen.button(0);
        assertEquals(0, screen.game.menustate);
    }

    @Test
    public void settingsToggleAndSaveSoundAndMusicThenGoBack() throws Exception {
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;

        // In settings (menustate 2), button 0 flips sound and button 1 flips music, each saved at
        // once; button 2 returns to the menu.
        screen.button(3);
        assertEquals(2, game.menustate);
        screen.button(0);
        assertFalse(game.mSound);
        assertFalse(screen.prefs().getBoolean("mSound", true));
        screen.button(1);
        assertFalse(game.mMusic);
        assertFalse(game.music1.isPlaying() || game.music2.isPlaying());
        assertFalse(screen.prefs().getBoolean("mMusic", true));
        screen.button(1);
        assertTrue(game.mMusic);
        assertTrue(game.music1.isPlaying() || game.music2.isPlaying());
        screen.button(2);
        assertEquals(0, game.menustate);

        // Settings opened from the map page come up as menustate 20 and return to the map (10).
        screen.button(0);
        screen.button(3);
        assertEquals(20, game.menustate);
        screen.button(0);
        assertTrue(game.mSound);
        screen.button(2);
        assertEquals(10, game.menustate);
    }

    @Test
    public void linksOpenTheirPagesAndThePromoPairSwitches() throws Exception {
        Screen screen = Screen.start();

        screen.button(4);
        assertEquals("https://www.facebook.com/examplestudio", screen.link());
        screen.button(5);
        assertEquals("https://twitter.com/ExampleStudio", screen.link());
        screen.button(1);
        assertEquals("https://www.studio.example/apps/androidpg.php?ref=065", screen.link());
        // rectButtonLogoCW2 opens a store page; after a visit to the credits and back, the same
        // spot opens a different one.
        screen.tap(screen.game.rectButtonLogoCW2);
        String firstPromo = screen.link();
        assertTrue(firstPromo.startsWith("https://play.google.com/store/apps/details?id="));

        screen.button(2);
        screen.button(0);
        screen.tap(screen.game.rectButtonLogoCW2);
        assertNotEquals(firstPromo, screen.link());
    }

    @Test
    public void aNewStartShowsTheSettingsAndResultsTheLastOneSaved() throws Exception {
        // The first start turns sound and music off and clears level 1, and the second start must
        // read all of it back.
        Screen first = Screen.start();
        first.button(3);
        first.button(0);
        first.button(1);
        first.button(2);
        first.playLevel(1);
        first.phone.tap(640, 400);
        first.runWhilePlaying();
        assertEquals(4, first.game.gamestate);

        Screen second = Screen.start();
        MyGdxGame game = second.game;
        assertFalse(game.mSound);
        assertFalse(game.mMusic);
        assertFalse(game.music1.isPlaying() || game.music2.isPlaying());
        assertEquals(1, game.totalNumberOfSpecialStars);
        second.button(0);
        assertEquals(1, game.selectedLevel);
        assertEquals(1, game.levelSolved[0]);
        assertEquals(7, game.levelJewelsCollected[0]);
    }

    @Test
    public void savedStarsOpenTheLockOfLevel4() throws Exception {
        // Saved stars 10 + 10 + 5 make 25, the number the level 4 lock asks for, so playLevel(4)
        // starts the level.
        Screen.saved(10, 10, 5);
        Screen screen = Screen.start();
        assertEquals(25, screen.game.totalNumberOfSpecialStars);
        screen.playLevel(4);
        assertEquals(1, screen.game.gamestate);
        assertEquals(4, screen.game.mLevel);
    }
}
