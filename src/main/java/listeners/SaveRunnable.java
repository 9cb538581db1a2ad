package listeners;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.Entidades.MovimientoProgEtiqueta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.Calendar;
import java.util.Collections;

import app.div.ScheduledInsertHelper;

import app.finance.dao.ScheduledMovement;
import app.util.DateUtils;
import viewmodels.MovimientoViewModel;

/**
 * Saves the recurring movement of the editor (off the main thread): the scheduled movement (new,
 * or the edited record in mode 4) with its tags, then its due movements (as the transfer editor
 * does for a scheduled transfer; later ones come with the computation at each start). Then closes
 * the editor.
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
            mp.fechaHabilitado = mp.fechaCreacion;
            id = (int) db.getReconocimientoDao().insert(mp);
        } else {
            db.getReconocimientoDao().update(mp);
            id = mp.id;
        }
        db.getMovimientoProgramadoExclusionDao().deleteByMovimiento(id);
        if (vm.etiquetas != null) {
            for (DTEtiqueta etiqueta : vm.etiquetas) {
                db.getMovimientoProgramadoExclusionDao().insert(new MovimientoProgEtiqueta(etiqueta.getEtiquetaId(), id));
            }
        }
        ScheduledInsertHelper.generate(activity, Collections.singletonList(db.getReconocimientoDao().getById(id)));
        activity.runOnUiThread(activity::finishAndReturn);
    }
}
