/*
 * Checks that without activation, Exit on the menu destroys the MIDlet at once with no end ad,
 * leaving the menu current.
 */
package MelnoVio;

import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.Test;

public class ExitWithoutActivationTest {

    @Test
    public void exitWhenNotActivatedDestroysAtOnce() throws Exception {
        // Binding and then closing a socket leaves a local port with no listener, so the
        // activation request through this proxy fails.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + closed.getLocalPort());
        closed.close();   // the ad server does not answer

        Emulator.start(Emulator.SHIPPED);
        MainCanvas menu = Emulator.pressAnyKey();
        menu.keyPressed(-7);   // right soft key on the menu: Exit
        assertTrue(Emulator.destroyed);
        assertTrue(Emulator.current() instanceof MainCanvas);
    }
}
