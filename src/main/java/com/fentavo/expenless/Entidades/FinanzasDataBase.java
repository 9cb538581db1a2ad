/*
 * Wraps the Room database opened by Auxiliares.FinanzasDataBase.getDatabase and hands out the
 * hand-written DAO classes built over it. getInstance asks for that database on every call and
 * makes a new wrapper whenever a different object comes back, so callers never keep a wrapper over
 * a database that has been replaced. Each DAO getter builds a new DAO object on every call, around
 * the same database.
 */
package com.fentavo.expenless.Entidades;

import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * The older screens' access to the app's database: the same Room database that
 * Auxiliares.FinanzasDataBase.getDatabase opens, reached through the Entidades DAOs.
 */
public class FinanzasDataBase {

    /**
     * The last wrapper handed out; it is replaced whenever the database object it wraps changes.
     */
    private static FinanzasDataBase instance;

    private final RoomDatabase db;

    private FinanzasDataBase(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Follows the app's database: when getDatabase hands out a new one, a new view of it is made.
     */
    public static FinanzasDataBase getInstance(Context context) {
        RoomDatabase db = com.fentavo.expenless.Auxiliares.FinanzasDataBase.getDatabase(context);
        // The objects are compared by identity: only a different database object, not a changed
        // one, leads to a new wrapper.
        if (instance == null || instance.db != db) {
            instance = new FinanzasDataBase(db);
        }
        return instance;
    }

    public static FinanzasDataBase getDatabase(Context context) {
        // Another name for getInstance, with the same result.
        return getInstance(context);
    }

    /**
     * Each call returns a new DAO object over the current database, so a caller can keep it or
     * drop it freely.
     */
    public CategoriaDao getCategoriaDao() { return new CategoriaDao_Impl(db); }

    public CuentaDao getCuentaDao() { return new CuentaDao_Impl(db); }

    public EtiquetaDao getEtiquetaDao() { return new EtiquetaDao_Impl(db); }

    public FraseDao getFraseDao() { return new FraseDao_Impl(db); }

    public FraseDichaDao getFraseDichaDao() { return new FraseDichaDao_Impl(db); }

    public MonedaDao getMonedaDao() { return new MonedaDao_Impl(db); }

    public MovimientoDao getMovimientoDao() { return new MovimientoDao_Impl(db); }

    public MovimientoEtiquetaDao getMovimientoEtiquetaDao() { return new MovimientoEtiquetaDao_Impl(db); }

    public MovimientoProgEtiquetaDao getMovimientProgEtiquetaDao() { return new MovimientoProgEtiquetaDao_Impl(db); }

    public MovimientoProgramadoDao getMovimientoProgramadoDao() { return new MovimientoProgramadoDao_Impl(db); }

    public PresupuestoDao getPresupuestoDao() { return new PresupuestoDao_Impl(db); }

    public PresupuestoGrupoDao getPresupuestoGrupoDao() { return new PresupuestoGrupoDao_Impl(db); }

    public PresupuestoItemDao getPresupuestoItemDao() { return new PresupuestoItemDao_Impl(db); }

    public ReconocimientoDao getReconocimientoDao() { return new ReconocimientoDao_Impl(db); }

    public SubCategoriaDao getSubCategoriaDao() { return new SubCategoriaDao_Impl(db); }

    public TipoCambioDao getTipoCambioDao() { return new TipoCambioDao_Impl(db); }

    public TransferenciaDao getTransferenciaDao() { return new TransferenciaDao_Impl(db); }
}
