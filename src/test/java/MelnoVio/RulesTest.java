/*
 * Checks rules of the shared helpers in an activated emulator. Configuration keeps one record per
 * key and reads a missing key as empty, and iOpenUrl falls back to the publisher URL for an empty
 * or market: address. Both getTextRows break text at the width and at their markers, and
 * loadTextFiles reads UTF-8. ScrollableTextFieldExt keeps its scroll offset in range, and
 * GetFullScreenAdd calls its observer even when no usable ad arrives.
 */
package MelnoVio;

import static MelnoVio.Emulator.get;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import obsatra.FullScreenAdsObserver;
import obsatra.GetFullScreenAdd;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {

    @BeforeClass
    public static void start() {
        Emulator.start(Emulator.ACTIVATED);
    }

    @Test
    public void configurationAddsReplacesAndReadsMissingAsEmpty() throws Exception {
        // A missing key reads as "". Setting it adds one record, and setting it again replaces
        // that value without adding another record.
        assertEquals("", Configuration.Get("sound"));
        int records = records();
        Configuration.Set("sound", "on");
        assertEquals("on", Configuration.Get("sound"));
        assertEquals(records + 1, records());
        Configuration.Set("sound", "off");
        assertEquals("off", Configuration.Get("sound"));
        assertEquals(records + 1, records());
    }

    /**
     * Counts the records in the store the Configuration checks rely on; create is true, so a
     * missing store is made rather than throwing.
     */
    private static int records() throws Exception {
        RecordStore store = RecordStore.openRecordStore("loveSMS_11", true);
        int n = store.getNumRecords();
        store.closeRecordStore();
        return n;
    }

    @Test
    public void openUrlFallsBackToThePublisherUrl() {
        ApplicationMidlet.midlet.iOpenUrl("");
        assertEquals("http://publisher.example/apps", Emulator.opened);
        ApplicationMidlet.midlet.iOpenUrl("market://details");
        assertEquals("http://publisher.example/apps", Emulator.opened);
        ApplicationMidlet.midlet.iOpenUrl("http://ads.example/1");
        assertEquals("http://ads.example/1", Emulator.opened);
    }

    @Test
    public void textBreaksAtTheWidthAndAtMarkers() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // Widths are multiples of a three-letter word in a monospaced font. A width of 3 × word
        // (nine characters) holds "aaa bbb" (seven) but not "aaa bbb ccc" (eleven).
        int word = font.stringWidth("aaa");
        assertArrayEquals(new String[] {"aaa bbb", "ccc ddd", "eee"},
                CommanFunctions.getTextRows("aaa bbb ccc ddd eee", font, 3 * word));
        // '#' for CommanFunctions and '!' for ScrollableTextFieldExt start a new line, and the
        // marker and the space before it are dropped.
        assertArrayEquals(new String[] {"one two", "three four"},
                CommanFunctions.getTextRows("one two #three four", font, 20 * word));
        assertArrayEquals(new String[] {"Left: Left Key", "Right: Right Key"},
                ScrollableTextFieldExt.getTextRows("Left: Left Key ! Right: Right Key", font, 20 * word));
        // a marker read near the end of the text is not read again for the words after it
        assertArrayEquals(new String[] {"aaa", "bb cc"}, CommanFunctions.getTextRows("aaa #bb cc", font, 20 * word));
        assertArrayEquals(new String[] {"aaa", "bb cc"}, ScrollableTextFieldExt.getTextRows("aaa !bb cc", font, 20 * word));
        // the line after a marker counts only its own words
        int line = font.stringWidth("bb cc");
        // CommanFunctions gets five pixels more than the width of "bb cc", while
        // ScrollableTextFieldExt is given exactly that width.
        assertArrayEquals(new String[] {"aaa", "bb cc"}, CommanFunctions.getTextRows("aaa #bb cc", font, line + 5));
        assertArrayEquals(new String[] {"aaa", "bb cc"}, ScrollableTextFieldExt.getTextRows("aaa !bb cc", font, line));
        Canvas canvas = new Canvas() {
            protected void paint(Graphics g) {
            }
        };
        assertEquals("Größe", CommanFunctions.loadTextFiles(canvas, "/text.txt"));   // read as UTF-8

        ScrollableTextFieldExt text = new ScrollableTextFieldExt();
        text.setWidthHeight(100, 40);
        text.setText(Constants.helpText);
        // Fifty steps each way must end clamped, at contentHeight - textHeight at the bottom and
        // at 0 at the top.
        for (int i = 0; i < 50; i++) {
            text.scrollDown();
        }
        int end = (Integer) get(text, "contentHeight") - (Integer) get(text, "textHeight");
        assertEquals(end, get(text, "scrollOffset"));
        for (int i = 0; i < 50; i++) {
            text.scrollUp();
        }
        assertEquals(0, get(text, "scrollOffset"));
        // With empty text, scrollDown leaves the offset at 0.
        text.setText("");   // no lines
        text.scrollDown();
        assertEquals(0, get(text, "scrollOffset"));
    }

    @Test
    public void fullScreenAdGoesOnWithoutAnAdAndShowsCommandsWithOne() {
        final StringBuffer calls = new StringBuffer();
        FullScreenAdsObserver observer = new FullScreenAdsObserver() {
            public void startMainApp() {
                calls.append("start ");
            }

            public void ExisMainApp() {
                calls.append("exit ");
            }
        };
        // An ad for app 1234 whose observer only records which of its two callbacks arrive.
        GetFullScreenAdd ad = new GetFullScreenAdd(ApplicationMidlet.midlet, 1234, "banner", observer);
        // Before showAtStart or showAtEnd, both an incomplete ad and an error call startMainApp,
        // so the app goes on.
        ad.adsReceived(MenuTest.ad(Image.createImage(10, 10), "http://ads.example/1"));   // no third element
        ad.adsReceivedError(0);
        assertEquals("start start ", calls.toString());

        // The ad library sends all three elements, so the ad is shown with Click and Skip at start
        // and Click and Exit at end; labels() sorts them.
        ad.showAtStart();   // the ad library answers with an ad
        Emulator.waitFor(() -> Emulator.labels().equals("Click Skip"));
        ad.showAtEnd();
        Emulator.waitFor(() -> Emulator.labels().equals("Click Exit"));
        // After showAtEnd, a null ad or an error calls ExisMainApp instead.
        ad.adsReceived(null);
        ad.adsReceivedError(0);
        assertEquals("start start exit exit ", calls.toString());
    }
}
