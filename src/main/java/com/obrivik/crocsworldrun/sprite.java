/*
 * Plain mutable record with public fields only and no methods or constructor, so every value
 * starts at zero or false until game code assigns it; callers read and write the fields directly,
 * and any rules linking them live outside this class.
 */
package com.obrivik.crocsworldrun;

public class sprite 
{
	public boolean flipX;
	public boolean flipY;
	
	public float positionx;
	public float positiony;
	
	public int typ;
	public int typ2;
	
	public int status;
		
	public float dx;
	public float dy;
	public float width;
	public float height;
	public float velX;
	
	public int numberFrames;

	public float animFrame;
	public float frameRate;
	public boolean isCircle;
	public int layer;
	public boolean hit;
	/**
	 * Starts false like every flag here, so a new instance stays hidden by this flag until set.
	 */
	public boolean visible;
	public int mode;
	public float disappearTimer;  
	public float anchorPointx;
	public float anchorPointy;
	
	public boolean isOnSlope;          
	public boolean canBeShot;
	public boolean canBeJumpedOn;
	public boolean isEndBoss;
	public float energy;
	public float maxEnergy;
	public float length;
	public float degrees;
	public float deltaCenterPositionx;
	public float deltaCenterPositiony; 
	public boolean hasHelmet;	
	public boolean hasSpecialShot;
	public int numberFramesWalk;
	public int standingOnPlatform;
	public boolean killsPlayer;
	public boolean hasFireHelmet;
	public float invincibleTimer;
	public boolean hasInvincibleShield;
	public boolean isCollectableItem;
	
	public int checkpointID;
	public int degreesStart;
	/**
	 * Starts at 0, not 1, since no constructor sets it.
	 */
	public float opacity;
	public float bubbleTimer;
	
	/**
	 * All four limits start equal at 0 until assigned.
	 */
	public float limitY1;
	public float limitX1;
    public float limitX2;
	public float limitY2;
	
	public int killFrame;
	public int direction;
	public boolean lockJump;
	
	public int numberFramesSwim;
	public int numberFramesJump;

	public int numberFramesIdle;

	public float oldPosY;	
	
	public float startPosX;           
	public float startPosY;        
		
	public boolean animMirror;
	
	public int animDelta;
	
	public float animTimer;

}
