/*
 * Exercises the list widgets in a running activated emulator. It covers CustomCanvasList's key and
 * pointer navigation, wrap-around at both ends, scrolling past the visible rows, and banners
 * received through adsReceived that can take the selection. It also covers the pop-up's
 * wrap-around, CustomList's traverse, which clamps the row offset it writes, and CustomList
 * painting items made of '@'-separated parts whose last part is short.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ListTest {

    private static final String[] ITEMS = {"1", "2", "3", "4", "5", "6", "7", "8"};

    /**
     * The lists draw with lcdui fonts and images, and banner clicks go to the host that Emulator
     * records, so the emulator is started once for the class.
     */
    @BeforeClass
    public static void start() {
        Emulator.start(Emulator.ACTIVATED);
    }

    @Test
    public void canvasListWrapsScrollsAndFocusesBanners() {
        CustomCanvasList list = new CustomCanvasList(176, 220);   // small screen: no banners
        list.CreateList("List", ITEMS, 176, 220, "Back", "Select");
        // Up from the first of eight items wraps to index 7, and down from there wraps back to 0.
        list.keyPressed(-1);
        assertEquals(7, list.selectedItem);
        list.keyPressed(-2);
        assertEquals(0, list.selectedItem);
        // getSelectedListIndex(20, 30) goes from 0 to 1 once the selection reaches item 6 with six
        // rows visible, and back to 0 when the selection returns to the top.
        assertEquals(0, list.getSelectedListIndex(20, 30));
        for (int i = 0; i < 6; i++) {   // six rows are visible: the sixth step scrolls
            list.keyPressed(-2);
        }
        assertEquals(6, list.selectedItem);
        assertEquals(1, list.getSelectedListIndex(20, 30));
        for (int i = 0; i < 6; i++) {   // back up to the first row: the list scrolls back
            list.keyPressed(-1);
        }
        assertEquals(0, list.getSelectedListIndex(20, 30));
        list.pointerPressed(2, 2);   // outside the rows: the choice stays
        assertEquals(0, list.selectedItem);

        CustomCanvasList wide = new CustomCanvasList(240, 320);
        wide.CreateList("List", ITEMS, 240, 320, "Back", "Select");
        // On a 240x320 list the first banner received is the top one and the second the bottom
        // one.
        wide.adsReceived(MenuTest.ad(Image.createImage(200, 30), "http://ads.example/top"));
        wide.adsReceived(MenuTest.ad(Image.createImage(200, 30), "http://ads.example/bottom"));
        // With a banner focused, the select key hands its URL to the host, and Emulator records it
        // in opened rather than opening it.
        wide.keyPressed(-1);
        wide.keyPressed(-5);
        assertEquals("http://ads.example/top", Emulator.opened);
        for (int i = 0; i < 8; i++) {
            wide.keyPressed(-2);
        }
        assertEquals(7, wide.selectedItem);
        wide.keyPressed(-5);
        assertEquals("http://ads.example/bottom", Emulator.opened);
    }

    @Test
    public void popupWrapsAtBothEnds() {
        CustomCanvasList list = new CustomCanvasList(176, 220);
        // A three-option pop-up: up from index 0 wraps to 2, and down from 2 wraps to 0.
        list.createPopUp("Sort", new String[] {"a", "b", "c"}, 0, 100);
        list.keyPressed(-1);
        assertEquals(2, list.selectedItem);
        list.keyPressed(-2);
        assertEquals(0, list.selectedItem);
    }

    @Test
    public void customListTraverseKeepsTheRowWithinBounds() {
        // traverse writes the selected row's offset into visible[1]. UP at the top leaves it at 0,
        // one DOWN makes it 20, and any further DOWNs stop it at 5 × 20 = 100, where the row's
        // bottom, 100 + 20, meets the 120-pixel height.
        CustomList list = new CustomList("", ITEMS, 120, 120, null);
        int[] visible = new int[4];
        list.traverse(Canvas.UP, 120, 120, visible);
        assertEquals(0, visible[1]);
        list.traverse(Canvas.DOWN, 120, 120, visible);
        assertEquals(20, visible[1]);
        for (int i = 0; i < 8; i++) {
            list.traverse(Canvas.DOWN, 120, 120, visible);
        }
        assertEquals(5 * 20, visible[1]);
    }

    @Test
    public void customListPaintsItemsWhoseLastPartIsShort() {
        String[] items = {"a@1@xy", "b@2@z", "c@3@xy", "d@4@xy", "e@5@xy", "f@6@xy"};
        Image image = Image.createImage(120, 120);
        new CustomList("", items, 120, 120, null).paint(image.getGraphics(), 120, 120);
        // the middle part ends a space in from the right edge
        Font font = image.getGraphics().getFont();
        // The check reads a one-pixel column at right - 2 from row 1 down through the font height
        // less 2; any pixel whose RGB is 0, with alpha masked off, counts as text drawn there.
        int right = 120 - font.charWidth(' ');
        int[] column = new int[font.getHeight() - 2];
        image.getRGB(column, 0, 1, right - 2, 1, 1, column.length);
        boolean drawn = false;
        for (int i = 0; i < column.length; i++) {
            drawn |= (column[i] & 0xFFFFFF) == 0;
        }
        assertTrue(drawn);
    }
}
