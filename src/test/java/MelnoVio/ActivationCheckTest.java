/*
 * Checks that the ad server's answer to the start-up request decides activation. A local HTTP
 * server, reached as the HTTP proxy, records the request's method and its smAppId and RequestCode
 * headers, then answers with the header VservAppAdsEnabled. While it answers "No", CheckADD stays
 * empty and the game waits on "Press Any Key". Once it answers "Yes", a second startApp stores
 * "Yes" and shows the start ad, and Skip leads straight to the menu.
 */
package MelnoVio;

import static MelnoVio.Emulator.screen;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import obsatra.GetFullScreenAdd;

import org.junit.Test;

public class ActivationCheckTest {

    /**
     * Volatile because the server's handler thread writes request and reads answer while the test
     * thread sets and asserts them.
     */
    private volatile String answer = "No";
    private volatile String request;

    @Test
    public void serverAnswerDecidesTheActivation() throws Exception {
        // Port 0 lets the system choose a free port; the proxy port below is read back from the
        // bound address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/vAppAdsController", exchange -> {
            request = exchange.getRequestMethod() + " smAppId=" + exchange.getRequestHeaders().getFirst("smAppId")
                    + " RequestCode=" + exchange.getRequestHeaders().getFirst("RequestCode");
            exchange.getResponseHeaders().set("VservAppAdsEnabled", answer);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());

        Emulator.start(Emulator.SHIPPED);   // IOF: Yes, SMID: 1234
        Emulator.waitFor(() -> screen(LoadingCanvas.class).flag);   // "Press Any Key"
        assertEquals("POST smAppId=1234 RequestCode=get", request);
        assertEquals("", Configuration.Get("CheckADD"));

        answer = "Yes";
        request = null;
        // Calling startApp again repeats the request, now answered "Yes".
        ApplicationMidlet.midlet.startApp();
        assertEquals("POST smAppId=1234 RequestCode=get", request);
        assertEquals("Yes", Configuration.Get("CheckADD"));
        screen(GetFullScreenAdd.class);
        Emulator.command("Skip");
        MainCanvas menu = screen(MainCanvas.class);   // at once: no "Press Any Key"
        // the menu came before the approval: its banners load once the app is activated
        Emulator.waitFor(() -> (Integer) Emulator.get(menu, "adCount") == 3);
        server.stop(0);
    }
}
