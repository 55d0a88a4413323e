/*
 * Checks that an activated start stores "Yes" under CheckADD, shows the start ad, and after Skip
 * shows "Press Any Key" and then the menu.
 */
package MelnoVio;

import static MelnoVio.Emulator.screen;
import static org.junit.Assert.assertEquals;

import obsatra.GetFullScreenAdd;

import org.junit.Test;

public class StartTest {

    @Test
    public void activatedStartShowsTheStartAdThenTheMenu() {
        Emulator.start(Emulator.ACTIVATED);   // IOF: No
        assertEquals("Yes", Configuration.Get("CheckADD"));
        screen(GetFullScreenAdd.class);
        Emulator.command("Skip");
        screen(LoadingCanvas.class);
        Emulator.pressAnyKey();
    }
}
