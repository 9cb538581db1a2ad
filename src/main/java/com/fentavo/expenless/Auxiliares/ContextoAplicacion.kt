/*
 * Sets up process-wide state when the app starts and keeps the user's account selection in the
 * "MisFinanzasPref" preferences. onCreate picks the night mode, then fills a
 * PremiumHelperConfiguration builder with activity classes, layouts, rate-dialog, ad-unit and link
 * settings. It checks that builder, throws on any missing required value, and creates the shared
 * instance at most once behind a lock. The two account getters read the stored selection string
 * and, when it is empty, seed it from the database through saveSelectedAccounts, which writes the
 * same key they read.
 */
package com.fentavo.expenless.Auxiliares

import app.accounts.AccountUtils
import app.util.FinanzasUtil

import android.app.Application
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

import com.fentavo.expenless.R
import com.fentavo.expenless.Actividades.ActivityMain
import com.fentavo.expenless.Actividades.ActivityStart
import com.fentavo.expenless.TiposDatos.DTCuenta
import com.zipoapps.ads.config.AdManagerConfiguration
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker

import k4.m_2
import m4.b_2
import y4.g_2
import y4.h
import y4.i_2
import y4.l_2

class ContextoAplicacion : Application() {

    var selectedAccountId: Int = 0
    var selectedCount: Int = 0
    var selectedMode: Int = 0
    var tamanoBloque: Int = 0
    var pendingMessage: String? = null

    /**
     * When no selection string is stored, takes the first account from cuentaDao.all, or, if there
     * are none, whatever AccountUtils.createDefaultAccount returns. It saves that id as both the
     * selection and the budget account. It returns null only when that call yields null.
     */
    val selectedAccountIds: IntArray?
        get() {
            val preferencias = this.getSharedPreferences(
                "MisFinanzasPref",
                MODE_PRIVATE
            )
            var cadIdCuentas = preferencias.getString("CuentasSeleccionadas", "")
            if (cadIdCuentas!!.compareTo("") == 0) {
                var cuenta: DTCuenta? = null
                var idCuentas: IntArray? = null
                val db = FinanzasDataBase.getDatabase(this@ContextoAplicacion)!!
                val cuentas = db.cuentaDao.all
                if (cuentas!!.size > 0) cuenta = cuentas[0] as DTCuenta
                else cuenta = AccountUtils.createDefaultAccount(this@ContextoAplicacion)
                if (cuenta != null) {
                    idCuentas = intArrayOf(cuenta.cuentaId)
                    saveSelectedAccounts(idCuentas, cuenta.cuentaId, false)
                }
                return idCuentas
            } else {
                // The stored text is what saveSelectedAccounts wrote with contentToString, for
                // example "[3, 7]" for ids 3 and 7.
                return FinanzasUtil.parseIntArray(cadIdCuentas)
            }
        }

    /**
     * Same as selectedAccountIds except that it never creates an account. With an empty database
     * it returns null and writes nothing, so the next call tries again.
     */
    val selectedAccountIdsFirst: IntArray?
        get() {
            val preferencias = this.getSharedPreferences(
                "MisFinanzasPref",
                MODE_PRIVATE
            )
            var cadIdCuentas = preferencias.getString("CuentasSeleccionadas", "")
            if (cadIdCuentas!!.compareTo("") == 0) {
                var idCuentas: IntArray? = null
                val db = FinanzasDataBase.getDatabase(this@ContextoAplicacion)!!
                val cuentas = db.cuentaDao.all
                if (cuentas!!.size > 0) {
                    val cuenta = cuentas[0] as DTCuenta
                    idCuentas = intArrayOf(cuenta.cuentaId)
                    saveSelectedAccounts(idCuentas, cuenta.cuentaId, false)
                }
                return idCuentas
            } else {
                return FinanzasUtil.parseIntArray(cadIdCuentas)
            }
        }

    /**
     * Writes the three keys in one apply(), storing the ids as contentToString text that the
     * getters parse. A null array is stored as the text "null", which is not empty, so later
     * getter calls pass it to parseIntArray instead of reseeding. Both seeding paths pass false
     * for the currency flag.
     */
    fun saveSelectedAccounts(idCuentas: IntArray?, id: Int, cuentaMonedaDistinta: Boolean) {
        val preferencias = this.getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        val editor = preferencias.edit()
        editor.putString("CuentasSeleccionadas", idCuentas.contentToString())
        editor.putInt("CuentaPresupuestoIdSeleccionado", id)
        editor.putBoolean("CuentasDistintaMoneda", cuentaMonedaDistinta)
        editor.apply()
    }

    override fun onCreate() {
        super.onCreate()
        val prefs = this.getSharedPreferences("MisFinanzasPref", MODE_PRIVATE)
        // FirstRun defaults to true, so a missing key counts as a first run, and nothing in this
        // method sets it to false.
        val isFirstRun = prefs.getBoolean("FirstRun", true)
        val primeraCarga = prefs.getBoolean("FirstLoadDone", false)
        var darkMode = prefs.getBoolean("DarkMode", false)
        if(isFirstRun){
            // On first run follow the system night mode
            val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // On a first run the system mode decides. A night system stores DarkMode true, while
            // any other mode uses light for this start without writing the key and ignores a
            // stored DarkMode.
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    val editor = prefs.edit()
                    editor.putBoolean("DarkMode",true).apply()
                    darkMode = true
                }

                else -> {
                    darkMode = false
                }
            }
        }
        if(darkMode) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val builder = PremiumHelperConfiguration.a_2(0)

        // This ActivityMain class is what the null check before building the configuration
        // requires. The three layout arrays below each get one layout, which the later empty
        // checks need unless builder.k is true.
        builder.h = ActivityMain::class.java
        builder.i = ActivityStart::class.java
        val titleMainOffer = getString(R.string.sku_main_offer)
        builder.a[b_2.k.a] = titleMainOffer

        builder.c = intArrayOf(R.layout.activity_act_oferta_premium_nested)

        builder.f = intArrayOf(R.layout.relaunch_premium_activity)

        builder.g = intArrayOf(R.layout.act_oferta)

        // Rate dialog configuration
        val rateHelper = g_2()
        // Because the type is set to STARS, the THUMBSUP fallback and the stored-mode override
        // below change nothing, and the support-email check applies.
        rateHelper.a = b_2.e_2.STARS
        var dialogMode = l_2.b_2.VALIDATE_INTENT
        rateHelper.b = dialogMode
        val styleBuilder = h.a_2()
        val buttonColor = R.color.rate_dialog_color
        styleBuilder.a = buttonColor
        rateHelper.c = h(buttonColor, styleBuilder.b, styleBuilder.c, styleBuilder.d, styleBuilder.e, styleBuilder.f)
        rateHelper.f = 1
        rateHelper.d = getString(R.string.premium_support_email)
        rateHelper.e = getString(R.string.premium_support_email_vip)

        val selectedRateType = rateHelper.a
        val rateType = selectedRateType ?: b_2.e_2.THUMBSUP
        val storedDialogMode = rateHelper.b
        if (storedDialogMode != null) {
            dialogMode = storedDialogMode
        }
        val rateStyle = rateHelper.c ?: throw IllegalStateException("Rate dialog style is mandatory")
        val supportEmails: i_2?
        if (selectedRateType != b_2.e_2.THUMBSUP) {
            val supportEmail = rateHelper.d
            val supportEmailVip = rateHelper.e
            if (supportEmail == null || supportEmail.isBlank() || supportEmailVip == null || supportEmailVip.isBlank()) {
                throw IllegalStateException("Support emails are mandatory when rate type is : " + rateType.name)
            }
            supportEmails = i_2(supportEmail, supportEmailVip)
        } else {
            supportEmails = null
        }
        // rateHelper.g is not assigned here, so the delay entry is written only if that field
        // already holds a value. The sessions value 1 is written as the string "1".
        val rateSessions = rateHelper.f
        val rateDelay = rateHelper.g
        builder.a[b_2.l0.a] = rateType.name
        builder.l = rateStyle
        builder.a[b_2.w.a] = dialogMode.name
        if (supportEmails != null) {
            builder.a(b_2.m0, supportEmails.a)
            builder.a(b_2.n0, supportEmails.b)
        }
        if (rateDelay != null) {
            builder.b = rateDelay.toInt()
        }
        if (rateSessions != null) {
            builder.a[b_2.v.a] = rateSessions.toInt().toString()
        }

        val config = AdManagerConfiguration.Builder()
            .bannerAd(getString(R.string.admob_id_banner))
            .interstitialAd(getString(R.string.admob_id_interstitial))
            .rewardedAd(getString(R.string.admob_id_reward))
            .nativeAd(getString(R.string.admob_id_banner_cover))
            .exitBannerAd(getString(R.string.admob_id_banner_exit))
            .exitNativeAd(getString(R.string.admob_id_native_exit))

            .build()
        // Missing banner, native, rewarded and exit units become empty strings, while the
        // interstitial id goes in as it is. The later ads check throws only when both the banner
        // and the interstitial entries are null or empty.
        builder.a[b_2.n.a] = config.banner ?: ""
        builder.a[b_2.o.a] = config.interstitial
        builder.a[b_2.p.a] = config.native ?: ""
        builder.a[b_2.q.a] = config.rewarded ?: ""
        builder.a[b_2.r.a] = config.exit_banner ?: ""
        builder.a[b_2.s.a] = config.exit_native ?: ""

        // Test ids are copied into the builder's bundle only when the built configuration has
        // them.
        config.testAdvertisingIds?.let {
            builder.m.putStringArray("test_advertising_ids",
                it.toTypedArray()
            )
        }

        builder.a[b_2.C.a] = false.toString()
        builder.a(b_2.V, true)
        val cappingType = b_2.b_3.SESSION
        builder.a(b_2.G, 30L)
        builder.a(b_2.I, cappingType)
        builder.j = false
        builder.a(b_2.D, 120L)
        builder.a(b_2.E, cappingType)
        val linkTerms = getString(R.string.link_terms)
        builder.a[b_2.y.a] = linkTerms
        val linkPrivacy = getString(R.string.link_privacy)
        builder.a[b_2.z.a] = linkPrivacy

        // Validation of the premium configuration
        if (builder.h == null) {
            throw IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.")
        }
        // When builder.k is true, all the layout checks are skipped, including the one-time layout
        // check further down.
        val skipLayoutChecks = builder.k
        if (!skipLayoutChecks && builder.c.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.")
        }
        if (!skipLayoutChecks && builder.f.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.")
        }
        if (!skipLayoutChecks && builder.g.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.")
        }
        val params = builder.a
        if (params[b_2.k.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.")
        }
        // As the messages state, these are the one-time and strikethrough SKU entries. Both may be
        // absent, but a present one must not be empty, and a one-time SKU needs the strikethrough
        // one too.
        val oneTimeSku = params[b_2.l.a]
        val strikethroughSku = params[b_2.m.a]
        if ((oneTimeSku != null && oneTimeSku.isEmpty()) || (strikethroughSku != null && strikethroughSku.isEmpty())) {
            throw IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty")
        }
        if (!params[b_2.l.a].isNullOrEmpty() && params[b_2.m.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.")
        }
        if (!skipLayoutChecks && params[b_2.l.a] != null && builder.g.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.")
        }
        if (params[b_2.n.a].isNullOrEmpty() && params[b_2.o.a].isNullOrEmpty()) {
            throw IllegalArgumentException("Please provide ads configuration.")
        }
        if (params[b_2.y.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url")
        }
        if (params[b_2.z.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Privacy url")
        }
        if (params[b_2.l0.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: RateDialog is not configured")
        }
        // This check applies only when that entry is exactly "APPLOVIN".
        if (params[b_2.Y.a] == "APPLOVIN" && params[b_2.a0.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined")
        }

        // builder.h!! cannot throw here, because the first validation check already threw on null.
        val conf = PremiumHelperConfiguration(
            builder.h!!, builder.i, null, builder.b, builder.c, null,
            null, builder.f, builder.g, false, builder.j, builder.k, builder.l, builder.m, builder.a
        )

        // Create the premium helper instance only once
        val premiumHelperLock = m_2.z
        // The field is checked outside the lock to skip locking once it is set. It is checked
        // again inside because another thread may have set it while this one waited. As a result,
        // the timestamp, construction and m_2.e run at most once.
        if (m_2.B == null) {
            synchronized(premiumHelperLock) {
                if (m_2.B == null) {
                    val startupData = StartupPerformanceTracker.a_2.a().c
                    startupData?.setPhStartTimestamp(System.currentTimeMillis())
                    val premiumHelper = m_2(this, conf)
                    m_2.B = premiumHelper
                    m_2.e(premiumHelper)
                }
            }
        }
        // True only when this is not a first run and FirstLoadDone was already true when read at
        // the top of onCreate. A first run always passes false, whatever FirstLoadDone holds.
        val introComplete = !isFirstRun && primeraCarga
        m_2.a_2.a().f.k(introComplete, "intro_complete")
    }
}
