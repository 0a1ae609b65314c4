package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

// Input handling: reads the mouse state each frame and routes clicks on menus, buttons
// and the map to actions such as loading levels, opening links, toggling sound and music,
// and saving.
public class MyGdxGame extends ApplicationAdapter implements InputProcessor {
	int buttonPressed;
	boolean mMusic;
	boolean mSound;

	int bonus;
	int numberStones;
	int numberOfSpecialStars;

	int lives;

	int promoMode ;


	int selectedLevel;
	int worldSelected;


	int mouseButtonPressedRightNow;
	int mouseButtonPressed;
	int[] mousex;
	int[] mousey;

	Rectangle[] rectButton;
	Rectangle[] rectOnscreenButton;
	Rectangle rectStarContainer;
	Rectangle rectButtonLogoCW2;
	Rectangle rectButtonLogoCW3;
	Rectangle rectButtonSettings;
	int numberOfMenuItems;

	int gamestate ;
	int showMessageBox;
	String messageBoxText;
	int messageBoxNumberButtons;
	String messageBoxButton1Text;
	int showHighscoreDialog;
	int ratingValue;

	sprite imagePlayer;
	sprite spriteSmallCroc;


	float worldOffsetX;
	float worldOffsetY;
	float dragOffsetY;

	boolean levelFinishedWithVideo;

	int worldHeight;
	int worldWidth;
	int tileWidthWorld;
	int mCanvasWidth;
	int mCanvasHeight;

   boolean onScreenButtons;
   boolean wallJumpPossible;

	int menustate;
	int levelCrocPosition;
	int mLevel;
	int hashButton3;


   int[] lockNumberOfStars;

   int[] levelSolved;
   int totalNumberOfSpecialStars;

   int oldMouseX;
   int oldMouseY;


	/**
	 * Runs once per frame. It advances the mouse state (0 idle, 1 just pressed, 2 held, 3 just
	 * released), then routes the input by gamestate. Menu actions fire on the first idle frame
	 * after a release: the 3 frame is skipped, so a release triggers exactly once.
	 */
	void checkInput(float deltaTime){
		int i;
//update button state


		if(mouseButtonPressed==3) {
			mouseButtonPressed = 0; //released last step, back to idle
		}
		if(mouseButtonPressedRightNow == 1) {
			if(mouseButtonPressed == 0) {
				mouseButtonPressed = 1; //button press
			}else{
				mouseButtonPressed = 2; //button held
			}

		}else if(mouseButtonPressedRightNow == 0) {
			if(mouseButtonPressed != 0) {
				mouseButtonPressed = 3; //button release
			}else{
				mouseButtonPressed = 0;
			}
		}
   onScreenButtons = true;

		if(gamestate == 0 && menustate == 0) {
//check for clicks on the logos

			try {
				// If opening a link throws, the error is only logged and input handling continues.
				if(mouseButtonPressed == 1) {
					if(rectButtonLogoCW2.contains(new Vector2(mousex[0], mousey[0]))) {
						if(promoMode==0) {
							Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.platformer");
						}else{
							Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.platformerkit");
						}
					}
				}
				if(mouseButtonPressed == 1) {
					if(rectButtonLogoCW3.contains(new Vector2(mousex[0], mousey[0]))) {
						if(promoMode==0) {
							Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.platformer3.android");
						}else{
							Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.platformer2");
						}
					}
				}
			}catch(Exception e){Gdx.app.log("Checkinput","e:"+e);}


		}
		if (gamestate == 1) {
			for(i=0;i<1;i++) {

			}

			if (mouseButtonPressed == 1 || mouseButtonPressed == 2) {
				//button is pressed

				if (rectButtonSettings.contains(new Vector2(mousex[0], mousey[0]))) {
					// This check runs before the jump logic, so a touch on the settings button,
					// pressed or held, never also makes the player jump.
					showAds();
					gamestate = 5; //settings menu
				} else
				{
					if (imagePlayer.status == 0) {
						imagePlayer.status = 1; //Start running in game
					} else if (imagePlayer.status == 1 || imagePlayer.status == 2 ||  imagePlayer.status==3 || imagePlayer.status==4) {
						// In mode 0 only a fresh press jumps, and holding does not repeat it.
						// Other modes also jump while held. A lock is bypassed when a wall jump is
						// possible.
						if ((imagePlayer.lockJump==false||wallJumpPossible  )&& (mouseButtonPressed == 2 && imagePlayer.mode==0)== false ) {
							jump();
						}
						hashButton3=1;
					}


				}

			}
			if (mouseButtonPressed == 3) {
				hashButton3 = 0;
			}
		}else
		if (gamestate == 2) {
			//mouse
			if (mouseButtonPressed == 1) {

				i=0;
				while (i<numberOfMenuItems) {
					// buttonPressed stores index+1 so 0 can mean no button. If rectangles overlap,
					// the highest index wins.
					if (rectButton[i].contains(new Vector2(mousex[0], mousey[0]))) {
						buttonPressed = i+1;
					}
					i++;
				}
			}
			if (mouseButtonPressed == 2) {
				if (buttonPressed!=0){
					// Dragging off the pressed button cancels it, so a release elsewhere triggers
					// nothing.
					if (rectButton[buttonPressed - 1].contains(new Vector2(mousex[0], mousey[0]))) {
						//button press still happened on same button??
					} else {
						buttonPressed = 0;
					}
				}
			}
			if (mouseButtonPressed == 0) {
				if(buttonPressed!=0) {
					switch (buttonPressed-1) {
						case 0:
							gamestate =0;
							showAds();
							setAnalytics(2);
							menustate = 10;
							break;

						default:
							break;
					}

				}
				buttonPressed = 0;
			}
		}else
		if (gamestate == 3) {
			//mouse
			if (mouseButtonPressed == 1) {

				i=0;
				while (i<numberOfMenuItems) {
					if (rectButton[i].contains(new Vector2(mousex[0], mousey[0]))) {
						buttonPressed = i+1;
					}
					i++;
				}
			}
			if (mouseButtonPressed == 2) {
				if (buttonPressed!=0){
					if (rectButton[buttonPressed - 1].contains(new Vector2(mousex[0], mousey[0]))) {
						//button press still happened on same button??
					} else {
						buttonPressed = 0;
					}
				}
			}
			if (mouseButtonPressed == 0) {
				if(buttonPressed!=0) {
					switch (buttonPressed-1) {
						case 3:{
							showRewardedAd();
							levelFinishedWithVideo=true;
							numberOfSpecialStars=0;
							// levelSolved is indexed from mLevel-1. A negative entry means
							// unsolved and 0 means solved without special stars. It is only lifted
							// from negative, so a better stored result is kept.
							if (levelSolved[mLevel-1]<0) {
								levelSolved[mLevel-1] = 0;
								CalculateTotalNumberOfSpecialStars();
								saveData();
							}
							gamestate = 4; //level Solved
						}   break;
						case 2:{
							showRewardedAd();

							levelFinishedWithVideo=true;
							numberOfSpecialStars=0;
							if (levelSolved[mLevel-1]<0) {
								levelSolved[mLevel-1] = 0;
								CalculateTotalNumberOfSpecialStars();
								saveData();
							}
							gamestate = 4; //level Solved
						}   break;
						case 1:{
							// Negative lives means no continue is left, so this shows the
							// game-over screen instead of reloading.
							if (lives < 0) {
								showInterstitialAd();
								gamestate = 2;
							} else {
								loadLevel(mLevel, "1");
								gamestate = 1; //continue
								hideAds();
							}
						}   break;
						case 0:
							gamestate =0;
							menustate = 10;
							showAds();
							setAnalytics(2);
							break;

						default:
							break;
					}

				}
				buttonPressed = 0;
			}
		}else
		if (gamestate == 4) {
			//after level
			if (mouseButtonPressed == 1) {

				i=0;
				while (i<numberOfMenuItems) {
					if (rectButton[i].contains(new Vector2(mousex[0], mousey[0]))) {
						buttonPressed = i+1;
					}
					i++;
				}
				if (rectStarContainer.contains(new Vector2(mousex[0], mousey[0]))) {
					// The container is split into five equal slots. For example, width 500 and a
					// tap 230 px from its left edge gives 230/100+1 = 3.
					ratingValue = (int) ((mousex[0] - rectStarContainer.x)/(rectStarContainer.getWidth()  *0.2f)+1);
				}
			}
			if (mouseButtonPressed == 2) {
				if (buttonPressed!=0){
					if (rectButton[buttonPressed - 1].contains(new Vector2(mousex[0], mousey[0]))) {
						//button press still happened on same button??
					} else {
						buttonPressed = 0;
					}
				}
			}
			if (mouseButtonPressed == 0) {
				if(buttonPressed!=0) {
					switch (buttonPressed-1) {
					case 2:  {
						showRewardedAd();
						numberOfSpecialStars++;
						// The stored count is only ever raised, and saving happens only when it
						// changes.
						if (levelSolved[mLevel-1]<numberOfSpecialStars) {
							levelSolved[mLevel - 1] = numberOfSpecialStars;
							CalculateTotalNumberOfSpecialStars();
							saveData();
						}
						levelFinishedWithVideo=true;
					}; break;
					case 1:   {
							showRewardedAd();

							numberOfSpecialStars++;
							if (levelSolved[mLevel-1]<numberOfSpecialStars) {
								levelSolved[mLevel - 1] = numberOfSpecialStars;
								CalculateTotalNumberOfSpecialStars();
								saveData();
							}
							levelFinishedWithVideo=true;
				   };break;

					case 0: {
						showHighscoreDialog = 1;
						gamestate = 0;
						showAds();
						menustate = 10;
						setAnalytics(2);
						saveData();
						stopMusic();
						playMusic(1);
						saveData();
						levelFinishedWithVideo=false;
					}   break;

					default:
						break;
				}

				}
				buttonPressed = 0;
			}
		}else
		if (gamestate == 5) {
			//Settings Menu
			if (mouseButtonPressed == 1 ) {
				//button is pressed
				i=0;
				while (i<numberOfMenuItems) {
					if (rectButton[i].contains(new Vector2(mousex[0], mousey[0]))) {
						buttonPressed = i+1;
					}
					i++;
				}
			}
			if (mouseButtonPressed == 2) {
				if (buttonPressed!=0){
					if (rectButton[buttonPressed - 1].contains(new Vector2(mousex[0], mousey[0]))) {
						//button press still happened on same button??
					} else {
						buttonPressed = 0;
					}
				}
			}
			if (mouseButtonPressed == 0) {
				//button is released
				if(buttonPressed!=0) {
				switch (buttonPressed-1) {
					case 0:{
						mSound = ! mSound;
						saveData();
					}   break;
					case 1:{
						mMusic = ! mMusic;
						stopMusic();
						playMusic(2);
						saveData();

					}   break;
				case 2: {
						gamestate = 0; // main game menu
						showAds();
						menustate = 10;
						stopMusic();
					  playMusic(1);
						setAnalytics(2);
				} break;
				case 3: {
					//replay level

					initReplay();
					loadLevel(mLevel, "1");
					gamestate=1;
					hideAds();

				} break;
				case 4: {
					gamestate = 1; //continue
					hideAds();
				} break;

				case 5:{
					onScreenButtons = ! onScreenButtons;
					saveData();
				} break;



				default:
					break;
				}

				}
				buttonPressed = 0;
			}
		}else
		// main game menu and world map
		if (gamestate == 0) {

			//button touched
			if (mouseButtonPressed == 1 ) {
				boolean l;
				// On the world map, taps on menu buttons or any of the four on-screen buttons must
				// not move the map croc.
				if(menustate==10) {
					l=false;
					i=0;
					while (i<numberOfMenuItems) {
						if (rectButton[i].contains(new Vector2(mousex[0], mousey[0]))) {
							l=true;
						}
						i++;
					}
					if(rectOnscreenButton[0].contains(new Vector2(mousex[0], mousey[0]))) l=true;
        			if(rectOnscreenButton[1].contains(new Vector2(mousex[0], mousey[0]))) l=true;
        			if(rectOnscreenButton[2].contains(new Vector2(mousex[0], mousey[0]))) l=true;
        			if(rectOnscreenButton[3].contains(new Vector2(mousex[0], mousey[0]))) l=true;
				}else{
					l=false;
				}
				if (l==false ) {
					//button is pressed
					int posx =(int)( (float)mousex[0] + worldOffsetX);
					int posy =(int)( (float)(mCanvasHeight -mousey[0] + worldOffsetY)/tileWidthWorld)+1;
					posx=(int)(posx/tileWidthWorld);
					if(isTileAPath(posx,posy)!=0) {
				 	//touched on a path tile, move the map croc there
						spriteSmallCroc.positionx=posx;
						spriteSmallCroc.positiony=posy;
					}
			}   }
			if (mouseButtonPressed == 2) {
				worldOffsetX = worldOffsetX + (oldMouseX - mousex[0]);
				// The sign is opposite to x because map y grows upward while mouse y grows
				// downward.
				worldOffsetY = worldOffsetY - (oldMouseY - mousey[0]);
				// This clamps scrolling to [0, world size minus canvas size]. If the world is
				// smaller than the canvas, the later lower clamp wins and the offset becomes 0.
				if(worldOffsetX>((worldWidth*tileWidthWorld) - mCanvasWidth))worldOffsetX=((worldWidth*tileWidthWorld) - mCanvasWidth);
				if(worldOffsetX<0)worldOffsetX=0;
				if(worldOffsetY>((worldHeight*tileWidthWorld) - mCanvasHeight))worldOffsetY=((worldHeight*tileWidthWorld) - mCanvasHeight);
				if(worldOffsetY<0)worldOffsetY=0;

			}
			// Either button of message box 4 closes it.
			if(showMessageBox==4){
				if (buttonPressed!=0) {
					switch(buttonPressed-1) {
						case 0:	showMessageBox=0; break;
						case 1:	showMessageBox=0; break;
					}
				}
			}
	  if (mouseButtonPressed == 1) {
         i=0;
		   while (i<numberOfMenuItems) {
			   if (rectButton[i].contains(new Vector2(mousex[0], mousey[0]))) {
				   buttonPressed = i+1;
			   }
			   i++;
		   }
		 }
		if (mouseButtonPressed == 2) {
				if (buttonPressed!=0){
					if (rectButton[buttonPressed - 1].contains(new Vector2(mousex[0], mousey[0]))) {
						//button press still happened on same button??
					} else {
						buttonPressed = 0;
					}
				}
		}
		if (mouseButtonPressed == 0) {
				// On release, the meaning of a button depends on menustate. The main menu is 0,
				// the world map is 10, and settings are 2 or 20. The number records where settings
				// were opened, so Back returns there.
				if(buttonPressed!=0 && menustate==0) {
					switch (buttonPressed-1) {
						case 5:{
							Gdx.net.openURI("https://twitter.com/ExampleStudio");
						}   break;

						case 4:{
							Gdx.net.openURI("https://www.facebook.com/examplestudio");
						}   break;
						case 3:{
							menustate = 2;
						}   break;

					case 1:{
						Gdx.net.openURI("https://www.studio.example/apps/androidpg.php?ref=065");
					}   break;
					case 0:{
						rateGame();
						loadWorldMapData();
						setWorldMapCenter((spriteSmallCroc.positionx*tileWidthWorld),(spriteSmallCroc.positiony*tileWidthWorld));
						menustate = 10;
					}   break;
					case 2:{
						menustate = 1;
					}   break;
					default:
						break;
					}
				}else if(buttonPressed!=0 && menustate==10) {
					switch (buttonPressed-1) {

					case 1:{
						mLevel = selectedLevel;
						// A level stays locked until the total special stars reach its lock value.
						// Note that lockNumberOfStars is indexed by mLevel directly. Per-run state
						// is reset before loadLevel.
						if (totalNumberOfSpecialStars >= lockNumberOfStars[mLevel]) {
							loadPlayerSprite(1);
							imagePlayer.hasHelmet=false;
							imagePlayer.hasSpecialShot=false;
							imagePlayer.hasFireHelmet=false;
							imagePlayer.flipX=false;
							numberStones = 0;
							bonus = 0;
							numberOfSpecialStars=0;
							lives=2;
							levelCrocPosition = mLevel;
							loadLevel(mLevel,"1");
							setAnalytics(1);
							hideAds();
							gamestate = 1;
						}else{
							showMessageBox=4;
							messageBoxNumberButtons=1;
							messageBoxButton1Text="OK";
							messageBoxText= String.format(loaderGetString("youneedtocollectatleast"), lockNumberOfStars[mLevel]);
						}
					}   break;
					case 0:{
						rateGame();
						menustate = 3;
						dragOffsetY=-0.3f*mCanvasHeight;
					}   break;

					case 3:{
						menustate =20;
					}   break;
					case 2:{
						menustate = 0;
					}   break;
						default:
							break;
					}
				} else
					if(buttonPressed!=0 && menustate==1) {
				switch (buttonPressed-1) {

					case 0:{
						menustate = 0;
					}   break;
				default:
					break;
				}
				} else
				//settings buttons
				if(buttonPressed!=0 &&(menustate==2||menustate==20)) {
				switch (buttonPressed-1) {
					case 0:{
						mSound = !mSound;
						saveData();
					}   break;
					case 1:{
						mMusic = ! mMusic;
						stopMusic();
						playMusic(2);
						saveData();
					}   break;


			     case 2:{
						if(menustate==2){
							menustate=0;
						} else {
							menustate=10;
						}
					}   break;
		      case 3:{
						onScreenButtons = ! onScreenButtons;
						saveData();
					}   break;
		       case 4:{
						saveData();
					}   break;
				default:
					break;
					}
				}
			  // Clearing this every idle frame ensures a finished press cannot fire again later.
			  buttonPressed = 0;
		}
	}
	// This is stored on every call, so the drag delta is always measured against the previous
	// frame.
	oldMouseX = mousex[0];
	oldMouseY = mousey[0];
	}


}
