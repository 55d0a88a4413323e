package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * JME Extended Scrollable Text Field Class
 *
 */
public class ScrollableTextFieldExt {

    /** Public Properties */
    public int scrollbarWidth = 4;                        // Scrollbar Width
    public int scrollbarHeight = 0;                       // Scrollbar Height [Automatically calculated]
    private int scrollPosition = 0;                      // Scrollbar Position, Part of Scrollbar Height [Automatically calculated]
    public int scrollbarColor = 0x00FF;                    // Scrollbar Color
    public int borderWidth = 1;                           // Border Width
    public int borderColor = Color.BLACK;                          // Border Color
    public int bgColor = Color.WHITE;                                 // Text Field Background Color
    public Font textFont = Font.getDefaultFont();         // Text Font
    public int textColor = Color.WHITE;                           // Text Color
    public boolean isScrollable = false;

    /** Private Properties */
    private int padding = 1;           // Text Padding, First added to Border Width [Constant]
    private int lineSpacing = 2;          // Line Spacing
    private int width = 0;                // Text Field Width, Given by setWidthHeight, Scrollbar is accounted in this
    private int height = 0;               // Text Field Height, Given by setWidthHeight
    private int textWidth = 0;            // Text Area Width, = Width-Border and Padding in both sides-Scrollbar Width
    private int textHeight = 0;           // Text Area Height, = Maximum Height-Border and Padding in both sides
    private int scrollOffset = 0;         // Scroll offset of the text in pixels
    private int contentHeight = 0;        // Height of all text lines in pixels
    private String[] lines = null;        // Formatted String to Lines as String Array, Filled by setText function
    private int x;
    private int y;

    /** Set Text Field Width and Height */
    public void setWidthHeight(int w, int h) {
        width = w;
        height = h;
        // Leaves room for the border, padding and scrollbar: a width of 220 gives 220 - 2 - 2 - 4
        // = 212.
        textWidth = width - (2 * borderWidth) - (2 * padding) - scrollbarWidth;
        textHeight = height - (2 * borderWidth) - (2 * padding);
    }

    /** Set Text Field Position */
    public void setXYCordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Text Field Draw Function */
    public void paint(Graphics g) {
        /* Adjust Graphics Cursor */
        int translateX = x;
        int translateY = y;
        // Both translations are undone at the end. The clip is left at the field's box, so callers
        // reset it.
        g.translate(translateX, translateY);
        g.setColor(textColor);
        g.setFont(textFont);
        /* Adjust Cursor */
        g.translate(borderWidth + padding, borderWidth + padding);
        g.setClip(0, 0, textWidth, textHeight);
        /* Draw Text */
        if (lines != null) {
            for (int i = 0; i < lines.length; i++) {
                // Line i sits at i * (font height + lineSpacing) - scrollOffset; the clip hides
                // lines outside the text area.
                g.drawString(lines[i], 0, (i * (textFont.getHeight() + lineSpacing)) - scrollOffset, Graphics.TOP | Graphics.LEFT);
            }
        }
        /* Reset Cursor Clip */
        g.setClip(0, 0, width, height);
        /* Draw ScrollBar if Scrollbar Height is smaller for Full Height */
        if (scrollbarHeight < height - 15) {
            g.setColor(scrollbarColor);
            g.fillRect(textWidth, scrollPosition, scrollbarWidth, scrollbarHeight);
            isScrollable = true;
        } else {
            isScrollable = false;
        }
        /* Reset Graphics Cursor */
        g.translate(-(borderWidth + padding), -(borderWidth + padding));
        g.translate(-translateX, -translateY);
    }

    /** Scroll Down by 25 pixels */
    public void scrollDown() {
        scrollBy(25);
    }

    /** Scroll Up by 25 pixels */
    public void scrollUp() {
        scrollBy(-25);
    }

    /** Scroll by Specified Value */
    private void scrollBy(int scroll) {
        // Keeps the offset within 0 and max(0, contentHeight - textHeight); text shorter than the
        // box never scrolls.
        scrollOffset += scroll;
        if (scrollOffset < 0) {
            scrollOffset = 0;
        } else if (scrollOffset > contentHeight - textHeight) {
            scrollOffset = Math.max(0, contentHeight - textHeight);
        }

        // The thumb moves in proportion: textHeight 200, content 400 and offset 100 give 50.
        // max(1) avoids dividing by zero for empty text.
        scrollPosition = (textHeight * scrollOffset) / Math.max(1, contentHeight);
    }

    /** Set and Format Text */
    public void setText(String str) {
        // Wraps at textWidth, so call setWidthHeight first. Resets the scroll to the top.
        lines = ScrollableTextFieldExt.getTextRows(str, textFont, textWidth);
        contentHeight = lines.length * (lineSpacing + textFont.getHeight());
        // Thumb length is textHeight² / contentHeight, capped at textHeight: 200*200/400 = 100.
        scrollbarHeight = Math.min(textHeight, (textHeight * textHeight) / Math.max(1, contentHeight));
        scrollPosition = 0;
        scrollOffset = 0;
    }

    /** Formatter for Adjusting the Character Length in Line */
    public static String[] getTextRows(String message, Font font, int lineWidth) {
        String lineBreak = "";
        String leftInd = "!";
        int startIndex = 0, endIndex;
        Vector vList = new Vector();
        StringBuffer tempBuffer = new StringBuffer();
        endIndex = message.indexOf(' ');
        if (endIndex == -1) {
            endIndex = message.length();
        }
        String word;
        int widthCounter = 0;
        final int spaceWidth = font.stringWidth(" ");

        while (endIndex != -1) {
            word = message.substring(startIndex, endIndex);
            // lineBreak is the first character after the space, or "" at the end of the text.
            if (endIndex < (message.length() - 1)) {
                lineBreak = message.substring(endIndex + 1, endIndex + 2);
            } else {
                lineBreak = "";
            }
            int wl = font.stringWidth(word);
            widthCounter += wl;
            if (tempBuffer.length() > 0) {
                widthCounter += spaceWidth;
            }
            if ((tempBuffer.length() > 0 && widthCounter > lineWidth)
                    || (leftInd.equalsIgnoreCase(lineBreak))) {
                if (leftInd.equalsIgnoreCase(lineBreak)) {
                    if (tempBuffer.length() > 0) {
                        tempBuffer.append(' ');
                    }
                    tempBuffer.append(word);
                }
                vList.addElement(tempBuffer.toString());
                tempBuffer.setLength(0);
                if (!leftInd.equalsIgnoreCase(lineBreak)) {
                    tempBuffer.append(word);
                }
                // After a width break, the carried word starts the new line's width; after a
                // forced break, the width starts at 0.
                widthCounter = leftInd.equalsIgnoreCase(lineBreak) ? 0 : wl;
            } else {
                if (tempBuffer.length() > 0) {
                    tempBuffer.append(' ');
                }
                tempBuffer.append(word);
            }
            if (endIndex == message.length()) {
                break;
            }
            if (leftInd.equalsIgnoreCase(lineBreak)) {
                // Skips both the space and the "!" marker.
                startIndex = endIndex + 2;
            } else {
                startIndex = endIndex + 1;
            }
            endIndex = message.indexOf(' ', startIndex);

            if (endIndex == -1) {
                endIndex = message.length();
            }
        }
        if (tempBuffer.length() > 0) {
            vList.addElement(tempBuffer.toString());
        }
        String txtArray[] = new String[vList.size()];
        vList.copyInto(txtArray);
        return txtArray;
    }
}
