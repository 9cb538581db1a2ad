/*
 * Runs the app's settings screen, which reads its values from the "MisFinanzasPref"
 * SharedPreferences and the FinanzasDataBase DAOs in onCreate, fills the views and wires each
 * control. Most changes are written straight back to the same preferences, either by the switch
 * listener classes, which receive this activity, or by the dialog callbacks this class implements.
 * OptionListDialog serves three different pickers, so pickerTarget records which one is open, and
 * isCurrencyPicker splits CuentaPickerDialog results the same way. Backup buttons store a code in
 * pendingAction and go through runWithPermissions to handleBackupAction. A picked import file
 * comes back in onActivityResult under request code 3.
 */
package com.fentavo.expenless.Actividades

import access.AccessChecker

import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.fentavo.expenless.Auxiliares.FinanzasDataBase
import com.fentavo.expenless.R
import com.fentavo.expenless.TiposDatos.DTCuenta
import com.fentavo.expenless.TiposDatos.DTImportacion
import com.fentavo.expenless.TiposDatos.DTSubCategoria
import com.zipoapps.permissions.MultiplePermissionsRequester
import com.zipoapps.premiumhelper.util.ChooserReceiver

import app.util.DataExchange
import app.util.DateUtils
import app.util.FinanzasUtil

import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.util.ArrayList
import java.util.Calendar
import java.util.regex.Pattern

import listeners.AutoBackupSwitchListener
import listeners.CopyBudgetClickListener
import listeners.CopyBudgetSwitchListener
import listeners.DarkModeSwitchListener
import listeners.FingerprintSwitchListener
import listeners.IncludeTransfersSwitchListener
import listeners.NotificationsSwitchListener
import listeners.PasswordSwitchListener
import listeners.SelectorCategorySwitchListener
import listeners.ShowBudgetSwitchListener
import listeners.ShowTimeSwitchListener
import listeners.TipsSwitchListener
import listeners.UserCreatorSwitchListener


import dialogs.CuentaPickerDialog
import dialogs.DecimalSeparatorDialog
import dialogs.FirstDayDialog
import dialogs.InfoDialog
import dialogs.OptionListDialog
import dialogs.TipoPickerDialog
import dialogs.OpcionesDialog

import support.SupportConfig
import support.SupportFragment
import services.AppServices
import app.helpers.PermissionHelper

/**
 * Implements one listener interface per dialog it opens, so each dialog hands its result back
 * through one of the override methods at the end of this class.
 */
class ActivityConfiguracion : AppCompatActivity(), TipoPickerDialog.TipoPickerListener, OptionListDialog.OptionListListener, FirstDayDialog.FirstDayListener, OpcionesDialog.OpcionesDialogListener, CuentaPickerDialog.CuentaPickerListener, DecimalSeparatorDialog.DecimalSeparatorListener, InfoDialog.InfoDialogListener {

    /**
     * Built in onCreate before any click listener can run; runWithPermissions reads it on every
     * backup action.
     */
    lateinit var permissionsRequester: MultiplePermissionsRequester

    lateinit var subcategoryText: TextView
    lateinit var timeText: EditText
    lateinit var firstDayText: EditText
    lateinit var weekStartGroup: RadioGroup
    lateinit var dateFormatText: EditText
    lateinit var hourFormatText: EditText
    lateinit var accountText: TextView
    lateinit var currencyText: TextView
    lateinit var tabText: TextView
    lateinit var decimalSeparatorText:TextView
    /**
     * These fields hold the values read from preferences in onCreate and are used to set each
     * switch's initial state; notificationHour and notificationMinute also fill the time text.
     */
    var notificationHour=0
    var notificationMinute=0
    var notificationsEnabled=false
    var tipsNotifications=false
    var selectorCategory=false
    var showBudget=false
    var showTimeTransactions=false
    var copyBudgetAutomatically=false
    var darkMode=false
    var passwordEnabled=false
    var fingerprintEnabled=false
    var autoBackup=false
    var includeTransfers=false
    var weekStartDay=1

    /**
     * Loaded from R.array.tab_options; index i matches the stored TabDefecto value i + 1.
     */
    lateinit var tabOptions:Array<String>
    /**
     * Set just before CuentaPickerDialog is shown: true from the currency text, false from the
     * account text. onAccountSelected reads it to choose which preference to write.
     */
    var isCurrencyPicker=false
    /**
     * Selects the branch in onOptionSelected: 1 opening tab, 2 date format, 3 hour format. Both
     * this and isCurrencyPicker are kept in onSaveInstanceState, so a dialog result that arrives
     * after recreation still goes to the right setting.
     */
    var pickerTarget=0

    var userCreatorEnabled=false
    var pendingAction = 1 // 1 = Export, 2 = Import file, 3 = Auto backup, 4 = Delete all, 5 = Import screen

    companion object {

        /**
         * Runs handleBackupAction at once when d() on the requester returns true; otherwise it
         * hands the request to PermissionHelper with the same action as callback. pendingAction
         * must be set before the call, because handleBackupAction reads it only when it runs.
         */
        fun runWithPermissions(configuracion : ActivityConfiguracion) {
            if (configuracion.permissionsRequester.d()) {
                configuracion.handleBackupAction()
            } else {
                PermissionHelper.requestPermissions(
                        configuracion,
                        configuracion.permissionsRequester
                ) { configuracion.handleBackupAction() }
            }
        }

        /**
         * Left-pads with one zero below ten: 7 gives "07", 15 gives "15". Used for the HH:mm
         * notification time text.
         */
        fun formatTwoDigits(number: Int): String {
            return if (number < 10) "0$number" else "$number"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Handled before super.onCreate; when the extra is present the next interstitial is
        // skipped, and the extra is removed from this intent.
        if (intent.hasExtra("extra_skip_interstitial")) {
            intent.removeExtra("extra_skip_interstitial")
            AppServices.skipNextInterstitial()
        }

        super.onCreate(savedInstanceState)
        // Restores the picker routing state saved in onSaveInstanceState; on a first start both
        // fall back to false and 0.
        isCurrencyPicker = savedInstanceState?.getBoolean("isCurrencyPicker") ?: false
        pickerTarget = savedInstanceState?.getInt("pickerTarget") ?: 0

        // Created during onCreate, while the activity is still initializing, with the permission
        // list from PermissionHelper.
        permissionsRequester = MultiplePermissionsRequester(
            this,
            PermissionHelper.getPermissions()
        )

        setContentView(R.layout.activity_configuration)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // When true, the screen scrolls toward the backup card once layout is done (see
        // ScrollToBackupRunnable near the end of onCreate).
        val scrollToBackup = intent.getBooleanExtra("ARG_SCROLL_TO_BACKUP", false)
        val prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        // -1 means no default subcategory has been stored yet; CuentaDefecto and MonedaDefecto use
        // 0 for the same purpose.
        val defSubCategoryId = prefs.getInt("SubCategoriaDefecto", -1)
        val tab = prefs.getInt("TabDefecto", 1)
        val firstDay = prefs.getInt("PrimerDiaMesDefecto", 1)
        val accountId=prefs.getInt("CuentaDefecto",0)
        val currencyId=prefs.getInt("MonedaDefecto",0)
        val dateFormat=prefs.getInt("FechaFormato",1)
        val hourFormat=prefs.getInt("HoraFormato",1)
        notificationsEnabled=prefs.getBoolean("Notifications",true)
        tipsNotifications=prefs.getBoolean("TipsNotifications",true)
        prefs.getBoolean("FrasesNotifications",true)
        selectorCategory=prefs.getBoolean("SelectorCategory",true)
        showBudget=prefs.getBoolean("ShowBudget",true)
        copyBudgetAutomatically=prefs.getBoolean("CopiarPresupuestoAutomatico",false)
        darkMode = prefs.getBoolean("DarkMode",false)
        passwordEnabled=prefs.getBoolean("PasswordEnabled",false)
        fingerprintEnabled=prefs.getBoolean("FingerPrintEnabled",false)
        autoBackup=prefs.getBoolean("AutoBackup",false)
        includeTransfers=prefs.getBoolean("IncluirTransferencias",false)
        // The notification time defaults to hour 25 and minute 0 when nothing is stored;
        // formatTwoDigits then shows it as "25:00".
        notificationHour=prefs.getInt("NotificationsHour",25)
        notificationMinute=prefs.getInt("NotificationsMinute",0)
        weekStartDay=prefs.getInt("PrimerDiaSemanaDefecto",1)
        showTimeTransactions =prefs.getBoolean("ShowTimeTransactions",true)
        userCreatorEnabled=prefs.getBoolean("showUserCreator",false)

        val decimalSeparatorOption=FinanzasUtil.getDecimalSeparatorOption(this)

        tabOptions= resources.getStringArray(R.array.tab_options)

        var defSubCategory:DTSubCategoria?
        var defCurrency:DTCuenta
        var defAccount:DTCuenta

        val dbInstance = FinanzasDataBase.getDatabase(this)
        // A stored id is looked up directly; with no stored id, the first subcategory of tipo 2 is
        // taken.
        defSubCategory = if (defSubCategoryId!=-1) dbInstance.getSubCategoriaDao().getById(defSubCategoryId) else
            dbInstance.getSubCategoriaDao().getFirstByTipo(2)

        // Reached when the stored id no longer resolves or no tipo 2 entry exists. Tries tipo 2,
        // then tipo 0, and persists the result, so later starts use it by id. If both queries
        // return null, the !! throws, so at least one such subcategory must exist.
        if (defSubCategory==null){
            defSubCategory = dbInstance.getSubCategoriaDao().getFirstByTipo(2)
            if (defSubCategory==null){defSubCategory = dbInstance.getSubCategoriaDao().getFirstByTipo(0)}
            val prefEditor = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit()
            prefEditor.putInt("SubCategoriaDefecto", defSubCategory!!.getSubCategoriaId())
            prefEditor.apply()
        }

        // The first account from getAll() is the fallback default, so the table must hold at least
        // one account or this index throws.
        defAccount=dbInstance.getCuentaDao().getAll()[0] as DTCuenta
        // A stored CuentaDefecto replaces the fallback only if the DAO still finds that id.
        if (accountId!=0){
            val cuenta=dbInstance.getCuentaDao().getDtById(accountId)
            if (cuenta!=null){
                defAccount=cuenta
            }
        }

        // MonedaDefecto stores an account id, not a currency code. Example: MonedaDefecto 0, or an
        // id the DAO no longer finds, makes the currency row show the default account's currency
        // description.
        val currency=if (currencyId==0) null else dbInstance.getCuentaDao().getDtById(currencyId)
        defCurrency = currency ?: defAccount

        //region PREFERENCIAS ----------------------------------------------------------------

        subcategoryText=findViewById(R.id.subcategory_name_text)
        // defSubCategory is non-null here after the fallback block above.
        subcategoryText.setText(defSubCategory!!.getSubCategoriaNombre())

        subcategoryText.setOnClickListener {
            // TipoPickerDialog's choice comes back through onCategorySelected.
            TipoPickerDialog(-1).show(supportFragmentManager, "missiles")
        }

        accountText=findViewById(R.id.account_name_text)
        accountText.setText(defAccount.getCuentaDescripcion())

        accountText.setOnClickListener {
            // The flag must be set before the dialog opens, because onAccountSelected reads it
            // only when the user picks.
            isCurrencyPicker=false
            CuentaPickerDialog(false).show(supportFragmentManager, "missiles")
        }

        currencyText=findViewById(R.id.currency_name_text)
        currencyText.setText(defCurrency.getCuentaMonedaDescripcion())

        currencyText.setOnClickListener {
            isCurrencyPicker=true
            CuentaPickerDialog(false).show(supportFragmentManager, "missiles")
        }

        tabText=findViewById(R.id.tab_name_text)
        // TabDefecto is 1-based: a stored 3 shows tabOptions[2]. A value outside
        // 1..tabOptions.size would throw here.
        tabText.setText(tabOptions[tab-1])

        tabText.setOnClickListener {
            val values:ArrayList<String> = ArrayList()

            for (i in tabOptions.indices){
                values.add(tabOptions[i])
            }

            val title=resources.getString(R.string.def_opening_tab)

            // Tells onOptionSelected that the chosen position is an opening-tab index.
            pickerTarget=1
            OptionListDialog(title, values).show(supportFragmentManager, "missiles")
        }

        val firstDayItem=findViewById<View>(R.id.first_day_item)
        // The row and its value text both open the same premium-gated picker.
        firstDayItem.setOnClickListener { showFirstDayPicker() }

        firstDayText=findViewById(R.id.first_day_value_text)
        firstDayText.setText(firstDay.toString())
        firstDayText.setOnClickListener { showFirstDayPicker() }

        weekStartGroup = findViewById(R.id.rg_primer_dia_semana)
        // Only 2 selects the Monday button; any other stored value selects Sunday. The button is
        // checked before the change listener below is attached, so setting up the screen writes
        // nothing back.
        if (weekStartDay == 2) findViewById<RadioButton>(R.id.rb_inicio_lunes).isChecked = true
        else findViewById<RadioButton>(R.id.rb_inicio_domingo).isChecked = true
        
        // Writes 1 for the Sunday button and 2 for any other checked id, the same codes read
        // above.
        weekStartGroup.setOnCheckedChangeListener { _, checkedId ->
            val day = if (checkedId == R.id.rb_inicio_domingo) 1 else 2
            getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit().putInt("PrimerDiaSemanaDefecto", day).apply()
        }


        dateFormatText=findViewById(R.id.format_value_text)
        dateFormatText.setOnClickListener { showDateFormatPicker() }

        val formatTitle=findViewById<TextView>(R.id.format_title_text)
        formatTitle.setOnClickListener { showDateFormatPicker() }

        // FechaFormato codes 1 to 3 map to the three labels; any other code shows the first label.
        dateFormatText.setText(when (dateFormat) {
            1 -> resources.getString(R.string.date_format1)
            2 -> resources.getString(R.string.date_format2)
            3 -> resources.getString(R.string.date_format3)
            else -> resources.getString(R.string.date_format1)
        })

        hourFormatText=findViewById(R.id.hour_format_value_text)
        hourFormatText.setOnClickListener { showHourFormatPicker() }

        val hourFormatTitle=findViewById<TextView>(R.id.hour_format_title_text)
        hourFormatTitle.setOnClickListener { showHourFormatPicker() }

        // HoraFormato 1 shows the 23-hour label and every other value the 12-hour label, the same
        // mapping onOptionSelected uses for pickerTarget 3.
        hourFormatText.setText(if (hourFormat==1){ resources.getString(R.string.hour_format23) } else { resources.getString(R.string.hour_format12)})

        findViewById<View>(R.id.decimal_separator_item).setOnClickListener{
            // The dialog opens with the current option preselected, and its choice returns through
            // onDecimalSeparatorSelected.
            DecimalSeparatorDialog(FinanzasUtil.getDecimalSeparatorOption(this))
                .show(supportFragmentManager, "Confirmar")
        }

        decimalSeparatorText=findViewById(R.id.decimal_format_value_text)
        // The label comes from the stored option turned into its symbol by FinanzasUtil, not from
        // decimalSeparatorOption read earlier.
        decimalSeparatorText.setText(FinanzasUtil.getDecimalSeparatorSymbol(this,FinanzasUtil.getDecimalSeparatorOption(this)))
        decimalSeparatorText.setOnClickListener {
            DecimalSeparatorDialog(FinanzasUtil.getDecimalSeparatorOption(this))
                .show(supportFragmentManager, "Confirmar")
        }

        timeText=findViewById(R.id.time_value_text)
        // Example: hour 8 and minute 5 show "08:05".
        timeText.setText("${formatTwoDigits(notificationHour)}:${formatTwoDigits(notificationMinute)}")

        timeText.setOnClickListener {
           showTimePicker()
        }

        findViewById<View>(R.id.time_value_text).setOnClickListener { showTimePicker() }

        findViewById<View>(R.id.time_item).setOnClickListener { showTimePicker() }

        //endregion --------------------------------------------------------------------------

        //region CATEGORÍAS ----------------------------------------------------------------

        findViewById<TextView>(R.id.text_order_categories).setOnClickListener {
            // Both order screens are started with request code 1. onActivityResult only handles
            // code 3, so their results only reach the super call.
            startActivityForResult(Intent(this, ActivityOrderCharts::class.java),1)
        }

        //endregion --------------------------------------------------------------------------

        //region CUENTAS ------------------------------------------------------------------

        findViewById<TextView>(R.id.text_order_accounts).setOnClickListener {
            startActivityForResult(Intent(this, ActivityCuentaOrderCharts::class.java),1)
        }

        //endregion --------------------------------------------------------------------------

        //region EXPORTAR --------------------------------------------------------------------

        //Exportar
        findViewById<TextView>(R.id.export_excel_btn).setOnClickListener {
            // Each action button stores its code first, then asks for permissions. The code stays
            // in the field until another button changes it, so a permission callback that runs
            // later still performs the right action.
            pendingAction = 1
            runWithPermissions(this)
        }

        findViewById<View>(R.id.export_excel_btn_item).setOnClickListener {
            pendingAction = 1
            runWithPermissions(this)
        }

        // --- Importar desde archivo ---
        findViewById<TextView>(R.id.share_excel_btn).setOnClickListener {
            // Code 2 is not matched by any explicit branch in handleBackupAction and falls to its
            // final else, which opens the system file picker.
            pendingAction = 2
            runWithPermissions(this)
        }

        findViewById<View>(R.id.share_excel_btn_item).setOnClickListener {
            pendingAction = 2
            runWithPermissions(this)
        }

        //endregion --------------------------------------------------------------------------

        //region IMPORTAR --------------------------------------------------------------------

        //Importar
        findViewById<TextView>(R.id.import_excel_btn).setOnClickListener {
            // Code 5 opens ActivityImportSelection once the permission check passes.
            pendingAction = 5
            runWithPermissions(this)
        }

        //endregion --------------------------------------------------------------------------

        //region COPIAS DE SEGURIDAD ----------------------------------------------------------------

        findViewById<TextView>(R.id.borrar_todo).setOnClickListener {
            // Code 4 only opens a confirmation dialog; the data is handled in onConfirmacion,
            // after the user agrees.
            pendingAction = 4
            runWithPermissions(this)
        }

        findViewById<View>(R.id.delete_all_item).setOnClickListener {
            pendingAction = 4
            runWithPermissions(this)
        }

        //endregion --------------------------------------------------------------------------

        //region RECONOCIMIENTO DE VOZ ----------------------------------------------------------------

        findViewById<TextView>(R.id.text_voice_config).setOnClickListener {
            startActivityForResult(Intent(this, ActivityMoneda::class.java),0)
        }

        findViewById<View>(R.id.voice_item).setOnClickListener {
            startActivityForResult(Intent(this, ActivityConfiguracionMic::class.java),0)
        }

        //endregion --------------------------------------------------------------------------

        val notificationSwitch = findViewById<Switch>(R.id.switch_notifications_enable)
        // Each switch gets its stored state before its listener is attached, so the initial
        // setChecked calls do not trigger the listeners.
        notificationSwitch.setChecked(notificationsEnabled)
        notificationSwitch.setOnCheckedChangeListener(NotificationsSwitchListener(this))

        val tipsSwitch = findViewById<Switch>(R.id.switch_tips)
        tipsSwitch.setChecked(tipsNotifications)
        tipsSwitch.setOnCheckedChangeListener(TipsSwitchListener(this))


        val selectorCategorySwitch = findViewById<Switch>(R.id.selector_category)
        selectorCategorySwitch.isChecked =selectorCategory
        selectorCategorySwitch.setOnCheckedChangeListener(SelectorCategorySwitchListener(this))

        val showBudgetSwitch = findViewById<Switch>(R.id.present_budget)
        showBudgetSwitch.isChecked =showBudget
        showBudgetSwitch.setOnCheckedChangeListener(ShowBudgetSwitchListener(this))

        var copyBudgetAutomaticallySwitch = findViewById<Switch>(R.id.copy_budget_automatically)
        // Takes the stored value first; non-premium users are forced back to false just below.
        copyBudgetAutomaticallySwitch.isChecked =copyBudgetAutomatically

        // For non-premium users the stored flag is set to false and the switch is unchecked before
        // its change listener is attached, so this reset does not reach CopyBudgetSwitchListener.
        // The extra click listener handles taps from these users.
        if (!AccessChecker.isPremium()) {

            //Se resetea la opción si cambió a premium a true y luego cancelo la suscripción
            val prefEditor = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit()
            prefEditor.putBoolean("CopiarPresupuestoAutomatico", false)
            prefEditor.apply()

            copyBudgetAutomaticallySwitch.isChecked=false

            copyBudgetAutomaticallySwitch.setOnClickListener(CopyBudgetClickListener(this))
        }

        // Receives the switch itself as well as the activity, so it can change the switch state.
        copyBudgetAutomaticallySwitch.setOnCheckedChangeListener(CopyBudgetSwitchListener(this,copyBudgetAutomaticallySwitch))

        val darkModeSwitch = findViewById<Switch>(R.id.switch_darkmode)
        darkModeSwitch.isChecked=darkMode
        darkModeSwitch.setOnCheckedChangeListener(DarkModeSwitchListener(this))

        val fingerprintSwitch= findViewById<Switch>(R.id.switch_fingerprint)
        val fingerprintText=findViewById<TextView>(R.id.text_switch_fingerprint)
        // Up to Android 10 (API 29) the fingerprint switch and its label are hidden and get no
        // listener; from API 30 they show the stored state.
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.Q) {
            fingerprintSwitch.visibility = View.GONE
            fingerprintText.visibility = View.GONE
        } else {
            fingerprintSwitch.isChecked = fingerprintEnabled
            fingerprintSwitch.setOnCheckedChangeListener(FingerprintSwitchListener(this))
        }

        val passwordSwitch = findViewById<Switch>(R.id.switch_password)
        passwordSwitch.isChecked=passwordEnabled
        passwordSwitch.setOnCheckedChangeListener(PasswordSwitchListener(this))

        val autoBackupCompatSwitch = findViewById<Switch>(R.id.switch_drive_enable)
        autoBackupCompatSwitch.isChecked=autoBackup
        // Like the copy-budget listener, it receives its own switch.
        autoBackupCompatSwitch.setOnCheckedChangeListener(AutoBackupSwitchListener(this,autoBackupCompatSwitch))

        val includeTransfersSwitch = findViewById<Switch>(R.id.switch_include_transfers)
        includeTransfersSwitch.isChecked=includeTransfers
        includeTransfersSwitch.setOnCheckedChangeListener(IncludeTransfersSwitchListener(this))

        val showTimeTransactionsSwitch = findViewById<Switch>(R.id.show_time_transaction)
        showTimeTransactionsSwitch.isChecked=showTimeTransactions
        showTimeTransactionsSwitch.setOnCheckedChangeListener(ShowTimeSwitchListener(this))

        //region CREAR USUARIO ----------------------------------------------------------------

        val userCreatorCard = findViewById<RelativeLayout>(R.id.user_creator_card)
        // Only premium users see the user-creator card; for others it is hidden and its switch
        // gets no listener.
        if (AccessChecker.isPremium()) {
            val switchUserCreator = findViewById<Switch>(R.id.switch_user_create)
            switchUserCreator.isChecked = userCreatorEnabled
            switchUserCreator.setOnCheckedChangeListener(UserCreatorSwitchListener(this))
        } else {
            userCreatorCard.visibility = View.GONE
        }

        //endregion --------------------------------------------------------------------------

        FinanzasUtil.applyStatusBarTheme(R.color.color_btnBlue200,R.color.color_btnBlue200,window,supportActionBar,applicationContext)

        // The scroll is posted to the ScrollView's message queue so it runs after layout, when the
        // cards have real top and bottom values.
        if (scrollToBackup) {
            val firstCard = findViewById<CardView>(R.id.first_card_view)
            val backupCard =
                findViewById<CardView>(R.id.backup_card_view)
            val scrollView =
                findViewById<ScrollView>(R.id.scrollviewCfg)

            scrollView.requestFocus()

            scrollView.post(ScrollToBackupRunnable(scrollView, firstCard, backupCard))
        }

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        val supportEmail = getString(R.string.support_email)
        val supportEmailVip = getString(R.string.support_email_vip)

        // Packs the two support addresses and a true flag into the fragment's arguments; every
        // other slot is null.
        val config = SupportConfig(
            supportEmail,
            supportEmailVip,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            true,
            null
        ).toBundle()

        AccessChecker.getInstance()
        val splashFragment: Fragment = SupportFragment()

        splashFragment.setArguments(config)
        // replace puts a new SupportFragment into cfg_advert_fragment on every onCreate, including
        // after recreation.
        transaction.replace(R.id.cfg_advert_fragment,splashFragment,null)
        transaction.commit()
    }

    /**
     * Pairs with the restore at the start of onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isCurrencyPicker", isCurrencyPicker)
        outState.putInt("pickerTarget", pickerTarget)
    }

    /**
     * The toolbar's up arrow closes the screen; the item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Checked on every resume, so a premium purchase made while the screen was hidden removes the
     * auto-backup invite when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        if (AccessChecker.isPremium()){
            findViewById<View>(R.id.auto_drive_invite_text).visibility=View.GONE
            findViewById<View>(R.id.auto_drive_invite_dialog).visibility=View.GONE
        }
    }

    /**
     * Dispatches on pendingAction: 1 export and share, 3 auto-backup, 4 delete-all confirmation, 5
     * import screen. Any other value, including 2, opens the document picker.
     */
    fun handleBackupAction() {
        if (pendingAction == 1) {
            // --- EXPORT ---
            val file = DataExchange.exportTextBackup(this)
            if (file != null) {
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws.
                val uri = FileProvider.getUriForFile(this, "com.fentavo.expenless.fileprovider", file)
                val shareIntent = Intent()
                shareIntent.setAction(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Expenless Data Backup")
                shareIntent.setType("text/plain")
                
                val choosTitle = getString(R.string.export_title)
                // From API 22 the chooser gets an IntentSender, so ChooserReceiver is told which
                // target the user picks. Older versions call AppServices.onShare before a plain
                // chooser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    val intent = Intent(this, ChooserReceiver::class.java)
                    // On API 31 and later a PendingIntent must declare its mutability; it is
                    // mutable so the system can add the chosen target to the broadcast.
                    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    
                    val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, flags)
                    startActivity(Intent.createChooser(shareIntent, choosTitle, pendingIntent.intentSender))
                } else {
                    AppServices.onShare()
                    startActivity(Intent.createChooser(shareIntent, choosTitle))
                }
            } else {
                Toast.makeText(this, "Error generating Excel", Toast.LENGTH_SHORT).show()
            }
        } else if (pendingAction == 3) {
            // --- AUTO DRIVE ---
            if (!AccessChecker.isPremium()) {
                // Without premium the Drive switch is turned back off and the premium offer is
                // shown. With premium, AutoBackup is stored as true before ActivityDrive starts
                // with ModoAccion 1.
                findViewById<Switch>(R.id.switch_drive_enable).setChecked(false)
                AppServices.showPremiumOffer(this, "auto_backup")
            } else {
                val editor = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit()
                editor.putBoolean("AutoBackup", true)
                editor.apply()
                val intent = Intent(this, ActivityDrive::class.java)
                intent.putExtra("ModoAccion", 1)
                startActivityForResult(intent,0)
            }
        } else if (pendingAction == 4) {
            // --- DELETE ALL ---
            val title = resources.getString(R.string.delete_all_title)
            val message = resources.getString(R.string.delete_all_info)
            val labelOK = resources.getString(R.string.delete_all_btn)
            // Option id 0 and the texts go to the dialog; the answer arrives in onConfirmacion.
            OpcionesDialog(
                0,
                title,
                message,
                labelOK
            ).show(supportFragmentManager, "Confirmar")
        } else if (pendingAction == 5) {
            startActivityForResult(Intent(this, ActivityImportSelection::class.java), 0)
        } else {
            // --- IMPORT ---
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.setType("*/*")
            AppServices.onShare()
            startActivityForResult(intent, 3)
        }
    }

    /**
     * Only request code 3 with RESULT_OK and data is handled here; codes 0 and 1 from the other
     * screens stop at the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            val uri: Uri? = data.data
            // Named with backticks because is is a Kotlin keyword.
            var `is`: InputStream? = null

            // If opening fails, the error is only printed and the stream stays null. The !! below
            // then throws a NullPointerException, a RuntimeException, which ends in the second
            // error dialog.
            try {
                `is` = contentResolver.openInputStream(uri!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val writer = StringWriter()

            try {
                // use closes the reader after readText loads the whole file into memory.
                writer.write(`is`!!.bufferedReader().use { it.readText() })
                val textContent = writer.toString()
                // Splits on "\n" only, so a line ending in "\r\n" keeps its "\r". Pattern.split
                // drops trailing empty strings: "a\nb\n\n" gives ["a", "b"].
                val lines: Array<String> = Pattern.compile("\n").split(textContent)

                val list = ArrayList<String>()
                for (line in lines) {
                    list.add(line)
                }

                // The returned summary is used only when the summary dialog is shown.
                val summary = DataExchange.importData(this, list)

                val prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)

                val userId = prefs.getString("fsUserId", "")

                // Premium users with a non-empty fsUserId go to ActivityLoadData (ModoAccion 1)
                // instead of the summary; everyone else sees the counts.
                if (!AccessChecker.isPremium() || !FinanzasUtil.isNotEmpty(userId)) {
                    showImportSummary(summary)
                } else {
                    val intent = Intent(this, ActivityLoadData::class.java)
                    intent.putExtra("ModoAccion", 1)
                    startActivityForResult(intent,0)
                }

            } catch (e: IOException) {
                e.printStackTrace()
                System.out.println(e.toString())
                // IOException from reading is shown with its text under the import error title.
                InfoDialog(
                    resources.getString(R.string.STR_ERROR_IMPORTACION),
                    e.toString()
                ).show(supportFragmentManager, "missiles")
            } catch (e: RuntimeException) {
                // A line that does not read as a record of its section: the file is refused.
                InfoDialog(
                    resources.getString(R.string.STR_ERROR_IMPORTACION),
                    resources.getString(R.string.backup_import_invalid, e.toString())
                ).show(supportFragmentManager, "missiles")
            }
        }
    }

    /**
     * summary must be non-null, or the !! throws.
     */
    fun showImportSummary(summary: DTImportacion?) {
        val title = resources.getString(R.string.import_success_title)
        // getCantCuentas() fills the format's first placeholder and getCantMovimientos() the
        // second.
        val message = String.format(
            resources.getString(R.string.import_success_message),
            summary!!.getCantCuentas(),
            summary.getCantMovimientos()
        )

        InfoDialog(
            title,
            message
        ).show(supportFragmentManager, "missiles")
    }

    fun showFirstDayPicker() {

        // Non-premium users get the offer and no picker.
        if (!AccessChecker.isPremium()){
            AppServices.showPremiumOffer(this,"first_day_of_the_month")
            return
        }

        val prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        val firstDay = prefs.getInt("PrimerDiaMesDefecto", 1)

        // The dialog opens on the stored PrimerDiaMesDefecto, default 1, and its choice returns
        // through onFirstDaySelected.
        val dialog = FirstDayDialog(0)
        dialog.selectedDay=firstDay
        dialog.show(supportFragmentManager, "Confirmar")
    }

    /**
     * The picker opens on the current clock time, not the stored notification time, in 24-hour
     * mode.
     */
    fun showTimePicker() {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(
            this,
            { _, hourOfDay, minute ->
                val prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putInt("NotificationsHour", hourOfDay)
                editor.putInt("NotificationsMinute", minute)
                editor.apply()

                // After the preferences are saved, the daily alarm is scheduled with the new time
                // and the text is updated, e.g. 9 and 30 show "09:30".
                FinanzasUtil.scheduleDailyAlarm(this, hourOfDay, minute)

                val formattedTime = formatTwoDigits(hourOfDay) + ":" + formatTwoDigits(minute)
                timeText.setText(formattedTime)
            },
            currentHour,
            currentMinute,
            true
        )

        timePickerDialog.setTitle("Select Time")
        timePickerDialog.show()
    }

    fun showDateFormatPicker() {
        // Set before the dialog opens so onOptionSelected stores a date format code.
        pickerTarget=2

        val localNow=Calendar.getInstance()
        val date=localNow.time

        val title=resources.getString(R.string.date_format_title)
        // Each option shows today's date in format codes 1, 2 and 3, in that order, so position p
        // maps to code p + 1.
        val format1=DateUtils.formatDate(1,date)
        val format2=DateUtils.formatDate(2,date)
        val format3=DateUtils.formatDate(3,date)

        val values=ArrayList<String>()
        values.add(format1)
        values.add(format2)
        values.add(format3)

        OptionListDialog(title, values).show(supportFragmentManager, "missiles")
    }

    fun showHourFormatPicker() {
        // Set before the dialog opens so onOptionSelected stores an hour format code.
        pickerTarget=3

        val localNow=Calendar.getInstance()
        val date=localNow.time

        val title=resources.getString(R.string.hour_format_title)
        val format12=resources.getString(R.string.hour_format12)
        val format23=resources.getString(R.string.hour_format23)

        // 23-hour goes first so position 0 stores HoraFormato 1, which onCreate shows as the
        // 23-hour label.
        val values=ArrayList<String>()
        values.add(format23)
        values.add(format12)

        OptionListDialog(title, values).show(supportFragmentManager, "missiles")
    }

    /**
     * Posted from onCreate once the scroll-to-backup extra is set; it reads the card positions
     * when it runs, after layout.
     */
    class ScrollToBackupRunnable(
        private val scrollView: ScrollView,
        private val firstCard: CardView,
        private val backupCard: CardView
    ) : Runnable {
        override fun run() {
            val backupHeight = backupCard.bottom - backupCard.top
            // Scrolls to the first card's bottom minus twice the backup card's height. Example:
            // bottom 3000 and height 400 scroll to y = 2200.
            val scrollTo = firstCard.bottom - (backupHeight * 2)
            scrollView.scrollTo(0, scrollTo)
        }
    }

    /**
     * Every branch stores position + 1, because the preference codes start at 1. A pickerTarget of
     * 0 matches no branch and nothing is written.
     */
    override fun onOptionSelected(position: Int) {
        val prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        val editor = prefs.edit()
        when (pickerTarget) {
            1 -> {
                tabText.setText(tabOptions[position])
                // Example: picking the third tab shows tabOptions[2] and stores TabDefecto 3, the
                // value onCreate reads back as tabOptions[3 - 1].
                editor.putInt("TabDefecto", position+1)
                editor.apply()
            }
            2 -> {
                // Position 0, 1 or 2 stores FechaFormato 1, 2 or 3, matching the mapping onCreate
                // uses for its label.
                editor.putInt("FechaFormato", position + 1)
                editor.apply()

                dateFormatText.setText(when (position + 1) {
                    1 -> resources.getString(R.string.date_format1)
                    2 -> resources.getString(R.string.date_format2)
                    3 -> resources.getString(R.string.date_format3)
                    else -> resources.getString(R.string.date_format1)
                })
            }
            3 -> {
                editor.putInt("HoraFormato", position + 1)
                editor.apply()

                // Position 0 stores HoraFormato 1 with the 23-hour label; position 1 stores 2 with
                // the 12-hour label.
                hourFormatText.setText(when (position + 1) {
                    1 -> resources.getString(R.string.hour_format23)
                    2 -> resources.getString(R.string.hour_format12)
                    else -> resources.getString(R.string.hour_format12)
                })
            }
        }
    }


    /**
     * Updates the visible value and stores the day that showFirstDayPicker preselects next time.
     */
    override fun onFirstDaySelected(number: Int) {
        firstDayText.setText(number.toString())
        val prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt("PrimerDiaMesDefecto", number)
        editor.apply()
    }

    override fun onDialogClosed() {
    }

    override fun onPickerCancelled() {
    }

    /**
     * Only name and subcategoryId are used: the name goes to the text and the id becomes the
     * default subcategory onCreate looks up.
     */
    override fun onCategorySelected(
        currentFragment: androidx.fragment.app.DialogFragment?,
        sign: Int,
        subcategoryId: Int,
        name: String,
        position: Int
    ) {
        val prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        val editor = prefs.edit()

        subcategoryText.setText(name)
        editor.putInt("SubCategoriaDefecto", subcategoryId)
        editor.apply()

    }

    /**
     * optionID is not checked. A true answer starts ActivityDrive with ModoAccion 2 and finishes
     * this screen at once, so no result comes back here.
     */
    override fun onConfirmacion(optionID: Int, state: Boolean) {
        if (state){
            val intent = Intent(this, ActivityDrive::class.java)
            intent.putExtra("ModoAccion", 2)
            startActivityForResult(intent,0)
            finish()
        }
    }

    /**
     * Both branches store an account id. MonedaDefecto is later resolved through the account DAO
     * in onCreate. A new default currency answers RESULT_OK, so the main screen gets its rates.
     */
    override fun onAccountSelected(cuenta: DTCuenta) {
        val prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        val editor = prefs.edit()

        // isCurrencyPicker was set by the text view that opened the picker.
        if (isCurrencyPicker) {
            currencyText.setText(cuenta.getCuentaMonedaDescripcion())
            editor.putInt("MonedaDefecto", cuenta.getCuentaId())
            editor.apply()
            setResult(RESULT_OK)
        } else {
            accountText.setText(cuenta.getCuentaDescripcion())
            editor.putInt("CuentaDefecto", cuenta.getCuentaId())
            editor.apply()
        }
    }

    /**
     * Stores the option under DecSepFormatoOptions, then rebuilds the label through
     * FinanzasUtil.getDecimalSeparatorOption instead of using opcion directly.
     */
    override fun onDecimalSeparatorSelected(opcion: Int) {
        val prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt("DecSepFormatoOptions", opcion)
        editor.apply()

        decimalSeparatorText.setText(FinanzasUtil.getDecimalSeparatorSymbol(this,
            FinanzasUtil.getDecimalSeparatorOption(this)))
    }

}
