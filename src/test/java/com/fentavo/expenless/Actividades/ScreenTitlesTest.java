/*
 * One Robolectric test starts from a main screen with two accounts and checks the words on the
 * sign-in form and on three editors. It logs out to reach the form. It then reads the toolbar
 * titles of a transfer editor, the tags screen opened from the drawer, and the budget editor
 * opened from the budget tab. The database is emptied before and after.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentavo.expenless.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.budget.BudgetTabTest;
import app.budget.Seed;

/** The sign-in form shows its forgot-password link and hides the password; editors name their role in the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTitlesTest {

    @Before
    @After
    public void resetDatabase() {
        Seed.resetDatabase();
    }

    @Test
    public void signInFormAndEditorsShowTheirOwnWords() throws InterruptedException {
        ActivityMain main = TransfersTest.mainConDosCuentas("USD");
        ((NavigationView) main.findViewById(R.id.nav_menu)).getHeaderView(0).findViewById(R.id.tvLogout).performClick();
        // The logout link sits in the drawer's header view, not in its menu, and it starts the
        // sign-in screen.
        ActivityRegister login = CategoriasTest.siguiente(main, ActivityRegister.class);
        TextView olvido = login.findViewById(R.id.forgotPasswordText);
        assertEquals(View.VISIBLE, olvido.getVisibility());
        assertEquals("Forgot your password?", olvido.getText().toString());
        // Text class with the password variation, so the typed password is masked.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((EditText) login.findViewById(R.id.passwordField)).getInputType());

        assertEquals("New transfer", TransfersTest.nuevaTransferencia(main, "1").getSupportActionBar().getTitle().toString());
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_etiquetas, 0);
        assertEquals("Tags", CategoriasTest.siguiente(main, ActivityTrabajarEtiquetas.class).getSupportActionBar().getTitle().toString());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        // The budget editor is built from the intent that BudgetTabTest.nuevo returns for the
        // new-budget row.
        ActivityAgregarPresupuesto presupuesto = Robolectric.buildActivity(ActivityAgregarPresupuesto.class,
                BudgetTabTest.nuevo(main, R.id.nuevoPresupuestoRL)).setup().get();
        assertEquals("Budget", presupuesto.getSupportActionBar().getTitle().toString());
    }
}
