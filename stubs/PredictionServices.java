/*
 * Stand-in for the three web services that the app queries, which this machine can't reach: agify
 * (age), genderize (gender) and nationalize (countries). Each listens on its own port and answers
 * GET /?name=NAME with the JSON the real service gives, computed from the sample people in
 * stubs/people.csv (one row a person: first name, age, gender, country code).
 *
 * Run on its own from the project folder: java stubs/PredictionServices.java [agePort genderPort countryPort]
 * (0, the default, takes a free port). The app's tests start it in-process through start().
 */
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
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public class PredictionServices {
    record Person(String name, int age, String gender, String country) {}

    static final List<HttpServer> running = new ArrayList<>();

    /** Starts agify, genderize and nationalize on the given ports; returns the ports they took. */
    public static int[] start(int... ports) throws IOException {
        List<Person> people = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of("stubs", "people.csv"))) {
            String[] f = line.split(",");
            people.add(new Person(f[0].toLowerCase(), Integer.parseInt(f[1]), f[2], f[3]));
        }
        List<Function<List<Person>, String>> services = List.of(
            rows -> "\"age\":" + (rows.isEmpty() ? "null"
                : Math.round(rows.stream().mapToInt(Person::age).average().orElse(0))),
            rows -> {
                Map.Entry<String, Integer> top = shares(rows, Person::gender).stream().findFirst().orElse(null);
                return top == null ? "\"gender\":null,\"probability\":0.0" : "\"gender\":\"" + top.getKey()
                    + "\",\"probability\":" + (double) top.getValue() / rows.size();
            },
            rows -> {
                List<String> countries = new ArrayList<>();
                for (Map.Entry<String, Integer> e : shares(rows, Person::country)) {
                    countries.add("{\"country_id\":\"" + e.getKey() + "\",\"probability\":"
                        + (double) e.getValue() / rows.size() + "}");
                }
                return "\"country\":[" + String.join(",", countries) + "]";
            });
        int[] bound = new int[services.size()];
        for (int i = 0; i < services.size(); i++) {
            Function<List<Person>, String> service = services.get(i);
            HttpServer server = HttpServer.create(
                new InetSocketAddress("127.0.0.1", ports.length > i ? ports[i] : 0), 0);
            server.createContext("/", exchange -> answer(exchange, people, service));
            server.start();
            running.add(server);
            bound[i] = server.getAddress().getPort();
        }
        return bound;
    }

    /** Stops every service that start() began, so that the app finds them unreachable. */
    public static void stop() {
        running.forEach(server -> server.stop(0));
        running.clear();
    }

    /** How many of the rows hold each value, most first. */
    static List<Map.Entry<String, Integer>> shares(List<Person> rows, Function<Person, String> value) {
        Map<String, Integer> counts = new TreeMap<>();
        rows.forEach(p -> counts.merge(value.apply(p), 1, Integer::sum));
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        return sorted;
    }

    static void answer(HttpExchange exchange, List<Person> people, Function<List<Person>, String> service)
            throws IOException {
        String name = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            // Only a single "name" parameter is read: the public services' batch form, name[],
            // gets the 422 answer here, and their localisation and apikey parameters are ignored.
            if (kv[0].equals("name")) {
                name = URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8);
            }
        }
        int status = 200;
        String body;
        if (name == null || name.isEmpty()) {
            status = 422;
            body = "{\"error\":\"Missing 'name' parameter\"}";
        } else {
            String key = name.toLowerCase();
            List<Person> rows = people.stream().filter(p -> p.name().equals(key)).toList();
            body = "{\"count\":" + rows.size() + ",\"name\":\"" + name.replace("\\", "\\\\").replace("\"", "\\\"")
                + "\"," + service.apply(rows) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Only 200 or 422 is ever sent, with no rate-limit headers; the public services also send
        // those headers and answer 429 once the request limit is spent.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int[] ports = new int[3];
        for (int i = 0; i < Math.min(args.length, 3); i++) {
            ports[i] = Integer.parseInt(args[i]);
        }
        int[] bound = start(ports);
        System.out.println("agify on http://127.0.0.1:" + bound[0] + ", genderize on http://127.0.0.1:" + bound[1]
            + ", nationalize on http://127.0.0.1:" + bound[2]);
    }
}
