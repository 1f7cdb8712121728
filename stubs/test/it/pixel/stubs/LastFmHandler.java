package it.pixel.stubs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Last.fm web service (ws.audioscrobbler.com): answers
 * /2.0/?method=artist.getTopTags&artist=NAME with the artist's top tags, in Last.fm's XML, from
 * stubs/data/lastfm.json (artist name to tags, most used first); an unknown artist gets Last.fm's
 * "failed" answer with error 6.
 */
public class LastFmHandler implements HttpHandler {
    private final Map<String, List<String>> tags = new Gson().fromJson(
            new InputStreamReader(LastFmHandler.class.getResourceAsStream("/lastfm.json"), StandardCharsets.UTF_8),
            new TypeToken<Map<String, List<String>>>() { }.getType());

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = RadioBrowserHandler.query(exchange);
        String artist = params.get("artist");
        String method = params.get("method");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        List<String> artistTags = artist == null ? null : tags.get(artist);
        if (!"artist.getTopTags".equals(method) || artistTags == null) {
            xml.append("<lfm status=\"failed\"><error code=\"6\">The artist you supplied could not be found</error></lfm>");
        } else {
            xml.append("<lfm status=\"ok\"><toptags artist=\"").append(artist).append("\">");
            // The counts here are fixed by rank, not by use: 100 for the first tag, then two
            // thirds of the one before in integer steps, giving 100, 66, 44, 29.
            int count = 100;
            for (String tag : artistTags) {
                xml.append("<tag><name>").append(tag).append("</name><count>").append(count)
                        .append("</count><url>https://www.last.fm/tag/").append(tag.replace(' ', '+')).append("</url></tag>");
                count = count * 2 / 3;
            }
            xml.append("</toptags></lfm>");
        }
        StubWebServer.answer(exchange, "text/xml", xml.toString());
    }
}
