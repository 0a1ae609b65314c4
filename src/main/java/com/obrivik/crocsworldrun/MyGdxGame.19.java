package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

 public class MyGdxGame extends ApplicationAdapter implements InputProcessor {
	SpriteBatch batch;
	public Music music1;
	public Music music2;
	private AdControl myRequestHandler;
	int menustate;
	int totalNumberOfSpecialStars;
	boolean mMusic,mSound;
	int[] levelSolved;
	int[] levelJewelsCollected;
	String userID;
	int mCanvasHeight;
	GlyphLayout layout;
	// level current
	int mLevel,mouseButtonPressedRightNow;
	int[] mousex,mousey;
	int hashButton1,hashButton2,hashButton3,hashButton4;
	Rectangle[] rectOnscreenButton;
	sprite spriteSmallCroc;
	String urlAWS = "https://www.studio.example/cwr";

	public void drawText(String textToWrite, int tx, int ty, com.badlogic.gdx.graphics.Color textColor, BitmapFont textFont, float textSize, int widthlimit) {
		textFont.setColor(textColor);
		textFont.getData().setScale(textSize);
		// Callers pass ty measured from the top, but libGDX draws from the bottom, so it is
		// flipped against mCanvasHeight.
		ty = mCanvasHeight - ty;
		layout.setText(textFont, textToWrite);
		// A widthlimit of 0 or less turns off shrinking. A positive limit only ever shrinks the
		// text and never enlarges it.
		if (widthlimit>0) {
			if (layout.width>widthlimit) {
				// Scales the size by limit/width. For example, text 400 wide with a limit of 300
				// gets 0.75 of its size, and the layout is then measured again at that scale.
				textSize = textSize*(widthlimit / layout.width);
				textFont.getData().setScale(textSize);
				layout.setText(textFont, textToWrite);
			}
		}
		Vector2 vY = new Vector2(layout.width, layout.height);
		// vY.x ist breite des textes
		textFont.draw(batch, textToWrite, tx-(int)(vY.x/2),ty+(int)(vY.y*0.5f));
	}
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
		// The left edge stays at tx, and only the vertical position is centred.
		textFont.draw(batch, textToWrite, tx,ty+(int)vY.y/2);
	}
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
		textFont.draw(batch, textToWrite, (int)(tx-(int)vY.x*textSize),ty+(int)vY.y/2);
	}

	void stopMusic() {
		music1.stop();
		music2.stop();
	}
	void playMusic(int music) {
		// Both tracks are stopped first, so nothing keeps playing when music is off.
		stopMusic();
		if (mMusic) {
			if (music==1) {
				music2.play();
			} else if (music==2) {
				music2.play();
			}
		}
	}
	/**
	 * Missing keys fall back to music and sound on, -1 for an unsolved level and 0 jewels. A
	 * generated userID is kept only once saveData runs.
	 */
	private void loadData() {
		Preferences prefs = Gdx.app.getPreferences("CrocsWorldRun");
		mMusic = prefs.getBoolean("mMusic",true);
		mSound = prefs.getBoolean("mSound",true);
		// The 60 slots must match the key range saveData writes.
		levelSolved = new int[60];
		userID= prefs.getString("userID", UUID.randomUUID().toString());
		levelJewelsCollected = new int[60];
		for (int i=0;i<levelSolved.length;i++) {
			levelSolved[i] = prefs.getInteger("levelSolved"+i,-1);
		}
		for (int i=0;i<levelJewelsCollected.length;i++) {
			levelJewelsCollected[i] = prefs.getInteger("levelJewelsCollected"+i,0);
		}
	}

	/**
	 * Only positive entries count, so unsolved levels (-1) add nothing. For example, {3, -1, 2}
	 * gives 5.
	 */
	void CalculateTotalNumberOfSpecialStars() {
		totalNumberOfSpecialStars = 0;
		for (int i=0;i<levelSolved.length;i++) {
			if (levelSolved[i]>0) {
				totalNumberOfSpecialStars +=levelSolved[i];
			}
		}
	}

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

		// Without flush the put values are not written to storage.
		prefs.flush();
	}
	/**
	 * Sends one GET request and returns true only if the stream opened. The call blocks until the
	 * network answers.
	 */
	boolean setAnalytics(int nr) {
		boolean bFertig = false;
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


	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		mouseButtonPressedRightNow = 1;
		mousex[0] = screenX;
		mousey[0] = screenY;
		// In menustate 10 the four rectangles steer the croc. A new direction is taken only if the
		// croc is not moving on the other axis, so it never moves diagonally.
		if (menustate == 10) {
			if (rectOnscreenButton[0].contains(new Vector2(mousex[0], mousey[0]))) {
				if (spriteSmallCroc.dy == 0) {
					spriteSmallCroc.dx = -1;
				}
				// Records which pointer holds this button, so touchUp releases it only for that
				// finger.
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
				hashButton3 = pointer;
			}
		}
		return false;
	}


	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		mouseButtonPressedRightNow = 0;
		mousex[0] = 0;
		mousey[0] = 0;
		// -1 marks a button as not held. Only buttons held by the lifted pointer are cleared.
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


	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// Sliding a finger onto a button acts like pressing it.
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
				hashButton3 = pointer;
			}
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		mousex[0] = screenX;
		mousey[0] = screenY;
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
	private double RadianToDegree(double angle){
		return angle * (180.0 / Math.PI);
	}
	public double DegreesToRadians (double angle) {
		return angle * (Math.PI / 180d);
	}
	/**
	 * Starts slowly. For example, t = 0.5 gives 0.125.
	 */
	float EaseCubicInGetValue (float time) {
		return time * time * time;
	}
	/**
	 * Computed as (t-1)^3 + 1, so it starts fast. For example, t = 0.5 gives 0.875.
	 */
	float EaseCubicOutGetValue (float time) {
		float time2 = time-1;
		return (time2 * time2 * time2 + 1);
	}

	public void rateGame() {
	}
}
