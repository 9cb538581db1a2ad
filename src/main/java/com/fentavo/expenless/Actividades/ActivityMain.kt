/*
 * The main screen activity of the finance app. It hosts the bottom navigation tabs and the side
 * drawer, and keeps the current account selection and user id in MainViewModel and in the
 * application object. onCreate registers every result launcher, builds the toolbar and drawer,
 * then calls configurarInicio for the one-time dialogs, the daily tips, the automatic backup and
 * the help tour, and actualizarCuentas to turn the stored selection into a title and a selected
 * tab. Picking accounts goes through aplicarSeleccionCuentas, which, when currencies differ,
 * requests one exchange rate per foreign currency and zips the replies. Voice entry runs from
 * iniciarVoz to onActivityResult code 100 and a chat prompt. Callbacks from dialogs, adapters and
 * fragments mostly forward to the abrir* helpers.
 */
package com.fentavo.expenless.Actividades

import access.AccessChecker

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodels.ReceiptsViewModel

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fentavo.expenless.Auxiliares.ContextoAplicacion
import com.fentavo.expenless.Auxiliares.FinanzasDataBase
import com.fentavo.expenless.Auxiliares.Parameters
import com.fentavo.expenless.R
import com.fentavo.expenless.TiposDatos.DTCategoria
import com.fentavo.expenless.TiposDatos.DTSubCategoria
import com.fentavo.expenless.TiposDatos.DTCuenta
import com.fentavo.expenless.TiposDatos.DTFragmentParms
import com.fentavo.expenless.TiposDatos.DTMovimiento
import com.fentavo.expenless.TiposDatos.DTTransferencia
import com.fentavo.expenless.TiposDatos.MessageGPT
import com.zipoapps.permissions.MultiplePermissionsRequester
import com.zipoapps.premiumhelper.util.M_2

import de.hdodenhof.circleimageview.CircleImageView

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

import listeners.AvatarClickListener
import listeners.BottomNavigationListener
import listeners.ConversionErrorConsumer
import listeners.ConversionSuccessConsumer
import listeners.ConversionZipper
import listeners.FabClickListener
import listeners.LoadDataResultCallback
import listeners.LoginClickListener
import listeners.MicClickListener
import listeners.SyncCallback
import listeners.UserAvatarClickListener
import listeners.UserNameClickListener
import listeners.VoiceResponseCallback

import premium.ExitAfterRateCallback
import premium.PremiumManager
import rating.RateHelper
import config.Configuration
import config.ValueSource

import app.adapters.MovementsAdapter
import app.adapters.MovimientosAdapter

import app.files.AdjuntoPathResolver
import app.util.DataExchange
import app.util.FinanzasUtil
import app.util.DateUtils
import utils.UserUtils

import okhttp3.OkHttpClient

import app.dialogs.AccountSelectDialog
import dialogs.CuentasMonedaDialog
import dialogs.FrasesDialog
import dialogs.ListaOpcionesDialog
import dialogs.MicInfoDialog
import dialogs.NewBudgetDialog
import dialogs.NovedadesDialog
import dialogs.OpcionesDialog
import dialogs.OpcionesMovimientoDialog
import dialogs.SeleccionMonedaDialog
import dialogs.TipoPresupuestoDialog

import app.finance.dao.MovimientoData

import app.budget.BudgetPagerFragment
import app.budget.SummaryPagerFragment
import app.budget.MovementsFragment
import com.fentavo.expenless.Fragmentos.PagerFragmentDashboard
import app.budget.BudgetState
import fragments.ConversionMapper
import fragments.CuentaAdapter
import app.budget.HomeFragment
import fragments.MovimientoDeleteAdapter
import app.budget.ReporteMensualFragment
import app.budget.ReportePeriodoFragment

import helpers.CategoriaHelper
import helpers.MonedaHelper
import app.movements.MovimientoHelper
import helpers.PrefsHelper
import helpers.PromptTexts
import app.movements.TransferSync
import app.movements.CategoriaSync
import app.tags.EtiquetaSync
import sync.CuentaSync

import api.ChatClient
import api.ExchangeService

import services.AppServices
import app.helpers.PermissionHelper

import app.accounts.AccountUtils
import auth.AuthData

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence

import callbacks.ScreenCallback

import results.ExportResultCallback
import results.RegisterResultCallback
import app.expense.CallbackWrapper
import movimientos.MovimientoResultCallback
import transferencias.TransferenciaResultCallback
import reconocimiento.ReconocimientoResultCallback
import androidx.core.content.ContextCompat
import core.PresupuestoResultCallback
import animations.TransactionAnimation
import functions.ConversionFallback

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

import viewmodel.EtiquetaRow
import viewmodel.FilterViewModel
import viewmodel.MainViewModel

/**
 * Implements the listener interfaces of many dialogs, adapters and fragments, so each of them can
 * call back into this activity. Most of these callbacks only forward to abrirMovimiento,
 * abrirTransferencia or abrirReconocimiento.
 */
class ActivityMain : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, ReportePeriodoFragment.Listener, ReporteMensualFragment.Listener,
    CuentaAdapter.Listener, MovimientoDeleteAdapter.Listener, BudgetPagerFragment.BudgetListener, AccountSelectDialog.Listener,
    TipoPresupuestoDialog.Listener, OpcionesMovimientoDialog.Listener, ListaOpcionesDialog.Listener, CuentasMonedaDialog.Listener, HomeFragment.FragmentInteractionListener,
    NewBudgetDialog.Listener, MovimientosAdapter.MovimientoActionListener,
    MovementsAdapter.MovementListener, BudgetState.Listener,
    SeleccionMonedaDialog.Listener, MicInfoDialog.Listener, ScreenCallback, OpcionesDialog.OpcionesDialogListener,
    SummaryPagerFragment.FragmentListener, MovementsFragment.OnFragmentInteractionListener, PagerFragmentDashboard.OnFragmentInteractionListener {

    /** The reports tab's pager reports nothing to its host. */
    override fun onFragmentInteraction(uri: Uri) {
    }
    /**
     * Handle on the "MisFinanzasPref" store. It is assigned in onCreate and again in
     * configurarInicio. The button setup, voice and tips code reads it, so none of that code may
     * run before onCreate assigns it.
     */
    lateinit var prefs: SharedPreferences

    /**
     * Gets the IncluirTransferencias flag and the minimum date in onCreate, before the first
     * fragment is shown.
     */
    lateinit var filterViewModel: FilterViewModel

    /**
     * Shared state of this screen: the selected account ids, cuentaFSIds, the budget account, the
     * user UID, the pending voice flags and the budget year and month. The listeners and the
     * result branches read it back.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var reportViewModel: EtiquetaRow

    /**
     * Assigned in onCreate before actualizarCuentas, which reads accounts through it;
     * onActivityResult and the budget handlers use it too.
     */
    lateinit var database: FinanzasDataBase

    /**
     * Nullable because it is found only after setContentView. onCreate dereferences it with !!, so
     * the layout must contain default_toolbar.
     */
    var toolbar: Toolbar? = null
    /**
     * Shows either the single account's description or a count of accounts. Clicks on it, or on
     * the arrow next to it, open AccountSelectDialog.
     */
    lateinit var accountTitle: TextView

    /**
     * Assigned in onCreate just before actualizarCabecera. actualizarCabecera, onResume and
     * onConfirmacion rely on it being set.
     */
    lateinit var firebaseAuth: FirebaseAuth

    /**
     * A single editor made in onCreate and reused by configurarInicio for RunCount and MainHelp.
     * Each apply writes whatever is pending on it.
     */
    lateinit var prefsEditor: SharedPreferences.Editor

    /**
     * Built in onCreate before the layout. The import/export drawer item uses it to check for
     * permissions, or to request them, before showing the options.
     */
    lateinit var permissionsRequester: MultiplePermissionsRequester

    /**
     * Every launcher is registered in onCreate. AndroidX requires registerForActivityResult to run
     * before the activity is started, so these calls cannot move into later callbacks.
     */
    lateinit var registerLauncher: ActivityResultLauncher<Intent>
    lateinit var importLauncher: ActivityResultLauncher<Intent>
    lateinit var movementLauncher: ActivityResultLauncher<Intent>
    lateinit var transferLauncher: ActivityResultLauncher<Intent>
    lateinit var recognitionLauncher: ActivityResultLauncher<Intent>
    lateinit var budgetLauncher: ActivityResultLauncher<Intent>
    /**
     * Used by the automatic backup in configurarInicio, which opens ActivityDrive with ModoAccion
     * 1.
     */
    lateinit var driveLauncher: ActivityResultLauncher<Intent>
    lateinit var exportLauncher: ActivityResultLauncher<Intent>
    /**
     * Its result lambda in onCreate either stops the password prompt for this intent or closes the
     * screen.
     */
    lateinit var passwordLauncher: ActivityResultLauncher<Intent>

    /**
     * The running zip of exchange-rate requests. It is disposed before a new zip starts and in
     * onDestroy, so an older selection's result, or one that arrives after destruction, does not
     * reach the consumers.
     */
    private var conversionDisposable: Disposable? = null


    companion object {
        const val HOME: Int = 0
    }

    //Interface implementation
    override fun onCuentasSeleccionadas(cuentas: ArrayList<DTCuenta>, filterBy: Int) {
        // The selection is stored in the view model first, because aplicarSeleccionCuentas reads
        // it from there. The request-code-10 branch of onActivityResult refills the same two
        // fields to run the same path again.
        mainViewModel.cuentasSeleccionadas = cuentas
        mainViewModel.filtro = filterBy
        aplicarSeleccionCuentas()
    }


    /**
     * Lists the four export/import options in a fixed order. The chosen index, from 0 to 3, comes
     * back through onOpcionSeleccionada, so the order here must match the when there.
     */
    fun mostrarDialogoExportarImportar() {
        val title = resources.getString(R.string.menu_exportar_importar)
        val opciones: ArrayList<String> = ArrayList()
        opciones.add(resources.getString(R.string.export_excel))
        opciones.add(resources.getString(R.string.export_csv))
        opciones.add(resources.getString(R.string.import_bd_expenless))
        opciones.add(resources.getString(R.string.export_bd_expenless))
        // The title and options are set as properties after construction, before show.
        val listDialog: ListaOpcionesDialog = ListaOpcionesDialog(0)
        listDialog.titulo = title
        listDialog.opciones = opciones
        listDialog.show(supportFragmentManager, "missiles")
    }


    //Interface implementation
    override fun onOpcionSeleccionada(opcion: Int) {
        // Builds the share subject as "<share text> - <app name>". For example, the strings "My
        // progress" and "App" give "My progress - App".
        val subject = resources.getString(R.string.share_your_progress_text)
        val finalMsg = "$subject - ${resources.getString(R.string.app_name)}"
        when (opcion) {
            0 -> {
                try {
                    // Option 0 builds the Excel report file through DataExchange. Any exception,
                    // from the report or from sharing, ends in a toast with the exception text.
                    val file: File = DataExchange.exportExcelReport(this)
                    // The authority string must match the FileProvider declared for the app, or
                    // getUriForFile throws and the catch below shows it.
                    val uri: Uri? =
                        FileProvider.getUriForFile(
                            this,
                            "com.fentavo.expenless.fileprovider",
                            file
                        )
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "application/vnd.ms-excel"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, finalMsg)
                    // The read flag on the send intent, together with the explicit grants in
                    // otorgarPermisosUri, lets the receiving app open the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    val chooser = Intent.createChooser(shareIntent, resources.getString(R.string.share_with))
                    otorgarPermisosUri(uri!!, chooser)
                    AppServices.onShare()
                    startActivity(chooser)
                } catch (ex: Exception) {
                    Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show()
                }
            }

            // run makes return@run leave only this branch when the write fails. The ReportCount
            // update at the end of the method still happens.
            1 -> run {
                val directoryPath = AdjuntoPathResolver.resolveDirectory(this, "Exports")
                val file = File(directoryPath)
                // The date is eight digits (year, month, day), so exports made on the same day
                // overwrite the same file name.
                @SuppressLint("SimpleDateFormat") val date: String =
                    SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time)
                // Name pattern: app_name_complete, then export_file_name, "_", the eight-digit
                // date and ".csv", inside the directory resolved for "Exports".
                val filename: String = resources.getString(R.string.app_name_complete) + resources.getString(
                    R.string.export_file_name
                ) + "_" + date + ".csv"
                val csvFile: File = File(file, filename)
                val zfs: FinanzasDataBase = FinanzasDataBase.getDatabase(this)
                val movimientos: ArrayList<DTMovimiento> = zfs.movimientoDao.listAll() as ArrayList<DTMovimiento>
                val stringBuilder = StringBuilder()
                // One header line, then one line per movement from listAll. An empty table gives a
                // file with only the header.
                stringBuilder.append(DTMovimiento.toStringHeaderCSV(this))
                for (movimiento in movimientos) {
                    stringBuilder.append(movimiento.toStringCSV(this))
                }

                // The stream is closed in finally even when write throws. The outer catch then
                // reports the error and skips sharing.
                try {
                    val stream = FileOutputStream(csvFile)
                    try {
                        stream.write(stringBuilder.toString().toByteArray())
                    } finally {
                        stream.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show()
                    return@run
                }

                // Built only after the file has been written, so the share never points at a
                // partial export.
                val uri = FileProvider.getUriForFile(
                    this,
                    "com.fentavo.expenless.fileprovider",
                    csvFile
                )
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/csv"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, finalMsg)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                val chooser = Intent.createChooser(shareIntent, resources.getString(R.string.share_with))
                otorgarPermisosUri(uri, chooser)
                AppServices.onShare()
                startActivity(chooser)
            }

            2 -> {
                // Option 2 opens the import screen.
                val exportIntent = Intent(this, ActivityImportSelection::class.java)
                // Request code 10 has a branch in onActivityResult only for the RESULT_OK of Settings.
                startActivityForResult(exportIntent, 10)
            }

            3 -> {
                val configuracionIntent = Intent(this, ActivityConfiguracion::class.java)
                // Option 3 opens Settings scrolled to the backup section. Like option 2, it
                // returns under request code 10.
                configuracionIntent.putExtra("ARG_SCROLL_TO_BACKUP", true)
                startActivityForResult(configuracionIntent, 10)
            }
        }

        // ReportCount counts every option picked here, whatever its index, and the drawer's import
        // item reads it to limit non-premium use.
        val prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        val editor = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit()
        val reportCount: Int = prefs.getInt("ReportCount", 0)
        // Wraps at 100: a count of 99 becomes 0. Non-premium users are stopped once the count
        // passes 5, so only premium users reach the wrap.
        val newReportCount: Int = (reportCount + 1) % 100
        editor.putInt("ReportCount", newReportCount)
        editor.apply()
    }

    //Interface implementation
    override fun onSolicitarRegistro() {
        // Registration opens only when no user UID is stored and the subscription check passes.
        if (!FinanzasUtil.isNotEmpty(mainViewModel.userUID) && AccessChecker.isPremium()) {
            abrirRegistro()
        }
    }


    /**
     * Runs from onCreate, and again whenever onActivityResult sees request code 2. It must run
     * before actualizarCuentas, because it installs the bottom navigation listener that the tab
     * selection there triggers.
     */
    fun configurarInicio() {
        // Each key is cleared when its dialog is shown, so each what's-new dialog appears once per
        // install. Several can still stack on the first launch.
        mostrarNovedades(prefs, "ShowNew", 1)
        mostrarNovedades(prefs, "ShowNew421", 2)
        mostrarNovedades(prefs, "ShowNew431", 3)
        mostrarNovedades(prefs, "ShowNew530", 4)
        mostrarNovedades(prefs, "ShowNew540", 5)
        mostrarNovedades(prefs, "ShowNew550", 6)


        //Tips phrases
        val showPhrases: Boolean = prefs.getBoolean("TipsNotifications", true)
        // Read before this method increments it. The tips dialog therefore first shows when the
        // stored count is 2, that is on the third launch.
        val runCount: Int = prefs.getInt("RunCount", 0)
        // Tips are shown at most once a day, and only while the TipsNotifications preference is
        // on.
        if (showPhrases && runCount > 1) {
            val lastPhraseDate: String? = prefs.getString(
                "MostrarFrasesUltimaFecha",
                "01/01/2000 00:00:00"
            )
            val formato: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            try {
                // The default "01/01/2000 00:00:00" lets the first check parse a date before
                // today. A malformed stored value throws ParseException, which is logged and skips
                // the tips.
                val fecha: Date? = formato.parse(lastPhraseDate)
                val nowDate: Date = DateUtils.startOfDay(Calendar.getInstance().time)
                // A negative compareDays is taken as the stored day lying before today.
                if (DateUtils.compareDays(fecha, nowDate) < 0) {
                    val editor = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit()
                    // The stored date moves to the start of today before the dialog shows, so
                    // later launches on the same day skip it.
                    editor.putString("MostrarFrasesUltimaFecha", DateUtils.formatDateTime(nowDate))
                    editor.apply()

                    val dialog: FrasesDialog = FrasesDialog()
                    dialog.show(supportFragmentManager, "missiles")
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }


        //backup
        val autoBackup: Boolean = prefs.getBoolean("AutoBackup", false)
        // Runs only when AutoBackup is on. The value read below is the last backup date, despite
        // the variable's name.
        if (autoBackup) {
            val lastPhraseDate: String? = prefs.getString(
                "BackupUltimaFecha",
                "01/01/2000 00:00:00"
            )
            val format: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            var date: Date? = null
            try {
                date = format.parse(lastPhraseDate)
                val nowDate: Date = DateUtils.startOfDay(Calendar.getInstance().time)
                // The backup is due when the last backup date plus one day still compares before
                // today.
                val nextBackupDate: Date? = DateUtils.addDays(1, date)
                // This method only launches ActivityDrive and does not write BackupUltimaFecha
                // itself.
                if (DateUtils.compareDays(nextBackupDate, nowDate) < 0) {
                    val intent = Intent(this, ActivityDrive::class.java)
                    intent.putExtra("ModoAccion", 1)
                    driveLauncher.launch(intent)
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        //aux counters to show help
        val currentRunCount = prefs.getInt("RunCount", 0)
        // Modulo 100: a stored 99 becomes 0, and then the tips check (runCount > 1) fails for the
        // next two launches.
        val newCount = (currentRunCount + 1) % 100
        prefsEditor.putInt("RunCount", newCount)
        prefsEditor.apply()

        // Re-read after the edits above, before the button setup reads it.
        prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        // These two run again in onResume, so a change made in Settings shows on return.
        configurarBotonEscaner(prefs)
        configurarBotonMicrofono(prefs)

        //Set Other Listener
        val fab = findViewById<FloatingActionButton>(R.id.fab)
        fab.setOnClickListener(FabClickListener(this))


        val navigationListener = BottomNavigationListener(this)
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.bottom_navigation)
        // Clearing the background lets the bar show the layout behind it.
        bottomNavigationView.background = null
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener)


        //Boton help
        val showHelp: Boolean = prefs.getBoolean("MainHelp", true)

        // The help tour runs once. MainHelp is set to false right after the sequence starts, even
        // if the user leaves the tour.
        if (showHelp) {
            //Show the "Boton help"
            val aIntHelpTitles = intArrayOf(
                R.string.main_help_title_1,
                R.string.main_help_title_2,
                R.string.main_help_title_3,
                R.string.main_help_title_4,
                R.string.main_help_title_5
            )
            val aintHelpDescription = intArrayOf(
                R.string.main_help_description_1,
                R.string.main_help_description_2,
                R.string.main_help_description_3,
                R.string.main_help_description_4,
                R.string.main_help_description_5
            )

            // Titles, descriptions and views are parallel arrays. Index i pairs title i and
            // description i with view i, and the loop bound of 5 must match all three lengths.
            val aViewHelpPoints = arrayOf<View>(
                findViewById(R.id.fab),
                findViewById(R.id.action_account),
                findViewById(R.id.action_budget),
                findViewById(R.id.action_movements),
                findViewById(R.id.action_report)
            )

            val showHelpScreen: TapTargetSequence = TapTargetSequence(this)
            findViewById<FloatingActionButton>(R.id.fab).drawable
            // Each target has the same style. It cannot be dismissed by a tap outside, and
            // continueOnCancel keeps the sequence going.
            for (i in 0..<5) {
                val helpPoint: TapTarget = TapTarget.forView(
                    aViewHelpPoints[i],
                    this.getString(aIntHelpTitles[i]),
                    this.getString(aintHelpDescription[i])
                )
                helpPoint.textColor(R.color.colorWhite)
                helpPoint.outerCircleColor(R.color.colorPrimary)
                helpPoint.titleTextSize(16)
                helpPoint.cancelable(false)
                helpPoint.dimColor(R.color.colorAccent)
                helpPoint.targetCircleColor(R.color.colorAccent)
                showHelpScreen.target(helpPoint)
            }
            showHelpScreen.continueOnCancel(true)
            showHelpScreen.start()

            // The help views are kept in the view model.
            mainViewModel.helpViews = aViewHelpPoints
            prefsEditor.putBoolean("MainHelp", false)
            prefsEditor.apply()
        }
    }

    /**
     * Reads the selection from the application object: selectedAccountIds must have been set and
     * must be non-empty, because both !! and index 0 are used. The result becomes the toolbar
     * title, the cuentaFSIds, the currency conversion flag and the selected tab.
     */
    fun actualizarCuentas() {
        //set account ids to mainviewmodel from application
        mainViewModel.cuentaIds = (application as ContextoAplicacion).selectedAccountIds!!

        (application as ContextoAplicacion).selectedAccountIds!!

        //set cuenta id presupuesto with shared preferences or default
        val prefs: SharedPreferences = (application as ContextoAplicacion).getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        // A stored 0 means no budget account was chosen, so the first selected account is used.
        // For example, stored 0 with selection [4, 9] gives 4, and stored 12 gives 12.
        mainViewModel.cuentaIdPresupuesto = prefs.getInt("CuentaPresupuestoIdSeleccionado", 0).let {
            if (it == 0) {
                (application as ContextoAplicacion).selectedAccountIds!![0]
            } else {
                it
            }
        }


        //setting local cuentas fs ids
        val baseDatos: FinanzasDataBase = FinanzasDataBase.getDatabase(application)
        // Maps each stored cuentaFSId to its account row and back to its cuentaFSId, keeping the
        // set's iteration order. When the key is absent, the field becomes null.
        mainViewModel.cuentaFSIds = (application as ContextoAplicacion).getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).getStringSet("CuentasSeleccionadasFS", null)?.let { cuentasSeleccionadasFS ->
            ArrayList(cuentasSeleccionadasFS).let { cuentasSeleccionadasFSArray ->
                Array(cuentasSeleccionadasFSArray.size) { i ->
                    baseDatos.cuentaDao.getDtByFsId(cuentasSeleccionadasFSArray[i]) as DTCuenta
                }.let { cuentasSeleccionadas ->
                    Array(cuentasSeleccionadas.size) { i ->
                        cuentasSeleccionadas[i].cuentaFSId
                    }
                }
            }
        }
        //setting update currency value
        mainViewModel.convertirImportes = (application as ContextoAplicacion).getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).getBoolean(
            "CuentasDistintaMoneda", false)
        // Copies the flag into ReceiptsViewModel so that view model works with the same flag as
        // this screen.
        ViewModelProvider(this).get(ReceiptsViewModel::class.java).convertirImportes = mainViewModel.convertirImportes

        //Setting action bar title
        var title: String
        // With more than one account, the title is the count plus the cuentas string, for example
        // "3 " followed by that string.
        if (mainViewModel.cuentaIds.size > 1) {
            title = mainViewModel.cuentaIds.size.toString() + " " + resources.getString(R.string.cuentas)
            accountTitle.text = title
            // A title longer than 25 characters gets the extra-small font, and a shorter one the
            // small font.
            if (title.length > 25) {
                this@ActivityMain.accountTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.font_size_extra_small)
                )
            } else {
                this@ActivityMain.accountTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.font_size_small)
                )
            }
        } else {
            // With a single account, its description is the title.
            var cuenta: DTCuenta? = database.cuentaDao
                .getDtById(mainViewModel.cuentaIds[0])
            // The saved id no longer matches a row, so the first account from listOrdered replaces
            // it and is saved as the selection. At least one account must exist.
            if (cuenta == null) {
                val accountIdsTmp: IntArray = IntArray(1)
                cuenta = database.cuentaDao.listOrdered()[0] as DTCuenta
                accountIdsTmp[0] = cuenta.cuentaId
                mainViewModel.cuentaIds = accountIdsTmp

                (application as ContextoAplicacion).saveSelectedAccounts(
                    accountIdsTmp,
                    accountIdsTmp[0], false
                )
            }
            // Set in both cases: the account found by id, or its replacement from listOrdered.
            title = cuenta!!.cuentaDescripcion
            accountTitle.text = title
        }

        // Tells the widget to refresh after the selection may have changed.
        FinanzasUtil.sendWidgetUpdate(this)

        //Setting filters
        val granularity: Int = (application as ContextoAplicacion).selectedCount
        val pageSize: Int = (application as ContextoAplicacion).tamanoBloque
        val customDate: String? = (application as ContextoAplicacion).pendingMessage
        val tab: Int = (application as ContextoAplicacion).selectedMode

        val parms: DTFragmentParms = DTFragmentParms()
        parms.userUID = mainViewModel.userUID
        parms.cuentaIds = mainViewModel.cuentaIds
        parms.cuentaFSIds = mainViewModel.cuentaFSIds
        parms.granularidad = granularity
        parms.tamanoBloque = pageSize
        parms.fechaMinimaPersonalizada = customDate
        parms.cuentaIdPresupuesto = mainViewModel.cuentaIdPresupuesto
        parms.isConvertirImportes = mainViewModel.convertirImportes

        val navigationView: NavigationBarView = findViewById(R.id.bottom_navigation)
        // Setting selectedItemId triggers the item listener that configurarInicio installed, which
        // opens that tab. Tabs 1 to 4 map to account, budget, movements and report; any other
        // value leaves the selection as it is.
        when (tab) {
            1 -> navigationView.selectedItemId = R.id.action_account
            2 -> navigationView.selectedItemId = R.id.action_budget
            3 -> navigationView.selectedItemId = R.id.action_movements
            4 -> navigationView.selectedItemId = R.id.action_report
            else -> { // Do nothing
            }
        }
    }

    /**
     * Handles the movements parsed from a voice request. It uses runOnUiThread for the UI parts,
     * so it can be called off the main thread.
     */
    fun procesarMovimientosVoz(aMovList: ArrayList<DTMovimiento>) {
        val showAnim: Boolean = prefs.getBoolean("showAnimTrns", true)
        val openEditTrn: Boolean = prefs.getBoolean("openEditTrn", false)
        val closeApp: Boolean = prefs.getBoolean("closeAppAfterWidgetMic", true)
        // Empty list: the "empty transaction" toast. One movement with openEditTrn on: the edit
        // screen, prefilled. Otherwise every movement is inserted and then shown.
        if (aMovList.size > 0) {
            //If just one transaction was created ant the open edit transaction setting is on, open the edit transaction
            if (aMovList.size == 1 && openEditTrn) {
                // The prefilled extras pass the amount as text and the date formatted by
                // DateUtils.formatDate.
                val mov: DTMovimiento = aMovList[0]
                val movIntent = Intent(this, ActivityAgregarMovimiento::class.java)
                movIntent.putExtra("ARG_AUDIO_TRN_CUENTAID", mov.movimientoCuentaId)
                movIntent.putExtra("ARG_AUDIO_TRN_SUBCATEGORIAID", mov.movimientoSubCategoriaId)
                movIntent.putExtra("ARG_AUDIO_TRN_DESC", mov.movimientoNombre)
                movIntent.putExtra("ARG_AUDIO_TRN_IMPORTE", mov.movimientoImporte.toString())
                movIntent.putExtra(
                    "ARG_AUDIO_TRN_FECHA",
                    DateUtils.formatDate(mov.movimientoFecha)
                )
                movementLauncher.launch(movIntent)
            } else {
                //Insert the transactions
                for (movimiento: DTMovimiento in aMovList) {
                    // The generated row id is written back into each movement before the upload,
                    // so uploadPending gets the local ids.
                    val temp: MovimientoData = MovimientoData(movimiento)
                    val temp2: Int = FinanzasDataBase.getDatabase(this).movimientoDao.insertMovimiento(temp).toInt()
                    movimiento.movimientoId = temp2
                }

                // The upload covers the whole list, from index 0 to size, and runs only for
                // premium users with a stored user UID.
                if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(mainViewModel.userUID)) {
                    MovimientoHelper.uploadPending(this, aMovList, 0, aMovList.size, mainViewModel.userUID, SyncCallback(this))
                }

                // The animation takes the inserted list.
                if (showAnim) {
                    runOnUiThread(
                        TransactionAnimation(
                            4,
                            this,
                            aMovList
                        )
                    )
                }

            }
        } else {
            val text: String = this.getString(R.string.transaccion_vacia)
            // Toasts must run on the main thread, hence runOnUiThread.
            runOnUiThread {
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
            }
        }

        // When the screen was opened from the mic widget and closeAppAfterWidgetMic is on (the
        // default), the activity finishes after handling the voice result, whatever that result
        // was.
        if (mainViewModel.abrirVoz && closeApp) {
            finish()
        }
    }

    /**
     * Modes 0 and 1 open the movement for editing or copying, mode 2 opens it for deletion, and
     * mode 3 brings a scheduled occurrence forward. Any other mode launches nothing.
     */
    fun abrirMovimiento(movimiento: DTMovimiento, modo: Int) {
        val intent = Intent(this, ActivityAgregarMovimiento::class.java)
        when (modo) {
            0, 1 -> {
                if (modo == 1) {
                    intent.putExtra("MovimientoACopiarId", movimiento.movimientoId)
                } else {
                    intent.putExtra("ParamMovimiento", movimiento.movimientoId)
                }
                movementLauncher.launch(intent)
            }
            2 -> {
                intent.putExtra("ParamMovimiento", movimiento.movimientoId)
                intent.putExtra("MovimientoEliminar", true)
                movementLauncher.launch(intent)
            }
            // Mode 3 passes the scheduled movement id, its exclusion id and the formatted date of
            // the occurrence, not the movement id.
            3 -> {
                intent.putExtra(
                    "MovimientoProgramadoAdelantarId",
                    movimiento.movimientoMovimientoProgramadoId
                )
                intent.putExtra("MovimientoProgramadoExlusionId", movimiento.movimientoExclusionId)
                intent.putExtra("MovimientoProgramadoAdelantarDate", DateUtils.formatDate(movimiento.movimientoFecha))
                movementLauncher.launch(intent)
            }
        }
    }


    //Interface implementation
    override fun onNuevoPresupuesto(anioOMes: Int, anio: Int, mes: Int) {
        // Year and month are kept here because onTipoPresupuestoSeleccionado reads them later,
        // after the dialogs in between.
        mainViewModel.presupuestoAnioOMes = anioOMes
        mainViewModel.presupuestoAnio = anio
        mainViewModel.presupuestoMes = mes
        val suscripcionActiva: Boolean = AccessChecker.isPremium()
        val presupuestos = database.presupuestoDao.getAllPresupuestos()
        // Without a subscription, a fourth budget is refused: with 3 or more existing budgets, the
        // premium offer shows instead of the dialog.
        if (presupuestos.size >= 3 && !suscripcionActiva) {
            AppServices.showPremiumOffer(this, "create_new_budget_main_activity")
        } else {
            val newBudget: NewBudgetDialog = NewBudgetDialog(0)
            newBudget.modoEdicion = false
            newBudget.show(supportFragmentManager, "missiles")
        }
    }


    /**
     * Opens a recognized receipt: ModoActivity 2 when it is still pending review, 3 otherwise.
     */
    fun abrirReconocimiento(movimiento: DTMovimiento) {
        val recognitionedAddIntent = Intent(this, ActivityAgregarReconocimiento::class.java)
        if (movimiento.isReconocimientoPendiente) {
            recognitionedAddIntent.putExtra("ModoActivity", 2)
        } else {
            recognitionedAddIntent.putExtra("ModoActivity", 3)
        }
        recognitionedAddIntent.putExtra("ReconocimientoId", movimiento.movReconocimientoItemId)
        recognitionLauncher.launch(recognitionedAddIntent)
    }

    /**
     * Opens the movement at the source of the transfer.
     */
    fun abrirTransferencia(transferencia: DTTransferencia, modo: Int) {
        val intent = Intent(this, ActivityAgregarTransferencia::class.java)
        intent.putExtra("TransferenciaMovimientoId", transferencia.movimientoOrigenId)
        // Maps modo to the screen's parameter: 2 gives 6, 1 gives 5, and any other value gives 2.
        intent.putExtra(
            "TransferenciaModoParametro",
            if (modo == 2) 6 else (if (modo == 1) 5 else 2)
        )
        transferLauncher.launch(intent)
    }


    /**
     * Replaces whatever is in fragment_container, under the tag TAGMOV.
     */
    fun mostrarFragment(newFragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()

        // A fragment that is already added is not committed again; replacing it while attached
        // would throw.
        if (!newFragment.isAdded) {
            ft.replace(R.id.fragment_container, newFragment, "TAGMOV")
            ft.commit()
        }
    }

    /**
     * Opens ActivityRegister in mode 2, and its result goes to RegisterResultCallback.
     */
    fun abrirRegistro() {
        val registerActivity = Intent(this, ActivityRegister::class.java)
        registerActivity.putExtra("modoParametroLoginRegister", 2)
        registerLauncher.launch(registerActivity)
    }

    /**
     * Starts the system speech recognizer, with free-form language and the "listening" prompt.
     */
    fun iniciarReconocimientoVoz() {
        try {
            val audioIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            audioIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            audioIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, this.getString(R.string.listening))
            // Request code 100 is matched in onActivityResult. If no recognizer is installed, the
            // ActivityNotFoundException becomes a toast.
            startActivityForResult(audioIntent, 100)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Callback forwarded to abrirTransferencia with the same mode.
     */
    override fun onTransferenciaAccion(transferencia: DTTransferencia, modo: Int) {
        abrirTransferencia(transferencia, modo)
    }

    fun mostrarDialogoCuentasMoneda(
        aCuentaOrigen: DTCuenta,
        aCuentasAuxiliares: ArrayList<DTCuenta>
    ) {
        // Skips the dialog once the activity is finishing, because showing a fragment dialog then
        // can fail.
        if (!this.isFinishing) {
            if (this.supportFragmentManager != null) {
                val fs: CuentasMonedaDialog = CuentasMonedaDialog()
                fs.cuentasAuxiliares = aCuentasAuxiliares
                fs.cuentaOrigen = aCuentaOrigen
                fs.show(this.supportFragmentManager, "missiles")
            }
        }
    }

    /**
     * Applies the selection held in mainViewModel. With a single currency, it saves the selection
     * and refreshes at once. With mixed currencies, it checks that every account has a currency
     * code, saves the selection and asks the exchange service for each foreign currency's rate
     * against the default account's currency. On any check failure, it toasts and leaves the
     * previous selection in place.
     */
    fun aplicarSeleccionCuentas() {
        val aCuentas = mainViewModel.cuentasSeleccionadas
        val filterBy = mainViewModel.filtro
        // Ids and cuentaFSIds are collected in list order; an account without a cuentaFSId stores
        // "".
        val aCuentaIds: IntArray = IntArray(aCuentas.size)
        var i: Int = 0
        val aCuentaFSIds: Array<String> = Array<String>(aCuentas.size) { "" }

        var diferenteMoneda = false
        for (cuenta: DTCuenta in aCuentas) {
            // Comparing each account with the one before is enough to spot mixed currencies. For
            // example, currency ids [1, 1, 2] are flagged when i is 2.
            if (i > 0) {
                if (cuenta.cuentaMonedaId != aCuentas.get(i - 1).cuentaMonedaId) {
                    diferenteMoneda = true
                }
            }
            aCuentaIds[i] = cuenta.cuentaId
            aCuentaFSIds[i] = cuenta.cuentaFSId ?: ""
            i++
        }

        if (diferenteMoneda) {
            // The account in the default currency. None at all means there are no accounts, and a
            // null code means the default currency cannot be converted.
            val monedaDefecto: DTCuenta? = MonedaHelper.getMonedaDefecto(this, prefs)

            if (monedaDefecto == null) {
                Toast.makeText(this, R.string.toast_no_cuentas, Toast.LENGTH_SHORT).show()
                return
            }

            if (monedaDefecto.cuentaMonedaCodigo == null) {
                Toast.makeText(this, R.string.toast_no_cuentas_con_moneda, Toast.LENGTH_SHORT)
                    .show()
                return
            }

            // One account per currency id. A later account overwrites an earlier one, so A(1),
            // B(2), C(2) gives {1: A, 2: C}.
            val cuentasPorMoneda: HashMap<Int, DTCuenta> = HashMap<Int, DTCuenta>()
            val cuentasMonedas: ArrayList<DTCuenta> = ArrayList<DTCuenta>()
            var hayMonedaNula = false
            for (cuenta: DTCuenta in aCuentas) {
                cuentasPorMoneda[cuenta.cuentaMonedaId] = cuenta
            }
            // Only currencies other than the default's need a rate. Any one of them without a code
            // blocks the whole conversion.
            for (entrada in cuentasPorMoneda.entries) {
                if (monedaDefecto.cuentaMonedaId != entrada.value.cuentaMonedaId) {
                    //Si hay alguna cuenta, con moneda nula, no se puede hacer el calculo.
                    if (entrada.value.cuentaMonedaCodigo == null) {
                        hayMonedaNula = true
                    }
                    cuentasMonedas.add(entrada.value)
                }
            }

            if (hayMonedaNula) {
                Toast.makeText(this, R.string.toast_no_cuentas_con_moneda, Toast.LENGTH_SHORT)
                    .show()
                return
            }

            // The selection is saved before any rate arrives, with true as the third argument,
            // unlike the single-currency branch.
            mainViewModel.cuentaIds = aCuentaIds
            mainViewModel.cuentaFSIds = aCuentaFSIds

            (application as ContextoAplicacion).saveSelectedAccounts(
                mainViewModel.cuentaIds,
                filterBy, true
            )

            val currentDate: Date = Calendar.getInstance().time

            // The zipper combines all replies, and the two consumers get the combined result or
            // the error, each with the same foreign accounts and default.
            val onFinish = ConversionZipper(
                monedaDefecto,
                cuentasMonedas
            )
            val onOneSuccess = ConversionSuccessConsumer(
                this,
                cuentasMonedas,
                monedaDefecto
            )
            val onOneError = ConversionErrorConsumer(
                this,
                cuentasMonedas,
                monedaDefecto
            )

            //Exchange rates request, one per currency, all of them zipped
            val fecha: String = SimpleDateFormat("yyyy-MM-dd").format(currentDate)
            // Lenient Gson accepts loosely formed JSON. The client gets 10-second connect, read
            // and write timeouts, and each request also gets its own 10-second timeout below.
            val gson: Gson = GsonBuilder().setLenient().create()
            val clientBuilder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            clientBuilder.connectTimeout(10L, unit)
            clientBuilder.readTimeout(10L, unit)
            clientBuilder.writeTimeout(10L, unit)
            val client = clientBuilder.build()
            val restBuilder = Retrofit.Builder()
            // The base URL is read once from the remote configuration, with a built-in default,
            // and then reused from AppServices for later calls.
            if (AppServices.exchangeBaseUrl == null) {
                val configuration = AccessChecker.getConfiguration()
                AppServices.exchangeBaseUrl = ValueSource.getString(
                    configuration, "exchange_api_base_url",
                    "https://cdn.jsdelivr.net/npm/@fawazahmed0/"
                )
            }
            restBuilder.baseUrl(AppServices.exchangeBaseUrl)
            restBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            restBuilder.addConverterFactory(GsonConverterFactory.create(gson))
            restBuilder.client(client)
            // Mixed currencies guarantee at least one currency other than the default, so the
            // request list is never empty when zipped.
            val service = restBuilder.build().create(ExchangeService::class.java)
            val requests = ArrayList<Single<DTCuenta>>()
            for (cuentaMoneda: DTCuenta? in cuentasMonedas) {
                if (cuentaMoneda != null) {
                    // Locale.ROOT keeps the lowercasing the same in every device locale, for
                    // example in Turkish, where "I" would otherwise become a dotless i.
                    val codigo: String = cuentaMoneda.cuentaMonedaCodigo.lowercase(Locale.ROOT)
                    val request = service.getRates(fecha, codigo)
                    val timeoutUnit = TimeUnit.SECONDS
                    val timed = request.timeout(10L, timeoutUnit)
                    val mapper = ConversionMapper(fecha, cuentaMoneda, codigo, monedaDefecto)
                    val mapped = timed.map(mapper)
                    // A failed or timed-out request yields the fallback value instead of an error,
                    // so one bad currency does not fail the whole zip.
                    val fallback = ConversionFallback(13)
                    requests.add(mapped.onErrorReturn(fallback))
                }
            }
            // Drops any zip still running for an older selection before starting this one.
            conversionDisposable?.dispose()
            conversionDisposable = Single.zip(requests, onFinish)
                .subscribe(onOneSuccess, onOneError)
        } else {
            // All accounts share one currency, so no rates are needed: the selection is saved with
            // false and the screen refreshes right away.
            mainViewModel.cuentaIds = aCuentaIds
            mainViewModel.cuentaFSIds = aCuentaFSIds

            (application as ContextoAplicacion).saveSelectedAccounts(
                mainViewModel.cuentaIds,
                filterBy, false
            )
            actualizarCuentas()
        }
    }

    /**
     * The mic button is visible unless showMicButton is false. The listener is set again on each
     * call, which makes repeated calls from onResume harmless.
     */
    fun configurarBotonMicrofono(prefs: SharedPreferences) {
        //Traigo la preferencia
        val showRecord: Boolean = prefs.getBoolean("showMicButton", true)

        //Referencio al botón en la vista
        val mic = findViewById<FloatingActionButton>(R.id.mic)

        //Establezco la visibilidad del botón flotante dependiendo de la preferencia
        if (showRecord) {
            mic.visibility = View.VISIBLE

            //Funcion boton grabar audio
            mic.setOnClickListener(MicClickListener(this, prefs))
        } else {
            // When hidden, it keeps whatever listener it had, but cannot be tapped.
            mic.visibility = View.GONE
        }
    }

    //Interface implementation
    override fun onCuentasMonedaConfirmadas(cuentaDestino: DTCuenta, aCuentasAuxiliares: ArrayList<DTCuenta>) {
        // Saves one exchange rate from each auxiliary account into the destination account, under
        // the current user UID, then refreshes the title and selection.
        val frFirebaseUser = mainViewModel.userUID
        for (cuentaOrigen: DTCuenta in aCuentasAuxiliares) {
            TransferSync.saveExchangeRate(this, frFirebaseUser, cuentaOrigen, cuentaDestino)
        }
        actualizarCuentas()
    }

    /**
     * Shows the what's-new list for one option (1 to 6) the first time its preference key is seen.
     */
    fun mostrarNovedades(prefs: SharedPreferences, preferenceName: String, opcion: Int) {
        //Traigo la preferencia
        val showRecord: Boolean = prefs.getBoolean(preferenceName, true)

        // The key is cleared before the dialog is shown, so the list appears only once, even if
        // the activity is recreated while it is open.
        if (showRecord) {
            val editor = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit()
            editor.putBoolean(preferenceName, false)
            editor.apply()

            // An unknown option gives null here and then a dialog with an empty list.
            val aContenido: Array<String>?
            when (opcion) {
                1 -> aContenido = resources.getStringArray(R.array.new_features_410)
                2 -> aContenido = resources.getStringArray(R.array.new_features_421)
                3 -> aContenido = resources.getStringArray(R.array.new_features_431)
                4 -> aContenido = resources.getStringArray(R.array.new_features_530)
                5 -> aContenido = resources.getStringArray(R.array.new_features_540)
                6 -> aContenido = resources.getStringArray(R.array.new_features_550)
                else -> aContenido = null
            }

            val aMensajes = ArrayList<String>()
            if (aContenido != null) {
                for (mensaje: String in aContenido) {
                    aMensajes.add(mensaje)
                }
            }

            val dialog: NovedadesDialog = NovedadesDialog()
            dialog.mensajes = aMensajes
            dialog.show(supportFragmentManager, "missiles")
        }
    }

    /**
     * The smart-scan button is hidden unless showSmartScanButton is true; its default is false.
     */
    fun configurarBotonEscaner(prefs: SharedPreferences) {
        val showRecord: Boolean = prefs.getBoolean("showSmartScanButton", false)

        //Referencio al botón en la vista
        val scanner = findViewById<FloatingActionButton>(R.id.camera)

        if (showRecord) {
            scanner.visibility = View.VISIBLE
            scanner.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val smartScanIntent: Intent = Intent(
                        this@ActivityMain,
                        ActivityAgregarReconocimiento::class.java
                    )
                    smartScanIntent.putExtra("ModoActivity", 1)
                    // Request code 0 matches none of the branches in onActivityResult, so the
                    // scan's return does nothing here.
                    this@ActivityMain.startActivityForResult(smartScanIntent, 0)
                }
            })
        } else {
            scanner.visibility = View.GONE
        }
    }

    /**
     * Grants read and write access to the URI to each package that the package manager resolves
     * for the given intent.
     */
    fun otorgarPermisosUri(uri: Uri, chooser: Intent) {
        val resInfoList: MutableList<ResolveInfo?> = packageManager.queryIntentActivities(
            chooser, PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo: ResolveInfo? in resInfoList) {
            grantUriPermission(
                resolveInfo!!.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
    }

    /**
     * Marks a voice request as pending, so onActivityResult handles a code-100 result only after
     * this method or a later recognizer start.
     */
    fun iniciarVoz() {
        mainViewModel.esperandoVoz = true
        //booleano que me indica si es la primera vez que se usa el micrófono
        val isFirstRun: Boolean = prefs.getBoolean("FirstRunMicInfo", true)
        // FirstRunMicInfo is cleared before the info dialog shows, so the dialog appears only on
        // the first use.
        if (isFirstRun) {
            //Actualizo porque ya pasó la primera vez.
            val editor = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit()
            editor.putBoolean("FirstRunMicInfo", false)
            editor.apply()
        }

        // On the first use, the info dialog comes first, and recognition starts only through its
        // callback, onIniciarVoz. Later calls start recognition at once.
        if (isFirstRun) {
            val title: String = this.getString(R.string.dialog_button_mic_title)
            val description: String = this.getString(R.string.dialog_button_mic_info)
            val dialog: MicInfoDialog = MicInfoDialog(title, description)
            dialog.show(supportFragmentManager, "missiles")
        } else {
            //Start RECOGNISE_SPEECH ACTION
            iniciarReconocimientoVoz()
        }
    }


    /**
     * Refreshes the user UID from preferences, then shows the signed-in header (name and letter
     * avatar) or the signed-out one (login link and image).
     */
    fun actualizarCabecera(user: FirebaseUser?) {
        mainViewModel.userUID = prefs.getString(
            "fsUserId", ""
        )

        if (user != null) {
            // Reads the email from firebaseAuth rather than from the parameter, so firebaseAuth
            // must already be assigned.
            val email: String = firebaseAuth.currentUser!!.email!!

            val navigationView = findViewById<NavigationView>(R.id.nav_menu)
            val header = navigationView.getHeaderView(0)
            val tvNombre: TextView = header.findViewById<TextView>(R.id.tvName)
            val tvAvatar: TextView = header.findViewById<TextView>(R.id.tvAvatar)
            val tvLogout: TextView = header.findViewById<TextView>(R.id.tvLogout)
            val imageView: CircleImageView = header.findViewById<CircleImageView>(R.id.imgAvatar)
            val textView: TextView = header.findViewById<TextView>(R.id.tvSubtitle)

            // The name is the part of the email before '@', and the avatar letter is its first
            // character. For example, a local part "abc" gives the name "abc" and the avatar "a".
            val nombre: String = email.substring(0, email.indexOf('@'))
            tvNombre.text = nombre
            tvAvatar.text = nombre.substring(0, 1)

            textView.visibility = View.VISIBLE
            tvNombre.visibility = View.VISIBLE
            tvAvatar.visibility = View.VISIBLE
            tvLogout.visibility = View.GONE
            imageView.visibility = View.GONE

            // Both the letter avatar and the name get click listeners.
            tvAvatar.setOnClickListener(UserAvatarClickListener(this))
            tvNombre.setOnClickListener(UserNameClickListener(this))
        } else {
            // Signed out: the login link and the image avatar show, and the name and subtitle
            // hide.
            val navigationView = findViewById<NavigationView>(R.id.nav_menu)
            val header = navigationView.getHeaderView(0)
            val tvSubtitle = header.findViewById<TextView>(R.id.tvSubtitle)
            val tvName = header.findViewById<TextView>(R.id.tvName)
            val tvAvatar = header.findViewById<TextView>(R.id.tvAvatar)
            val imageAvatar = header.findViewById<CircleImageView>(R.id.imgAvatar)
            val tvLogout = header.findViewById<TextView>(R.id.tvLogout)

            tvSubtitle.visibility = View.GONE
            tvName.visibility = View.GONE
            tvLogout.visibility = View.VISIBLE
            imageAvatar.visibility = View.VISIBLE
        }
    }

    //Interface implementation
    override fun onConfirmacion(aIntAction: Int, value: Boolean) {
        // Reset runs only when the user confirmed.
        if (value) {
            val fs: FinanzasDataBase = FinanzasDataBase.getDatabase(this)
            val aCuentas: ArrayList<DTCuenta> = fs.cuentaDao.getAll() as ArrayList<DTCuenta>
            // Deletes every account, every category and all tags through their sync helpers,
            // before the user is signed out below.
            for (cuenta: DTCuenta in aCuentas) {
                CuentaSync.eliminar(this, cuenta)
            }
            val aCat: ArrayList<DTCategoria> = FinanzasDataBase.getDatabase(this).categoriaDaoContract.getAll() as ArrayList<DTCategoria>
            for (cat: DTCategoria in aCat) {
                CategoriaSync.removeCategoria(this, cat)
            }
            EtiquetaSync.removeAll(this)

            //borrar datos de auth
            AuthData.limpiar(this)

            // Local prefs are cleared through PrefsHelper, after the auth data.
            PrefsHelper.limpiar(getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit())
            firebaseAuth.signOut()

            // The load-data screen opens before finish, so the app continues there with an empty
            // state.
            val i: Intent = Intent(baseContext, ActivityLoadData::class.java)
            importLauncher.launch(i)

            AppServices.onSignOut()
            // This activity finishes right after the sign-out is reported to AppServices.
            finish()
        }
    }


    /**
     * Callback forwarded to abrirMovimiento with the same option.
     */
    override fun onMovimientoAccion(movimiento: DTMovimiento, opcion: Int) {
        abrirMovimiento(movimiento, opcion)
    }


    //Interface implementation
    override fun onPendingClick(movimiento: DTMovimiento) {
        // A pending scheduled item whose category type is not 1 is brought forward as a movement.
        if (movimiento.movimientoCategoriaTipo != 1) {
            abrirMovimiento(movimiento, 3)
        } else {
            // Category type 1 goes to the transfer screen in mode 7, with the scheduled id, the
            // exclusion id and the date of the occurrence.
            val movimientoProgramadoId = movimiento.movimientoMovimientoProgramadoId
            val movimientoProgramadoExclusionId = movimiento.movimientoExclusionId
            val movimientoDate = movimiento.movimientoFecha
            val ti = Intent(this, ActivityAgregarTransferencia::class.java)
            ti.putExtra("TransferenciaMovProgExclusionId", movimientoProgramadoExclusionId)
            ti.putExtra("TransferenciaMovProgIdAdelantar", movimientoProgramadoId)
            ti.putExtra("TransferenciaMovProgDateAdelantar", movimientoDate)
            ti.putExtra("TransferenciaModoParametro", 7)
            transferLauncher.launch(ti)
        }
    }


    /**
     * Callback forwarded to abrirMovimiento with the same option.
     */
    override fun onMovimientoAction(movimiento: DTMovimiento, opcion: Int) {
        abrirMovimiento(movimiento, opcion)
    }

    //Interface implementation
    override fun onMonedaDefectoSeleccionada(movimiento: DTCuenta) {
        // Stores the id of the account chosen as the default currency under MonedaDefecto.
        val editor = prefs.edit()
        editor.putInt("MonedaDefecto", movimiento.cuentaId)
        editor.apply()
        // Runs aplicarSeleccionCuentas again with the selection already held in mainViewModel, now
        // that a default currency has been chosen.
        aplicarSeleccionCuentas()
    }


    //Interface implementation
    override fun onMovimientoClick(movimiento: DTMovimiento) {
        // Receipt taps open the recognition screen.
        abrirReconocimiento(movimiento)
    }


    /**
     * Callback forwarded to abrirTransferencia with the same mode.
     */
    override fun onTransferAction(transferencia: DTTransferencia, modo: Int) {
        abrirTransferencia(transferencia, modo)
    }

    //Interface implementation
    override fun onCerrar() {

    }


    /**
     * Handles the results launched with startActivityForResult: 100 is speech, 2 reruns the
     * start-up checks, 7 refreshes after the accounts screen, and 10 with RESULT_OK reapplies the
     * selection. All other codes, including 0 from the scanner, fall through.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("LOGMISFINANZAS", "Entra a resulActivuy " + requestCode)
        // Code 2 with RESULT_OK only reads the extra; the next branch, which reruns
        // configurarInicio, is for code 2 with any other result.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            val extras: Bundle? = data!!.getExtras()
            extras!!.getString("data")
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // A result with no pending voice request is ignored.
            if (mainViewModel.esperandoVoz) {

                // The flag is cleared first, so a second result with code 100 is not processed
                // twice.
                mainViewModel.esperandoVoz = false

                //llego el mensaje por audio/texto
                val results: ArrayList<String>? =
                    data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // The first recognizer result is taken as the spoken text.
                val spoken: String? = results!!.get(0)


                Log.d("LOGMISFINANZAS", "EL resultado es" + spoken)
                mainViewModel.textoVoz = spoken!!


                //Obtener cuentas
                val cuentas: ArrayList<DTCuenta> = database.cuentaDao.getAll() as ArrayList<DTCuenta>

                // Builds the account list for the prompt. Two accounts give "{[Nombre:A, Moneda:
                // X],[Nombre:B, Moneda: Y]}", and no accounts give "{}".
                var respuesta = "{"
                var i = 0
                for (cuenta: DTCuenta in cuentas) {
                    i++
                    respuesta = respuesta + "[Nombre:" + cuenta.cuentaDescripcion +
                            ", Moneda: " + cuenta.cuentaMonedaDescripcion + "]"
                    if (i != cuentas.size) {
                        respuesta = respuesta + ","
                    }
                }
                // The comma is added only between entries, because i equals the size on the last
                // one.
                respuesta = respuesta + "}"

                mainViewModel.cuentasTexto = respuesta


                //Obtener categorias
                var categorias = ""

                // The subcategories are turned into text by CategoriaHelper.
                categorias = CategoriaHelper.toTexto(database.subCategoriaDao.getAll() as List<DTSubCategoria>)

                mainViewModel.categoriasTexto = categorias

                //encabezado de la solicitud
                val dateStr: String = DateUtils.formatDateTime(Calendar.getInstance().time)

                //juntar todo
                val mensaje: String = StringBuilder()
                    .append(PromptTexts.prefijo).append(dateStr)
                    .append(". Cuentas: ").append(mainViewModel.cuentasTexto)
                    .append(". Categorias: ").append(mainViewModel.categoriasTexto)
                    .append(". Texto: ").append(mainViewModel.textoVoz)
                    .append(". ").append(PromptTexts.sufijo)
                    .toString()


                Log.d("LOGMISFINANZAS", "Question is>" + mensaje)
                // The prompt is: prefix, current date and time, ". Cuentas: ", accounts, ".
                // Categorias: ", categories, ". Texto: ", spoken text, ". " and suffix. It is sent
                // as a single message marked SENT_BY_ME.
                val mensajes: ArrayList<MessageGPT> = ArrayList<MessageGPT>()
                mensajes.add(MessageGPT(mensaje, MessageGPT.SENT_BY_ME))

                // The reply goes to VoiceResponseCallback.
                ChatClient.enviar(mensajes, null, VoiceResponseCallback(this))

                return
            }
        } else if (requestCode == 2) {
            // Code 2 with a result other than OK reruns the start-up checks.
            this.configurarInicio()
        } else if (requestCode == 7) {
            // Returning from the accounts screen (code 7) refreshes the selection whatever the
            // result, since accounts may have been renamed or deleted.
            this.actualizarCuentas()
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            // A default currency chosen in Settings: the selection is applied again, which gets
            // the rates to it.
            mainViewModel.cuentasSeleccionadas = database.cuentaDao.getDtByIds(mainViewModel.cuentaIds) as ArrayList<DTCuenta>
            // The filter passed on to saveSelectedAccounts comes from the stored budget account
            // id.
            mainViewModel.filtro = prefs.getInt("CuentaPresupuestoIdSeleccionado", 0)
            aplicarSeleccionCuentas()
        }
    }

    /**
     * Back first closes an open drawer. Otherwise it may show the rating dialog, and the exit
     * handler decides whether the default back action runs.
     */
    override fun onBackPressed() {
        //Cerrar drawer si esta abierto
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        var salir = false
        // While the drawer is open, back only closes it, and salir stays false.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers()
        } else {
            val premiumManager = PremiumManager.getInstance()
            val rateHelper = premiumManager.rateHelper
            val configuration = rateHelper.configuration
            // The rating dialog shows only when RATE_ON_BACK is on. In VALIDATE_INTENT mode it
            // also needs the stored rate_intent to equal "positive". ALL always shows it and NONE
            // never does.
            val mostrarRate: Boolean = if (configuration.getBoolean(Configuration.RATE_ON_BACK)) {
                when (configuration.getValue(Configuration.RATE_MODE)) {
                    RateHelper.RateMode.VALIDATE_INTENT ->
                        ValueSource.getString(rateHelper.preferences, "rate_intent", "") == "positive"
                    RateHelper.RateMode.ALL -> true
                    RateHelper.RateMode.NONE -> false
                }
            } else {
                false
            }
            // When the rating dialog shows, salir stays false here, and leaving is left to
            // ExitAfterRateCallback.
            if (mostrarRate) {
                RateHelper.showRateDialog(this, ExitAfterRateCallback(this, premiumManager, 0))
            } else {
                // handleBack returns whether the default back behaviour should run now.
                salir = premiumManager.exitHandler.handleBack(this)
            }
            // Only then does super finish the activity.
            if (salir) {
                super.onBackPressed()
            }
        }
    }


    /**
     * Order matters. Launchers are registered and prefs, mainViewModel, firebaseAuth and database
     * are set before configurarInicio and actualizarCuentas use them. configurarInicio installs
     * the tab listener before actualizarCuentas selects a tab.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before setContentView, with the app's permission list from PermissionHelper.
        permissionsRequester = MultiplePermissionsRequester(this, PermissionHelper.getPermissions())

        this.setContentView(R.layout.activity_main)
        this.toolbar = findViewById<Toolbar?>(R.id.default_toolbar)
        accountTitle = toolbar!!.findViewById<TextView>(R.id.tv_item_title)
        setSupportActionBar(toolbar)

        Log.w("LOGTEST", "Entro a ActivityMain.")

        // Registration results go to RegisterResultCallback, and data loading, backup, movement,
        // transfer, receipt, budget and export results go to their own callbacks.
        registerLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult(),
                RegisterResultCallback(this, 3)
            )

        importLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult(),
                LoadDataResultCallback(this)
            )

        driveLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult(),
                CallbackWrapper(this, 1)
            )

        movementLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult(),
                MovimientoResultCallback()
            )

        transferLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult(),
                TransferenciaResultCallback(this)
            )

        recognitionLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult(),
                ReconocimientoResultCallback(this)
            )
        budgetLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult(),
                PresupuestoResultCallback()
            )

        exportLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult(),
                ExportResultCallback(this, 3)
            )

        passwordLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                // Unlocked: this screen stops asking until it is opened again. Otherwise it closes.
                if (result.resultCode == RESULT_OK) {
                    intent.putExtra("AskPassword", false)
                } else {
                    finish()
                }
            }


        // Hides the title text; the custom accountTitle view shows the account instead.
        try {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        } catch (e: NullPointerException) {
        }

        prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)

        mainViewModel =
            ViewModelProvider(this).get(MainViewModel::class.java)
        // An empty string means no signed-in user. onSolicitarRegistro and the upload in
        // procesarMovimientosVoz check for it.
        mainViewModel.userUID = prefs.getString(
            "fsUserId", ""
        )
        mainViewModel.premium = AccessChecker.isPremium()

        reportViewModel = ViewModelProvider(this).get(
            EtiquetaRow::class.java
        )
        // The stored page day, month and year are reset to -1 on every creation.
        prefsEditor = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit()
        prefsEditor.putInt("diaPaginaAcual", -1)
        prefsEditor.putInt("mesPaginaAcual", -1)
        prefsEditor.putInt("anioPaginaAcual", -1)

        prefsEditor.apply()


        val SDK_INT = Build.VERSION.SDK_INT
        // Notification channels exist from API 26 (O). Creating one with an existing id does not
        // add a second channel.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val name: String = getString(R.string.notification_channel_name)
            val description = getString(R.string.notification_channel_description)
            val channel: NotificationChannel = NotificationChannel(Parameters.CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = description
            // Register the channel with the system.
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }

        val navigationView = findViewById<NavigationView>(R.id.nav_menu)
        val header = navigationView.getHeaderView(0)
        val tvLoguot = header.findViewById<TextView>(R.id.tvLogout)
        tvLoguot.setOnClickListener(LoginClickListener(this))

        val imageAvatar = header.findViewById<CircleImageView>(R.id.imgAvatar)
        imageAvatar.setOnClickListener(AvatarClickListener(this))

        // Premium users see neither the login link nor the image avatar in the header.
        val suscripcionActiva: Boolean = AccessChecker.isPremium()
        if (suscripcionActiva) {
            tvLoguot.visibility = View.GONE
            imageAvatar.visibility = View.GONE
        }

        // Must be set before actualizarCabecera, which reads the current user through it.
        firebaseAuth = FirebaseAuth.getInstance()
        actualizarCabecera(firebaseAuth.getCurrentUser())

        // TabDefecto is the tab opened at start, 1 unless the user changed it. It is stored with
        // the other start values that actualizarCuentas reads.
        val defaultTab: Int = prefs.getInt("TabDefecto", 1)

        (application as ContextoAplicacion).selectedCount = 2

        (application as ContextoAplicacion).selectedMode = defaultTab

        (application as ContextoAplicacion).pendingMessage = ""

        (application as ContextoAplicacion).tamanoBloque = 1

        // The toggle ties the toolbar's menu icon to the drawer, and syncState sets the icon's
        // state.
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView2 = findViewById<NavigationView>(R.id.nav_menu)
        val toggle: ActionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        navigationView2.setNavigationItemSelectedListener(this)


        // Assigned before the actualizarCuentas call below, which queries it.
        database = FinanzasDataBase.getDatabase(this)


        val dropdownImage = toolbar!!.findViewById<ImageView>(R.id.iv_arrow)
        // A single listener serves both the title and the arrow. It opens the selection dialog
        // with the current ids and budget account, and the choice returns through
        // onCuentasSeleccionadas.
        val v1Listener: View.OnClickListener? = object : View.OnClickListener {
            public override fun onClick(v: View?) {
                val dialog: AccountSelectDialog = AccountSelectDialog(
                    mainViewModel.cuentaIds,
                    mainViewModel.cuentaIdPresupuesto,
                    false
                )
                dialog.show(this@ActivityMain.supportFragmentManager, "missiles")
            }
        }
        accountTitle.setOnClickListener(v1Listener)
        dropdownImage.setOnClickListener(v1Listener)

        filterViewModel =
            ViewModelProvider(this).get(
                FilterViewModel::class.java
            )
        val prefs2 = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        filterViewModel.incluirTransferencias = prefs2.getBoolean("IncluirTransferencias", false)

        // The minimum date comes from UserUtils, with the DateUtils.createDate(1, 1, 2000) value
        // as its default.
        val epochLower: Date =
            UserUtils.getFechaMinima(prefs2, DateUtils.createDate(1, 1, 2000))
        filterViewModel.fechaMinima = epochLower

        // The start-up checks run before actualizarCuentas, whose tab selection needs the
        // navigation listener installed here.
        configurarInicio()

        actualizarCuentas()

        // Opened from the mic widget: voice entry starts at once (onResume reads the extra again).
        mainViewModel.abrirVoz = intent.getBooleanExtra("AbrirVoiceRecognition", false)
        // Goes through iniciarVoz, so the first-run info dialog can still come first.
        if (mainViewModel.abrirVoz) {
            iniciarVoz()
        }


        val window: Window = getWindow()
        val context: Context = getApplicationContext()
        val prefs: SharedPreferences = context.getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        val modoOscuro: Boolean = prefs.getBoolean("DarkMode", false)

        // Without dark mode, on API 23 and above, the status bar turns beige with dark icons.
        if (SDK_INT >= 23 && !modoOscuro) {
            window.setStatusBarColor(ContextCompat.getColor(context, R.color.beige))
            window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }

        // The screen is reported to AppServices as "main_screen".
        AppServices.logScreen("main_screen")
    }


    /**
     * Starts drawer screens with request codes that onActivityResult understands. The accounts
     * screen uses 7 and always refreshes on return. Most others use 10, which reapplies the
     * selection only on RESULT_OK.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        var intent: Intent?
        if (id == R.id.mnu_cuentas) {
            // Code 7 makes onActivityResult refresh the selection however the accounts screen
            // closes.
            intent = Intent(this, ActivityCuenta::class.java)
            startActivityForResult(intent, 7)
        } else if (id == R.id.mnu_transfers) {
            intent = Intent(this, ActivityTransferencia::class.java)
            // Code 10 reapplies the selection only when the screen returns RESULT_OK.
            startActivityForResult(intent, 10)
        } else if (id == R.id.mnu_categorias) {
            intent = Intent(this, ActivityCategoria::class.java)
            startActivityForResult(intent, 10)
        } else if (id == R.id.mnu_etiquetas) {
            intent = Intent(this, ActivityTrabajarEtiquetas::class.java)
            startActivityForResult(intent, 10)
        } else if (id == R.id.mnu_movimientos_programados) {
            intent = Intent(this, ActivityMovimientoProgramado::class.java)
            startActivityForResult(intent, 10)
        } else if (id == R.id.mnu_presupuestos) {
            intent = Intent(this, ActivityPresupuesto::class.java)
            startActivityForResult(intent, 10)
        } else if (id == R.id.mnu_reconocimiento) {
            intent = Intent(this, ActivityReconocimiento::class.java)
            startActivityForResult(intent, 10)
        } else if (id == R.id.mnu_import) {

            val suscripcionActiva: Boolean = AccessChecker.isPremium()

            val prefs: SharedPreferences =
                getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
            val reportCount: Int = prefs.getInt("ReportCount", 0)
            // Non-premium users may open export/import while ReportCount is 5 or less. It starts
            // at 0, so that allows six uses before the premium offer shows.
            if (suscripcionActiva || reportCount <= 5) {
                if (permissionsRequester.d()) {
                    mostrarDialogoExportarImportar()
                } else {
                    // The options dialog shows after the permission request, through the lambda.
                    PermissionHelper.requestPermissions(this, permissionsRequester) { mostrarDialogoExportarImportar() }
                }
            } else {
                AppServices.showPremiumOffer(
                    this,
                    "export_import_more_than_5"
                )
            }
        } else if (id == R.id.mnu_configuracion) {
            intent = Intent(this, ActivityConfiguracion::class.java)
            startActivityForResult(intent, 10)
        } else if (id == R.id.mnu_summary) {
            M_2.e(
                this,
                this.getString(R.string.summary_email),
                this.getString(R.string.summary_subject)
            )
        } else if (id == R.id.mnuGoPremium) {
            AppServices.showPremiumOffer(this, "drawer_click_purchase")
        } else if (id == R.id.mnu_chat) {
            intent = Intent(this, ActivityChat::class.java)
            startActivityForResult(intent, 10)
        } else if (id == R.id.mnu_ver_movimientos) {
            intent = Intent(this, ActivityMostrarMovimientos::class.java)
            val args: Bundle? = Bundle()
            args!!.putInt("Modo", 10)
            intent.putExtras(args)
            startActivityForResult(intent, 10)
        } else if (id == R.id.mnu_reset) {
            val resetTitle: String? =
                this.resources.getString(R.string.confirmar_recomendacion)
            val resetMessage: String? =
                this.resources.getString(R.string.reset_message)
            val resetAction: String? =
                this.resources.getString(R.string.reset_title)

            // Confirmation comes back as onConfirmacion, which resets only when the user confirms.
            val dialog: OpcionesDialog = OpcionesDialog(
                0,
                resetTitle, resetMessage, resetAction
            )
            dialog.show(this.supportFragmentManager, "Confirmar")
        }

        // The drawer closes, and true is returned, for every item, including ones that match no
        // branch.
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawers()
        return true
    }

    /**
     * Runs on each return to the screen. It refreshes the floating buttons and the drawer items
     * that depend on the subscription, then asks for the password or fingerprint if one is
     * enabled.
     */
    public override fun onResume() {
        super.onResume()
        // Rebuilt here so changes made in Settings apply without recreating the activity.
        configurarBotonEscaner(prefs)
        configurarBotonMicrofono(prefs)

        val navigationView = findViewById<NavigationView>(R.id.nav_menu)
        // Go Premium shows only to users without a subscription.
        navigationView.getMenu().findItem(R.id.mnuGoPremium)
            .setVisible(!AccessChecker.isPremium())


        // The user-account item needs both a signed-in user and a subscription.
        navigationView.getMenu().findItem(R.id.mnu_cuenta_usuario)
            .setVisible(firebaseAuth.getCurrentUser() != null && AccessChecker.isPremium())

        val enabledPassword: Boolean = prefs.getBoolean("PasswordEnabled", false)
        val enabledFingerPrint: Boolean = prefs.getBoolean("FingerPrintEnabled", false)

        val intent = getIntent()
        // Re-read on each resume from the launching intent, which procesarMovimientosVoz checks
        // before closing the app.
        mainViewModel.abrirVoz = intent.getBooleanExtra("AbrirVoiceRecognition", false)
        if (enabledPassword || enabledFingerPrint) {
            // The unlock callback sets AskPassword to false on this intent, so returning from
            // other screens does not ask again until a new intent starts the activity.
            val shouldAsk = intent.getBooleanExtra("AskPassword", true)
            if (shouldAsk) {
                val passwordIntent = Intent(this, ActivityPassword::class.java)
                passwordIntent.putExtra("Modo", 2)
                // With fingerprint on, the screen opens in mode 5 instead of mode 2.
                if (enabledFingerPrint) {
                    passwordIntent.putExtra("Modo", 5)
                }
                // The result is handled by passwordLauncher's lambda in onCreate: on failure the
                // activity finishes.
                passwordLauncher.launch(passwordIntent)
            }
        }
    }


    override fun onDestroy() {
        // No exchange-rate result is delivered after the activity is gone.
        conversionDisposable?.dispose()
        conversionDisposable = null
        super.onDestroy()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle is emptied after super fills it, so a recreated activity gets no saved
        // fragment or view state and rebuilds from preferences.
        outState.clear()
    }

    //Interface implementation
    override fun onAgregarPresupuesto() {
        // The chosen type comes back through onTipoPresupuestoSeleccionado.
        val b: TipoPresupuestoDialog = TipoPresupuestoDialog(false)
        b.show(this.supportFragmentManager, "missiles")
    }

    //Interface implementation
    fun onPresupuestoAgregado(presupuestoIdAlreadyAdded: Int) {
        val parms: DTFragmentParms = DTFragmentParms()
        parms.userUID = mainViewModel.userUID
        parms.cuentaIds = mainViewModel.cuentaIds
        parms.cuentaFSIds = mainViewModel.cuentaFSIds
        parms.tamanoBloque = 0
        parms.cuentaIdPresupuesto = mainViewModel.cuentaIdPresupuesto
        parms.isConvertirImportes = mainViewModel.convertirImportes
    }


    /**
     * Starts recognition directly, without the first-run check in iniciarVoz.
     */
    override fun onIniciarVoz() {
        this.iniciarReconocimientoVoz()
    }

    //Interface implementation
    override fun onTipoPresupuestoSeleccionado(tipoCategoria: Int) {
        // Year and month were stored by onNuevoPresupuesto.
        val mes = mainViewModel.presupuestoMes
        val anio = mainViewModel.presupuestoAnio
        // Type 1 opens the budget screen in mode 4. Type 2 uses mode 5 and needs at least one
        // movement in the selected accounts. Type 3 uses mode 1 and needs an existing budget. Any
        // other type does nothing.
        when (tipoCategoria) {
            1 -> {
                val budgetIntent = Intent(this, ActivityAgregarPresupuesto::class.java)
                budgetIntent.putExtra("parametroPresupuestoModo", 4)
                budgetIntent.putExtra("PresupuestoAnioOMes", mainViewModel.presupuestoAnioOMes)
                budgetIntent.putExtra("PresupuestoAnioParametro", anio)
                budgetIntent.putExtra("PresupuestoMesParametro", mes)
                budgetLauncher.launch(budgetIntent)
            }

            2 -> {
                // The list is only checked for size, which decides between the budget screen and a
                // toast.
                val cuentas =
                    database.movimientoDao
                        .listByCuentas(mainViewModel.cuentaIds)
                if (cuentas.size > 0) {
                    val budgetIntent = Intent(this, ActivityAgregarPresupuesto::class.java)
                    budgetIntent.putExtra("parametroPresupuestoModo", 5)
                    budgetIntent.putExtra("PresupuestoAnioOMes", mainViewModel.presupuestoAnioOMes)
                    budgetIntent.putExtra("PresupuestoAnioParametro", anio)
                    budgetIntent.putExtra("PresupuestoMesParametro", mes)
                    budgetLauncher.launch(budgetIntent)
                } else {
                    val t: Toast? = Toast.makeText(
                        this,
                        this.resources.getString(R.string.anadir_presupuestos_cuentas_requeridas),
                        Toast.LENGTH_SHORT
                    )
                    t!!.show()
                }
            }

            3 -> {
                // Without any existing budget, mode 1 is refused with a toast.
                if (database.presupuestoDao.countPresupuestos() > 0) {
                    val budgetIntent = Intent(this, ActivityAgregarPresupuesto::class.java)
                    budgetIntent.putExtra("parametroPresupuestoModo", 1)
                    budgetIntent.putExtra("PresupuestoAnioOMes", mainViewModel.presupuestoAnioOMes)
                    budgetIntent.putExtra("PresupuestoAnioParametro", anio)
                    budgetIntent.putExtra("PresupuestoMesParametro", mes)
                    budgetLauncher.launch(budgetIntent)
                } else {
                    val t: Toast? = Toast.makeText(
                        this,
                        this.resources.getString(R.string.no_hay_categorias_agregadas),
                        Toast.LENGTH_SHORT
                    )
                    t!!.show()
                }
            }

            else -> {}
        }
    }

    //Interface implementation
    override fun onReconocimientoClick(movimiento: DTMovimiento) {
        // Receipt clicks from this listener also open the recognition screen.
        this.abrirReconocimiento(movimiento)
    }
}
