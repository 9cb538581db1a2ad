/*
 * Reacts to a loaded movement by copying its fields into the editor's view model and widgets, then
 * refreshing the views that depend on them. In copy mode (modo 1) the ids are cleared before the
 * movement is stored, so saving makes a new row. The source id is kept in a local variable for the
 * tag lookup. The refresh runs in a fixed order: account view, day chips, view configuration, then
 * the delete confirmation if one was asked for.
 */
package listeners;

import android.content.res.Resources;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.TiposDatos.DTAdjunto;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.io.File;

import app.files.AdjuntoPathResolver;
import app.util.DateUtils;
import app.util.FinanzasUtil;

/**
 * Fills the movement editor from the loaded movement (edit, or copy: the copy is stored as a new
 * movement, so it drops its ids), then shows account, day chips and attachments.
 */
public final class AccountObserver implements Observer<DTMovimiento> {
    public final ActivityAgregarMovimiento activity;
    public final Resources res;

    public AccountObserver(ActivityAgregarMovimiento activity, Resources res) {
        this.activity = activity;
        this.res = res;
    }

    @Override
    public void onChanged(DTMovimiento m) {
        // A null emission leaves the editor unchanged.
        if (m == null) {
            return;
        }
        // The id is read before copy mode zeroes it, so the tags are still loaded from the source
        // movement.
        int id = m.getMovimientoId();
        if (activity.viewModel.modo == 1) {
            m.setMovimientoId(0);
            m.setMovimientoFSId(null);
        }
        activity.viewModel.movimiento = m;
        activity.viewModel.importe = m.getMovimientoImporte();
        activity.viewModel.fecha = m.getMovimientoFecha();
        // fechaOriginal keeps the loaded date apart from fecha, which stays separate if fecha is
        // later changed.
        activity.viewModel.fechaOriginal = m.getMovimientoFecha();
        activity.viewModel.hora = DateUtils.hourOf(m.getMovimientoFecha());
        activity.viewModel.minuto = DateUtils.minuteOf(m.getMovimientoFecha());
        activity.viewModel.pendiente = m.isMovimientoPendiente();
        activity.viewModel.cuentaId = m.getMovimientoCuentaId();
        activity.viewModel.cuenta = activity.FinanceDataBase.getCuentaDao().getDtById(m.getMovimientoCuentaId());
        activity.selectSubCategory(m.getMovimientoSubCategoriaId());
        activity.etNombre.setText(m.getMovimientoNombre());
        activity.etImporte.setText(FinanzasUtil.formatAmount(m.getMovimientoImporte()));
        activity.tvFecha.setText(DateUtils.formatDate(activity.viewModel.fechaFormato, m.getMovimientoFecha()));
        activity.tvHora.setText(DateUtils.formatTime(activity.viewModel.horaFormato, m.getMovimientoFecha()));
        // The switch is checked when the movement is not pending, the opposite of the flag.
        activity.switchPendiente.setChecked(!m.isMovimientoPendiente());
        activity.setTags(activity.FinanceDataBase.getReconocimientoLinkDao().getEtiquetasByMovimiento(id));
        // The list is cleared before refilling so that a repeated emission does not add the same
        // attachments twice.
        activity.viewModel.adjuntos.clear();
        // Slots 1 to 3 are read, and a null or empty path is skipped. Each path is resolved under
        // "Attachs" into a file Uri, and the stored path also serves as the display name.
        for (int i = 1; i <= 3; i++) {
            String path = m.getMovimientoAdjuntoPathX(i);
            if (path != null && !path.isEmpty()) {
                Uri uri = Uri.fromFile(new File(AdjuntoPathResolver.resolvePath(activity, "Attachs", path)));
                activity.viewModel.adjuntos.add(new DTAdjunto(path, uri, path, false));
            }
        }
        activity.updateAccountView(res);
        activity.updateDayChips();
        activity.configureViews();
        // Opened from a list row's delete action: the delete confirmation shows at once.
        if (activity.viewModel.eliminar) {
            activity.showConfirmDialog();
        }
    }
}
