/*
 * Groups stateless helpers that callers use directly: a fatality test for parse errors, a list
 * emptiness check, reading a reader to a string and gating work on a configuration flag.
 */
package app.div

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason

import java.io.InputStreamReader

import config.Configuration
import premium.PremiumHelper

/**
 * Only these three reasons count as fatal, and any other reason gives false.
 */
val ParsingException.isFatal: Boolean
    get() = reason == ParsingExceptionReason.MISSING_VARIABLE
            || reason == ParsingExceptionReason.INVALID_VALUE
            || reason == ParsingExceptionReason.TYPE_MISMATCH



public object ValidationHelpers : ActivityResultCallback<Any?>
{

    public override fun onActivityResult(result: Any?)
    {
        // A result that is not an ActivityResult makes this cast throw ClassCastException, and
        // otherwise nothing further happens.
        val resultado = result as ActivityResult

    }



    /**
     * This is true when called with no arguments. For example, (null, emptyList()) is true and
     * (null, listOf(1)) is false.
     */
    fun areAllEmpty(vararg lists: List<*>?) = lists.all { it.isNullOrEmpty() }


    // Reads the whole reader into a string.
    fun InputStreamReader.readText(): String {
        return buildString {
            val buffer = CharArray(DEFAULT_BUFFER_SIZE)
            var read = read(buffer)
            while (read >= 0) {
                append(buffer, 0, read)
                read = read(buffer)
            }
        }
    }



    fun runIfEnabled(action: () -> Unit) {
        val helper = PremiumHelper.getInstance()
        // The action runs at once on the calling thread only when the flag reads true, and
        // otherwise it is dropped.
        if (helper.configuration.get(Configuration.FEATURE_FLAG)) action()
    }


}
