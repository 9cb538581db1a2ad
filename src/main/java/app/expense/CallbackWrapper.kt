/*
 * Routes activity results to screen follow-up work, acting only on RESULT_OK. Id 2 rebuilds an
 * ActivityBusqueda's list, and any other id makes an ActivityMain launch ActivityLoadData, log a
 * reload and finish. appendParam reads target as a StringBuilder instead, so what target holds
 * decides which role an instance can play.
 */
package app.expense

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.fentavo.expenless.Actividades.ActivityBusqueda
import com.fentavo.expenless.Actividades.ActivityLoadData
import com.fentavo.expenless.Actividades.ActivityMain

import analytics.AnalyticsLogger

/**
 * The id picks what onActivityResult does, and target must be the type that id expects, or the
 * cast throws ClassCastException.
 */
public class CallbackWrapper : ActivityResultCallback<ActivityResult> {

    val id: Int
    var target: Any? = null

    /**
     * This leaves target null, so it must be set before a RESULT_OK result arrives or the cast
     * fails.
     */
    constructor(id: Int)
    {
        this.id = id
    }

    constructor(ob: Any? , id: Int)
    {
        this.id = id
        target = ob
    }

    override fun onActivityResult(result: ActivityResult) {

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
                    racTMP.importLauncher.launch(intent)
                    AnalyticsLogger.onDataReload()
                    // ActivityMain finishes only after the load screen has been launched and the
                    // reload logged.
                    racTMP.finish()
                }
            }

        }
    }


     /**
      * Appends url=paramValue, using an "&" separator unless the builder ends in "?". For example,
      * "a?" plus ("q","x") gives "a?q=x", then ("p","y") gives "a?q=x&p=y". A null or empty
      * paramValue appends nothing, and an empty builder makes the last-character read throw.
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
