/*
 * Lets the user map the columns of a CSV file to import fields and then runs the import. onCreate
 * opens the system document picker with request code 1. onActivityResult reads the picked file on
 * an RxJava io thread behind a non-cancellable progress dialog, then fills the column spinners on
 * the main thread from the header the reader returns. The import button runs CsvImportRunner the
 * same way and closes the screen once an import comes back without errors. A cancelled pick, a
 * null result or a CSV header error each finish the activity, and onDestroy disposes both
 * subscriptions.
 */
package com.fentavo.expenless.Actividades;


import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTImportacion;
import com.fentavo.expenless.TiposDatos.Export.DTImportHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import analytics.AnalyticsLogger;
import csv.CsvFileReader;
import dialogs.CuentaPickerDialog;
import dialogs.CsvHelpDialog;
import importaciones.CsvImportRunner;
import ui.MessageRunnable;
import app.util.FinanzasUtil;
import viewmodel.ImportViewModel;

public class ActivityImportSelection extends AppCompatActivity implements CuentaPickerDialog.CuentaPickerListener, CsvHelpDialog.Listener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Both the file load and the import use this field; each observer dismisses whichever dialog
     * the field holds when its result arrives.
     */
    public ProgressDialog progressDialog;
    /**
     * Opened in onCreate from "MisFinanzasPref", the same preferences file ActivityInitial writes
     * its first-run flag to.
     */
    public SharedPreferences prefs;

    public ConstraintLayout layoutContainer;

    public Button buttonImport;

    // Spinner menus
    public Spinner
            spinnerDate, spinnerDescription, spinnerType, spinnerMethod,
            spinnerAmount, spinnerSign, spinnerCategory, spinnerTag,
            spinnerCurrency, spinnerAccount, spinnerStatus;
    public TextView
            labelDate, labelDescription, labelAmount, labelCategory;


    public ImportViewModel viewModel;

    public io.reactivex.rxjava3.internal.observers.LambdaObserver selectionDisposable;
    public io.reactivex.rxjava3.internal.observers.LambdaObserver importDisposable;

    /**
     * Stores the picked account's id under "CuentaDefectoImport" as the default import account;
     * apply writes it asynchronously.
     */
    @Override
    public final void onAccountSelected(DTCuenta cuenta) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("CuentaDefectoImport", cuenta.getCuentaId());
        editor.apply();
    }

    /**
     * Passing true hides the category and sign spinners, the tag and status titles, the tag help
     * and the whole selection container; false shows them again, which happens once a header has
     * loaded.
     */
    public final void setViewsVisible(boolean hide) {

        TextView textViewTitleTag = findViewById(R.id.textViewTitleTag);
        TextView textViewHelpTag = findViewById(R.id.textViewHelpTag);
        TextView textViewTitleStatus = findViewById(R.id.textViewTitleStatus);

        if(hide) {
            spinnerCategory.setVisibility(View.GONE);
            spinnerSign.setVisibility(View.GONE);
            textViewTitleTag.setVisibility(View.GONE);
            textViewHelpTag.setVisibility(View.GONE);
            textViewTitleStatus.setVisibility(View.GONE);

            layoutContainer.setVisibility(View.GONE);
        } else {
            spinnerCategory.setVisibility(View.VISIBLE);
            spinnerSign.setVisibility(View.VISIBLE);
            textViewTitleTag.setVisibility(View.VISIBLE);
            textViewHelpTag.setVisibility(View.VISIBLE);
            textViewTitleStatus.setVisibility(View.VISIBLE);

            layoutContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces the spinner's adapter and preselects a column. mode is a zero-based column index
     * from the header, shifted by one because position 0 of values is the blank entry: mode 2
     * selects position 3, the file's third column, and mode -1 selects the blank entry.
     */
    public final void setSpinnerItems(Spinner spinner, int mode, List<String> values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, values);
        spinner.setAdapter(adapter);

        if(mode != -1) {
            spinner.setSelection(mode + 1);
        } else {
            spinner.setSelection(0);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Here visibility is a column index, not a View constant: -1 hides the spinner and leaves its
     * old adapter, and any other value installs values and selects selection. It never makes the
     * spinner visible, so callers that need it shown do that themselves.
     */
    public final void setSpinnerArray(Spinner spinner, String[] values, int visibility, int selection) {
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, values);
        if(visibility != -1) {
            spinner.setAdapter(adapter);
            spinner.setSelection(selection);
            adapter.notifyDataSetChanged();
        } else {
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Only request code 1 (the picker started in onCreate) with RESULT_OK and non-null data is
     * handled; every other outcome closes the screen.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        if (requestCode == 1 && resultCode == RESULT_OK) {

            if (resultData != null) {
                // Cargando diálogo de espera
                String progress_title = getString(R.string.progress_dialog_title_file_loading);
                String progress_message = getString(R.string.progress_dialog_message_file_loading);
                // Not cancellable, so the user can't reach the spinners before they are filled.
                progressDialog = new ProgressDialog(this);
                progressDialog.setTitle(progress_title);
                progressDialog.setMessage(progress_message);
                progressDialog.setCancelable(false);
                progressDialog.show();

                // The work is built from the picked result, and its observer is kept in
                // importDisposable so onDestroy can dispose of it.
                io.reactivex.rxjava3.core.Observable importSingle = io.reactivex.rxjava3.core.Observable.create(new CsvFileReader(2, this, resultData))
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                // The three trailing arguments make this observer ignore completion and
                // subscription events and pass any error to RxJava's global error handler instead
                // of handling it here.
                io.reactivex.rxjava3.internal.observers.LambdaObserver importObserver = new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(result -> {
                    // The file is read: a CSV error closes the screen, otherwise the spinners offer
                    // the file's columns (position 0 = none) with the columns found preselected.
                    progressDialog.dismiss();
                    DTImportHeader header = (DTImportHeader) result;
                    if (header.isErrorCSV()) {
                        new MessageRunnable(this, getString(R.string.STR_IMPORT_ERROR_CABEZAL), 3).run();
                        finish();
                        return;
                    }
                    // Copied so the blank entry can go at index 0 without changing the header's
                    // own list.
                    List<String> columnas = new ArrayList<>(header.getCabezal());
                    columnas.add(0, "");
                    // These six spinners start on the blank entry, meaning no column is mapped.
                    for (Spinner spinner : new Spinner[]{spinnerDate, spinnerCategory, spinnerTag, spinnerMethod, spinnerStatus, spinnerSign}) {
                        setSpinnerItems(spinner, -1, columnas);
                    }
                    // These three start on a column the header located, shifted past the blank
                    // entry by setSpinnerItems.
                    setSpinnerItems(spinnerDescription, header.getPosMovimientoFecha(), columnas);
                    setSpinnerItems(spinnerAmount, header.getPosMovimientoImporte(), columnas);
                    setSpinnerItems(spinnerCurrency, header.getPosMovimientoSigno(), columnas);
                    // Index 0 holds the header's negative value and index 1 its positive value, so
                    // the expense spinner starts on the negative and the income spinner on the
                    // positive. Both are hidden when the header's sign position is -1.
                    String[] signos = {header.getNegativeValue(), header.getPositiveValue()};
                    setSpinnerArray(spinnerType, signos, header.getPosMovimientoSigno(), 0);
                    setSpinnerArray(spinnerAccount, signos, header.getPosMovimientoSigno(), 1);
                    // The two sign values' labels are hidden with their spinners.
                    findViewById(R.id.labelExpenseValue).setVisibility(spinnerType.getVisibility());
                    findViewById(R.id.labelIncomeValue).setVisibility(spinnerAccount.getVisibility());
                    // A sign column the user picks offers its values (sorted, as a sign column found
                    // in the file) in the expense and income value dropdowns, which show.
                    spinnerCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 is the blank entry, which leaves both value spinners as
                            // they were.
                            if (position != 0) {
                                // The keys of the chosen column's getCantValores() map, put in
                                // natural String order by TreeSet: keys "D" and "C" give ["C",
                                // "D"].
                                String[] valores = new TreeSet<>(header.getColumnasInfo().get(position - 1).getCantValores().keySet()).toArray(new String[0]);
                                setSpinnerArray(spinnerType, valores, position - 1, 0);
                                // Expense starts on the first sorted value and income on the last,
                                // so ["C", "D"] gives expense "C" and income "D". With a single
                                // value, both start on it.
                                setSpinnerArray(spinnerAccount, valores, position - 1, valores.length - 1);
                                // Needed because setSpinnerArray never shows a spinner, and these
                                // four were hidden if the header's sign position was -1.
                                for (int visible : new int[]{R.id.labelExpenseValue, R.id.spinnerType, R.id.labelIncomeValue, R.id.spinnerAccount}) {
                                    findViewById(visible).setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    // The mapping area is shown only after every spinner has its items.
                    setViewsVisible(false);
                }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
                // Subscribing starts the read on the io scheduler; the result comes back on the
                // main thread.
                importSingle.subscribe(importObserver);
                importDisposable = importObserver;

            } else {
                // Regrea inmediatamente
                finish();
            }

        } else {
            // Regrea inmediatamente
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_import_selection);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.activity_title_import_selection);

        // Scoped to this activity, so a configuration change returns the same ImportViewModel
        // instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(ImportViewModel.class);

        prefs = this.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        // The stored user id is put on the view model before any import can start.
        viewModel.inputUserId = prefs.getString("fsUserId", "");

        layoutContainer = findViewById(R.id.layoutSelectionContainer);

        spinnerDate = findViewById(R.id.spinnerDate);
        spinnerType = findViewById(R.id.spinnerType);
        spinnerDescription = findViewById(R.id.spinnerDescription);
        spinnerMethod = findViewById(R.id.spinnerMethod);
        spinnerAmount = findViewById(R.id.spinnerAmount);
        spinnerSign = findViewById(R.id.spinnerSign);
        spinnerCategory = findViewById(R.id.spinnerCategory);
        spinnerTag = findViewById(R.id.spinnerTag);
        spinnerCurrency = findViewById(R.id.spinnerCurrency);
        spinnerAccount = findViewById(R.id.spinnerAccount);
        spinnerStatus = findViewById(R.id.spinnerStatus);

        labelDate = findViewById(R.id.labelDate);
        labelDescription = findViewById(R.id.labelDescription);
        labelCategory = findViewById(R.id.labelCategory);
        labelAmount = findViewById(R.id.labelAmount);
        TextView labelTag = findViewById(R.id.labelTag);

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        // This runs on every onCreate, so a recreated activity opens the picker again. Turning the
        // device doesn't recreate it (the manifest lets it take that change), so the file read and
        // the columns and values mapped stay.
        startActivityForResult(intent, 1);

        buttonImport = findViewById(R.id.buttonImport);
        // Same wait-dialog pattern as the file load; the observer goes into selectionDisposable so
        // onDestroy can dispose of it.
        buttonImport.setOnClickListener(v -> {

            // Cargando diálogo de espera
            String progress_title = getString(R.string.progress_dialog_title_searching_columns);
            String progress_message = getString(R.string.progress_dialog_message_searching_columns);
            progressDialog = new ProgressDialog(ActivityImportSelection.this);
            progressDialog.setTitle(progress_title);
            progressDialog.setMessage(progress_message);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The runner receives this activity, and its Observable is scheduled like the file
            // read: work on io, result on the main thread.
            io.reactivex.rxjava3.core.Observable selectionSingle = io.reactivex.rxjava3.core.Observable.create(new CsvImportRunner(this))
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
            io.reactivex.rxjava3.internal.observers.LambdaObserver selectionObserver = new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(result -> {
                // Errors were already shown by the import; a saved import closes the screen.
                progressDialog.dismiss();
                DTImportacion importacion = (DTImportacion) result;
                // Only an import with no header error and a non-null, empty error list closes the
                // screen; otherwise the user stays here and can change the mapping and import
                // again.
                if (!importacion.isErrorCabezal() && importacion.getErrores() != null && importacion.getErrores().isEmpty()) {
                    finish();
                }
            }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
            selectionSingle.subscribe(selectionObserver);
            selectionDisposable = selectionObserver;
        });

        // Configura vínculo sobre el csv que abre la ayuda
        TextView textView = findViewById(R.id.textViewGuideCVS);
        // The underline covers the whole help text so it reads as a link.
        SpannableString content = new SpannableString(getString(R.string.csv_import_help));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
        textView.setOnClickListener(v -> {
            CsvHelpDialog helpDialog = new CsvHelpDialog(false);
            helpDialog.show(ActivityImportSelection.this.getSupportFragmentManager(), "missiles");
        });

        // Status bar coloring
        FinanzasUtil.applyStatusBarTheme(
                R.color.colorCaldero,
                R.color.colorCaldero,
                getWindow(),
                getSupportActionBar(),
                getApplicationContext());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_import, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Up finishes the screen, but the item still goes on to the help check and then to super.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }

        // Help - Sitio del Proyecto
        if (id == R.id.menuHelp) {
            // Abrir la guía en línea.
            String url = getString(R.string.import_guide_url);
            // The guide URL comes from a string resource and opens in whatever app handles
            // ACTION_VIEW; the open is logged to analytics before the app starts.
            Intent helpGuide = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            AnalyticsLogger.logHelpOpened();
            startActivity(helpGuide);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Each subscription is checked on its own, since either may be null if its flow never
        // started. Disposing on destroy keeps pending results from reaching a destroyed activity.
        if (importDisposable != null && ! importDisposable.isDisposed()) {
            // Disposing the observer cancels its upstream, so no pending result reaches the
            // observer after this point.
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(importDisposable);
        }

        if (selectionDisposable != null && ! selectionDisposable.isDisposed()) {
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(selectionDisposable);
        }
    }
}
