/*
 * Receives one category document. If it exists, copies its fields through CategoryFields into a
 * new DTCategoria, saves it with CategoriaSync and sets the returned id on it. After any
 * successful read, existing document or not, the manager's selectedCategory is pointed at the
 * DAO's observable for the stored index. A failed read only logs and leaves selectedCategory as it
 * was.
 */
package app.sync;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.fentavo.expenless.TiposDatos.DTCategoria;

import model.CategoryFields;
import app.movements.CategoriaSync;

public final class CategoryDocumentListener implements OnCompleteListener<DocumentSnapshot> {
    public final CategoryManager manager;
    public final int index;
    public CategoryDocumentListener(CategoryManager m, final int i) {
        this.manager = m;
        this.index = i;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            Application application = manager.app;
            DocumentSnapshot document = task.getResult();

            if (document.exists()) {
                // getData() is read only once exists() is true, so a missing document skips the
                // save entirely.
                CategoryFields fields = new CategoryFields(document.getId(), document.getData());
                DTCategoria categoria = new DTCategoria();
                categoria.setCategoriaNombre(fields.nombre);
                categoria.setCategoriaDescripcion(fields.descripcion);
                categoria.setCategoriaIcono(fields.icono);
                categoria.setCategoriaIconIsColorful(fields.iconIsColorful);
                categoria.setCategoriaColor(fields.color);
                categoria.setCategoriaColorLight(fields.colorLight);
                categoria.setCategoriaSigno(fields.signo);
                categoria.setCategoriaTipo(fields.tipo);
                categoria.setCategoriaFSId(fields.fsId);
                categoria.setCategoriaExclude(fields.exclude);
                int id = CategoriaSync.saveCategory(application, categoria);
                categoria.setCategoriaId(id);
            }

            // Uses the index given at construction, not the id returned by saveCategory;
            // CategoryUserListener passes its mode value as this index.
            manager.selectedCategory = manager.categoryDao.observeById(index);
        } else {
            Log.w("LOGTEST", "Error getting documents.", task.getException());
        }
    }
}
