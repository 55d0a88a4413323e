/*
 * Drives MainGameCanvas in an activated emulator that has reached the menu. Most tests show a new
 * game whose timer is not running and call GameTimerTask.run by hand, so the test controls exactly
 * how many ticks happen. The first test starts a game from the menu instead, to check the running
 * timer, pause and Back. The tests cover steering, time lost on hits and edges and gained from
 * fuel, level changes and their road bounds, game over when time runs out, and enemy lanes and
 * movement, reading private fields through Emulator.get.
 */
package game;

import static MelnoVio.Emulator.get;
import static MelnoVio.Emulator.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Emulator;
import MelnoVio.MainCanvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

    /**
     * The menu reached once for the class; the first test shows it again to start a game from it.
     */
    private static MainCanvas menu;

    @BeforeClass
    public static void start() {
        Emulator.start(Emulator.ACTIVATED);
        menu = Emulator.toMenu();
    }

    /** A new game on screen, its timer not running: the test ticks it. */
    private static MainGameCanvas newGame() {
        return Emulator.show(new MainGameCanvas(ApplicationMidlet.midlet));
    }

    private static void tick(MainGameCanvas game, int ticks) {
        // Each run call is one tick, made on the test thread.
        GameTimerTask task = new GameTimerTask(game);
        for (int i = 0; i < ticks; i++) {
            task.run();
        }
    }

    private static PlayerSprite plane(MainGameCanvas game) {
        return (PlayerSprite) get(game, "plane");
    }

    @Test
    public void playCountsTimeSteersPausesAndGoesBack() throws Exception {
        Emulator.show(menu);
        menu.keyPressed(-5);   // Start
        MainGameCanvas game = screen(MainGameCanvas.class);
        game.keyPressed(-6);   // Pause
        // While paused, the running timer leaves timeLeft alone for 1.5 seconds, yet ten hand
        // ticks lower it by one.
        int time = game.timeLeft;
        Thread.sleep(1500);
        assertEquals(time, game.timeLeft);

        tick(game, 10);
        assertEquals(time - 1, game.timeLeft);
        int x = plane(game).x;
        // -4 moves the plane 7 pixels right on the next tick and -3 moves it back. Each key is
        // released before the next, so only one steers at a time.
        game.keyPressed(-4);
        tick(game, 1);
        assertEquals(x + 7, plane(game).x);
        game.keyReleased(-4);
        game.keyPressed(-3);
        tick(game, 1);
        assertEquals(x, plane(game).x);
        game.keyReleased(-3);

        game.keyPressed(-6);   // Resume
        int resumed = game.timeLeft;
        Emulator.waitFor(() -> game.timeLeft < resumed);
        int distance = (Integer) get(game, "distance");
        // The test allows one unit of distance per 100 ms elapsed plus 2, so fifty presses of up
        // cannot add distance faster than ticks do.
        long began = System.currentTimeMillis();
        for (int i = 0; i < 50; i++) {   // only the timer's ticks move the road
            game.keyPressed(-1);
        }
        long ticks = (System.currentTimeMillis() - began) / 100 + 2;
        assertTrue((Integer) get(game, "distance") - distance <= ticks);
        game.keyReleased(-1);
        game.keyPressed(-7);   // Back
        screen(MainCanvas.class);
        int back = game.timeLeft;
        Thread.sleep(1500);
        assertEquals(back, game.timeLeft);   // Back stopped the timer
    }

    @Test
    public void hitsCostTimeAndFuelGivesTime() {
        MainGameCanvas game = newGame();
        game.keyPressed(-1);   // drive on: the level script puts its first car on the road
        // Ticks until the level script places a car in slot 0; that first car is type 1.
        Emulator.waitFor(() -> {
            tick(game, 1);
            return game.SystemCar[0] != null;
        });
        Enemy car = game.SystemCar[0];
        assertEquals(1, car.type);
        // Putting the car on the plane forces a hit, so checkCollisions takes 5 off timeLeft,
        // clears the slot and starts a blast.
        car.xPos = plane(game).x;
        car.yPos = plane(game).y;
        int time = game.timeLeft;
        game.checkCollisions();
        assertEquals(time - 5, game.timeLeft);
        assertNull(game.SystemCar[0]);
        assertNotNull(game.blast);

        // A type 10 Enemy on the plane gives the 5 back and is removed as well.
        Enemy fuel = new Enemy(10, 0, 1, game);
        fuel.xPos = plane(game).x;
        fuel.yPos = plane(game).y;
        game.SystemCar[0] = fuel;
        game.checkCollisions();
        assertEquals(time, game.timeLeft);
        assertNull(game.SystemCar[0]);

        Point blast = game.blast;
        // At leftBoundry, checkBoundaryHits makes a new blast and takes 5 again.
        plane(game).x = game.leftBoundry;   // on the road's edge
        game.checkBoundaryHits();
        assertNotSame(blast, game.blast);
        assertEquals(time - 5, game.timeLeft);
    }

    @Test
    public void levelEndLeadsToTheNextLevel() {
        MainGameCanvas game = newGame();
        game.keyPressed(-1);
        // With distance at 899, a single tick finishes level 1 and sets up level 2's road, 50 to
        // 126 on a 176-pixel screen, and its car script.
        Emulator.set(game, "distance", 899);
        tick(game, 1);
        assertEquals(2, game.level);
        assertEquals(50, game.leftBoundry);   // level 2's road on a 176 pixel screen
        assertEquals(126, game.rightBoundry);
        assertEquals(3, game.CarInformation[1][0]);   // level 2's script
        // Ticks run until plane is null, where levelCompleted is set; the select key then clears
        // it and brings timeLeft to at least 99.
        game.timeLeft = 40;
        Emulator.waitFor(() -> {
            tick(game, 1);
            return get(game, "plane") == null;
        });
        assertTrue(game.levelCompleted);   // "Welcome To next Level"
        game.keyPressed(-5);
        assertTrue(game.timeLeft >= 99);
        assertTrue(!game.levelCompleted);
        game.keyPressed(-6);   // pause: stop the timer fire started
        tick(game, 1);   // a tick starts the next level
        assertEquals((Integer) get(game, "hudBase") + (Integer) get(game, "hudOffset"), get(game, "hudHeight"));

        // From level 5 the level end wraps to level 1, whose road starts at 39.
        game.level = 5;
        game.keyPressed(-1);
        Emulator.set(game, "distance", 899);
        tick(game, 1);
        assertEquals(1, game.level);
        assertEquals(39, game.leftBoundry);
    }

    @Test
    public void timeUpIsGameOverWhoseSkipResetsTheGame() {
        MainGameCanvas game = newGame();
        // Starting from timeLeft 1, ticks run it down to 0 and set gameOver with the ad visible.
        // -4 then -5 return to the menu, resetting timeLeft to 100 and distance to 0.
        game.timeLeft = 1;
        Emulator.waitFor(() -> {
            tick(game, 1);
            return (Boolean) get(game, "gameOver");
        });
        assertEquals(0, game.timeLeft);
        assertTrue((Boolean) get(game, "adVisible"));
        game.keyPressed(-4);   // Skip
        game.keyPressed(-5);
        screen(MainCanvas.class);
        assertEquals(100, game.timeLeft);
        assertEquals(0, get(game, "distance"));
    }

    @Test
    public void enemyLanesScaleWithTheScreen() {
        MainGameCanvas game = newGame();   // 176 wide
        // An Enemy's lane x comes from screenWidth when it is made, so changing the width to 240
        // moves lane 0 to 70 and lane 1 to 80.
        assertEquals(54, new Enemy(1, 0, 1, game).xPos);   // 31 % of the width
        assertEquals(61, new Enemy(1, 1, 1, game).xPos);   // 35 %
        game.screenWidth = 240;
        assertEquals(70, new Enemy(1, 0, 1, game).xPos);
        assertEquals(80, new Enemy(1, 1, 1, game).xPos);
    }

    @Test
    public void enemyMovesByItsDirection() {
        MainGameCanvas game = newGame();
        // With roadSpeed 30, one adjust leaves yPos at 30 for direction 1, 23 for direction 2 and
        // 10 for direction 0; a type 4 pair moves both y1 and y2.
        game.roadSpeed = 30;
        Enemy fast = new Enemy(1, 0, 1, game);
        fast.adjust();
        assertEquals(30, fast.yPos);   // road speed less 20
        Enemy slow = new Enemy(1, 0, 2, game);
        slow.adjust();
        assertEquals(23, slow.yPos);
        Enemy back = new Enemy(1, 0, 0, game);
        back.adjust();
        assertEquals(10, back.yPos);
        Enemy pair = new Enemy(4, 0, 2, game);
        pair.adjust();
        assertEquals(23, pair.y1);   // both cars of a pair
        assertEquals(23, pair.y2);
    }
}
