package com.zipoapps.premiumhelper.util;

import android.app.Application;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;

/**
 * The app's accounts repository (kept under this package name): the account DAO (a), the accounts
 * LiveData the account sync refreshes (b) and the application (c).
 */
public final class Z_2 {
    public Object a;
    public Object b;
    public Object c;

    public Z_2(Application application) {
        a = FinanzasDataBase.getDatabase(application).getCuentaDao();
        c = application;
    }
}
