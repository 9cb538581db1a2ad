/*
 * Holds the app-wide constants: numeric codes for frequencies, category types, movement signs,
 * granularities, fragment types, request codes and chart options, plus string keys, free-tier
 * limits and Android resource ids. The primitive and String values are static final, so they are
 * compile-time constants that Java copies into each class that uses them. A changed value
 * therefore takes effect in a caller only after that caller is recompiled. Most groups are small
 * runs of consecutive integers, so a new code needs a value not already taken in its group.
 */
package com.fentavo.expenless.Auxiliares;

import com.fentavo.expenless.R;

public class Parameters {
    public static final String LOGMISFINANZAS = "LOGMISFINANZAS";

    /**
     * Frequencies are numbered 1 to 5. The default for new programmed movements further down
     * reuses the monthly value 2.
     */
    public static final int FRECUENCIA_ANUAL = 1;
    public static final int FRECUENCIA_MENSUAL = 2;
    public static final int FRECUENCIA_SEMANAL = 3;
    public static final int FRECUENCIA_DIARIA = 4;
    public static final int FRECUENCIA_SOLOUNAVEZ = 5;

    /**
     * Category types start at 0, unlike most other groups here, which start at 1.
     */
    public static final int ID_TIPOCATEGORIA_NORMAL = 0;
    public static final int ID_TIPOCATEGORIA_TRANSFERENCIA = 1;
    public static final int ID_TIPOCATEGORIA_SINCATEGORIA = 2;


    /**
     * Income and expense are +1 and -1, equal in size and opposite in sign. The dummy markers
     * below are -2, -3 and -4, outside that pair, so they never equal either sign.
     */
    public static final int MOVIMIENTO_TIPO_INGRESO=1;
    public static final int MOVIMIENTO_TIPO_EGRESO=-1;

    public static final int DUMMY_MOVIMIENTO_SINGO=-2;
    public static final int DUMMY_MOVIMIENTO_SINGO_FILTRO_ANUAL=-3;
    public static final int DUMMY_MOVIMIENTO_PENDIENTE = -4;

    /**
     * Defined from FRECUENCIA_MENSUAL, so it follows that constant and currently equals 2.
     */
    public static final int DEFAULT_FRECUENCIA_NUEVO_MOV_PROG= FRECUENCIA_MENSUAL;

    /**
     * Granularities 1 to 3 use the same numbers as the annual, monthly and weekly frequencies; 4
     * is the custom case.
     */
    public static final int GRANULARIDAD_ANUAL = 1;
    public static final int GRANULARIDAD_MENSUAL = 2;
    public static final int GRANULARIDAD_SEMANAL = 3;
    public static final int GRANULARIDAD_PERSONALIZADA = 4;

    /**
     * Fragment types run from 1 to 7 with no gaps.
     */
    public static final int TIPO_FRAGMENTO_HOME = 1;

    public static final int TIPO_FRAGMENTO_MOVIMIENTOS = 2;
    public static final int TIPO_FRAGMENTO_DASHBOARD = 3;
    public static final int TIPO_FRAGMENTO_PRESUPUESTO = 4;
    public static final int TIPO_FRAGMENTO_CATEGORIAS = 5;
    public static final int TIPO_FRAGMENTO_SUBCATEGORIAS = 6;
    public static final int TIPO_FRAGMENTO_PIECHART = 7;

    /**
     * String keys. Any lookup matches on the text value, not on the field name.
     */
    public static final String PAGINA_ACTUAL = "PaginaActual";
    public static final String ANIO_PAGINA_ACTUAL = "anioPaginaAcual";
    public static final String MES_PAGINA_ACTUAL = "mesPaginaAcual";
    public static final String DIA_PAGINA_ACTUAL = "diaPaginaAcual";

    /**
     * Worked values: weekly is 24 * 4 * 2 = 192, monthly is 12 * 4 = 48 and annual is 10.
     */
    public static final int PAGINAS_ADICIONALES_SEMANAL =24 * 4 *2;
    public static final int PAGINAS_ADICIONALES_MENSUAL =12 * 4;
    public static final int PAGINAS_ADICIONALES_ANUAL =  10;


    public static final String CHANNEL_ID = "canalnotificaciones";

    /**
     * Request codes take values from 1 to 18; the column alignment is only spacing.
     */
    public static final int REQUEST_CODE_AGREGAR_PRESUP =         1;
    public static final int REQUEST_CODE_EDITAR_PRESUP =          2;
    public static final int REQUEST_CODE_AGREGAR_MOVPROG =        3;
    public static final int REQUEST_CODE_EDITAR_MOVPROG =         4;
    public static final int REQUEST_CODE_AGREGAR_MOVIMIENTO =     5;
    public static final int REQUEST_CODE_AGREGAR_TRANSFERENCIA =   7;
    public static final int REQUEST_CODE_AGREGAR_CUENTA =   7;
    public static final int REQUEST_CODE_EDITAR_MOVIMIENTO =      6;
    public static final int REQUEST_CODE_EDITAR_SUBCATEGORIA =    8;
    public static final int REQUEST_CODE_EDITAR_CATEGORIA =    15;
    public static final int REQUEST_CODE_EDITAR_CUENTA =    18;

    public static final int REQUEST_CODE_MAIN_ACTIVITY =        10;
    public static final int REQUEST_CODE_COPIAR_PRESUP =        11;
    public static final int REQUEST_CODE_ELIMINAR_PRESUP =      12;
    public static final int REQUEST_CODE_GENERAR_PRESUP =       13;
    public static final int REQUEST_ORDER_CHART_ACTIVITY=       14;
    public static final int REQUEST_CODE_AGREGAR_CATEGORIA =    16;
    public static final int REQUEST_CODE_AGREGAR_RECONOCIMIENTO =    17;

    public static final int CALLER_CONFIRMAR_ELIMINAR_SUBCATEGORIA =           1;
    public static final int CALLER_CONFIRMAR_ELIMINAR_CATEGORIA =           2;

    public static final int PERIOCIDAD_ANUNCIO_MAIN = 10;

    public static final int VENGO_DE_SELECCIONAR_TIPO_INGRESO = 1;
    public static final int VENGO_DE_SELECCIONAR_GRANULARIDAD = 2;


    public static final String CHART_DASHBOARD_DEFAULT= "chartDashboardDefault";
    public static final String CHART_GRANULARIDAD_DEFAULT= "chartGranularidadDefault";
    public static final String CHART_RANKING_DEFAULT= "chartRankingChartDefault";
    public static final String CHART_LINECHART_DEFAULT= "chartLineChartDefault";
    public static final String CHART_PIECHART_DEFAULT= "chartPieChartDefault";

    /**
     * Chart granularities 1 to 3 form their own range, separate from the GRANULARIDAD_* codes.
     */
    public static final int CHART_GRANULARIDAD_7DIAS = 1;
    public static final int CHART_GRANULARIDAD_30DIAS = 2;
    public static final int CHART_GRANULARIDAD_ULTIMOANIO = 3;

    /**
     * Chart series 1 to 4 and the category and subcategory levels 5 and 6 share one numbering, so
     * none of the six values repeats.
     */
    public static final int CHART_EGRESOS = 1;
    public static final int CHART_AHORRO = 2;
    public static final int CHART_INGRESOS = 3;
    public static final int CHART_BOTH = 4;

    public static final int CHART_CATEGORIA = 5;
    public static final int CHART_SUBCATEGORIA = 6;

    public static final int CHART_BARCHART_COUNTBARS = 4;
    public static final int CHART_BARCHART_COUNTBARS_TOSHOW = 7;


    public static final int CHART_BARCHART_COUNTBARS_FORWARD = 4;
    public static final int CHART_BARCHART_COUNTBARS_COMPARISON = 7;

    public static final int CANT_FRASES_SHOW_HOME = 10;

    public static final int LARGO_NUMERO_ACHICAR_LETRA = 7;

    public static final int RUN_COUNT_FOR_SHOW_CALIFYUS = 5;
    public static final String UNIT_P3 = "android.test.item_unavailable";
    public static final String UNIT_P2 = "android.test.canceled";
    public static final String UNIT_EXPENLESS_PRO = "expenlesspro";
    public static final String UNIT_P4 = "android.test.purchased";

    /**
     * ProcesarReconocimiento.procesarLista replaces every NOSEPARADORDECIMAL comma with this dot
     * before building a BigDecimal, whose string constructor accepts only a dot as the decimal
     * point.
     */
    public static final Character SEPARADORDECIMAL = '.';
    public static final Character NOSEPARADORDECIMAL = ',';

    public static final String FEATURE_ACCOUNTS_PRO = "FeatureAccountsPro";
    /**
     * Free-tier limits: 1 account, 3 programmed movements just below, and 10 attachments and 3
     * budgets further down.
     */
    public static final int FREE_ACCOUNTS_COUNT= 1;

    /**
     * Android resource ids from R. They become drawables or colors only when resolved through a
     * Context or Resources.
     */
    public static final int CATEGORIA_DEFAULT_CUENTA= R.drawable.ic_color_wallet;
    public static final int CATEGORIA_DEFAULT_CUENTA_COLOR= R.color.BkgDefaultAccount;
    public static final int CATEGORIA_DEFAULT_CUENTA_COLORLIGHT = R.color.BkgDefaultAccountLight;
    public static final int CATEGORIA_DEFAULT_ICON= R.drawable.ic_cat_wallet_svg;
    public static final int FREE_MOV_PROG_COUNT= 3;

    public static final String PRICE_DECIMALS = "PriceDecimals";
    public static final String PRICE_NUMBER = "PriceNumber";

    public static final String SHOW_MAIN_HELP = "MainHelp";
    public static final String SHOW_BUDGET_HELP = "BudgetHelp";
    public static final String SHOW_BUDGET_ADJUST_HELP = "BudgetAdjustHelp";

    /**
     * Folder names are single path segments with no separators; next to them is a file provider
     * authority string.
     */
    public static final String APP_FOLDER ="ExpenLess";
    public static final String ATTACH_FOLDER ="Attachs";
    public static final String BACKUP_FOLDER ="Backups";
    public static final String EXPORT_FOLDER ="Exports";
    public static final String FILE_PROVIDER_PATH = "com.example.expenless.fileprovider";

    public static final String ADDS_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * A key string, followed by two movement-count thresholds of 20 and 30.
     */
    public static final String CANT_MOVIMIENTOS_CREADOS = "CantMovimientosCreados";
    public static final int CANT_MOVIMIENTOS_SIN_ANUNCIO = 20;
    public static final int CANT_MOVIMIENTOS_CUENTAGRATIS = 30;

    public static final String FIRST_LOAD_DONE = "FirstLoadDone";
    public static final String RUN_COUNT = "RunCount";
    public static final String YA_CALIFICO = "YaCalifico";
    public static final String FIRST_RUN = "FirstRun";
    public static final int FILE_SIZE_LIMIT=8;
    public static final String FEATURE_ICONS_PRO = "FeatureIconsPro";
    public static final int FREE_ATTACHS_COUNT = 10;
    public static final int FREE_BUDGETS_COUNT = 3;
    public static final int ICONS_NUMBER_COLUMNS = 6;
    public static final String YA_CALIFICO_PROMO_ICONS = "YaCalificoForIcons";
    public static final String ES_PRO = "EsProExpenless";
    /**
     * Icon styles are numbered 1 and 2.
     */
    public static final int ICON_SIMPLE = 1;
    public static final int ICON_COLORFUL = 2;

    /**
     * Held as a plain int year, not as a date object.
     */
    public static final int ANIO_LIMITE_MOVIMIENTO_PROGRAMADO = 2025;
}
