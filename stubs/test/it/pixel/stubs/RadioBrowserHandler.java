package it.pixel.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the radio-browser API (all.api.radio-browser.info): answers
 * /json/stations/bycountrycodeexact/CODE, /json/stations/byname/TEXT and /json/stations/bytag/TEXT
 * (name and tag: contained, any case) with the stations of stubs/data/radio_stations.json, honouring
 * hidebroken (drops stations whose last check failed), order (clickcount, votes, name), reverse and
 * limit. Other paths get 404.
 */
public class RadioBrowserHandler implements HttpHandler {

    /** The stations of the data file, as radio-browser's station objects. */
    static List<JsonObject> stations() {
        JsonArray array = new Gson().fromJson(new InputStreamReader(
                RadioBrowserHandler.class.getResourceAsStream("/radio_stations.json"), StandardCharsets.UTF_8), JsonArray.class);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) list.add(element.getAsJsonObject());
        return list;
    }

    static boolean contains(JsonObject station, String field, String text) {
        return station.get(field).getAsString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return params;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/", 5); // "", json, stations, by, term
        Map<String, String> params = query(exchange);
        if (path.length < 5) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String by = path[3];
        String term = path[4];
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject station : stations()) {
            boolean match;
            if (by.equals("bycountrycodeexact")) match = station.get("countrycode").getAsString().equalsIgnoreCase(term);
            else if (by.equals("byname")) match = contains(station, "name", term);
            else if (by.equals("bytag")) match = contains(station, "tags", term);
            else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            if (match && !("true".equals(params.get("hidebroken")) && station.get("lastcheckok").getAsInt() == 0)) {
                found.add(station);
            }
        }
        // Any order other than clickcount or votes falls back to sorting by lowercased name, and
        // offset is ignored, unlike radio-browser, which also sorts by other fields such as
        // country or bitrate and skips offset stations.
        String order = params.containsKey("order") ? params.get("order") : "name";
        Comparator<JsonObject> comparator = order.equals("clickcount") || order.equals("votes")
                ? Comparator.comparingInt(s -> s.get(order).getAsInt())
                : Comparator.comparing(s -> s.get("name").getAsString().toLowerCase(Locale.ROOT));
        found.sort("true".equals(params.get("reverse")) ? comparator.reversed() : comparator);
        if (params.containsKey("limit")) {
            found = found.subList(0, Math.min(found.size(), Integer.parseInt(params.get("limit"))));
        }
        JsonArray answer = new JsonArray();
        found.forEach(answer::add);
        StubWebServer.answer(exchange, "application/json", answer.toString());
    }
}
