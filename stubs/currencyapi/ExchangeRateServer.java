// Stand-in for the exchange-rate API that the remote-config value "exchange_api_base_url" names:
// a small HTTP server on this machine (localhost:8081) that answers
// GET /currency-api@{yyyy-MM-dd}/v1/currencies/{code}.json with
// {"date": "...", "<code>": {"<other>": rate, ...}}, each rate worked out from the units of each
// currency that one US dollar buys, held below (the same table answers every date).
package currencyapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ExchangeRateServer {

    public static final String BASE_URL_KEY = "exchange_api_base_url";
    public static final int PORT = 8081;
    public static final String BASE_URL = "http://localhost:" + PORT + "/";

    /** Units of each currency per US dollar. */
    static final Map<String, BigDecimal> POR_DOLAR = new LinkedHashMap<>();

    static {
        String[] tabla = {"usd", "1", "eur", "0.92", "gbp", "0.79", "jpy", "149.5", "chf", "0.88",
                "cad", "1.36", "aud", "1.52", "cny", "7.24", "inr", "83.2", "mxn", "17.1", "brl", "4.95",
                "ars", "850", "clp", "930", "cop", "3950", "pen", "3.75", "uyu", "39.2"};
        for (int i = 0; i < tabla.length; i += 2) {
            POR_DOLAR.put(tabla[i], new BigDecimal(tabla[i + 1]));
        }
    }

    private static final Pattern RUTA = Pattern.compile("/currency-api@(\\d{4}-\\d{2}-\\d{2})/v1/currencies/([a-z]+)\\.json");
    private static HttpServer server;

    private ExchangeRateServer() {
    }

    /** Starts the server once (on a daemon thread, so it never keeps the program alive) and returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            Thread starter = new Thread(() -> {
                try {
                    HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
                    s.createContext("/", ExchangeRateServer::answer);
                    s.start();
                    server = s;
                } catch (BindException e) {
                    // Another copy of this stand-in already serves the port.
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return BASE_URL;
    }

    /** The rates of one currency against every other the table holds. */
    static String rates(String fecha, String codigo) {
        BigDecimal base = POR_DOLAR.get(codigo);
        if (base == null) {
            return null;
        }
        StringBuilder json = new StringBuilder("{\"date\":\"").append(fecha).append("\",\"").append(codigo).append("\":{");
        String separador = "";
        for (Map.Entry<String, BigDecimal> otra : POR_DOLAR.entrySet()) {
            json.append(separador).append('"').append(otra.getKey()).append("\":")
                    .append(otra.getValue().divide(base, MathContext.DECIMAL64).stripTrailingZeros().toPlainString());
            separador = ",";
        }
        return json.append("}}").toString();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Matcher ruta = RUTA.matcher(exchange.getRequestURI().getPath());
        String cuerpo = ruta.matches() && "GET".equals(exchange.getRequestMethod()) ? rates(ruta.group(1), ruta.group(2)) : null;
        byte[] bytes = (cuerpo == null ? "{\"error\":\"not found\"}" : cuerpo).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(cuerpo == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
