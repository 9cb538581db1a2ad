/*
 * Turns a list of chat messages into a JSON completions request, posts it asynchronously with
 * OkHttp and reports the first choice's message content or an error string through Callback.
 * Endpoint, model and key are looked up through AccessChecker's helper on every call, and each
 * call builds its own client with a 30-second connect and 60-second read timeout.
 */
package api;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.MessageGPT;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import access.AccessChecker;
import config.ValueSource;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a conversation to the chat service (an OpenAI-style chat completions endpoint) and hands
 * the reply's text, or the failure, to the callback. The endpoint, model and key come from the
 * remote configuration ("chat_api_url", "chat_api_model", "chat_api_key"); without them the
 * string resources give the endpoint and model. The callback runs on OkHttp's thread.
 */
public final class ChatClient {

    /**
     * Both methods run on OkHttp's worker thread, so an implementation that touches views has to
     * move back to the UI thread itself.
     */
    public interface Callback {
        void onRespuesta(String texto);

        void onError(String error);
    }

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private ChatClient() {
    }

    /** modelo null uses the configured model. */
    public static void enviar(List<MessageGPT> mensajes, String modelo, Callback callback) {
        k4.m_2 helper = AccessChecker.getInstance();
        String url = ValueSource.getString(helper.configuration, "chat_api_url", helper.application.getString(R.string.chat_api_url));
        if (modelo == null) {
            modelo = ValueSource.getString(helper.configuration, "chat_api_model", helper.application.getString(R.string.chat_api_model));
        }
        // The key defaults to empty, and an empty key means no Authorization header is sent.
        String clave = ValueSource.getString(helper.configuration, "chat_api_key", "");

        JsonArray messages = new JsonArray();
        for (MessageGPT mensaje : mensajes) {
            JsonObject message = new JsonObject();
            // Any sender other than SENT_BY_ME is sent as "assistant"; the messages keep their
            // list order and no system message is added.
            message.addProperty("role", MessageGPT.SENT_BY_ME.equals(mensaje.getSentBy()) ? "user" : "assistant");
            message.addProperty("content", mensaje.getMessage());
            messages.add(message);
        }
        JsonObject body = new JsonObject();
        body.addProperty("model", modelo);
        body.add("messages", messages);

        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString()));
        if (!clave.isEmpty()) {
            request.header("Authorization", "Bearer " + clave);
        }
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS).build();
        client.newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage() can be null; String.valueOf passes the text "null" rather than a
                // null reference.
                callback.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so that an error carries the server's
                // reply, e.g. "401 " followed by the response text.
                String texto = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    callback.onError(response.code() + " " + texto);
                    return;
                }
                try {
                    // Expects {"choices":[{"message":{"content":...}}]}; non-JSON text, an empty
                    // choices array or a missing field throws a RuntimeException, which the catch
                    // turns into onError.
                    JsonObject reply = JsonParser.parseString(texto).getAsJsonObject();
                    callback.onRespuesta(reply.getAsJsonArray("choices").get(0).getAsJsonObject()
                            .getAsJsonObject("message").get("content").getAsString());
                } catch (RuntimeException e) {
                    callback.onError(String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
