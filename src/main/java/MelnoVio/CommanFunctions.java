/*
 * Collects static helpers for a MIDP user interface: integer percentage arithmetic,
 * nearest-neighbour image resizing, word wrapping of text into display lines, random integers,
 * loading a text resource, and alerts shown on the application's shared display. The helpers are
 * independent of one another. Only showAlertExit and commandAction share state: the listener
 * recognises the Exit command by the instance stored in exitCommand when the alert was built, so
 * the same object must both show the alert and handle its commands.
 */
package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class CommanFunctions implements CommandListener {

    /**
     * Holds the Exit command of the most recent showAlertExit call; commandAction matches it by
     * reference, not by label.
     */
    private Command exitCommand;

    /**
     * Width in pixels of str in the platform default font, not in any other font the caller may
     * draw with.
     */
    public static int getStringWidth(String str) {
        int h = Font.getDefaultFont().stringWidth(str);
        return h;

    }

    /**
     * Multiplies before dividing so integer truncation happens once: 240 at 25 gives 60, and 250
     * at 33 gives 8250 / 100 = 82.
     */
    public static int getPercentage(int totalWidth, int percentageValue) {
        int wd = totalWidth * percentageValue / 100;
        return wd;

    }

    /**
     * Inverse of getPercentage, truncated: 60 of 240 gives 6000 / 240 = 25; totalWidth must be
     * nonzero.
     */
    public static int getpercetange_whatPercentage(int totalWidth, int singleWidth) {
        int wd = singleWidth * 100 / totalWidth;
        return wd;
    }

    // Fast scalling
    public static Image scale(Image image, int width, int height) {

        // Nearest-neighbour sampling: each output pixel copies the source pixel at the
        // proportional position, so shrinking a 100-pixel row to 50 reads source column x * 100 /
        // 50, and output column 10 comes from source column 20. Alpha is kept by passing true to
        // createRGBImage. If an Exception is thrown, the original image is returned unchanged.
        try {
            int inWidth = image.getWidth();
            int inHeight = image.getHeight();
            int[] inRGB = new int[(inWidth * inHeight)];

            image.getRGB(inRGB, 0, inWidth, 0, 0, inWidth, inHeight);
            int[] outRGB = new int[width * height];


            for (int y = 0; y < height; y++) {

                int op = y * width;
                // Output row y maps to source row y * inHeight / height, multiplied by inWidth to
                // index the flat pixel array.
                int ip = (y * inHeight / height) * inWidth;

                for (int x = 0; x < width; x++) {
                    outRGB[op + x] = inRGB[ip + (x * inWidth / width)];
                }

            }

            image = Image.createRGBImage(outRGB, width, height, true);
            return image;
        } catch (Exception e) {
            return image;
        } catch (Error e) {
        }


        return image;

    }

    /**
     * Wraps data into lines no wider than width minus a 5-pixel margin, splitting only at single
     * spaces. A word wider than the line gets a line of its own rather than being split. A '#'
     * directly after a space forces a break: the preceding word ends the current line and the text
     * resumes right after the '#', so "Hi #there" gives "Hi" and "there".
     */
    public static String[] getTextRows(String data, Font textFont, int width) {

        String nextString = "";
        String FixedLineBreak = "#";
        int epsilon = 5;

        width -= epsilon;

        Vector returnVector = new Vector();
        StringBuffer currentLine = new StringBuffer();

        int previousIndex = 0;

        int nextIndex = data.indexOf(' ');

        // if no more spaces left, then use the end of the data as the
        // next index
        if (nextIndex == -1) {
            nextIndex = data.length();
        }

        int currentWidth = 0;
        int cutWidth = 0;
        // Space width is added per word only when the line already has text, matching the
        // separator that is actually appended.
        int spaceWidth = textFont.stringWidth(" ");

        while (nextIndex != -1) {

            // cut the substring out of the data;
            // this includes the space

            String nextToken = data.substring(previousIndex, nextIndex);
            // Peeks at the character after the space to detect the '#' break marker; the guard
            // keeps substring inside the string.
            if (nextIndex < data.length() - 1) {
                nextString = data.substring(nextIndex + 1, nextIndex + 2);
            } else {
                nextString = "";
            }

            cutWidth = textFont.stringWidth(nextToken);
            currentWidth += cutWidth;


            if (currentLine.length() > 0) {
                currentWidth += spaceWidth;
            }


            // see if adding this word will go over the current line

            if ((currentLine.length() > 0) && ((currentWidth > width)) || FixedLineBreak.equalsIgnoreCase(nextString)) {
                // start a new line
                if (FixedLineBreak.equalsIgnoreCase(nextString)) {
                    // On a forced break the word ends this line and the width restarts at zero; on
                    // overflow the word instead starts the next line, carrying its own width.
                    if (currentLine.length() > 0) {
                        currentLine.append(' ');
                    }
                    currentLine.append(nextToken);
                }
                returnVector.addElement(currentLine.toString());
                currentLine.setLength(0);
                if (!FixedLineBreak.equalsIgnoreCase(nextString)) {
                    currentLine.append(nextToken);
                }
                currentWidth = FixedLineBreak.equalsIgnoreCase(nextString) ? 0 : cutWidth;

            } else {
                if (!(currentLine.length() == 0)) {
                    currentLine.append(' ');
                }
                currentLine.append(nextToken);
            }


            // see if there are any more words (spaces) left

            if (nextIndex == data.length()) {
                // Stops after the last word, which ended at the string end rather than at a space.
                break;
            }

            // start at the next word
            if (FixedLineBreak.equalsIgnoreCase(nextString)) {
                // Skips both the space and the '#' marker.
                previousIndex = nextIndex + 2;
            } else {
                previousIndex = nextIndex + 1;
            }

            // update the next space index
            nextIndex = data.indexOf(' ', previousIndex);

            // if we don't have any more spaces left, then
            // use the rest of the data

            if (nextIndex == -1) {
                nextIndex = data.length();
            }

        }

        // Flushes the last line, which the loop leaves unsaved unless a break closed it.
        if (currentLine.length() > 0) {
            returnVector.addElement(currentLine.toString());
        }
        String[] returnArray = new String[returnVector.size()];
        returnVector.copyInto(returnArray);
        return returnArray;
    }

    public static void showAlert(String alert) {
        Alert al = new Alert("Info");
        al.setString(alert);
        // Replaces whatever is current on the shared display; no timeout is set, so the alert uses
        // its default timeout.
        ApplicationMidlet.display.setCurrent(al);

    }

    public void showAlertExit(String alert) {
        Alert al = new Alert("Info");
        exitCommand = new Command("Exit", Command.EXIT, 1);
        al.setString(alert);
        al.addCommand(exitCommand);
        al.setCommandListener(this);
        ApplicationMidlet.display.setCurrent(al);
    }

    /**
     * Only the stored Exit command reacts; any other command is ignored.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == exitCommand) {
            ApplicationMidlet.midlet.midpStop();
        }
    }

    /**
     * Result is StartingValue plus the absolute random int modulo the span: randam(5, 10) with an
     * absolute value of 13 gives 5 + 13 % 5 = 8. A new Random is created per call.
     */
    public static int randam(int StartingValue, int endingValue) {
        Random random = new Random();
        int randomInt = StartingValue + Math.abs(random.nextInt()) % (endingValue - StartingValue);
        return randomInt;

    }

    /**
     * Reads the resource relative to the canvas's class one byte at a time, decodes it as UTF-8
     * and trims surrounding whitespace; on IOException it logs and returns the empty string.
     */
    public static String loadTextFiles(Canvas canvas, String fileName) {
        String tmpstr = "";
        try {
            InputStream is = canvas.getClass().getResourceAsStream(fileName);
            ByteArrayOutputStream sb = new ByteArrayOutputStream();

            byte[] b = new byte[1];
            while (is.read(b) != -1) {
                sb.write(b[0]);
            }
            is.close();
            tmpstr = new String(sb.toByteArray(), "UTF-8");
            tmpstr = tmpstr.trim();
        } catch (IOException ioe) {
            System.out.println("Error in file reading");
            ioe.printStackTrace();
        }

        return tmpstr;
    }
}
