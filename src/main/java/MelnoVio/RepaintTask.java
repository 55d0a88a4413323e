/*
 * Timer task that synchronously repaints its LoadingCanvas through mypaint on every tick.
 */
package MelnoVio;

import java.util.TimerTask;

final class RepaintTask extends TimerTask {

    private LoadingCanvas canvas;

    public RepaintTask(LoadingCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        canvas.mypaint();
    }
}
