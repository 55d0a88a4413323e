/*
 * Draws the main menu over the shared splash image, plus the Disclaimer, Help and About
 * sub-screens chosen by the screen field, with optional top and bottom ad banners. Key handling in
 * keyPressed moves selectedIndex through the five menu items. Moving past either end selects a
 * banner, and OK then opens that banner's URL through the midlet. pointerPressed turns taps into
 * ad, menu, privacy and back hits, then reuses keyPressed for the action. GetAds delivers banners
 * to adsReceived, which fills the top and bottom banner in turn. Static fields are shared with
 * LoadingCanvas (isTouchEnable, smallScreenWidth) and MainGameCanvas (topAdd, topAddURL).
 */
package MelnoVio;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import game.MainGameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainCanvas extends Canvas implements AdsObserver {

    ApplicationMidlet midlet;
    /**
     * Runs from 0 to menuCount - 1 on menu items. It is menuCount while the bottom banner is
     * selected and -1 while the top banner is selected.
     */
    private int selectedIndex = 0;
    private int screen = 0; // =0 means main/start, =1 means disclaimer, =2 means about, =3 means helpText
    private int drawMode = 1; // =1 draws the menu screens
    private Image selectedButton, normalButton, backImage;
    private int width;
    private int height;
    private String menuItems[] = {"Start", "Disclaimer", "Help", "About", "Exit"};
    /**
     * menuY is the top of the first button. textY is the start row for the disclaimer text on wide
     * screens.
     */
    private int menuY = 0,  textY;
    private String[] disclaimerRows,  helpRows;
    private Font font;
    private int itemGap = 5;
    private ScrollableTextFieldExt textField = null;
    /**
     * While true, keyPressed returns at once and every key is ignored.
     */
    private boolean resized = false;  // if size is changed
    private boolean topAddSelected,  bottomAddSelected; // flags for ads selection
    public static Image topAdd,  bottomAdd,  messageBox; // Ads Images
    public static String topAddURL = "",  bottomAddURL = ""; // Ads URL
    public static boolean isTimeUp = false; // flag for time
    public static int hitNumber = 0,  hitCount = 0;
    public GetAds getAds = null; // Object of Ads Library
    private int buttonWidth = 100;
    public static boolean isTouchEnable = false; // Touchable Phone or Not
    private int menuCount = 0;
    private int messageMargin = 40;
    private boolean firstSizeChange = true; // first time call if size changed
    public static int smallScreenWidth = 128; // widths up to this count as small screens
    /**
     * Stored by drawBottom so that pointerPressed hit-tests the bottom banner where it was last
     * drawn.
     */
    private static int lastBottomOffset;
    /**
     * Starts at 1, so the first banner from adsReceived fills the top slot.
     */
    private int adCount = 1;

    /**
     * Loads the images, lays out the menu and starts fetching ads.
     */
    public MainCanvas(ApplicationMidlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        menuCount = menuItems.length;
        width = getWidth();
        height = getHeight();
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

        // Passing this as the observer routes fetched banners into adsReceived.
        getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.SmIdint, width, height, ConfigValue.OnOffPath, this);
        textField = new ScrollableTextFieldExt();
        textField.setText(Constants.disclaimer);
        try {
            messageBox = Image.createImage("/templateRes/messageBox.png");
            int messageBoxHeight;
            // Screens up to 208 high give the box almost full height. Taller ones leave
            // (messageMargin + 10) above and below, for example 320 - 2 * 50 = 220.
            if (height <= 208) {
                messageBoxHeight = height - 18;
            } else {

                messageBoxHeight = height - 2 * (messageMargin + 10);
            }
            System.out.println("messageBoxHeight " + messageBoxHeight + " heigth  " + height);
            messageBox = CommanFunctions.scale(messageBox, width, messageBoxHeight);
            // With a 240x320 screen and a 240-wide, 220-high box, this places the field at x = 1,
            // y = 160 - 110 - 25 = 25. Painting adds a further translate of (10, 40).
            textField.setXYCordinate(width / 2 - messageBox.getWidth() / 2 + 1, (height / 2 - messageBoxHeight / 2 - 25));
            // The field is 10 px narrower and shorter than the box, and it subtracts its own
            // border, padding and scrollbar inside that.
            textField.setWidthHeight(messageBox.getWidth() - 10, messageBoxHeight - 10);

            // Small screens use a fixed 120 px button width instead of the getPercentage value.
            buttonWidth = CommanFunctions.getPercentage(width, 80);
            if (width <= smallScreenWidth) {
                buttonWidth = 120;
            }

            backImage = Image.createImage("/templateRes/back.png");
            if (width <= smallScreenWidth) {
                backImage = CommanFunctions.scale(backImage, backImage.getWidth(), 30);
            }

            int buttonHeight = CommanFunctions.getPercentage(height, 10);
            // Button height is capped at 40 px. Both button images and the banner placeholders
            // share it.
            if (buttonHeight > 40) {
                buttonHeight = 40;
            }
            selectedButton = Image.createImage("/templateRes/Button_1.png");
            selectedButton = CommanFunctions.scale(selectedButton, buttonWidth, buttonHeight);

            normalButton = Image.createImage("/templateRes/Button_2.png");
            normalButton = CommanFunctions.scale(normalButton, buttonWidth, buttonHeight);

            // Placeholder banners load only on wider screens. Otherwise topAdd and bottomAdd keep
            // whatever the static fields already hold.
            if (width > smallScreenWidth) {
                topAdd = Image.createImage("/templateRes/topadd.png");
                topAdd = CommanFunctions.scale(topAdd, width - 40, buttonHeight);
                bottomAdd = Image.createImage("/templateRes/bottamad.png");
                bottomAdd = CommanFunctions.scale(bottomAdd, width - 40, buttonHeight);
            }
        } catch (Exception e) {
        }
        disclaimerRows = CommanFunctions.getTextRows(Constants.disclaimer, font, width - 20);
        helpRows = CommanFunctions.getTextRows(Constants.helpText, font, width - 20);
        // Centers the menu vertically. For example, height 320 with 32 px buttons and gap 5 gives
        // (320 - 37 * 5) / 2 = 67.
        menuY = (height - ((selectedButton.getHeight() + itemGap) * menuItems.length)) / 2;
        // Centers disclaimer rows assuming each row is font height + 3 tall.
        textY = (height - (((font.getHeight() + 3) * disclaimerRows.length))) / 2;
        loadAds();
        new Thread(new BannerReloadTask(this)).start();

    }

    void loadAds() {
        // When isRFWP matches pasString (ignoring case), a banner is requested directly from
        // getAds. Otherwise another BannerReloadTask thread is started.
        if (ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString)) {
            getAds.getAdsBannerInThread(false);
            return;
        }
        new Thread(new BannerReloadTask(this)).start();
    }

    // Control Size Changed 
    protected void sizeChanged(final int w, int h) {
        // The first call only records the size. Later calls compare against the size LoadingCanvas
        // published to set or clear resized.
        if (!firstSizeChange) {
            if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
                resized = false;
            } else {
                resized = true;
            }
        }
        // Only width and height are updated. Images, menuY and the text field layout keep their
        // constructor values.
        width = w;
        height = h;
        firstSizeChange = false;
    }

    public void paint(Graphics graphics) {
        graphics.setColor(Color.WHITE);
        // Clears the canvas with getWidth/getHeight rather than the stored width and height.
        graphics.fillRect(0, 0, getWidth(), getHeight());

        graphics.setFont(font);
        if (drawMode == 1) { // All Drawing start from here
            if (screen == 0) {  // Choice Ui
                graphics.drawImage(LoadingCanvas.getSpalsh(), width / 2, height / 2, Graphics.VCENTER | Graphics.HCENTER);
                graphics.setColor(Color.WHITE);
                int tempMenuY = menuY;
                for (byte i = 0; i < menuItems.length; i++) {
                    // The highlighted image appears only when no banner is selected. The white
                    // text color follows selectedIndex alone.
                    if (i == selectedIndex && !topAddSelected && !bottomAddSelected) {
                        graphics.drawImage(selectedButton, width / 2, tempMenuY, Graphics.HCENTER | Graphics.TOP);
                    } else {
                        graphics.drawImage(normalButton, width / 2, tempMenuY, Graphics.HCENTER | Graphics.TOP);
                    }
                    if (i == selectedIndex) {
                        graphics.setColor(Color.WHITE);
                    } else {
                        graphics.setColor(Color.BLACK);
                    }
                    if (width > smallScreenWidth) {
                        graphics.drawString(menuItems[i], width / 2, tempMenuY + itemGap, Graphics.HCENTER | Graphics.TOP);
                    } else {
                        graphics.drawString(menuItems[i], width / 2, tempMenuY + 1, Graphics.HCENTER | Graphics.TOP);
                    }
                    // Steps by button height + itemGap, the same pitch used for menuY and for the
                    // hit test in pointerPressed.
                    tempMenuY += selectedButton.getHeight() + itemGap;
                }
            } else if (screen == 1) { // Disclaimer Ui
                graphics.drawImage(LoadingCanvas.getSpalsh(), width / 2, height / 2, Graphics.VCENTER | Graphics.HCENTER);
                graphics.drawImage(messageBox, width / 2, (height / 2), Graphics.VCENTER | Graphics.HCENTER);
                graphics.setColor(Color.WHITE);
                if (width > smallScreenWidth) {
                    // Wide screens draw the precomputed disclaimer rows. Small screens use the
                    // scrollable field so the text can be scrolled with Up and Down.
                    drawRowText(graphics, disclaimerRows, textY, width, height, font.getHeight() + itemGap, Color.WHITE);
                } else {
                    graphics.setClip(0, 0, width, height);
                    // Shifts the field by (10, 40) on top of its own x and y. The reverse
                    // translate restores the origin for the banners drawn afterwards.
                    graphics.translate(10, 40);
                    textField.paint(graphics);
                    graphics.translate(-10, -40);
                    graphics.setClip(0, 0, width, height);
                }
            } else if (screen == 2) { // About Ui
                graphics.drawImage(LoadingCanvas.getSpalsh(), width / 2, height / 2, Graphics.VCENTER | Graphics.HCENTER);
                graphics.drawImage(messageBox, width / 2, (height / 2), Graphics.VCENTER | Graphics.HCENTER);
                graphics.setColor(Color.WHITE);
                int mgap = 5;
                // By default the text block starts two font heights above the vertical center.
                int starty = height / 2 - (font.getHeight() << 1);
                if (width > smallScreenWidth && width <= smallScreenWidth) {
                    starty = 40;
                    mgap = 1;
                } else if (width <= smallScreenWidth) {
                    // Small screens start the About text at a fixed y = 30 with 1 px line gaps.
                    starty = 30;
                    mgap = 1;
                }
                graphics.drawString(ConfigValue.appName, width / 2, starty, Graphics.HCENTER | Graphics.TOP);


                graphics.drawString(ConfigValue.appVersion, width / 2, starty + (font.getHeight() + mgap), Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("Developed By", width / 2, starty + ((font.getHeight() + mgap) << 1), Graphics.HCENTER | Graphics.TOP);
                graphics.drawString(ConfigValue.vendor, width / 2, starty + ((font.getHeight() + mgap) * 3), Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(Constants.appThemeColorCode);
                // The bar is one font height tall. Its left label pairs with LEFT_SOFT_KEY
                // (privacy policy) and its right label with RIGHT_SOFT_KEY (back).
                graphics.fillRect(0, height - font.getHeight(), width, font.getHeight());
                graphics.setColor(Constants.appFontColorCode);
                graphics.drawString("Privacy Policy", 0, height, Graphics.BOTTOM | Graphics.LEFT);
                graphics.drawString("Back", width, height, Graphics.BOTTOM | Graphics.RIGHT);
            } else if (screen == 3) {   // Help Ui
                graphics.drawImage(LoadingCanvas.getSpalsh(), width / 2, height / 2, Graphics.VCENTER | Graphics.HCENTER);
                graphics.drawImage(messageBox, width / 2, (height / 2), Graphics.VCENTER | Graphics.HCENTER);
                graphics.setColor(Color.WHITE);
                graphics.setClip(0, 0, width, height);
                graphics.translate(10, 40);
                textField.paint(graphics);
                graphics.translate(-10, -40);
                graphics.setClip(0, 0, width, height);
            }
        } else {
            // Any drawMode other than 1 shows a plain yellow fill. keyPressed resets drawMode to 1
            // on every key.
            graphics.setColor(255, 255, 0);
            graphics.fillRect(0, 0, getWidth(), getHeight());
        }

        // The top banner is drawn last over the screen at y = 1. When selected, a strip 5 px
        // taller than the banner is highlighted behind it.
        if (topAdd != null) {
            if (topAddSelected) {
                graphics.setColor(Constants.selectedAdsColorCode);
                graphics.fillRect(0, 0, width, topAdd.getHeight() + 5);
            }
            graphics.drawImage(topAdd, width / 2, 1, Graphics.HCENTER | Graphics.TOP);
        }

        if (screen == 2) {
            // On About, the bottom banner is lifted above the soft-key bar. The lift is the back
            // image's height on touch devices and the font height otherwise.
            if (isTouchEnable) {
                drawBottom(graphics, backImage.getHeight());
            } else {
                drawBottom(graphics, font.getHeight());
            }
        } else {
            drawBottom(graphics, 0);
        }

        if (isTouchEnable) {
            if (screen != 0) {
                // Touch devices get a back image in the bottom-right corner on every sub-screen.
                // pointerPressed tests that same rectangle.
                graphics.drawImage(backImage, width, height, Graphics.BOTTOM | Graphics.RIGHT);
            }
        }

    }

    private void drawRowText(Graphics graphics, String[] rows, int startY, int w, int h, int lineHeight, int color) {
        // Clips to w by h while drawing, then restores the clip from the width and height fields.
        // Rows are centered horizontally and spaced lineHeight apart, starting itemGap below
        // startY.
        graphics.setClip(0, 0, w, h);
        graphics.setColor(color);
        int rowY = startY;
        for (byte i = 0; i < rows.length; i++) {
            graphics.drawString(rows[i], width / 2, rowY + itemGap, Graphics.HCENTER | Graphics.TOP);
            rowY += lineHeight;
        }
        graphics.setClip(0, 0, width, height);
    }

    public void drawBottom(Graphics graphics, int dis) {
        // dis lifts the banner above the bottom edge. With a 32 px banner, dis 12 and height 320,
        // the image spans 276 to 308 and the highlight spans 274 to 310, 2 px beyond it on each
        // side.
        lastBottomOffset = dis;
        if (bottomAdd != null) {
            if (bottomAddSelected) {
                graphics.setColor(150, 200, 0);
                graphics.fillRect(0, height - (bottomAdd.getHeight() + dis + 2), width, bottomAdd.getHeight() + 4);
            }
            graphics.drawImage(bottomAdd, width / 2, height - dis, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    public void mypaint() {
        // Repaints synchronously, so the screen reflects the new state before the caller
        // continues.
        repaint();
        serviceRepaints();
    }

    public void keyPressed(int keyCode) {
        if (resized) {
            return;
        }
        drawMode = 1;
        // On the menu, Down past the last item selects the bottom banner (selectedIndex =
        // menuCount) if one exists, otherwise it wraps to 0. Further Down presses keep the banner
        // selected.
        if (keyCode == Constants.DOWN_KEY) {  // for Down
            if (screen == 0) {
                selectedIndex += 1;
                if (selectedIndex >= menuCount) {
                    if (bottomAdd != null) {
                        selectedIndex = menuCount;
                        topAddSelected = false;
                        bottomAddSelected = true;
                    } else {
                        selectedIndex = 0;
                    }
                } else {
                    topAddSelected = false;
                    bottomAddSelected = false;
                }
            } else if (screen == 1 || screen == 3) {
                // On text screens, Down both scrolls the field and marks the bottom banner as
                // selected.
                textField.scrollDown();
                if (bottomAdd != null) {
                    topAddSelected = false;
                    bottomAddSelected = true;
                }
            } else {
                if (bottomAdd != null) {
                    topAddSelected = false;
                    bottomAddSelected = true;
                }
            }


        } else if (keyCode == Constants.UP_KEY) { // For Up Action
            System.out.println("screen " + screen);
            // On the menu, Up above the first item selects the top banner (selectedIndex = -1) if
            // one exists, otherwise it wraps to the last item. Down from -1 lands on item 0 and
            // clears both banner flags.
            if (screen == 0) {
                selectedIndex -= 1;
                if (selectedIndex < 0) {
                    if (topAdd != null) {
                        selectedIndex = -1;
                        topAddSelected = true;
                        bottomAddSelected = false;
                    } else {
                        selectedIndex = menuCount - 1;
                    }
                } else {
                    topAddSelected = false;
                    bottomAddSelected = false;
                }
            } else if (screen == 1 || screen == 3) {
                textField.scrollUp();
                if (topAdd != null) {
                    bottomAddSelected = false;
                    topAddSelected = true;
                }
            } else {
                if (topAdd != null) {
                    bottomAddSelected = false;
                    topAddSelected = true;
                }
            }
        } else if (keyCode == Constants.OK_KEY) {  // Fire
            // A selected banner takes priority over the menu item in selectedIndex.
            if (topAddSelected) {
                if (topAdd != null) {
                    midlet.iOpenUrl(topAddURL);
                }

            } else if (bottomAddSelected) {
                if (bottomAdd != null) {
                    midlet.iOpenUrl(bottomAddURL);
                }

            } else if (selectedIndex == 0) {  // Start Game
                midlet.startGame();
            } else if (selectedIndex == 1) { // Call Disclaimer
                // Preselecting the top banner means a later OK on this screen takes the banner
                // branch, which does nothing when topAdd is null, instead of re-running the menu
                // item still held in selectedIndex.
                topAddSelected = true;
                screen = 1;
                // setText also resets the scroll position to the top.
                textField.setText(Constants.disclaimer);
            } else if (selectedIndex == 2) { // help Method
                topAddSelected = true;
                screen = 3;
                textField.setText(Constants.helpText);
            } else if (selectedIndex == 3) { // About
                topAddSelected = true;
                screen = 2;
            } else if (selectedIndex == 4) {
                midlet.midpStop();
            }
        } else if (keyCode == Constants.LEFT_SOFT_KEY) { // Left soft key
            if (screen == 2) {
                // The privacy policy opens only from the About screen.
                ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy);
            }
        } else if (keyCode == Constants.RIGHT_SOFT_KEY) { // Right soft key
            // From a sub-screen this returns to the menu with selectedIndex kept. On the menu it
            // exits the application.
            if (screen != 0) {
                screen = 0;
                bottomAddSelected = false;
                topAddSelected = false;
            } else {
                midlet.midpStop();

            }
        }
        // Repaints after every key, including ones no branch handles.
        mypaint();
    }

    protected void pointerPressed(int x, int y) {
        isTouchEnable = true;
        if (topAdd != null) {
            // A hit is below y = 1 and inside the banner's height, within its horizontally
            // centered width.
            if (y > 1 && y < topAdd.getHeight()) {
                if (x > width / 2 - topAdd.getWidth() / 2 && x < width / 2 + topAdd.getWidth() / 2) {
                    midlet.iOpenUrl(topAddURL);
                }
            }
        }
        if (bottomAdd != null) {
            // The bottom banner's hit band uses the offset from the last drawBottom call. It
            // leaves out the right strip as wide as the back image.
            if (y > height - (bottomAdd.getHeight() + lastBottomOffset) && y < height - lastBottomOffset && x < width - backImage.getWidth()) {
                midlet.iOpenUrl(bottomAddURL);
            }
        }
        byte whichItem = -1;
        // Walks the same layout paint uses. x is accepted within buttonWidth of the center on
        // either side, and y within one button's height from each button top.
        int buttonTop = menuY;
        int nextButtonTop = buttonTop;
        for (byte i = 0; i < menuItems.length; i++) {
            nextButtonTop += selectedButton.getHeight() + itemGap;
            if (x > width / 2 - buttonWidth) {
                if (x < width / 2 + buttonWidth) {
                    if (y > buttonTop) {
                        if (y < buttonTop + selectedButton.getHeight()) {
                            whichItem = i;
                            break;
                        }
                    }
                }
            }
            buttonTop = nextButtonTop;
        }
        // The first tap on an item only selects it. A second tap on the already selected item
        // fires OK through keyPressed before selectedIndex is reassigned to the same value.
        if (whichItem != -1 && screen == 0) {
            topAddSelected = false;
            bottomAddSelected = false;
            if (selectedIndex == whichItem) {
                keyPressed(Constants.OK_KEY);
            }
            selectedIndex = whichItem;
        }

        // The privacy area is the bottom-left corner, as wide as the text "privacy policy" and as
        // tall as the back image. It acts only on About.
        if (x < font.stringWidth("privacy policy")) {
            if (y > height - backImage.getHeight()) {
                System.out.println(" Touch On privacy policy ");
                if (screen == 2) {
                    keyPressed(Constants.LEFT_SOFT_KEY);
                }
            }
        }
        System.out.println("pointerPressed " + whichItem);
        // A tap on the bottom-right back image rectangle on any sub-screen acts as the right soft
        // key.
        if (x > width - backImage.getWidth() && screen != 0) {
            if (y > height - backImage.getHeight()) {
                System.out.println(" Touch On Back Button ");
                keyPressed(Constants.RIGHT_SOFT_KEY);
            }
        }
        mypaint();
    }

    protected void pointerReleased(int x, int y) {
        // Releases and drags only record that the device is touch-capable.
        isTouchEnable = true;
    }

    protected void pointerDragged(int x, int y) {
        isTouchEnable = true;
    }

    public void adsReceived(Vector adVect) { // all ads received here..
        try {
            System.out.println("adsReceived " + adVect);
            if (adVect != null) {
                // Element 0 must be the banner Image and element 1 its URL String. Vectors with
                // fewer elements change nothing.
                if (adVect.size() >= 2) { // Image Available and URL too
                    // Calls alternate between slots: adCount 1, 2, 3 fill top, bottom, top.
                    if (adCount % 2 != 0) { // odd calls fill the top banner, even calls the bottom one
                        topAdd = (Image) adVect.elementAt(0);// 0 means Image for banner
                        topAddURL = (String) adVect.elementAt(1);  // 1 means url for banner
                        if (topAdd != null) {
                            // A non-null top banner is also copied into MainGameCanvas so the game
                            // screen shows the same ad.
                            MainGameCanvas.topAdd = topAdd;
                            MainGameCanvas.topAddURL = topAddURL;

                        }
                        System.out.println("topAddURL recive " + topAddURL);

                    } else {
                        bottomAdd = (Image) adVect.elementAt(0);
                        bottomAddURL = (String) adVect.elementAt(1);
                        System.out.println("bottomAddURL recive " + bottomAddURL);

                    }
                }

            }

            mypaint();
            // The count advances after null or short vectors too. An exception thrown earlier
            // skips it, so the next call targets the same slot again.
            adCount++;
        } catch (Exception e) {
        }
    }

    /**
     * Errors are ignored, and the banners keep their previous images.
     */
    public void adsReceivedError(int arg1) {
    }
}
