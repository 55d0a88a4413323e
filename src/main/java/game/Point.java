/*
 * Mutable x/y position paired with a zero-started counter and its game canvas.
 */
package game;

final class Point {
    int x;
    int y;
    public int counter=0;
    MainGameCanvas canvas;

    public Point(int x, int y,MainGameCanvas mainCanvas) {
    canvas = mainCanvas;
        this.x = x;
        this.y = y;
    }
}
