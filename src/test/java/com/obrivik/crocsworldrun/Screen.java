package com.obrivik.crocsworldrun;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.math.Rectangle;
import com.obrivik.crocsworldrun.device.Phone;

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
