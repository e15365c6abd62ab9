package storeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the weather host (weather.example), which can't be reached: answers
 * /weather.example/forecast?city=<name> from its data file (data/weather.example/cities.json, one
 * entry a city, matched without regard to case) in the form the app's WeatherParser reads:
 * {"current":{city, area, temperature, code, description, updated}, "hourly":[{time, temp, code}],
 * "daily":[{high, low, summary, code}]}, the hours counted from now. A city it doesn't know gets
 * 404 {"error":"city not found"}. StoreServer serves it beside the store's hosts.
 */
final class WeatherForecast implements HttpHandler {
    private final File cities;

    WeatherForecast(File cities) {
        this.cities = cities;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String city = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("city=")) city = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8).trim();
        }
        JSONObject answer;
        try {
            answer = forecast(city);
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = (answer == null ? "{\"error\":\"city not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer for a city of the data file, or null when it has none of that name. */
    JSONObject forecast(String city) throws Exception {
        JSONArray all = new JSONObject(new String(Files.readAllBytes(cities.toPath()), StandardCharsets.UTF_8)).getJSONArray("cities");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (!c.getString("city").equalsIgnoreCase(city)) continue;
            long now = System.currentTimeMillis();
            JSONObject current = new JSONObject().put("city", c.getString("city")).put("area", c.getString("area"))
                    .put("temperature", c.getString("temperature")).put("code", c.getString("code"))
                    .put("description", c.getString("description")).put("updated", now);
            JSONArray temps = c.getJSONArray("hourly"), hourly = new JSONArray();
            for (int h = 0; h < temps.length(); h++) {
                hourly.put(new JSONObject().put("time", now / 1000 + h * 3600L).put("temp", temps.getString(h)).put("code", c.getInt("hourly_code")));
            }
            return new JSONObject().put("current", current).put("hourly", hourly).put("daily", c.getJSONArray("daily"));
        }
        return null;
    }
}
