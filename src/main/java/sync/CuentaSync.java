package sync;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;

import access.AccessChecker;
import app.accounts.AccountUtils;
import app.finance.dao.PresupuestoRow;
import app.movements.BudgetSync;
import app.movements.MovimientoHelper;
import app.util.DateUtils;
import app.util.FinanzasUtil;
import firestore.FieldMapBuilder;
import java.util.List;
import listeners.SyncCallback;
import recognition.ReconocimientoRemoteDelete;
import scheduled.MovementQuery;

/** An account deleted on this install and, for a signed-in premium user, in the cloud. */
public final class CuentaSync {

    private CuentaSync() {
    }

    /**
     * For a signed-in premium user, the cloud side of what the local delete takes
     * (AccountUtils.deleteAccountData): its movements are marked deleted with the other leg of each
     * of its transfers (other installs purge them on their next start), the transfers' documents go,
     * its scheduled movements, budgets and receipts go as their editors delete them (else a new
     * install's download finds them without their account), and its own document goes with its card
     * closings (the recursiveDelete function); the accounts' and transfers' stamps tell the other
     * installs to download them. Then the local account with everything that refers to it.
     */
    public static void eliminar(AppCompatActivity activity, DTCuenta cuenta) {
        String uid = activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getString("fsUserId", "");
        if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(uid) && cuenta.getCuentaFSId() != null) {
            FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
            List<DTMovimiento> movimientos = db.getMovimientoDao().listByCuentas(new int[]{cuenta.getCuentaId()});
            for (Object o : db.getTransferenciaDao().findTransferenciasByCierre(cuenta.getCuentaId())) {
                DTTransferencia transferencia = (DTTransferencia) o;
                DTMovimiento otra = new DTMovimiento();
                otra.setMovimientoFSId(transferencia.getCuentaOrigenId() == cuenta.getCuentaId() ? transferencia.getMovimientoDestinoFSId() : transferencia.getMovimientoOrigenFSId());
                movimientos.add(otra);
                if (transferencia.getTransferenciaFSId() != null) {
                    FirebaseFirestore.getInstance().collection("usuarios").document(uid).collection("transferencias").document(transferencia.getTransferenciaFSId()).delete();
                }
            }
            MovimientoHelper.markDeletedInFirestore(uid, movimientos, new SyncCallback(0));
            for (Object o : db.getScheduledMovementDao().getByCuentaId(cuenta.getCuentaId())) {
                MovementQuery.syncScheduledDelete(uid, (DTMovimientoProgramado) o, db.getMovimientoDao().listByProgramado(((DTMovimientoProgramado) o).getMovimientoProgramadoId()), new SyncCallback(0));
            }
            for (PresupuestoRow p : (List<PresupuestoRow>) db.getPresupuestoDao().findPresupuestosByGranularidad(cuenta.getCuentaId())) {
                BudgetSync.deleteFromFirestore(uid, p.presupuestoFSId, db.getPresupuestoDao().getPresupuestosByAnio(p.presupuestoId), db.getCategoriaDao().getItemsByPresupuesto(p.presupuestoId), new SyncCallback(0));
            }
            for (DTReconocimiento r : (List<DTReconocimiento>) db.getReconocimientoDao().listByCuenta(cuenta.getCuentaId())) {
                ReconocimientoRemoteDelete.removeRemote(uid, r.getReconocimientoFSId(), db.getReconocimientoDao2().getItemsByReconocimiento(r.getReconocimientoId()), db.getReconciliationDao().getByReconocimientoId(r.getReconocimientoId()), false, new SyncCallback(0));
            }
            String path = FirebaseFirestore.getInstance().collection("usuarios").document(uid)
                    .collection("cuentas").document(cuenta.getCuentaFSId()).getPath();
            FirebaseFunctions.getInstance().getHttpsCallable("recursiveDelete").call(FieldMapBuilder.build("path", path));
            FirebaseFirestore.getInstance().collection("usuarios").document(uid).update("lastUpdateCuentas", DateUtils.now(), "lastUpdateTransferencia", DateUtils.now());
        }
        AccountUtils.deleteAccountData(activity, cuenta);
    }
}
