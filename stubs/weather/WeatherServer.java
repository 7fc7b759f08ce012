/*
 * Stand-in for the weather web service, for local runs and tests only.
 * This is NOT the real service: it answers a few /data/2.5/ endpoints from the
 * small fixed table in stubs/weather/cities.csv and never contacts anything.
 *
 * Run from the project root:  java stubs/weather/WeatherServer.java PORT [cities.csv]
 * In tests:                   WeatherServer s = WeatherServer.start(0); ... s.stop();
 *
 * Endpoints (GET, appid required):
 *   /data/2.5/weather?q=NAME | id=ID | lat=..&lon=..  [&units=metric|imperial]
 *   /data/2.5/forecast/daily?id=ID | lat=..&lon=..    [&cnt=N&units=..]
 */
package weatherstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WeatherServer {
    public static final Path DEFAULT_TABLE = Path.of("stubs", "weather", "cities.csv");
    private static final String PREFIX = "/data/2.5/";

    record City(long id, String name, double lat, double lon, int weatherId, String description, double tempC) {}

    /** Bad request parameters: answered with the given status and message. */
    static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        Failure(int status, String message) { super(message); this.status = status; }
    }

    private final HttpServer server;
    private final List<City> cities;

    private WeatherServer(HttpServer server, List<City> cities) {
        this.server = server;
        this.cities = cities;
    }

    public static WeatherServer start(int port) throws IOException {
        return start(port, DEFAULT_TABLE);
    }

    public static WeatherServer start(int port, Path table) throws IOException {
        List<City> cities = load(table);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        WeatherServer ws = new WeatherServer(http, cities);
        http.createContext("/", ws::handle);
        http.start();
        return ws;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        WeatherServer ws = start(port, args.length > 1 ? Path.of(args[1]) : DEFAULT_TABLE);
        System.out.println("weather stub listening on http://127.0.0.1:" + ws.port() + PREFIX);
    }

    static List<City> load(Path table) throws IOException {
        List<City> out = new ArrayList<>();
        List<String> lines = Files.readAllLines(table, StandardCharsets.UTF_8);
        for (int i = 1; i < lines.size(); i++) { // line 0 is the header
            String line = lines.get(i).trim();
            if (line.isEmpty()) continue;
            String[] f = line.split(",", -1);
            try {
                out.add(new City(Long.parseLong(f[0].trim()), f[1].trim(), Double.parseDouble(f[2].trim()),
                        Double.parseDouble(f[3].trim()), Integer.parseInt(f[4].trim()), f[5].trim(),
                        Double.parseDouble(f[6].trim())));
            } catch (RuntimeException e) {
                throw new IOException(table + ":" + (i + 1) + ": bad row: " + line, e);
            }
        }
        return out;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        try {
            if (!"GET".equals(ex.getRequestMethod())) throw new Failure(405, "method not allowed");
            boolean current = path.equals(PREFIX + "weather");
            if (!current && !path.equals(PREFIX + "forecast/daily")) throw new Failure(404, "not found");
            // Any non-empty appid is accepted here, while the real service checks the key and
            // answers 401 for one it does not know.
            if (q.get("appid") == null) {
                status = 401;
                body = "{\"cod\":401,\"message\":\"Invalid API key.\"}";
            } else {
                City city = find(q);
                String units = q.getOrDefault("units", "");
                body = current ? current(city, units) : forecast(city, units, count(q.get("cnt")));
            }
        } catch (Failure f) {
            status = f.status;
            body = "{\"cod\":\"" + f.status + "\",\"message\":\"" + esc(f.getMessage()) + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).trim();
            if (!v.isEmpty()) out.put(k, v); // empty values count as missing
        }
        return out;
    }

    private City find(Map<String, String> q) throws Failure {
        if (q.containsKey("q")) {
            String name = q.get("q").split(",", 2)[0].trim();
            for (City c : cities) if (c.name().equalsIgnoreCase(name)) return c;
            throw new Failure(404, "city not found");
        }
        if (q.containsKey("id")) {
            long id;
            try { id = Long.parseLong(q.get("id")); } catch (NumberFormatException e) { throw new Failure(400, "invalid id"); }
            for (City c : cities) if (c.id() == id) return c;
            throw new Failure(404, "city not found");
        }
        if (q.containsKey("lat") || q.containsKey("lon")) {
            double lat = coordinate(q.get("lat"), 90, "wrong latitude");
            double lon = coordinate(q.get("lon"), 180, "wrong longitude");
            City best = null;
            double bestD = Double.MAX_VALUE;
            for (City c : cities) {
                double dLon = Math.abs(c.lon() - lon);
                if (dLon > 180) dLon = 360 - dLon;
                dLon *= Math.cos(Math.toRadians((c.lat() + lat) / 2));
                double d = dLon * dLon + (c.lat() - lat) * (c.lat() - lat);
                if (d < bestD) { bestD = d; best = c; }
            }
            if (best == null) throw new Failure(404, "city not found");
            return best;
        }
        throw new Failure(400, "Nothing to geocode");
    }

    private static double coordinate(String s, double limit, String message) throws Failure {
        try {
            double v = Double.parseDouble(s == null ? "" : s);
            if (!Double.isNaN(v) && Math.abs(v) <= limit) return v;
        } catch (NumberFormatException ignored) { }
        throw new Failure(400, message);
    }

    private static int count(String s) throws Failure {
        if (s == null) return 7;
        try {
            int n = Integer.parseInt(s);
            if (n >= 1 && n <= 16) return n;
        } catch (NumberFormatException ignored) { }
        throw new Failure(400, "invalid cnt");
    }

    private static String temp(double celsius, String units) {
        double v = switch (units) {
            case "metric" -> celsius;
            case "imperial" -> celsius * 9 / 5 + 32;
            default -> celsius + 273.15;
        };
        return String.format(Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0);
    }

    private static String coord(City c) { return "{\"lon\":" + c.lon() + ",\"lat\":" + c.lat() + "}"; }

    private static String weather(City c) {
        return "[{\"id\":" + c.weatherId() + ",\"description\":\"" + esc(c.description()) + "\"}]";
    }

    private static String current(City c, String units) {
        return "{\"coord\":" + coord(c) + ",\"weather\":" + weather(c)
                + ",\"main\":{\"temp\":" + temp(c.tempC(), units) + ",\"temp_min\":" + temp(c.tempC() - 2, units)
                + ",\"temp_max\":" + temp(c.tempC() + 3, units) + "},\"dt\":" + System.currentTimeMillis() / 1000
                + ",\"id\":" + c.id() + ",\"name\":\"" + esc(c.name()) + "\",\"cod\":200}";
    }

    /** Day i: dt = today's 00:00 UTC + 12h + i days; min/max shift by a fixed pattern of -2..+2 degrees. */
    private static String forecast(City c, String units, int cnt) {
        long noon = System.currentTimeMillis() / 1000 / 86400 * 86400 + 43200;
        StringBuilder sb = new StringBuilder("{\"city\":{\"id\":").append(c.id()).append(",\"name\":\"")
                .append(esc(c.name())).append("\",\"coord\":").append(coord(c)).append("},\"cnt\":").append(cnt)
                .append(",\"list\":[");
        for (int i = 0; i < cnt; i++) {
            int shift = (i * 3) % 5 - 2;
            if (i > 0) sb.append(',');
            sb.append("{\"dt\":").append(noon + i * 86400L)
                    .append(",\"temp\":{\"min\":").append(temp(c.tempC() - 4 + shift, units))
                    .append(",\"max\":").append(temp(c.tempC() + 3 + shift, units))
                    .append("},\"weather\":").append(weather(c)).append('}');
        }
        return sb.append("]}").toString();
    }

    private static String esc(String s) {
        StringBuilder sb = new StringBuilder();
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.toString();
    }
}
