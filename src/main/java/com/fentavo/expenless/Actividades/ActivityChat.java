package com.fentavo.expenless.Actividades;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.MessageGPT;

import java.util.ArrayList;

import api.ChatClient;
import app.adapters.ChatAdapter;

/**
 * Assistant chat (drawer "Assistant"): the user's messages and the answers, one row each. Each
 * message is sent with the conversation so far through the chat client; its answer, or the notice
 * that the assistant could not be reached, is added when it arrives.
 */
public class ActivityChat extends AppCompatActivity {

    public ChatAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new ChatAdapter();
        adapter.messages = new ArrayList<MessageGPT>();
        recyclerView = findViewById(R.id.recycler_chat);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        EditText mensaje = findViewById(R.id.etMensajeChat);
        findViewById(R.id.btnEnviarChat).setOnClickListener(v -> {
            String texto = mensaje.getText().toString().trim();
            if (!texto.isEmpty()) {
                mensaje.setText("");
                agregar(new MessageGPT(texto, MessageGPT.SENT_BY_ME));
                ChatClient.enviar(new ArrayList<MessageGPT>(adapter.messages), null, new ChatClient.Callback() {
                    @Override
                    public void onRespuesta(String respuesta) {
                        runOnUiThread(() -> agregar(new MessageGPT(respuesta, MessageGPT.SENT_BY_BOT)));
                    }

                    @Override
                    public void onError(String error) {
                        runOnUiThread(() -> agregar(new MessageGPT(getString(R.string.activities2_asistente_no_disponible), MessageGPT.SENT_BY_BOT)));
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final void agregar(MessageGPT mensaje) {
        adapter.messages.add(mensaje);
        adapter.notifyItemInserted(adapter.messages.size() - 1);
        recyclerView.scrollToPosition(adapter.messages.size() - 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
