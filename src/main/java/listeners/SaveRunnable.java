package listeners;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.Entidades.MovimientoProgEtiqueta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.Calendar;
import java.util.Collections;

import access.AccessChecker;
import app.div.ScheduledInsertHelper;

import app.finance.dao.ScheduledMovement;
import app.util.DateUtils;
import app.util.FinanzasUtil;
import serializers.MovProgSerializer;
import viewmodels.MovimientoViewModel;

/**
 * Saves the recurring movement of the editor (off the main thread): the scheduled movement (new,
 * or the edited record in mode 4, a new one enabled from its start day) with its tags, then its due
 * movements (as the transfer editor does for a scheduled transfer; later ones come with the
 * computation at each start), and for a signed-in premium user its cloud copy. Then closes the
 * editor.
 */
public final class SaveRunnable implements Runnable {
    public final ActivityAgregarMovimiento activity;

    public SaveRunnable(ActivityAgregarMovimiento activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MovimientoViewModel vm = activity.viewModel;
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        ScheduledMovement mp = vm.modo == 4 && vm.movimientoProgramado != null
                ? new ScheduledMovement(vm.movimientoProgramado) : new ScheduledMovement();
        String nombre = activity.etNombre.getText().toString();
        mp.nombre = nombre;
        mp.descripcion = nombre;
        mp.importe = vm.importe;
        mp.signo = vm.tipoSigno;
        mp.moneda = vm.cuenta.getCuentaMonedaSimbolo();
        mp.cuentaId = vm.cuenta.getCuentaId();
        mp.subCategoriaId = vm.subCategoria.getSubCategoriaId();
        mp.frecuencia = vm.frecuencia;
        mp.fecha = vm.fecha;
        mp.dia = DateUtils.getDayOfMonth(vm.fecha);
        mp.mes = DateUtils.getMonth(vm.fecha) + 1;
        mp.anio = DateUtils.getYear(vm.fecha);
        mp.diaSemana = DateUtils.toCalendar(vm.fecha).get(Calendar.DAY_OF_WEEK);
        mp.pendiente = vm.pendiente;
        mp.habilitado = true;
        String repeticiones = activity.etCantRepeticiones.getText().toString();
        mp.cantRep = repeticiones.isEmpty() ? null : Integer.valueOf(repeticiones);
        int id;
        if (mp.id == 0) {
            mp.fechaCreacion = DateUtils.now();
            mp.fechaHabilitado = DateUtils.startOfDay(vm.fecha);
            id = (int) db.getScheduledMovementDao().insert(mp);
        } else {
            db.getScheduledMovementDao().update(mp);
            id = mp.id;
        }
        db.getMovimientoProgramadoExclusionDao().deleteByMovimiento(id);
        if (vm.etiquetas != null) {
            for (DTEtiqueta etiqueta : vm.etiquetas) {
                db.getMovimientoProgramadoExclusionDao().insert(new MovimientoProgEtiqueta(etiqueta.getEtiquetaId(), id));
            }
        }
        ScheduledInsertHelper.generate(activity, Collections.singletonList(db.getScheduledMovementDao().getById(id)));
        if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(vm.userId)) {
            // The record's cloud copy (a new document, or its own), with the fields and the
            // stamp the upload at each start writes; its movements go up with that upload.
            DTMovimientoProgramado programado = db.getScheduledMovementDao().getById(id);
            programado.setMovimientoProgramadoEtiquetas(db.getMovimientoProgramadoExclusionDao().findTagsByMovimiento(id));
            DocumentReference usuario = FirebaseFirestore.getInstance().collection("usuarios").document(vm.userId);
            DocumentReference documento = programado.getMovimientoProgramadoFSId() == null
                    ? usuario.collection("movimientos_programados").document()
                    : usuario.collection("movimientos_programados").document(programado.getMovimientoProgramadoFSId());
            programado.setMovimientoProgramadoFSId(documento.getId());
            db.getScheduledMovementDao().updateFsId(id, documento.getId());
            db.getScheduledMovementDao().markSynced(id);
            WriteBatch batch = FirebaseFirestore.getInstance().batch();
            batch.set(documento, new MovProgSerializer(programado).toMap());
            batch.update(usuario, "lastUpdateMovProg", DateUtils.now());
            batch.commit().addOnCompleteListener(new SyncCompleteListener(2));
        }
        activity.runOnUiThread(activity::finishAndReturn);
    }
}
