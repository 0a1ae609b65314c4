/*
 * Checks the world map through Screen taps. Menu button 0 opens it (menustate 10), and arrows 0 to
 * 3 move spriteSmallCroc only along paths that levelSolved has opened. Dragging scrolls
 * worldOffsetX within the map's bounds, and a level whose star requirement is not met shows
 * message box 4 instead of starting.
 */
package com.obrivik.crocsworldrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5 (world map) and 6 (locked level). */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Test
    public void crocCannotLeaveLevel1BeforeItIsSolved() throws Exception {
        Screen screen = Screen.start();
        screen.button(0);
        assertEquals(10, screen.game.menustate);

        // On a fresh start level 1 is unsolved, so right and up leave the croc on level 1's tile
        // at 6,5.
        screen.arrow(1);
        screen.arrow(2);
        assertEquals(6f, screen.game.spriteSmallCroc.positionx, 0f);
        assertEquals(5f, screen.game.spriteSmallCroc.positiony, 0f);
        assertEquals(1, screen.game.selectedLevel);
    }

    @Test
    public void mapOpensOnTheCrocWalksOpenedPathsToLevelTilesAndScrolls() throws Exception {
        Screen.saved(0);
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;
        screen.button(0);
        assertEquals(0f, game.worldOffsetX, 0f);

        // With level 1 saved as solved, right walks to level 2 at x 10; a second right leaves the
        // croc there.
        screen.arrow(1);
        assertEquals(10f, game.spriteSmallCroc.positionx, 0f);
        assertEquals(2, game.selectedLevel);
        screen.arrow(1);
        assertEquals(10f, game.spriteSmallCroc.positionx, 0f);

        float centred = game.worldOffsetX;
        // A drag 400 pixels to the left scrolls the view 400 to the right; a long drag to the
        // right is clamped at 0.
        screen.phone.drag(900, 300, 500, 300);
        assertEquals(centred + 400, game.worldOffsetX, 1f);
        screen.phone.drag(100, 300, 1200, 300);
        assertEquals(0f, game.worldOffsetX, 0f);

        screen.button(2);
        assertEquals(0, game.menustate);
    }

    @Test
    public void lockedLevelNeedsItsStarsAndItsMessageCloses() throws Exception {
        // Three solved levels with one star each fall short of the 25 named in the message, so
        // playLevel(4) stays on the map.
        Screen.saved(1, 1, 1);
        Screen screen = Screen.start();
        MyGdxGame game = screen.game;
        screen.playLevel(4);

        assertEquals(0, game.gamestate);
        assertEquals(4, game.showMessageBox);
        assertTrue(game.messageBoxText.contains("25"));
        screen.button(0);
        assertEquals(0, game.showMessageBox);
        assertEquals(10, game.menustate);
        // Down from level 4 leads back to level 3's tile at y 5, which then plays.
        screen.arrow(3);
        assertEquals(5f, game.spriteSmallCroc.positiony, 0f);
        screen.play();
        assertEquals(1, game.gamestate);
        assertEquals(3, game.mLevel);
    }
}
