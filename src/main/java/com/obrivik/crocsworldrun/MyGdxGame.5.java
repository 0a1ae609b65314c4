package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

/**
 * Main render loop. gamestate chooses between the gameplay layers and the menu branch, and
 * menustate then chooses the menu screen. Every screen rebuilds its button slots from scratch on
 * each frame.
 */
public class MyGdxGame extends ApplicationAdapter implements InputProcessor
{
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
	
	
	//Fonts
	BitmapFont Font1;
	BitmapFont Font2;
	
	//Measurement
	int mCanvasHeight, mCanvasWidth;
	/**
	 * Multiplies every sprite's pixel size at layout time. All positions below are canvas pixels
	 * built from sprite size times this factor.
	 */
	float scaleFactor;
	long logoTimer;
	
	//Background graphics
	Sprite pixel;
	//Menu objects
	Sprite mSpriteTitle;
	Sprite mSpriteSmallBackgroundPlay;
	Sprite mSpriteStarContainer;
	Sprite mSpriteSplashscreen;
	Sprite mSpriteGUIDisplayboard, mSpriteGUIDisplayboard2;
	Sprite mSpriteGUIStarBlank, mSpriteGUIStar, mSpriteGUISpecialStar;
	Sprite mSpriteGUIButtonLevellist, mSpriteGUIButtonReplay, mSpriteGUIButtonPlay, mSpriteGUIButtonSettings, mSpriteGUIButtonCredits, mSpriteGUIButtonBack, mSpriteGUIButtonSmall;
	Sprite mSpriteGUIButtonOn, mSpriteGUIButtonOff, mSpriteGUIButtonVideo, mSpriteGUIButtonTwitter, mSpriteGUIButtonFacebook;
	Sprite mSpriteGUIVideoText;
	Texture mSpriteLogoCW1, mSpriteLogoCW2, mSpriteLogoCW3, mSpriteLogoCWCK,mSpriteLogoAds;
	//Vars
	int promoMode;
	/**
	 * Parallel to rectButton: slot i pairs the sprite mSpriteMenuButtons[i] with the box
	 * rectButton[i]. Render writes indices up to 6, so both arrays need at least seven entries.
	 */
	Sprite[] mSpriteMenuButtons;
	/**
	 * Boxes use a top-down y (y is the top edge, counted from the top of the canvas). Direct
	 * batch.draw calls below flip this to libGDX's bottom-left origin.
	 */
	Rectangle[] rectButton;
	int mLevel;
	Rectangle rectPlayButtonWorld, rectStarContainer, rectButtonLogoCW2, rectButtonLogoCW3;
	//---
	boolean mSound;
	boolean mMusic;
	boolean onScreenButtons;
	/**
	 * Any positive value shows the box. Values other than 4 show it without the counter.
	 */
	int showMessageBox; //0: hidden, 4: also shows the special star counter
	String messageBoxText, messageBoxButton1Text, messageBoxButton2Text;
	int messageBoxNumberButtons;
	boolean levelFinishedWithVideo;
	//--

	int numberOfSpecialStars;
	int totalNumberOfSpecialStars;
	float delta;
	Color textColor1;
	Color textColor2;
	SpriteBatch batch;
	sprite imagePlayer;
	
	/**
	 * Render asks this every frame in states 3 and 4, so the button layout can change between
	 * frames when a video becomes available or runs out.
	 */
	private AdControl myRequestHandler;
	
	@Override
	public void render () 
	{
		// State is advanced before anything is drawn, so this frame shows the new state.
		update();
		
		batch.begin();
		
		// Gamestates 0 and 100 take the menu branch instead. For 100 that output is cleared again
		// before the splash is drawn.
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
			// Mode 1 draws the player behind the middle field layer. Mode 0 draws it further down,
			// in front of the middle objects and shots.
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
		
			if(gamestate==2)
			{
				//Game over screen
				batchdraw(mSpriteGUIDisplayboard,new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.5f),(int)(mSpriteGUIDisplayboard.getWidth() * scaleFactor),(int)(mSpriteGUIDisplayboard.getHeight() * scaleFactor) ),Color.WHITE);
				// Text y sits at the centre minus 0.18 board heights, which is 32% down from the
				// board's top.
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
				// The two buttons sit either side of the centre with a gap of 0.2 board widths.
				// Slot 0 ends 0.1 board widths left of the centre, and slot 1 starts 0.1 board
				// widths right of it.
				rectButton[0]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.1f-mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mCanvasHeight*0.5f+mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.4f-mSpriteGUIButtonLevellist.getHeight()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
				mSpriteMenuButtons[0]=mSpriteGUIButtonLevellist;
				rectButton[1]=new Rectangle((int)(mCanvasWidth*0.5f+mSpriteGUIDisplayboard.getWidth() * scaleFactor*0.1f),(int)(mCanvasHeight*0.5f+mSpriteGUIDisplayboard.getHeight() * scaleFactor*0.4f-mSpriteGUIButtonLevellist.getHeight()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getWidth()*scaleFactor),(int)(mSpriteGUIButtonLevellist.getHeight()*scaleFactor));
				mSpriteMenuButtons[1]=mSpriteGUIButtonReplay;
				// With a video available, all three slots are laid out again, each centred on
				// -0.3, 0 or +0.3 board widths from the canvas centre. This overwrites slots 0 and
				// 1 from just above.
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
		
					// The text bubble starts 75% across the video button, and its bottom edge lies
					// 30% down the button, so the bubble overlaps the button's upper right.
					rectButton[3]=new Rectangle((int)(rectButton[2].x+rectButton[2].getWidth()*0.75f),(int)(rectButton[2].y+rectButton[2].getHeight()*0.3f-mSpriteGUIVideoText.getHeight()*scaleFactor*1.0f),(int)(mSpriteGUIVideoText.getWidth()*scaleFactor),(int)(mSpriteGUIVideoText.getHeight()*scaleFactor));
					mSpriteMenuButtons[3]=mSpriteGUIVideoText;
					
					drawMenu(4);
					
					
					drawText(loaderGetString("watchandskip"),(int)(rectButton[3].x+rectButton[3].getWidth()*0.5f),(int)(rectButton[3].y+rectButton[3].getHeight()*0.29f),Color.WHITE,Font1,scaleFactor*0.8f,(int)(rectButton[3].getWidth()*0.85f));
					// Raw batch.draw takes a bottom-left origin, so y is flipped from the top-down
					// box. The logo is drawn at half its scaled size.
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
				batchdraw(mSpriteGUIDisplayboard2,rectDisplayboard,Color.WHITE);
				
				//Display cleared level
				rectStarContainer=new Rectangle((int)(rectDisplayboard.x+rectDisplayboard.getWidth()*0.5f-mSpriteStarContainer.getWidth()*0.5f*scaleFactor),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.10f),(int)(mSpriteStarContainer.getWidth()*scaleFactor),(int)(mSpriteStarContainer.getHeight()*scaleFactor));
				
				drawText(loaderGetString("levelcleared")+" "+loaderGetString("levelcleared2"),(int)(rectDisplayboard.x+rectDisplayboard.getWidth()*0.5f),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.15f),Color.WHITE,Font2,scaleFactor*1.0f,(int)(rectDisplayboard.getWidth()*0.9f));

				Rectangle rectStar1 =new Rectangle((int)(rectDisplayboard.x+(rectDisplayboard.getWidth()*0.25f)-(mSpriteGUIStarBlank.getWidth()*scaleFactor*0.5f)),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.30f),(int)(mSpriteGUIStarBlank.getWidth()*scaleFactor),(int)(mSpriteGUIStarBlank.getWidth()*scaleFactor));
				Rectangle rectStar2=new Rectangle((int)(rectDisplayboard.x+(rectDisplayboard.getWidth()*0.50f)-(mSpriteGUIStarBlank.getWidth()*scaleFactor*0.5f)),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.30f),(int)(mSpriteGUIStarBlank.getWidth()*scaleFactor),(int)(mSpriteGUIStarBlank.getWidth()*scaleFactor));
				Rectangle rectStar3=new Rectangle((int)(rectDisplayboard.x+(rectDisplayboard.getWidth()*0.75f)-(mSpriteGUIStarBlank.getWidth()*scaleFactor*0.5f)),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.30f),(int)(mSpriteGUIStarBlank.getWidth()*scaleFactor),(int)(mSpriteGUIStarBlank.getWidth()*scaleFactor));

				batchdraw(mSpriteGUIStarBlank,rectStar1,Color.WHITE);
				batchdraw(mSpriteGUIStarBlank,rectStar2,Color.WHITE);
				batchdraw(mSpriteGUIStarBlank,rectStar3,Color.WHITE);
				// Blank stars are drawn first and filled stars are drawn over them. Zero shows
				// three blanks, and any count above 3 still shows three filled stars.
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
				// Video is offered only while stars can still be added and the level was not
				// already finished with one. Otherwise only the level list button is shown.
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
				batchdraw(mSpriteGUIDisplayboard2,rectDisplayboard,Color.WHITE);
				//Display title
				drawText(loaderGetString("level")+mLevel,(int)(mCanvasWidth*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIDisplayboard2.getHeight() * scaleFactor*0.38f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIDisplayboard.getWidth()  * scaleFactor*0.9f));
				//Display buttons and menu
				
				String displayButtonSoundText=loaderGetString("soundon");
				String displayButtonMusicText=loaderGetString("musicon");
				//Button 1
				rectButton[0]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIButtonOn.getWidth()*scaleFactor*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIButtonOn.getHeight()*scaleFactor*2.0f),(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor),(int)(mSpriteGUIButtonOn.getHeight()*scaleFactor));
				mSpriteMenuButtons[0]=mSpriteGUIButtonOn;
				if(mSound==false){mSpriteMenuButtons[0]=mSpriteGUIButtonOff; displayButtonSoundText=loaderGetString("soundoff");}

				//Button 2
				rectButton[1]=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIButtonOn.getWidth()*scaleFactor*0.5f),(int)(mCanvasHeight*0.5f-mSpriteGUIButtonOn.getHeight()*scaleFactor*0.4f),(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor),(int)(mSpriteGUIButtonOn.getHeight()*scaleFactor));
				mSpriteMenuButtons[1]=mSpriteGUIButtonOn;
				if(mMusic==false){mSpriteMenuButtons[1]=mSpriteGUIButtonOff;displayButtonMusicText=loaderGetString("musicoff");}

				
				//Touch controls button (placed off screen)
				rectButton[5]=new Rectangle((int)(-mCanvasWidth*0.5f-mSpriteGUIButtonOn.getWidth()*scaleFactor*0.5f),(int)(mCanvasHeight*0.5f+mSpriteGUIButtonOn.getHeight()*scaleFactor*0.1f),(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor),(int)(mSpriteGUIButtonOn.getHeight()*scaleFactor));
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
				
				// Called after slots 0 to 5 are filled.
				drawMenu(5);
				
				drawText(displayButtonSoundText,(int)(mCanvasWidth*0.5f),(int)(rectButton[0].y+rectButton[0].height*0.5f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor*0.9f));
				drawText(displayButtonMusicText,(int)(mCanvasWidth*0.5f),(int)(rectButton[1].y+rectButton[1].height*0.5f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor*0.9f));
			}
		}
		else
		{
			// Reached for gamestate 0 and also for the splash state 100.
			drawWorldMap(1);//Autoloader: display world
			// The bottom row of menu buttons ends 100 unscaled pixels above the canvas bottom.
			// Buttons are placed by subtracting their own height from this y.
			int mWorldBackgroundY=mCanvasHeight-100;
			if(menustate==0)
			{
				//MAIN MENU//
				//---------------------------------------
				//Clouds
				DrawWorldClouds();
				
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
				mSpriteLogoAds=new Texture  (Gdx.files.internal("ads.png"));
				// Both branches fill rectButtonLogoCW2 on the left and rectButtonLogoCW3 on the
				// right of the play button. Only the textures and sizes differ by promoMode.
				if(promoMode==0)
				{
				//Button 5
				rectButtonLogoCW2=new Rectangle((int)((rectButton[0].x)/2-mSpriteLogoCW2.getWidth()*scaleFactor*0.6f),(int)(yAdPosRef-mSpriteLogoCW3.getHeight()*scaleFactor),(int)(mSpriteLogoCW2.getWidth()*scaleFactor*1.20f),(int)(mSpriteLogoCW2.getHeight()*scaleFactor*1.20f));
				// Boxes are top-down, so y becomes canvasHeight - y - height. Example: height
				// 1080, y 100, h 200 gives 780.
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
				drawText(loaderGetString("othergames"),(int)(mCanvasWidth*0.5f),(int)(rectButton[1].y+rectButton[1].getHeight()*0.5f),textColor2,Font2,scaleFactor*0.8f,(int)(mSpriteGUIButtonOn.getWidth()*scaleFactor*0.9f));

				
				
			}
			// This is a plain if, not else-if, so the check runs even after the main menu block.
			// Only one of the menustate values can match, though.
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
				mSpriteMenuButtons[0]=mSpriteSmallBackgroundPlay;
				rectButton[1]=rectPlayButtonWorld;
				mSpriteMenuButtons[1]=mSpriteSmallBackgroundPlay;
				
				// Slot 6 is filled above, but only a count of 4 is passed here. Slots 2 and 3 are
				// the back and settings buttons.
				drawMenu(4);
				
				
			}else if(menustate==1)
			{
				//CREDITS SCREEN//
				//---------------------------------------
				//Clouds
				DrawWorldClouds();
				
				batchdraw(mSpriteTitle,new Rectangle((int)(mCanvasWidth*0.5f-mSpriteTitle.getWidth()*scaleFactor*0.5f),(int)(mSpriteTitle.getHeight()*scaleFactor*0.25f),(int)(mSpriteTitle.getWidth()*scaleFactor),(int)(mSpriteTitle.getHeight()*scaleFactor)),Color.WHITE);
				

				batchdraw(pixel,new Rectangle(-mCanvasWidth*0.5f,-mCanvasHeight*0.5f,mCanvasWidth*2,mCanvasHeight*2),new Color(0,0,0,0.33f));
				// Credit lines start two button heights above the centre and step 0.7 scaled
				// button heights apart.
				int menuStartPosY=(int)(mCanvasHeight*0.5f-mSpriteGUIButtonCredits.getHeight()*scaleFactor*2.0f);
				drawText(loaderGetString("credits1"),(int)(mCanvasWidth*0.5f),(int)(menuStartPosY),textColor1,Font1,scaleFactor*1.0f,0);
				drawText(loaderGetString("credits2"),(int)(mCanvasWidth*0.5f),(int)(menuStartPosY+mSpriteGUIButtonCredits.getHeight()*scaleFactor*0.7f),textColor1,Font1,scaleFactor*1.0f,0);
				drawText(loaderGetString("credits4"),(int)(mCanvasWidth*0.5f),(int)(menuStartPosY+mSpriteGUIButtonCredits.getHeight()*scaleFactor*1.4f),textColor1,Font1,scaleFactor*1.0f,0);
				drawText(loaderGetString("credits5"),(int)(mCanvasWidth*0.5f),(int)(menuStartPosY+mSpriteGUIButtonCredits.getHeight()*scaleFactor*2.1f),textColor1,Font1,scaleFactor*1.0f,0);
				drawText("Version: "+GetApplicationVersion(),(int)(mCanvasWidth*0.5f),(int)(menuStartPosY+mSpriteGUIButtonCredits.getHeight()*scaleFactor*2.8f),textColor1,Font1,scaleFactor*1.0f,0);
				drawText(loaderGetString("credits7"),(int)(mCanvasWidth*0.5f),(int)(menuStartPosY+mSpriteGUIButtonCredits.getHeight()*scaleFactor*3.5f),textColor1,Font1,scaleFactor*1.0f,0);
				
				//Back button
				rectButton[0]=new Rectangle((int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor*1.0f),(int)(mWorldBackgroundY-mSpriteGUIButtonCredits.getHeight()*scaleFactor),(int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor),(int)(mSpriteGUIButtonCredits.getHeight()*scaleFactor));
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
				float yAdTitleRef=(float)((mSpriteTitle.getHeight())+(mSpriteTitle.getHeight())*0.2f);
				
				// The settings block is anchored at 40% of the canvas height. The title sits 1.6
				// button heights above this, and the toggles are placed around it.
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
				mSpriteMenuButtons[3]=mSpriteGUIButtonOn;
				String displayButtonTouchText=loaderGetString("touchon");
				if(onScreenButtons==false){mSpriteMenuButtons[3]=mSpriteGUIButtonOff;displayButtonTouchText=loaderGetString("touchoff");}
				
				//---------------------------------------
				//Back button
				rectButton[2]=new Rectangle((int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor*1.0f),(int)(mWorldBackgroundY-mSpriteGUIButtonCredits.getHeight()*scaleFactor),(int)(mSpriteGUIButtonCredits.getWidth()*scaleFactor),(int)(mSpriteGUIButtonCredits.getHeight()*scaleFactor));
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
			batchdraw(pixel,new Rectangle(-mCanvasWidth*0.5f,-mCanvasHeight*0.5f,mCanvasWidth*2,mCanvasHeight*2),new Color(0,0,0,0.33f));
			//Special star counter
			if(showMessageBox==4)
			{
				// All four channels get the same value, (ms mod 500)/500. The tint therefore ramps
				// from transparent black towards opaque white and restarts every 500 ms.
				Color colorRainbow=new Color((System.currentTimeMillis()%500)/500.0f,(System.currentTimeMillis()%500)/500.0f,(System.currentTimeMillis()%500)/500.0f,(System.currentTimeMillis()%500)/500.0f);
				batchdraw(mSpriteGUISpecialStar,new Rectangle((int)(mCanvasWidth-mSpriteGUISpecialStar.getWidth()*scaleFactor*2.1f),(int)(mSpriteGUISpecialStar.getWidth()*scaleFactor*0.05f),(int)(mSpriteGUISpecialStar.getWidth()*scaleFactor),(int)(mSpriteGUISpecialStar.getHeight()*scaleFactor)),colorRainbow);
				drawText(""+totalNumberOfSpecialStars,(int)(mCanvasWidth-mSpriteGUISpecialStar.getWidth()*scaleFactor*1.6f),(int)(mSpriteGUISpecialStar.getWidth()*scaleFactor*0.9f),colorRainbow,Font1,scaleFactor*1.0f,0);
			}
			Rectangle rectDisplayboard=new Rectangle((int)(mCanvasWidth*0.5f-mSpriteGUIDisplayboard.getWidth()*0.5f*scaleFactor),(int)(mCanvasHeight*0.5f-mSpriteGUIDisplayboard.getHeight()*0.5f*scaleFactor),(int)(mSpriteGUIDisplayboard.getWidth()*scaleFactor),(int)(mSpriteGUIDisplayboard.getHeight()*scaleFactor) );
			batchdraw(mSpriteGUIDisplayboard,rectDisplayboard,Color.WHITE);
			
			rectButton[0]=new Rectangle((int)(rectDisplayboard.x+rectDisplayboard.getWidth()*0.5f-mSpriteGUIButtonSmall.getWidth()*scaleFactor*1.1f),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()-mSpriteGUIButtonSmall.getHeight()*1.5f*scaleFactor),(int)(mSpriteGUIButtonSmall.getWidth()*scaleFactor),(int)(mSpriteGUIButtonSmall.getHeight()*scaleFactor));
			mSpriteMenuButtons[0]=mSpriteGUIButtonSmall;
			rectButton[1]=new Rectangle((int)(rectDisplayboard.x+rectDisplayboard.getWidth()*0.5f+mSpriteGUIButtonSmall.getWidth()*scaleFactor*0.1f),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()-mSpriteGUIButtonSmall.getHeight()*1.5f*scaleFactor),(int)(mSpriteGUIButtonSmall.getWidth()*scaleFactor),(int)(mSpriteGUIButtonSmall.getHeight()*scaleFactor));
			mSpriteMenuButtons[1]=mSpriteGUIButtonSmall;
			//Textfield
			drawMenu(messageBoxNumberButtons);
			drawText(messageBoxText,(int)(rectDisplayboard.x+rectDisplayboard.getWidth()*0.5f),(int)(rectDisplayboard.y+rectDisplayboard.getHeight()*0.4f),textColor2,Font2,scaleFactor*1.0f,(int)(rectDisplayboard.getWidth()*0.9f));
			drawText(messageBoxButton1Text,(int)(rectButton[0].x+rectButton[0].getWidth()*0.5f),(int)(rectButton[0].y+rectButton[0].getHeight()*0.5f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIButtonSmall.getWidth()*scaleFactor*0.9f));
			if(messageBoxNumberButtons>1)
			{
				drawText(messageBoxButton2Text,(int)(rectButton[1].x+rectButton[1].getWidth()*0.5f),(int)(rectButton[1].y+rectButton[1].getHeight()*0.5f),textColor2,Font2,scaleFactor*1.0f,(int)(mSpriteGUIButtonSmall.getWidth()*scaleFactor*0.9f));									
			}
		}
		
		// The first batch must end before the splash pass, because that pass clears the colour
		// buffer and starts its own batch.
		batch.end();		
		
		//Autostart screen
		if(gamestate==100) 
		{
			//Update timer
				logoTimer += delta * 1000;			
				// Leaving the splash changes gamestate, so this block and the ads and music calls
				// run only once. The splash is still drawn for the rest of this frame.
				if(logoTimer>3000)
				{
					gamestate=0;
					showAds();
					playMusic(1);
				}
				batch.begin();
				//Fader
				float fader=255.0f;
				if(logoTimer>2000)fader=255.0f*(1-((logoTimer-2000.0f)/1000.0f));
				Color FadeColor = new Color((int)fader,(int)fader,(int)fader,(int)fader);
				// Fits the splash height to the canvas, and the width uses the same factor.
				// Example: a 1024x768 splash on 1920x1080 gives 1.40625, so it is 1440 wide.
				float splashScreenFullScreenScaler=(float)mCanvasHeight/(float)mSpriteSplashscreen.getHeight();
				//Clear to white
				Gdx.gl.glClearColor(1, 1, 1, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

				// Centred horizontally. Example: canvas 1920 and scaled width 1440 give x = 960 -
				// 720 = 240.
				batchdraw(mSpriteSplashscreen, new Rectangle(mCanvasWidth/2-(int)(mSpriteSplashscreen.getWidth()/2*splashScreenFullScreenScaler),0, (int)(mSpriteSplashscreen.getWidth()*splashScreenFullScreenScaler), (int)(mCanvasHeight)), FadeColor);
			batch.end();
		}


	
	}
}
