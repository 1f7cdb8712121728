package it.pixel.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Shoutcast directory's station search (api.shoutcast.com):
 * /legacy/stationsearch?k=KEY&search=TEXT answers Shoutcast's stationlist XML with the live stations
 * of stubs/data/radio_stations.json whose name or tags contain the text (any case), most listeners
 * (clickcount) first. Station ids are 99001, 99002... in the file's order; genre..genre5 are the tags.
 * Without a key it answers 401, as the directory does.
 */
public class ShoutcastHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = RadioBrowserHandler.query(exchange);
        String search = params.get("search");
        String key = params.get("k");
        // Any non-empty key passes here; the real directory rejects keys that are not registered.
        if (key == null || key.isEmpty()) {
            exchange.sendResponseHeaders(401, -1);
            return;
        }
        List<JsonObject> stations = RadioBrowserHandler.stations();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject station : stations) {
            if (search != null && station.get("lastcheckok").getAsInt() == 1
                    && (RadioBrowserHandler.contains(station, "name", search) || RadioBrowserHandler.contains(station, "tags", search))) {
                found.add(station);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject s) -> s.get("clickcount").getAsInt()).reversed());
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n<stationlist>\n"
                + "<tunein base=\"/sbin/tunein-station.pls\" base-m3u=\"/sbin/tunein-station.m3u\" base-xspf=\"/sbin/tunein-station.xspf\"/>\n");
        for (JsonObject station : found) {
            // Every station gets mt audio/mpeg and br 128 here, whatever its stream; the directory
            // gives each station's own type and bitrate.
            xml.append("<station name=\"").append(escape(station.get("name").getAsString()))
                    .append("\" mt=\"audio/mpeg\" id=\"").append(99001 + stations.indexOf(station)).append("\" br=\"128\"");
            String[] tags = station.get("tags").getAsString().split(",");
            for (int i = 0; i < Math.min(5, tags.length); i++) {
                xml.append(i == 0 ? " genre" : " genre" + (i + 1)).append("=\"").append(escape(tags[i])).append('"');
            }
            xml.append(" logo=\"").append(escape(station.get("favicon").getAsString()))
                    .append("\" lc=\"").append(station.get("clickcount").getAsInt()).append("\"/>\n");
        }
        xml.append("</stationlist>\n");
        StubWebServer.answer(exchange, "text/xml", xml.toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
