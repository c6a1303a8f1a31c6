/*
 * Acts as the HTTP proxy for the whole JVM and answers each request by its path from cities.csv,
 * config.json and themes-<post>.json under stubs. Unknown paths, city ids or posts get a 404.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

/**
 * Stand-in for the outside servers: OpenWeatherMap (find, weather, daily forecast) and the app's
 * theme-list and config server. The app reaches it as its HTTP proxy; it answers by path from the
 * data files beside it (cities.csv: id,name,country,lat,lon,temp,min,max,description).
 */
public final class StandInServer {
    static final Path DATA = Path.of("stubs");

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        List<String[]> cities = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve("cities.csv"))) cities.add(line.split(","));
        String[] city = cities.stream().filter(c -> c[0].equals(q.get("id"))).findFirst().orElse(null);
        String body = switch (exchange.getRequestURI().getPath()) {
            case "/data/2.5/find" -> find(cities, q);
            case "/data/2.5/weather" -> city == null ? null : weather(city);
            case "/data/2.5/forecast/daily" -> city == null ? null : forecast(city, Integer.parseInt(q.getOrDefault("cnt", "3")));
            case "/config" -> Files.readString(DATA.resolve("config.json"));
            case "/themes" -> Files.exists(DATA.resolve("themes-" + q.get("post") + ".json"))
                    ? Files.readString(DATA.resolve("themes-" + q.get("post") + ".json")) : null;
            default -> null;
        };
        byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static String find(List<String[]> cities, Map<String, String> q) {
        List<String> found = new ArrayList<>();
        String name = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        if (q.containsKey("lat")) {
            cities.sort(Comparator.comparingDouble(c -> Math.hypot(Double.parseDouble(c[3]) - Double.parseDouble(q.get("lat")),
                    Double.parseDouble(c[4]) - Double.parseDouble(q.get("lon")))));
            cities = cities.subList(0, 1);
        }
        for (String[] c : cities) {
            if (q.containsKey("lat") || !name.isEmpty() && c[1].toLowerCase(Locale.ROOT).contains(name)) {
                found.add("{\"id\":" + c[0] + ",\"name\":\"" + c[1] + "\",\"sys\":{\"country\":\"" + c[2] + "\"}}");
            }
        }
        return "{\"list\":[" + String.join(",", found) + "]}";
    }

    static String condition(String[] c) {
        // Every city gets the same condition id and icon whatever its description, unlike
        // OpenWeatherMap, which varies them with the weather.
        return "[{\"id\":800,\"main\":\"" + c[8] + "\",\"description\":\"" + c[8] + "\",\"icon\":\"01d\"}]";
    }

    static String weather(String[] c) {
        return String.format("{\"coord\":{\"lat\":%s,\"lon\":%s},\"sys\":{\"country\":\"%s\"},\"id\":%s,\"name\":\"%s\","
                + "\"main\":{\"temp\":%s,\"temp_min\":%s,\"temp_max\":%s},\"wind\":{},\"clouds\":{},\"weather\":%s}",
                c[3], c[4], c[2], c[0], c[1], c[5], c[6], c[7], condition(c));
    }

    static String forecast(String[] c, int days) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            double min = Double.parseDouble(c[6]) + i, max = Double.parseDouble(c[7]) + i;
            list.add(String.format(Locale.ROOT, "{\"dt\":%d,\"clouds\":40,\"pressure\":1013,\"humidity\":70,\"temp\":{\"day\":%s,\"min\":%s,\"max\":%s,\"night\":%s,"
                    + "\"eve\":%s,\"morn\":%s},\"weather\":%s}", 1765843200 + i * 86400, max, min, max, min, max, min, condition(c)));
        }
        return String.format("{\"city\":{\"name\":\"%s\",\"coord\":{\"lat\":%s,\"lon\":%s},\"country\":\"%s\",\"population\":0},"
                + "\"list\":[%s]}", c[1], c[3], c[4], c[2], String.join(",", list));
    }
}
