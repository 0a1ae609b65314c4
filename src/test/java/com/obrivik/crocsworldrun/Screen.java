package com.obrivik.crocsworldrun;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Rectangle;
import com.obrivik.crocsworldrun.device.Phone;

import org.robolectric.RuntimeEnvironment;

/** A player's hands on the game: taps what the current screen laid out, a second of frames after each. */
class Screen {
    final Phone<AndroidLauncher> phone;
    final MyGdxGame game;

    private Screen(Phone<AndroidLauncher> phone) {
        this.phone = phone;
        this.game = (MyGdxGame) phone.game();
    }

    /** Starts the launcher and runs the 3 s splash into the menu. */
    static Screen start() throws ReflectiveOperationException {
        Screen screen = new Screen(Phone.start(AndroidLauncher.class));
        screen.phone.seconds(3.2f);
        return screen;
    }

    /** Progress as an earlier start saved it: the stars of levels 1, 2, ... (-1 unsolved). */
    static void saved(int... stars) {
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("CrocsWorldRun", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < stars.length; i++) prefs.putInt("levelSolved" + i, stars[i]);
        prefs.commit();
    }

    /** The game's saved preferences. */
    SharedPreferences prefs() {
        return phone.activity.getSharedPreferences("CrocsWorldRun", Context.MODE_PRIVATE);
    }

    /** From the menu to the map, the croc walked from level 1 to level n (right, right, up), and played. */
    void playLevel(int n) {
        button(0);
        for (int i = 1; i < n; i++) arrow(i < 3 ? 1 : 2);
        play();
    }

    /** In a level: frames until the croc reaches x, then a tap (the first starts the run, later ones jump). */
    void tapAt(float x) {
        while (game.imagePlayer.positionx < x && game.gamestate == 1) phone.frame();
        phone.tap(640, 400);
    }

    /** Frames while the level runs (gamestate 1), at most a minute. */
    void runWhilePlaying() {
        for (int i = 0; i < 1200 && game.gamestate == 1; i++) phone.frame();
    }

    /** Level 2 from its first tap, run without a jump into its crab: a life lost. */
    void runIntoTheCrab() {
        phone.tap(640, 400);
        runWhilePlaying();
        org.junit.Assert.assertEquals(3, game.gamestate);
    }

    /** Level 2 from its first tap: a jump when its crab is two tiles ahead, then the run on. */
    void runAndJumpTheCrab() {
        phone.tap(640, 400);
        sprite crab = object(8);
        while (crab.positionx - game.imagePlayer.positionx > 2 && game.gamestate == 1) phone.frame();
        phone.tap(640, 400);
        runWhilePlaying();
    }

    /** The first visible object of a type in the level. */
    sprite object(int typ) {
        for (sprite o : game.objects) if (o.visible && o.typ == typ) return o;
        return null;
    }

    void tap(float x, float y) {
        phone.tap(x, y);
        phone.seconds(1);
    }

    void tap(Rectangle r) {
        tap(r.x + r.width / 2, r.y + r.height / 2);
    }

    void button(int n) {
        tap(game.rectButton[n]);
    }

    /** The play button of the world map's level dialog. */
    void play() {
        tap(game.rectPlayButtonWorld);
    }

    /** The world map's arrows: 0 left, 1 right, 2 up, 3 down. */
    void arrow(int n) {
        tap(game.rectOnscreenButton[n]);
    }

    /** The settings button of the in-game HUD. */
    void pause() {
        tap(game.rectButtonSettings);
    }

    /** The web or store page that the last tap opened, or null. */
    String link() {
        Intent intent = shadowOf(phone.activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    String status() {
        return "gamestate=" + game.gamestate + " menustate=" + game.menustate + " level=" + game.mLevel
                + " lives=" + game.lives + " jewels=" + game.jewelsCollected
                + " stars=" + game.numberOfSpecialStars + " totalStars=" + game.totalNumberOfSpecialStars
                + " sound=" + (game.mSound ? "on" : "off") + " music=" + (game.mMusic ? "on" : "off");
    }
}
