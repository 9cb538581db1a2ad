/*
 * Handles the Firestore result that holds one downloaded category's subcategory documents. Each
 * document is matched to a local row by its document id as FSId, then updated, or inserted if it
 * is new, under the local category's id. index tells which category this listener belongs to. Only
 * when it equals the list size is last-update key 1 stamped with the view model's date and the tag
 * download started. A failed query shows a toast and does neither.
 */
package listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import app.finance.dao.SubCategoria;
import app.util.FinanzasUtil;

/**
 * Imports the subcategories of one downloaded category (the fields uploadCategorias writes): a
 * known FSId updates the local row, a new one is inserted under the local category. After the last
 * category, key 1 is stamped and the tags are downloaded.
 */
public final class CategoryUploadListener implements OnCompleteListener<QuerySnapshot> {
    public final ActivityLoadData activity;
    public final DTCategoria categoria;
    public final int index;
    public final ArrayList<DTCategoria> categorias;

    public CategoryUploadListener(ActivityLoadData activity, DTCategoria categoria, int index, ArrayList<DTCategoria> categorias) {
        this.activity = activity;
        this.categoria = categoria;
        this.index = index;
        this.categorias = categorias;
    }

    @Override
    public final void onComplete(@NonNull Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
            for (QueryDocumentSnapshot document : task.getResult()) {
                DTSubCategoria existente = db.getSubCategoriaDao().getByFsId(document.getId());
                // Starting from a copy of the existing row keeps whatever the copy holds in fields
                // not set below; a new subcategory starts from defaults.
                SubCategoria sub = existente == null ? new SubCategoria() : new SubCategoria(existente);
                sub.nombre = document.getString("subCategoriaNombre");
                sub.descripcion = document.getString("subCategoriaDescripcion");
                sub.icono = document.getString("subCategoriaIcono");
                // Boolean.TRUE.equals turns a missing or null field into false instead of failing
                // on unboxing.
                sub.iconIsColorful = Boolean.TRUE.equals(document.getBoolean("subCategoriaIconIsColorful"));
                sub.color = document.getString("subCategoriaColor");
                sub.colorLight = document.getString("subCategoriaColorLight");
                sub.exclude = Boolean.TRUE.equals(document.getBoolean("subCategoriaExclude"));
                // Storing the document id as fsId lets getByFsId find this row next time, so a
                // repeated download updates it instead of adding a duplicate.
                sub.fsId = document.getId();
                // The parent comes from this listener's category, not from the document, so the
                // local category id is used.
                sub.categoriaId = categoria.getCategoriaId();
                if (existente == null) {
                    db.getSubCategoriaDao().insert(sub);
                } else {
                    db.getSubCategoriaDao().update(sub);
                }
            }
            // This runs only for the listener whose index equals categorias.size(); for three
            // categories, that is the one with index 3.
            if (index == categorias.size()) {
                FinanzasUtil.saveLastUpdate(activity, 1, activity.viewModel.lastUpdates.getDate(1));
                activity.downloadEtiquetas();
            }
        } else {
            // On failure nothing is stamped and the tag download is not started.
            Toast.makeText(activity, "Error getting subcategories info", Toast.LENGTH_SHORT).show();
        }
    }
}
