/*
 * Runs a top-down driving game on a full-screen canvas, where paint both advances the world each
 * frame and draws it. Each frame it scrolls two copies of the road background, counts distance,
 * shrinks the distance bar, moves and culls enemy cars, spawns the next scripted car and ages the
 * current explosion. startTimer runs a GameTimerTask every 100 ms, and the package-visible
 * movePlane, checkCollisions, checkBoundaryHits and updateRoad act on the same fields. A crash
 * sets hitState, which makes paint stop the road, rebuild the player and restart the music after
 * ten frames. Passing levelEndDistance advances the level, wrapping 5 back to 1 with new road
 * edges and a new spawn script; timeLeft reaching zero ends the game, and an ad overlay shown when
 * adVisible takes over arrow, OK and touch input for its Go and Skip buttons.
 */
package game;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Color;
import MelnoVio.CommanFunctions;
import MelnoVio.MainCanvas;
import MelnoVio.ScrollableTextFieldExt;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * All game state lives in this canvas's fields; input handlers only change flags such as
 * MovePlane, carState and hitState, and the next paint acts on them.
 */
public class MainGameCanvas extends Canvas {

	/**
	 * Supplies the sound handler, the score field that paint zeroes every frame, URL opening and
	 * the switch back to the menu canvas.
	 */
	private ApplicationMidlet midlet;
	private GameTimerTask timerTask;

	/**
	 * Ten enemy slots where null marks a free slot; spawnCars fills the first free one, drawCars
	 * nulls a car once its tracked y leaves the screen, and clearCars empties all of them at a
	 * level change.
	 */
	public Enemy SystemCar[];

	/**
	 * Current explosion: each crash replaces it, paint draws it while blastActive is 1, and
	 * updateBlast drops it once its counter reaches 6.
	 */
	public Point blast;

	/**
	 * Becomes null on timeout and after the level-exit drive, so every use checks for null; a
	 * crash recovery or the next level builds a fresh PlayerSprite.
	 */
	private PlayerSprite plane;
	public int no;

	public int Sno[] = new int[2];

	public int haddlex[] = new int[10];
	public int haddley[] = new int[10];

	/**
	 * Defaults only; the constructor overwrites both with the real canvas size after switching to
	 * full screen.
	 */
	int screenHeight = 320, screenWidth =240 ;
	
	/**
	 * Cycles through 0 to 9 on each OK press made while no ad is showing.
	 */
	private int adCounter = 0;

	int cycle = 0;

	private Timer timer;

	private Image pauseImage,gameOverImage;

	/**
	 * Top of the level-completed banner: it starts at 40 and moves down 10 px a frame after
	 * distance passes levelEndDistance, until the player comes within 30 px of it; the next level
	 * resets it to 40.
	 */
	private int levelTextY = 40;

	/**
	 * Slots 0 and 1 are the two road images, slots 2 to 4 reuse slot 0's image and slots 7 to 10
	 * hold HUD pieces; slots 5 and 6 stay null.
	 */
	private Image[] backgrounds = new Image[11];

	/**
	 * drawCars picks from these by enemy type: 0 to 2 for ordinary and paired cars, 3 for the
	 * pickup types 8 to 10, 4 for type 5 and 5 for type 6.
	 */
	public Image[] enamy = new Image[6];


	/**
	 * Explosion frames, shown in turn as the blast counter passes 2 and 4.
	 */
	Image blast1Image , blast2Image , blast3Image;



	/**
	 * Set when timeLeft runs out; paint then covers the screen and stops the timer, and leaving
	 * through the ad resets the game.
	 */
	private boolean gameOver = false;


	public int Enemytype = 0;
	
	/**
	 * 1 lets paint draw the blast frames; every crash sets it and dismissing the ad clears it.
	 */
	private int blastActive = 0;
	
	
	
	/**
	 * paint only reads this: tickCount % 10 picks the frames that rebuild the player after a
	 * crash, and tickCount % 3 the frames that draw it blinking.
	 */
	public int tickCount;

	public int[][] buletnoandtype = new int[10][1];

	public int[][] enemynoandtype = new int[10][2];
	
	private int spareQ = 0;

	/**
	 * One road copy is drawn top-anchored at roadY1 and the other bottom-anchored at roadY2, so
	 * with equal values the second fills the space above the first; each offset wraps to 0 once it
	 * reaches screenHeight.
	 */
	private int roadY1 = 0;
	
	private int spareS = 0;
	
	private int roadY2 = 0;
	/**
	 * Grows by one per frame in carState 1 or 4; it drives the spawn script, the distance bar and
	 * the level end, and resets for a new level or game.
	 */
	private int distance  = 0;
	
	/**
	 * Movement request read by movePlane: 0 none, 1 right, 2 left, 3 up, 4 down; key presses set
	 * it and any key or pointer release clears it.
	 */
	public int MovePlane = 0;
	
	

	/**
	 * Touch keypad images in the order up, down, left, right, ok, each scaled to 50 by 50;
	 * pointerPressed hit-tests the same squares where paint draws them.
	 */
	public static Image keyPad[] = new Image[5];
	private int frameToggle = 0;

	int spareD = 0;

	private int keyPressCount = 0;
	
	/**
	 * 0 while running, 1 while paused; the left soft key toggles it together with the timer, and
	 * paint labels that key Pause or Resume from it.
	 */
	private int paused = 0;

	private long startTime = 0;

	/**
	 * Starts at 270, loses 30 per crash and gains 20 per pickup; every reset restores 270.
	 */
	int score = 270;

	/**
	 * 1 from a crash until paint's recovery sequence has counted ten frames; meanwhile the road is
	 * held still and the player is drawn only every third tick.
	 */
	int hitState = 0;
	
	/**
	 * levelStarting becomes 1 when paint rebuilds the player during recovery, after which
	 * levelTimer counts frames; at 10 both reset and hitState clears.
	 */
	private int levelStarting = 0;
	private int levelTimer = 0;


	/**
	 * Counts player rebuilds during recovery; resetGame zeroes it.
	 */
	private int levelCount = 0;

	/**
	 * Current level, 1 to 5, wrapping from 5 back to 1; it picks the road image, road edges, spawn
	 * script and enemy carType.
	 */
	int level = 1;

	/**
	 * Set when the player reaches the banner after the level end; it freezes the banner and shows
	 * the next-level box until a tap or OK starts the next run.
	 */
	boolean levelCompleted = false;

	/**
	 * Frames counted by updateRoad while carState is 2; the UP key and the end of an explosion
	 * reset it to 0.
	 */
	private int roadTicks = 0;

	/**
	 * Set to 1 when the next level is started; paint's crash branch consumes it to restore score,
	 * distance and the distance bar before the new run.
	 */
	private int resetPending = 0;



	/**
	 * Road mode: 1 scrolls at roadSpeed, 4 at the fixed roadStep, 2 slows down in updateRoad, 0
	 * stops road and cars, and 3 is set during the level-exit drive. The initial 5 matches none of
	 * these, so nothing scrolls until UP sets 1.
	 */
	int carState = 5;
	
	/**
	 * Spawn script for the current level: row 0 holds the distance at which each entry fires and
	 * row 1 the enemy type, where 0 only skips; copyCarInformation fills it from a level table.
	 */
	public int[][] CarInformation = new int[2][100];
	
	/**
	 * Starts at 100, loses 5 per crash and gains 5 per pickup; at 0 or below the game ends unless
	 * the level is already completed.
	 */
	int timeLeft = 100;
	
	
	/**
	 * Spacing of trigger distances in the level tables: entry k of row 0 is laneStep*(k+1), so
	 * level 1 fires at 13, 26, 39 and so on. The tables are filled when a canvas is built, so
	 * paint's later changes to the static laneStep1 reach only canvases built afterwards.
	 */
	private static   int  laneStep1 = 13;
    private static   int  laneStep2 = 13;
    private static   int  laneStep3 = 10;
    private static   int  laneStep4 = 10;
    private static   int  laneStep5 = 10;
    
    /**
     * Rises to at most 101 in carState 1, falls to no lower than 79 in state 4 and to -1 in state
     * 2; paint does not draw it.
     */
    private int countdown = 100;
    
    private Image levelCompletedImage;
    private Image startImage;
    
    /**
     * 0 until the first UP press; while 0, paint shows the start image and draws the top ad 40 px
     * lower.
     */
    private int started = 0;

    /**
     * hudHeight is the height of the green distance bar and hudBase its top. hudBase + hudOffset
     * is 153 for every screen size, and the bar loses 1 px on every sixth distance value, so by
     * distance 900 it is 153 - 150 = 3 px.
     */
    private int hudHeight = 153;
    private int hudBase = 80;
    
    /**
     * Passed to each new Enemy; drawCars sets it to 0 on levels 1, 3 and 5 and to 1 on levels 2
     * and 4.
     */
    private int carType = 0;
    /**
     * Passed to each new Enemy; drawCars derives it from carState: 0 when stopped, 1 in states 1
     * and 4, 2 in state 2.
     */
    private int carSpeed = 3;
    
    /**
     * Distance at which paint switches to the next level; the banner and exit drive begin once
     * distance goes past it.
     */
    private int levelEndDistance = 900;
    
    
    
    /**
     * Sizes the canvas, loads the level 1 script, loads and scales the images, sets the HUD and
     * level 1 road edges for the screen size and prepares the ad text; it does not start the
     * timer.
     */
    public MainGameCanvas(ApplicationMidlet midlet) {

		this.midlet = midlet;
		// Full-screen mode is set first so getWidth and getHeight return the full display size
		// used by all the layout below.
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		SystemCar = new Enemy[10];
		// The start point, centred and 100 px above the bottom, is stored before the PlayerSprite
		// is built.
		planeStartX = screenWidth / 2;
		planeStartY = screenHeight - 100;

		plane = new PlayerSprite(this);

		copyCarInformation(level1Positions);
		
		try {
			// Any failed load jumps to the catch, which only prints the error, so every image
			// after it stays null.
			backgrounds[0] = Image.createImage("/templateRes/Road/background.png");
			// Road images are scaled to the screen width and 20 px taller than the screen.
			backgrounds[0] = CommanFunctions.scale(backgrounds[0], screenWidth, (screenHeight + 20));
			System.out.println("1");
			backgrounds[1] = Image.createImage("/templateRes/Road/inner2.png");
			backgrounds[1] = CommanFunctions.scale(backgrounds[1], screenWidth, (screenHeight + 20));

			backgrounds[2] = backgrounds[3] = backgrounds[4] = backgrounds[0];
			System.out.println("2");

			backgrounds[7] = Image.createImage("/templateRes/LevelIndi.png");
			backgrounds[8] = Image.createImage("/templateRes/score-board.png");
			backgrounds[9] = Image.createImage("/templateRes/Distance.png");
			backgrounds[10] = Image.createImage("/templateRes/pointer.png");
			System.out.println("3");
			levelCompletedImage = Image.createImage("/templateRes/Road/level-completed.png");
			levelCompletedImage  = CommanFunctions.scale(levelCompletedImage , screenWidth  ,levelCompletedImage.getHeight());
			pauseImage = Image.createImage("/templateRes/pause_scrn.png");
			pauseImage  = CommanFunctions.scale(pauseImage , screenWidth  ,screenHeight);
			gameOverImage = Image.createImage("/templateRes/gameover.png");
			Image.createImage("/templateRes/Player.png");
			startImage = Image.createImage("/templateRes/start.png");
			
			enamy[0] = Image.createImage("/templateRes/Enemy/1.png");
			enamy[1] = Image.createImage("/templateRes/Enemy/2.png");
			enamy[2] = Image.createImage("/templateRes/Enemy/3.png");
			enamy[3] = Image.createImage("/templateRes/Enemy/petrol.png");
			enamy[4] = Image.createImage("/templateRes/Enemy/6.png");
			enamy[5] = Image.createImage("/templateRes/Enemy/car1.png");
	
			blast1Image = Image.createImage("/templateRes/blast1.png");
			blast2Image = Image.createImage("/templateRes/blast2.png");
			blast3Image = Image.createImage("/templateRes/blast3.png");
			backButton = Image.createImage("/templateRes/back.png");
			// On narrow screens the back button is squashed to 30 px high; its width still sets
			// the back tap area in pointerPressed.
			if (screenWidth <= MainCanvas.smallScreenWidth) {
				backButton = CommanFunctions.scale(backButton, backButton.getWidth(), 30);
			}

			
			keyPad[0] = Image.createImage("/keypad/up.png");
			keyPad[1] = Image.createImage("/keypad/down.png");
			keyPad[2] = Image.createImage("/keypad/left.png");
			keyPad[3] = Image.createImage("/keypad/right.png");
			keyPad[4] = Image.createImage("/keypad/ok.png");
			
			keyPad[0] = CommanFunctions.scale(keyPad[0], 50, 50);
			keyPad[1] = CommanFunctions.scale(keyPad[1], 50, 50);
			keyPad[2] = CommanFunctions.scale(keyPad[2], 50, 50);
			keyPad[3] = CommanFunctions.scale(keyPad[3], 50, 50);
			keyPad[4] = CommanFunctions.scale(keyPad[4], 50, 50);
			
			System.out.println("4");
		} catch (Exception e) {
			System.out.println("Problem in Image loding in new****"+e);
		}
		// Shorter screens move the distance panel up and lengthen hudOffset so the sum stays 153:
		// 40 + 113, 50 + 103, or the defaults 80 + 73.
		if(screenHeight<221)
		{
			hudBase = 40;
			hudOffset=113;
		}
		else if(screenHeight<320){
			hudBase = 50;
			hudOffset=103;
			
			}
			
		hudHeight = hudBase+hudOffset;

		
		// level is 1 here, so this sets level 1 road edges for the four handled widths; other
		// widths keep the defaults 60 and 170.
		if(level == 1)
		{
			
			if(screenWidth == 240)
			{
				leftBoundry = 55;
				rightBoundry = 180;
			}
			else if(screenWidth == 360)
			{
				leftBoundry = 92;
				rightBoundry = 263;
			}
			else if(screenWidth == 320)
			{
				leftBoundry = 80;
				rightBoundry = 238;
			}
			else if(screenWidth == 176)
			{
				leftBoundry = 39;
				rightBoundry = 131;
			}
		}
		// Narrow screens render the ad message through this scrolling text field, wider ones
		// through the pre-wrapped adRows.
		this.adText = new ScrollableTextFieldExt();
		adText.setWidthHeight(screenWidth - 20, screenHeight -50);
		adText.setText("If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application.");
		System.out.println("rightBoundry "+rightBoundry);
		// Splits the same message into rows that fit screenWidth - 20 in adFont; drawAdBox draws
		// one row per line.
		this.adRows = Constants.getTextRows("If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application.", adFont, screenWidth - 20);	
		getAdd();
	}
    
	/**
	 * Returns a value from min up to max - 1 using a fresh Random, so max must be larger than min;
	 * for min 5 and max 10, a draw of 23 gives 5 + 23 % 5 = 8.
	 */
	public static int randam(int min, int max) {
		int rand = min
				+ Math.abs(new Random().nextInt()) % (max- min);
		return rand;
	}

	/**
	 * Updates scrolling by carState, draws road, HUD, player, blast and labels, runs drawCars,
	 * spawnCars and updateBlast, handles crash recovery, timeout and level end, then draws the
	 * overlays, the ad and the touch keypad. Because the game logic runs here, each repaint can
	 * advance the game.
	 */
	public void paint(Graphics g) {
	
		// Clears to white so areas the road images leave uncovered do not keep the previous frame.
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenWidth, screenHeight);
			
		// Running mode: roadSpeed climbs by 2 per frame up to maxRoadSpeed, so from 0 it reaches
		// 30 after 15 frames, and distance grows by one per frame.
		if(carState == 1)
		{
			if(countdown <= 100)
			{
			 countdown++;
			}
			// On the frame an offset reaches screenHeight it snaps to 0 instead of advancing,
			// which keeps the two copies tiled.
			if(roadY1 >= (screenHeight))
			{
				roadY1 = 0;
			}
			else{
			roadY1 += roadSpeed;	
			}
			if(roadY2 >= (screenHeight))
			{
				roadY2 = 0;
			}
			else{
				roadY2  += roadSpeed;	
			}
			
			if(roadSpeed < maxRoadSpeed)
			{
				roadSpeed += 2;
			}
			distance++;
		}
         // Mode 4 scrolls by the fixed roadStep of 20 px and still counts distance.
         if(carState == 4)
 		{
        	 if(countdown >= 80)
 			{
 			 countdown--;
 			}
 			if(roadY1 >= (screenHeight))
 			{
 				roadY1 = 0;
 			}
 			else{
 			roadY1 += roadStep;	
 			}
 			if(roadY2>=(screenHeight))
 			{
 				roadY2 = 0;
 			}
 			else{
 				roadY2  += roadStep;	
 			}
 			distance++;	
 			System.out.println("FalseRoady 2 = "+distance);
 		}
        // The bar shrinks by one pixel on every sixth distance value, and only while distance is
        // counting.
        if((carState == 1) || (carState == 4)){
        if(distance % 6==0)
        {
        	hudHeight--;
        }
        }
		
		// Levels 1, 3 and 5 use the first road image and levels 2 and 4 the second; the
		// top-anchored and bottom-anchored copies together cover the screen.
		if (level == 1||level == 3||level == 5) {
			g.drawImage(backgrounds[0], 0, roadY1, Graphics.TOP | Graphics.LEFT);
			g.drawImage(backgrounds[0], 0, roadY2, Graphics.BOTTOM | Graphics.LEFT);
		}

		if (level == 2||level == 4) {
			g.drawImage(backgrounds[1], 0, roadY1, Graphics.TOP | Graphics.LEFT);
			g.drawImage(backgrounds[1], 0, roadY2, Graphics.BOTTOM | Graphics.LEFT);

		}
		
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));

		// Wider screens get two score-board panels behind the Time and Level text and the bar at x
		// 12; at 176 px or less the panels are left out and the bar sits at x 3.
		if(screenWidth > 176)
		{
		g.drawImage(backgrounds[8], screenWidth - 60, 80, Graphics.TOP | Graphics.LEFT);
		g.drawImage(backgrounds[8], screenWidth - 60, 180, Graphics.TOP | Graphics.LEFT);
		g.drawImage(backgrounds[9], 10, hudBase, Graphics.TOP | Graphics.LEFT);
		
		g.setColor(100, 226, 0); 
		g.fillRect(12, (hudBase+4), 35, hudHeight);
		}
		else 
		{
			g.drawImage(backgrounds[9], 1, hudBase, Graphics.TOP | Graphics.LEFT);
			g.setColor(100, 226, 0); 
			g.fillRect(3,(hudBase+4), 35,hudHeight);
		}
		
		// Once distance passes the level end the banner appears and slides down until
		// levelCompleted freezes it.
		if(distance > levelEndDistance)
		{	
			g.drawImage(levelCompletedImage, 0, levelTextY, Graphics.TOP | Graphics.LEFT);
			if(levelCompleted != true )
			{
				levelTextY += 10;
			}
		}
		if (plane != null) {
			// The player is hidden while hitState is 1; the crash branch below draws it blinking
			// instead.
			if (hitState == 0)
				plane.draw(g);
		}
		// The frame follows the blast counter: below 2 the first image, below 4 the second, below
		// 6 the third; updateBlast clears the blast at 6.
		if(blastActive == 1 && blast != null)
		{
			final Point explosion = blast;
			if(explosion.counter  < 2)
			{
				g.drawImage(explosion.canvas.blast1Image, explosion.x , explosion.y, Graphics.HCENTER | Graphics.TOP);
			}else if(explosion.counter  < 4)
			{
				g.drawImage(explosion.canvas.blast2Image, explosion.x, explosion.y, Graphics.HCENTER | Graphics.TOP);
			}else if(explosion.counter  < 6){
				g.drawImage(explosion.canvas.blast3Image, explosion.x , explosion.y, Graphics.HCENTER | Graphics.TOP);
			}
			
		}

		// The midlet's score is zeroed on every frame.
		midlet.score = 0;

		if(started == 0)
		{
			g.drawImage(startImage, (screenWidth/2) , 20, Graphics.HCENTER | Graphics.VCENTER);
		}
		
		g.setColor(Color.WHITE);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		if(paused == 0)
		g.drawString("Pause", 1, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
		if(paused == 1)
		g.drawString("Resume", 1, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
		
		

			g.drawString("Back", screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);

		// Cars are moved and drawn before spawning, so a car spawned this frame is first drawn on
		// the next; spawnCars uses at most one script entry per frame.
		drawCars(g);
		spawnCars();
		updateBlast();
		
		// Crash recovery: carState is forced to 0 for as long as hitState is 1, which stops the
		// road and, through drawCars, the cars.
		if(hitState == 1)
		{
			carState = 0;
			gameOver = false;
			// Set when the next level is started, so this restores score, distance and the full
			// bar once before the new run begins.
			if(resetPending == 1)
			{
				score = 270;
				distance = 0;
				resetPending = 0;
				hudHeight -= 20;
				hudHeight = hudBase+hudOffset;
				
			}
			// On every tenth tick the player's current spot becomes the start point and a fresh
			// PlayerSprite is built there; the first rebuild also starts levelTimer counting.
			if(tickCount%10==0)
			{
				if(plane != null){
					planeStartX = plane.x;
				planeStartY = plane.y;
				}
				
			
				plane = null;
				plane = new PlayerSprite(this);
				levelStarting = 1;
				levelCount++;
	
			}
			if(levelStarting == 1)
			{
				levelTimer++;
			}

			// Drawing the player only on every third tick makes it blink during recovery.
			if(tickCount%3 == 0 && plane!= null)
			{
				plane.draw(g);
			}
			// Ten frames after the first rebuild, recovery ends and the music restarts through
			// soundId 1.
			if(levelTimer == 10){
				hitState = 0;
				levelStarting = 0;
				levelTimer = 0;
				soundId = 1;
				playSound();
			}
			// roadSpeed is held at 0 so running mode accelerates from standstill again once
			// recovery ends.
			roadSpeed = 0;
		}
		
		// Running out of time removes the player, ends the game and, when an ad image is loaded,
		// shows the ad overlay; a completed level is exempt.
		if(timeLeft <= 0 &&levelCompleted!= true)
		{
			plane = null;
			gameOver = true;
			if(topAdd != null)
				adVisible = true;
		}

		// The game-over screen dims the view with the pause image, centres the game-over image and
		// stops the timer, so frames no longer advance on their own.
		if (gameOver) {
			g.drawImage(pauseImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(gameOverImage, screenWidth / 2, screenHeight/2, Graphics.HCENTER
					| Graphics.VCENTER);
			stopTimer();

		}

		// Level exit: once the player is within 30 px of the banner after the level end, the road
		// stops with carState 3 and the player drives up 10 px a frame until y -60, where it is
		// dropped.
		if (plane!=null && distance > levelEndDistance && plane.y <= levelTextY +30) {
			levelCompleted = true;
			if(topAdd != null)
				adVisible = true;
			carState = 3;
			plane.y -= 10;
			
			if(plane.y <= -60)
			{
				plane = null;
			}
		}
		// distance grows by exactly one per frame, so this equality matches on a single frame per
		// level. Levels 2 to 5 also load their own spawn script, and each level sets road edges
		// for the four handled widths.
		if(distance == levelEndDistance)
		{
			if(level == 5)
			{
				level =1;
			}else{
			level++;
			}
			// Old cars are cleared so none from the previous level carry over.
			clearCars();
			
			if(level == 1)
			{
				if(screenWidth == 240)
				{
					leftBoundry = 55;
					rightBoundry = 180;
				}
				else if(screenWidth == 360)
				{
					leftBoundry = 92;
					rightBoundry = 263;
				}
				else if(screenWidth == 320)
				{
					leftBoundry = 80;
					rightBoundry = 238;
				}
				else if(screenWidth == 176)
				{
					leftBoundry = 39;
					rightBoundry = 131;
				}
			}else if(level == 2)
			{
				if(screenWidth == 240)
				{
					leftBoundry = 60;
					rightBoundry = 170;
				}
				else if(screenWidth == 360)
				{
					leftBoundry = 103;
					rightBoundry = 252;
				}
				else if(screenWidth == 320)
				{
					leftBoundry = 94;
					rightBoundry = 224;
				}
				else if(screenWidth == 176)
				{
					leftBoundry = 50;
					rightBoundry = 126;
				}
				copyCarInformation(level2Positions);
			}else if(level == 3)
			{
				if(screenWidth == 240)
				{
					leftBoundry = 55;
					rightBoundry = 180;
				}
				else if(screenWidth == 360)
				{
					leftBoundry = 92;
					rightBoundry = 263;
				}
				else if(screenWidth == 320)
				{
					leftBoundry = 80;
					rightBoundry = 238;
				}
				else if(screenWidth == 176)
				{
					leftBoundry = 39;
					rightBoundry = 131;
				}
				copyCarInformation(level3Positions);
			}else if(level == 4)
			{
				if(screenWidth == 240)
				{
					leftBoundry = 60;
					rightBoundry = 170;
				}
				else if(screenWidth == 360)
				{
					leftBoundry = 113;
					rightBoundry = 225;
				}
				else if(screenWidth == 320)
				{
					leftBoundry = 99;
					rightBoundry = 204;
				}
				else if(screenWidth == 176)
				{
					leftBoundry = 57;
					rightBoundry = 106;
				}
				copyCarInformation(level4Positions);
			}else if(level == 5)
			{
				if(screenWidth == 240)
				{
					leftBoundry = 55;
					rightBoundry = 180;
				}
				else if(screenWidth == 360)
				{
					leftBoundry = 92;
					rightBoundry = 263;
				}
				else if(screenWidth == 320)
				{
					leftBoundry = 80;
					rightBoundry = 238;
				}
				else if(screenWidth == 176)
				{
					leftBoundry = 39;
					rightBoundry = 131;
				}
				copyCarInformation(level5Positions);
			}

			// The start point returns to the centre, 100 px above the bottom, for the next level.
			planeStartX = screenWidth /2 ;
			planeStartY = (screenHeight - 100);
		}
		if(level==2){
			laneStep1 = 20;
		}
		if(level==3){
			laneStep1 = 10;
		}
		// The next-level box is drawn in the same rectangle that pointerPressed accepts as a tap
		// to continue; once the player has driven off, the script index rewinds and the timer
		// stops.
		if (levelCompleted) {
			g.drawImage(pauseImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setColor(255,255,255);
			g.fillRect(20, (screenHeight/2-40), screenWidth-40, 80);
			g.setColor(0, 0, 0);
			g.drawString("Welcome To next Level", screenWidth/2, (screenHeight/2 - 15), Graphics.HCENTER | Graphics.TOP);
			if (plane == null) {
				carIndex = 0;
				stopTimer();
			}
		}
		
		
		
		// Time and Level values sit over the score-board panels, or at fixed spots on narrow
		// screens.
		g.setColor(255, 255, 255);
		if(screenWidth > 176)
		{
		g.drawString("Time", screenWidth - 48, 90, Graphics.LEFT | Graphics.TOP);
		g.drawString(timeLeft + "", screenWidth - 30, 105, Graphics.HCENTER
				| Graphics.TOP);
		g.drawString("Level", screenWidth - 45, 190, Graphics.LEFT | Graphics.TOP);
		g.drawString(level + "", screenWidth - 30, 205, Graphics.HCENTER
				| Graphics.TOP);
		}
		else
		{
			g.drawString("Time", screenWidth - 35,50, Graphics.LEFT | Graphics.TOP);
			g.drawString(timeLeft + "", screenWidth - 20, 65, Graphics.HCENTER
					| Graphics.TOP);
			g.drawString("Level", screenWidth - 35, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString(level + "", screenWidth -20, 165, Graphics.HCENTER
					| Graphics.TOP);
		}
		
		// The ad overlay replaces the top ad strip while visible; before the first UP press the
		// strip is drawn 40 px lower, below the start image.
		if (topAdd != null && adVisible) {
			drawAdBox(g);
		}
		else if(started == 0)
		{
			drawTopAd(g,40);
		}else
		{
			drawTopAd(g,0);
		}
		
		// The keypad appears only on touch screens and while no ad covers the screen; any
		// exception while drawing it is ignored.
		if(MainCanvas.isTouchEnable && (!adVisible)){
			try {
			g.drawImage(keyPad[3], screenWidth - 5, screenHeight - 150, Graphics.TOP | Graphics.RIGHT);
			g.drawImage(keyPad[0], screenWidth - 5, screenHeight - 90, Graphics.TOP | Graphics.RIGHT);
			g.drawImage(keyPad[2], 5, screenHeight - 150, Graphics.LEFT | Graphics.TOP);
			g.drawImage(keyPad[1], 5, screenHeight - 90, Graphics.LEFT | Graphics.TOP);
			
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Bottom of the ad text and top of the Go and Skip button row, used both here and in
	 * pointerPressed; the wide layout sizes its box from the value left by the previous draw.
	 */
	private int adTextBottom = 200;

	/**
	 * Exactly one of Go and Skip is selected at a time: LEFT selects Go, RIGHT selects Skip, and
	 * OK acts on the selection.
	 */
	private boolean goEnabled = true;
	private boolean skipEnabled = false;
	/**
	 * Shown on timeout or level completion when an ad image is loaded; while true, arrow and OK
	 * keys and touches drive the ad buttons.
	 */
	private boolean adVisible = false;


	private String[] adRows;
	private Font adFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN , Font.SIZE_SMALL);

	/**
	 * Draws a black-bordered white box, the ad image, the message and the two buttons, with the
	 * selected button filled magenta and the other only outlined.
	 */
	private void drawAdBox(Graphics g) {
		if(screenWidth > 176)
		{
		g.setColor(Color.BLACK);
		// With screenHeight 320 and adTextBottom 200, the box runs from y 60 to y 250.
		g.fillRect(5, screenHeight / 2 - 100, screenWidth - 10, adTextBottom + 50 - (screenHeight / 2 - 100));
		g.setColor(Color.WHITE);
		g.fillRect(7, screenHeight / 2 - 98, screenWidth - 14, adTextBottom + 46 - (screenHeight / 2 - 98));
		}
		else
		{
			g.setClip(0,0,screenWidth,screenHeight);
			g.setColor(Color.BLACK);
			g.fillRect(1, 10, screenWidth-2, screenHeight - 20);
			g.setColor(Color.WHITE);
			g.fillRect(3, 12, screenWidth-6, screenHeight - 24);
			g.setClip(0,0,screenWidth,screenHeight);
		}

		g.drawImage(topAdd, screenWidth / 2, screenHeight / 2 - 90, Graphics.HCENTER | Graphics.TOP);

		g.setColor(Color.BLACK);

		g.setFont(adFont);

		// Text starts 5 px below the ad image, whose top is at screenHeight / 2 - 90.
		int y = screenHeight / 2 - 85 + topAdd.getHeight();
		if(screenWidth > 176)
		{
			for (int i = 0; i < adRows.length; ++i) {
			g.drawString(adRows[i], screenWidth / 2, y, Graphics.HCENTER | Graphics.TOP);
			// Rows advance by the font height plus 2 px, and the final y becomes adTextBottom.
			y = y + adFont.getHeight() +2;
		}
		adTextBottom = y;
		}
		else 
		{
			// The text field is painted with the origin shifted by (5, 10), and the shift is
			// undone right after; on these screens the buttons sit 50 px above the bottom.
			g.translate(5, 10);
			adText.paint(g);
			g.translate(- 5, -10);
			y = adTextBottom = screenHeight - 50;
		}

		// The full-screen clip is restored before the buttons are drawn.
		g.setClip(0,0,screenWidth,screenHeight);
		
		// Buttons are 60 px wide on wider screens and 50 px on small ones, both 25 px high and 5
		// px below the text.
		if(screenWidth > MainCanvas.smallScreenWidth)
		{
			if(goEnabled){
				g.setColor(Color.MAGENTA);
				g.fillRect(10, y + 5, 60, 25);
				g.setColor(Color.WHITE);
				g.drawString("Go", 15,y + 8, 0);
			}else{
				g.setColor(Color.BLACK);
				g.drawRect(10, y + 5, 60, 25);
				g.drawString("Go", 15,y + 8, 0);
			}
			
			
			
			if(skipEnabled)
			{
				g.setColor(Color.MAGENTA);
				g.fillRect(screenWidth - 72,y + 5, 60, 25);
				g.setColor(Color.WHITE);
				g.drawString("Skip", screenWidth - 67,y + 8, 0);
			}else{
				g.setColor(Color.BLACK);
				g.drawRect(screenWidth - 72,y + 5, 60, 25);
				g.drawString("Skip", screenWidth - 67,y + 8, 0);
			}
		}
		else
		{
			if(goEnabled){
				g.setColor(Color.MAGENTA);
				g.fillRect(10, y + 5, 50, 25);
				g.setColor(Color.WHITE);
				g.drawString("Go", 15,y + 8, 0);
			}else{
				g.setColor(Color.BLACK);
				g.drawRect(10, y + 5, 50, 25);
				g.drawString("Go", 15,y + 8, 0);
			}
			
			
			
			if(skipEnabled)
			{
				g.setColor(Color.MAGENTA);
				g.fillRect(screenWidth - 62,y + 5, 50, 25);
				g.setColor(Color.WHITE);
				g.drawString("Skip", screenWidth - 57,y + 8, 0);
			}else{
				g.setColor(Color.BLACK);
				g.drawRect(screenWidth - 62,y + 5, 50, 25);
				g.drawString("Skip", screenWidth - 57,y + 8, 0);
			}
		}
	}
    /**
     * Road edges in x for the current level and width; checkBoundaryHits counts a crash only while
     * the player's left edge is 0 to 5 px right of leftBoundry, or its right edge 0 to 5 px
     * (levels 2 and 4) or 0 to 10 px (other levels) right of rightBoundry.
     */
    public int leftBoundry = 60;
    public int rightBoundry = 170;
    
	/**
	 * Copies element by element into CarInformation, so the level tables themselves stay
	 * unchanged; the source needs two rows of at least 100 entries.
	 */
	private void copyCarInformation(int[][] gotPositions) {

		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 100; j++) {
				CarInformation[i][j] = gotPositions[i][j];
			}
		}
	}

	/**
	 * Draws the top ad 1 px below y when it is loaded; otherwise takes MainCanvas.topAdd, which is
	 * then drawn from the next frame on.
	 */
	private void drawTopAd(Graphics g, int y) {
		adDrawY = y;
	
		if (topAdd != null) {
			g.drawImage(topAdd, screenWidth / 2,adDrawY + 1, Graphics.HCENTER | Graphics.TOP);
		} else {
			topAdd = MainCanvas.topAdd;
		}
	}

	public static Image bottomAdd, backButton;

	/**
	 * topAddURL is what the Go button, the OK key and taps on the top ad open.
	 */
	public static String topAddURL = "", bottomAddURL = "";
 
/**
 * Added to hudBase to give the bar's starting height; the constructor adjusts it for short
 * screens.
 */
private int hudOffset = 73;

/**
 * Draws each live car with its type's image, moves it through adjust or the lane-change steps
 * below, sets carSpeed and carType for later spawns and frees the slot once its tracked y leaves
 * the screen.
 */
private void drawCars(Graphics g) {
	for (int i = 0; i < 10; i++) {
		if(SystemCar[i] != null)
		{
			Enemy car = SystemCar[i];
			if(car.type == 1)
			{
					g.drawImage(car.canvas.enamy[0], car.xPos,car.yPos, Graphics.TOP | Graphics.LEFT);
					car.adjust();
			}
			if(car.type == 2)
			{
					g.drawImage(car.canvas.enamy[0], car.xPos,car.yPos, Graphics.TOP | Graphics.LEFT);
					car.adjust();
			}
			if(car.type == 3)
			{
					g.drawImage(car.canvas.enamy[2], car.xPos,car.yPos, Graphics.TOP | Graphics.LEFT);
					car.adjust();
			}
			// Type 4 is a pair drawn at (x1, y1) and (x2, y2); types 11 and 12 are pairs using x3
			// to y4 and x5 to y6.
			if(car.type == 4)
			{
					g.drawImage(car.canvas.enamy[0], car.x1,car.y1, Graphics.TOP | Graphics.LEFT);
						g.drawImage(car.canvas.enamy[1], car.x2,car.y2, Graphics.TOP | Graphics.LEFT);
					car.adjust();
			}
			
			// Types 8 to 10 share the pickup image; checkCollisions rewards the player for
			// touching them instead of crashing.
			if(car.type == 8)
			{

				g.drawImage(car.canvas.enamy[3], car.xPos,car.yPos, Graphics.TOP | Graphics.LEFT);
				car.adjust();
			}

			if(car.type == 9)
			{

				g.drawImage(car.canvas.enamy[3], car.xPos,car.yPos, Graphics.TOP | Graphics.LEFT);
				car.adjust();
			}
			if(car.type == 10)
			{

				g.drawImage(car.canvas.enamy[3], car.xPos,car.yPos, Graphics.TOP | Graphics.LEFT);
				car.adjust();
			}

			if(car.type == 11)
			{
					g.drawImage(car.canvas.enamy[1], car.x3,car.y3, Graphics.TOP | Graphics.LEFT);
					g.drawImage(car.canvas.enamy[0], car.x4,car.y4, Graphics.TOP | Graphics.LEFT);
					car.adjust();
			}

			if(car.type == 12)
			{
					g.drawImage(car.canvas.enamy[0], car.x5,car.y5, Graphics.TOP | Graphics.LEFT);
					g.drawImage(car.canvas.enamy[1], car.x6,car.y6, Graphics.TOP | Graphics.LEFT);
					car.adjust();
			}
			

			// Type 5 first slides right 15 px a frame, side 1 until midLane and side 0 only after
			// reaching y 220 until leftLower, and only then moves through adjust.
			if(car.type == 5)
			{
					g.drawImage(car.canvas.enamy[4], car.xPos,car.yPos, Graphics.TOP | Graphics.LEFT);
					
					if(car.side == 1)
					{
						if(car.xPos < car.midLane)
						{
							car.xPos += 15;
						}
						if(car.xPos >= car.midLane)
						{
							car.adjust();
						}
					}
					if(car.side == 0)
					{
						if(car.yPos < 220)
						{
							car.adjust();
						}
						if(car.yPos >= 220)
						{
							if(car.xPos < car.leftLower)
							{
								car.xPos += 15;
							}
							if(car.xPos >= car.leftLower)
							{
								car.adjust();
							}
						}
					}
																}
			
			// Type 6 slides left 15 px a frame to x 90 on side 1 or to leftLane on side 0 before
			// adjust moves it.
			if(car.type == 6)
			{
					g.drawImage(car.canvas.enamy[5], car.xPos,car.yPos, Graphics.TOP | Graphics.LEFT);
					
					if(car.side == 1)
					{
						if(car.xPos > 90)
						{
							car.xPos -= 15;
						}
						if(car.xPos <= 90)
						{
							car.adjust();
						}
					}
					if(car.side == 0)
					{
						if(car.xPos > car.leftLane)
						{
							car.xPos -= 15;
						}
						if(car.xPos <= car.leftLane)
						{
							car.adjust();
						}
					}
			}
			
			// Type 7 weaves: while isActive it steps 5 px right to midLane or lowLane, then isDead
			// sends it back 5 px at a time to rightLane or leftLane and the flags swap again; each
			// turn needs xPos to equal the lane exactly.
			if(car.type == 7)
			{
					g.drawImage(car.canvas.enamy[2], car.xPos,car.yPos, Graphics.TOP | Graphics.LEFT);
					
					if(car.isActive)
					{
						if(car.side == 1)
						{
							if(car.xPos < car.midLane)
							{
								car.xPos += 5;
							}
							if(car.xPos == car.midLane)
							{
								car.isActive = false;
								car.isDead = true;
							}
						}
						if(car.side == 0)
						{
							if(car.xPos < car.lowLane)
							{
								car.xPos += 5;
							}
							if(car.xPos == car.lowLane)
							{
								car.isActive = false;
								car.isDead = true;
							}
						}
					}
					if(car.isDead)
					{
						if(car.side == 1)
						{
							if(car.xPos > car.rightLane)
							{
								car.xPos -= 5;
							}
							if(car.xPos == car.rightLane)
							{
								car.isDead = false;
								car.isActive = true;
							}
						}
						if(car.side == 0)
						{
							if(car.xPos > car.leftLane)
							{
								car.xPos -= 5;
							}
							if(car.xPos == car.leftLane)
							{
								car.isDead = false;
								car.isActive = true;
							}
						}	
					}
					
					car.adjust();					
			}

			// carState 0 also sets each car's direction to 0.
			if(carState==0){
				carSpeed =0;
				SystemCar[i].direction = 0;
			}
			if(carState==1||carState==4){
				carSpeed =1;
				
			}
			if(carState==2)
			{
				carSpeed = 2;
			}
			if(level == 1||level == 3||level == 5){
				carType = 0;
			}

			if(level == 2||level == 4){
				carType = 1;
			}
			
			
			
			// Paired types are culled by one member's y (y2, y3 or y5) and all others by yPos; a
			// car goes once that y is at or past the bottom edge or at or above 0.
			if(SystemCar[i].type == 4 || SystemCar[i].type == 11 || SystemCar[i].type == 12)
			{
				if(SystemCar[i].type == 4)
				{
					if (SystemCar[i].y2 >= (screenHeight)) {
						SystemCar[i] =null;
					}else if(SystemCar[i].y2 <= 0){
						SystemCar[i] =null;
					}
				}
				else if(SystemCar[i].type == 11)
				{

					if (SystemCar[i].y3 >= (screenHeight)) {
						SystemCar[i] =null;
					}else if(SystemCar[i].y3 <= 0){
						SystemCar[i] =null;
					}
				}
				else if(SystemCar[i].type == 12){
					
					if (SystemCar[i].y5 >= (screenHeight)) {
						SystemCar[i] =null;
					}else if(SystemCar[i].y5 <= 0){
						SystemCar[i] =null;
					}
				}
			}
			else
			{
				
				if (SystemCar[i].yPos >= (screenHeight)) {
					SystemCar[i] = null;
				}else if(SystemCar[i].yPos <= 0){
					SystemCar[i] =null;
				}
			}
		}
	}
	
}
	
	/**
	 * Level 1 script: entries fire every 13 distance units, so the first car, type 1, appears at
	 * distance 13, and entries of type 0 pass without a spawn.
	 */
	private int[][] level1Positions = {{0+laneStep1,0+laneStep1*2,0+laneStep1*3,0+laneStep1*4,0+laneStep1*5,0+laneStep1*6,0+laneStep1*7,laneStep1*8,0+laneStep1*9,0+laneStep1*10,0+laneStep1*11,0+laneStep1*12,0+laneStep1*13,0+laneStep1*14,0+laneStep1*15,0+laneStep1*16,0+laneStep1*17,0+laneStep1*18,0+laneStep1*19,0+laneStep1*20,0+laneStep1*21,0+laneStep1*22,0+laneStep1*23,0+laneStep1*24,0+laneStep1*25,0+laneStep1*26,0+laneStep1*27,0+laneStep1*28,0+laneStep1*29,0+laneStep1*30,0+laneStep1*31,0+laneStep1*32,0+laneStep1*33,0+laneStep1*34,0+laneStep1*35,0+laneStep1*36,0+laneStep1*37,0+laneStep1*38,0+laneStep1*39,0+laneStep1*40,0+laneStep1*41,0+laneStep1*42,0+laneStep1*43,0+laneStep1*44,0+laneStep1*45,0+laneStep1*46,0+laneStep1*47,0+laneStep1*48,0+laneStep1*49,0+laneStep1*50,0+laneStep1*51,0+laneStep1*52,0+laneStep1*53,0+laneStep1*54,0+laneStep1*55,0+laneStep1*56,0+laneStep1*57,0+laneStep1*58,0+laneStep1*59,0+laneStep1*60,0+laneStep1*61,0+laneStep1*62,0+laneStep1*63,0+laneStep1*64,0+laneStep1*65,0+laneStep1*66,0+laneStep1*67,0+laneStep1*68,0+laneStep1*69,0+laneStep1*70,0+laneStep1*71,0+laneStep1*72,0+laneStep1*73,0+laneStep1*74,0+laneStep1*75,0+laneStep1*76,0+laneStep1*77,0+laneStep1*78,0+laneStep1*79,0+laneStep1*80,0+laneStep1*81,0+laneStep1*82,0+laneStep1*83,0+laneStep1*84,0+laneStep1*85,0+laneStep1*86,0+laneStep1*87,0+laneStep1*88,0+laneStep1*89,0+laneStep1*90,0+laneStep1*91,0+laneStep1*92,0+laneStep1*93,0+laneStep1*94,0+laneStep1*95,0+laneStep1*96,0+laneStep1*97,0+laneStep1*98,0+laneStep1*99,0+laneStep1*100}, 
			
			  {1,0,2,0,3,0,3,0,4,0,1,2,3,10,7,0,4,7,4,0,3,0,0,4,1,2,3,0,6,0,4,1,0,3,0,3,3,1,0,2,0,1,0,2,3,0,2,3,10,7,3,0,3,4,6,4,0,3,0,10,0,11,0,0,0,0,3,11,0,0,12,12,0,0,6,0,7,10,7,7,0,0,0,3,4,4,3,3,0,0,10,3,0,0,0,7,1,2,3,0,4
}};
	/**
	 * Level 2 keeps the 13-unit spacing with its own type sequence.
	 */
	private int[][] level2Positions = {
		
		{0+laneStep2,0+laneStep2*2,0+laneStep2*3,0+laneStep2*4,0+laneStep2*5,0+laneStep2*6,0+laneStep2*7,laneStep2*8,0+laneStep2*9,0+laneStep2*10,0+laneStep2*11,0+laneStep2*12,0+laneStep2*13,0+laneStep2*14,0+laneStep2*15,0+laneStep2*16,0+laneStep2*17,0+laneStep2*18,0+laneStep2*19,0+laneStep2*20,0+laneStep2*21,0+laneStep2*22,0+laneStep2*23,0+laneStep2*24,0+laneStep2*25,0+laneStep2*26,0+laneStep2*27,0+laneStep2*28,0+laneStep2*29,0+laneStep2*30,0+laneStep2*31,0+laneStep2*32,0+laneStep2*33,0+laneStep2*34,0+laneStep2*35,0+laneStep2*36,0+laneStep2*37,0+laneStep2*38,0+laneStep2*39,0+laneStep2*40,0+laneStep2*41,0+laneStep2*42,0+laneStep2*43,0+laneStep2*44,0+laneStep2*45,0+laneStep2*46,0+laneStep2*47,0+laneStep2*48,0+laneStep2*49,0+laneStep2*50,0+laneStep2*51,0+laneStep2*52,0+laneStep2*53,0+laneStep2*54,0+laneStep2*55,0+laneStep2*56,0+laneStep2*57,0+laneStep2*58,0+laneStep2*59,0+laneStep2*60,0+laneStep2*61,0+laneStep2*62,0+laneStep2*63,0+laneStep2*64,0+laneStep2*65,0+laneStep2*66,0+laneStep2*67,0+laneStep2*68,0+laneStep2*69,0+laneStep2*70,0+laneStep2*71,0+laneStep2*72,0+laneStep2*73,0+laneStep2*74,0+laneStep2*75,0+laneStep2*76,0+laneStep2*77,0+laneStep2*78,0+laneStep2*79,0+laneStep2*80,0+laneStep2*81,0+laneStep2*82,0+laneStep2*83,0+laneStep2*84,0+laneStep2*85,0+laneStep2*86,0+laneStep2*87,0+laneStep2*88,0+laneStep2*89,0+laneStep2*90,0+laneStep2*91,0+laneStep2*92,0+laneStep2*93,0+laneStep2*94,0+laneStep2*95,0+laneStep2*96,0+laneStep2*97,0+laneStep2*98,0+laneStep2*99,0+laneStep2*100}, 
		
		  {3,3,1,2,0,2,3,6,5,6,5,3,3,3,2,1,10,2,3,5,6,6,3,3,0,0,1,0,0,2,2,3,1,3,5,5,5,7,3,3,9,1,1,2,3,4,1,1,2,3,2,1,0,0,7,5,6,2,2,1,0,1,3,1,3,6,1,10,4,3,5,4,4,7,6,4,7,8,1,2,3,3,5,2,3,6,1,2,0,3,3,1,4,3,4,3,6,2,3,7,1,2
}};

	/**
	 * Levels 3 to 5 space entries 10 units apart, so the 90th entry fires at 900, the level end.
	 */
	private int [][] level3Positions = {
	 {0+laneStep3,0+laneStep3*2,0+laneStep3*3,0+laneStep3*4,0+laneStep3*5,0+laneStep3*6,0+laneStep3*7,laneStep3*8,0+laneStep3*9,0+laneStep3*10,0+laneStep3*11,0+laneStep3*12,0+laneStep3*13,0+laneStep3*14,0+laneStep3*15,0+laneStep3*16,0+laneStep3*17,0+laneStep3*18,0+laneStep3*19,0+laneStep3*20,0+laneStep3*21,0+laneStep3*22,0+laneStep3*23,0+laneStep3*24,0+laneStep3*25,0+laneStep3*26,0+laneStep3*27,0+laneStep3*28,0+laneStep3*29,0+laneStep3*30,0+laneStep3*31,0+laneStep3*32,0+laneStep3*33,0+laneStep3*34,0+laneStep3*35,0+laneStep3*36,0+laneStep3*37,0+laneStep3*38,0+laneStep3*39,0+laneStep3*40,0+laneStep3*41,0+laneStep3*42,0+laneStep3*43,0+laneStep3*44,0+laneStep3*45,0+laneStep3*46,0+laneStep3*47,0+laneStep3*48,0+laneStep3*49,0+laneStep3*50,0+laneStep3*51,0+laneStep3*52,0+laneStep3*53,0+laneStep3*54,0+laneStep3*55,0+laneStep3*56,0+laneStep3*57,0+laneStep3*58,0+laneStep3*59,0+laneStep3*60,0+laneStep3*61,0+laneStep3*62,0+laneStep3*63,0+laneStep3*64,0+laneStep3*65,0+laneStep3*66,0+laneStep3*67,0+laneStep3*68,0+laneStep3*69,0+laneStep3*70,0+laneStep3*71,0+laneStep3*72,0+laneStep3*73,0+laneStep3*74,0+laneStep3*75,0+laneStep3*76,0+laneStep3*77,0+laneStep3*78,0+laneStep3*79,0+laneStep3*80,0+laneStep3*81,0+laneStep3*82,0+laneStep3*83,0+laneStep3*84,0+laneStep3*85,0+laneStep3*86,0+laneStep3*87,0+laneStep3*88,0+laneStep3*89,0+laneStep3*90,0+laneStep3*91,0+laneStep3*92,0+laneStep3*93,0+laneStep3*94,0+laneStep3*95,0+laneStep3*96,0+laneStep3*97,0+laneStep3*98,0+laneStep3*99,0+laneStep3*100},
	 {
		 4,3,4,7,4,7,7,1,2,7,5,7,6,5,6,7,9,1,2,3,4,5,6,7,4,1,2,7,2,1,0,7,0,7,6,3,2,4,5,7,2,5,6,4,6,4,7,7,7,1,2,7,5,6,2,9,1,6,7,7,4,7,7,3,3,5,6,1,3,4,2,3,5,7,6,7,7,10,7,2,3,5,5,7,3,7,1,2,7,7,7,1,4,3,4,3,6,2,3,7,1,2}};

	private int [][] level4Positions = {
	{0+laneStep4,0+laneStep4*2,0+laneStep4*3,0+laneStep4*4,0+laneStep4*5,0+laneStep4*6,0+laneStep4*7,laneStep4*8,0+laneStep4*9,0+laneStep4*10,0+laneStep4*11,0+laneStep4*12,0+laneStep4*13,0+laneStep4*14,0+laneStep4*15,0+laneStep4*16,0+laneStep4*17,0+laneStep4*18,0+laneStep4*19,0+laneStep4*20,0+laneStep4*21,0+laneStep4*22,0+laneStep4*23,0+laneStep4*24,0+laneStep4*25,0+laneStep4*26,0+laneStep4*27,0+laneStep4*28,0+laneStep4*29,0+laneStep4*30,0+laneStep4*31,0+laneStep4*32,0+laneStep4*33,0+laneStep4*34,0+laneStep4*35,0+laneStep4*36,0+laneStep4*37,0+laneStep4*38,0+laneStep4*39,0+laneStep4*40,0+laneStep4*41,0+laneStep4*42,0+laneStep4*43,0+laneStep4*44,0+laneStep4*45,0+laneStep4*46,0+laneStep4*47,0+laneStep4*48,0+laneStep4*49,0+laneStep4*50,0+laneStep4*51,0+laneStep4*52,0+laneStep4*53,0+laneStep4*54,0+laneStep4*55,0+laneStep4*56,0+laneStep4*57,0+laneStep4*58,0+laneStep4*59,0+laneStep4*60,0+laneStep4*61,0+laneStep4*62,0+laneStep4*63,0+laneStep4*64,0+laneStep4*65,0+laneStep4*66,0+laneStep4*67,0+laneStep4*68,0+laneStep4*69,0+laneStep4*70,0+laneStep4*71,0+laneStep4*72,0+laneStep4*73,0+laneStep4*74,0+laneStep4*75,0+laneStep4*76,0+laneStep4*77,0+laneStep4*78,0+laneStep4*79,0+laneStep4*80,0+laneStep4*81,0+laneStep4*82,0+laneStep4*83,0+laneStep4*84,0+laneStep4*85,0+laneStep4*86,0+laneStep4*87,0+laneStep4*88,0+laneStep4*89,0+laneStep4*90,0+laneStep4*91,0+laneStep4*92,0+laneStep4*93,0+laneStep4*94,0+laneStep4*95,0+laneStep4*96,0+laneStep4*97,0+laneStep4*98,0+laneStep4*99,0+laneStep4*100},
	{3,3,1,2,0,2,7,6,5,6,5,7,7,7,2,1,10,2,7,5,6,6,7,3,0,0,1,0,0,2,2,7,1,3,5,5,7,7,3,3,9,1,7,2,3,4,7,1,2,3,2,1,7,0,7,5,6,2,2,1,0,1,3,1,3,6,7,10,4,3,5,4,4,7,6,4,7,8,1,2,3,3,5,7,3,6,1,2,7,7,7,1,4,3,4,3,6,2,7,7,1,2
}};
	

	private int[][] level5Positions = {
	{0+laneStep5,0+laneStep5*2,0+laneStep5*3,0+laneStep5*4,0+laneStep5*5,0+laneStep5*6,0+laneStep5*7,laneStep5*8,0+laneStep5*9,0+laneStep5*10,0+laneStep5*11,0+laneStep5*12,0+laneStep5*13,0+laneStep5*14,0+laneStep5*15,0+laneStep5*16,0+laneStep5*17,0+laneStep5*18,0+laneStep5*19,0+laneStep5*20,0+laneStep5*21,0+laneStep5*22,0+laneStep5*23,0+laneStep5*24,0+laneStep5*25,0+laneStep5*26,0+laneStep5*27,0+laneStep5*28,0+laneStep5*29,0+laneStep5*30,0+laneStep5*31,0+laneStep5*32,0+laneStep5*33,0+laneStep5*34,0+laneStep5*35,0+laneStep5*36,0+laneStep5*37,0+laneStep5*38,0+laneStep5*39,0+laneStep5*40,0+laneStep5*41,0+laneStep5*42,0+laneStep5*43,0+laneStep5*44,0+laneStep5*45,0+laneStep5*46,0+laneStep5*47,0+laneStep5*48,0+laneStep5*49,0+laneStep5*50,0+laneStep5*51,0+laneStep5*52,0+laneStep5*53,0+laneStep5*54,0+laneStep5*55,0+laneStep5*56,0+laneStep5*57,0+laneStep5*58,0+laneStep5*59,0+laneStep5*60,0+laneStep5*61,0+laneStep5*62,0+laneStep5*63,0+laneStep5*64,0+laneStep5*65,0+laneStep5*66,0+laneStep5*67,0+laneStep5*68,0+laneStep5*69,0+laneStep5*70,0+laneStep5*71,0+laneStep5*72,0+laneStep5*73,0+laneStep5*74,0+laneStep5*75,0+laneStep5*76,0+laneStep5*77,0+laneStep5*78,0+laneStep5*79,0+laneStep5*80,0+laneStep5*81,0+laneStep5*82,0+laneStep5*83,0+laneStep5*84,0+laneStep5*85,0+laneStep5*86,0+laneStep5*87,0+laneStep5*88,0+laneStep5*89,0+laneStep5*90,0+laneStep5*91,0+laneStep5*92,0+laneStep5*93,0+laneStep5*94,0+laneStep5*95,0+laneStep5*96,0+laneStep5*97,0+laneStep5*98,0+laneStep5*99,0+laneStep5*100},
	 {
	 7,7,5,7,7,6,5,5,7,7,6,6,5,7,5,6,7,6,5,5,4,7,3,6,7,6,7,5,2,3,8,5,7,6,5,4,5,6,7,7,4,5,3,4,3,6,7,3,7,1,2,7,2,3,4,7,6,7,5,6,10,1,2,3,4,1,6,7,5,6,7,4,4,3,6,4,7,4,7,5,6,4,7,5,6,7,4,5,7,3,6,3,4,7,4,3,6,2,3,7,1,2
}};


	/**
	 * Copied from MainCanvas.topAdd by drawTopAd; the ad overlay only appears once it is set.
	 */
	public static Image topAdd;



	private int adDrawY;

	private ScrollableTextFieldExt adText;

	public void getAdd()
	{
		
	 	
		
 	}
	
	
	/**
	 * Stops what is playing and starts the sound chosen by soundId, 1 at the start and after
	 * recovery and 2 for explosions; other values play nothing.
	 */
	private void playSound() 
	{
		if(soundId == 1)
		{
					midlet.sh.stopSound(null);
				midlet.sh.playSound(-1,null);
		}
		if(soundId == 2)
		{
			System.out.println("910");
			midlet.sh.stopSound(null);
			midlet.sh.playSound(1,null);
		}
	}
	
	 /**
	  * Does nothing while a timer exists, so repeated starts never run two tasks; otherwise it
	  * replays the current soundId and schedules a GameTimerTask after 10 ms and then every 100
	  * ms.
	  */
	 public void startTimer() {
		 if(timer == null)
	        {
	        playSound();
	        timer = new Timer();
	        timerTask = new GameTimerTask(this);
	        timer.schedule(timerTask, 10, 100);
	        }
	}
	 
	 /**
	  * A cancelled Timer cannot be scheduled again, so it is nulled for startTimer to build a new
	  * one; with no timer this does nothing.
	  */
	 private void stopTimer() {
			
			if(timer != null)
			{
				midlet.sh.stopSound(null);
				midlet.sh.stopSound(null);
				timer.cancel();
				timer = null;
			}
			
		}

	/**
	 * serviceRepaints blocks until the queued repaint has run, so paint has finished when this
	 * returns.
	 */
	final void refresh() {
		repaint();
		serviceRepaints();
	}
	
	
	
	/**
	 * Where the next PlayerSprite is placed; crash recovery stores the player's last position
	 * here.
	 */
	int planeStartX = 120;
	int planeStartY = 260;
	/**
	 * On a 240 px wide level 1 screen (edges 55 and 180), a player at x 57 crashes and one at x 50
	 * does not. A crash puts an explosion at the player, costs 30 points and 5 time, recentres the
	 * player and starts recovery.
	 */
	final void checkBoundaryHits()
	{
		if(plane != null){
			if(level == 2 || level == 4)
			{
				if(plane.x >= leftBoundry && plane.x <= leftBoundry+5 || plane.x + plane.spriteWidth >= rightBoundry && plane.x + plane.spriteWidth <= rightBoundry+5)
				{
					blast = null;
					blast = new Point(plane.x, plane.y, this);
					playExplosionSound();
					blastActive = 1;
					score -= 30;
					hitState = 1;
					plane.x = (screenWidth/2);
					timeLeft -= 5;					
					return;
				}
				
			}
			else if(level == 1||level == 3||level == 5){
				if(plane.x >= leftBoundry && plane.x <= leftBoundry+5 || plane.x + plane.spriteWidth >= rightBoundry && plane.x + plane.spriteWidth <= rightBoundry+10)
				{
					blast = null;
					blast = new Point(plane.x, plane.y, this);
					playExplosionSound();
					blastActive = 1;
					score -= 30;
					hitState = 1;
					plane.x = (screenWidth/2);
					timeLeft -= 5;					
				}
			}
		}
	}
	
	/**
	 * 1 selects the music and 2 the explosion sound; playExplosionSound sets 2 and crash recovery
	 * sets 1 back.
	 */
	private int soundId = 1;

	/**
	 * Next CarInformation entry to spawn; rewound to 0 when a finished level's player has left and
	 * in resetGame.
	 */
	private int carIndex = 0;

	/**
	 * roadSpeed is the per-frame scroll in carState 1, ramped toward maxRoadSpeed and zeroed
	 * during recovery; roadStep is the fixed scroll in state 4.
	 */
	private int maxRoadSpeed = 30;
	int roadStep = 20;
	int roadSpeed = 0;
	
	/**
	 * Moves the player by MovePlane: right or left 7 px, up 5, down 10, each skipped at its limit
	 * (x at least screenWidth - 15, x at most 16, y at most 80, y at least screenHeight - 60). The
	 * upper limit lifts once distance reaches levelEndDistance, so the player can drive up to the
	 * banner.
	 */
	final void movePlane() {
		
		if (MovePlane == 1 && plane != null) {
			if (plane.x >= (screenWidth - 15) ) {

				plane.x = plane.x;
						
			}
			else{
				plane.x += 7;
			}
		}
		if (MovePlane == 2 && plane != null) {
			if (plane.x <= (0 + 16)) {
				plane.x = plane.x;

			}else{
				plane.x -= 7;
			}
		}
		if (MovePlane == 3 && plane != null) {
			if (plane.y <= 80 && distance < levelEndDistance) {
				plane.y = plane.y;

			}else{
				plane.y -= 5;
			}
		}
		if (MovePlane == 4 && plane != null) {
			if (plane.y >= (screenHeight - 60)) {
				plane.y = plane.y;

			}else{
			plane.y += 10;
			}
		}
	}
	
	/**
	 * Flips frameToggle between 0 and 1; any other value is left as is.
	 */
	final void toggleFrame() {

		if (frameToggle == 0) {
			frameToggle = 1;
		} else if (frameToggle == 1) {
			frameToggle = 0;
		}
	}

	/**
	 * Advances the explosion one frame per call; at counter 6 it restarts running mode and drops
	 * the blast. While hitState is 1, paint puts carState back to 0 each frame, so the road only
	 * runs once recovery ends.
	 */
	final void updateBlast()
	{
		if(blast != null)
		{
		Point blasting = blast;
		blasting.counter++;
		
		if(blasting.counter  == 6)
		{
			carState = 1;
			roadTicks = 0;
			 System.out.println("RunigCar="+carState);
			  if(blast != null)
			  {
			  System.out.println("Destroye Blast");
			  blast = null;
			  }
		}
	}
	}


	private void clearCars() {
		for (int i = 0; i < 10; i++) {
			if (SystemCar[i] != null) {
				SystemCar[i] = null;
			}
		}
	}
	/**
	 * Compares the player's box with each car's box using inclusive edges and handles only the
	 * first hit per call; with the player at x 100 and 30 px wide and a 30 px car at x 125, 130 >=
	 * 125 and 100 <= 155, so the x ranges overlap.
	 */
	final void checkCollisions()
	{
		 for(int i = 0;i< 10;i++)
	     {	
			 if(SystemCar[i] != null && plane!=null)
			 {
			 	// Ordinary cars: a hit removes the car, places the explosion, costs 30 points and
			 	// 5 time and starts recovery.
			 	if(SystemCar[i].type != 4 && SystemCar[i].type != 8&& SystemCar[i].type != 9&& SystemCar[i].type != 10 && SystemCar[i].type != 11 && SystemCar[i].type != 12)
			 	{
				 if( (plane.x + plane.spriteWidth >= SystemCar[i].xPos) && ( plane.x <= (SystemCar[i].xPos + SystemCar[i].carWidth ))
						 && ( plane.y +  plane.spriteHeight >= SystemCar[i].yPos) && (plane.y <= (SystemCar[i].yPos + SystemCar[i].carHeight )))
				 {
					 blast = null;
					 blast = new Point(SystemCar[i].xPos, SystemCar[i].yPos, this);
					 playExplosionSound();
					 blastActive = 1;
					 SystemCar[i] = null;
					 score-=30;
					 hitState = 1;
					 timeLeft -= 5;
					 System.out.println("719");
					 return;
				 }
			 	}
			 	else if(SystemCar[i].type >= 8 && SystemCar[i].type <= 10)
				 {
				 // Pickups are removed and give 20 points and 5 time, with no explosion or
				 // recovery.
				 if( (plane.x + plane.spriteWidth >= SystemCar[i].xPos) && ( plane.x <= (SystemCar[i].xPos + SystemCar[i].carWidth))
						 && ( plane.y +  plane.spriteHeight >= SystemCar[i].yPos) && (plane.y <= (SystemCar[i].yPos + SystemCar[i].carHeight )))
				 {

					 SystemCar[i] = null;
					 score+=20;
					 timeLeft += 5;
					 System.out.println("736");
					 return;
				 }
				 }
				 // For a pair, only the member that was hit moves to x 300 while the other stays
				 // in the slot; types 11 and 12 follow the same pattern.
				 if(SystemCar[i].type == 4 )
				 {
					 	if( (plane.x + plane.spriteWidth >= SystemCar[i].x1) && ( plane.x <= (SystemCar[i].x1 + SystemCar[i].carWidth) )
						 && ( plane.y +  plane.spriteHeight >= SystemCar[i].y1) && (plane.y <= (SystemCar[i].y1 + SystemCar[i].carHeight) ))
						 {
					 		System.out.println("750");
							 blast = null;
							 blast = new Point(SystemCar[i].x1, SystemCar[i].y1, this);
							 playExplosionSound();
							 blastActive = 1;
							 SystemCar[i].x1 = 300;
							 score-=30;
							 hitState = 1;
							 timeLeft -= 5;
							 return;
						 }
					 	else if((SystemCar[i]!= null) && (plane.x + plane.spriteWidth >= SystemCar[i].x2) && ( plane.x <= (SystemCar[i].x2 + SystemCar[i].carWidth))
							 && ( plane.y +  plane.spriteHeight >= SystemCar[i].y2) && (plane.y <= (SystemCar[i].y2 + SystemCar[i].carHeight)))
							 {

								 blast = null;
								 blast = new Point(SystemCar[i].x2, SystemCar[i].y2, this);
								 playExplosionSound();
								 System.out.println("773");
								 blastActive = 1;
								 SystemCar[i].x2 = 300;
								 score-=30;
								 hitState = 1;
								 return ;
							 }
						 }
				 if(SystemCar[i].type == 11 )
				 {
					 if( (plane.x + plane.spriteWidth >= SystemCar[i].x3) && ( plane.x <= (SystemCar[i].x3 + SystemCar[i].carWidth) )
							 && ( plane.y +  plane.spriteHeight >= SystemCar[i].y3) && (plane.y <= (SystemCar[i].y3 + SystemCar[i].carHeight) ))
							 {
						 		System.out.println("794");
								 blast = null;
								 blast = new Point(SystemCar[i].x3, SystemCar[i].y3, this);
								 playExplosionSound();
								 blastActive = 1;
								 SystemCar[i].x3 = 300;
								 score-=30;
								 hitState = 1;
								 timeLeft -= 5;
								 return;
							 }
						 	else if((SystemCar[i]!= null) && (plane.x + plane.spriteWidth >= SystemCar[i].x4) && ( plane.x <= (SystemCar[i].x4 + SystemCar[i].carWidth))
								 && ( plane.y +  plane.spriteHeight >= SystemCar[i].y4) && (plane.y <= (SystemCar[i].y4 + SystemCar[i].carHeight)))
								 {
								 
								 System.out.println("813");
									 blast = null;
									 blast = new Point(SystemCar[i].x4, SystemCar[i].y4, this);
									 playExplosionSound();
									 blastActive = 1;
									 SystemCar[i].x4 = 300;
									 score-=30;
									 hitState = 1;
									 timeLeft -= 5;
									 return ;
								 }
							 }
				 if(SystemCar[i].type == 12 )
				 {
					 	if( (plane.x + plane.spriteWidth >= SystemCar[i].x5) && ( plane.x <= (SystemCar[i].x5 + SystemCar[i].carWidth) )
						 && ( plane.y +  plane.spriteHeight >= SystemCar[i].y5) && (plane.y <= (SystemCar[i].y5 + SystemCar[i].carHeight) ))
						 {
						 	System.out.println("840");
							 blast = null;
							 blast = new Point(SystemCar[i].x5, SystemCar[i].y5, this);
							 playExplosionSound();
							 blastActive = 1;
							 SystemCar[i].x5 = 300;
							 score-=30;
							 hitState = 1;
							 timeLeft -= 5;
							 return;
						 }
						else if((SystemCar[i]!= null) && (plane.x + plane.spriteWidth >= SystemCar[i].x6) && ( plane.x <= (SystemCar[i].x6 + SystemCar[i].carWidth))
								 && ( plane.y +  plane.spriteHeight >= SystemCar[i].y6) && (plane.y <= (SystemCar[i].y6 + SystemCar[i].carHeight)))
								 {
									 System.out.println("862");
									 blast = null;
									 blast = new Point(SystemCar[i].x6, SystemCar[i].y6, this);
									 playExplosionSound();
									 blastActive = 1;
									 SystemCar[i].x6 = 300;
									 score-=30;
									 hitState = 1;
									 timeLeft -= 5;
									 return ;
								 }
						 }
			 }
	     }
	}
	
	/**
	 * soundId stays 2 after this until crash recovery sets it back to 1.
	 */
	private void playExplosionSound() {
		soundId = 2;
		playSound();
	}
	
	// Puts the next scripted car on the road once the distance reaches its trigger value
	private void spawnCars() {
		// An entry fires only when distance equals its trigger exactly; a nonzero type takes the
		// first free slot with the current carType and carSpeed, a 0 type just advances carIndex,
		// and with all ten slots full the entry is not used.
		if(distance == CarInformation[0][carIndex])
		{
		for(int car = 0;car < 10; car++)
		{
			if(CarInformation[1][carIndex] != 0){
			if(SystemCar[car] == null)
			{
				SystemCar[car] = new Enemy(CarInformation[1][carIndex], carType, carSpeed, this);
				if(carIndex < 100)
				{
					carIndex+=1;
				}else{
					carIndex = 0;
				}
				return;
			}
			}
			else
			{
				if(carIndex < 100)
				{
					carIndex+=1;
				}else{
					carIndex = 0;
				}
				return;
			}
			
		}
		
		}
	}
	
	/**
	 * Restores the start-of-run values and a fresh player; level, spawn script and car slots stay
	 * as they are.
	 */
	private void resetGame() {
		score = 270;
		timeLeft = 100;
		plane = null;
		plane = new PlayerSprite(this);
		gameOver = false;
		levelCompleted = false;
		levelCount = 0;
		levelTimer = 0;
		levelStarting = 0;
		levelCount = 0;
		score = 270;
		distance = 0;
		resetPending = 0;
		hudHeight = hudBase+hudOffset;
		carIndex = 0;
		
	}
	
	/**
	 * Any release stops movement, as keyReleased does for keys.
	 */
	protected void pointerReleased(int x, int y) {
		MovePlane = 0;
	}
	/**
	 * While the ad shows, only the 25 px band below adTextBottom counts: x 15 to 75 is Go, which
	 * opens the ad URL, and screenWidth - 72 to - 12 is Skip, which resets and leaves to the menu
	 * after a game over or else just hides the ad. Otherwise taps go to the top ad, soft keys,
	 * next-level box or keypad.
	 */
	protected void pointerPressed(int x, int y) {
		
		if(adVisible)
		{
			if( y > adTextBottom && y< adTextBottom + 25)
			{
				System.out.println("in y range");
				if( x>= 15 && x < 75)
				{
				adVisible = false;
				blastActive = 0;
				gameOver  = false;
				midlet.iOpenUrl(topAddURL);
				}
				else if(x >= screenWidth-72 && x < screenWidth-12)
				{
					adVisible = false;
					if(gameOver)
					{
						gameOver  = false;
    					resetGame();
    					midlet.callMainCanvas();
					}
					else{
						gameOver  = false;
						blastActive = 0;
					}
				}
				
			}
		}else{
	    	
			if (topAdd != null && (y > 1 && y < topAdd.getHeight())
	    			&& x > (screenWidth / 2 - topAdd.getWidth()/2 )
	    			&& x < (screenWidth / 2 + topAdd.getWidth()/2)) {
				midlet.iOpenUrl(topAddURL);
	            }
			// A tap at the bottom left, as wide as the text "privacy policy" in adFont, acts as
			// the left soft key and pauses or resumes.
			if(x< adFont.stringWidth("privacy policy") && y > (screenHeight - 25))
			{
						  keyPressed(Constants.LEFT_SOFT_KEY);
			}
			
			// Tapping the next-level box starts the next run: the timer restarts, time refills,
			// and hitState 1 sends paint through recovery, which also consumes resetPending.
			if(levelCompleted && x>20 && y>screenHeight/2-40  && x< screenWidth-40 && y< screenHeight/2+40 )
			{
				getAdd();
				startTimer();
				timeLeft = 100;
	        	resetPending = 1;
	        	levelTextY = 40;
				hitState = 1;
				plane = null;
				plane = new PlayerSprite(this);
				levelCompleted = false;
				return;
			}
			
				if(	 x >  screenWidth-backButton.getWidth() && y > screenHeight - 25)
				{
					
					System.out.println(" Touch On Back Button ");
					keyPressed(Constants.RIGHT_SOFT_KEY);
				}
			
			// These squares match paint's keypad layout: on the right, right above up; on the
			// left, left above down.
			if(	 x >  screenWidth-55 && x <  screenWidth-5)
			{
				if(y > screenHeight - 150  && y < screenHeight - 100)
				{
					keyPressed(Constants.RIGHT_KEY);
				}
				else if(y > screenHeight - 90 && y < screenHeight - 40)
				{
					keyPressed(Constants.UP_KEY);
				}
			}
			else if(	 x >  5 && x <  55)
			{
				if(y > screenHeight - 150 && y < screenHeight - 100)
				{
					keyPressed(Constants.LEFT_KEY);
				}
				else if(y > screenHeight - 90 && y < screenHeight - 40)
				{
					keyPressed(Constants.DOWN_KEY);
				}
			}
		}
	}

	/**
	 * Releasing any arrow key or its number-key twin clears MovePlane.
	 */
	public void keyReleased(int keyCode) {
		

		switch (keyCode) {

		case Constants.LEFT_KEY:
		case Constants.FOUR_KEY:
			MovePlane = 0;
			
			break;
		case Constants.RIGHT_KEY:
		case Constants.SIX_KEY:
			MovePlane = 0;

		case Constants.ZERO_KEY:

			break;
		case Constants.DOWN_KEY:
		case Constants.EIGHT_KEY:
			MovePlane = 0;

			break;
		case Constants.UP_KEY:
		case Constants.TWO_KEY:
			MovePlane = 0;

			break;
		default:
			break;
		}

	}
	// Scrolls the road in decreasing steps during the ticks counted while carState is 2
	final void updateRoad()
	{
		if(carState == 2)
		{
			if(countdown >= 0)
			{
			 countdown--;
			}
			roadTicks++;
	 	}
		// Ticks 1 to 15 scroll 15 px, 16 to 29 scroll 10 px and 30 to 39 scroll 5 px; at 40
		// carState drops to 0 and roadTicks stays 40 until reset.
		if((roadTicks > 0) && (roadTicks < 16))
		{
			if(roadY1 >= (screenHeight))
			{
				roadY1 = 0;
			}
			else{
			roadY1 += 15;	
			}
			if(roadY2 >= (screenHeight))
			{
				roadY2 = 0;
			}
			else{
				roadY2 += 15;	
			}
		}
		if ((roadTicks >= 16) && (roadTicks < 30)){
			if (roadY1 >= (screenHeight)) {
				roadY1 = 0;
			} else {
				roadY1 += 10;
			}
			if (roadY2 >= (screenHeight)) {
				roadY2 = 0;
			} else {
				roadY2 += 10;
			}
		}
		if (roadTicks >= 30 && roadTicks < 40){
			if (roadY1 >= (screenHeight)) {
				roadY1 = 0;
			} else {
				roadY1 += 5;
			}

			if (roadY2 >= (screenHeight)) {
				roadY2 = 0;
			} else {
				roadY2 += 5;
			}
		}
		if (roadTicks == 40) {
			carState  = 0;
		}
	}
	/**
	 * OK acts on the ad and then starts a pending next level; the soft keys pause, resume or
	 * leave; arrows move the player or choose between Go and Skip; UP also starts the run.
	 */
	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case Constants.OK_KEY:
		case Constants.FIVE_KEY: {
			// With Skip selected the ad closes, resetting to the menu after a game over; with Go
			// selected it opens the ad URL; with no ad showing, OK opens the URL as well.
			if(adVisible)
			{
				if(!goEnabled){
				adVisible = false;
				if(gameOver)
				{

					gameOver  = false;
					blastActive = 0;
					resetGame();
					midlet.callMainCanvas();
				}
				else{
					gameOver  = false;
					blastActive = 0;
				}
				}
				else
				{
					adVisible = false;
					blastActive = 0;
					gameOver = false;
					midlet.iOpenUrl(topAddURL);
				}
			}
			else{
				midlet.iOpenUrl(topAddURL);
			}
			// Checked after the ad branch, so an OK press that just closed the ad also starts a
			// pending next level.
			if(!adVisible)
			{
				if(adCounter == 9)
					adCounter = 0;
				else
					adCounter++;
				
				keyPressCount++;
				
				if(levelCompleted )
				{
					getAdd();
					startTimer();
					timeLeft = 100;
		        	resetPending = 1;
		        	levelTextY = 40;
					hitState = 1;
					plane = null;
					plane = new PlayerSprite(this);
					levelCompleted = false;
				}
			}
			
			break;
		}
		case Constants.LEFT_SOFT_KEY:
			// Pausing stops the timer and resuming restarts it, so no frames run while paused.
			if(paused == 0)
			{
				
				paused = 1;
				stopTimer();
			}
			else if(paused == 1)
			{
				startTimer();
				paused = 0;
				 
			}
			break;
		// The timer stops before the menu is shown so no frame runs behind it.
		case Constants.RIGHT_SOFT_KEY:
			stopTimer();
			midlet.callMainCanvas();
			break;
			
		case Constants.LEFT_KEY:
		case Constants.FOUR_KEY:
			if(adVisible)
			{
				if(!goEnabled){
					goEnabled = true;
					skipEnabled = false;
				}
			}else{
				MovePlane = 2;
			}
			break;
		case Constants.RIGHT_KEY:
		case Constants.SIX_KEY:

			if(adVisible)
			{
				if(!skipEnabled)
				{
					goEnabled = false;
					skipEnabled = true;
				}
			}else{
				MovePlane = 1;
			}
			break;
		case Constants.DOWN_KEY:
		case Constants.EIGHT_KEY:
			MovePlane = 4;
			break;
		// UP starts the game: it hides the start image and sets running mode, with the road
		// accelerating from the current roadSpeed and new cars at speed 1.
		case Constants.UP_KEY:
		case Constants.TWO_KEY:
			started = 1;
			MovePlane = 3;
			carState = 1;
			roadTicks = 0;
			carSpeed = 1;
			break;
		default:
			break;
		}

		// Only when the timer is stopped for a reason other than pausing, such as game over or a
		// finished level, does a key press repaint here, so the ad buttons still respond.
		if(paused != 1 && timer == null)
		{
		refresh(); // triggers paint() to redraw the screen
		}
		
	}

}
