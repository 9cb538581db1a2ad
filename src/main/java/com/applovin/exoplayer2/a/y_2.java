/*
 * Holds three captured objects that are used in two ways. invoke forwards them to a_2.C. load
 * treats them as budget state, query parameters and a budget: it fetches the budget's items, then
 * emits them once before completing.
 */
package com.applovin.exoplayer2.a;

import loaders.ResumenLoader;

import results.Result;

import app.budget.BudgetState;

import repositories.BudgetRepository;

import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.ArrayList;
import java.util.List;

public final class y_2 implements com.applovin.exoplayer2.l.p_2.a_2, ResumenLoader {
    public final Object c;
    public final Object d;
    public final Object e;

    public y_2(Object obj, Object obj2, Object obj3) {
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
    }

    @Override // loaders.ResumenLoader
    public void load(Result.Emitter emitter) {
        BudgetRepository budgetRepository = ((BudgetState) this.c).repository;
        budgetRepository.getClass();
        // Stays null when no budget was captured, so the emitter then receives null before
        // complete.
        List list = null;
        DTPresupuesto dTPresupuesto = (DTPresupuesto) this.e;
        if (dTPresupuesto != null) {
            int presupuestoId = dTPresupuesto.getPresupuestoId();
            ArrayList items = budgetRepository.dataSource.dao.listByPresupuesto(presupuestoId);
            // Caches the items under the query position, replacing any earlier list there, then
            // reads back that same entry, so list ends up as the freshly fetched items.
            budgetRepository.itemsByPosition.put(((DTQueryParms) this.d).getPosition(), items);
            list = (List) budgetRepository.itemsByPosition.get(((DTQueryParms) this.d).getPosition());
        }
        // emit always precedes complete, and each runs exactly once per load.
        emitter.emit(list);
        emitter.complete();
    }

    @Override
    public final void invoke(Object obj) {
        a_2.C((b_2.a_2) this.c, (com.applovin.exoplayer2.v_2) this.d, (com.applovin.exoplayer2.c.h) this.e, (b_2) obj);
    }
}
