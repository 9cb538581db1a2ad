/*
 * Runs a movement search screen that combines the SearchView text with date, category,
 * subcategory, tag and account filters from FiltrosDialog into one database query. applyFilters
 * turns the filter lists into id arrays and observes the query's LiveData, and each emission goes
 * to showResults. showResults converts foreign-currency amounts to the main account's currency
 * where an exchange rate exists, adds up income and expense, and puts a totals row ahead of the
 * movements grouped by date. Taps on movements, transfers and pending items open editor activities
 * through result launchers, and a RESULT_OK from any of them runs the current search again.
 */
package com.fentavo.expenless.Actividades;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MovementsAdapter;
import app.finance.dao.TipoCambioDao;
import dialogs.FiltrosDialog;
import app.movements.CurrencyCodeSync;
import app.movements.MovimientoHelper;
import app.util.DateUtils;
import app.util.FinanzasUtil;
import viewmodels.BusquedaViewModel;

import com.fentavo.expenless.R;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTResumenTipoCambio;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ActivityBusqueda extends AppCompatActivity implements SearchView.OnQueryTextListener, MovementsAdapter.MovementListener, FiltrosDialog.FiltrosListener {

    public SearchView searchView;
    public String searchQuery;
    public TextView emptyTitle;
    public TextView emptyMessage;
    public ImageView emptyImage;
    public    RecyclerView recyclerView;
    /**
     * Tag id from the "ParamEtiquetaId" extra; 0 means the screen opened without a preset tag.
     */
    public int tagId;

    /**
     * Filter state set by onFiltersApplied; null dates mean no bound was chosen. applyFilters
     * rebuilds the id arrays from the lists on every run.
     */
    public Date dateFrom, dateTo;
    public int[] categoryIds,subCategoryIds, tagIds, accountIds;
    public List<DTMovimiento> movements;
    public ArrayList<DTCategoria> categories;
    public ArrayList<DTSubCategoria> subCategories;
    public ArrayList<DTEtiqueta> tags;
    public ArrayList<DTCuenta> accounts;

    public FinanzasDataBase database;

    public boolean distinctCurrencyAccounts;
    public ProgressBar progressBar;
    /**
     * Grouping mode passed to MovimientoHelper.groupByDate; onCreate sets it to 2 and nothing
     * changes it.
     */
    public int displayMode;

    public SharedPreferences preferences;
    public String currencySymbol;
    public BusquedaViewModel viewModel;

    public LinearLayout emptyLayout;
    public MovementsAdapter adapter;
    /**
     * LiveData of the query now being observed; applyFilters detaches it before starting a new
     * query.
     */
    private LiveData<?> currentResults;

    // Activity Result API launchers
    public ActivityResultLauncher<Intent> movimientoLauncher;
    public ActivityResultLauncher<Intent> transferenciaLauncher;
    public ActivityResultLauncher<Intent> reconocimientoLauncher;


    /**
     * View states for showState: results shown, nothing searched yet, or filters that matched
     * nothing.
     */
    private static final int STATE_FILTERED_RESULTS = 1;
    private static final int STATE_NO_RESULTS = 2;
    private static final int STATE_NO_FILTERED_RESULTS = 3;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busqueda);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Register Activity Result handlers
        movimientoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    applyFilters(searchQuery);
                }
            });

        transferenciaLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    applyFilters(searchQuery);
                }
            });

        reconocimientoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    applyFilters(searchQuery);
                }
            });

        viewModel = new ViewModelProvider(ActivityBusqueda.this).get(BusquedaViewModel.class);

        SharedPreferences getPrefMain =  ((ContextoAplicacion)getApplication()).getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE );
        // Read by showResults: when true, one non-main currency is enough to trigger the
        // exchange-rate lookup.
        distinctCurrencyAccounts = getPrefMain.getBoolean( "CuentasDistintaMoneda", false);

        Intent intent = getIntent();

        tagId = intent.getIntExtra("ParamEtiquetaId",0);

        preferences = getSharedPreferences("MisFinanzasPref",Context.MODE_PRIVATE);
        preferences.getInt("FechaFormato", 1);

        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
        // Leaves the search field expanded but without focus.
        searchView.clearFocus();

        emptyLayout = findViewById(R.id.empty_layout);
        emptyTitle = findViewById(R.id.empty_msg);
        emptyMessage = findViewById(R.id.empty_msg_second);
        emptyImage = findViewById(R.id.empty_img);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.movements_recycler_view);

        database = FinanzasDataBase.getDatabase(this);

        movements = new ArrayList<>();
        displayMode = 2;
        categories = new ArrayList<>();
        subCategories = new ArrayList<>();

        // The adapter has to exist before any search runs, because showResults replaces
        // adapter.movimientos.
        setupRecyclerView();

        // When opened for a tag, the tag filter starts with that tag and the search runs at once,
        // with no text, so its movements are listed.
        if (tagId != 0)
        {
            tags = new ArrayList<>();
            DTEtiqueta myTag = database.getEtiquetaDao().findEtiquetaById(tagId);
            DTEtiqueta tag = new DTEtiqueta(myTag.getEtiquetaId(), myTag.getEtiquetaNombre(), myTag.getEtiquetaColor(), myTag.getEtiquetaFSId());
            tags.add(tag);
            applyFilters(searchQuery);
        }

        FinanzasUtil.applyStatusBarTheme(2131099670, 2131099670, getWindow(), getSupportActionBar(), getApplicationContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-runs the current search after any result that reaches this callback, whatever the
        // request or result code.
        applyFilters(searchQuery);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_busqueda, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home)
        {
            finish();
        }

        // Opens the filter dialog with the activity's current lists themselves, not copies. The
        // chosen filters come back through onFiltersApplied.
        if (id == R.id.action_more_search)
        {
            Date dateFrom, dateTo;
            ArrayList<DTCategoria> categories;
            ArrayList<DTSubCategoria> subCategories;
            ArrayList<DTEtiqueta> tags;
            ArrayList<DTCuenta> accounts;

            dateFrom = this.dateFrom;
            dateTo =  this.dateTo;
            categories =  this.categories;
            subCategories =  this.subCategories;
            tags =  this.tags;
            accounts =  this.accounts;


            FiltrosDialog dialog = new FiltrosDialog();

            dialog.mode = 0;
            dialog.dateFrom = dateFrom;
            dialog.dateTo = dateTo;
            dialog.categories = categories;
            dialog.subCategories = subCategories;
            dialog.tags = tags;
            dialog.accounts = accounts;
            dialog.accountSelection = FiltrosDialog.buildAccountSelection(accounts);
            dialog.show(getSupportFragmentManager(), "Confirmar");

        }

        // Every item, including the handled ones, falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        Log.d("LOGMISFINANZAS", " el texto es " + query);
        searchQuery = query;
        applyFilters(query);
        // Returning false lets the SearchView perform its default submit action as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        // Only clearing the text triggers a search: the empty submit resets to the no-filter state
        // when no other filter is set. Other typing waits for an explicit submit.
        if (query.equals("")) {
            onQueryTextSubmit("");
        }
        return true;
    }

    @Override
    public void onMovimientoClick(DTMovimiento movimiento) {

        Intent intent;
        intent = new Intent(ActivityBusqueda.this, com.fentavo.expenless.Actividades.ActivityAgregarReconocimiento.class);

        // Opens the reconocimiento editor in mode 3 for the item behind the clicked movement.
        intent.putExtra("ModoActivity", 3);
        intent.putExtra("ReconocimientoId", movimiento.getMovReconocimientoItemId());
        reconocimientoLauncher.launch(intent);
    }

    @Override
    public void onFiltersApplied(Date dateFrom, Date dateTo, ArrayList<DTCategoria> categories, ArrayList<DTSubCategoria> subCategories, ArrayList<DTEtiqueta> tags, ArrayList<DTCuenta> accounts) {

        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.subCategories = subCategories;
        this.categories = categories;
        this.tags = tags;
        this.accounts = accounts;
        applyFilters(searchQuery);
    }

    @Override
    public void onTransferAction(DTTransferencia transference, int type) {
        Intent intent = new Intent(this, ActivityAgregarTransferencia.class);

        intent.putExtra("TransferenciaMovimientoId", transference.getMovimientoOrigenId());

        // Maps the adapter action to the transfer screen's mode: type 2 becomes 6, type 1 becomes
        // 5, and any other type stays 2.
        int isDelete = 2;
        if (type == 2)
        {
            isDelete = 6;
        }
        else if (type == 1)
        {
            isDelete = 5;
        }
        intent.putExtra("TransferenciaModoParametro", isDelete);
        transferenciaLauncher.launch(intent);

    }

    @Override
    public void onPendingClick(DTMovimiento movimiento) {

        // Pending items whose category type is not 1 go to the movement editor as type 3. Type 1
        // items go to the transfer editor in mode 7, with the scheduled id, exclusion id and date.
        if (movimiento.getMovimientoCategoriaTipo() != 1)
        {
            launchMovimiento(movimiento, 3);
        }
        else
        {
            int programmedId = movimiento.getMovimientoMovimientoProgramadoId();
            int exclusionId = movimiento.getMovimientoExclusionId();
            Date date = movimiento.getMovimientoFecha();
            Intent transIntent = new Intent(this, ActivityAgregarTransferencia.class);
            transIntent.putExtra("TransferenciaMovProgExclusionId", exclusionId);
            transIntent.putExtra("TransferenciaMovProgIdAdelantar", programmedId);
            transIntent.putExtra("TransferenciaMovProgDateAdelantar", date);
            transIntent.putExtra("TransferenciaModoParametro", 0x07);
            transferenciaLauncher.launch(transIntent);
        }
    }

    @Override
    public void onMovimientoAction(DTMovimiento movimiento, int type) {
        launchMovimiento(movimiento, type);
    }

    /**
     * Builds the adapter once, from the movements list grouped by date. At creation that list is
     * empty, so the screen starts with no rows. The balance has no date range, is editable and
     * shows account names. Later results only swap adapter.movimientos.
     */
    public void setupRecyclerView()
    {

        DTBalance balance = new DTBalance();
        SharedPreferences finanzasConfig = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE);
        boolean showTransfers = finanzasConfig.getBoolean("IncluirTransferencias", false);
        ArrayList<DTMovimiento> movimientosUi =   MovimientoHelper.groupByDate(displayMode ,movements, showTransfers);

        balance.setMovimientos(movimientosUi);
        balance.setMonedaSimbolo(currencySymbol);
        balance.setFechaDesde(null);
        balance.setFechaHasta(null);
        balance.setReadOnly(false);
        balance.setCuentaIds(accountIds);

        balance.setShowCuentaNombre(true);

        adapter = new MovementsAdapter(this, balance);

        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        recyclerView.setAdapter(adapter);

    }

    /**
     * Type 2 opens the editor with the delete flag, type 1 copies the movement, type 3 advances a
     * scheduled movement, using its date formatted by DateUtils, and type 0 edits it. Any other
     * type launches nothing.
     */
    public void launchMovimiento(DTMovimiento movimiento, int type)
    {
        Intent intent = new Intent(this, ActivityAgregarMovimiento.class);
        if (type == 2)
        {
            intent.putExtra("ParamMovimiento", movimiento.getMovimientoId());
            intent.putExtra("MovimientoEliminar", true);
            movimientoLauncher.launch(intent);
        }
        else if (type == 1 ||  type == 0 || type == 3)
        {
            if (type == 1) {
                intent.putExtra("MovimientoACopiarId", movimiento.getMovimientoId());
            } else if (type == 3) {
                intent.putExtra("MovimientoProgramadoAdelantarId", movimiento.getMovimientoMovimientoProgramadoId());
                intent.putExtra("MovimientoProgramadoExlusionId", movimiento.getMovimientoExclusionId());
                intent.putExtra("MovimientoProgramadoAdelantarDate", DateUtils.formatDate(movimiento.getMovimientoFecha()));
            } else {
                intent.putExtra("ParamMovimiento", movimiento.getMovimientoId());
            }
            movimientoLauncher.launch(intent);
        }
    }

    /**
     * Stores the query, replaces the observed query, turns each filter list into an id array (null
     * when the list is null or empty), fills default dates, and starts the DAO query.
     */
    public void applyFilters(String pSearchQuery)
    {
        DTCategoria category;
        DTSubCategoria subCategory;
        DTEtiqueta tag;
        DTCuenta account;
        Date dateFrom, dateTo;
        int i;

        searchQuery = pSearchQuery;

        // Detaches the previous query so that its later emissions can't call showResults and
        // overwrite the results of the new search.
        if (currentResults != null)
        {
            currentResults.removeObservers(this);
            currentResults = null;
        }

        if ( subCategories != null && subCategories.size() > 0)
        {
            subCategoryIds = new int[subCategories.size()] ;
            i = 0;
            for (DTSubCategoria elem: subCategories)
            {
                subCategory = elem;
                subCategoryIds[i] = subCategory.getSubCategoriaId();
                i++;
            }
        }
        else
        {
            subCategoryIds = null;
        }

        if ( categories != null && categories.size() > 0)
        {
            categoryIds = new int[categories.size()] ;
            i = 0;
            for (DTCategoria elem: categories)
            {
                category = elem;
                categoryIds[i] = category.getCategoriaId();
                i++;
            }
        }
        else
        {
            categoryIds = null;
        }

        if ( tags != null && tags.size() > 0)
        {
            tagIds = new int[tags.size()] ;
            i = 0;
            for (DTEtiqueta elem: tags)
            {
                tag = elem;
                tagIds[i] = tag.getEtiquetaId();
                i++;
            }
        }
        else
        {
            tagIds = null;
        }
        if ( accounts != null && accounts.size() > 0)
        {
            accountIds = new int[accounts.size()] ;
            i = 0;
            for (DTCuenta elem: accounts)
            {
                account = elem;
                accountIds[i] = account.getCuentaId();
                i++;
            }
        }
        else
        {
            accountIds = null;
        }

        // Missing bounds become 1900 and 2900. A chosen end date is moved one day later, so an end
        // of 10 March is passed as 11 March.
        if (this.dateFrom == null)
        {
            dateFrom = DateUtils.createDate(1, 1, 1900);
        }
        else
        {
            dateFrom = this.dateFrom;
        }

        if (this.dateTo == null)
        {
            dateTo = DateUtils.createDate(1, 1, 2900);
        }
        else
        {
            dateTo = DateUtils.addDays(1, this.dateTo);
        }

        // This check reads this.dateFrom and this.dateTo, not the defaulted locals. With no text
        // and no filter of any kind, no query runs: the list is emptied and showResults shows the
        // search prompt with a zero totals row.
        if (( searchQuery == null || searchQuery.isEmpty()) && categoryIds == null && subCategoryIds == null && ( tagIds == null || tagIds.length == 0) &&
                ( accountIds == null || accountIds.length == 0 ) && (this.dateFrom == null) && ( this.dateTo == null))
        {
            movements = new ArrayList<>();
            showResults(new ArrayList<>(), true);
            return;
        }

        String filteredDescription;
        boolean shouldFilter;
        // An empty query falls back to "%" so the description argument is never empty.
        filteredDescription = (searchQuery == null || searchQuery.isEmpty()) ? "%" : searchQuery;

        int[] catIdsFilter, subcatIdsFilter, tagIdsFilter, accIdsFilter;
        boolean noSubcats, noTags, noAcc;
        // One-element zero arrays stand in for unused filters, so the DAO always receives non-null
        // arrays. The matching boolean (shouldFilter, noSubcats, noTags or noAcc) is true when
        // that filter is unused.
        catIdsFilter = new int[1];
        subcatIdsFilter = new int[1];
        tagIdsFilter = new int[1];
        accIdsFilter = new int[1];


        if (categoryIds == null)
        {
            shouldFilter = true;
        }
        else
        {
            shouldFilter = false;
            catIdsFilter = categoryIds;
        }
        if (subCategoryIds == null)
        {
            noSubcats = true;
        }
        else
        {
            noSubcats = false;
            subcatIdsFilter = subCategoryIds;
        }

        if (tagIds == null || tagIds.length == 0 )
        {
            noTags = true;
        }
        else
        {
            noTags = false;
            tagIdsFilter = tagIds;
        }
        if (accountIds == null || accountIds.length == 0 )
        {
            noAcc = true;
        }
        else
        {
            noAcc = false;
            accIdsFilter = accountIds;
        }

        progressBar.setVisibility(View.VISIBLE);
        // the view model and the repository each wrap the description in "%" again
        String viewModelDescription = "%" + "%" + filteredDescription + "%" + "%";
        // For a query "cafe" the argument becomes "%%%cafe%%%". For an empty query it is made only
        // of "%" characters.
        String repositoryDescription = "%" + viewModelDescription + "%";
        currentResults = viewModel.repository.movimientoDao.liveByDatesDato(dateFrom, dateTo, repositoryDescription, shouldFilter, catIdsFilter, noSubcats, subcatIdsFilter, noTags, tagIdsFilter, noAcc, accIdsFilter);
        // The cast is needed because currentResults is typed LiveData<?>. The progress bar shown
        // above is hidden again in showResults.
        currentResults.observe(this, movimientos -> showResults((List<DTMovimiento>) movimientos, false));
    }

    /**
     * noFilters picks the empty-search prompt. Otherwise an empty result picks the no-match view.
     * The totals row and the list are rebuilt in every case.
     */
    public void showResults(List<DTMovimiento> movResult, boolean noFilters) {

        if (noFilters) {
            showState(STATE_NO_RESULTS);
        } else {
            if (movResult.size() == 0) {
                showState(STATE_NO_FILTERED_RESULTS);
            } else {
                showState(STATE_FILTERED_RESULTS);
            }
        }

        DTMovimiento itemTotales, mov;
        BigDecimal montoPositivo=BigDecimal.ZERO, montoNegativo=BigDecimal.ZERO;
        DTCuenta account;
        DTResumenTipoCambio resumenTP;
        boolean entryOnError;
        int count;
        List<DTMovimiento> monedasOperando;
        HashMap<Integer, DTMovimiento> monedasAux;
        int[] cuentaIds;

        itemTotales = new DTMovimiento();

        account = CurrencyCodeSync.getCuentaPrincipal(this, preferences);
        resumenTP = new DTResumenTipoCambio();
        entryOnError = false;
        count = 0;
        monedasOperando = new ArrayList<>();
        monedasAux = new HashMap<>();

        // count rises for each movement whose currency id is not yet in monedasAux, and only
        // foreign currencies that have a code are recorded there. With main currency 1 and
        // movements in currencies 1, 1, 2, 2, count ends at 3 and monedasOperando holds the first
        // movement in currency 2.
        for (DTMovimiento elem: movResult)
        {
            mov = elem;
            if (!monedasAux.containsKey(mov.getMovimientoCuentaMonedaId()))
            {
                count++;
                if (mov.getMovimientoCuentaMonedaId() != account.getCuentaMonedaId())
                {
                    if (mov.getMovimientoCuentaMonedaCodigo() != null)
                    {
                        monedasAux.put(mov.getMovimientoCuentaMonedaId(), mov);
                        monedasOperando.add(mov);
                    }
                    else
                    {
                        // A foreign movement without a currency code is never recorded, so
                        // cuentaIds is left unset below and no exchange-rate lookup happens.
                        entryOnError = true;
                    }
                }
            }
        }

        // actualizo
        resumenTP.setCantMonedas(count);
        if (!entryOnError)
        {
            cuentaIds = new int[monedasOperando.size()] ;
            count = 0;
            for (DTMovimiento elemento: monedasOperando)
            {
                cuentaIds[count] = elemento.getMovimientoCuentaId();
                count++;
            }
            resumenTP.setCuentaIds(cuentaIds);
        }
        resumenTP.setHayError(false);

        // Rates are looked up only when account ids were collected and either count is above 1, or
        // it is exactly 1 and the CuentasDistintaMoneda setting is on.
        if (resumenTP.getCuentaIds() != null
                && (resumenTP.getCantMonedas() > 1 || (resumenTP.getCantMonedas() == 1 && distinctCurrencyAccounts)))
        {
            // exchange rates from each account's currency to the main account's currency
            Context application = getApplication();
            int[] tasaCuentaIds = resumenTP.getCuentaIds();
            resumenTP = new DTResumenTipoCambio();
            resumenTP.setHayError(false);
            SharedPreferences appPreferences = application.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
            FinanzasDataBase appDatabase = FinanzasDataBase.getDatabase(application);
            TipoCambioDao tipoCambioDao = appDatabase.getTipoCambioDao();
            HashMap<Integer, DTTipoCambio> tiposCambio = new HashMap<>();
            DTCuenta cuentaDestino = CurrencyCodeSync.getCuentaPrincipal(application, appPreferences);
            if (tasaCuentaIds != null && cuentaDestino != null)
            {
                // Each representative account's currency is paired with the main account's
                // currency, and the rate is stored under the source currency id. A pair with no
                // stored rate marks the summary as an error, which shows on the totals row.
                for (int cuentaId : tasaCuentaIds)
                {
                    DTCuenta cuentaOrigen = appDatabase.getCuentaDao().getDtById(cuentaId);
                    if (cuentaOrigen != null)
                    {
                        DTTipoCambio tipoCambio = tipoCambioDao.getByCuentas(cuentaOrigen.getCuentaMonedaId(), cuentaDestino.getCuentaMonedaId());
                        if (tipoCambio != null)
                        {
                            tipoCambio.setCuentaOrigen(cuentaOrigen);
                            tipoCambio.setCuentaDestino(cuentaDestino);
                            tiposCambio.put(cuentaOrigen.getCuentaMonedaId(), tipoCambio);
                        }
                        else
                        {
                            resumenTP.setHayError(true);
                        }
                    }
                }
            }
            resumenTP.setTipoCambios(tiposCambio);
        }

        // Movements whose currency has a rate go through convertAmount when that currency differs
        // from the main account's. The signed amount is then added to the negative total when the
        // sign is -1, and to the positive total otherwise.
        for (DTMovimiento elem : movResult) {
            mov = elem;
            DTTipoCambio tipoCambio;
            if (resumenTP.getTipoCambios() != null)
            {
                tipoCambio = (DTTipoCambio) resumenTP.getTipoCambios().get(mov.getMovimientoCuentaMonedaId());
                if ( tipoCambio != null)
                {
                    if (account.getCuentaMonedaId() != mov.getMovimientoCuentaMonedaId())
                    {
                        if (account.getCuentaMonedaId() != mov.getMovimientoCuentaMonedaId())
                        {
                            MovimientoHelper.convertAmount(tipoCambio, mov);
                        }
                    }
                }
            }
            if (mov.getMovimientoSigno() == -1) {
                montoNegativo = montoNegativo.add(mov.getMovimientoMontoConSigno());
            } else {
                montoPositivo = montoPositivo.add(mov.getMovimientoMontoConSigno());
            }

        }
        if (movResult.size() > 0) {
            // The first result's currency symbol is stored, and an empty result keeps the previous
            // one.
            currencySymbol = movResult.get(0).getMovimientoCuentaMonedaSimbolo();
        }

        itemTotales.setMovimientoImporte(montoNegativo);
        itemTotales.setMovimientoImportePositivo(montoPositivo);
        // Item type -5 marks the totals row, which is shown in the main account's currency and
        // carries the conversion-error flag.
        itemTotales.setMovimientoTipoItem(-5);
        itemTotales.setMovimientoCuentaMonedaId(account.getCuentaMonedaId());
        itemTotales.setMovimientoCuentaMonedaCodigo(account.getCuentaMonedaCodigo());
        itemTotales.setMovimientoCuentaMonedaSimbolo(account.getCuentaMonedaSimbolo());
        itemTotales.setMovimientoCuentaMonedaDesc(account.getCuentaMonedaDescripcion());
        itemTotales.setErrorConversion(resumenTP.isHayError());

        // solamente muestra las transferencias si la configuracion asi lo determina
        SharedPreferences getPrefMain =  getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE );
        boolean adminTransferencias = getPrefMain.getBoolean( "IncluirTransferencias", false);
        ArrayList<DTMovimiento> movimientosUi =   MovimientoHelper.groupByDate(displayMode, movResult, adminTransferencias);


        // The totals row is always at position 0, ahead of the date-grouped movements.
        movimientosUi.add(0, itemTotales);

        progressBar.setVisibility(View.GONE);
        adapter.movimientos = movimientosUi;
        adapter.notifyDataSetChanged();
    }

    /**
     * FILTERED_RESULTS shows the list. NO_RESULTS and NO_FILTERED_RESULTS hide it and show the
     * empty layout with their own image and text. Unknown states change nothing.
     */
    public void showState(int state) {
        switch (state) {

            case STATE_FILTERED_RESULTS:
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;

            case STATE_NO_RESULTS:
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyImage.setImageResource(R.drawable.empty_search);
                emptyTitle.setText(R.string.msg_busqueda_desc);
                emptyMessage.setText(R.string.msg_busqueda_desc_second);
                break;

            case STATE_NO_FILTERED_RESULTS:
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyImage.setImageResource(R.drawable.empty_filter);
                emptyTitle.setText(R.string.mensaje_sin_filtros);
                emptyMessage.setText("");
                break;

            default: break;
        }
    }
}
