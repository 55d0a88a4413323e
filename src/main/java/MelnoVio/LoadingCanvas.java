/*
 * Shows a full-screen splash image and, when flag is set, waits for a key or touch before handing
 * control to the main menu. A java.util.Timer runs RepaintTask every 500 ms, and each tick calls
 * mypaint, which raises paintCount. Once paintCount passes 5, paint draws a prompt bar and the
 * input handlers cancel the timer and call midlet.callMainCanvas. The constructor loads and scales
 * the images and publishes the screen size into Constants. The static spalsh image is shared with
 * MainCanvas through getSpalsh, which reloads it when it is null.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    /**
     * Static, so the image outlives this canvas and MainCanvas can draw the same splash through
     * getSpalsh.
     */
    public static Image spalsh, name;
    private ApplicationMidlet midlet;
    private Timer timer;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Counts paint calls. With the timer firing at 0 ms and then every 500 ms, the sixth paint
     * comes at about 2.5 s at the earliest, so the paintCount > 5 checks hold back the prompt and
     * input until then.
     */
    private int paintCount = 0;
    /**
     * Static because the static getSpalsh needs them to scale or create the fallback image.
     */
    private static int screenHeight, screenWidth;
    /**
     * When false, the prompt is never drawn and no input leaves this canvas, although touches
     * still set MainCanvas.isTouchEnable.
     */
    public boolean flag = false;

    public LoadingCanvas(ApplicationMidlet midlet, boolean flag) {
        setFullScreenMode(true);
        this.flag = flag;
        this.midlet = midlet;
        // Sizes are read first because the scaling calls below depend on them.
        screenHeight = getHeight();
        screenWidth = getWidth();
        try {
            spalsh = Image.createImage("/templateRes/Splash.png");
            name = Image.createImage("/templateRes/Name.png");
            name = CommanFunctions.scale(name, CommanFunctions.getPercentage(screenWidth, 87), CommanFunctions.getPercentage(screenHeight, 31));
            // 240x320 is used as the image's unscaled size; any other screen gets the splash
            // stretched to the full screen.
            if (screenHeight != 320 || screenWidth != 240) {
                System.out.println("scale image");
                spalsh = CommanFunctions.scale(spalsh, screenWidth, screenHeight);
            }
        } catch (Exception e) {
        }
        // MainCanvas.sizeChanged compares later sizes against these values to decide whether it
        // was resized.
        Constants.CANVAS_WIDTH = screenWidth;
        Constants.CANVAS_HEIGHT = screenHeight;
        if (timer == null) {
            timer = new Timer();
            // Zero delay gives the first repaint at once, then one every 500 ms until stopTimer
            // cancels it.
            timer.schedule(new RepaintTask(this), 0, 500);
        }
    }

    protected void sizeChanged(int w, int h) {
        // Both statics are updated so that paint and getSpalsh use the new size.
        screenHeight = h;
        screenWidth = w;
        spalsh = CommanFunctions.scale(spalsh, screenWidth, screenHeight);
    }

    private void stopTimer() {
        // Cancelling the timer stops RepaintTask from repainting this canvas after control has
        // moved on. The null check makes repeated calls harmless.
        System.out.println("call logo");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static Image getSpalsh() {
        // Loads the splash when it is null. If loading fails, a blank image of screen size is
        // stored instead, so callers such as MainCanvas.paint get a non-null image.
        if (spalsh == null) {
            try {
                spalsh = Image.createImage("/templateRes/Splash.png");
                if (screenHeight != 320 || screenWidth != 240) {
                    System.out.println("scale image");
                    spalsh = CommanFunctions.scale(spalsh, screenWidth, screenHeight);
                }
            } catch (Exception e) {
                spalsh = Image.createImage(screenWidth, screenHeight);
            }
        }
        return spalsh;
    }

    public void paint(Graphics graphics) {
        graphics.setFont(font);
        paintCount++;
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        if (spalsh != null) {
            // Anchored top-center at x = width / 2, so a scaled full-screen splash covers the
            // whole canvas.
            graphics.drawImage(spalsh, screenWidth / 2, 0, Graphics.TOP | Graphics.HCENTER);
        }
        if (flag && paintCount > 5) {
            // Wider screens get a bar font height + 20 tall with the longer prompt. For example,
            // with font height 12 on a 320-high screen, the bar starts at y = 288 and the text top
            // sits at y = 298.
            if (screenWidth > MainCanvas.smallScreenWidth) {
                graphics.setColor(Color.BLACK);
                graphics.fillRect(0, screenHeight - (font.getHeight() + 20), screenWidth, font.getHeight() + 20);
                graphics.setColor(Color.WHITE);
                graphics.drawString("Press Any Key/Touch Screen", screenWidth / 2, screenHeight - (font.getHeight() + 10), Graphics.HCENTER | Graphics.TOP);
            } else {
                graphics.setColor(Color.BLACK);
                // Small screens use a bar only font height + 5 tall and the shorter prompt,
                // because no touch hint is shown.
                graphics.fillRect(0, screenHeight - (font.getHeight() + 5), screenWidth, font.getHeight() + 5);
                graphics.setColor(Color.WHITE);
                graphics.drawString("Press Any Key", screenWidth / 2, screenHeight - (font.getHeight() + 8), Graphics.HCENTER | Graphics.TOP);
            }
        }

    }

    protected void pointerPressed(int x, int y) {
        if (paintCount > 5) {
            // Any touch marks the device as touch-capable for MainCanvas, whether or not flag
            // allows leaving.
            MainCanvas.isTouchEnable = true;
            if (flag) {
                stopTimer();
                midlet.callMainCanvas();
            }
        }
    }

    protected void pointerReleased(int x, int y) {
        if (paintCount > 5) {
            MainCanvas.isTouchEnable = true;
            if (flag) {
                stopTimer();
                midlet.callMainCanvas();
            }
        }
    }

    protected void pointerDragged(int x, int y) {
        if (paintCount > 5) {
            MainCanvas.isTouchEnable = true;
            if (flag) {
                stopTimer();
                midlet.callMainCanvas();
            }
        }
    }

    protected void keyPressed(int keyCode) {
        // Keys lead to the same hand-off as touches but never set isTouchEnable.
        if (paintCount > 5) {
            if (flag) {
                stopTimer();
                midlet.callMainCanvas();
            }
        }
    }

    public void mypaint() {
        // serviceRepaints makes the timer thread wait until the paint has finished.
        repaint();
        serviceRepaints();
    }
}
