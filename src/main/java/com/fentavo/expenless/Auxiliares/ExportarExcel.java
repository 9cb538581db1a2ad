/*
 * Writes the finance database out to files on external storage and reads a full backup back in.
 * exportExcel and exportCSV write only the movement list, one row per movement, as an .xls sheet
 * or as CSV text. exportAllCSV writes every table as a section headed by a tag line, and
 * crearArchivoEnAppFolder saves it into a Backups folder. importarCSVAll reads that same format:
 * it sorts lines into per-table lists by the last tag seen, then passes them to the import
 * managers in dependency order and returns the counts. When writing fails, the error is printed
 * and the caller gets a null file.
 */
package com.fentavo.expenless.Auxiliares;

import com.fentavo.expenless.Entidades.FinanzasDataBase;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTImportacion;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportCategoria;
import com.fentavo.expenless.TiposDatos.Export.DTExportCuenta;
import com.fentavo.expenless.TiposDatos.Export.DTExportEtiqueta;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.Export.DTExportPresupuesto;
import com.fentavo.expenless.TiposDatos.Export.DTExportTransferencia;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ExportarExcel {

    private String filePath;

    public static final int SDCARD_PERMISSION=1;
    public static final int FOLDER_PICKER_CODE=2;
    public static final int FILE_PICKER_CODE=3;
    private static final int PICKFILE_REQUEST_CODE = 1;

    /**
     * Each section of a full backup starts with one of these marker lines. The importer recognizes
     * a marker only when the whole line is exactly equal to it, so surrounding spaces or a stray
     * carriage return make it an ordinary record.
     */
    private static final String TAG_CUENTAS="#CUENTAS#";
    private static final String TAG_CATEGORIAS="#CATEGORIAS#";
    private static final String TAG_MOVIMIENTO="#MOVIMIENTO#";
    private static final String TAG_ETIQUETA="#ETIQUETA#";
    private static final String TAG_TRANSFERENCIA="#TRANSFERENCIA#";
    private static final String TAG_PRESUPUESTO="#PRESUPUESTO#";
    private static final String TAG_MOVIMIENTO_PROGRAMADO="#MOVIMIENTOPROGRAMADO#";
    private static final String TAG_ETIQUETA_MOVPROG="#ETIQUETAMOVPROG#";

    /**
     * Builds an in-memory workbook with one sheet: a bold header row of eight localized titles,
     * then one row per movement. Returns the saved file, or null if writing fails.
     */
    public static File exportExcel(Context ctx) {
        Workbook wb = new HSSFWorkbook();
        // This single bold style is shared by every header cell through the loop below. Data rows
        // keep the default style.
        CellStyle header = wb.createCellStyle();

        // Create a font and change the weight:
        Font f = wb.createFont();
        f.setBold(true);
        header.setFont(f);

        Resources res = ctx.getResources();

        Sheet sheet1 = wb.createSheet(res.getString(R.string.ExportColumnSheetName));

        Row rowhead = sheet1.createRow(0);
        Cell cabecera0 = rowhead.createCell(0);
        cabecera0.setCellValue(res.getString(R.string.ExportColumnCuentaDesc));

        Cell cabecera1 = rowhead.createCell(1);
        cabecera1.setCellValue(res.getString(R.string.ExportColumnMovFecha));

        Cell cabecera2 = rowhead.createCell(2);
        cabecera2.setCellValue(res.getString(R.string.ExportColumnMovDes));

        Cell cabecera3 = rowhead.createCell(3);
        cabecera3.setCellValue(res.getString(R.string.ExportColumnMovMoneda));

        Cell cabecera4 = rowhead.createCell(4);
        cabecera4.setCellValue(res.getString(R.string.ExportColumnMovMonedaSimb));

        Cell cabecera5 = rowhead.createCell(5);
        cabecera5.setCellValue(res.getString(R.string.ExportColumnMovImporte));

        Cell cabecera6 = rowhead.createCell(6);
        cabecera6.setCellValue(res.getString(R.string.ExportColumnMovCategoria));

        Cell cabecera7 = rowhead.createCell(7);
        cabecera7.setCellValue(res.getString(R.string.ExportColumnMovSubcategoria));
        // Iterating the header row reaches only the eight cells created above. A header cell
        // created after this loop would stay unbolded.
        for (Cell cabecera : rowhead) cabecera.setCellStyle(header);
        // Data starts at row 1 because row 0 holds the headers. The counter is post-incremented,
        // so the Nth movement lands on row N.
        int row =1;

        DecimalFormat df2 = new DecimalFormat( "0.00" );
        for(DTMovimiento c : FinanzasDataBase.getInstance(ctx).getMovimientoDao().getMovimientosInfo()){
            Row rowdata = sheet1.createRow(row++);
            Cell column1 = rowdata.createCell(0);
            column1.setCellValue(c.getMovimientoCuentaDescripcion());
            Cell column2 = rowdata.createCell(1);
            column2.setCellValue(FuncionesFecha.getStringDateSimple(c.getMovimientoFecha()));
            Cell column3 = rowdata.createCell(2);
            column3.setCellValue(c.getMovimientoDescripcion());
            Cell column4 = rowdata.createCell(3);
            column4.setCellValue(c.getMovimientoMoneda());
            Cell column5 = rowdata.createCell(4);
            column5.setCellValue(c.getMovimientoMonedaSimbolo());
            Cell column6 = rowdata.createCell(5);
            // The stored amount is multiplied by its sign and written as text, not as a number.
            // For example, amount 12.5 with sign -1 becomes "-12.50", or "-12,50" under a locale
            // whose default decimal separator is a comma.
            column6.setCellValue(df2.format(c.getMovimientoMonto()*c.getMovimientoSigno()));
            Cell column7 = rowdata.createCell(6);
            column7.setCellValue(c.getMovimientoCategoriaNombre());
            Cell column8 = rowdata.createCell(7);
            column8.setCellValue(c.getMovimientoSubCategoriaNombre());
        }

        // POI widths are in 1/256ths of a character, so 2000 is about 7.8 characters. Only the
        // account and date columns are sized.
        sheet1.setColumnWidth(0, 2000);
        sheet1.setColumnWidth(1, 2000);

        File file = new File(FileUtils.checkAppDir(Environment.getExternalStorageDirectory() + File.separator + "ExpenLess" + File.separator+ "Exports"));

        // The name varies only with the export date string. A second export that produces the same
        // date string replaces the earlier file, because FileOutputStream truncates.
        String filePath = res.getString(R.string.app_name_simple)+res.getString(R.string.ExportColumnSheetName)+"_"+FuncionesFecha.getStringDateSimpleForExport(Calendar.getInstance().getTime())+ ".xls";
        File fileTmp = new File(file,filePath);

        FileOutputStream fot = null;
        try {
            fot =  new FileOutputStream(fileTmp);
            wb.write(fot);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning null tells the caller nothing usable was written.
            return null;
        }finally {
            // A failure while closing is only printed, and the file is still returned.
            try {
                if (fot != null) {
                    fot.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileTmp;
    }

    /**
     * Writes the same movement list as semicolon-free text produced by the DTMovimiento CSV
     * methods: a header from the static method, then one chunk per movement. The whole text is
     * built in memory before writing, and null is returned on any exception.
     */
    public static File exportCSV(Context ctx){
        File file = new File(FileUtils.checkAppDir(Environment.getExternalStorageDirectory() + File.separator + "ExpenLess" + File.separator+ "Exports"));
        Resources res = ctx.getResources();
        String filePath = res.getString(R.string.app_name_simple)+res.getString(R.string.ExportColumnSheetName)+"_"+FuncionesFecha.getStringDateSimpleForExport(Calendar.getInstance().getTime())+ ".csv";
        File fileTmp = new File(file,filePath);

        List<DTMovimiento> movimientos = FinanzasDataBase.getInstance(ctx).getMovimientoDao().getMovimientosInfo();

        StringBuilder data = new StringBuilder();
        data.append(DTMovimiento.toStringHeaderCSV(ctx));

        for(DTMovimiento movi : movimientos){
            data.append(movi.toStringCSV(ctx));
        }

        try (FileOutputStream os = new FileOutputStream(fileTmp)) {
            // getBytes without a charset uses the platform default encoding.
            os.write(data.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        return fileTmp;
    }

    /**
     * Produces a complete backup of accounts, categories, scheduled movements, budgets, transfers,
     * movements and both kinds of tag links. The text is in the tagged format that importarCSVAll
     * parses.
     */
    public static File exportAllCSV(Context ctx){
        FinanzasDataBase db = FinanzasDataBase.getInstance(ctx);
        List<DTExportCuenta> listCuentas = db.getCuentaDao().getAllCuentasExport();
        List<DTExportCategoria> listCategorias = db.getCategoriaDao().getAllCategoriasExport();
        List<DTExportMovimientoProgramado> listMovProg = db.getMovimientoProgramadoDao().getAllMovimientosProgramados();
        List<DTExportPresupuesto> listPres = db.getPresupuestoDao().getAllPresupuestosExport();
        List<DTExportTransferencia> listTrans = db.getTransferenciaDao().getAllTransferencias();
        List<DTExportMovimiento> listMov = db.getMovimientoDao().getAllMovimientos();
        List<DTExportEtiqueta> listEtiq = db.getMovimientoDao().getMovimientosEtiquetaExport();
        List<DTExportEtiqueta> listEtiqMovProg = db.getMovimientoProgramadoDao().getMovimientosEtiquetaExport();

        // Only the first tag has no leading newline; every later tag and record is prefixed with
        // one. The text therefore has no trailing newline, and splitting on newlines gives exactly
        // one tag or record per line. A table with no rows still writes its tag line.
        StringBuilder data = new StringBuilder();
        data.append(TAG_CUENTAS);
        for(DTExportCuenta c : listCuentas){
            data.append("\n"+c.toString());
        }
        data.append("\n"+TAG_CATEGORIAS);
        for(DTExportCategoria c : listCategorias){
            data.append("\n"+c.toString());
        }
        data.append("\n"+TAG_MOVIMIENTO_PROGRAMADO);
        for(DTExportMovimientoProgramado c : listMovProg){
            data.append("\n"+c.toString());
        }
        data.append("\n"+TAG_PRESUPUESTO);
        for(DTExportPresupuesto c : listPres){
            data.append("\n"+c.toString());
        }
        data.append("\n"+TAG_TRANSFERENCIA);
        for(DTExportTransferencia c : listTrans){
            // Transfers are the only records that need a database handle to serialize themselves.
            data.append("\n"+c.toString(com.fentavo.expenless.Auxiliares.FinanzasDataBase.getDatabase(ctx)));
        }
        data.append("\n"+TAG_MOVIMIENTO);
        for(DTExportMovimiento c : listMov){
            data.append("\n"+c.toString());
        }
        data.append("\n"+TAG_ETIQUETA);
        for(DTExportEtiqueta c : listEtiq){
            data.append("\n"+c.toString());
        }
        data.append("\n"+TAG_ETIQUETA_MOVPROG);
        for(DTExportEtiqueta c : listEtiqMovProg){
            data.append("\n"+c.toString());
        }

        // Stays null when writing throws, so callers receive null instead of an exception.
        File fileTemp = null;
        try {
            fileTemp = crearArchivoEnAppFolder(data,ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }



        return fileTemp;
    }

    /**
     * Expects the backup already split into lines without terminators. Each line is either a tag
     * or a record for the section opened by the most recent tag, so the order of sections in the
     * file does not matter.
     */
    public static DTImportacion importarCSVAll(Context ctx, List<String> lines){
        // Section of the backup the following lines belong to
        int estadoActual =0;
        DTImportacion dtImp = new DTImportacion();

        List<DTExportCuenta> listCuentas = new ArrayList<>();
        List<DTExportCategoria> listCategorias = new ArrayList<>();
        List<DTExportMovimientoProgramado> listMovProg = new ArrayList<>();
        List<DTExportPresupuesto> listPres = new ArrayList<>();
        List<DTExportTransferencia> listTrans = new ArrayList<>();
        List<DTExportMovimiento> listMov = new ArrayList<>();
        List<DTExportEtiqueta> listEtiq = new ArrayList<>();
        List<DTExportEtiqueta> listEtiqMovProg = new ArrayList<>();

        DTExportCuenta cuenta;
        DTExportCategoria categoria;
        DTExportMovimientoProgramado movProg;
        DTExportPresupuesto pres;
        DTExportTransferencia trans;
        DTExportMovimiento mov;
        DTExportEtiqueta etiq;
        DTExportEtiqueta etiqMovProgI;

        // Example: the lines "#CUENTAS#", "a", "b", "#CATEGORIAS#", "c" produce two account
        // records and one category record.
        for(String s : lines){
            if(s.compareTo(TAG_CUENTAS) == 0){
                estadoActual=1;
                continue;
            }
            if(s.compareTo(TAG_CATEGORIAS) == 0){
                estadoActual=2;
                continue;
            }
            if(s.compareTo(TAG_MOVIMIENTO_PROGRAMADO) == 0){
                estadoActual=3;
                continue;
            }
            if(s.compareTo(TAG_PRESUPUESTO) == 0){
                estadoActual=4;
                continue;
            }
            if(s.compareTo(TAG_TRANSFERENCIA) == 0){
                estadoActual=5;
                continue;
            }
            if(s.compareTo(TAG_MOVIMIENTO) == 0){
                estadoActual=6;
                continue;
            }
            if(s.compareTo(TAG_ETIQUETA) == 0){
                estadoActual=7;
                continue;
            }
            if(s.compareTo(TAG_ETIQUETA_MOVPROG) == 0){
                estadoActual=8;
                continue;
            }

            // State 0 matches no case, so any lines before the first tag are silently skipped.
            // Each record line, even a blank one, goes to that section's fromString parser.
            switch (estadoActual){
                case 1:
                    cuenta = DTExportCuenta.fromString(s);
                    listCuentas.add(cuenta);
                    break;
                case 2:
                    categoria = DTExportCategoria.fromString(s);
                    listCategorias.add(categoria);
                    break;
                case 3:
                    movProg = DTExportMovimientoProgramado.fromString(s);
                    listMovProg.add(movProg);
                    break;
                case 4:
                    pres = DTExportPresupuesto.fromString(s);
                    listPres.add(pres);
                    break;
                case 5:
                    trans = DTExportTransferencia.fromString(s);
                    listTrans.add(trans);
                    break;
                case 6:
                    mov = DTExportMovimiento.fromString(s);
                    listMov.add(mov);
                    break;
                case 7:
                    etiq = DTExportEtiqueta.fromString(s);
                    listEtiq.add(etiq);
                    break;
                case 8:
                    etiqMovProgI = DTExportEtiqueta.fromString(s);
                    listEtiqMovProg.add(etiqMovProgI);
                    break;
            }

        }

        // Accounts and categories are imported first. Scheduled-movement tags come before
        // scheduled movements because their id map is passed in. The scheduled-movement map and
        // the movement-tag map must both exist before movements and transfers are imported
        // together.
        ManagerCuenta.importarCuentas(ctx,listCuentas);
        ManagerCategoria.importarCategorias(ctx,listCategorias);

        Map<Integer, List<Integer>> idsEtiquetasMovProg = ManagerEtiqueta.importarEtiquetasMovProg(ctx,listEtiqMovProg);
        Map<Integer, Integer> idsMovProg = ManagerMovimientoProgramado.importarMovimientosProgramados(ctx,listMovProg,idsEtiquetasMovProg);
        Map<Integer, List<Integer>> idsEtiquetas = ManagerEtiqueta.importarEtiquetas(ctx,listEtiq);
        ManagerPresupuesto.importarPresupuestos(ctx,listPres);
        ManagerMovimiento.importarMovimientos(ctx,listMov,listTrans,idsMovProg,idsEtiquetas);

        // Counts are sizes of the parsed lists, not of rows actually inserted. Tags for scheduled
        // movements are not reported.
        dtImp.setCantCuentas(listCuentas.size());
        dtImp.setCantMovimientos(listMov.size());
        dtImp.setCantCategorias(listCategorias.size());
        dtImp.setCantPresupuestos(listPres.size());
        dtImp.setCantEtiquetas(listEtiq.size());
        dtImp.setCantMovimientosProgramados(listMovProg.size());
        dtImp.setCantTransaferencias(listTrans.size());

        return dtImp;
    }

    /**
     * Saves the text as a .bkp file in the app's private internal storage rather than on external
     * storage. Unlike the other writers, this one is an instance method and propagates exceptions.
     */
    public File crearArchivo(StringBuilder data,Context contextApp) throws Exception {

        Resources res = contextApp.getResources();
        String nombre = res.getString(R.string.app_name_simple)+"_"+FuncionesFecha.getStringDateSimpleForExport(Calendar.getInstance().getTime())+ ".bkp";

        try (FileOutputStream ostream = contextApp.openFileOutput(nombre, Context.MODE_PRIVATE)) {
            ostream.write(data.toString().getBytes());
        }

        // openFileOutput writes inside getFilesDir, so this File refers to the file just written.
        File file  = new File(contextApp.getFilesDir(),nombre);

        return file;
    }

    /**
     * Writes backup text to the ExpenLess/Backups folder on external storage under an
     * app-name-plus-date .bkp name. Any I/O exception propagates to the caller.
     */
    public static File crearArchivoEnAppFolder(StringBuilder data,Context contextApp) throws Exception {

        File fileNameOnly = new File(FileUtils.checkAppDir(Environment.getExternalStorageDirectory() + File.separator + "ExpenLess" + File.separator+ "Backups"));
        Resources res = contextApp.getResources();
        String nombre = res.getString(R.string.app_name_simple)+"_"+FuncionesFecha.getStringDateSimpleForExport(Calendar.getInstance().getTime())+ ".bkp";
        String filePath = fileNameOnly+File.separator+nombre;

        // append=false overwrites an existing backup with the same date-based name.
        try (BufferedWriter bWritter = new BufferedWriter(new FileWriter(filePath, false))) {
            bWritter.write(data.toString());
        }

        File file  = new File(fileNameOnly,nombre);

        return file;
    }
}
