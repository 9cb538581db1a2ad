/*
 * Checks the spreadsheet report built from imported data: the file ends in .xls, holds four
 * sheets, and the last sheet lists each movement. It imports one account, one category with a
 * subcategory and one expense of 25. It exports the report and reads it back with Apache POI. The
 * expense's row is found by its description, and the test reads the text of its amount and
 * currency-symbol cells. The database singleton is closed and cleared after each test.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.TiposDatos.Export.DTExportCategoria;
import com.fentavo.expenless.TiposDatos.Export.DTExportCuenta;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import com.fentavo.expenless.R;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Excel report (J9): four sheets, the data sheet lists each movement with its signed amount. */
@RunWith(RobolectricTestRunner.class)
public class ExcelReportTest {

    /**
     * Resetting the singleton keeps the rows imported here out of the next test.
     */
    @org.junit.After
    public void closeDatabase() {
        if (com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance != null) com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance.close();
        com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance = null;
    }

    @Test
    public void reportHasFourSheetsAndTheSignedMovement() throws Exception {
        // The activity is only created, not set up. It serves as the Context for import and
        // export.
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).get();
        DTExportCuenta cuenta = new DTExportCuenta();
        cuenta.setCuentaId(1);
        cuenta.setCuentaNombre("Caja");
        cuenta.setCuentaDescripcion("Caja");
        cuenta.setCuentaMonedaDescripcion("Euro");
        cuenta.setCuentaMonedaSimbolo("€");
        cuenta.setCuentaSaldoIni(BigDecimal.ZERO);
        // Category 2 owns subcategory 3 through the trailing parent id.
        DTExportCategoria categoria = new DTExportCategoria(2, "Comida", "Gastos", "banco", true, "verde", "verde1", -1, 0,
                3, "Super", "Compras", "banco", false, "verde", "verde1", 2);
        DTExportMovimiento mov = new DTExportMovimiento();
        mov.setMovimientoId(4);
        // The description "pan" is the key the loop below uses to find this movement's row.
        mov.setMovimientoDescripcion("pan");
        mov.setMovimientoImporte(new BigDecimal("25"));
        // Sign -1 with amount 25 should appear in the report as the signed text "-25.00".
        mov.setMovimientoSigno(-1);
        mov.setMovimientoFecha(new Date());
        mov.setMovimientoFechaCreacion(new Date());
        mov.setMovimientoCuentaId(1);
        mov.setMovimientoSubCategoriaNombre("Super");
        mov.setMovimientoCategoriaNombre("Comida");
        DataExchange.importData(activity, new ArrayList<>(Arrays.asList(
                "#CUENTAS#", cuenta.toString(), "#CATEGORIAS#", categoria.toString(), "#MOVIMIENTO#", mov.toString())));

        // exportExcelReport returns the written file, which is then opened as an HSSF workbook.
        File xls = DataExchange.exportExcelReport(activity);

        assertTrue(xls.getName().endsWith(".xls"));
        try (FileInputStream in = new FileInputStream(xls)) {
            HSSFWorkbook workbook = new HSSFWorkbook(in);
            assertEquals(4, workbook.getNumberOfSheets());
            // Index 3 is the fourth and last sheet, the data sheet.
            HSSFSheet datos = workbook.getSheetAt(3);
            String importe = null;
            String simbolo = null;
            // Row 0 holds the headings, so data starts at row 1. Column 2 is the description, 4
            // the symbol and 5 the amount, all read as strings.
            for (int r = 1; r <= datos.getLastRowNum(); r++) {
                if ("pan".equals(datos.getRow(r).getCell(2).getStringCellValue())) {
                    importe = datos.getRow(r).getCell(5).getStringCellValue();
                    simbolo = datos.getRow(r).getCell(4).getStringCellValue();
                }
            }
            // 25 times sign -1 gives -25, written with two decimals.
            assertEquals("-25.00", importe);
            // The symbol stands under its own heading.
            assertEquals(activity.getString(R.string.no_comun_moneda_simbolo), datos.getRow(0).getCell(4).getStringCellValue());
            // The value cell under that heading carries the account's currency symbol.
            assertEquals("€", simbolo);
        }
    }
}
