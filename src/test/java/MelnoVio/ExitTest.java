/*
 * Checks that Exit on an activated game's menu first shows the end ad, and that only that ad's
 * Exit command reports the MIDlet destroyed.
 */
package MelnoVio;

import static MelnoVio.Emulator.screen;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import obsatra.GetFullScreenAdd;

import org.junit.Test;

public class ExitTest {

    @Test
    public void exitWhenActivatedShowsTheEndAdWhoseExitDestroys() {
        Emulator.start(Emulator.ACTIVATED);
        MainCanvas menu = Emulator.toMenu();
        for (int i = 0; i < 4; i++) {
            menu.keyPressed(-2);
        }
        menu.keyPressed(-5);   // Exit
        screen(GetFullScreenAdd.class);
        assertFalse(Emulator.destroyed);
        Emulator.command("Exit");
        assertTrue(Emulator.destroyed);
    }
}
