package app.expense

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.fentavo.expenless.Actividades.ActivityBusqueda
import com.fentavo.expenless.Actividades.ActivityLoadData
import com.fentavo.expenless.Actividades.ActivityMain
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog

import premium.R

import analytics.AnalyticsLogger
import rating.RateButtonStyle
import shapes.AdjuntoPathResolver

/**
 * The id picks what onActivityResult does, and target must be the type that id expects, or the
 * cast throws ClassCastException. The rate-dialog methods need target to be a RateBarDialog.
 */
public class CallbackWrapper : ActivityResultCallback<Any?>, RateBarDialog.StyleProvider {

    val id: Int
    var target: Any? = null

    constructor(id: Int)
    {
        this.id = id
    }

    constructor(ob: Any? , id: Int)
    {
        this.id = id
        target = ob
    }

    /**
     * The result must be an ActivityResult. Id 2 expects an ActivityBusqueda target; every other
     * id expects an ActivityMain. Any result code other than RESULT_OK does nothing.
     */
    override fun onActivityResult(result: Any?) {

        when (this.id)
        {
            2 -> {

                val resultado = result as ActivityResult
                if (resultado.resultCode == Activity.RESULT_OK)
                {
                    val act = target as ActivityBusqueda
                    act.setupRecyclerView()
                }

            }

            else -> {

                val resultado = result as ActivityResult
                if (resultado.resultCode == Activity.RESULT_OK)
                {
                    val racTMP = target as ActivityMain
                    val intent = Intent(racTMP.baseContext, ActivityLoadData::class.java)
                    // The load-data screen is launched before the main activity finishes, so the
                    // launch goes through while the activity is still alive.
                    racTMP.loadDataLauncher.launch(intent)
                    AnalyticsLogger.onDataReload()
                    racTMP.finish()
                }
            }

        }
    }


    override fun createButtonBackground(): Drawable {
        val dialog = target as RateBarDialog
        val ctx = dialog.requireContext()

        // An explicit button style wins; otherwise the dialog's default style value is used, and
        // it must be a RateButtonStyle.
        val buttonsColors = dialog.buttonStyle ?: (dialog.defaultButtonStyle.value as RateButtonStyle)

        return StateListDrawable().apply {
            // Disabled state uses the style's disabled color, or the default one when none is set.
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                createBackgroundDrawable(ContextCompat.getColor(ctx, buttonsColors.disabledColor ?: R.color.rate_us_cta_btn_disabled))
            )
            // Selected state uses the style's selected color.
            addState(
                intArrayOf(android.R.attr.state_selected),
                createBackgroundDrawable(ContextCompat.getColor(ctx, buttonsColors.selectedColor))
            )
            // StateListDrawable uses the first entry that matches. The disabled and selected
            // entries must stay above this enabled entry, or the enabled one would hide the
            // selected one. This shape gets no color here.
            addState(
                intArrayOf(android.R.attr.state_enabled),
                AdjuntoPathResolver.createShapeDrawable()
            )
        }
    }

    /**
     * Rates 0 to 3 map to the first four icons. Any other value, including negative ones, gets the
     * fifth.
     */
    override fun getSmileIcon(rate: Int): Int {
        // Drawable icon for each rate.
        return when(rate) {
            0 -> R.drawable.rate_smile_1
            1 -> R.drawable.rate_smile_2
            2 -> R.drawable.rate_smile_3
            3 -> R.drawable.rate_smile_4
            else -> R.drawable.rate_smile_5
        }
    }

    private fun createBackgroundDrawable(@ColorInt color: Int): Drawable {
        return AdjuntoPathResolver.createShapeDrawable()
            .apply {
                paint.color = color
            }
    }



     /**
      * Target must be a non-empty StringBuilder, or reading its last char throws. A null or empty
      * value appends nothing. For example, "x?" plus ("k","v") gives "x?k=v", and then ("n","2")
      * gives "x?k=v&n=2".
      */
     fun appendParam(url: String?, paramValue: String?) {
        if (!TextUtils.isEmpty(paramValue)) {
            val urlSB = (target as StringBuilder)
            val withArguments = if (urlSB.get(urlSB.length - 1) == '?') {
                ""
            } else {
                "&"
            }
            urlSB.append(withArguments + url + "=" + paramValue)
        }
    }

}
