package com.fentavo.expenless.Actividades;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.fentavo.expenless.R;

import app.viewmodels.HomeRepository;

/**
 * Order of the home tab's cards (from the home's action card and from settings): the chart order
 * list over the cards the home shows, each dragged by its handle and switched on or off. Their
 * order and switches are kept apart from the report's, in the preferences file PREFERENCIAS under
 * the same keys ("ChartPosition<id>", "ChartEnabled<id>"), where HomeRepository reads them.
 */
public class ActivityCuentaOrderCharts extends ActivityOrderCharts {

    public static final String PREFERENCIAS = "MisFinanzasPrefHome";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.cfg_cuentas);
    }

    @Override
    protected String[] nombres() {
        return getResources().getStringArray(R.array.home_cards);
    }

    @Override
    protected int[] ids() {
        return HomeRepository.CARDS;
    }

    /** The order list and its adapter read and write "MisFinanzasPref"; here that is the home's file. */
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return super.getSharedPreferences("MisFinanzasPref".equals(name) ? PREFERENCIAS : name, mode);
    }
}
