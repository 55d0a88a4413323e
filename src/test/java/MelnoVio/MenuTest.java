package MelnoVio;

import static MelnoVio.Emulator.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import game.MainGameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    /**
     * Reaching the menu once leaves the start ad behind; each test then puts a fresh MainCanvas on
     * screen with Emulator.show.
     */
    @BeforeClass
    public static void start() {
        Emulator.start(Emulator.ACTIVATED);
        Emulator.toMenu();
    }

    @Test
    public void menuOpensDisclaimerHelpAndAbout() {
        MainCanvas menu = Emulator.show(new MainCanvas(ApplicationMidlet.midlet));
        // The selection stays where it was when a page closes, so each further down press reaches
        // the next button. The pages open in the order Disclaimer, Help, About, and -7 sets screen
        // back to 0.
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(1, get(menu, "screen"));   // Disclaimer
        menu.keyPressed(-7);
        assertEquals(0, get(menu, "screen"));

        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(3, get(menu, "screen"));   // Help
        Object help = get(menu, "textField");
        menu.keyPressed(-2);
        // On Help, down scrolls the text field by 25 and up scrolls it back to 0.
        assertEquals(25, get(help, "scrollOffset"));
        menu.keyPressed(-1);
        assertEquals(0, get(help, "scrollOffset"));
        menu.keyPressed(-7);

        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(2, get(menu, "screen"));   // About
        // On About, -6 hands Constants.privacy_Policy to the host.
        menu.keyPressed(-6);
        assertEquals(Constants.privacy_Policy, Emulator.opened);
        menu.keyPressed(-7);
        assertEquals(0, get(menu, "screen"));
    }

    @Test
    public void tapsChooseTheButtonUnderThemAndOnlyOnTheMenu() {
        MainCanvas menu = Emulator.show(new MainCanvas(ApplicationMidlet.midlet));
        int top = (Integer) get(menu, "menuY");
        int button = ((Image) get(menu, "selectedButton")).getHeight();
        // The tap point assumes buttons stacked from menuY with 5 pixels between them, so top +
        // button + 5 + button - 3 lands 3 pixels above the bottom of the second button.
        int disclaimer = top + button + 5 + button - 3;   // the lower part of Disclaimer
        // The first tap only selects the button under it; a second tap on the same button opens
        // it.
        menu.pointerPressed(88, disclaimer);
        assertEquals(1, get(menu, "selectedIndex"));
        menu.pointerPressed(88, disclaimer);
        assertEquals(1, get(menu, "screen"));

        // On the Disclaimer page, Start's spot is not a button: two taps change neither the
        // selection nor the current screen.
        menu.pointerPressed(88, top + 3);   // where Start stands on the menu
        menu.pointerPressed(88, top + 3);
        assertEquals(1, get(menu, "selectedIndex"));
        assertSame(menu, Emulator.current());

        int width = menu.getWidth() - 1;
        int height = menu.getHeight() - 1;
        // The bottom-right corner acts as back on a page. On the menu a tap there leaves the
        // MIDlet's fullScreenAd unchanged, so no end ad is made.
        menu.pointerPressed(width, height);   // the back button
        assertEquals(0, get(menu, "screen"));
        Object endAd = get(ApplicationMidlet.midlet, "fullScreenAd");
        menu.pointerPressed(width, height);   // the menu shows no back button there
        assertSame(endAd, get(ApplicationMidlet.midlet, "fullScreenAd"));
    }

    @Test
    public void bannersFillTopThenBottomAndOpenTheirUrl() {
        MainCanvas menu = Emulator.show(new MainCanvas(ApplicationMidlet.midlet));
        // the ad library answers at once, and again for the second banner a few seconds later
        Emulator.waitFor(() -> (Integer) get(menu, "adCount") == 3);

        // The first banner received becomes topAdd and the second bottomAdd. Both are static, and
        // the top image also reaches MainGameCanvas.topAdd.
        Image top = Image.createImage(136, 30);
        Image bottom = Image.createImage(136, 30);
        menu.adsReceived(ad(top, "http://ads.example/top"));
        menu.adsReceived(ad(bottom, "http://ads.example/bottom"));
        assertSame(top, MainCanvas.topAdd);
        assertSame(top, MainGameCanvas.topAdd);
        assertSame(bottom, MainCanvas.bottomAdd);

        menu.keyPressed(-1);   // up past Start: the top banner
        menu.keyPressed(-5);
        assertEquals("http://ads.example/top", Emulator.opened);
    }

    /**
     * Builds a two-element ad with the image at index 0 and the click URL at index 1, lacking the
     * ad type that GetAds adds third.
     */
    static Vector ad(Image image, String url) {
        Vector ad = new Vector();
        ad.addElement(image);
        ad.addElement(url);
        return ad;
    }
}
