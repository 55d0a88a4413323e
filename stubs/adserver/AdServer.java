/*
 * Stand-in for the ad server that activates the game (http://adserver.example/vAppAdsController).
 * Not part of the game and not compiled into it: a plain JDK HTTP server on 127.0.0.1 that answers
 * POST /vAppAdsController with the header VservAppAdsEnabled set to the answer given on its command
 * line, and prints each request's method, path, smAppId and RequestCode.
 *
 * Run (no build needed): java stubs/adserver/AdServer.java PORT ANSWER
 * The emulator reaches it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT (see README.md).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class AdServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        String answer = args[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/vAppAdsController", exchange -> answer(exchange, answer));
        server.start();
        System.out.println("Ad server stand-in on 127.0.0.1:" + port + ", answering VservAppAdsEnabled: " + answer);
    }

    private static void answer(HttpExchange exchange, String answer) throws java.io.IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                + " smAppId=" + exchange.getRequestHeaders().getFirst("smAppId")
                + " RequestCode=" + exchange.getRequestHeaders().getFirst("RequestCode"));
        exchange.getRequestBody().readAllBytes();
        if ("POST".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("VservAppAdsEnabled", answer);
            exchange.sendResponseHeaders(200, -1);
        } else {
            exchange.sendResponseHeaders(405, -1);
        }
        exchange.close();
    }
}
