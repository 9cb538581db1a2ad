package app.movements;

import android.app.Activity;
import android.content.Context;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.finance.dao.SubCategoria;
import java.util.ArrayList;

import app.finance.dao.Categoria;

/**
 * Categories (Categoria) with their subcategories: the local rows and their cloud copies under
 * usuarios/{uid}/categorias/{categoria}/subcategorias (the fields ActivityLoadData uploads).
 */
public final class CategoriaSync {

    private CategoriaSync() {
    }

    /** Deletes the category and its subcategories (with what uses them) from the local database. */
    public static void borrarCategoria(Context context, DTCategoria categoria) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        for (Object sub : db.getSubCategoriaDao().listByCategoryIdOrdered(categoria.getCategoriaId())) {
            borrarSubCategoria(context, ((DTSubCategoria) sub).getSubCategoriaId());
        }
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM PresupuestoItem WHERE ItemCategoriaId = ?",
                new Object[]{categoria.getCategoriaId()});
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Categoria WHERE CategoriaId = ?",
                new Object[]{categoria.getCategoriaId()});
    }

    /**
     * Deletes a subcategory from the local database with the rows that refer to it: its movements
     * (and their tag, receipt-item and import links), its scheduled movements (and their tags and
     * exclusions) and its budget items. The foreign keys are on, so children go first.
     */
    public static void borrarSubCategoria(Context context, int subCategoriaId) {
        // In a Room transaction, so the screens that observe these tables hear of it.
        FinanzasDataBase.getDatabase(context).runInTransaction(() -> borrarSubCategoria(
                FinanzasDataBase.getDatabase(context).getOpenHelper().getWritableDatabase(), subCategoriaId));
    }

    private static void borrarSubCategoria(androidx.sqlite.db.SupportSQLiteDatabase db, int subCategoriaId) {
        Object[] id = {subCategoriaId};
        String movimientos = " IN (SELECT MovimientoId FROM Movimiento WHERE MovimientoSubCategoriaId = ?)";
        String programados = " IN (SELECT MovimientoProgramadoId FROM MovimientoProgramado WHERE MovimientoProgramadoSubCategoriaId = ?)";
        db.execSQL("DELETE FROM MovimientoEtiqueta WHERE MovEtiquetaMovId" + movimientos, id);
        db.execSQL("DELETE FROM ReconocimientoItem WHERE ItemMovimientoId" + movimientos, id);
        db.execSQL("DELETE FROM MovimientoImport WHERE MIMovimientoId" + movimientos, id);
        db.execSQL("UPDATE Movimiento SET MovimientoMovimientoProgramadoId = NULL WHERE MovimientoMovimientoProgramadoId" + programados, id);
        db.execSQL("DELETE FROM Movimiento WHERE MovimientoSubCategoriaId = ?", id);
        db.execSQL("DELETE FROM MovimientoProgEtiqueta WHERE MovEtiquetaMovProgId" + programados, id);
        db.execSQL("DELETE FROM MovimientoProgramadoExclusion WHERE ExclusionMovimientoProgramadoId" + programados, id);
        db.execSQL("DELETE FROM MovimientoProgramado WHERE MovimientoProgramadoSubCategoriaId = ?", id);
        db.execSQL("DELETE FROM PresupuestoItem WHERE ItemSubcategoriaId = ?", id);
        db.execSQL("DELETE FROM SubCategoria WHERE SubCategoriaId = ?", id);
    }

    public static void fetch(String uid, OnCompleteListener<QuerySnapshot> listener) {
        FirebaseFirestore.getInstance().collection("usuarios").document(uid)
                .collection("categorias").get().addOnCompleteListener(listener);
    }

    public static void fetchSubcategorias(String uid, String categoriaFsId, OnCompleteListener<QuerySnapshot> listener) {
        FirebaseFirestore.getInstance().collection("usuarios").document(uid).collection("categorias")
                .document(categoriaFsId).collection("subcategorias").get().addOnCompleteListener(listener);
    }

    /**
     * Stores the downloaded categories: a known FSId updates the local row, a new one is inserted.
     * Returns them with their local ids, for the subcategory downloads.
     */
    public static ArrayList<DTCategoria> parseCategorias(Context activity, Task<QuerySnapshot> task) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        ArrayList<DTCategoria> categorias = new ArrayList<>();
        for (QueryDocumentSnapshot document : task.getResult()) {
            Long signo = document.getLong("categoriaSigno");
            Long tipo = document.getLong("categoriaTipo");
            DTCategoria categoria = new DTCategoria();
            categoria.setCategoriaNombre(document.getString("categoriaNombre"));
            categoria.setCategoriaDescripcion(document.getString("categoriaDescripcion"));
            categoria.setCategoriaIcono(document.getString("categoriaIcono"));
            categoria.setCategoriaIconIsColorful(Boolean.TRUE.equals(document.getBoolean("categoriaIconIsColorful")));
            categoria.setCategoriaColor(document.getString("categoriaColor"));
            categoria.setCategoriaColorLight(document.getString("categoriaColorLight"));
            categoria.setCategoriaSigno(signo == null ? 0 : signo.intValue());
            categoria.setCategoriaTipo(tipo == null ? 0 : tipo.intValue());
            categoria.setCategoriaExclude(Boolean.TRUE.equals(document.getBoolean("categoriaExclude")));
            categoria.setCategoriaFSId(document.getId());
            categorias.add(db.getCategoriaDaoContract().findById(saveCategory(activity, categoria)));
        }
        return categorias;
    }

    /**
     * Stores one downloaded category and returns its local id. It is matched by FS id, else by
     * name and sign with a local category that was never uploaded (such as the ones seeded on a
     * fresh install, before its user signed in), which takes the cloud copy's id.
     */
    public static int saveCategory(Context context, DTCategoria dt) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        Categoria categoria = new Categoria(dt.getCategoriaNombre(), dt.getCategoriaDescripcion(), dt.getCategoriaIcono(),
                dt.getCategoriaColor(), dt.getCategoriaColorLight(), dt.isCategoriaIconIsColorful(), dt.getCategoriaSigno(), dt.getCategoriaTipo());
        categoria.exclude = dt.isCategoriaExclude();
        categoria.fsId = dt.getCategoriaFSId();
        DTCategoria existente = db.getCategoriaDaoContract().findByFsId(dt.getCategoriaFSId());
        if (existente == null) {
            existente = db.getCategoriaDaoContract().findByNombreAndSigno(dt.getCategoriaSigno(), dt.getCategoriaNombre());
            if (existente != null && existente.getCategoriaFSId() != null) {
                existente = null;
            }
        }
        if (existente == null) {
            return (int) db.getCategoriaDaoContract().insert(categoria);
        }
        categoria.id = existente.getCategoriaId();
        db.getCategoriaDaoContract().updateAll(categoria);
        return categoria.id;
    }

    /** Stores the downloaded subcategories of a category (matched as its categories are) under its local id. */
    public static void saveSubCategories(Context context, DTCategoria categoria, Task<QuerySnapshot> task) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        for (QueryDocumentSnapshot document : task.getResult()) {
            DTSubCategoria existente = db.getSubCategoriaDao().getByFsId(document.getId());
            // Else a subcategory of the same name in this category that was never uploaded.
            for (Object local : existente == null ? db.getSubCategoriaDao().listByCategoryIdOrdered(categoria.getCategoriaId()) : new ArrayList<>()) {
                if (((DTSubCategoria) local).getSubCategoriaFSId() == null
                        && ((DTSubCategoria) local).getSubCategoriaNombre().equals(document.getString("subCategoriaNombre"))) {
                    existente = (DTSubCategoria) local;
                }
            }
            SubCategoria sub = existente == null ? new SubCategoria() : new SubCategoria(existente);
            sub.nombre = document.getString("subCategoriaNombre");
            sub.descripcion = document.getString("subCategoriaDescripcion");
            sub.icono = document.getString("subCategoriaIcono");
            sub.iconIsColorful = Boolean.TRUE.equals(document.getBoolean("subCategoriaIconIsColorful"));
            sub.color = document.getString("subCategoriaColor");
            sub.colorLight = document.getString("subCategoriaColorLight");
            sub.exclude = Boolean.TRUE.equals(document.getBoolean("subCategoriaExclude"));
            sub.fsId = document.getId();
            sub.categoriaId = categoria.getCategoriaId();
            if (existente == null) {
                db.getSubCategoriaDao().insert(sub);
            } else {
                db.getSubCategoriaDao().update(sub);
            }
        }
    }

    /** A category deleted locally: its cloud copy goes too, then the local rows. */
    public static void removeCategoria(Activity activity, DTCategoria categoria) {
        DocumentReference usuario = usuario();
        if (usuario != null && categoria.getCategoriaFSId() != null) {
            usuario.collection("categorias").document(categoria.getCategoriaFSId()).delete();
        }
        borrarCategoria(activity, categoria);
    }

    /** A subcategory deleted locally: its cloud copy goes too, then the local row. */
    public static void removeSubCategoria(Activity activity, int subCategoriaId) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        DTSubCategoria subCategoria = db.getSubCategoriaDao().getById(subCategoriaId);
        DocumentReference usuario = usuario();
        if (usuario != null && subCategoria != null && subCategoria.getCategoriaFSId() != null
                && subCategoria.getSubCategoriaFSId() != null) {
            usuario.collection("categorias").document(subCategoria.getCategoriaFSId())
                    .collection("subcategorias").document(subCategoria.getSubCategoriaFSId()).delete();
        }
        borrarSubCategoria(activity, subCategoriaId);
    }

    private static DocumentReference usuario() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? null : FirebaseFirestore.getInstance().collection("usuarios").document(user.getUid());
    }
}
