package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;
import java.util.Random;

public class MyGdxGame extends ApplicationAdapter  implements InputProcessor {
    int mapHeight, tileWidthNew;
    sprite[] objects;
    sprite imagePlayer;
    float player_acc;
    float offsetXOrig, offsetY;
    int numberOfSpecialStars;
    int jewelsCollected;
    int activeTileX,activeTileY;
    int bonus;
    long score;
    boolean endbossActive;
    int enemiesKilled;
    private Random generator;
    int numberStones;

    /**
     * Tile y counts from the map top, so pixel and particle y use mapHeight minus y. Only typ 1
     * clears map tiles and hits enemies.
     */
    void destroyStoneBlock(float x, float y, int typ){
        playSound(9);

        if (typ==1) {
            //es muss auch überprüft werden, ob Gegner getroffen werden
            setTileGID((int)x, (int)y, 1, 0);
            if (getTileGID(x,y-1,3)!=0)setTileGID((int)x, (int)y-1, 3, 0);
            // Example: mapHeight 20, y 5 and tileWidthNew 32 give r.y = 15*32 = 480.
            Rectangle r = new Rectangle((int)(x*tileWidthNew),(mapHeight-(int) y)*tileWidthNew,tileWidthNew*1,tileWidthNew*1);
            Gdx.app.log("Libgdx", "destroyStoneBlock:"+r.x+" y:"+r.y+" b:"+r.getWidth()+" h:"+r.getHeight());
            // Skipping objects already hit means each enemy scores 30 only once.
            for (int i=0;i<objects.length;i++)if (objects[i]!=null)if (!objects[i].hit) if (objects[i].killsPlayer)
                if (getObjectRect(i).overlaps(r)){
                    objects[i].hit=true;
                    score+=30;
                    enemiesKilled++;
                    objects[i].flipY=true;
                }

        }if (typ==3)
            typ=8;
        // The four fragments start near the tile's corners. Left ones get dx between -1 and 0,
        // right ones between 1 and 2, and all rise at 5.5 to 6.5. Type 3 is drawn as type 8.
        newParticle(x+.2f,mapHeight-y+.2f,(float) (-1+generator.nextDouble()),(float) (5.5+generator.nextDouble()),typ, 1);
        newParticle(x+.8f,mapHeight-y+.2f,(float) (1+generator.nextDouble()),(float) (5.5+generator.nextDouble()),typ,2);
        newParticle(x+.2f,mapHeight-y+.8f,(float) (-1+generator.nextDouble()),(float) (5.5+generator.nextDouble()),typ,3);
        newParticle(x+.8f,mapHeight-y+.8f,(float) (1+generator.nextDouble()),(float) (5.5+generator.nextDouble()),typ,4);
    }

    void initObjects(){
        // Fresh sprites clear every hit flag.
        for (int i=0;i<objects.length;i++)objects[i]=new sprite();
        imagePlayer.dy=0;imagePlayer.dx=0;imagePlayer.hit=false;imagePlayer.standingOnPlatform=-1;imagePlayer.lockJump = false;imagePlayer.invincibleTimer=0;imagePlayer.hasInvincibleShield=false;
        player_acc=-36;
        offsetY=0;
        offsetXOrig=0;
        endbossActive=false;
        imagePlayer.mode=0;
        bonus=0;
        numberOfSpecialStars=0;imagePlayer.flipX=false;
        jewelsCollected=0;
        activeTileX=-1;activeTileY=-1;
    }

    void initReplay(){
        // Unlike initObjects, this also clears helmets and special shot. It leaves objects, score
        // and enemiesKilled as they are.
        numberStones=0; imagePlayer.mode=0;imagePlayer.hasHelmet=false; imagePlayer.hasSpecialShot=false;imagePlayer.hasFireHelmet=false;imagePlayer.invincibleTimer=0;imagePlayer.hasInvincibleShield=false;
        bonus=0;numberOfSpecialStars=0;imagePlayer.flipX=false;
        jewelsCollected=0;
    }
}
