/*
 * Checks ChatClient.enviar end to end against local sockets. In one test a minimal HTTP server
 * reads the request, answers with a fixed chat reply and returns the request body. The other test
 * points at a port with nothing listening. The enviar helper installs m_2.B, built with a
 * configuration whose params carry chat_api_url, then sends one user message. It turns the
 * callback into a future completed with an ok: or error: prefix. The @After method sets m_2.B back
 * to null, so one test's instance is not seen by the next.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fentavo.expenless.TiposDatos.MessageGPT;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import k4.m_2;

/** The voice entry's chat request: the reply's text, or the failure, reaches the callback. */
@RunWith(RobolectricTestRunner.class)
public class ChatClientTest {

    @After
    public void olvidarHelper() {
        m_2.B = null;
    }

    private static CompletableFuture<String> enviar(String url) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("chat_api_url", url);
        Application app = RuntimeEnvironment.getApplication();
        // The params map, passed last to the configuration, is where chat_api_url is set; the
        // other arguments are null, zero or false.
        m_2.B = new m_2(app, new PremiumHelperConfiguration(null, null, null, 0, null, null, null,
                null, null, false, false, false, null, null, params));
        CompletableFuture<String> resultado = new CompletableFuture<>();
        // Both callback branches complete the same future, so the caller gets whichever arrives
        // first and tells them apart by the prefix.
        ChatClient.enviar(Collections.singletonList(new MessageGPT("hola", MessageGPT.SENT_BY_ME)), null,
                new ChatClient.Callback() {
                    public void onRespuesta(String texto) {
                        resultado.complete("ok:" + texto);
                    }

                    public void onError(String error) {
                        resultado.complete("error:" + error);
                    }
                });
        return resultado;
    }

    @Test
    public void replyContentReachesTheCallback() throws Exception {
        // Port 0 makes the system choose a free port. The server side runs through supplyAsync on
        // another thread, so the request can be sent from this one.
        try (ServerSocket server = new ServerSocket(0)) {
            CompletableFuture<String> pedido = CompletableFuture.supplyAsync(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    int largo = 0;
                    // Header lines are read up to the blank line that ends them, and the
                    // Content-Length value is kept so that many characters of body are read next.
                    // The 15 is the length of "content-length:".
                    for (String linea = in.readLine(); !linea.isEmpty(); linea = in.readLine()) {
                        if (linea.toLowerCase().startsWith("content-length:")) {
                            largo = Integer.parseInt(linea.substring(15).trim());
                        }
                    }
                    char[] cuerpo = new char[largo];
                    in.read(cuerpo);
                    // The reply's message content is the literal text [], so the callback is
                    // expected to receive ok:[].
                    String respuesta = "{\"choices\":[{\"message\":{\"role\":\"assistant\",\"content\":\"[]\"}}]}";
                    OutputStream out = socket.getOutputStream();
                    // An exact Content-Length and Connection: close let the client finish reading
                    // the reply without waiting for more data.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + respuesta.length()
                            + "\r\nConnection: close\r\n\r\n" + respuesta).getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    return new String(cuerpo);
                } catch (Exception e) {
                    // Any failure becomes the future's value, so the later contains check fails
                    // with that text instead of hanging.
                    return e.toString();
                }
            });
            CompletableFuture<String> resultado = enviar("http://localhost:" + server.getLocalPort() + "/v1/chat/completions");
            assertEquals("ok:[]", resultado.get(10, TimeUnit.SECONDS));
            // The request body must carry the sent message as an entry with role user and content
            // hola.
            assertTrue(pedido.get(10, TimeUnit.SECONDS).contains("{\"role\":\"user\",\"content\":\"hola\"}"));
        }
    }

    @Test
    public void noServerReportsTheFailure() throws Exception {
        int puerto;
        // The socket is opened only to learn a free port and is closed at once, so the later
        // connection finds nothing listening.
        try (ServerSocket server = new ServerSocket(0)) {
            puerto = server.getLocalPort();
        }
        String resultado = enviar("http://localhost:" + puerto + "/v1/chat/completions").get(20, TimeUnit.SECONDS);
        assertTrue(resultado, resultado.startsWith("error:"));
    }
}
