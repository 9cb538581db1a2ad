/*
 * Static helpers for the finance screens: they parse and format numbers, build pagers, bind list
 * rows, build currency lists, schedule alarms, refresh the widget and store sync timestamps. Most
 * helpers read or write the private "MisFinanzasPref" SharedPreferences, which is the state they
 * share. The decimal-separator option stored there drives parseDecimalText, normalizeNumberString,
 * allAmountsValid and applyDecimalSeparator. Pagers are built in two steps: createPagina derives
 * the earliest page date, page count and current page from the movement dates, then
 * createFragmentos turns that DTPagina into parallel lists of fragments, page start dates and
 * titles. findPaginaIndex then picks a page from those start dates, and several helpers also go
 * straight to the database through FinanzasDataBase.getDatabase.
 */
package app.util;

import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.adapters.MovimientosAdapter;
import app.budget.BudgetState;
import app.budget.MovementsFragment;
import app.budget.ReporteCategoriaPeriodoFragment;
import app.budget.ReporteMensualFragment;
import app.budget.ReportePeriodoFragment;
import app.budget.ReporteTendenciaFragment;
import app.finance.dao.Currency;
import app.finance.dao.MovimientoData;
import app.movements.CurrencyCodeSync;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.MyRecieverNotifications;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTFragmentParms;
import com.fentavo.expenless.TiposDatos.DTFragmentos;
import com.fentavo.expenless.TiposDatos.DTMoneda;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTPagina;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.fentavo.expenless.Widget.WidgetAddTransactions;
import com.maltaisn.calcdialog.CalcSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for amounts, preferences, pagers and list binding.
 */
public final class FinanzasUtil {

    /** Restores the persisted "last movements update" timestamp, when present. */
    public static Date getLastUpdateMovimientos(SharedPreferences prefs, Date d) {
        String lastUpdate = prefs.getString("LastUpdateMovimientos", "");
        // The empty-string default stands for a missing key, so an absent or blanked entry returns
        // the caller's fallback d unchanged; any other text goes to DateUtils.parseDate.
        if (lastUpdate == null || lastUpdate.compareTo("") == 0) {
            return d;
        }
        return DateUtils.parseDate(lastUpdate);
    }

    /** @return {@code s} with every run of letters that is directly followed by a digit removed. */
    public static String stripLettersBeforeDigits(String s) {
        // Only ASCII letters count, and the lookahead keeps the digit itself: "abc12x3" becomes
        // "123", while "USD 12" is left as is because a space separates the letters from the
        // digit.
        Pattern p = Pattern.compile("[a-zA-Z]+(?=\\d)");
        Matcher m = p.matcher(s);
        return m.replaceAll("").toString();
    }

    /**
     * Sets {@code progress} on the bar and plays a {@link ProgressAnimation}
     * towards it over 1500 ms.
     */
    public static void animateProgress(ProgressBar progressBar, int progress) {
        // The bar is set to the target first, so the final value is in place whatever the
        // animation draws; ProgressAnimation receives its bar and target through fields, which
        // must be assigned before startAnimation.
        progressBar.setProgress(progress);
        ProgressAnimation animation = new ProgressAnimation();
        animation.progressBar = progressBar;
        animation.targetProgress = progress;
        animation.setDuration(1500L);
        progressBar.startAnimation(animation);
    }

    /**
     * Eases a {@link BigDecimal} value into a {@link TextView} using an
     * {@link ValueAnimator}.
     */
    public static void animateAmount(TextView tv, BigDecimal originalValue) {
        final ValueAnimator animator = new ValueAnimator();
        // The end value is intValue(), which drops the fraction, so 1234.56 counts up from 0 and
        // the last frame shows "1,234" rather than the decimals.
        animator.setObjectValues(0, originalValue.intValue());
        animator.addUpdateListener(animation -> {
            String expText = String.valueOf(animation.getAnimatedValue());
            // Each frame's value is turned back into a BigDecimal so it is formatted with the same
            // grouping as static amounts.
            BigDecimal bd = new BigDecimal(expText);
            String actual = formatAmount(bd);
            tv.setText(actual);
        });
        animator.setDuration(1500);
        animator.start();
    }

    /**
     * Schedules a daily repeating alarm that fires {@link MyRecieverNotifications}
     * at the requested hour/minute.
     */
    public static void scheduleDailyAlarm(Context ctx, int hour, int minute) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call address the same PendingIntent,
        // so AlarmManager replaces an earlier schedule instead of adding a second daily alarm;
        // FLAG_IMMUTABLE stops holders of the PendingIntent from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                ctx, 0, new Intent(ctx, MyRecieverNotifications.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Only hour and minute are set on today's date; seconds and milliseconds keep their
        // current values, and a time already passed today still gives a first trigger earlier than
        // now.
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        // Inexact repetition lets the system batch the alarm, so delivery at the exact minute is
        // not guaranteed; RTC_WAKEUP wakes the device for it.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                cal.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /** Sends an {@code ACTION_APPWIDGET_UPDATE} broadcast to refresh the add-transactions widget. */
    public static void sendWidgetUpdate(Context context) {
        // The intent names the widget provider class explicitly and carries every placed widget
        // id, so all instances of the add-transactions widget run their update.
        Intent ii = new Intent(context, WidgetAddTransactions.class);
        ii.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetAddTransactions.class));
        ii.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(ii);
    }

    /** @return {@code true} when every recognition-item amount parses as a number. */
    public static boolean allAmountsValid(Context context, List<DTReconocimientoItem> itemsPendientes) {
        SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        // When no separator was ever chosen, the locale default from detectDefaultDecimalSeparator
        // is used, the same fallback as getDecimalSeparatorOption.
        int decSepFormatoOption = prefs.getInt("DecSepFormatoOptions", detectDefaultDecimalSeparator());
        for (DTReconocimientoItem itr : itemsPendientes) {
            // Each text is reduced to digits and separators and normalised first; with option 2,
            // "$12,50" becomes "12,50" and then "12.50", which passes. A null text is caught in
            // parseDecimalText and counts as "0", so it passes too.
            String itemTexto = FinanzasUtil.parseDecimalText(decSepFormatoOption, itr.getItemTexto());
            // One integer part with at most one separator followed by digits is accepted; an empty
            // result, a second separator or a trailing separator such as "12." fails. An empty
            // list returns true.
            if (!itemTexto.matches("\\d+(?:[\\.,]\\d+)?")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a {@link DTPagina} pager scaffold: the earliest page date, the
     * number of pages and the current page for the given display mode.
     */
    public static DTPagina createPagina(Context context, int[] cuentaIds,
                                        Date startDate, int mostrarEnModo,
                                        int tamanoBloque, Date fechaFiltro) {
        // These defaults describe a single page dated now; they are what comes back when the
        // accounts have no movements, because every adjustment below sits inside the fd_Min check.
        DTPagina pg = new DTPagina();
        pg.setTamanoBloque(tamanoBloque);
        pg.setPaginaActual(1);
        pg.setCantidadPaginas(1);
        FinanzasDataBase mDb = FinanzasDataBase.getDatabase(context);
        Date fd_Min = mDb.getMovimientoDao().minFecha(cuentaIds);
        Date fd_Max = mDb.getMovimientoDao().maxFecha(cuentaIds);
        // A null start date means the current page is measured against today.
        if (startDate == null) {
            startDate = new Date();
        }
        pg.setFechaMinima(Calendar.getInstance().getTime());
        pg.setFechaInfima(Calendar.getInstance().getTime());

        if (fd_Min != null) {
            // Mode 2 pages follow the configured first day of the month: a first movement on the
            // 3rd with PrimerDiaMesDefecto 10 belongs to the period that began the previous month,
            // so fd_Min moves back one month.
            if (mostrarEnModo == 2) {
                SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
                int primerDiaMesDefecto = prefs.getInt("PrimerDiaMesDefecto", 1);
                if (DateUtils.getDayOfMonth(fd_Min) < primerDiaMesDefecto) {
                    fd_Min = DateUtils.addMonths(-1, fd_Min);
                }
            }
            // Mode 3 aligns the first date to the week start DateUtils uses for this context, so
            // every week page begins on the same weekday.
            if (mostrarEnModo == 3) {
                fd_Min = DateUtils.getStartOfWeek(fd_Min, context);
            }
            // A lead of two years (mode 1) or two months (every other mode, weeks and day blocks
            // included) is added before the first movement, so the pager can scroll a little
            // before the earliest data.
            if (mostrarEnModo == 1) {
                fd_Min = DateUtils.addYears(-2, fd_Min);
            } else {
                fd_Min = DateUtils.addMonths(-2, fd_Min);
            }
            pg.setFechaMinima(fd_Min);
            int cantidadPaginas = 1;
            int currentPage = 1;
            // Page counts add a forward margin past the last movement: 10 years, 48 months or 192
            // weeks. The current page is the number of units from the padded start to startDate as
            // the DateUtils helpers count them.
            switch (mostrarEnModo) {
                case 1:
                    cantidadPaginas = DateUtils.yearsBetween(fd_Min, fd_Max) + 10;
                    currentPage = DateUtils.yearsBetween(fd_Min, startDate);
                    break;
                case 2:
                    cantidadPaginas = DateUtils.monthsBetween(fd_Min, fd_Max) + 48;
                    currentPage = DateUtils.monthsBetween(fd_Min, startDate);
                    break;
                case 3:
                    cantidadPaginas = DateUtils.weeksBetween(fd_Min, fd_Max, context) + 192;
                    currentPage = DateUtils.weeksBetween(fd_Min, startDate, context);
                    break;
                case 4:
                    Date fi = fechaFiltro;
                    // Mode 4 pages are day blocks of tamanoBloque anchored on fechaFiltro: fi
                    // steps back whole blocks from the filter date so a block boundary falls on
                    // it. When fechaFiltro is not after fd_Min, fi is the filter date itself;
                    // fechaFiltro must be non-null in this mode.
                    int dif = (int) DateUtils.daysBetween(fd_Min, fechaFiltro);
                    if (dif > 0) {
                        fi = DateUtils.addDays((int) DateUtils.blocksBetween(tamanoBloque, fd_Min, fechaFiltro) * tamanoBloque * -1, fechaFiltro);
                    }
                    pg.setFechaInfima(fi);
                    // fs is the last day of the block starting at fechaFiltro; when
                    // compareDays(fs, fd_Max) is zero or negative it becomes the last movement
                    // date. The page count is the blocks from fi to fs, and the current page is
                    // the blocks from fi to fechaFiltro minus one.
                    Date fs = DateUtils.addDays(tamanoBloque - 1, fechaFiltro);
                    int dif2 = DateUtils.compareDays(fs, fd_Max);
                    if (dif2 <= 0) {
                        fs = fd_Max;
                    }
                    cantidadPaginas = (int) DateUtils.blocksBetween(tamanoBloque, fi, fs);
                    currentPage = (int) DateUtils.blocksBetween(tamanoBloque, fi, fechaFiltro) - 1;
                    break;
            }
            pg.setCantidadPaginas(cantidadPaginas);
            pg.setPaginaActual(currentPage);
        }
        return pg;
    }

    /** Builds the {@link DTFragmentos} list of fragments + titles for the pager. */
    public static DTFragmentos createFragmentos(Context context, int[] cuentaIds,
                                                int pantallaMostrar,
                                                DTPagina pagina,
                                                int modo, String userUid,
                                                boolean convertirImportes) {
        DTFragmentos fr = new DTFragmentos();
        Fragment fragment = null;
        // A null context returns the new DTFragmentos without filling any of its lists.
        if (context == null) {
            return fr;
        }
        SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        // FechaFormato only affects the page titles built by DateUtils.getPageTitle.
        int fechaFormato = prefs.getInt("FechaFormato", 1);
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        ArrayList<Date> fragListPaginasFechas = new ArrayList<>();
        ArrayList<String> mFragmentTitleList = new ArrayList<>();
        Date currentDate = pagina.getFechaMinima();
        String titulo;
        // Every page is offset from the same fechaMinima by its index i, so page i covers the i-th
        // year, month or week after it.
        for (int i = 0; i < pagina.getCantidadPaginas(); i++) {
            Date st = null;
            Date fs = null;
            // The default label sits between cases 1 and 3 but still only catches modes other than
            // 1, 3 and 4, so mode 2 and any unknown mode page by month. The fecha declared under
            // case 3 is in scope in case 4, which assigns it before use.
            switch (modo) {
                case 1:
                    st = DateUtils.addYears(i, currentDate);
                    fs = DateUtils.getEndOfYear(st);
                    st = DateUtils.getStartOfYear(st);
                    break;
                default:
                    st = DateUtils.addMonths(i, currentDate);
                    fs = DateUtils.getEndOfMonth(st, context);
                    st = DateUtils.getStartOfMonth(st, context);
                    break;
                case 3:
                    Date fecha = DateUtils.addWeeks(i, currentDate);
                    st = DateUtils.getStartOfWeek(fecha, context);
                    fs = DateUtils.addDays(6, st);
                    break;
                case 4:
                    // Block pages ignore fechaMinima and count from fechaInfima: with a block of
                    // 7, page 0 covers days 0 to 6 after it and page 2 covers days 14 to 20.
                    fecha = pagina.getFechaInfima();
                    st = DateUtils.addDays(pagina.getTamanoBloque() * i, fecha);
                    fecha = pagina.getFechaInfima();
                    fs = DateUtils.addDays((pagina.getTamanoBloque() * (i + 1)) - 1, fecha);
                    break;
            }
            // Page bounds travel to the fragments as text in this fixed dd/MM/yyyy HH:mm:ss
            // pattern, so the readers need the same pattern to parse them back.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            String cadSt = sdf.format(st);
            String cadFS = sdf.format(fs);
            DTFragmentParms dtfparms = new DTFragmentParms(cuentaIds, null, cadSt, cadFS, modo, userUid, 0, i);
            dtfparms.setConvertirImportes(convertirImportes);
            // Argument keys are positional and differ per screen: param5 is the user uid string on
            // screens 2 and 3 but the category id int on 5, 6 and 7, and the convert-amounts flag
            // is param6 on 2, param7 on 5 and 6, and param9 on 7. Screen 3 receives no such flag.
            // Changing a key means changing the fragment that reads it.
            switch (pantallaMostrar) {
                case 2: {
                    fragment = new ReportePeriodoFragment();
                    Bundle args = new Bundle();
                    args.putString("param1", dtfparms.getFechaInicio());
                    args.putString("param2", dtfparms.getFechaFin());
                    args.putInt("param3", dtfparms.getGranularidad());
                    // Account ids are stored in Arrays.toString form, e.g. "[1, 2]", which
                    // parseIntArray turns back into an int array.
                    args.putString("param4", Arrays.toString(dtfparms.getCuentaIds()));
                    args.putString("param5", dtfparms.getUserUID());
                    args.putInt("param7", dtfparms.getPosition());
                    args.putBoolean("param6", dtfparms.isConvertirImportes());
                    fragment.setArguments(args);
                    break;
                }
                case 3: {
                    fragment = new ReporteMensualFragment();
                    Bundle args = new Bundle();
                    args.putString("param1", dtfparms.getFechaInicio());
                    args.putString("param2", dtfparms.getFechaFin());
                    args.putInt("param3", dtfparms.getGranularidad());
                    args.putString("param4", Arrays.toString(dtfparms.getCuentaIds()));
                    args.putString("param5", dtfparms.getUserUID());
                    args.putInt("param7", dtfparms.getPosition());
                    fragment.setArguments(args);
                    break;
                }
                case 4:
                    // Screen 4 hands the whole DTFragmentParms to BudgetState.newInstance instead
                    // of building a Bundle here.
                    fragment = BudgetState.newInstance(dtfparms);
                    break;
                case 5: {
                    // Screens 5 to 7 take the category filter from the DTPagina; screen 7 also
                    // copies the por-categoria flag and category type.
                    dtfparms.setCategoriaId(pagina.getCategoriaId());
                    fragment = new ReporteCategoriaPeriodoFragment();
                    Bundle args = new Bundle();
                    args.putString("param1", dtfparms.getFechaInicio());
                    args.putString("param2", dtfparms.getFechaFin());
                    args.putInt("param3", dtfparms.getGranularidad());
                    args.putString("param4", Arrays.toString(dtfparms.getCuentaIds()));
                    args.putInt("param5", dtfparms.getCategoriaId());
                    args.putInt("param6", dtfparms.getPosition());
                    args.putBoolean("param7", dtfparms.isConvertirImportes());
                    fragment.setArguments(args);
                    break;
                }
                case 6: {
                    dtfparms.setCategoriaId(pagina.getCategoriaId());
                    fragment = new ReporteTendenciaFragment();
                    Bundle args = new Bundle();
                    args.putString("param1", dtfparms.getFechaInicio());
                    args.putString("param2", dtfparms.getFechaFin());
                    args.putInt("param3", dtfparms.getGranularidad());
                    args.putString("param4", Arrays.toString(dtfparms.getCuentaIds()));
                    args.putInt("param5", dtfparms.getCategoriaId());
                    args.putInt("param6", dtfparms.getPosition());
                    args.putBoolean("param7", dtfparms.isConvertirImportes());
                    fragment.setArguments(args);
                    break;
                }
                case 7: {
                    dtfparms.setCategoriaId(pagina.getCategoriaId());
                    dtfparms.setPorCategoria(pagina.isPorCategoria());
                    dtfparms.setTipoCategoria(pagina.getTipoCategoria());
                    fragment = new MovementsFragment();
                    Bundle args = new Bundle();
                    args.putString("param1", dtfparms.getFechaInicio());
                    args.putString("param2", dtfparms.getFechaFin());
                    args.putInt("param3", dtfparms.getGranularidad());
                    args.putString("param4", Arrays.toString(dtfparms.getCuentaIds()));
                    args.putInt("param5", dtfparms.getCategoriaId());
                    args.putInt("param6", dtfparms.getTipoCategoria());
                    args.putBoolean("param7", dtfparms.isPorCategoria());
                    args.putInt("param8", dtfparms.getPosition());
                    args.putBoolean("param9", dtfparms.isConvertirImportes());
                    fragment.setArguments(args);
                    break;
                }
            }
            // fragment is declared outside the loop and only screens 2 to 7 assign it, so any
            // other value adds null for every page. The three lists grow together, keeping index i
            // aligned across fragments, start dates and titles.
            mFragmentList.add(fragment);
            fragListPaginasFechas.add(st);
            titulo = DateUtils.getPageTitle(context, modo, st, fs, fechaFormato);
            mFragmentTitleList.add(titulo);
        }
        fr.setListaPaginasFechas(fragListPaginasFechas);
        fr.setmFragmentList(mFragmentList);
        fr.setmFragmentTitleList(mFragmentTitleList);
        return fr;
    }

    /** Binds a {@link DTMovimiento} onto the shared movimiento card view. */
    public static void bindMovimiento(Context context,
                                      MovimientosAdapter.MovimientoViewHolder holder,
                                      List movimientos, int position,
                                      boolean ignorarPorFechas,
                                      boolean dibujarLineaPorFechas,
                                      boolean dibujarCuentaYUsuario,
                                      int fechaFormato) {
        // The raw List is cast per item, so the element at position must be a DTMovimiento or a
        // ClassCastException is thrown.
        DTMovimiento dtmov = (DTMovimiento) movimientos.get(position);
        Resources res = context.getResources();
        // The date line is hidden only when ignorarPorFechas is false; when it is true its
        // visibility is left as the view already had it.
        if (!ignorarPorFechas) {
            holder.fechaText.setVisibility(View.GONE);
        }
        // The scheduled marker shows when the movement is linked to a scheduled movement by either
        // its local id or its FS id.
        if (dtmov.getMovimientoMovimientoProgramadoId() == null && dtmov.getMovimientoProgramadoFSId() == null) {
            holder.programadoIcon.setVisibility(View.GONE);
        } else {
            holder.programadoIcon.setVisibility(View.VISIBLE);
        }
        // Only the attachment path numbered 1 decides the attachment marker; null and empty both
        // hide it.
        if (dtmov.getMovimientoAdjuntoPathX(1) == null || dtmov.getMovimientoAdjuntoPathX(1).equals("")) {
            holder.adjuntoIcon.setVisibility(View.GONE);
        } else {
            holder.adjuntoIcon.setVisibility(View.VISIBLE);
        }
        String cWithB = dtmov.getMovimientoNombre();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        // Transfers are recognised by category type 1 or by a nonzero destination account on the
        // scheduled transfer; for them the label names the other account instead of the movement
        // name.
        if (dtmov.getMovimientoCategoriaTipo() == 1
                || (dtmov.getMovProgTransfCuentaDestinoId() != null
                && dtmov.getMovProgTransfCuentaDestinoId() != 0)) {
            cWithB = dtmov.getMovimientoNombre();
            DTTransferencia dtTranferencia = dtmov.getDtTransferencia();
            if (dtTranferencia != null) {
                // The destination side shows R.string.de plus the origin account, the other side
                // R.string.para plus the destination account, both lowercased; an empty account
                // description keeps the movement name.
                boolean transfDestino = (dtTranferencia.getMovimientoDestinoId() == dtmov.getMovimientoId());
                String cuentaDesc;
                // The side is stored on the DTO, so later readers see the same answer the label
                // used.
                dtmov.setMovimientoTransferenciaDestino(transfDestino);

                if (transfDestino) {
                    cuentaDesc = dtTranferencia.getCuentaOrigenDescripcion();
                } else {
                    cuentaDesc = dtTranferencia.getCuentaDestinoDescripcion();
                }
                if (cuentaDesc != null && cuentaDesc.compareTo("") != 0) {
                    cWithB = (transfDestino ? res.getString(R.string.de).toLowerCase() : res.getString(R.string.para).toLowerCase()) + " " + cuentaDesc;
                }
            } else {
                // A pending transfer has no DTTransferencia yet, so its side is inferred: when its
                // account is the scheduled movement's account it is outgoing (sign -1, para plus
                // the destination account), otherwise incoming (sign 1, de plus the scheduled
                // account). Both looked-up accounts must exist in the database.
                if (dtmov.isMovimientoEsPendiente()) {
                    if (dtmov.getMovimientoCuentaId() == dtmov.getMovimientoProgramadoCuentaId()) {
                        dtmov.setMovimientoSigno(-1);
                        String cWithBB = res.getString(R.string.para).toLowerCase();
                        DTCuenta dtc = db.getCuentaDao().getDtById(dtmov.getMovProgTransfCuentaDestinoId());
                        cWithB = cWithBB + " " + dtc.getCuentaDescripcion();
                    } else {
                        dtmov.setMovimientoSigno(1);
                        String cWithBB = res.getString(R.string.de).toLowerCase();
                        DTCuenta dtc = db.getCuentaDao().getDtById(dtmov.getMovimientoProgramadoCuentaId());
                        cWithB = cWithBB + " " + dtc.getCuentaDescripcion();
                    }
                    // The composed label is stored through setMovimientoTransferenciaDesc and read
                    // back for display.
                    dtmov.setMovimientoTransferenciaDesc(cWithB);
                    cWithB = dtmov.getMovimientoTransferenciaDesc();
                } else if (dtmov.getMovimientoSigno() == 0) {
                    // A transfer movement stored without a sign takes -1 as the transfer's origin and 1 otherwise.
                    DTTransferencia transfer = db.getTransferenciaDao().findTransferenciaByMovimientoId(dtmov.getMovimientoId());
                    dtmov.setMovimientoSigno(transfer != null && transfer.getMovimientoOrigenId() == dtmov.getMovimientoId() ? -1 : 1);
                    // Writing the sign back means later loads carry a nonzero sign and skip this
                    // lookup, so binding such a row also updates storage.
                    db.getMovimientoDao().updateMovimiento(new MovimientoData(dtmov));
                }
            }
        }
        // A null or empty label hides the name line rather than showing blank text.
        if (cWithB == null || cWithB.compareTo("") == 0) {
            holder.nombreText.setVisibility(View.GONE);
        } else {
            holder.nombreText.setVisibility(View.VISIBLE);
            holder.nombreText.setText(cWithB);
        }
        holder.subCategoriaText.setText(dtmov.getMovimientoSubCategoriaNombre());
        // Amounts are shown signed, formatted by formatAmount and followed by the account currency
        // symbol; -1234.5 with symbol "$" gives "-1,234.5 $".
        String cWithBB = formatAmount(dtmov.getMovimientoMontoConSigno()) + " " + dtmov.getMovimientoCuentaMonedaSimbolo();
        holder.montoText.setText(cWithBB);
        // Red marks negative, green positive; zero sets no color, so the color the view already
        // had stays.
        if (dtmov.getMovimientoMontoConSigno().compareTo(BigDecimal.ZERO) < 0) {
            holder.montoText.setTextColor(res.getColor(R.color.redText));
        } else if (dtmov.getMovimientoMontoConSigno().compareTo(BigDecimal.ZERO) > 0) {
            holder.montoText.setTextColor(res.getColor(R.color.greenText));
        }
        // The original amount line appears only when an original import exists, and its color
        // follows the sign of the converted amount, not the original one.
        if (dtmov.getMovimientoOriginalImp() != null) {
            holder.montoOriginalText.setVisibility(View.VISIBLE);
            cWithBB = formatAmount(dtmov.getMovimientoMontoOriginalConSigno()) + " " + dtmov.getMovimientoOriginalMonedaSimb();
            holder.montoOriginalText.setText(cWithBB);
            if (dtmov.getMovimientoMontoConSigno().compareTo(BigDecimal.ZERO) < 0) {
                holder.montoOriginalText.setTextColor(res.getColor(R.color.redText));
            } else if (dtmov.getMovimientoMontoConSigno().compareTo(BigDecimal.ZERO) > 0) {
                holder.montoOriginalText.setTextColor(res.getColor(R.color.greenText));
            }
        } else {
            holder.montoOriginalText.setVisibility(View.GONE);
        }
        // Icon and color names are resolved to resource ids with getIdentifier at bind time; a
        // name with no matching resource gives id 0.
        Glide.with(context).load(context.getResources().getIdentifier(dtmov.getMovimientoSubCategoriaIcono(), "drawable", context.getPackageName()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.iconImage);
        int ic = res.getColor(res.getIdentifier(dtmov.getMovimientoSubCategoriaCircleColor(), "color", context.getPackageName()));
        holder.iconCard.setCardBackgroundColor(ic);
        holder.programadoIcon.setImageResource(2131231686);
        // The marker's circle uses the sub-category color, also looked up by name.
        holder.programadoIcon.setCircleBackgroundColor(res.getColor(res.getIdentifier(dtmov.getMovimientoSubCategoriaColor(), "color", context.getPackageName())));
        // The account line is only switched on here, never hidden, so its hidden state comes from
        // the layout or an earlier bind.
        if (dibujarCuentaYUsuario) {
            holder.cuentaIcon.setVisibility(View.VISIBLE);
            holder.cuentaText.setVisibility(View.VISIBLE);
            holder.cuentaText.setText(dtmov.getMovimientoCuentaNombre());
        }
        cWithBB = DateUtils.formatListDate(fechaFormato, dtmov.getMovimientoFecha());
        holder.fechaText.setText(cWithBB);
        List<DTEtiqueta> etiquetas = dtmov.getEtiquetas();
        // Old chips are removed first so rebinding a row does not stack tags from a previous item.
        holder.etiquetasGroup.removeAllViews();
        if (etiquetas != null) {
            for (DTEtiqueta etiqueta : etiquetas) {
                // Tags without a color name fall back to the BkgBlue color resource; addChip
                // receives a color resource id, not a color value.
                if (etiqueta.getEtiquetaColor() != null) {
                    FinanzasUtil.addChip(context, holder.etiquetasGroup, etiqueta.getEtiquetaNombre(), res.getIdentifier(etiqueta.getEtiquetaColor(), "color", context.getPackageName()));
                } else {
                    FinanzasUtil.addChip(context, holder.etiquetasGroup, etiqueta.getEtiquetaNombre(), res.getIdentifier("BkgBlue", "color", context.getPackageName()));
                }
            }
        }
        // The creator watermark needs both dibujarLineaPorFechas and a non-empty creator name;
        // otherwise it is hidden.
        if (dibujarLineaPorFechas && dtmov.getMovimientoUsuarioCreador() != null
                && dtmov.getMovimientoUsuarioCreador().compareTo("") != 0) {
            String cWithBBB = res.getString(R.string.creado_por_water_mark);
            holder.usuarioCreadorText.setVisibility(View.VISIBLE);
            holder.usuarioCreadorText.setText(cWithBBB + " " + dtmov.getMovimientoUsuarioCreador());
        } else {
            holder.usuarioCreadorText.setVisibility(View.GONE);
        }
    }

    /** Applies the status-bar and action-bar colors. */
    public static void applyStatusBarTheme(int cuentaColorStatus, int cuentaColor,
                                           Window window, ActionBar actionBar,
                                           Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        prefs.getBoolean("DarkMode", false);
        // cuentaColorStatus and cuentaColor are color resource ids; the status bar gets the first
        // resolved color and the action bar a ColorDrawable of the second, skipped when there is
        // no action bar.
        int cuentaColorStatusId = ContextCompat.getColor(context, cuentaColorStatus);
        window.setStatusBarColor(cuentaColorStatusId);
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new
                    ColorDrawable(context.getResources().getColor(cuentaColor)));
        }
    }

    /** @return the amount typed in the pending-transaction list, decoded to a clean numeric string. */
    public static String parseDecimalText(int decSepFormatoOption, String itemTexto) {
        // The "0" default survives only when replaceAll throws, e.g. on a null itemTexto.
        // Everything but digits, '.' and ',' is dropped, so "US$ 1.234,56" becomes "1.234,56", and
        // normalizeNumberString reads the ',' three places from the end as decimal, returning
        // "1234.56".
        String cWithBW = "0";
        try {
            cWithBW = itemTexto.replaceAll("[^0-9.,]", "");
        } catch (Exception e) {
        }
        return FinanzasUtil.normalizeNumberString(decSepFormatoOption, cWithBW);
    }

    /** Configures a {@link CalcSettings} builder so it edits {@code value}. */
    public static void configureCalc(CalcSettings cs,
                                     boolean editValue, BigDecimal value) {
        cs.setInitialValue(value);
        cs.setExpressionShown(true);
        // The number format allows at most 2 fraction and 12 integer digits; the maximum 10^12 is
        // exactly representable as a double, so the BigDecimal built from it is exact.
        NumberFormat formatter = cs.getNumberFormat();
        formatter.setMaximumFractionDigits(2);
        formatter.setMaximumIntegerDigits(12);
        cs.setMaxValue(new BigDecimal(Math.pow(10, 12)));
        // A zero minimum is set only when editValue is true; otherwise the builder's own minimum
        // is left as it was.
        if (editValue) {
            cs.setMinValue(BigDecimal.ZERO);
        }
    }

    /** Formats {@code value} with thousands grouping and adaptive fraction digits. */
    public static String formatAmount(BigDecimal value) {
        // Grouping and decimal symbols come from the default locale. The one-digit minimum matters
        // only when rounding to two places would hide a fraction: 1.001 gives "1.0" instead of
        // "1", 1234.5 gives "1,234.5" and 1234 gives "1,234". A negative value has a non-positive
        // remainder, so -1.001 shows as "-1".
        DecimalFormat format = new DecimalFormat("#,###.##");
        if (value.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) > 0) {
            format.setMinimumFractionDigits(1);
        } else {
            format.setMinimumFractionDigits(0);
        }
        // DecimalFormat rounds HALF_EVEN by default, so 2.345 formats as "2.34".
        return format.format(new BigDecimal(String.valueOf(value)));
    }

    /** @return {@code text} with '.' replaced by ',' unless the user's option is the dot separator. */
    public static String applyDecimalSeparator(FragmentActivity activity, String text) {
        // Option 1 keeps dots; every other option, 3 and 4 included, turns each '.' into ',', so
        // "1234.5" becomes "1234,5".
        if (getDecimalSeparatorOption(activity) == 1) {
            return text;
        }
        return text.replaceAll("\\.", ",");
    }

    /** Copies the bytes addressed by {@code inputUri} into {@code finalFile}. */
    public static void copyUriToFile(File finalFile, Uri inputUri, AppCompatActivity activity) throws Exception {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(inputUri);
            out = new FileOutputStream(finalFile);
            byte[] buffer = new byte[1024];
            int read;
            // Bytes are copied in 1 KB chunks until read returns 0 or -1; a failure is printed and
            // rethrown, and both streams are closed in finally. FileOutputStream truncates an
            // existing finalFile.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /** Adds a non-interactive {@link Chip} with a colored background to {@code chipGroup}. */
    public static void addChip(Context context, ChipGroup chipGroup, String label, int color) {
        // Inflating with attachToRoot false gives the Chip layout params from chipGroup before it
        // is added explicitly.
        Chip chip = (Chip) LayoutInflater.from(context).inflate(R.layout.chip_layout, chipGroup, false);
        chip.setText(label);
        int colorRId = color;
        chip.setChipBackgroundColorResource(colorRId);
        chip.setTextAppearanceResource(R.style.chipTextAppearance);
        // The close icon gets the same color resource but stays hidden; with checking and clicking
        // off, the chip only displays a tag.
        chip.setCloseIconTintResource(colorRId);
        chip.setCloseIconVisible(false);
        chip.setCheckable(false);
        chip.setClickable(false);
        chipGroup.addView(chip);
    }

    /**
     * Converts a list of {@link DTMoneda} into a dropdown-friendly {@link CurrencyItem} list,
     * filling in missing currency codes and inserting default currencies that are not stored yet.
     */
    public static ArrayList<CurrencyItem> buildMonedaItems(Context context, List<DTMoneda> monedas) {
        ArrayList<CurrencyItem> listCurrencies = new ArrayList<>();
        for (DTMoneda m : monedas) {
            boolean found = false;
            // A stored currency lacking a code is matched by exact description, first against
            // CurrencyCodeSync.loadCurrencies and, only if nothing matched, against
            // loadExtraCurrencies; a match sets the code on the DTO and writes it back to the
            // database.
            if (m.getMonedaCodigo() == null || m.getMonedaCodigo().compareTo("") == 0) {
                ArrayList<DTMoneda> monedasList = CurrencyCodeSync.loadCurrencies(context);
                // There is no break, so when several entries share the description each one writes
                // again and the last one's code stays.
                for (DTMoneda d : monedasList) {
                    if (d.getMonedaDescripcion().compareTo(m.getMonedaDescripcion()) == 0) {
                        m.setMonedaCodigo(d.getMonedaCodigo());
                        FinanzasDataBase mDb = FinanzasDataBase.getDatabase(context);
                        mDb.getCurrencyDao().updateCurrency(new Currency(m));
                        found = true;
                    }
                }
                if (!found) {
                    monedasList = CurrencyCodeSync.loadExtraCurrencies(context);
                    for (DTMoneda d : monedasList) {
                        if (d.getMonedaDescripcion().compareTo(m.getMonedaDescripcion()) == 0) {
                            m.setMonedaCodigo(d.getMonedaCodigo());
                            FinanzasDataBase mDb = FinanzasDataBase.getDatabase(context);
                            mDb.getCurrencyDao().updateCurrency(new Currency(m));
                        }
                    }
                }
            }
            // Items are labelled description-code-symbol, e.g. "Euro-EUR-€"; a code still missing
            // appears as "null" or an empty segment.
            listCurrencies.add(new CurrencyItem(m.getMonedaId(), m.getMonedaDescripcion() + "-" + m.getMonedaCodigo() + "-" + m.getMonedaSimbolo(), m.getMonedaSimbolo(), m.getMonedaDescripcion()));
        }
        // Each extra currency that no input currency matches by both description and symbol is
        // inserted and appended with the row id from insertCurrency. Only the input list is
        // searched, not rows inserted in this loop.
        ArrayList<DTMoneda> monedasList = CurrencyCodeSync.loadExtraCurrencies(context);
        for (DTMoneda d : monedasList) {
            boolean found = false;
            for (DTMoneda m : monedas) {
                if (m.getMonedaDescripcion().compareTo(d.getMonedaDescripcion()) == 0) {
                    if (m.getMonedaSimbolo().compareTo(d.getMonedaSimbolo()) == 0) {
                        found = true;
                    }
                }
            }
            if (!found) {
                FinanzasDataBase mDb = FinanzasDataBase.getDatabase(context);
                int monedaId = (int) mDb.getCurrencyDao().insertCurrency(new Currency(d.getMonedaSimbolo(), d.getMonedaDescripcion(), d.getMonedaFSId(), d.getMonedaCodigo()));
                listCurrencies.add(new CurrencyItem(monedaId, d.getMonedaDescripcion() + "-" + d.getMonedaCodigo() + "-" + d.getMonedaSimbolo(), d.getMonedaSimbolo(), d.getMonedaDescripcion()));
            }
        }
        return listCurrencies;
    }

    /** Picks the current pager index, preferring the persisted day/month/year, else the default. */
    public static int findPaginaIndex(Context context, int paginaAcualDefecto,
                                      List<Date> listaPaginaFechas) {
        SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        // The saved page is identified by its start date parts; a mesPaginaAcual of -1 (never
        // saved) is the only case that returns the default.
        int currentDay = prefs.getInt("diaPaginaAcual", -1);
        int currentMonth = prefs.getInt("mesPaginaAcual", -1);
        int currentYear = prefs.getInt("anioPaginaAcual", -1);
        if (currentMonth != -1) {
            int paginaIndex = 0;
            int i = 0;
            // The last page whose start date has the same day, month and year wins; if none
            // matches, 0 is returned, not the default. The saved month must use the numbering
            // DateUtils.getMonth returns.
            for (Date d : listaPaginaFechas) {
                int day = DateUtils.getDayOfMonth(d);
                int month = DateUtils.getMonth(d);
                int year = DateUtils.getYear(d);
                if (day == currentDay && month == currentMonth && year == currentYear) {
                    paginaIndex = i;
                }
                i++;
            }
            return paginaIndex;
        } else {
            return paginaAcualDefecto;
        }
    }

    /** Parses a stringified int array like "[1, 2, 3]" back into an int array. */
    public static int[] parseIntArray(String str) {
        // Expects the Arrays.toString form written by createFragmentos: the brackets are cut off
        // by position and each comma token trimmed, so "[3, 7]" gives {3, 7}. At least one number
        // is needed, because "[]" leaves a single empty token that Integer.valueOf rejects with
        // NumberFormatException.
        String[] strIds = str.substring(1, str.length() - 1).split(",");
        int[] ints = new int[strIds.length];
        int i = 0;
        for (String s : strIds) {
            ints[i++] = Integer.valueOf(s.trim());
        }
        return ints;
    }

    /** Decimal separator has to be normalised before parsing. */
    public static String normalizeNumberString(int decSepFormatoOption, String text) {
        // Option 1 treats '.' as decimal, 3 drops both separators, 4 decides by whichever
        // separator comes last, and any other value, 2 included, treats ',' as decimal.
        boolean dotIsDecimal = decSepFormatoOption == 1;
        boolean dropSeparators = decSepFormatoOption == 3;
        boolean detectByLastSeparator = decSepFormatoOption == 4;
        // A separator three characters from the end marks two decimal digits
        if (text.length() >= 3) {
            // This check overrides the stored option: with option 1, "12,50" has ',' there and is
            // read as "12.50". Under option 3, "12.50" keeps its point, while "12,50" still
            // reaches the drop branch and becomes "1250".
            char separator = text.charAt(text.length() - 3);
            if (separator == '.') {
                dotIsDecimal = true;
            } else if (separator == ',') {
                dotIsDecimal = false;
            }
        }
        // Dot-decimal keeps '.' and removes ',' grouping: "1,234.56" becomes "1234.56".
        if (dotIsDecimal) {
            return text.replaceAll("\\,", "");
        }
        if (detectByLastSeparator) {
            // "1.234,5" has its last ',' after the last '.', so dots go and the comma becomes a
            // point, giving "1234.5". Equal positions only occur when neither separator is
            // present, and the text is kept.
            return text.lastIndexOf('.') >= text.lastIndexOf(',') ? text.replaceAll("\\,", "")
                    : text.replaceAll("\\.", "").replace(",", ".");
        }
        if (dropSeparators) {
            return text.replaceAll("\\.", "").replace(",", "");
        }
        // Comma-decimal: "1.234" becomes "1234" and "1,5" becomes "1.5"; an empty text stays
        // empty.
        return text.replaceAll("\\.", "").replace(",", ".");
    }

    /**
     * Extracts the fraction digits from a {@link BigDecimal}, rounded HALF_UP
     * to two places, returning them as a string.
     */
    public static String getFractionDigits(BigDecimal amount) {
        // HALF_UP rounds ties away from zero: 12.345 gives "35", 7 gives "00", and -1.005 becomes
        // -1.01 and gives "01". After setScale(2) the plain string always contains '.', so indexOf
        // never returns -1 here.
        BigDecimal rounded = amount.setScale(2, RoundingMode.HALF_UP);
        String plain = rounded.toPlainString();
        return plain.substring(plain.indexOf('.') + 1);
    }

    /** @return the user's persisted decimal-separator option for the given context. */
    public static int getDecimalSeparatorOption(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        return prefs.getInt("DecSepFormatoOptions", detectDefaultDecimalSeparator());
    }

    /**
     * @return the human-readable decimal-separator symbol used in the options
     * screen. {@code 1} = DOT, {@code 2} = COMMA, {@code 3} and {@code 4} come
     * from string resources; anything else falls back to DOT.
     */
    public static String getDecimalSeparatorSymbol(FragmentActivity activity, int opcionDecSepFormato) {
        if (opcionDecSepFormato == 1) {
            return ".";
        }
        if (opcionDecSepFormato == 2) {
            return ",";
        }
        if (opcionDecSepFormato == 3) {
            return activity.getResources().getString(R.string.coma);
        }
        if (opcionDecSepFormato == 4) {
            return activity.getResources().getString(R.string.dos_puntos);
        }
        return ".";
    }

    /** @return the system default decimal separator (1 for DOT, 2 for COMMA). */
    public static int detectDefaultDecimalSeparator() {
        // Uses the default locale's NumberFormat; if it is not a DecimalFormat the separator stays
        // '.', and any separator other than ',' maps to 1.
        NumberFormat numberFormat = NumberFormat.getInstance();
        String decimalSeparator = ".";
        if (numberFormat instanceof DecimalFormat) {
            DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            decimalSeparator = String.valueOf(symbols.getDecimalSeparator());
        }
        return decimalSeparator.compareTo(",") == 0 ? 2 : 1;
    }

    /**
     * Returns the user's default sub-category, falling back to the first
     * sub-category of type 2 and then of type 0.
     */
    public static DTSubCategoria getDefaultSubCategoria(FragmentActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        int subcategoryId = prefs.getInt("SubCategoriaDefecto", -1);
        DTSubCategoria dtSubC = null;
        // -1 means no default is stored; a stored id whose row no longer exists also falls
        // through, since a null result moves on to type 2 and then type 0. The result is null when
        // none of these exist.
        if (subcategoryId != -1) {
            FinanzasDataBase mDb = FinanzasDataBase.getDatabase(activity);
            dtSubC = mDb.getSubCategoriaDao().getById(subcategoryId);
        }
        if (dtSubC == null) {
            FinanzasDataBase mDb = FinanzasDataBase.getDatabase(activity);
            dtSubC = mDb.getSubCategoriaDao().getFirstByTipo(2);
        }
        if (dtSubC == null) {
            FinanzasDataBase mDb = FinanzasDataBase.getDatabase(activity);
            dtSubC = mDb.getSubCategoriaDao().getFirstByTipo(0);
        }
        return dtSubC;
    }

    /** Null-safe boxed-int → string. */
    public static String integerToString(Integer n) {
        // Null maps to "0", so callers always get a numeric string.
        if (n == null) {
            return "0";
        }
        return String.valueOf(n);
    }

    /**
     * Maps a sync type constant to its SharedPreferences key.
     *
     * @param plan 1=categorias, 2=cuentas, 3=mov programados, 4=etiquetas,
     *             5=presupuesto, 6=transferencias, 7=reconocimiento,
     *             8=tarjeta-corte, 9=tipos-cambio, 10=calculo mov programados,
     *             12=exclusiones mov programados, 13=movimientos.
     */
    public static String getLastUpdateKey(int plan) {
        String prefKey = "";
        // Plan 11 and any value outside the listed ones keep the empty key, which saveLastUpdate
        // treats as nothing to save.
        switch (plan) {
            case 1:
                prefKey = "lastUpdateCategorias";
                break;
            case 2:
                prefKey = "lastUpdateCuentas";
                break;
            case 3:
                prefKey = "lastUpdateMovProg";
                break;
            case 4:
                prefKey = "lastUpdateEtiquetas";
                break;
            case 5:
                prefKey = "lastUpdatePresupuesto";
                break;
            case 6:
                prefKey = "lastUpdateTransferencia";
                break;
            case 7:
                prefKey = "lastUpdateReconocimiento";
                break;
            case 8:
                prefKey = "lastUpdateTarjetaCierre";
                break;
            case 9:
                prefKey = "lastUpdateTipoCambio";
                break;
            case 10:
                prefKey = "CalcularMovProgUltimaFecha";
                break;
            case 12:
                prefKey = "lastUpdateMPExclusion";
                break;
            case 13:
                // Keys are case-sensitive, so this entry is separate from "LastUpdateMovimientos",
                // which saveLastUpdateMovimientos and getLastUpdateMovimientos use.
                prefKey = "lastUpdateMovimientos";
                break;
        }
        return prefKey;
    }

    /** Persist the last-movimiento sync timestamp. */
    public static void saveLastUpdateMovimientos(SharedPreferences prefs, Date d) {
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        // A null date leaves the stored value untouched; apply() updates memory at once and writes
        // to disk in the background.
        if (d != null) {
            String date = df.format(d);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("LastUpdateMovimientos", date);
            edit.apply();
        }
    }

    /** Persist the sync timestamp for a given table kind. */
    public static void saveLastUpdate(Context context, int plan, Date d) {
        String prefKey = FinanzasUtil.getLastUpdateKey(plan);
        // Unmapped plans give an empty key and are skipped; this value is formatted by
        // DateUtils.formatDate rather than the fixed pattern of saveLastUpdateMovimientos.
        if (prefKey.compareTo("") != 0) {
            SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(prefKey, DateUtils.formatDate(d));
            edit.apply();
        }
    }

    /** @return {@code true} when the network is currently connected. */
    public static boolean isNetworkConnected(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the first check returns false before isConnected is asked.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /** @return {@code true} when {@code value} is non-null and non-empty. */
    public static boolean isNotEmpty(String value) {
        // Only null and the exact empty string count as empty; a string of spaces is not empty.
        return value != null && value.compareTo("") != 0;
    }

    /**
     * Builds a text for the given day/month/year according to {@code mostrarPor}
     * (1 to 8); unless {@code mostrarPor} is 5, a non-null {@code startDate}
     * is appended as a trailing date.
     */
    public static String buildFechaTitle(AppCompatActivity activity, int day, int month,
                                         int year, int mostrarPor, Date startDate) {
        SharedPreferences prefs = activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        int fechaFormato = prefs.getInt("FechaFormato", 1);
        Date d = DateUtils.createDate(day, month, year);
        // Weekday and month come from android.text.format.DateFormat as full names in the device
        // locale.
        String formattedDayOfWeek = (String) android.text.format.DateFormat.format("EEEE", d);
        String formattedMonth = (String) android.text.format.DateFormat.format("MMMM", d);
        // strSemana holds the day number; it follows the periodo label in cases 2, 6, 7 and 8 and
        // opens strDiaCompleto.
        String strSemana = String.valueOf(day);
        String strMes = String.valueOf(month);
        String strAnio = String.valueOf(year);
        String formattedDate = DateUtils.formatDate(fechaFormato, DateUtils.createDate(day, month, year));
        // strDiaCompleto joins the day number, a connecting string resource and the month name,
        // e.g. 15, the connector and the month name.
        String strDiaCompleto = strSemana + " " + activity.getResources().getString(2131952988) + " " + formattedMonth;
        String fechaTitulo;
        // All labels are loaded from string resources up front, whichever case is used.
        String completo = activity.getResources().getString(2131953594);
        String dia = activity.getResources().getString(2131953607);
        String semana = activity.getResources().getString(2131953582);
        String mes = activity.getResources().getString(2131953619);
        String trimestre = activity.getResources().getString(2131953628);
        String anio = activity.getResources().getString(2131953585);
        String de = activity.getResources().getString(2131953617);
        String fecha = activity.getResources().getString(2131953629);
        activity.getResources().getString(2131952999);
        String por = activity.getResources().getString(2131952996);
        activity.getResources().getString(2131952998);
        String periodo = activity.getResources().getString(2131953640);

        // Each case joins labels with single spaces; mostrarPor 2 with day 15 gives the dia label,
        // the periodo label and "15". Case 4 is the completo label alone, and an unknown value
        // starts from an empty title.
        switch (mostrarPor) {

            case 1:
                fechaTitulo = semana + " " + periodo + " " + strDiaCompleto;
                break;

            case 2:
                fechaTitulo = dia + " " + periodo + " " + strSemana;
                break;

            case 3:
                fechaTitulo = de + " " + formattedDayOfWeek;
                break;

            case 4:
                fechaTitulo = completo;
                break;

            case 5:
                fechaTitulo = fecha + " " + formattedDate;
                break;

            case 6:
                fechaTitulo = mes + " " + periodo + " " + strSemana;
                break;

            case 7:
                fechaTitulo = anio + " " + periodo + " " + strSemana;
                break;

            case 8:
                fechaTitulo = trimestre + " " + periodo + " " + strSemana;
                break;

            default:
                fechaTitulo = "";
        }
        // The suffix is the por label plus startDate in DateUtils format 3; with an unknown
        // mostrarPor and a start date, the result begins with a space.
        if (mostrarPor != 5 && startDate != null) {
            fechaTitulo += " " + por + " " + DateUtils.formatDate(3, startDate);
        }
        return fechaTitulo;
    }

}
