/*
 * Shows the signed-in user's profile screen and handles its account actions. On start it fills the
 * email, greeting, avatar initial and nick from the current FirebaseAuth user and the
 * "MisFinanzasPref" preferences. Taps open a confirm dialog for deleting the account, send a
 * password-reset email, or, for premium users, run the extra action, and the nick menu item opens
 * a NickDialog. Dialog answers come back through the three listener callbacks, which either go to
 * onDialogResult or write the nick to the same preference key that onStart reads.
 */
package com.fentavo.expenless.Actividades

import access.AccessChecker
import app.accounts.AccountUtils
import dialogs.ConfirmDialog
import dialogs.NickDialog
import dialogs.OpcionesDialog
import app.tags.EtiquetaSync
import listeners.ExtraActionClickListener
import app.movements.CategoriaSync
import helpers.PrefsHelper
import app.util.FinanzasUtil

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.firebase.auth.FirebaseAuth
import com.fentavo.expenless.R
import com.fentavo.expenless.Auxiliares.FinanzasDataBase
import com.fentavo.expenless.TiposDatos.DTCategoria
import com.fentavo.expenless.TiposDatos.DTCuenta
import com.zipoapps.premiumhelper.util.f0_2

class ActivityUsuario : AppCompatActivity(), OpcionesDialog.OpcionesDialogListener, ConfirmDialog.ConfirmDialogListener, NickDialog.Listener {
    lateinit var auth: FirebaseAuth
    lateinit var welcomeText: TextView
    lateinit var emailField: EditText
    lateinit var avatarInitialText: TextView
    lateinit var deleteAccountView: TextView
    lateinit var nickText: TextView
    lateinit var extraActionView: TextView

    /** Option dialogs: 1 is the extra action (restore purchase). */
    override fun onConfirmacion(which: Int, confirmado: Boolean) {
        // Answer 0 is dropped. Any other index goes to onDialogResult whether it is confirmed or
        // not, and only a confirmed answer does anything there.
        if (which != 0) onDialogResult(which, confirmado)
    }

    /** The delete-account confirmation. */
    override fun onDeleteConfirmed(confirmed: Boolean) = onDialogResult(2, confirmed)

    /**
     * Stores the nick under "usuarioNick", the key onStart reads, and shows it at once. A null
     * nick removes the key, because SharedPreferences treats putString with null as remove, so the
     * next onStart finds the empty default and resets the nick to the email's local part.
     */
    override fun onNickChanged(nick: String?) {
        val mySharPr = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE)
        val editor = mySharPr.edit()
        editor.putString("usuarioNick", nick)
        editor.apply()
        nickText.text = nick
    }

    /**
     * Option 1 with a confirmed answer passes the restoring-purchase string to f0_2.m. Any other
     * confirmed option, not only 2, runs the local wipe below. An unconfirmed answer does nothing,
     * so onConfirmacion(1, false) falls through both branches.
     */
    fun onDialogResult(option: Int, confirmed: Boolean) {
        if (option == 1 && confirmed) {
            val messageString = getString(R.string.restoring_purchase)
            f0_2.m(this, messageString)
        } else if (confirmed) {
            // Remove all local data of the user before signing out
            var database = FinanzasDataBase.getDatabase(this)
            // Every stored account is handed to AccountUtils.deleteAccountData before categories
            // and tags are removed.
            val cuentasDT = database!!.cuentaDao.listAllCuentas() as ArrayList<DTCuenta>
            for (i in cuentasDT)
                AccountUtils.deleteAccountData(this, i!!)
            database = FinanzasDataBase.getDatabase(this)
            val categorias = database!!.categoriaDaoContract.getAll() as ArrayList<DTCategoria>
            for (categoria in categorias!!) CategoriaSync.borrarCategoria(this, categoria!!)
            EtiquetaSync.deleteAll(this)
            // Preferences are cleared only after the data deletes, and sign-out comes last, so
            // every delete above runs while the FirebaseAuth user is still signed in.
            val pref = this.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE)
            PrefsHelper.limpiar(pref.edit())
            auth.signOut()
            // RESULT_OK reports to the calling activity that the wipe and sign-out finished.
            setResult(RESULT_OK)
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auth = FirebaseAuth.getInstance()
        setContentView(R.layout.activity_usuario)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        welcomeText = findViewById(R.id.welcomeTextView)
        emailField = findViewById(R.id.emailEditText)
        avatarInitialText = findViewById(R.id.initialTextView)
        deleteAccountView = findViewById(R.id.deleteAccountTextView)
        val changePassView = findViewById<TextView>(R.id.changePassTextView)
        nickText = findViewById(R.id.nickTextView)

        deleteAccountView.setOnClickListener {
            val confirmDialog = ConfirmDialog()
            confirmDialog.show(supportFragmentManager, "Confirmar")
        }


        changePassView.setOnClickListener {
            if (auth.currentUser != null) {
                val email = auth.currentUser!!.email
                // A null or empty email, or a failed request, shows the error toast. The success
                // toast appears only when the request completes successfully.
                if (email != null && email.compareTo("") != 0) {
                    auth.sendPasswordResetEmail(email).addOnCompleteListener { task ->
                        Toast.makeText(
                            this@ActivityUsuario,
                            if (task.isSuccessful) R.string.correo_envio_exitoso else R.string.correo_envio_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else Toast.makeText(
                    this@ActivityUsuario,
                    R.string.correo_envio_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        val currentUser = auth.currentUser
        extraActionView = findViewById(R.id.extraActionTextView)
        // The options block is made visible and the extra action gets its click listener only when
        // a user is signed in and AccessChecker reports premium. The nick menu item is gated on
        // the same two conditions.
        if (currentUser != null && AccessChecker.isPremium())
        {
            val opcionesLinearLayout = findViewById<View>(R.id.optionsLinearLayout)
            opcionesLinearLayout.visibility = View.VISIBLE
            extraActionView.setOnClickListener(ExtraActionClickListener(this))
        }
        FinanzasUtil.applyStatusBarTheme(R.color.statusTextBar, R.color.statusTextBar,
            this.window, this.getSupportActionBar(), applicationContext)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        // Hides the nick item whenever the premium test used in onCreate and onOptionsItemSelected
        // would fail.
        if (auth.currentUser == null || !AccessChecker.isPremium()) menu.findItem(R.id.menu_nick).setVisible(
            false
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Up finishes the activity but does not return early, so the nick check below and the
        // super call still run.
        if (id == android.R.id.home) {
            finish()
        }

        // The signed-in and premium conditions are checked again at selection time, independent of
        // whether the item was shown.
        if (id == R.id.menu_nick && auth.currentUser != null && AccessChecker.isPremium()) {
            val title = resources.getString(R.string.titulo_nick)
            val info = resources.getString(R.string.modificar_nick)
            val defNick = resources.getString(R.string.nick_usuario)
            val dialog = NickDialog(
                title, info, defNick
            )
            dialog.show(supportFragmentManager, "Confirmar")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        var currentUser = auth.currentUser
        if (currentUser != null) {
            auth.currentUser!!.reload()
            currentUser = auth.currentUser
        }
        if (currentUser != null) {
            val email = currentUser.email
            emailField.isEnabled = false
            emailField.setText(email)
            // The username is the email text before '@'. For example, with an email whose local
            // part is "sam", the greeting is the presentacion_usuario string, a space and "sam",
            // and the avatar shows "s".
            val username = email!!.substring(0, email.indexOf('@'))

            val emailInitial = username.substring(0, 1)
            avatarInitialText.text = emailInitial
            val preString = resources.getString(R.string.presentacion_usuario)
            welcomeText.text = "$preString $username"
            val pref = this.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE)
            var nick = pref.getString("usuarioNick", "")
            // An empty stored nick means none has been chosen yet. The username is saved as the
            // nick, so later starts and onNickChanged work from the same key.
            if (nick!!.compareTo("") == 0) {
                nick = username
                val editor = pref.edit()
                editor.putString("usuarioNick", nick)
                editor.apply()
                nickText.setText(nick)
            } else nickText.setText(nick)
        }
    }
}
