/*
 * Manages the user's tags: it lists them from a LiveData of the local database, saves new or
 * edited tags from a dialog, and deletes them after one or two confirmations. When
 * AccessChecker.isPremium() is true and a Firestore user id is stored, each save or delete is also
 * written to Firestore under "usuarios/{fsUserId}/etiquetas". State shared by the callbacks lives
 * in the AccountLoader view model: fsUserId, the tag list etiquetas, and selectedPosition set by
 * selectEtiqueta, which saveEtiqueta and onConfirmacion both read to find the target tag. Deleting
 * runs showConfirmDialog(1), then onConfirmacion counts the tag's usages and either deletes at
 * once or asks again with tipo 2.
 */
package com.fentavo.expenless.Actividades;

import access.AccessChecker;

import firestore.FieldMapBuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import listeners.EtiquetasFabClickListener;
import listeners.EtiquetasListObserver;
import listeners.SyncCompleteListener;

import adapters.EtiquetasAdapter;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import dialogs.OpcionesDialog;
import dialogs.EtiquetaDialog;

import app.finance.dao.EtiquetaEntity;

import app.sync.ExpenseRepository;
import app.sync.UserLoadListener2;

import loaders.AccountLoader;

import app.remote.FirestoreDocumentLoader;

public class ActivityTrabajarEtiquetas extends AppCompatActivity
        implements OpcionesDialog.OpcionesDialogListener, EtiquetaDialog.EtiquetaDialogListener, EtiquetasAdapter.EtiquetaListener {

    public RecyclerView recyclerView;
    /**
     * Obtained through ViewModelProvider, so the selected position and user id survive
     * configuration changes.
     */
    public AccountLoader viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(2131558472);

        Toolbar toolbar = findViewById(2131363752);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true); // Habilita botón de “Volver”
        }

        viewModel = new ViewModelProvider(this).get(AccountLoader.class);


        FloatingActionButton fab = findViewById(2131362567);
        fab.setOnClickListener(new EtiquetasFabClickListener(this));

        SharedPreferences sharedPref = this.getSharedPreferences("MisFinanzasPref",
                Context.MODE_PRIVATE);
        // An empty string here turns off every Firestore read and write below, since each of them
        // is guarded by FinanzasUtil.isNotEmpty.
        viewModel.fsUserId = sharedPref.getString("fsUserId", "");

        recyclerView = findViewById(2131362923);

        // Las etiquetas se obtienen como LiveData y, si hay usuario, se sincronizan desde Firestore
        boolean syncHabilitado = AccessChecker.isPremium();
        String fsUserId = viewModel.fsUserId;
        ExpenseRepository repository = viewModel.repository;
        // The LiveData is assigned before the optional remote load and before observe, so the
        // observer always has a local source even when no sync runs.
        repository.tagsLiveData = repository.movementDao.getEtiquetasLiveData();
        if (syncHabilitado && FinanzasUtil.isNotEmpty(fsUserId)) {
            FirestoreDocumentLoader.load(fsUserId, new UserLoadListener2(repository, fsUserId));
        }

        repository.tagsLiveData.observe(this, new EtiquetasListObserver(this, 0));

        FinanzasUtil.applyStatusBarTheme(2131099670,
                2131099670, getWindow(), getSupportActionBar(), getApplicationContext());
    }

    /**
     * Chooses between update and insert. Updating needs a non-empty list and selectedPosition >=
     * 0; inserting happens only when no tag with the same name exists. idEtiqueta ends as a mode
     * flag, 2 for update and 1 for insert, and the insert path briefly holds the new row id first.
     * Example: position -1 and an unused title, insert returns row 12, the DTO gets id 12, the
     * flag becomes 1, and a new Firestore document id is then stored on row 12.
     */
    @Override
    public final void saveEtiqueta(String title, String color, String etiquetaFsId) {

        int idEtiqueta;
        boolean etiquetaExiste = false;

        FinanzasDataBase db = FinanzasDataBase.getDatabase(this);

        DTEtiqueta etiquetaDT = new DTEtiqueta();
        etiquetaDT.setEtiquetaNombre(title);
        etiquetaDT.setEtiquetaColor(color);
        etiquetaDT.setEtiquetaFSId(etiquetaFsId);


        // While selectedPosition is a valid index into a non-empty list, every save updates that
        // tag; only a negative position or an empty list leads to the insert path.
        if (viewModel.etiquetas != null && viewModel.etiquetas.size() > 0
                && viewModel.selectedPosition >= 0) { // MODIF
            etiquetaDT.setEtiquetaId(
                    viewModel.etiquetas.get(viewModel.selectedPosition).getEtiquetaId());

            idEtiqueta = 2;

            db.getEtiquetaDao().updateEtiqueta(new EtiquetaEntity(etiquetaDT));
        } else { // ALTA
            // The duplicate-name check runs only on insert; a match shows a toast, writes nothing
            // locally and sets etiquetaExiste so that the Firestore block is skipped.
            DTEtiqueta etiquetaExistente = db.getEtiquetaDao().findEtiquetaByName(title);

            if (etiquetaExistente != null) { // Etiqueta ya existe
                Toast.makeText(this, 2131951957, Toast.LENGTH_LONG).show();
                idEtiqueta = 1;
                etiquetaExiste = true;
            } else {
                idEtiqueta = (int) db.getEtiquetaDao().insertEtiqueta(
                        new EtiquetaEntity(etiquetaDT));

                // The new row id is copied into the DTO so the Firestore document id can be
                // attached to that row below.
                etiquetaDT.setEtiquetaId(idEtiqueta);
                idEtiqueta = 1;
            }
        }


        if (AccessChecker.isPremium()) {
            if (FinanzasUtil.isNotEmpty(viewModel.fsUserId) && !etiquetaExiste) {
                String fsUserId = viewModel.fsUserId;
                SyncCompleteListener completeListener = new SyncCompleteListener(1);
                String etiquetaFSId = etiquetaDT.getEtiquetaFSId();
                String etiquetaColor = etiquetaDT.getEtiquetaColor();
                String etiquetaNombre = etiquetaDT.getEtiquetaNombre();
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                WriteBatch batch = firestore.batch();
                DocumentReference usuarioRef = firestore.collection("usuarios").document(fsUserId);
                DocumentReference etiquetaRef;
                // The Firestore document id is assigned by the client and written to the local row
                // before commit, so the row already has its id when the batch is sent.
                if (idEtiqueta == 1) { // ALTA: se crea un documento nuevo y se guarda su id
                    etiquetaRef = usuarioRef.collection("etiquetas").document();
                    FinanzasDataBase.getDatabase(this).getEtiquetaDao().setEtiquetaFSId(etiquetaDT.getEtiquetaId(), etiquetaRef.getId());
                } else {
                    // An update addresses the document by the etiquetaFsId passed in, and set
                    // replaces its fields with just name and color.
                    etiquetaRef = usuarioRef.collection("etiquetas").document(etiquetaFSId);
                }
                batch.set(etiquetaRef, FieldMapBuilder.build("etiquetaNombre", etiquetaNombre, "etiquetaColor", etiquetaColor));
                // The batch is atomic, so if the user document does not exist this update fails
                // and the tag write is not applied either.
                batch.update(usuarioRef, "lastUpdateEtiquetas", DateUtils.now());
                batch.commit().addOnCompleteListener(completeListener);
            }
        }
    }

    /**
     * Removes the tag's local rows through three DAO calls, each keyed by the tag's local id.
     * Then, for premium users with a Firestore id, it deletes the remote document.
     */
    public final void deleteEtiqueta(DTEtiqueta etiquetaDT) {

        viewModel.repository.tagDao.deleteByEtiqueta(
                etiquetaDT.getEtiquetaId());
        viewModel.repository.accountDao.deleteById(etiquetaDT.getEtiquetaId());
        viewModel.repository.movementDao.deleteEtiqueta(etiquetaDT.getEtiquetaId());

        if (AccessChecker.isPremium()) {
            if (FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
                String fsUserId = viewModel.fsUserId;
                String etiquetaFSId = etiquetaDT.getEtiquetaFSId();
                QueryCompleteLogger completeLogger = new QueryCompleteLogger();
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                WriteBatch batch = firestore.batch();
                // A tag that never got a Firestore id adds no operations, so the commit below
                // sends an empty batch.
                if (etiquetaFSId != null) {
                    batch.delete(firestore.collection("usuarios").document(fsUserId).collection("etiquetas").document(etiquetaFSId));
                    batch.update(firestore.collection("usuarios").document(fsUserId), "lastUpdateEtiquetas", DateUtils.now());
                }
                // The commit outcome is only logged; nothing here retries or reports a failure to
                // the user.
                batch.commit().addOnCompleteListener((OnCompleteListener<Void>) (OnCompleteListener) completeLogger);
            }
        }
    }

    @Override
    public final void selectEtiqueta(int position) {
        // Called before a confirmation dialog so onConfirmacion and saveEtiqueta know which row is
        // meant.
        viewModel.selectedPosition = position;
    }

    /**
     * tipo 1 is the first delete confirmation and 2 the second; it comes back unchanged in
     * onConfirmacion.
     */
    public final void showConfirmDialog(int tipo) {
        String message;
        // Any tipo other than 1 gets the second confirmation message.
        if (tipo == 1) {
            message = getResources().getString(2131951950);
        } else {
            message = getResources().getString(2131951951);
        }

        String okButtonText = getResources().getString(2131953630);

        OpcionesDialog optionsDialog =
                new OpcionesDialog(tipo, null, message, okButtonText);
        optionsDialog.show(getSupportFragmentManager(), "Confirmar");
    }

    @Override
    public final void onConfirmacion(int tipo, boolean result) {
        DTEtiqueta etiqueta;

        // Any tipo other than 1 is handled as the second confirmation.
        if (tipo == 1) { //Baja etiqueta
            if (result) {

                // Reads the tag at selectedPosition, so selectEtiqueta must have been called for
                // the row before the dialog was shown.
                etiqueta = viewModel.etiquetas.get(viewModel.selectedPosition);

                // Primero chequeamos si la etiqueta tiene registros asociados
                if (viewModel.repository.movementDao.countEtiquetaUsage(
                                etiqueta.getEtiquetaId()) > 0) {
                    // Pedimos una segunda confirmación
                    showConfirmDialog(2);
                } else {
                    // Etiqueta puede ser borrada
                    deleteEtiqueta(etiqueta);
                }
            }
        } else { // Segunda confirmación de baja
            if (result) {
                // Reads the tag again by position instead of keeping it from the first step, so
                // the selection must not change between the two dialogs.
                etiqueta = viewModel.etiquetas.get(viewModel.selectedPosition);
                deleteEtiqueta(etiqueta);
            }
        }
    }
}
