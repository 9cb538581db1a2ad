/*
 * Deletes an account together with every row tied to it, and imports accounts from exported
 * records. Deletion removes transfers, exchange rates, movements, budgets and scheduled movements
 * by account id, and removes each item's children before the item and the account last. Import
 * finds each record's currency by description or creates it, then inserts an account only when
 * none with that name exists.
 */
package com.fentavo.expenless.Auxiliares;

import com.fentavo.expenless.Entidades.FinanzasDataBase;

import android.content.Context;

import com.fentavo.expenless.Entidades.Cuenta;
import com.fentavo.expenless.Entidades.Moneda;
import com.fentavo.expenless.Entidades.Movimiento;
import com.fentavo.expenless.Entidades.MovimientoProgramado;
import com.fentavo.expenless.Entidades.Presupuesto;
import com.fentavo.expenless.Entidades.TipoCambio;
import com.fentavo.expenless.Entidades.Transferencia;
import com.fentavo.expenless.TiposDatos.DTGrupoMonto;
import com.fentavo.expenless.TiposDatos.Export.DTExportCuenta;

import java.util.List;

public class ManagerCuenta {
    /**
     * Works bottom-up so that no tag link, budget item or group is left pointing at a movement,
     * budget or account that is already gone. Each kind of row is read by account id and then
     * deleted one by one in the same database instance.
     */
    public static void eliminarCuenta(Context context, Cuenta cuentaObj){
        FinanzasDataBase finanzasDataBase = FinanzasDataBase.getInstance(context);
        //Elimino transferencias
        List<Transferencia> transferencias = finanzasDataBase.getTransferenciaDao().getTransferenciasByCuenta(cuentaObj.getCuentaId());
        for (Transferencia transferencia : transferencias) {
            finanzasDataBase.getTransferenciaDao().delete(transferencia);
        }
        //Elimino Tipos de Cambio
        List<TipoCambio> cambioList = finanzasDataBase.getTipoCambioDao().getAllByCuenta(cuentaObj.getCuentaId());
        for (TipoCambio tipoCambio : cambioList) {
            finanzasDataBase.getTipoCambioDao().delete(tipoCambio);
        }
        //Elimino movimientos
        List<Movimiento> movimientos = finanzasDataBase.getMovimientoDao().getMovimientosByCuenta(cuentaObj.getCuentaId());
        for (Movimiento movimiento : movimientos) {
            // The tag links of the movement go first, while its id still refers to an existing
            // movement.
            finanzasDataBase.getMovimientoEtiquetaDao().deleteByMovimiento(movimiento.getMovimientoId());
            finanzasDataBase.getMovimientoDao().delete(movimiento);
        }
        //Elimino presupuesto
        List<Presupuesto> presupuestos = finanzasDataBase.getPresupuestoDao().findPresupuestosByCuenta(cuentaObj.getCuentaId());
        for(Presupuesto presupuesto: presupuestos){
            //Elimino los items de cada grupo
            List<DTGrupoMonto> grupos = finanzasDataBase.getPresupuestoDao().getGruposPresupuesto(presupuesto.getPresupuestoId());
            for(DTGrupoMonto grupo: grupos){
                // Items are removed per group, then the groups by budget id, then the budget, so
                // each level is gone before its parent.
                finanzasDataBase.getPresupuestoItemDao().deleteAllByGrupoId(grupo.getDTGrupoId());
            }
            //Elimino grupos
            finanzasDataBase.getPresupuestoGrupoDao().deleteByPresupuestoId(presupuesto.getPresupuestoId());
            //Delete Presupuesto
            finanzasDataBase.getPresupuestoDao().delete(presupuesto);
        }

        //Elimino movimientos programados
        List<MovimientoProgramado> movimientoProgramados = finanzasDataBase.getMovimientoProgramadoDao().getAllByCuenta(cuentaObj.getCuentaId());
        for(MovimientoProgramado mp: movimientoProgramados){
            //Elimino etiquetas del movimiento programado
            finanzasDataBase.getMovimientProgEtiquetaDao().deleteByMovimiento(mp.getMovimientoProgramadoId());
            //Delete movimiento programado
            finanzasDataBase.getMovimientoProgramadoDao().delete(mp);
        }

        //Delete cuenta
        finanzasDataBase.getCuentaDao().delete(cuentaObj);
    }

    /**
     * Records are handled in list order. A record whose account name already exists still resolves
     * or creates its currency, but inserts no account.
     */
    public static void importarCuentas(Context context, List<DTExportCuenta> lista){
        FinanzasDataBase finanzasDataBase = FinanzasDataBase.getInstance(context);
        for(DTExportCuenta dato : lista){
            Cuenta cuenta = finanzasDataBase.getCuentaDao().findByName(dato.getCuentaNombre());
            Moneda moneda = finanzasDataBase.getMonedaDao().findByName(dato.getCuentaMonedaDescripcion());
            int idMoneda = 0;
            if(moneda == null){
                Moneda nuevaMoneda = new Moneda(dato.getCuentaMonedaSimbolo(),dato.getCuentaMonedaDescripcion());
                long id =  finanzasDataBase.getMonedaDao().insertMoneda(nuevaMoneda);
                // The insert returns the new row id as a long, and it is narrowed to the int used
                // by the currency id field.
                idMoneda = (int)id;
            }
            else{
                idMoneda = moneda.getMonedaId();
            }
            // The resolved id is written into the caller's record because the account is built
            // from that record on the next lines.
            dato.setCuentaMonedaId(idMoneda);
            if(cuenta == null){
                Cuenta nuevaCuenta = new Cuenta(dato);
                finanzasDataBase.getCuentaDao().insertAll(nuevaCuenta);
            }

        }
    }
}
