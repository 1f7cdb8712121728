package it.pixel.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import it.pixel.music.configuration.Parameters;

/**
 * Stands in for every web service the app calls (radio-browser, Shoutcast, Last.fm, Spreaker): one
 * HTTP server on 127.0.0.1 with a free port, one handler per service. Used by the tests and the start
 * runner: {@code StubWebServer.start().pointAppAtMe()}.
 */
public class StubWebServer {
    private final HttpServer server;

    private StubWebServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json/stations/", new RadioBrowserHandler());
        server.createContext("/legacy/stationsearch", new ShoutcastHandler());
        server.createContext("/2.0/", new LastFmHandler());
        server.createContext("/v2/shows/", new SpreakerHandler());
    }

    /** Starts a server and returns it. */
    public static StubWebServer start() throws IOException {
        // Retrofit 2.9 hands enqueue callbacks to the main looper only when it sees Android, which it
        // tells by java.vm.name once, at its first use: show it Android, as on a device.
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, StubWebServer.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
        StubWebServer stub = new StubWebServer();
        stub.server.start();
        return stub;
    }

    /** "http://127.0.0.1:PORT/" */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points every web host setting of the app at this server. */
    public StubWebServer pointAppAtMe() {
        String url = getBaseUrl();
        Parameters.RADIO_BROWSER_HOST = url;
        Parameters.SHOUTCAST_HOST = url;
        Parameters.SHOUTCAST_TUNEIN_HOST = url;
        Parameters.LASTFM_HOST = url;
        Parameters.SPREAKER_HOST = url;
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Sends a 200 answer with the given body and content type. */
    static void answer(HttpExchange exchange, String contentType, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
