package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import java.util.Random;

/**
 * Game class and input handler. The part shown here spawns level objects into the fixed-size
 * objects pool.
 */
public class MyGdxGame extends ApplicationAdapter implements InputProcessor {
	/**
	 * counterCheckpoint is copied into checkpoint objects by newObject but never changed there, so
	 * the caller must advance it between checkpoints. tileWidthNew is the divisor that turns
	 * scaled pixels into tile units.
	 */
	int counterCheckpoint, tileWidthNew;
	float scaleFactor;
	private Random generator;
	/**
	 * Indexed by [typ - 1][frame]. Frame 0 of each type sets the object's size, so every type
	 * passed to newObject needs a row here.
	 */
	Sprite[][] mSpriteObjects;
	/**
	 * A slot is occupied while its visible flag is true. Hidden slots are free for reuse.
	 */
	sprite[] objects;

	/**
	 * Creates an object of type typ at a tile position and returns its slot index. Every fresh
	 * sprite starts with the settings made before the switch, and the switch then overrides them
	 * per type. The position arguments are only copied by the listed cases, so an unlisted type
	 * (14, 39, above 41) keeps the new sprite's own positionx and positiony.
	 */
	int newObject(int typ, float positionx, float positiony) {
		// find the first free slot; if none is free, reuse the last one
		int index = 0;
		// Every slot must already hold a sprite and the array must not be empty, or this
		// dereference throws.
		while (objects[index].visible) {
			index++;
			if (index >= objects.length) {
				// The last slot is then overwritten, so the object it held is dropped even though
				// it was visible.
				Gdx.app.log("Libgdx", "newSpriteItem: Index über " + objects.length);
				index = objects.length - 1;
				break;
			}
		}
		// A new sprite replaces the slot. Any reference still held to the old object keeps the old
		// state.
		objects[index] = new sprite();
		objects[index].typ = typ;
		objects[index].anchorPointx = 0;
		objects[index].anchorPointy = 0;
		objects[index].killsPlayer = true;
		objects[index].killFrame = 0;
		// Converts the frame size from pixels to tiles. For example, 64 px * 1.5 / 96 = 1.0 tile.
		// A typ of 0 or one beyond the table throws here, before the switch is reached.
		objects[index].width = ((float)mSpriteObjects[typ-1][0].getWidth() * scaleFactor) / tileWidthNew;
		objects[index].height = ((float)mSpriteObjects[typ-1][0].getHeight() * scaleFactor) / tileWidthNew;
		objects[index].isCircle = false;
		objects[index].canBeShot = true;
		objects[index].canBeJumpedOn = true;
		objects[index].isCollectableItem = false;
		objects[index].visible = true;
		objects[index].animDelta = 1;
		objects[index].animMirror = false;
		objects[index].hit = false;
		// This overrides the 0 set above, so the default vertical anchor is 1. Types 10 and 12 set
		// their own.
		objects[index].anchorPointy = 1;
		objects[index].layer = 2;
		objects[index].energy = 1;
		objects[index].maxEnergy = 1;
		objects[index].isEndBoss = false;
		objects[index].frameRate = 0.2f;
		switch (typ) {
			case 1:
				objects[index].numberFrames = 11;
				objects[index].dx = 0f;
				objects[index].frameRate = 0.08f;
				objects[index].killsPlayer = false;
				objects[index].layer = 1;
				objects[index].isCircle = true;
				objects[index].canBeShot = false;
				// Most types shift left by half a tile, so a spawn at x = 10 is stored as 9.5.
				// Types that keep positionx unchanged are placed exactly at the given x, and type
				// 35 shifts right instead.
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				// With isCircle set, these offsets put the collision centre in the middle of the
				// sprite.
				objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
				objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
				break;
			case 2:
				objects[index].numberFrames = 4;
				objects[index].dx = 3.5f;
				objects[index].frameRate = 0.02f;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				break;
			case 3:
				objects[index].numberFrames = 8;
				objects[index].layer = 1;
				objects[index].dx = 0;
				objects[index].canBeJumpedOn = false;
				objects[index].dy = 12.5f;
				objects[index].frameRate = 0.1f;
				objects[index].positionx = positionx - .5f;
				// Starts one full height lower, and startPosY keeps that base. Type 3 is also
				// exempt from the hide-below-edge rule at the end, so it may start off screen.
				objects[index].positiony = positiony - objects[index].height;
				objects[index].startPosY = objects[index].positiony;
				break;
			case 4:
				objects[index].numberFrames = 7;
				objects[index].dx = 0.89f;
				objects[index].frameRate = 0.1f;
				objects[index].killFrame = 7;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				objects[index].animMirror = true;
				break;
		case 5:
			objects[index].numberFrames = 0;
			objects[index].dy = 7.48f;
			objects[index].dx = 1f;
			objects[index].status = 1;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx;
			// Centres the item vertically on the spawn y. For example, a height of 0.8 moves it
			// down 0.4.
			objects[index].positiony = positiony - (objects[index].height * 0.5f);
			objects[index].startPosY = objects[index].positiony;
			objects[index].isCollectableItem = true;
			break;
		case 6:
			objects[index].numberFrames = 0;
			objects[index].dy = 7.48f;
			objects[index].dx = 3.3f;
			objects[index].status = 1;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx;
			objects[index].positiony = positiony - (objects[index].height * 0.5f);
			objects[index].startPosY = objects[index].positiony;
			objects[index].isCollectableItem = true;
			break;
		case 7:
			objects[index].numberFrames = 8;
			objects[index].dx = 0.89f;
			objects[index].frameRate = 0.1f;
			objects[index].canBeJumpedOn = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 8:
			objects[index].numberFrames = 9;
			objects[index].dx = 1.78f;
			objects[index].frameRate = 0.1f;
			objects[index].killFrame = 9;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 9:
			objects[index].numberFrames = 0;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].canBeShot = false;
			objects[index].killsPlayer = false;
			break;

			case 10:
				objects[index].numberFrames = 0;
				objects[index].layer = 3;
				// Anchor 0.5/0.5 centres the sprite on the given point. The circle centre is then
				// offset 10 % of the height downward from there.
				objects[index].anchorPointx = 0.5f;
				objects[index].anchorPointy = 0.5f;
				objects[index].dx = 1f;
				objects[index].isCircle = true;
				objects[index].canBeShot = false;
				objects[index].positionx = positionx;
				objects[index].positiony = positiony;
				objects[index].canBeJumpedOn = false;
				objects[index].deltaCenterPositionx = 0f;
				objects[index].deltaCenterPositiony = -objects[index].height * .1f;
				break;
			case 11:
				objects[index].numberFrames = 0;
				objects[index].layer = 3;
				objects[index].positionx = positionx;
				objects[index].positiony = positiony;
				objects[index].killsPlayer = false;
				objects[index].canBeJumpedOn = false;
				objects[index].canBeShot = false;
				break;
			case 12:
				objects[index].numberFrames = 0;
				objects[index].anchorPointx = 0.5f;
				objects[index].anchorPointy = 0;
				objects[index].positionx = positionx;
				objects[index].positiony = positiony;
				objects[index].killsPlayer = false;
				objects[index].canBeShot = false;
				break;
			case 13:	//CheckPoint
				objects[index].numberFrames = 1;
				objects[index].dx = 0;
				objects[index].frameRate = 0.3f;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				// Links this checkpoint to the current counter value. Type 30 takes the same
				// value.
				objects[index].checkpointID = counterCheckpoint;
				objects[index].killsPlayer = false;
				objects[index].canBeShot = false;
				break;
			case 15:
				objects[index].numberFrames = 4;
				objects[index].dx = 3.57f;
				objects[index].frameRate = 0.1f;
				objects[index].canBeJumpedOn = false;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				objects[index].startPosY = objects[index].positiony;
				break;
			case 16:
				objects[index].numberFrames = 6;
				objects[index].dx = -3.57f;
				// limitX1 keeps the starting speed, including its negative sign.
				objects[index].limitX1 = objects[index].dx;
				objects[index].frameRate = 0.1f;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				break;
			case 17:
				objects[index].numberFrames = 8;
				objects[index].dx = 0f;
				objects[index].frameRate = 0.1f;
				objects[index].canBeJumpedOn = false;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
				objects[index].startPosY = objects[index].positiony;
				objects[index].animMirror = true;
				break;
			case 18:
				objects[index].numberFrames = 5;
				// A random start frame in [0, 5) matches the 5 frames, so several copies don't
				// animate in step. generator must be set before this type is spawned.
				objects[index].animFrame = (float)(generator.nextDouble() * 5.0);
				objects[index].dx = 0f;
				objects[index].frameRate = 0.1f;
				objects[index].canBeJumpedOn = false;
				objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
				objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
				objects[index].canBeShot = false;
				objects[index].positionx = positionx - .5f;
				objects[index].positiony = positiony;
			break;
		case 19:
			objects[index].numberFrames = 0;
			// Fixed size in tiles. This replaces the size derived from the texture.
			objects[index].width = 1f;
			objects[index].height = 1.2f;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].canBeShot = false;
			objects[index].killsPlayer = false;
			break;
		case 20:
			objects[index].numberFrames = 0;
			objects[index].dx = 0.89f;
			objects[index].status = 1;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx;
			objects[index].positiony = positiony - objects[index].height;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isCollectableItem = true;
			break;
		case 21:
			objects[index].numberFrames = 0;
			objects[index].dx = 0.89f;
			objects[index].status = 1;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx;
			objects[index].positiony = positiony - objects[index].height;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isCollectableItem = true;
			break;
		case 22:
			objects[index].numberFrames = 0;
			objects[index].dx = 0.89f;
			objects[index].status = 0;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx;
			objects[index].positiony = positiony - objects[index].height;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isCollectableItem = true;
			break;
		case 23:
			objects[index].numberFrames = 0;
			objects[index].dx = 0.89f;
			objects[index].status = 0;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx;
			objects[index].positiony = positiony - objects[index].height;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isCollectableItem = true;
			break;
		case 24:	//EndBoss
			objects[index].numberFrames = 4;
			objects[index].animMirror = true;
			objects[index].frameRate = 0.1f;
			objects[index].status = 0;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isEndBoss = true;
			// energy and maxEnergy start equal, so the boss spawns at full health. Types 25 and 27
			// also record startPosX.
			objects[index].energy = 7;
			objects[index].maxEnergy = objects[index].energy;
			break;
		case 25:	//EndBoss
			objects[index].numberFrames = 4;
			objects[index].dx = 2.68f;
			objects[index].dy = 1.79f;
			objects[index].frameRate = 0.1f;
			objects[index].status = 0;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].startPosX = objects[index].positionx;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isEndBoss = true;
			objects[index].energy = 5;
			objects[index].maxEnergy = objects[index].energy;
			break;
		case 26:	//EndBoss
			objects[index].numberFrames = 10;
			objects[index].animMirror = true;
			objects[index].dx = 0.89f;
			objects[index].frameRate = 0.1f;
			objects[index].status = 0;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isEndBoss = true;
			objects[index].energy = 7;
			objects[index].maxEnergy = objects[index].energy;
			break;
		case 27:	//EndBoss
			objects[index].numberFrames = 8;
			objects[index].dx = 2.68f;
			objects[index].dy = 3.57f;
			objects[index].frameRate = 0.1f;
			objects[index].status = 0;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].startPosX = objects[index].positionx;
			objects[index].startPosY = objects[index].positiony;
			objects[index].isEndBoss = true;
			objects[index].energy = 5;
			objects[index].maxEnergy = objects[index].energy;
			break;
		case 28:
			objects[index].numberFrames = 0;
			objects[index].dx = 0f;
			objects[index].dy = 0f;
			objects[index].frameRate = 0.05f;
			objects[index].killsPlayer = true;
			objects[index].isCircle = true;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
			objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
			break;
		case 29:
			objects[index].numberFrames = 0;
			objects[index].dx = 0f;
			objects[index].dy = 0f;
			objects[index].frameRate = 0.05f;
			objects[index].killsPlayer = true;
			objects[index].isCircle = true;
			objects[index].canBeShot = false;
			objects[index].canBeJumpedOn = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
			objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
			break;
		case 30:
			objects[index].numberFrames = 0;
			objects[index].dx = 0f;
			objects[index].dy = 3.57f;
			objects[index].layer = 1;
			objects[index].positionx = positionx;
			// Starts one tile below the spawn y, and startPosY keeps that base.
			objects[index].positiony = positiony - 1f;
			objects[index].startPosY = objects[index].positiony;
			objects[index].checkpointID = counterCheckpoint;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			objects[index].canBeJumpedOn = false;
			break;
		case 31:
			objects[index].numberFrames = 8;
			objects[index].dx = 2.89f;
			objects[index].frameRate = 0.05f;
			objects[index].canBeJumpedOn = true;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 32:
			objects[index].numberFrames = 5;
			objects[index].animMirror = true;
			objects[index].dx = 1.5f;
			objects[index].layer = 1;
			objects[index].frameRate = 0.1f;
			objects[index].canBeJumpedOn = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 33:
			objects[index].numberFrames = 11;
			objects[index].animMirror = true;
			objects[index].dy = 0.89f;
			objects[index].isCircle = true;
			objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
			objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
			objects[index].layer = 1;
			objects[index].frameRate = 0.1f;
			objects[index].canBeJumpedOn = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 34:
			objects[index].numberFrames = 1;
			objects[index].dx = 10f;
			objects[index].canBeJumpedOn = true;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 35:
			objects[index].dx = 2f;
			objects[index].positionx = positionx + .5f;
			objects[index].positiony = positiony;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			break;
		case 36:
			objects[index].numberFrames = 4;
			objects[index].dy = 2.5f;
			objects[index].frameRate = 0.02f;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].startPosY = positiony;
			break;
		case 37:
			objects[index].numberFrames = 3;
			objects[index].dx = 0f;
			objects[index].animMirror = true;
			objects[index].frameRate = 0.2f;
			objects[index].killsPlayer = false;
			objects[index].layer = 1;
			objects[index].isCircle = true;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
			objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
			break;
		case 38:
			objects[index].numberFrames = 7;
			objects[index].dx = 0.89f;
			objects[index].frameRate = 0.1f;
			objects[index].energy = 2;
			objects[index].killFrame = 8;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			break;
		case 40:
			objects[index].numberFrames = 1;
			objects[index].dx = 1f;
			// length is only set for this type.
			objects[index].length = 4f;
			objects[index].frameRate = 0.1f;
			objects[index].positionx = positionx;
			objects[index].positiony = positiony;
			objects[index].canBeJumpedOn = false;
			objects[index].killsPlayer = false;
			objects[index].canBeShot = false;
			break;
		case 41:
			objects[index].numberFrames = 11;
			objects[index].dx = 0f;
			objects[index].frameRate = 0.08f;
			objects[index].killsPlayer = false;
			objects[index].layer = 1;
			objects[index].isCircle = true;
			objects[index].canBeShot = false;
			objects[index].positionx = positionx - .5f;
			objects[index].positiony = positiony;
			objects[index].deltaCenterPositionx = objects[index].width * 0.5f;
			objects[index].deltaCenterPositiony = objects[index].height * 0.5f;
			break;
		default:
			break;
		}
		// objects placed entirely below the bottom edge start hidden, except type 3
		if ((objects[index].typ != 3) && (objects[index].positiony < -objects[index].height))
			objects[index].visible = false;
		// The index is returned even when the object was just hidden or the last slot was reused.
		// A hidden object's slot can be taken by the next call.
		return(index);
	}

}
