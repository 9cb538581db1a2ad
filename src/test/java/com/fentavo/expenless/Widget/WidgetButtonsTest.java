/*
 * Creates the simple add-transactions widget through Robolectric's widget manager shadow and
 * clicks each of its three buttons. After each click, the next started activity is taken from the
 * application shadow. That activity must be the movement editor, with an expense or income extra,
 * or the transfer editor.
 */
package com.fentavo.expenless.Widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Actividades.ActivityAgregarTransferencia;
import com.fentavo.expenless.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Simple add-transactions widget (J4): its buttons open the expense, income and transfer editors. */
@RunWith(RobolectricTestRunner.class)
public class WidgetButtonsTest {

    @Test
    public void buttonsOpenTheEditors() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The shadow creates a widget of this provider with the given layout; getViewFor then
        // returns its view, which can be clicked.
        int id = widgets.createWidget(WidgetAddTransactionsSimple.class, R.layout.widget_add_trans_simple);
        View view = widgets.getViewFor(id);

        // Each click starts one activity, and getNextStartedActivity takes it off the queue, so
        // every button's result is read straight after its own click.
        view.findViewById(R.id.widget_add_trans_button_egreso).performClick();
        Intent expense = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAgregarMovimiento.class.getName(), expense.getComponent().getClassName());
        // The expense button sends -1 and the income button sends 1 under their own keys; the
        // default of 0 would mean the extra was missing.
        assertEquals(-1, expense.getIntExtra("MovimientoTipoEgreso", 0));

        view.findViewById(R.id.widget_add_trans_button_ingreso).performClick();
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("MovimientoTipoIngreso", 0));

        view.findViewById(R.id.widget_add_trans_button_trans).performClick();
        assertEquals(ActivityAgregarTransferencia.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
