// Stand-in for the chat model behind the assistant and voice entry (an OpenAI-style chat-completions
// endpoint, which can't be had here): a small HTTP server on this machine (localhost:8080, the
// app's default chat_api_url) that reads the last user message and answers in the chat-completions
// format. A voice-entry request (accounts, subcategories and the dictated sentence) is answered with
// the JSON array of movements the prompt asks for, found in the sentence: each amount with the
// subcategory and account it names. Any other message gets the amounts it holds and their total.
// It is started the first time the app reads its chat address; it uses the JDK's HTTP server only.
package chatserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatServer {

    public static final int PORT = 8080;

    private static final Pattern FECHA = Pattern.compile("(\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}:\\d{2})");
    private static final Pattern CUENTA = Pattern.compile("\\[Nombre:([^,\\]]*), Moneda:");
    private static final Pattern SUBCATEGORIA = Pattern.compile("\\[Nombre:([^,\\]]*), Categoria:([^\\]]*)\\]");
    private static final Pattern IMPORTE = Pattern.compile("\\d+(?:[.,]\\d+)?");

    private static boolean iniciado;

    private ChatServer() {
    }

    /** Starts the server once; when the port is already served (by an earlier start in this process), that one answers. */
    public static synchronized void start() {
        if (iniciado) {
            return;
        }
        iniciado = true;
        // Threads inherit the daemon flag of the thread that creates them: the server's threads must
        // not keep the program alive.
        Thread arranque = new Thread(() -> {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
                server.createContext("/", ChatServer::atender);
                server.start();
            } catch (BindException e) {
                // already served
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        arranque.setDaemon(true);
        arranque.start();
        try {
            arranque.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void atender(HttpExchange exchange) throws IOException {
        int estado = 200;
        JsonObject respuesta;
        try {
            JsonObject pedido = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            String texto = "";
            for (JsonElement mensaje : pedido.getAsJsonArray("messages")) {
                if ("user".equals(mensaje.getAsJsonObject().get("role").getAsString())) {
                    texto = mensaje.getAsJsonObject().get("content").getAsString();
                }
            }
            JsonObject message = new JsonObject();
            message.addProperty("role", "assistant");
            message.addProperty("content", texto.contains("Texto: ") ? movimientos(texto) : totales(texto));
            JsonObject choice = new JsonObject();
            choice.addProperty("index", 0);
            choice.add("message", message);
            choice.addProperty("finish_reason", "stop");
            JsonArray choices = new JsonArray();
            choices.add(choice);
            respuesta = new JsonObject();
            respuesta.addProperty("object", "chat.completion");
            respuesta.addProperty("created", System.currentTimeMillis() / 1000);
            respuesta.add("model", pedido.get("model"));
            respuesta.add("choices", choices);
        } catch (RuntimeException e) {
            estado = 400;
            JsonObject error = new JsonObject();
            error.addProperty("message", "invalid request: " + e.getMessage());
            respuesta = new JsonObject();
            respuesta.add("error", error);
        }
        byte[] cuerpo = respuesta.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(estado, cuerpo.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(cuerpo);
        }
    }

    /** The voice-entry answer: one movement per part of the sentence that holds an amount. */
    static String movimientos(String prompt) {
        Matcher fecha = FECHA.matcher(prompt);
        String ahora = fecha.find() ? fecha.group(1)
                : new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
        List<String> cuentas = new ArrayList<>();
        for (Matcher m = CUENTA.matcher(prompt); m.find(); ) {
            cuentas.add(m.group(1).trim());
        }
        List<String[]> subCategorias = new ArrayList<>();
        for (Matcher m = SUBCATEGORIA.matcher(prompt); m.find(); ) {
            subCategorias.add(new String[]{m.group(1).trim(), m.group(2).trim()});
        }
        int inicio = prompt.indexOf("Texto: ") + 7;
        int fin = prompt.indexOf(". Answer", inicio);
        String frase = prompt.substring(inicio, fin < 0 ? prompt.length() : fin);

        JsonArray movimientos = new JsonArray();
        for (String parte : frase.split(",\\s|;| and | y ")) {
            Matcher importe = IMPORTE.matcher(parte);
            if (!importe.find() || subCategorias.isEmpty() || cuentas.isEmpty()) {
                continue;
            }
            String subCategoria = nombrada(parte, subCategorias, 0);
            if (subCategoria == null) {
                subCategoria = nombrada(frase, subCategorias, 0);
            }
            if (subCategoria == null) {
                subCategoria = nombrada(parte, subCategorias, 1);
            }
            List<String[]> nombres = new ArrayList<>();
            for (String cuenta : cuentas) {
                nombres.add(new String[]{cuenta});
            }
            String cuenta = nombrada(frase, nombres, 0);
            String descripcion = (parte.substring(0, importe.start()) + parte.substring(importe.end())).trim();
            JsonObject movimiento = new JsonObject();
            movimiento.addProperty("cuenta", cuenta == null ? cuentas.get(0) : cuenta);
            movimiento.addProperty("subcategoria", subCategoria == null ? subCategorias.get(0)[0] : subCategoria);
            movimiento.addProperty("descripcion", descripcion.isEmpty() ? parte.trim() : descripcion);
            movimiento.addProperty("importe", new BigDecimal(importe.group().replace(',', '.')));
            movimiento.addProperty("fecha", ahora);
            movimientos.add(movimiento);
        }
        return "```json\n" + movimientos + "\n```";
    }

    /** The first entry of the list whose name (column) appears in the text as a word, longest first. */
    private static String nombrada(String texto, List<String[]> lista, int columna) {
        String elegida = null;
        String minusculas = " " + texto.toLowerCase(Locale.ROOT) + " ";
        for (String[] fila : lista) {
            String nombre = fila[columna].toLowerCase(Locale.ROOT);
            if (!nombre.isEmpty() && Pattern.compile("\\W" + Pattern.quote(nombre) + "\\W").matcher(minusculas).find()
                    && (elegida == null || nombre.length() > elegida.length())) {
                elegida = fila[0];
            }
        }
        return elegida;
    }

    /** Any other message: the amounts it holds and their total. */
    static String totales(String texto) {
        List<String> importes = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Matcher m = IMPORTE.matcher(texto); m.find(); ) {
            importes.add(m.group());
            total = total.add(new BigDecimal(m.group().replace(',', '.')));
        }
        if (importes.isEmpty()) {
            return "I found no amounts in \"" + texto.trim() + "\". Tell me what you spent or earned, with the amount.";
        }
        return "Amounts: " + String.join(" + ", importes) + " = " + total.toPlainString() + ".";
    }
}
