/*
 * Moves the finance database in and out of files: a spreadsheet report in the legacy Excel format,
 * and a plain-text backup that importData reads back. exportExcelReport builds four sheets and
 * writes them to the Exports directory: balances with monthly income and expense per account,
 * monthly amounts per category, monthly amounts per subcategory, and one row per movement.
 * writeDateRows lays out the month header shared by the two middle sheets. exportTextBackup turns
 * each table into lines under #NAME# section markers and hands the text to saveBackup, which
 * writes it to the Backups directory. importData parses the same markers and inserts the records
 * in dependency order. It keeps maps from backup ids to newly generated ids so that later records
 * point at the rows created for earlier ones.
 */
package app.util;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import app.accounts.AccountUtils;
import app.excel.TextFormatter;
import app.files.AdjuntoPathResolver;

import app.finance.dao.CardClosingRecord;
import app.finance.dao.Categoria;
import app.finance.dao.Cuenta;
import app.finance.dao.CuentaDao;
import app.finance.dao.Currency;
import app.finance.dao.EtiquetaEntity;
import app.finance.dao.ExclusionEntity;
import app.finance.dao.IntPair;
import app.finance.dao.ItemTemp;
import app.finance.dao.MovimientoData;
import app.finance.dao.PresupuestoGrupoRow;
import app.finance.dao.PresupuestoItem;
import app.finance.dao.PresupuestoRow;
import app.finance.dao.ReceiptRecognition;
import app.finance.dao.ReconocimientoRecord;
import app.finance.dao.ScheduledMovement;
import app.finance.dao.SubCategoria;
import app.finance.dao.TarjetaCierreDao;
import app.finance.dao.TransferenciaDao;
import app.finance.dao.TransferenciaRow;

import app.movements.BudgetSync;

import com.fentavo.expenless.R;
import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.Entidades.MovimientoProgEtiqueta;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTExcelResumen;
import com.fentavo.expenless.TiposDatos.DTImportacion;
import com.fentavo.expenless.TiposDatos.DTMPExclusion;
import com.fentavo.expenless.TiposDatos.DTMoneda;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.Export.DTExportCategoria;
import com.fentavo.expenless.TiposDatos.Export.DTExportCuenta;
import com.fentavo.expenless.TiposDatos.Export.DTExportEtiqueta;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.Export.DTExportPresupuesto;
import com.fentavo.expenless.TiposDatos.Export.DTExportReconocimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportReconocimientoItem;
import com.fentavo.expenless.TiposDatos.Export.DTExportReconocimientoItemTemp;
import com.fentavo.expenless.TiposDatos.Export.DTExportTarjetaCierre;
import com.fentavo.expenless.TiposDatos.Export.DTExportTransferencia;
import com.fentavo.expenless.TiposDatos.Export.DTImportCategoria;
import com.fentavo.expenless.TiposDatos.Export.DTImportPresupuesto;
import com.fentavo.expenless.TiposDatos.Export.DTImportPresupuestoGrupo;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds static helpers only, with no fields. Each method fetches the database itself through
 * FinanzasDataBase.getDatabase, so nothing carries over between calls.
 */
public final class DataExchange {
    /**
     * Writes the whole backup text at once and returns the written file. The name is the app_name
     * string, an underscore, today's date as yyyyMMdd and the .bkp extension. Because FileWriter
     * is opened with append false, a second backup on the same day overwrites the first.
     * Exceptions from resolving the directory or from writing reach the caller.
     */
    public static File saveBackup(StringBuilder backup, Context context) throws Exception {
        String dir = AdjuntoPathResolver.resolveDirectory(context, "Backups");
        String name = context.getResources().getString(R.string.app_name);
        Date today = Calendar.getInstance().getTime();
        String todayStr = today == null ? "" : new SimpleDateFormat("yyyyMMdd").format(today);
        String fileName = name + "_" + todayStr + ".bkp";
        String path = dir + File.separator + fileName;
        BufferedWriter writer = new BufferedWriter(new FileWriter(path, false));
        // close runs in finally, so the file handle is released even when write throws, and the
        // exception still propagates.
        try {
            writer.write(backup.toString());
        } finally {
            writer.close();
        }
        // Built from dir and fileName, so it points at the same path the writer used.
        return new File(dir, fileName);
    }

    /**
     * Builds the report workbook in memory and writes it as app_name + resumen label + "_" +
     * yyyyMMdd + ".xls" under Exports. Each sheet queries the database again for its own data. If
     * opening or writing the file throws an IOException, it is only printed and ret is returned
     * anyway, so the return value alone does not show whether the file exists.
     */
    public static File exportExcelReport(ActivityMain activity) {
        Resources resources = activity.getResources();
        String name = resources.getString(R.string.app_name);
        String info = resources.getString(R.string.no_comun_resumen).concat("_");
        Date today = Calendar.getInstance().getTime();
        String todayStr = today == null ? "" : new SimpleDateFormat("yyyyMMdd").format(today);
        String fileName = name + info + todayStr + ".xls";
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet(resources.getString(R.string.sheet_excel_resumen));
        Resources res = activity.getResources();
        // normal and amount are shared by all body cells of this sheet. The account table header
        // gets its own text style below.
        HSSFCellStyle normal = TextFormatter.createTextStyle(workbook);
        HSSFCellStyle amount = TextFormatter.createNumberStyle(workbook);
        // Row 0 holds the title in column B (index 1). Rows 1 and 2 stay empty, and the account
        // table header sits on row 3.
        HSSFRow y = sheet.createRow(0);
        HSSFCell x = y.createCell(1);
        x.setCellValue(res.getString(R.string.titulo_excel_resumen_info));
        x.setCellStyle(TextFormatter.createTitleStyle(workbook));

        HSSFCellStyle header = TextFormatter.createTextStyle(workbook);
        HSSFRow headerRow = sheet.createRow(3);
        x = headerRow.createCell(1);
        x.setCellStyle(header);
        x.setCellValue(res.getString(R.string.no_comun_cuenta));

        x = headerRow.createCell(2);
        x.setCellStyle(header);
        x.setCellValue(res.getString(R.string.simbolo_moneda));

        x = headerRow.createCell(3);
        x.setCellStyle(header);
        x.setCellValue(res.getString(R.string.saldo));

        // Balance rows start right under the header, one per account. The order comes from
        // listOrdered, which also fixes the order of the monthly blocks further down.
        int row = 4;
        ArrayList<DTCuenta> cuentas = FinanzasDataBase.getDatabase(activity).getCuentaDao().listOrdered();
        for(DTCuenta c : cuentas) {
            HSSFRow r = sheet.createRow(row);
            // If any cell of an account row throws, the remaining cells of that row stay empty.
            // row still advances, so later accounts keep their positions.
            try{
                x = r.createCell(1);
                x.setCellStyle(amount);
                x.setCellValue(c.getCuentaDescripcion());

                x = r.createCell(2);
                x.setCellStyle(amount);
                x.setCellValue(c.getCuentaMonedaSimbolo());

                x = r.createCell(3);
                x.setCellStyle(amount);
                // The account id is wrapped in a one-element array because getTotalBalance takes a
                // set of account ids; here it yields the balance of this single account.
                x.setCellValue(FinanzasUtil.formatAmount(AccountUtils.getTotalBalance(activity, new int[] { c.getCuentaId() }, false, null)));

            }catch(Exception e){
            }
            row++;
        }
        // Leaves three empty rows between the balance table and the first per-account monthly
        // block.
        row += 3;
        // Each account block has a label row, a header row, one row per month summary, and then
        // three blank rows.
        for (DTCuenta cuenta : cuentas){
            HSSFRow r = sheet.createRow(row);
            x = r.createCell(1);
            x.setCellValue(res.getString(R.string.no_comun_cuenta));
            x.setCellStyle(normal);

            x = r.createCell(2);
            x.setCellStyle(normal);
            x.setCellValue(cuenta.getCuentaDescripcion());

            row++;
            int cuentaId = cuenta.getCuentaId();
            Date startDate = Calendar.getInstance().getTime();
            Date endDate = Calendar.getInstance().getTime();

            // resumen gets one entry per run of consecutive movements that share month and year.
            // The first movement of a run seeds the entry through the DTExcelResumen(DTMovimiento)
            // constructor, and later movements in the run add their amounts to it.
            ArrayList<DTExcelResumen> resumen = new ArrayList<>();
            boolean primero = true;
            ArrayList<DTMovimiento> movimientos = FinanzasDataBase.getDatabase(activity).getMovimientoDao().listByCuentaOrdered(cuentaId);
            for (DTMovimiento e : movimientos) {
                if(primero) {
                    resumen.add(new DTExcelResumen(e));
                    primero = false;
                } else {
                    DTExcelResumen last = resumen.get(resumen.size() - 1);
                    // Only the last summary is compared, so grouping follows the order
                    // listByCuentaOrdered returns. Movements of one month that are not adjacent
                    // produce more than one row for that month.
                    if(DateUtils.getMonth(e.getMovimientoFecha()) == last.getMes() && DateUtils.getYear(e.getMovimientoFecha()) == last.getAnio()) {
                        // A sign of -1 adds to the expense total; any other sign, including 0,
                        // adds to income. For example, two later movements of 30 and 20 with sign
                        // -1 raise that month's expense by 50.
                        if(e.getMovimientoSigno() == -1)
                            last.setPeriodoMontoEgreso(last.getPeriodoMontoEgreso().add(e.getMovimientoImporte()));
                        else
                            last.setPeriodoMontoIngreso(last.getPeriodoMontoIngreso().add(e.getMovimientoImporte()));
                    } else {
                        resumen.add(new DTExcelResumen(e));
                    }
                }
            }

            // Header of the monthly table: year, month, income, expense and total in columns B to
            // F.
            HSSFRow header2 = sheet.createRow(row);
            x = header2.createCell(1);
            x.setCellStyle(TextFormatter.createHeaderStyle(workbook));
            x.setCellValue(res.getString(R.string.no_comun_anio));

            x = header2.createCell(2);
            x.setCellStyle(TextFormatter.createHeaderStyle(workbook));
            x.setCellValue(res.getString(R.string.mes));

            x = header2.createCell(3);
            x.setCellStyle(TextFormatter.createHeaderStyle(workbook));
            x.setCellValue(res.getString(R.string.no_comun_ingreso));

            x = header2.createCell(4);
            x.setCellStyle(TextFormatter.createHeaderStyle(workbook));
            x.setCellValue(res.getString(R.string.no_comun_egreso));

            x = header2.createCell(5);
            x.setCellStyle(TextFormatter.createHeaderStyle(workbook));
            x.setCellValue(res.getString(R.string.total));

            row++;
            // One row per summary, in the order the runs were built. An exception in any cell
            // leaves the rest of that row empty, and row still advances.
            for (DTExcelResumen m : resumen) {
                HSSFRow rRes = sheet.createRow(row);

                try{

                    x = rRes.createCell(1);
                    x.setCellStyle(amount);
                    x.setCellValue(m.getAnio());

                    x = rRes.createCell(2);
                    x.setCellStyle(amount);
                    // The date exists only so that pattern MMM can print an abbreviated month
                    // name. The fixed day and year never reach the cell. getMes() is shifted by
                    // one before it is passed to createDate.
                    Date nueva = DateUtils.createDate(1, m.getMes() + 1, 2020);
                    x.setCellValue(DateUtils.capitalize(new SimpleDateFormat("MMM").format(nueva)));

                    x = rRes.createCell(3);
                    x.setCellStyle(amount);
                    x.setCellValue(FinanzasUtil.formatAmount(m.getPeriodoMontoIngreso()));

                    x = rRes.createCell(4);
                    x.setCellStyle(amount);
                    x.setCellValue(FinanzasUtil.formatAmount(m.getPeriodoMontoEgreso()));

                    x = rRes.createCell(5);
                    x.setCellStyle(amount);
                    // Net for the period is income minus expense. For example, income 500 and
                    // expense 320 give the formatted value of 180.
                    x.setCellValue(FinanzasUtil.formatAmount(m.getPeriodoMontoIngreso().subtract(m.getPeriodoMontoEgreso())));

                }catch(Exception e){
                }
                row++;
            }
            row += 3;
        }
        // POI widths are in 1/256 of a character, so 4000 is about 15.6 characters for each of
        // columns A to F.
        sheet.setColumnWidth(0, 4000);
        sheet.setColumnWidth(1, 4000);
        sheet.setColumnWidth(2, 4000);
        sheet.setColumnWidth(3, 4000);
        sheet.setColumnWidth(4, 4000);
        sheet.setColumnWidth(5, 4000);

        // 'Categories' SHEET
        sheet = workbook.createSheet(resources.getString(R.string.categorias));

        // Styles, resources, the database handle and the account list are all fetched again for
        // this sheet.
        normal = TextFormatter.createTextStyle(workbook);
        amount = TextFormatter.createNumberStyle(workbook);
        Resources replibase = activity.getResources();
        FinanzasDataBase database = FinanzasDataBase.getDatabase(activity);
        ArrayList<DTCuenta> allAccounts = FinanzasDataBase.getDatabase(activity).getCuentaDao().listOrdered();

        x = sheet.createRow(0).createCell(1);
        x.setCellValue(replibase.getString(R.string.sheet_excel_res_gas_cat));
        x.setCellStyle(TextFormatter.createTitleStyle(workbook));

        // row marks the start of each account block. The label goes on row+3, the month header on
        // row+4 and category rows from row+5. With 10 categories, the first block uses rows 3, 4
        // and 5–14 and leaves row at 15, so the next block puts its label on row 18.
        row = 0;
        for (DTCuenta cuenta : allAccounts){
            HSSFRow r = sheet.createRow(row + 3);
            x = r.createCell(1);
            x.setCellStyle(normal);
            x.setCellValue(replibase.getString(R.string.no_comun_cuenta));

            x = r.createCell(2);
            x.setCellStyle(normal);
            x.setCellValue(cuenta.getCuentaDescripcion());

            int cuentaId = cuenta.getCuentaId();

            ArrayList<DTExcelResumen> resumenes = new ArrayList<>();
            ArrayList<DTMovimiento> movimientos = FinanzasDataBase.getDatabase(activity).getMovimientoDao().listByCuentaOrdered(cuentaId);
            // mapCategoria maps a category id to one DTExcelResumen per year and month seen in
            // this account's movements. Each movement's amount is added to periodoMontoEgreso
            // whatever its sign, so two movements of 40 and 15 in the same month give that month
            // 55.
            HashMap<Integer, List<DTExcelResumen>> mapCategoria = new HashMap<>();
            for (DTMovimiento e : movimientos) {
                List<DTExcelResumen> l = mapCategoria.get(e.getMovimientoCategoriaId());
                if (l == null) {
                    l = new ArrayList<>();
                    DTExcelResumen nuevo = new DTExcelResumen();
                    nuevo.setCategoriaId(e.getMovimientoCategoriaId());
                    nuevo.setCategoriaNombre(e.getMovimientoCategoriaNombre());
                    nuevo.setPeriodoMontoEgreso(e.getMovimientoImporte());
                    nuevo.setAnio(DateUtils.getYear(e.getMovimientoFecha()));
                    nuevo.setMes(DateUtils.getMonth(e.getMovimientoFecha()));
                    l.add(nuevo);
                    mapCategoria.put(e.getMovimientoCategoriaId(), l);
                } else {
                    boolean actualizado = false;
                    // Scans every entry in the list. Entries are added only when no year and month
                    // matches, so at most one entry matches and receives the amount.
                    for(DTExcelResumen re : l) {
                        if(re.getAnio() == DateUtils.getYear(e.getMovimientoFecha()) && re.getMes() == DateUtils.getMonth(e.getMovimientoFecha())) {
                            re.setPeriodoMontoEgreso(re.getPeriodoMontoEgreso().add(e.getMovimientoImporte()));
                            actualizado = true;
                        }
                    }

                    if(!actualizado) {
                        DTExcelResumen nuevo = new DTExcelResumen();
                        nuevo.setCategoriaId(e.getMovimientoCategoriaId());
                        nuevo.setCategoriaNombre(e.getMovimientoCategoriaNombre());
                        nuevo.setPeriodoMontoEgreso(e.getMovimientoImporte());
                        nuevo.setAnio(DateUtils.getYear(e.getMovimientoFecha()));
                        nuevo.setMes(DateUtils.getMonth(e.getMovimientoFecha()));
                        l.add(nuevo);
                    }
                }
            }
            // The month columns run from the account's earliest movement date up to now. An
            // account with no movements falls back to now and gets a single column.
            Date firstDate = database.getMovimientoDao().minFecha(new int[]{ cuenta.getCuentaId() });
            if(firstDate == null)
                firstDate = Calendar.getInstance().getTime();

            // If monthsBetween returns 2, months is 3, and three columns are written starting at
            // firstDate's month.
            int months = DateUtils.monthsBetween(firstDate, Calendar.getInstance().getTime()) + 1;
            // The month header goes one row below the account label. false keeps the first month
            // in column 2 (C), which matches the 2 + i used for the amounts below.
            writeDateRows(workbook, sheet, row + 4, replibase, firstDate, months, false);

            row += 5;
            // Every category gets a row in every account block, including categories with no
            // movements in that account; those rows show zero for every month.
            List<DTCategoria> categorias = database.getCategoriaDaoContract().getAll();
            for (DTCategoria c : categorias) {
                List<DTExcelResumen> datosCategoria = mapCategoria.get(c.getCategoriaId());

                HSSFRow rRes = sheet.createRow(row);
                x = rRes.createCell(1);
                x.setCellStyle(amount);
                x.setCellValue(c.getCategoriaNombre());

                // Column 2 + i is the i-th month after firstDate. A month found in the category's
                // list shows its sum, and any other month shows a formatted zero. An exception
                // inside one month leaves that cell empty and the loop goes on to the next month.
                for(int i = 0; i < months; i++) {
                    try{
                        Date dateTmp = DateUtils.addMonths(i, firstDate);

                        boolean encontrado = false;
                        if(datosCategoria != null) {
                            for(DTExcelResumen re : datosCategoria) {
                                if(re.getAnio() == DateUtils.getYear(dateTmp) && re.getMes() == DateUtils.getMonth(dateTmp)) {
                                    x = rRes.createCell(2 + i);
                                    x.setCellStyle(amount);
                                    x.setCellValue(FinanzasUtil.formatAmount(re.getPeriodoMontoEgreso()));
                                    encontrado = true;
                                }
                            }
                        }
                        if(!encontrado) {
                            x = rRes.createCell(2 + i);
                            x.setCellStyle(amount);
                            x.setCellValue(FinanzasUtil.formatAmount(BigDecimal.ZERO));
                        }
                    }catch(Exception e){
                    }
                }
                row++;
            }
        }
        sheet.setColumnWidth(0, 4000);
        sheet.setColumnWidth(1, 4000);
        sheet.setColumnWidth(2, 4000);
        sheet.setColumnWidth(3, 4000);
        sheet.setColumnWidth(4, 4000);
        sheet.setColumnWidth(5, 4000);
        // 'Categories' END

        // 'Subcategories' SHEET
        sheet = workbook.createSheet(resources.getString(R.string.subcategorias));

        normal = TextFormatter.createTextStyle(workbook);
        amount = TextFormatter.createNumberStyle(workbook);
        replibase = activity.getResources();
        database = FinanzasDataBase.getDatabase(activity);
        allAccounts = FinanzasDataBase.getDatabase(activity).getCuentaDao().listOrdered();

        x = sheet.createRow(0).createCell(1);
        x.setCellValue(replibase.getString(R.string.sheet_excel_res_gas_subcat));
        x.setCellStyle(TextFormatter.createTitleStyle(workbook));

        // Same block layout as the category sheet: label on row+3, month header on row+4,
        // subcategory rows from row+5.
        row = 0;
        for (DTCuenta cuenta : allAccounts){
            // The label cells are wrapped so that a failure here still lets the month header and
            // the subcategory rows of this account be written.
            try {
                HSSFRow r = sheet.createRow(row + 3);
                x = r.createCell(1);
                x.setCellStyle(normal);
                x.setCellValue(replibase.getString(R.string.no_comun_cuenta));

                x = r.createCell(2);
                x.setCellStyle(normal);
                x.setCellValue(cuenta.getCuentaDescripcion());

            }catch(Exception e) {

            }

            Date firstDate = database.getMovimientoDao().minFecha(new int[]{ cuenta.getCuentaId() });
            if(firstDate == null)
                firstDate = Calendar.getInstance().getTime();
            int months = DateUtils.monthsBetween(firstDate, Calendar.getInstance().getTime()) + 1;
            // true adds a Subcategories header in column 2, so the month headers start at column 3
            // (D).
            writeDateRows(workbook, sheet, row + 4, replibase, firstDate, months, true);

            row += 5;
            ArrayList<DTSubCategoria> subcategorias = database.getSubCategoriaDao().getAll();
            int cuentaId = cuenta.getCuentaId();
            ArrayList<DTExcelResumen> resumenes = new ArrayList<>();
            ArrayList<DTMovimiento> movimientos = FinanzasDataBase.getDatabase(activity).getMovimientoDao().listByCuentaOrdered(cuentaId);
            // Same aggregation as the category sheet, but keyed by subcategory id. The entries
            // also carry the category id and name, and all amounts are summed whatever their sign.
            HashMap<Integer, List<DTExcelResumen>> mapSubCategoria = new HashMap<>();
            for (DTMovimiento e : movimientos) {
                List<DTExcelResumen> l = mapSubCategoria.get(e.getMovimientoSubCategoriaId());
                if (l == null) {
                    l = new ArrayList<>();
                    DTExcelResumen nuevo = new DTExcelResumen();
                    nuevo.setCategoriaId(e.getMovimientoCategoriaId());
                    nuevo.setCategoriaNombre(e.getMovimientoCategoriaNombre());
                    nuevo.setSubCategoriaId(e.getMovimientoSubCategoriaId());
                    nuevo.setSubCategoriaNombre(e.getMovimientoSubCategoriaNombre());
                    nuevo.setPeriodoMontoEgreso(e.getMovimientoImporte());
                    nuevo.setAnio(DateUtils.getYear(e.getMovimientoFecha()));
                    nuevo.setMes(DateUtils.getMonth(e.getMovimientoFecha()));
                    l.add(nuevo);
                    mapSubCategoria.put(e.getMovimientoSubCategoriaId(), l);
                } else {
                    boolean actualizado = false;
                    for(DTExcelResumen re : l) {
                        if(re.getAnio() == DateUtils.getYear(e.getMovimientoFecha()) && re.getMes() == DateUtils.getMonth(e.getMovimientoFecha())) {
                            re.setPeriodoMontoEgreso(re.getPeriodoMontoEgreso().add(e.getMovimientoImporte()));
                            actualizado = true;
                        }
                    }

                    if(!actualizado) {
                        DTExcelResumen nuevo = new DTExcelResumen();
                        nuevo.setSubCategoriaId(e.getMovimientoSubCategoriaId());
                        nuevo.setSubCategoriaNombre(e.getMovimientoSubCategoriaNombre());
                        nuevo.setCategoriaId(e.getMovimientoCategoriaId());
                        nuevo.setCategoriaNombre(e.getMovimientoCategoriaNombre());
                        nuevo.setPeriodoMontoEgreso(e.getMovimientoImporte());
                        nuevo.setAnio(DateUtils.getYear(e.getMovimientoFecha()));
                        nuevo.setMes(DateUtils.getMonth(e.getMovimientoFecha()));
                        l.add(nuevo);
                    }
                }
            }

            // One row per subcategory, in getAll order. Column B holds the parent category's name,
            // found with findById on the subcategory's category id, and column C holds the
            // subcategory's own name.
            for (DTSubCategoria c : subcategorias) {
                List<DTExcelResumen> datosCategoria = mapSubCategoria.get(c.getSubCategoriaId());
                DTCategoria cat = database.getCategoriaDaoContract().findById(c.getSubCategoriaCategoriaId());

                HSSFRow rRes = sheet.createRow(row);
                // Last column written with names; the month columns start right after it
                int lastField = 1;
                // lastField becomes 2 once the category cell is written without an exception; a
                // failure in the subcategory name cell is caught by the inner catch and does not
                // prevent that. In that case initialField is 3, the same first month column that
                // writeDateRows uses when isSubcategory is true.
                try{
                    x = rRes.createCell(1);
                    x.setCellStyle(amount);
                    x.setCellValue(cat.getCategoriaNombre());

                    try{
                        x = rRes.createCell(2);
                        x.setCellStyle(amount);
                        x.setCellValue(c.getSubCategoriaNombre());
                    }catch(Exception e){}
                    lastField = 2;
                }catch(Exception e){}
                int initialField = lastField + 1;

                for(int i = 0; i < months; i++) {

                    Date dateTmp = DateUtils.addMonths(i, firstDate);

                    boolean encontrado = false;
                    // If scanning the summaries throws, continue also skips the zero fill, so that
                    // month's cell stays empty.
                    try {
                        if(datosCategoria != null) {
                            for(DTExcelResumen re : datosCategoria) {
                                if(re.getAnio() == DateUtils.getYear(dateTmp) && re.getMes() == DateUtils.getMonth(dateTmp)) {
                                    x = rRes.createCell(initialField + i);
                                    x.setCellStyle(amount);
                                    x.setCellValue(FinanzasUtil.formatAmount(re.getPeriodoMontoEgreso()));
                                    encontrado = true;
                                }
                            }
                        }
                    }catch(Exception e){
                        continue;
                    }
                    if(!encontrado) {
                        try {
                            x = rRes.createCell(initialField + i);
                            x.setCellStyle(amount);
                            x.setCellValue(FinanzasUtil.formatAmount(BigDecimal.ZERO));
                        }catch(Exception e){}
                    }
                }
                row++;
            }
        }
        sheet.setColumnWidth(0, 4000);
        sheet.setColumnWidth(1, 4000);
        sheet.setColumnWidth(2, 4000);
        sheet.setColumnWidth(3, 4000);
        sheet.setColumnWidth(4, 4000);
        sheet.setColumnWidth(5, 4000);
        // 'Subcategories' END

        // 'Data' SHEET
        sheet = workbook.createSheet(resources.getString(R.string.no_comun_datos));

        // Bold style built on a separate workbook; it is not applied to any cell
        HSSFWorkbook styleWorkbook = new HSSFWorkbook();
        HSSFCellStyle style = styleWorkbook.createCellStyle();
        HSSFFont font = styleWorkbook.createFont();
        font.setBold(true);
        style.setFont(font);

        Resources baseRes = activity.getResources();
        // Header row 0 names eight columns: account, date, description, currency description,
        // currency symbol, signed amount, category and subcategory.
        HSSFRow headRow = sheet.createRow(0);

        headRow.createCell(0).setCellValue(baseRes.getString(R.string.excel_datos_cuenta));
        headRow.createCell(1).setCellValue(baseRes.getString(R.string.no_comun_fecha));
        headRow.createCell(2).setCellValue(baseRes.getString(R.string.no_comun_descripcion));
        headRow.createCell(3).setCellValue(baseRes.getString(R.string.no_comun_moneda_desc));
        headRow.createCell(4).setCellValue(baseRes.getString(R.string.no_comun_moneda_simbolo));
        headRow.createCell(5).setCellValue(baseRes.getString(R.string.no_comun_importe));
        headRow.createCell(6).setCellValue(baseRes.getString(R.string.no_comun_categoria));
        headRow.createCell(7).setCellValue(baseRes.getString(R.string.no_comun_subcategoria));

        // Amounts are written as text with two decimals. DecimalFormat rounds half-even by
        // default, so 2.345 becomes "2.34".
        Format nf = new DecimalFormat("0.00");

        int xRow = 1;
        // Lists every movement of every account, one per row starting at row 1, in the order
        // listAll returns.
        ArrayList<DTMovimiento> allMovs = FinanzasDataBase.getDatabase(activity).getMovimientoDao().listAll();
        for (DTMovimiento m : allMovs) {
            HSSFRow row1 = sheet.createRow(xRow);
            try {
                row1.createCell(0).setCellValue(m.getMovimientoCuentaDescripcion());
                row1.createCell(1).setCellValue(DateUtils.formatDate(m.getMovimientoFecha()));
                row1.createCell(2).setCellValue(m.getMovimientoDescripcion());
                row1.createCell(3).setCellValue(m.getMovimientoCuentaMonedaDesc());
                row1.createCell(4).setCellValue(m.getMovimientoCuentaMonedaSimbolo());
                // importe is multiplied by the sign, so importe 12.5 with sign -1 is written as
                // "-12.50".
                row1.createCell(5).setCellValue(nf.format(m.getMovimientoImporte().multiply(new BigDecimal(m.getMovimientoSigno()))));
                row1.createCell(6).setCellValue(m.getMovimientoCategoriaNombre());
                row1.createCell(7).setCellValue(m.getMovimientoSubCategoriaNombre());
            } catch (Exception exc) {
            }
            xRow++;
        }
        // Only columns A and B get a width here, about 7.8 characters each; the other columns keep
        // the sheet default.
        sheet.setColumnWidth(0, 2000);
        sheet.setColumnWidth(1, 2000);
        // 'Data' END

        String path = AdjuntoPathResolver.resolveDirectory(activity, "Exports");
        File dir = new File(path);
        File ret = new File(dir, fileName);
        FileOutputStream fos = null;
        try{
            // FileOutputStream creates the file, or truncates it if a report with the same name
            // already exists.
            fos = new FileOutputStream(ret);
            workbook.write(fos);
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            // fos stays null if opening failed, so close is attempted only on a stream that was
            // opened.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Reads every table and converts its rows into export objects whose toString gives one backup
     * line each. The lines are concatenated under section markers in a fixed order. importData
     * recognises the same thirteen markers, so a marker renamed here must be renamed there as
     * well. Returns the saved file, or null when saveBackup throws.
     */
    public static File exportTextBackup(Context context) {
        FinanzasDataBase bd = FinanzasDataBase.getDatabase(context);
        ArrayList<DTExportCuenta> todasCuentas = new ArrayList<>();
        for (Object c : bd.getCuentaDao().listAllDt()) {
            todasCuentas.add(exportCuenta((DTCuenta) c));
        }
        ArrayList<DTExportCategoria> todasCategorias = bd.getCategoriaDaoContract().getAllExport();
        ArrayList<DTExportMovimientoProgramado> todosMovProg = new ArrayList<>();
        ArrayList<DTExportEtiqueta> todasEtiquetasMovProg = new ArrayList<>();
        // Each scheduled movement's tags are recorded with that movement's id and movimientoId 0,
        // so importData can attach them to the scheduled movement it recreates.
        for (Object o : bd.getScheduledMovementDao().getAll()) {
            DTMovimientoProgramado mp = (DTMovimientoProgramado) o;
            todosMovProg.add(exportMovProg(mp));
            for (DTEtiqueta t : bd.getMovimientoProgramadoExclusionDao().findTagsByMovimiento(mp.getMovimientoProgramadoId())) {
                todasEtiquetasMovProg.add(exportEtiqueta(t, 0, mp.getMovimientoProgramadoId()));
            }
        }
        ArrayList<DTExportPresupuesto> todosPres = bd.getPresupuestoDao().getPresupuestosLiveData();
        // Budget lines that point at a subcategory get the parent category's id and name filled
        // in. This lets importData find the subcategory again by its name together with its
        // category's name.
        for(DTExportPresupuesto e : todosPres) {
            if(e.getDTGrupoItemSubcategoriaId() != 0) {
                DTSubCategoria dtSubCategoria = bd.getSubCategoriaDao().getById(e.getDTGrupoItemSubcategoriaId());
                DTCategoria cat = bd.getCategoriaDaoContract().findById(dtSubCategoria.getSubCategoriaCategoriaId());
                e.setDTGrupoItemCategoriaId(cat.getCategoriaId());
                e.setDTGrupoItemCategoriaNombre(cat.getCategoriaNombre());
            }
        }
        ArrayList<DTExportTransferencia> todasTrasf = bd.getTransferenciaDao().listTransferencias();
        ArrayList<DTExportMovimiento> todosMovs = bd.getMovimientoDao().listAllMovimientos();
        ArrayList<DTExportEtiqueta> todasEtiquetas = new ArrayList<>();
        for (DTExportMovimiento m : todosMovs) {
            // Movement tags are gathered per movement with movimientoProgramadoId 0.
            for (DTEtiqueta t : bd.getReconocimientoLinkDao().getEtiquetasByMovimiento(m.getMovimientoId())) {
                todasEtiquetas.add(exportEtiqueta(t, m.getMovimientoId(), 0));
            }
        }
        ArrayList<DTExportTarjetaCierre> todosCierres = bd.getTarjetaCierreDao().getAll();
        ArrayList<DTExportReconocimiento> todosReconocimientos = bd.getReconocimientoDao().listOrdered();
        ArrayList<DTExportReconocimientoItem> todosReconocimientosItems = bd.getReconocimientoDao2().getAllItems();
        ArrayList<DTExportReconocimientoItemTemp> todosReconocimientosItemsTemp = bd.getReconciliationDao().getAll();
        ArrayList<DTMPExclusion> todosExclusions = bd.getExclusionDao().getAllExclusions();
        // Each section starts with its marker line, and every record follows on its own line. An
        // empty table leaves only the marker.
        StringBuilder backup = new StringBuilder("#CUENTAS#");
        for(DTExportCuenta e : todasCuentas) {
            backup.append("\n" + e.toString());
        }
        backup.append("\n#CATEGORIAS#");
        for(DTExportCategoria e : todasCategorias) {
            backup.append("\n" + e.toString());
        }
        backup.append("\n#MOVIMIENTOPROGRAMADO#");
        for(DTExportMovimientoProgramado e : todosMovProg) {
            backup.append("\n" + e.toString());
        }
        backup.append("\n#PRESUPUESTO#");
        for(DTExportPresupuesto e : todosPres) {
            backup.append("\n" + e.toString());
        }
        backup.append("\n#TRANSFERENCIA#");
        for(DTExportTransferencia e : todasTrasf) {
            // Transfers are the only records serialised with the database handle passed in.
            backup.append("\n" + e.toString(bd));
        }
        backup.append("\n#MOVIMIENTO#");
        for(DTExportMovimiento e : todosMovs) {
            backup.append("\n" + e.toString());
        }
        backup.append("\n#ETIQUETA#");
        for(DTExportEtiqueta e : todasEtiquetas) {
            backup.append("\n" + e.toString());
        }
        backup.append("\n#ETIQUETAMOVPROG#");
        for(DTExportEtiqueta e : todasEtiquetasMovProg) {
            backup.append("\n" + e.toString());
        }
        backup.append("\n#TARJETACIERRE#");
        for(DTExportTarjetaCierre e : todosCierres) {
            backup.append("\n" + e.toString());
        }
        backup.append("\n#RECONOCIMIENTO#");
        for(DTExportReconocimiento e : todosReconocimientos) {
            backup.append("\n" + e.toString());
        }
        backup.append("\n#RECONOCIMIENTOITEM#");
        for(DTExportReconocimientoItem e : todosReconocimientosItems) {
            backup.append("\n" + e.toString());
        }
        backup.append("\n#RECONOCIMIENTOITEMTEMP#");
        for(DTExportReconocimientoItemTemp e : todosReconocimientosItemsTemp) {
            backup.append("\n" + e.toString());
        }
        backup.append("\n#EXCLUSIONS#");
        for(DTMPExclusion e : todosExclusions) {
            backup.append("\n" + e.toString());
        }
        // file stays null if saveBackup throws; the exception is only printed.
        File file = null;
        try {
            file = saveBackup(backup, context);
        }catch(Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Writes one header row at index row. Column 1 holds the Categories label, column 2 holds
     * Subcategories when isSubcategory is set, and then comes one "month year" cell per month for
     * months months starting at firstDate. Callers must put their amounts at the same initialField
     * + i columns. For example, with isSubcategory false and months 3, the headers fill columns 2,
     * 3 and 4.
     */
    public static void writeDateRows(HSSFWorkbook workbook, HSSFSheet sheet, int row, Resources resources, Date firstDate, int months, boolean isSubcategory) {
        HSSFRow resRow = sheet.createRow(row);
        HSSFCell x = resRow.createCell(1);
        x.setCellValue(resources.getString(R.string.categorias));
        x.setCellStyle(TextFormatter.createHeaderStyle(workbook));
        int initialField = 2;
        if(isSubcategory) {
            x = resRow.createCell(2);
            x.setCellValue(resources.getString(R.string.subcategorias));
            x.setCellStyle(TextFormatter.createHeaderStyle(workbook));
            initialField = 3;
        }

        for(int i = 0; i < months; i++) {
            Date nueva = DateUtils.addMonths(i, firstDate);
            x = resRow.createCell(initialField + i);
            x.setCellValue(DateUtils.getMonthName(nueva) + " " + DateUtils.getYear(nueva));
            x.setCellStyle(TextFormatter.createHeaderStyle(workbook));
        }
    }

    /**
     * Parses the backup lines into per-section lists, then inserts them in an order where every
     * reference already has its new id. The order is accounts, card closings, categories,
     * scheduled-movement tags, scheduled movements, movement tags, budgets, movements, transfers,
     * recognitions with their items, and exclusions. Maps from backup ids to new ids connect the
     * steps. The returned summary holds counts of parsed lines.
     */
    public static DTImportacion importData(Context context, ArrayList<String> entrada) {
        DTImportacion dtImportacion = new DTImportacion();
        ArrayList<DTExportCuenta> todasCuentas = new ArrayList<>();
        ArrayList<DTExportCategoria> todasCategorias = new ArrayList<>();
        ArrayList<DTExportMovimientoProgramado> todosMovProg = new ArrayList<>();
        ArrayList<DTExportPresupuesto> todosPres = new ArrayList<>();
        ArrayList<DTExportTransferencia> todasTrasf = new ArrayList<>();
        ArrayList<DTExportMovimiento> todosMovs = new ArrayList<>();
        ArrayList<DTExportEtiqueta> todasEtiquetas = new ArrayList<>();
        ArrayList<DTExportEtiqueta> todasEtiquetasMovProg = new ArrayList<>();
        ArrayList<DTExportTarjetaCierre> todosCierres = new ArrayList<>();
        ArrayList<DTExportReconocimiento> todosReconocimientos = new ArrayList<>();
        ArrayList<DTExportReconocimientoItem> todosReconocimientosItems = new ArrayList<>();
        ArrayList<DTExportReconocimientoItemTemp> todosReconocimientosItemsTemp = new ArrayList<>();
        ArrayList<DTMPExclusion> todosExclusions = new ArrayList<>();
        // ind is the current section and is 0 before any marker. Lines that come before the first
        // marker fall to default and are dropped.
        int ind = 0;
        for(String linea : entrada) {
            // Markers are compared after trimming, so surrounding whitespace is tolerated. Every
            // other line, including an empty one, goes to the current section's fromString.
            linea = linea.trim();
            if(linea.compareTo("#CUENTAS#") == 0) {
                ind = 1;
            } else if(linea.compareTo("#CATEGORIAS#") == 0) {
                ind = 2;
            } else if(linea.compareTo("#MOVIMIENTOPROGRAMADO#") == 0) {
                ind = 3;
            } else if(linea.compareTo("#PRESUPUESTO#") == 0) {
                ind = 4;
            } else if(linea.compareTo("#TRANSFERENCIA#") == 0) {
                ind = 5;
            } else if(linea.compareTo("#MOVIMIENTO#") == 0) {
                ind = 6;
            } else if(linea.compareTo("#ETIQUETA#") == 0) {
                ind = 7;
            } else if(linea.compareTo("#ETIQUETAMOVPROG#") == 0) {
                ind = 8;
            } else if(linea.compareTo("#TARJETACIERRE#") == 0) {
                ind = 9;
            } else if(linea.compareTo("#RECONOCIMIENTO#") == 0) {
                ind = 10;
            } else if(linea.compareTo("#RECONOCIMIENTOITEM#") == 0) {
                ind = 11;
            } else if(linea.compareTo("#RECONOCIMIENTOITEMTEMP#") == 0) {
                ind = 12;
            } else if(linea.compareTo("#EXCLUSIONS#") == 0) {
                ind = 13;
            } else {
                switch (ind) {
                    case 1:
                        todasCuentas.add(DTExportCuenta.fromString(linea));
                        break;
                    case 2:
                        todasCategorias.add(DTExportCategoria.fromString(linea));
                        break;
                    case 3:
                        todosMovProg.add(DTExportMovimientoProgramado.fromString(linea));
                        break;
                    case 4:
                        todosPres.add(DTExportPresupuesto.fromString(linea));
                        break;
                    case 5:
                        todasTrasf.add(DTExportTransferencia.fromString(linea));
                        break;
                    case 6:
                        todosMovs.add(DTExportMovimiento.fromString(linea));
                        break;
                    case 7:
                        todasEtiquetas.add(DTExportEtiqueta.fromString(linea));
                        break;
                    case 8:
                        todasEtiquetasMovProg.add(DTExportEtiqueta.fromString(linea));
                        break;
                    case 9:
                        todosCierres.add(DTExportTarjetaCierre.fromString(linea));
                        break;
                    case 10:
                        todosReconocimientos.add(DTExportReconocimiento.fromString(linea));
                        break;
                    // default appears before cases 11 to 13, but switch matching does not depend
                    // on where the cases sit, so those sections are still parsed.
                    default:
                        break;
                    case 11:
                        todosReconocimientosItems.add(DTExportReconocimientoItem.fromString(linea));
                        break;
                    case 12:
                        todosReconocimientosItemsTemp.add(DTExportReconocimientoItemTemp.fromString(linea));
                        break;
                    case 13:
                        todosExclusions.add(DTMPExclusion.fromString(linea));
                        break;
                }
            }
        }
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        // nuevasCuentas maps each backup account id to the id that account has in this database,
        // whether it was reused or newly inserted. Most later steps translate account ids through
        // it.
        HashMap<Integer, Integer> nuevasCuentas = new HashMap<>();
        for(DTExportCuenta e : todasCuentas) {
            // An account is matched by name. Its currency is matched by description first, then by
            // the backup's currency id, and otherwise inserted from the backup's symbol and
            // description.
            DTCuenta ctaNombre = db.getCuentaDao().getDtByName(e.getCuentaNombre());
            Cuenta cta = ctaNombre == null ? null : new Cuenta(ctaNombre);
            int monedaId = 0;
            Currency mon = db.getCurrencyDao().findCurrencyByDescription(e.getCuentaMonedaDescripcion());
            if(mon == null) {
                DTMoneda mon2 = db.getCurrencyDao().getCurrencyById(e.getCuentaMonedaId());
                if(mon2 != null) {
                    monedaId = mon2.getMonedaId();
                } else {
                    mon = new Currency(e.getCuentaMonedaSimbolo(), e.getCuentaMonedaDescripcion(), "", "");
                    monedaId = (int)db.getCurrencyDao().insertCurrency(mon);
                }
            } else {
                monedaId = mon.id;
            }
            // The resolved currency id replaces the backup's value, so both the comparison below
            // and Cuenta(e) use this database's currency.
            e.setCuentaMonedaId(monedaId);

            int id = 0;
            if(cta == null) {
                cta = new Cuenta(e);
                // The payment account and exchange-rate links are cleared on insert because they
                // still hold backup ids; the payment link is restored in the next loop.
                cta.cuentaPagoId = null;
                cta.tipoCambioId = null;
                id = (int)db.getCuentaDao().insert(cta);
            } else {
                // An account with the same name and the same currency is reused. The same name
                // with a different currency inserts a second account, so a backup Cash account in
                // one currency, next to an existing Cash account in another, becomes a new row.
                if(cta.monedaId == e.getCuentaMonedaId())
                    id = cta.cuentaId;
                else {
                    cta = new Cuenta(e);
                    cta.cuentaPagoId = null;
                    cta.tipoCambioId = null;
                    id = (int)db.getCuentaDao().insert(cta);
                }
            }
            nuevasCuentas.put(e.getCuentaId(), id);
        }

        // Runs after all accounts exist, because a card's payment account may come later in the
        // backup. For example, if backup account 5 pays from account 7 and nuevasCuentas is {5→12,
        // 7→13}, account 12 gets payment account 13.
        for(DTExportCuenta e : todasCuentas) {
            if(e.getCuentaCuentaPagoId() != null && e.getCuentaCuentaPagoId() != 0) {
                DTCuenta actualizar = db.getCuentaDao().getDtByIdAlt(nuevasCuentas.get(e.getCuentaId()));
                actualizar.setCuentaCuentaPagoId(nuevasCuentas.get(e.getCuentaCuentaPagoId()));
                db.getCuentaDao().update(new Cuenta(actualizar));
            }
        }

        // Tarjeta Cierre
        HashMap<Integer, Integer> nuevosTarjetaCierre = new HashMap<>();
        FinanzasDataBase db4 = FinanzasDataBase.getDatabase(context);
        for(DTExportTarjetaCierre e : todosCierres) {
            // Unboxing the map value requires the closing record's account to be present in the
            // backup's account section.
            int newCuentaId = nuevasCuentas.get(e.getTarjetaCierreCuentaId());
            int id = 0;
            TarjetaCierreDao daoCuenta = db4.getTarjetaCierreDao();
            Date fechaIni = e.getTarjetaCierreFechaIni();
            Date fechaFin = e.getTarjetaCierreFechaFin();
            CardClosingRecord card = new CardClosingRecord(0);
            card.fechaIni = fechaIni;
            card.fechaFin = fechaFin;
            card.cuentaId = newCuentaId;
            id = (int)daoCuenta.insertAndGetId(card);
            // nuevosTarjetaCierre maps backup closing ids to new ones for the transfer step.
            nuevosTarjetaCierre.put(e.getTarjetaCierreId(), id);
        }
        // Tarjeta Cierre END

        // Categorias
        FinanzasDataBase db2 = FinanzasDataBase.getDatabase(context);
        // The backup has one category line per subcategory, and each line repeats its category's
        // fields. This loop groups the lines by backup category id, so each category is handled
        // once with all its subcategories.
        HashMap<Integer, DTImportCategoria> viejasCategorias = new HashMap<Integer, DTImportCategoria>();
        for(DTExportCategoria e : todasCategorias) {
            DTImportCategoria newCat = viejasCategorias.get(e.getCategoriaId());
            if(newCat == null) {
                newCat = new DTImportCategoria(e.getCategoriaId(), e.getCategoriaNombre(), e.getCategoriaDescripcion(), e.getCategoriaIcono(), e.getCategoriaColor(), e.getCategoriaColorLight(), e.isCategoriaIconoIsColorful(), e.getCategoriaSigno(), e.getCategoriaTipo());
                viejasCategorias.put(e.getCategoriaId(), newCat);
            }
            DTSubCategoria sc = new DTSubCategoria(e.getSubCategoriaNombre(), e.getSubCategoriaDescripcion(), e.getSubCategoriaCategoriaId(), e.getSubCategoriaIcono(), e.getSubCategoriaColor(), e.getSubCategoriaColorLight());
            sc.setSubCategoriaIconIsColorful(e.isSubCategoriaIconoIsColorful());
            newCat.getSubCategorias().add(sc);
        }

        for (Map.Entry<Integer, DTImportCategoria> entryCategoria : viejasCategorias.entrySet()) {
            int id = 0;
            DTImportCategoria cat = entryCategoria.getValue();
            String nombre = cat.getCategoriaNombre();
            // A category is matched by sign and name, and only unmatched categories are inserted.
            // Either way, id becomes the category that the subcategories are attached to.
            DTCategoria existente = db2.getCategoriaDaoContract().findByNombreAndSigno(cat.getCategoriaSigno(), nombre);
            if(existente == null) {
                id = (int)db2.getCategoriaDaoContract().insert(new Categoria(cat.getCategoriaNombre(), cat.getCategoriaDescripcion(), cat.getCategoriaIcono(), cat.getCategoriaColor(), cat.getCategoriaColorLight(), cat.isCategoriaColorIsColorful(), cat.getCategoriaSigno(), cat.getCategoriaTipo()));
            } else {
                id = existente.getCategoriaId();
            }

            for(DTSubCategoria sc : cat.getSubCategorias()) {
                // The subcategory is pointed at the resolved category id. It is inserted only when
                // no subcategory with that name exists under a category with this sign and name.
                sc.setSubCategoriaCategoriaId(id);
                DTSubCategoria existenteSubCat = db2.getSubCategoriaDao().getByCategoryNameDescription(cat.getCategoriaSigno(), sc.getSubCategoriaNombre(), cat.getCategoriaNombre());
                if(existenteSubCat == null) {
                    db2.getSubCategoriaDao().insertAll(new SubCategoria(sc));
                }
            }

        }
        // Categorias END

        // Etiquetas MovProg
        FinanzasDataBase db1 = FinanzasDataBase.getDatabase(context);
        // Tags are matched by name or inserted, then grouped by backup scheduled-movement id, so
        // they can be linked once that movement has its new id.
        HashMap<Integer, List<Integer>> etiquetasPorMovProg = new HashMap<Integer, List<Integer>>();
        for(DTExportEtiqueta e : todasEtiquetasMovProg) {
            DTEtiqueta existente = db1.getEtiquetaDao().findEtiquetaByName(e.getEtiquetaNombre());
            int id = 0;
            if(existente == null) {
                id = (int)db1.getEtiquetaDao().insertEtiqueta(new EtiquetaEntity(e.getEtiquetaNombre(), e.getEtiquetaColor()));
            } else {
                id = existente.getEtiquetaId();
            }

            List<Integer> existentes = etiquetasPorMovProg.get(e.getMovimientoProgramadoId());
            if(existentes == null) {
                existentes = new ArrayList<Integer>();
                etiquetasPorMovProg.put(e.getMovimientoProgramadoId(), existentes);
            }
            existentes.add(id);
        }
        // Etiquetas MovProg END

        // Movimientos Programados
        FinanzasDataBase db3 = FinanzasDataBase.getDatabase(context);
        HashMap<Integer, Integer> nuevosMovProgId = new HashMap<Integer, Integer>();
        for(DTExportMovimientoProgramado e : todosMovProg) {
            Cuenta ctaAux = db3.getCuentaDao().getByFsId(e.getMovimientoProgramadoCuentaNombre());
            // The subcategory is looked up by subcategory and category names. If none matches, the
            // first entry of getAllOrdered is used, which requires at least one subcategory to
            // exist.
            DTSubCategoria subCatAux = db3.getSubCategoriaDao().getByNameAndDescription(e.getMovimientoProgramadoSubCategoriaNombre(), e.getMovimientoProgramadoCategoriaNombre());
            if(subCatAux == null) {
                subCatAux = (DTSubCategoria) db3.getSubCategoriaDao().getAllOrdered().get(0);
            }
            e.setMovimientoProgramadoSubCategoriaId(subCatAux.getSubCategoriaId());
            // Account ids are translated through nuevasCuentas. A destination that is null or 0
            // means no transfer target and is stored as null.
            e.setMovimientoProgramadoCuentaId(nuevasCuentas.get(e.getMovimientoProgramadoCuentaId()));
            if(e.getMovProgTransfCuentaDestinoId() != null && e.getMovProgTransfCuentaDestinoId() != 0)
                e.setMovProgTransfCuentaDestinoId(nuevasCuentas.get(e.getMovProgTransfCuentaDestinoId()));
            else
                e.setMovProgTransfCuentaDestinoId(null);

            ScheduledMovement movProg = new ScheduledMovement(0);
            movProg.nombre = e.getMovimientoProgramadoNombre();
            movProg.descripcion = e.getMovimientoProgramadoDescripcion();
            movProg.importe = e.getMovimientoProgramadoImporte();
            movProg.signo = e.getMovimientoProgramadoSigno();
            movProg.moneda = e.getMovimientoProgramadoMoneda();
            movProg.fechaCreacion = e.getMovimientoProgramadoFechaCreacion();
            movProg.cuentaId = e.getMovimientoProgramadoCuentaId();
            movProg.subCategoriaId = e.getMovimientoProgramadoSubCategoriaId();
            movProg.frecuencia = e.getMovimientoProgramadoFrecuencia();
            movProg.anio = e.getMovimientoProgramadoAnio();
            movProg.mes = e.getMovimientoProgramadoMes();
            movProg.dia = e.getMovimientoProgramadoDia();
            movProg.diaSemana = e.getMovimientoProgramadoDiaSemana();
            movProg.fecha = e.getMovimientoProgramadoFecha();
            movProg.fin = e.getMovimientoProgramadoFin();
            movProg.anioFin = e.getMovimientoProgramadoAnioFin();
            movProg.mesFin = e.getMovimientoProgramadoMesFin();
            movProg.diaFin = e.getMovimientoProgramadoDiaFin();
            movProg.habilitado = e.isMovimientoProgramadoHabilitado();
            movProg.fechaHabilitado = e.getMovimientoProgramadoFechaHabilitado();
            movProg.cuentaDestinoId = e.getMovProgTransfCuentaDestinoId();
            movProg.origenImporte = e.getMovProgTransfOrigenImporte();
            movProg.destinoImporte = e.getMovProgTransfDestinoImporte();
            movProg.tipoCambioImporte = e.getMovProgTransfTipoCambioImp();
            movProg.tipoCambioOperacion = e.getMovProgTransfTipoCambioOperacion();
            movProg.pendiente = e.isMovimientoPendiente();
            // The insert returns the new row id, which is recorded against the backup id for the
            // movements, transfers and exclusions that refer to this scheduled movement.
            int movProgId = (int)db3.getScheduledMovementDao().insert(movProg);
            nuevosMovProgId.put(e.getMovimientoProgramadoId(), movProgId);

            List<Integer> etiquetas = etiquetasPorMovProg.get(e.getMovimientoProgramadoId());
            if(etiquetas != null) {
                for(int idEtiq : etiquetas) {
                    // The scheduled movement's tag links are inserted only now, because they need
                    // movProgId.
                    db3.getMovimientoProgramadoExclusionDao().insert(new MovimientoProgEtiqueta(idEtiq, movProgId));
                }
            }

        }
        // Movimientos Programados END

        // Etiquetas
        FinanzasDataBase db5 = FinanzasDataBase.getDatabase(context);
        // Uses the same name matching as the scheduled-movement tags, grouped by backup movement
        // id so the links can be made as movements are inserted.
        HashMap<Integer, List<Integer>> etiquetasPorMov = new HashMap<Integer, List<Integer>>();
        for(DTExportEtiqueta e : todasEtiquetas) {
            DTEtiqueta existente = db5.getEtiquetaDao().findEtiquetaByName(e.getEtiquetaNombre());
            int id = 0;
            if(existente == null) {
                id = (int)db5.getEtiquetaDao().insertEtiqueta(new EtiquetaEntity(e.getEtiquetaNombre(), e.getEtiquetaColor()));
            } else {
                id = existente.getEtiquetaId();
            }

            List<Integer> existentes = etiquetasPorMov.get(e.getMovimientoId());
            if(existentes == null) {
                existentes = new ArrayList<Integer>();
                etiquetasPorMov.put(e.getMovimientoId(), existentes);
            }
            existentes.add(id);
        }
        // Etiquetas END

        // Presupuesto
        FinanzasDataBase db6 = FinanzasDataBase.getDatabase(context);
        CuentaDao daoCuenta = db6.getCuentaDao();
        // The backup has one budget line per budget item, and each line repeats its budget and
        // group fields. The lines are grouped first by budget id and then by group id.
        HashMap<Integer, DTImportPresupuesto> viejosPresup = new HashMap<Integer, DTImportPresupuesto>();
        for(DTExportPresupuesto e : todosPres) {
            // The account is re-read by its new id, so the budget is created against this
            // database's account.
            DTCuenta cta = daoCuenta.getDtByIdAlt(nuevasCuentas.get(e.getDTPresupuestoCuentaId()));
            DTImportPresupuesto presup = viejosPresup.get(e.getDTPresupuestoId());

            if(presup == null) {
                // Only the first line of a budget supplies its header fields, and only the first
                // line of a group sets the group amount. Later lines add items only.
                presup = new DTImportPresupuesto(cta.getCuentaId(), e.getDTPresupuestoDescripcion(), e.getDTPresupuestoFechaCreacion(), e.getDTPresupuestoFrecuencia(), e.getDTPresupuestoFecha(), e.getDTPresupuestoAnio(), e.getDTPresupuesotMes());
                viejosPresup.put(e.getDTPresupuestoId(), presup);
            }

            DTImportPresupuestoGrupo grupo = presup.getGrupos().get(e.getDTGrupoId());
            if(grupo == null) {
                grupo = new DTImportPresupuestoGrupo(e.getDTGrupoMonto());
                presup.getGrupos().put(e.getDTGrupoId(), grupo);
            }
            // An item names a subcategory or, when its subcategory id is 0, a category; both are
            // looked up by name with -1 passed as the sign. Items that cannot be found are printed
            // and left out, but their group is still created.
            if(e.getDTGrupoItemSubcategoriaId() != 0) {
                System.out.println("El par es>" + e.getDTGrupoItemSubcategoriaNombre() + " y " + e.getDTGrupoItemCategoriaNombre());
                DTSubCategoria subcat = db6.getSubCategoriaDao().getByCategoryNameDescription(-1, e.getDTGrupoItemSubcategoriaNombre(), e.getDTGrupoItemCategoriaNombre());
                if(subcat == null) {
                    System.out.println("No se encontro El par es subcat>" + e.getDTGrupoItemSubcategoriaNombre() + " y " + e.getDTGrupoItemCategoriaNombre());
                }
                else
                    grupo.getDTSubCategorias().add(subcat);
            } else if (e.getDTGrupoItemCategoriaId() != 0) {
                DTCategoria cat = db6.getCategoriaDaoContract().findByNombreAndSigno(-1, e.getDTGrupoItemCategoriaNombre());
                if(cat == null) {
                    System.out.println("No se encontro El par es cat>" + e.getDTGrupoItemSubcategoriaNombre() + " y " + e.getDTGrupoItemCategoriaNombre());
                }
                else
                    grupo.getDTCategorias().add(cat);
            }
        }

        // All imported budgets share this same update time.
        Date hoy = DateUtils.now();

        for (Map.Entry<Integer, DTImportPresupuesto> entryPresup : viejosPresup.entrySet()) {
            DTImportPresupuesto presu = entryPresup.getValue();

            String descripcion = presu.getDTPresupuestoDescripcion();
            Date fechaCreacion = presu.getDTPresupuestoFechaCreacion();
            int frecuencia = presu.getDTPresupuestoFrecuencia();
            Date fecha = presu.getDTPresupuestoFecha();
            int cuenta = presu.getDTPresupuestoCuentaId();
            int mes = presu.getDTPresupuesotMes();
            int anio = presu.getDTPresupuestoAnio();
            PresupuestoRow e = new PresupuestoRow(0);

            e.presupuestoDescripcion = descripcion;
            e.presupuestoFechaCreacion = fechaCreacion;
            e.presupuestoGranularidad = frecuencia;
            e.presupuestoFecha = fecha;
            e.presupuestoCuentaId = cuenta;
            e.presupuestoMes = mes;
            e.presupuestoAnio = anio;
            e.presupuestoFechaActualizado = hoy;

            PresupuestoRow presupExistente;
            // A frecuencia of 2 looks up an existing budget by month, year and account; any other
            // value looks it up by year and account.
            if(presu.getDTPresupuestoFrecuencia() == 2) {
                presupExistente = db6.getPresupuestoDao().findPresupuesto(presu.getDTPresupuesotMes(), presu.getDTPresupuestoAnio(), presu.getDTPresupuestoCuentaId());
            } else {
                presupExistente = db6.getPresupuestoDao().findPresupuestoRowByCuenta(presu.getDTPresupuestoAnio(), presu.getDTPresupuestoCuentaId());
            }
            // An existing budget of the same period and account is replaced: it is deleted here and
            // the imported budget is inserted as a new row in either case.
            if(presupExistente != null)
                BudgetSync.deleteBudget(context, presupExistente.presupuestoId);

            int presupId = (int)db6.getPresupuestoDao().insertPresupuesto(e);

            for (Map.Entry<Integer, DTImportPresupuestoGrupo> entryGrupo : presu.getGrupos().entrySet()) {
                DTImportPresupuestoGrupo gp = entryGrupo.getValue();

                BigDecimal monto = gp.getDTPresupuestoMonto();
                PresupuestoGrupoRow pg = new PresupuestoGrupoRow(presupId, monto, " ");

                // The group row is inserted through getCategoriaDao, and the id it returns links
                // the items below.
                int idPresupGrupo = (int)db6.getCategoriaDao().insert(pg);

                for(DTSubCategoria dtSub : gp.getDTSubCategorias()) {
                    Integer subId = dtSub.getSubCategoriaId();
                    // An item carries either the subcategory id or the category id, with the other
                    // one null.
                    PresupuestoItem pi = new PresupuestoItem(idPresupGrupo, subId, null);
                    db6.getPresupuestoItemDao().insert(pi);
                }
                for(DTCategoria dtCat : gp.getDTCategorias()) {
                    Integer catId = dtCat.getCategoriaId();
                    PresupuestoItem pi = new PresupuestoItem(idPresupGrupo, null, catId);
                    db6.getPresupuestoItemDao().insert(pi);
                }

            }
        }
        // Presupuesto END

        // Movimientos Id
        HashMap<Integer, Integer> treeMapMovIds = new HashMap<Integer, Integer>();
        // treeMapMovCont starts with every movement id used by a transfer mapped to 0. As
        // movements are inserted, those keys receive the new ids, so a transfer endpoint whose
        // movement is not in the backup stays 0. treeMapMovIds holds the new id of every movement
        // and is used by the recognition items.
        HashMap<Integer, Integer> treeMapMovCont = new HashMap<Integer, Integer>();

        for(DTExportTransferencia e : todasTrasf) {
            treeMapMovCont.put(e.getMovimientoOrigenId(), 0);
            treeMapMovCont.put(e.getMovimientoDestinoId(), 0);
        }
        FinanzasDataBase db7 = FinanzasDataBase.getDatabase(context);
        for(DTExportMovimiento e : todosMovs) {
            // Requires the movement's account id to be in nuevasCuentas and that account to be
            // found in the database.
            DTCuenta ctaAux = db7.getCuentaDao().getDtByIdAlt(nuevasCuentas.get(e.getMovimientoCuentaId()));
            int cuentaId = ctaAux.getCuentaId();
            ctaAux.getCuentaFSId();
            ctaAux.getCuentaNombre();
            ctaAux.getCuentaDescripcion();
            ctaAux.getCuentaMonedaSimbolo();
            ctaAux.getCuentaMonedaId();
            ctaAux.getCuentaSaldoIni();
            ctaAux.isCuentaIconoIsColorful();
            ctaAux.getCuentaIcono();
            ctaAux.getCuentaColor();
            ctaAux.getCuentaColorLight();
            ctaAux.isCuentaEsTarjeta();
            ctaAux.getCuentaFechaCierre();
            ctaAux.getCuentaFechaPago();
            ctaAux.getCuentaCuentaPagoId();
            ctaAux.getCuentaTipoCambioId();
            ctaAux.getCuentaLimiteCredito();
            ctaAux.getCuentaPagoAutomatico();
            ctaAux.getCuentaTarjetaCreacion();
            ctaAux.getCuentaEstado();
            ctaAux.getCuentaOrden();
            ctaAux.isCuentaOcultarSaldo();
            // The subcategory is looked up first by the movement's sign together with both names,
            // then by the names alone. The result must not be null.
            DTSubCategoria subCat2 = db7.getSubCategoriaDao().getByCategoryNameDescription(e.getMovimientoSigno(), e.getMovimientoSubCategoriaNombre(), e.getMovimientoCategoriaNombre());
            if(subCat2 == null) {
                subCat2 = db7.getSubCategoriaDao().getByNameAndDescription(e.getMovimientoSubCategoriaNombre(), e.getMovimientoCategoriaNombre());
            }
            e.setMovimientoSubCategoriaId(subCat2.getSubCategoriaId());
            e.setMovimientoCuentaId(cuentaId);
            // A scheduled-movement id of 0 means none and is left unchanged; any other value is
            // replaced with the new id.
            if(e.getMovimientoMovimientoProgramadoId() != 0)
                e.setMovimientoMovimientoProgramadoId(nuevosMovProgId.get(e.getMovimientoMovimientoProgramadoId()));

            MovimientoData movNew = new MovimientoData(0);
            movNew.nombre = e.getMovimientoNombre();
            movNew.descripcion = e.getMovimientoDescripcion();
            movNew.importe = e.getMovimientoImporte();
            movNew.signo = e.getMovimientoSigno();
            movNew.cuentaMoneda = e.getMovimientoMoneda();
            movNew.fecha = e.getMovimientoFecha();
            movNew.fechaCreacion = e.getMovimientoFechaCreacion();
            movNew.cuentaId = e.getMovimientoCuentaId();
            movNew.subCategoriaId = e.getMovimientoSubCategoriaId();
            movNew.adjunto1 = e.getMovimientoAdjuntoPath();
            movNew.adjunto2 = e.getMovimientoAdjuntoPath2();
            movNew.adjunto3 = e.getMovimientoAdjuntoPath3();
            if(e.getMovimientoMovimientoProgramadoId() != 0)
                movNew.movimientoProgramadoId = e.getMovimientoMovimientoProgramadoId();
            movNew.usuarioCreador = e.getMovimientoUsuarioCreador();
            movNew.pendiente = e.isMovimientoPendiente();
            movNew.adelantoMovProg = e.isMovimientoAdelantoMovProg();

            int newMovimientoId = (int)db7.getMovimientoDao().insertMovimiento(movNew);
            treeMapMovIds.put(e.getMovimientoId(), newMovimientoId);

            // Only keys seeded from transfers are updated, so this map holds transfer movements
            // only.
            Integer oldMovimientoIdCont = treeMapMovCont.get(e.getMovimientoId());
            if(oldMovimientoIdCont != null)
                treeMapMovCont.put(e.getMovimientoId(), newMovimientoId);

            List<Integer> etiquetas = etiquetasPorMov.get(e.getMovimientoId());
            if(etiquetas != null) {
                for (int idEtiq : etiquetas) {
                    // Tag links are stored as pairs of tag id and new movement id.
                    db7.getReconocimientoLinkDao().insert(new IntPair(idEtiq, newMovimientoId));
                }
            }

        }
        // Movimientos Id END

        // Transferencias de Cuenta
        for(DTExportTransferencia e : todasTrasf) {
            // Movement and closing ids are translated in this first pass. A closing id that is
            // null or 0 is kept as it is.
            e.setMovimientoOrigenId(treeMapMovCont.get(e.getMovimientoOrigenId()));
            e.setMovimientoDestinoId(treeMapMovCont.get(e.getMovimientoDestinoId()));
            if(e.getTransferenciaCierreId() != null && e.getTransferenciaCierreId() != 0) {
                e.setTransferenciaCierreId(nuevosTarjetaCierre.get(e.getTransferenciaCierreId()));
            }
        }
        FinanzasDataBase db8 = FinanzasDataBase.getDatabase(context);
        for(DTExportTransferencia e : todasTrasf) {

            // Account ids are translated in this second pass, just before the row is built and
            // inserted.
            e.setCuentaOrigenId(nuevasCuentas.get(e.getCuentaOrigenId()));
            e.setCuentaDestinoId(nuevasCuentas.get(e.getCuentaDestinoId()));

            TransferenciaDao daoTrasf = db8.getTransferenciaDao();
            TransferenciaRow newTrasf = new TransferenciaRow(0);

            Date fecha = e.getTransferenciaFecha();
            String descripcion = e.getTransferenciaDescripcion();
            Integer cuentaOrigen = e.getCuentaOrigenId();
            Integer cuentaDestino = e.getCuentaDestinoId();
            Integer movimientoOrigen = e.getMovimientoOrigenId();
            Integer movimientoDestino = e.getMovimientoDestinoId();
            BigDecimal montoOrigen= e.getMovimientoOrigenMonto();
            BigDecimal montoDestino = e.getMovimientoDestinoMonto();
            BigDecimal tipoCambio = e.getMovimientoTipoCambio();

            newTrasf.transferenciaFecha = fecha;
            newTrasf.transferenciaDescripcion = descripcion;
            newTrasf.cuentaOrigenId = cuentaOrigen;
            newTrasf.cuentaDestinoId = cuentaDestino;
            newTrasf.movimientoOrigenId = movimientoOrigen;
            newTrasf.movimientoDestinoId = movimientoDestino;
            newTrasf.movimientoOrigenMonto = montoOrigen;
            newTrasf.movimientoDestinoMonto = montoDestino;
            newTrasf.movimientoTipoCambioImp = tipoCambio;
            newTrasf.movimientoTipoCambioOperacion = e.getMovimientoTipoCambioOperacion();
            if(e.getTransferenciaCierreId() != null && e.getTransferenciaCierreId() != 0) {
                newTrasf.transferenciaCierreId = e.getTransferenciaCierreId();
            }
            // A scheduled-movement link is copied only when it is non-zero, and only after
            // translation to the new id.
            if(e.getTransferenciaMovProgId() != null && e.getTransferenciaMovProgId() != 0) {
                newTrasf.transferenciaMovProgId = nuevosMovProgId.get(e.getTransferenciaMovProgId());
            }
            daoTrasf.insertTransferencia(newTrasf);

        }
        // Transferencias de Cuenta END

        // Reconocimientos
        HashMap<Integer, Integer> viejosIdReconocimientos = new HashMap<Integer, Integer>();
        // viejosIdReconocimientos maps backup recognition ids to new ones. Items and temporary
        // items are inserted after all recognitions, so every parent id is already known.
        FinanzasDataBase db9 = FinanzasDataBase.getDatabase(context);
        for(DTExportReconocimiento e : todosReconocimientos) {
            boolean coincide = e.isReconocimientoCoincidenListas();
            Date fechaCreado = e.getReconocimientoFecha();
            String texto = e.getReconocimientoTicket();

            ReceiptRecognition newReconocimiento = new ReceiptRecognition();

            newReconocimiento.listsMatched = coincide;
            newReconocimiento.date = fechaCreado;
            newReconocimiento.ticket = texto;
            newReconocimiento.ticketDate = e.getReconocimientoFechaTicket();
            newReconocimiento.accountId = nuevasCuentas.get(e.getReconocimientoCuentaId());

            Integer nuevoId = (int)db9.getReconocimientoDao().insert(newReconocimiento);
            viejosIdReconocimientos.put(e.getReconocimientoId(), nuevoId);

        }
        for(DTExportReconocimientoItem e : todosReconocimientosItems) {
            ReconocimientoRecord newItemReconocimiento = new ReconocimientoRecord();

            newItemReconocimiento.reconocimientoId = viejosIdReconocimientos.get(e.getItemReconocimientoId());
            // movimientoId comes from treeMapMovIds; a backup movement id that is not in the map
            // gives null.
            newItemReconocimiento.movimientoId = treeMapMovIds.get(e.getItemMovimientoId());
            newItemReconocimiento.texto = e.getItemTexto();
            newItemReconocimiento.boxTop = e.getItemBoxTop();
            newItemReconocimiento.boxBottom = e.getItemBoxBottom();
            newItemReconocimiento.boxLeft = e.getItemBoxLeft();
            newItemReconocimiento.boxRight = e.getItemBoxRight();
            newItemReconocimiento.precio = e.getItemPrecio();
            newItemReconocimiento.boxPrecioTop = e.getItemBoxPrecioTop();
            newItemReconocimiento.boxPrecioBottom = e.getItemBoxPrecioBottom();
            newItemReconocimiento.boxPrecioLeft = e.getItemBoxPrecioLeft();
            newItemReconocimiento.boxPrecioRight = e.getItemBoxPrecioRight();

            db9.getReconocimientoDao2().insert(newItemReconocimiento);
        }
        for(DTExportReconocimientoItemTemp e : todosReconocimientosItemsTemp) {
            ItemTemp newItemReconocimiento = new ItemTemp();

            newItemReconocimiento.reconocimientoId = viejosIdReconocimientos.get(e.getItemTempReconocimientoId());
            newItemReconocimiento.texto = e.getItemTempTexto();
            newItemReconocimiento.productoOPrecio = e.isItemTempProductoOPrecio();
            newItemReconocimiento.boxTop = e.getItemTempBoxTop();
            newItemReconocimiento.boxBottom = e.getItemTempBoxBottom();
            newItemReconocimiento.boxLeft = e.getItemTempBoxLeft();
            newItemReconocimiento.boxRight = e.getItemTempBoxRight();

            db9.getReconciliationDao().insert(newItemReconocimiento);
        }
        FinanzasDataBase db10 = FinanzasDataBase.getDatabase(context);
        for(DTMPExclusion e : todosExclusions) {

            // Each exclusion's scheduled-movement id is translated to the new id before insert.
            e.setExclusionMovimientoProgramadoId(nuevosMovProgId.get(e.getExclusionMovimientoProgramadoId()));
            db10.getExclusionDao().insertExclusion(new ExclusionEntity(e));
        }

        // These counts come from the parsed lists, not from inserted rows. Categories counts
        // category lines (one per subcategory), budgets counts budget lines, and etiquetas counts
        // only movement tag links.
        dtImportacion.setCantCuentas(todasCuentas.size());
        dtImportacion.setCantMovimientos(todosMovs.size());
        dtImportacion.setCantCategorias(todasCategorias.size());
        dtImportacion.setCantPresupuestos(todosPres.size());
        dtImportacion.setCantEtiquetas(todasEtiquetas.size());
        dtImportacion.setCantMovimientosProgramados(todosMovProg.size());
        dtImportacion.setCantTransaferencias(todasTrasf.size());
        return dtImportacion;
    }

    /** Backup line data of an account. */
    private static DTExportCuenta exportCuenta(DTCuenta c) {
        // Copies the account fields into their backup form. This includes the backup's own account
        // id and payment account id, which importData later translates through nuevasCuentas.
        DTExportCuenta e = new DTExportCuenta();
        e.setCuentaId(c.getCuentaId());
        e.setCuentaNombre(c.getCuentaNombre());
        e.setCuentaDescripcion(c.getCuentaDescripcion());
        e.setCuentaMonedaSimbolo(c.getCuentaMonedaSimbolo());
        e.setCuentaMonedaId(c.getCuentaMonedaId());
        e.setCuentaMonedaDescripcion(c.getCuentaMonedaDescripcion());
        e.setCuentaSaldoIni(c.getCuentaSaldoIni());
        e.setCuentaIconoIsColorful(c.isCuentaIconoIsColorful());
        e.setCuentaIcono(c.getCuentaIcono());
        e.setCuentaColor(c.getCuentaColor());
        e.setCuentaColorLight(c.getCuentaColorLight());
        e.setCuentaEsTarjeta(c.isCuentaEsTarjeta());
        e.setCuentaFechaCierre(c.getCuentaFechaCierre());
        e.setCuentaFechaPago(c.getCuentaFechaPago());
        e.setCuentaCuentaPagoId(c.getCuentaCuentaPagoId());
        e.setCuentaTipoCambioId(c.getCuentaTipoCambioId());
        e.setCuentaLimiteCredito(c.getCuentaLimiteCredito());
        e.setCuentaPagoAutomatico(c.getCuentaPagoAutomatico());
        e.setCuentaTarjetaCreacion(c.getCuentaTarjetaCreacion());
        return e;
    }

    /** Backup line data of a scheduled movement. */
    private static DTExportMovimientoProgramado exportMovProg(DTMovimientoProgramado m) {
        // Keeps the account and subcategory ids together with their names. importData matches the
        // subcategory by names and translates the account id.
        DTExportMovimientoProgramado e = new DTExportMovimientoProgramado();
        e.setMovimientoProgramadoId(m.getMovimientoProgramadoId());
        e.setMovimientoProgramadoNombre(m.getMovimientoProgramadoNombre());
        e.setMovimientoProgramadoDescripcion(m.getMovimientoProgramadoDescripcion());
        e.setMovimientoProgramadoImporte(m.getMovimientoProgramadoImporte());
        e.setMovimientoProgramadoSigno(m.getMovimientoProgramadoSigno());
        e.setMovimientoProgramadoMoneda(m.getMovimientoProgramadoMoneda());
        e.setMovimientoProgramadoFechaCreacion(m.getMovimientoProgramadoFechaCreacion());
        e.setMovimientoProgramadoCuentaId(m.getMovimientoProgramadoCuentaId());
        e.setMovimientoProgramadoCuentaNombre(m.getMovimientoProgramadoCuentaNombre());
        e.setMovimientoProgramadoSubCategoriaId(m.getMovimientoProgramadoSubCategoriaId());
        e.setMovimientoProgramadoSubCategoriaNombre(m.getMovimientoProgramadoSubCategoriaNombre());
        e.setMovimientoProgramadoCategoriaId(m.getMovimientoProgramadoCategoriaId());
        e.setMovimientoProgramadoCategoriaNombre(m.getMovimientoProgramadoCategoriaNombre());
        e.setMovimientoProgramadoFrecuencia(m.getMovimientoProgramadoFrecuencia());
        e.setMovimientoProgramadoAnio(m.getMovimientoProgramadoAnio());
        e.setMovimientoProgramadoMes(m.getMovimientoProgramadoMes());
        e.setMovimientoProgramadoDia(m.getMovimientoProgramadoDia());
        e.setMovimientoProgramadoDiaSemana(m.getMovimientoProgramadoDiaSemana());
        e.setMovimientoProgramadoFin(m.getMovimientoProgramadoFin());
        e.setMovimientoProgramadoAnioFin(m.getMovimientoProgramadoAnioFin());
        e.setMovimientoProgramadoMesFin(m.getMovimientoProgramadoMesFin());
        e.setMovimientoProgramadoDiaFin(m.getMovimientoProgramadoDiaFin());
        e.setMovimientoProgramadoHabilitado(m.isMovimientoProgramadoHabilitado());
        e.setMovimientoProgramadoFechaHabilitado(m.getMovimientoProgramadoFechaHabilitado());
        e.setMovProgTransfCuentaDestinoId(m.getMovProgTransfCuentaDestinoId());
        e.setMovProgTransfOrigenImporte(m.getMovProgTransfOrigenImporte());
        e.setMovProgTransfDestinoImporte(m.getMovProgTransfDestinoImporte());
        e.setMovProgTransfTipoCambioImp(m.getMovProgTransfTipoCambioImp());
        e.setMovProgTransfTipoCambioOperacion(m.getMovProgTransfTipoCambioOperacion());
        e.setMovimientoProgramadoFecha(m.getMovimientoProgramadoFecha());
        e.setMovimientoPendiente(m.isMovimientoPendiente());
        return e;
    }

    /** Backup line data of a tag link (movimientoId or movimientoProgramadoId 0 for the other kind). */
    private static DTExportEtiqueta exportEtiqueta(DTEtiqueta t, int movimientoId, int movimientoProgramadoId) {
        // The tag's own id is kept, but importData matches tags by name and takes their color only
        // when it inserts a new tag.
        DTExportEtiqueta e = new DTExportEtiqueta();
        e.setEtiquetaId(t.getEtiquetaId());
        e.setEtiquetaNombre(t.getEtiquetaNombre());
        e.setEtiquetaColor(t.getEtiquetaColor());
        e.setMovimientoId(movimientoId);
        e.setMovimientoProgramadoId(movimientoProgramadoId);
        return e;
    }
}
