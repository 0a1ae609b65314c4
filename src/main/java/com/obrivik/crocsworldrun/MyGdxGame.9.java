package com.obrivik.crocsworldrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.XmlReader;
import java.util.Iterator;

/**
 * Loads level and world-map grids from Tiled XML files with base64 layer data, and keeps the
 * world-map scroll offset inside the map.
 */
public class MyGdxGame extends ApplicationAdapter implements InputProcessor
{
    int mCanvasWidth;
    int mCanvasHeight;

    float worldOffsetX;
    float worldOffsetY;

    /**
     * Indexed [column][row][layer]; layers 0 to 3 come from Ebene1, Ebene2, Decoration and
     * Platform.
     */
    int[][][] gameField;
    int[][][] gameFieldType;
    int[][][] editorGameField;
    ObjectData[] objectData;
    ObjectData[][] layerObjectData;

    int worldType;
    int mapWidth;
    int mapHeight;

    int levelCrocPosition;

    sprite spriteSmallCroc;

    Vector2 failSavePosCroc;
    int worldWidth;
    int worldHeight;

    /**
     * Indexed [column][row][layer]; layers 0 to 4 come from world1, path, decoration, numbers and
     * settings.
     */
    int[][][] worldMapField;
    int tileWidthWorld;
    int[] mWorldTilesFirstGID;

    /**
     * Returns false if the map file cannot be read or a layer is too short; failures in the
     * object-data file do not change the result.
     */
    boolean loadLevelData(int levelnumber, String worldname)
    {
        mapWidth = 0;
        mapHeight = 0;
        XmlReader xmlReader = new XmlReader();
        // These 100-byte defaults stand in when a layer is absent: the first 25 cells read tile 0
        // and any later index throws, so loading returns false.
        byte[] bytesBackGroundLayer1 = new byte[100];
        byte[] bytesBackGroundLayer2 = new byte[100];
        byte[] bytesBackGroundLayer3 = new byte[100];
        byte[] bytesPlatFormLayer = new byte[100];
        String levelTMXName;

        // Every call discards the previous objectData and creates 1024 fresh entries.
        objectData = new ObjectData[1024];
        for(int y = 0; y < objectData.length; y++)
        {
            objectData[y] = new ObjectData();
        }

        levelTMXName = "level" + levelnumber + ".map";
        Gdx.app.log("loadLevelData", "file:" + levelTMXName);

        try
        {
            XmlReader.Element xmlMap;
            xmlMap = xmlReader.parse(Gdx.files.internal(levelTMXName));

            // Size comes from the first layer; every layer must share it, or the index below runs
            // past its byte array.
            mapWidth = Integer.valueOf(xmlMap.getChildByName("layer").getAttribute("width"));
            mapHeight = Integer.valueOf(xmlMap.getChildByName("layer").getAttribute("height"));

            Gdx.app.log("loadLevelData", "MapWidth:" + mapWidth + " - mapHeight:" + mapHeight);

            Array<XmlReader.Element> xmltileset = xmlMap.getChildrenByName("tileset");
            Iterator<XmlReader.Element> iterator = xmltileset.iterator();
            while(iterator.hasNext())
            {
                XmlReader.Element xmlTileSet = iterator.next();
                String name = xmlTileSet.getAttribute("name");
                // worldType is only set for a tileset named Layer1 with a known image; otherwise
                // it keeps its previous value.
                if(name.equalsIgnoreCase("Layer1") == true)
                {
                    Array<XmlReader.Element> xmlimage = xmlTileSet.getChildrenByName("image");
                    Iterator<XmlReader.Element> iteratorImage = xmlimage.iterator();
                    while(iteratorImage.hasNext())
                    {
                        XmlReader.Element myXmlImage = iteratorImage.next();
                        String imageName;
                        imageName = myXmlImage.getAttribute("source");
                        if(imageName.equalsIgnoreCase("tileset1.png") == true)
                        {
                            worldType = 1;
                        }
                        else if(imageName.equalsIgnoreCase("tileset2.png") == true)
                        {
                            worldType = 2;
                        }
                        else if(imageName.equalsIgnoreCase("tileset3.png") == true)
                        {
                            worldType = 3;
                        }
                        else if(imageName.equalsIgnoreCase("tileset4.png") == true)
                        {
                            worldType = 4;
                        }
                    }
                    Gdx.app.log("loadLevelData", "worldType:" + worldType);
                }
            }

            Array<XmlReader.Element> xmldatalayer1 = xmlMap.getChildrenByName("layer");
            iterator = xmldatalayer1.iterator();
            while(iterator.hasNext())
            {
                XmlReader.Element datalayer = iterator.next();
                XmlReader.Element data = datalayer.getChildByName("data");
                String encoding = data.getAttribute("encoding");
                String layername = datalayer.getAttribute("name");

                if(layername.equalsIgnoreCase("Ebene1") == true)
                {
                    bytesBackGroundLayer1 = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("Ebene2") == true)
                {
                    bytesBackGroundLayer2 = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("Decoration") == true)
                {
                    bytesBackGroundLayer3 = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("Platform") == true)
                {
                    bytesPlatFormLayer = Base64Coder.decode(data.getText());
                }
            }

            try
            {
                Gdx.app.log("loadLevelData", "1");
                // The object file is the map name with "data" appended, e.g. "level3.mapdata". Any
                // failure here, including a missing file, is only logged and the level still
                // loads; entries after the failing one are skipped.
                xmlMap = xmlReader.parse(Gdx.files.internal(levelTMXName+"data"));
                Gdx.app.log("loadLevelData", "2");
                Array<XmlReader.Element> xmlObjectFireBallData = xmlMap.getChildrenByName("objectdatafireball");
                Gdx.app.log("loadLevelData", "3");

                iterator = xmlObjectFireBallData.iterator();
                while(iterator.hasNext())
                {

                    XmlReader.Element xmlobjectdata = iterator.next();
                    int x = Integer.valueOf(xmlobjectdata.getAttribute("x"));
                    int y = Integer.valueOf(xmlobjectdata.getAttribute("y"));
                    Gdx.app.log("loadLevelData", "x:" + x + " y:" + y);

                    // layerObjectData must already be allocated and cover (x, y); this method does
                    // not create it. Type 40 marks a fireball.
                    layerObjectData[x][y].typ = 40;
                    layerObjectData[x][y].length = Integer.valueOf(xmlobjectdata.getAttribute("length"));
                    layerObjectData[x][y].degrees = Integer.valueOf(xmlobjectdata.getAttribute("degrees"));
                    layerObjectData[x][y].direction = Integer.valueOf(xmlobjectdata.getAttribute("direction"));
                }
            }
            catch(Exception ex)
            {
                Gdx.app.log("Libgdx", "exception:" + ex);
            }


            // The grids are replaced only after both files are read, so a failure above leaves the
            // previous level's arrays, though mapWidth and mapHeight may already have changed.
            gameField = new int[mapWidth][mapHeight][4];
            editorGameField = new int[mapWidth][mapHeight][4];
            gameFieldType = new int[mapWidth][mapHeight][4];

            Gdx.app.log("loadLevelData", "6:");

            // each tile id is stored as 4 bytes; only the low byte is read, then made unsigned
            for(int y = 0; y < mapWidth; y++)
                for(int p = 0; p < mapHeight; p++)
                {
                    // Tiled stores rows top to bottom, so cell (y, p) starts at byte (y + p *
                    // mapWidth) * 4; with mapWidth 10, cell (3, 2) reads byte 52. Here y walks the
                    // columns and p the rows.
                    gameField[y][p][0] = bytesBackGroundLayer1[y * 4 + p * mapWidth * 4];
                    gameField[y][p][1] = bytesBackGroundLayer2[y * 4 + p * mapWidth * 4];
                    gameField[y][p][2] = bytesBackGroundLayer3[y * 4 + p * mapWidth * 4];
                    gameField[y][p][3] = bytesPlatFormLayer[y * 4 + p * mapWidth * 4];

                    if(gameField[y][p][0] < 0)
                    {
                        // Adding 256 maps a negative byte back into 0..255, e.g. -1 becomes 255.
                        gameField[y][p][0] = gameField[y][p][0] + 128 + 128;
                    }

                    if(gameField[y][p][1] < 0)
                    {
                        gameField[y][p][1] = gameField[y][p][1] + 128 + 128;
                    }

                    if(gameField[y][p][2] < 0)
                    {
                        gameField[y][p][2] = gameField[y][p][2] + 128 + 128;
                    }

                    if(gameField[y][p][3] < 0)
                    {
                        gameField[y][p][3] = gameField[y][p][3] + 128 + 128;
                    }


                }

            Gdx.app.log("Libgdx", "end-loadleveldata");
            return(true);
        }
        catch(Exception ex)
        {
            Gdx.app.log("loadLevelData", "Exception:" + ex);
            return(false);
        }

    }

    boolean loadWorldMapData()
    {
        mapWidth = 0;
        mapHeight = 0;
        XmlReader xmlReader = new XmlReader();
        byte[] bytesBackGroundLayer1 = new byte[100];
        byte[] bytesPathLayer = new byte[100];
        byte[] bytesDecorationLayer = new byte[100];
        byte[] bytesNumberLayer = new byte[100];
        byte[] bytesSettingsLayer = new byte[100];

        spriteSmallCroc = new sprite();

        mWorldTilesFirstGID = new int[3];

        try
        {
            XmlReader.Element xmlMap;
            xmlMap = xmlReader.parse(Gdx.files.internal("worldmap.tmx"));

            worldWidth = Integer.valueOf(xmlMap.getChildByName("layer").getAttribute("width"));
            worldHeight = Integer.valueOf(xmlMap.getChildByName("layer").getAttribute("height"));

            Array<XmlReader.Element> xmldatalayer1 = xmlMap.getChildrenByName("layer");
            Iterator<XmlReader.Element> iterator = xmldatalayer1.iterator();
            while(iterator.hasNext())
            {
                XmlReader.Element datalayer = iterator.next();
                XmlReader.Element data = datalayer.getChildByName("data");
                String encoding = data.getAttribute("encoding");
                String layername = datalayer.getAttribute("name");

                if(layername.equalsIgnoreCase("world1") == true)
                {
                    bytesBackGroundLayer1 = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("path") == true)
                {
                    bytesPathLayer = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("decoration") == true)
                {
                    bytesDecorationLayer = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("numbers") == true)
                {
                    bytesNumberLayer = Base64Coder.decode(data.getText());
                }
                else if(layername.equalsIgnoreCase("settings") == true)
                {
                    bytesSettingsLayer = Base64Coder.decode(data.getText());
                }

            }


            Gdx.app.log("Libgdx", "WorldWidth = " + worldWidth);
            Gdx.app.log("Libgdx", "WorldHeight = " + worldHeight);

            worldMapField = new int[worldWidth][worldHeight][5];

            failSavePosCroc = new Vector2(0, 0);

            // each tile id is stored as 4 bytes; only the low byte is read, then made unsigned
            for(int y = 0; y < worldWidth; y++)
                for(int p = 0; p < worldHeight; p++)
                {
                    worldMapField[y][p][0] = bytesBackGroundLayer1[y * 4 + p * worldWidth * 4];
                    worldMapField[y][p][1] = bytesPathLayer[y * 4 + p * worldWidth * 4];
                    worldMapField[y][p][2] = bytesDecorationLayer[y * 4 + p * worldWidth * 4];
                    worldMapField[y][p][3] = bytesNumberLayer[y * 4 + p * worldWidth * 4];
                    worldMapField[y][p][4] = bytesSettingsLayer[y * 4 + p * worldWidth * 4];

                    if(worldMapField[y][p][0] < 0)
                    {
                        worldMapField[y][p][0] = worldMapField[y][p][0] + 256;
                    }

                    if(worldMapField[y][p][1] < 0)
                    {
                        worldMapField[y][p][1] = worldMapField[y][p][1] + 256;
                    }

                    if(worldMapField[y][p][2] < 0)
                    {
                        worldMapField[y][p][2] = worldMapField[y][p][2] + 256;
                    }

                    if(worldMapField[y][p][3] < 0)
                    {
                        worldMapField[y][p][3] = worldMapField[y][p][3] + 256;
                    }

                    if(worldMapField[y][p][4] < 0)
                    {
                        worldMapField[y][p][4] = worldMapField[y][p][4] + 256;
                    }

                    // Only path tiles whose id minus 17 lies in 19..26 (raw ids 36 to 43) can hold
                    // a level number, which the number layer stores plus 80.
                    if((worldMapField[y][p][1] - 17 >= 19) && (worldMapField[y][p][1] - 17 <= 26))
                    {
                        // Level 1's tile is the fallback position; if it occurs twice, the last in
                        // column-major scan order wins, and if absent it stays (0, 0).
                        if(worldMapField[y][p][3] - 80 == 1)
                        {
                            // Row p counts down from the top of the file, so y is flipped: with
                            // worldHeight 20, p 0 gives 20 and p 19 gives 1.
                            failSavePosCroc = new Vector2(y, worldHeight - p);
                        }

                        // levelCrocPosition must be set before this call; with no matching tile
                        // the croc keeps the position new sprite() gave it.
                        if(worldMapField[y][p][3] - 80 == levelCrocPosition)
                        {
                            spriteSmallCroc.positionx = y;
                            spriteSmallCroc.positiony = worldHeight - p;
                        }
                    }
                }

            Gdx.app.log("Libgdx", "end-loadleveldata");
			// Clouds are set up only once the grid has loaded; any exception skips this.
			initWorldClouds();
            return(true);
        }
        catch(Exception ex)
        {
            Gdx.app.log("Libgdx", "Exception:" + ex);
            return(false);
        }
    }

    /**
     * Puts (newcx, newcy) at the canvas center, then clamps the offset to the map's pixel extent.
     */
    void setWorldMapCenter(float newcx, float newcy)
    {
        worldOffsetX = newcx - mCanvasWidth * 0.5f;
        worldOffsetY = newcy - mCanvasHeight * 0.5f;

        // The upper clamp runs before the lower one, so a world smaller than the canvas ends at
        // offset 0, not negative. With 32-px tiles, 40 columns and an 800-px canvas, center 1200
        // gives 800, clamped to 480.
        if(worldOffsetX > ((tileWidthWorld * worldWidth) - mCanvasWidth))
        {
            worldOffsetX = (worldWidth * tileWidthWorld) - mCanvasWidth;
        }
        if(worldOffsetX < 0)
        {
            worldOffsetX = 0;
        }

        // Tile height is taken to equal tileWidthWorld.
        if(worldOffsetY > ((tileWidthWorld * worldHeight) - mCanvasHeight))
        {
            worldOffsetY = ((tileWidthWorld * worldHeight) - mCanvasHeight);
        }
        if(worldOffsetY < 0)
        {
            worldOffsetY = 0;
        }

    }

}
