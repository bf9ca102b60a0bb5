/*
 * Stand-in for the prayer-times web service that PrayTimeActivity calls, which can't be reached
 * from here. A plain JDK HTTP server on loopback: GET /<city>.json answers with the fields the app
 * reads (country, state, city and items[0] with fajr, shurooq, dhuhr, asr, maghrib, isha), today's
 * times computed for real by the adhan library from a small table of cities. An unknown city gets
 * a status and no items, as the real service answers. Run from the tests, or alone (see README).
 */
package prayertimes;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PrayerTimesServer {
    // name, state, country, latitude, longitude, time zone
    private static final String[][] CITIES = {
            {"Makkah", "Makkah", "Saudi Arabia", "21.4225", "39.8262", "Asia/Riyadh"},
            {"Madinah", "Al Madinah", "Saudi Arabia", "24.4672", "39.6111", "Asia/Riyadh"},
            {"Karachi", "Sindh", "Pakistan", "24.8607", "67.0011", "Asia/Karachi"},
            {"Lahore", "Punjab", "Pakistan", "31.5204", "74.3587", "Asia/Karachi"},
            {"Cairo", "Cairo", "Egypt", "30.0444", "31.2357", "Africa/Cairo"},
            {"London", "England", "United Kingdom", "51.5074", "-0.1278", "Europe/London"},
            {"New York", "New York", "United States", "40.7128", "-74.0060", "America/New_York"},
    };

    private final HttpServer server;

    public PrayerTimesServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The reply for a path such as "/Karachi.json". */
    public static String reply(String path) {
        String name = path.substring(1).replaceFirst("\\.json$", "");
        for (String[] c : CITIES) {
            if (c[0].equalsIgnoreCase(name)) {
                ZoneId zone = ZoneId.of(c[5]);
                LocalDate today = LocalDate.now(zone);
                PrayerTimes t = new PrayerTimes(
                        new Coordinates(Double.parseDouble(c[3]), Double.parseDouble(c[4])),
                        new DateComponents(today.getYear(), today.getMonthValue(), today.getDayOfMonth()),
                        CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters());
                SimpleDateFormat f = new SimpleDateFormat("h:mm a", Locale.US);
                f.setTimeZone(TimeZone.getTimeZone(zone));
                return String.format("{\"country\":\"%s\",\"state\":\"%s\",\"city\":\"%s\",\"items\":[{\"date_for\":\"%s\","
                                + "\"fajr\":\"%s\",\"shurooq\":\"%s\",\"dhuhr\":\"%s\",\"asr\":\"%s\",\"maghrib\":\"%s\",\"isha\":\"%s\"}],"
                                + "\"status_valid\":1}", c[2], c[1], c[0], today,
                        time(f, t.fajr), time(f, t.sunrise), time(f, t.dhuhr), time(f, t.asr), time(f, t.maghrib), time(f, t.isha));
            }
        }
        return "{\"status_valid\":0,\"status_description\":\"Failed.\"}";
    }

    private static String time(SimpleDateFormat f, Date d) {
        return f.format(d).toLowerCase(Locale.US);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = reply(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        PrayerTimesServer s = new PrayerTimesServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Prayer-times stand-in on http://127.0.0.1:" + s.port() + "/");
    }
}
