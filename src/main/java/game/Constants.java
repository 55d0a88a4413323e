/*
 * Shared screen size, key codes and record key strings for the game, plus helpers for text and
 * images. getTextRows wraps text into rows that fit a pixel width, measuring word by word with the
 * font the caller passes in. scale resizes an image by nearest-neighbour sampling of its ARGB
 * pixels. CANVAS_WIDTH and CANVAS_HEIGHT are mutable statics that start at 0, so they hold real
 * sizes only after some code assigns them.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class Constants {

    /**
     * Layout code that reads this before it is assigned gets zero.
     */
    public static int CANVAS_WIDTH = 0;
    public static int CANVAS_HEIGHT = 0;
    /**
     * Navigation and soft keys use negative codes, which keeps them apart from the digit, star and
     * hash keys; those use their character codes, so ZERO_KEY 48 is '0' and ASTERIC_KEY 42 is '*'.
     */
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;
    public static final int ZERO_KEY = 48;
    public static final int ONE_KEY = 49;
    public static final int TWO_KEY = 50;
    public static final int THREE_KEY = 51;
    public static final int FOUR_KEY = 52;
    public static final int FIVE_KEY = 53;
    public static final int SIX_KEY = 54;
    public static final int SEVEN_KEY = 55;
    public static final int EIGHT_KEY = 56;
    public static final int NINE_KEY = 57;
    public static final int ASTERIC_KEY = 42;
    public static final int HASH_KEY = 35;
    public static final int CLEAR_KEY = - 8;

    public static final String MENU = "MENU";   
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";

    public static final int[] CHARACTER_POSITION_ARRAY = new int[]{
        0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76
    };
    public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";


    public static final String HelpUS =
            "If you like our application please support us, by clicking the ads, "
            + "to provide you with these kind of lovely application in future also. "
            + "Please click on ads and enable us to keep you provide more application.";

    /**
     * Measures with the default font, which may differ from the font a caller draws with;
     * getTextRows takes its font as a parameter instead.
     */
    public static int getStringWidth(String aString){
        Font currFont = Font.getDefaultFont();
        return currFont.stringWidth(aString);
    }

    /**
     * Splits aText at single spaces and packs words greedily into rows no wider than scrnWidth. A
     * row breaks only when the current row already holds text, so a word wider than scrnWidth
     * still gets a row of its own, unbroken. Example: scrnWidth 100, space 5, words measuring 40,
     * 30 and 40: after 40, adding the second word gives 40+30+5=75, which fits; adding the third
     * gives 75+40+5=120, which is over 100, so the rows are "w1 w2" and "w3".
     */
    public static String[] getTextRows(String aText, Font currentFont, int scrnWidth){
        Vector textRows = new Vector();
        // scan text and check its width at same time.
        //divide it into multiple rows
        int i = 0; int begIndex = 0;

        int strwidth = 0;
        StringBuffer currLine = new StringBuffer();

        // When the text has no space, the whole text is one word and the loop runs once.
        i= aText.indexOf(' ');
        if(i == -1){
            i = aText.length();
        }
        int spaceWidth = currentFont.stringWidth(" ");
        while(i != -1){
            String temp = aText.substring(begIndex, i);
            int tmpWidth = currentFont.stringWidth(temp);
            strwidth += tmpWidth;
            // The joining space counts only when this word would follow another word on the same
            // row.
            if(currLine.length() > 0) strwidth += spaceWidth;
            if(currLine.length() > 0 && strwidth > scrnWidth){
                //anotherRowRequired
                textRows.addElement(currLine.toString());
                currLine.setLength(0);
                currLine.append(temp);
                // The new row starts with only this word's width, without a leading space.
                strwidth = tmpWidth;
            }
            else{
                if(currLine.length() > 0) currLine.append(' ');
                currLine.append(temp);
            }
            // After the last word i equals the length. Without this break, begIndex would go past
            // the end and the next substring call would throw.
            if(i == aText.length()) break;
            begIndex = i + 1;
            i = aText.indexOf(' ', begIndex);
            if(i == -1) i = aText.length();
        }
        // Empty input appends nothing to currLine, so the method returns a zero-length array.
        if(currLine.length() > 0){
            textRows.addElement(currLine.toString());
        }
        String[] textRowStr = new String[textRows.size()];
        for (int k = 0; k < textRowStr.length; k++) {
            textRowStr[k] = textRows.elementAt(k).toString();
        }

        return textRowStr;
    }

    /**
     * Scale the input Image to the given size.
     * @param imageIn the image to scale
     * @param dw target width
     * @param dh target height
     * @return the scaled image, or the input image if scaling fails
     */
    public static Image scale(Image imageIn, int dw, int dh) {
        // allocate a new int array large enough to hold the output image
        // Create the image to be returned by this function.
        int width = 0;
        Image WorkingImage = null;
        try {
            width = imageIn.getWidth();
            WorkingImage = imageIn;
            int sw = WorkingImage.getWidth(), sh = WorkingImage.getHeight();
            int size = sw * sh;
            int outarr[] = new int[size];
            // Passing sw as the scan length packs the source rows back to back in outarr.
            WorkingImage.getRGB(outarr, 0, width, 0, 0, sw, sh);
            int newarr[] = new int [dw * dh];
            for (int y = 0; y < dh; y++) {
                int dp = y * dw;
                // The source row is y*sh/dh, and multiplying by sw gives that row's start offset.
                // Integer division picks the nearest lower row: with sh 100, dh 50 and y 10, the
                // source row is 20.
                int sp = y * sh / dh * sw;
                for (int x = 0; x < dw; x++) {
                    // The source column is x*sw/dw: with sw 40, dw 20 and x 5, the column is 10.
                    newarr[dp + x] = outarr[sp + x * sw / dw];
                }
            }
            // processAlpha true keeps the per-pixel transparency read by getRGB.
            WorkingImage = Image.createRGBImage(newarr, dw, dh, true);
            System.gc();
            // return the scaled image
        } catch (Exception ioe) {
            // fall back to the original image
        } catch (Error oome) {
            // After an Error, WorkingImage is returned as it stands: the original if the failure
            // came before createRGBImage. A null imageIn throws at getWidth, so the method returns
            // null.
            System.gc();
        }
        return WorkingImage;
    }
}
