package it.pixel.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Spreaker API (api.spreaker.com): answers /v2/shows/ID with
 * {"response":{"show":{...}}} and /v2/shows/ID/episodes with {"response":{"items":[...]}}, newest
 * first, from stubs/data/spreaker.json; an unknown show gets 404.
 */
public class SpreakerHandler implements HttpHandler {
    private static final Pattern PATH = Pattern.compile("/v2/shows/(\\d+)(/episodes)?/?");
    private final JsonArray shows = new Gson().fromJson(
            new InputStreamReader(SpreakerHandler.class.getResourceAsStream("/spreaker.json"), StandardCharsets.UTF_8),
            JsonObject.class).getAsJsonArray("shows");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
        JsonObject show = null;
        for (JsonElement s : shows) {
            if (m.matches() && s.getAsJsonObject().get("show_id").getAsString().equals(m.group(1))) {
                show = s.getAsJsonObject().deepCopy();
            }
        }
        JsonObject response = new JsonObject();
        int status = 200;
        if (show == null) {
            status = 404;
            JsonObject error = new JsonObject();
            error.addProperty("messages", "Show not found");
            response.add("error", error);
        } else if (m.group(2) != null) {
            // Every episode comes back in one answer here, with no paging, unlike the Spreaker
            // API, which returns a limited page of items and a next_url for the rest.
            List<JsonElement> episodes = new ArrayList<>();
            show.getAsJsonArray("episodes").forEach(episodes::add);
            episodes.sort((a, b) -> b.getAsJsonObject().get("published_at").getAsString()
                    .compareTo(a.getAsJsonObject().get("published_at").getAsString()));
            JsonArray items = new JsonArray();
            for (JsonElement e : episodes) {
                e.getAsJsonObject().add("show_id", show.get("show_id"));
                items.add(e);
            }
            response.add("items", items);
        } else {
            show.remove("episodes");
            response.add("show", show);
        }
        JsonObject root = new JsonObject();
        root.add("response", response);
        byte[] body = root.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
