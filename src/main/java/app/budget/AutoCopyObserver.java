/*
 * Reacts to the movements list for a month that has no saved budget. When granularity is 2 and the
 * viewed month is today's month, it clones last month's budget, its groups and their category
 * links into the database, syncs the copy against the movements and shows it; otherwise it shows
 * the empty state. BudgetConsumer registers it on the ChartManager budget LiveData, so it can fire
 * again each time that data changes.
 */
package app.budget;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.finance.dao.PresupuestoGrupoRow;
import app.finance.dao.PresupuestoItem;
import app.finance.dao.PresupuestoRow;
import app.movements.BudgetSync;
import app.util.DateUtils;
import viewmodel.BudgetRepository;

public final class AutoCopyObserver implements Observer {
    public final BudgetState presenter;
    public final int month;
    public final int year;
    public final Date date;
    public final View view;

    public AutoCopyObserver(BudgetState presenter, View view, int month, int year, Date date) {
        this.presenter = presenter;
        this.view = view;
        this.month = month;
        this.year = year;
        this.date = date;
    }

    @Override
    public void onChanged(Object obj) {
        DTPresupuesto presupuestoInteligente = null;
        // The LiveData delivers the month's movements, and this same list feeds both syncBudget
        // calls.
        List data = (List) obj;
        Log.w("LOGTEST", "Se trajeron movimientos para la copia auto");
        BudgetRepository budgetRepository = presenter.budgetRepository;
        View view = this.view;
        Context contextInteligente = view.getContext();
        int cuentaId = presenter.accountId;
        int granularidad = presenter.granularity;
        // The movements can change again while the page shows; once this month has its budget,
        // the page shows it and nothing is copied a second time.
        DTPresupuesto yaCopiado = budgetRepository.syncRepository.budgetDao.findPresupuestoDetail(this.year, this.month, cuentaId);
        if (granularidad == 2 && yaCopiado != null) {
            presenter.load(view);
            return;
        }

        Date fechaHoy = Calendar.getInstance().getTime();
        // The +1 puts the current month on the same scale as this.month, which it is compared with
        // below.
        int mesHoy = DateUtils.getMonth(fechaHoy) + 1;
        // Only copy the previous month's budget when viewing the current month
        if (granularidad == 2 && mesHoy == this.month && DateUtils.getYear(fechaHoy) == this.year) {
            // Stepping back from this.date also rolls the year: January 2024 gives December 2023,
            // so anio and mes come from the shifted date rather than from this.year.
            Date prevPresupuestoFecha = DateUtils.addMonths(-1, this.date);
            int anio = DateUtils.getYear(prevPresupuestoFecha);
            int mes = DateUtils.getMonth(prevPresupuestoFecha) + 1;
            DTPresupuesto prevPresupuesto = budgetRepository.syncRepository.budgetDao.findPresupuestoDetail(anio, mes, cuentaId);
            if (prevPresupuesto != null) {
                Date fechaPresupuestoInteligente = DateUtils.createMonthDate(this.month, this.year);
                // The new budget takes today's date as its creation time, the viewed month and
                // year, the same granularity and account, and an empty description.
                presupuestoInteligente = new DTPresupuesto("", fechaHoy, granularidad, fechaPresupuestoInteligente, cuentaId, this.month, this.year);
                int idPrevPresupuesto = prevPresupuesto.getPresupuestoId();
                ArrayList listaPresupuestosPrevGrupos = budgetRepository.syncRepository.budgetDao.getPresupuestosByAnio(idPrevPresupuesto);
                BudgetSync.prepareGroups(budgetRepository.getApplication(), listaPresupuestosPrevGrupos);
                // The budget row is inserted first because its generated id is the foreign key
                // that every copied group row needs.
                int idNuevoPresupuestoInteligente = (int) budgetRepository.syncRepository.budgetDao.insertPresupuesto(new PresupuestoRow(presupuestoInteligente));
                convertGroupsToDatabaseType(budgetRepository, listaPresupuestosPrevGrupos, idNuevoPresupuestoInteligente);
                // The id is set only after the insert, because the row was built from this object
                // before any id existed.
                presupuestoInteligente.setPresupuestoId(idNuevoPresupuestoInteligente);
                BudgetSync.syncBudget(contextInteligente, listaPresupuestosPrevGrupos, data, presupuestoInteligente, null, false);
                presupuestoInteligente.setPresupuestoMonedaSimbolo(prevPresupuesto.getPresupuestoMonedaSimbolo());
            }
        }

        if (presupuestoInteligente != null) {
            // The copy is synced again from its own group amounts before it is shown. When no copy
            // was made (another month, another granularity or no previous budget), the empty state
            // is shown instead.
            BudgetSync.syncBudget(view.getContext(), presupuestoInteligente.getPresupuestoGruposMonto(), data, presupuestoInteligente, null, false);
            presenter.showBudget(view, presupuestoInteligente);
        } else {
            presenter.showNoBudget(view);
        }
    }

    /**
     * Writes one group row per previous group under the new budget id, keeping its amount and
     * description. It then writes one item row per linked subcategory, with a null category, and
     * one per linked category, with a null subcategory. Groups with neither are dropped, so the
     * copy can have fewer groups than the source.
     */
    private void convertGroupsToDatabaseType(BudgetRepository budgetRepository, ArrayList<DTPresupuestoGrupo> listaPresupuestosPrevGrupos, int idNuevoPresupuestoInteligente) {
        PresupuestoGrupoRow nuevoGrupo;
        for (DTPresupuestoGrupo prevGrupo:listaPresupuestosPrevGrupos) {
            nuevoGrupo = new PresupuestoGrupoRow(idNuevoPresupuestoInteligente,prevGrupo.getDTPresupuestoMonto(), prevGrupo.getDTPresupuestoDescripcion());
            if (prevGrupo.getDTSubCategorias().size() > 0 || prevGrupo.getDTCategorias().size() > 0) {
                // insert returns a long id, which is cast to int to key this group's item rows.
                int idNuevoGrupo = (int) budgetRepository.syncRepository.groupDao.insert(nuevoGrupo);
                for(DTSubCategoria subcategoria: prevGrupo.getDTSubCategorias()) {
                    budgetRepository.syncRepository.accountDao.insert(new PresupuestoItem(idNuevoGrupo, subcategoria.getSubCategoriaId(), null));
                }
                for(DTCategoria categoria: prevGrupo.getDTCategorias()) {
                    budgetRepository.syncRepository.accountDao.insert(new PresupuestoItem(idNuevoGrupo, null, categoria.getCategoriaId()));
                }
            }
        }
    }
}
