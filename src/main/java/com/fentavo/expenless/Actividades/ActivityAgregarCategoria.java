/*
 * Edits one category's name, or creates a new category. onCreate reads the extras and, when
 * editing, fills the field with the stored name. guardar checks the trimmed name and, for a new
 * category, inserts a row first. Both cases then rewrite the row through the same update. Premium
 * users who have a cloud id also get the row copied to Firestore, and the screen then closes.
 */
package com.fentavo.expenless.Actividades;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.Map;

import access.AccessChecker;
import app.finance.dao.Categoria;
import app.util.DateUtils;
import app.util.FinanzasUtil;
import firestore.FieldMapBuilder;

/**
 * Category editor: a new category of the sign "TipoCategoriaEgresoOIngreso" (-1 expenses,
 * 1 income) when "ParamCategoria" is 0, else the name of that category. Answers RESULT_OK once
 * saved.
 */
public class ActivityAgregarCategoria extends AppCompatActivity {

    public DTCategoria categoria;
    public int signo;
    public EditText etNombre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agregar_categoria);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // If the extra is missing this becomes -1. The sign only matters for a new category,
        // because an edited one keeps the sign it already has.
        signo = getIntent().getIntExtra("TipoCategoriaEgresoOIngreso", -1);
        int categoriaId = getIntent().getIntExtra("ParamCategoria", 0);
        etNombre = findViewById(R.id.etNombreCategoria);
        // Any nonzero id opens the editor on that stored category, with its name already filled
        // in.
        if (categoriaId != 0) {
            categoria = FinanzasDataBase.getDatabase(this).getCategoriaDaoContract().findById(categoriaId);
            etNombre.setText(categoria.getCategoriaNombre());
        }
        findViewById(R.id.btnGuardarCategoria).setOnClickListener(v -> guardar());
    }

    public final void guardar() {
        String nombre = etNombre.getText().toString().trim();
        // A blank or whitespace-only name stops here with a toast. Nothing is stored and the
        // screen stays open.
        if (nombre.isEmpty()) {
            Toast.makeText(this, R.string.activities2_nombre_requerido, Toast.LENGTH_SHORT).show();
            return;
        }
        FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
        // The category counts as new when onCreate loaded none.
        boolean nueva = categoria == null;
        if (nueva) {
            // An ordinary category (tipo 0, as the seeded ones), stored and then saved and sent up
            // as an edit is.
            categoria = db.getCategoriaDaoContract().findById((int) db.getCategoriaDaoContract().insert(new Categoria(nombre, nombre,
                    getResources().getResourceEntryName(R.drawable.ic_cuenta_cash_24dp),
                    getResources().getResourceEntryName(R.color.colorAccent),
                    getResources().getResourceEntryName(R.color.colorAccentLight), true, signo, 0)));
        }
        // The new name becomes both the name and the description. Icon, colours, sign and type
        // come from the stored row, which for a new category is the row that was just inserted.
        Categoria editada = new Categoria(nombre, nombre, categoria.getCategoriaIcono(), categoria.getCategoriaColor(),
                categoria.getCategoriaColorLight(), categoria.isCategoriaIconIsColorful(), categoria.getCategoriaSigno(),
                categoria.getCategoriaTipo());
        // Copying the id, cloud id and exclude flag makes updateAll rewrite the same row without
        // losing its cloud link.
        editada.id = categoria.getCategoriaId();
        editada.fsId = categoria.getCategoriaFSId();
        editada.exclude = categoria.isCategoriaExclude();
        db.getCategoriaDaoContract().updateAll(editada);
        String uid = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).getString("fsUserId", "");
        // Only new categories and ones that already have a cloud id are uploaded. An older
        // category with no cloud id stays local.
        if ((nueva || editada.fsId != null) && AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(uid)) {
            // Its cloud copy is rewritten with the fields the subcategory editor writes for
            // it, and the categories' stamp tells the other installs to download them.
            DocumentReference usuario = FirebaseFirestore.getInstance().collection("usuarios").document(uid);
            if (nueva) {
                // A new category's cloud id is made on the device, as the start's upload makes it.
                editada.fsId = usuario.collection("categorias").document().getId();
                // The cloud id is saved locally before the write, so a later edit of this category
                // takes the upload branch.
                db.getCategoriaDaoContract().updateFsId(editada.id, editada.fsId);
            }
            Map<String, Object> data = FieldMapBuilder.build("categoriaNombre", nombre, "categoriaDescripcion", nombre);
            data.put("categoriaIcono", editada.icono);
            data.put("categoriaIconIsColorful", editada.iconIsColorful);
            data.put("categoriaColor", editada.color);
            data.put("categoriaColorLight", editada.colorLight);
            data.put("categoriaSigno", editada.signo);
            data.put("categoriaTipo", editada.tipo);
            data.put("categoriaExclude", categoria.isCategoriaExclude());
            // The document and the user's stamp are sent in one batch, so they are applied
            // together or not at all. The commit is not awaited, so the screen closes straight
            // away.
            WriteBatch batch = FirebaseFirestore.getInstance().batch();
            batch.set(usuario.collection("categorias").document(editada.fsId), data);
            batch.update(usuario, "lastUpdateCategorias", DateUtils.now());
            batch.commit();
        }
        // RESULT_OK follows the local save whatever happens to the cloud write.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without saving and without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
