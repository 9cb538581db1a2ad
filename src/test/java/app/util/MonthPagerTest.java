/*
 * Checks that the monthly pager begins each page on the preferred first day of the month, clamped
 * to the last day in shorter months. The preference is set to 31 before the pages are built from a
 * start date on the 31st, three pages long.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fentavo.expenless.TiposDatos.DTFragmentos;
import com.fentavo.expenless.TiposDatos.DTPagina;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pager building (J19): monthly pages start on the configured day, clamped in shorter months. */
@RunWith(RobolectricTestRunner.class)
public class MonthPagerTest {

    @Test
    public void pagesFollowTheFirstDayOfMonthPreference() {
        Context ctx = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so createFragmentos sees day 31 when it reads the
        // preference.
        ctx.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                .putInt("PrimerDiaMesDefecto", 31).commit();
        DTPagina pagina = new DTPagina();
        pagina.setFechaMinima(DateUtils.createDate(31, 1, 2024));
        pagina.setCantidadPaginas(3);

        DTFragmentos fr = FinanzasUtil.createFragmentos(ctx, new int[]{1}, 3, pagina, 2, "", false);

        assertEquals(DateUtils.createDate(31, 1, 2024), fr.getListaPaginasFechas().get(0));
        // February of a leap year has 29 days, so day 31 clamps to the 29th.
        assertEquals(DateUtils.createDate(29, 2, 2024), fr.getListaPaginasFechas().get(1));
        assertEquals(DateUtils.createDate(31, 3, 2024), fr.getListaPaginasFechas().get(2));
        // The second page ends one second before the third page starts on March 31, so its end
        // bound is March 30 at 23:59:59.
        assertEquals("30/03/2024 23:59:59", fr.getmFragmentList().get(1).getArguments().getString("param2"));
        // One title per page, three in all.
        assertEquals(3, fr.getmFragmentTitleList().size());
    }
}
