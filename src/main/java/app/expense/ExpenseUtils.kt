/*
 * Collects stateless helpers for the expense screens: stream copying, "?" placeholder lists, name
 * similarity scoring, a sign-in footer and bounded system-property reads. similarityScore drives
 * the suggestions: findBestSubCategoryId scans stored movements and then subcategories from
 * FinanzasDataBase, while findBestSubCategory scans subcategories only. getIntSystemProperty
 * adjusts its bounds by mask and delegates to getLongSystemProperty.
 */
package app.expense

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity

import com.firebase.ui.auth.R
import com.firebase.ui.auth.data.model.FlowParameters
import com.firebase.ui.auth.util.ui.PreambleHandler
import com.fentavo.expenless.Auxiliares.FinanzasDataBase
import com.fentavo.expenless.TiposDatos.DTMovimiento
import com.fentavo.expenless.TiposDatos.DTSubCategoria

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

public object ExpenseUtils : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?)
    {
        val resultado = result as ActivityResult

    }

    fun registerSelf(activity: FragmentActivity) {

    }


    // Appends count comma-separated "?" placeholders.
    @JvmStatic
    fun appendPlaceholders(sb: StringBuilder, count: Int) {
        // A count of 3 appends "?,?,?", while a zero or negative count gives an empty range and
        // appends nothing.
        for (i in 0..count-1) {
            sb.append("?")
            if (i < count-1) sb.append(",");
        }
    }

    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        val tamanio = 8192
        val bytes = ByteArray(tamanio)
        var bytesRead = input.read(bytes)
        // The loop ends only when read returns -1. Neither stream is flushed or closed here, so
        // the caller owns both.
        while (bytesRead >= 0) {
            output.write(bytes, 0, bytesRead)
            bytesRead = input.read(bytes)
        }
    }

    // Sum of the squared lengths of the longest common substrings of both strings.
    fun similarityScore(one: String, other: String): Int {
        val a = one.lowercase(Locale.getDefault())
        val b = other.lowercase(Locale.getDefault())

        // tableaux[i][j] holds the length of the common run ending at a[i] and b[j], and cells for
        // mismatched characters stay 0.
        val tableaux = Array(a.length) { IntArray(b.length) }
        var greatestLen = 0
        val printSet = HashSet<String>()
        for (i in a.indices) {
            for (j in b.indices) {
                if (a[i] == b[j]) {
                    val nV = if (i == 0 || j == 0) 1 else tableaux[i - 1][j - 1] + 1
                    tableaux[i][j] = nV
                    // A longer run clears the set, while runs of equal length are added and the
                    // set drops repeats. For example, "abxcd" vs "cdyab" keeps "ab" and "cd",
                    // giving 4+4=8. "abcx" vs "abcyabc" finds "abc" twice but scores 9 once.
                    if (nV > greatestLen) {
                        printSet.clear()
                        greatestLen = nV
                    }
                    if (tableaux[i][j] == greatestLen) {
                        printSet.add(a.substring(i - greatestLen + 1, i + 1))
                    }
                }
            }
        }
        var totalLen = 0
        for (st in printSet) totalLen += st.length * st.length
        return totalLen
    }

    /**
     * Returns the subcategory id of the best name match, checking stored movements first and then
     * subcategories whose categoriaTipo is not 1, or 0 when no score exceeds 20. Ties go to the
     * later item because the test is >=. A match carrying subCategoriaExcluded still raises
     * bestScore without being chosen, so the id picked before it stays.
     */
    @JvmStatic
    fun findBestSubCategoryId(context: Context, movNombre: String?, subCategoriaExcluded: Int): Int {
        val base = FinanzasDataBase.getDatabase(context)
        val movs = base.movimientoDao.listMovimientos() as List<DTMovimiento>
        val subCategorias = base.subCategoriaDao.getAll() as List<DTSubCategoria>
        var bestScore = 0f
        var id: Int = 0;

        for (movimiento in movs)
        {
            if (movNombre != null && movimiento.movimientoNombre != null) {
                val score = similarityScore(movNombre, movimiento.movimientoNombre)
                // A score must exceed 20. For example, one shared run of 5 characters scores 25
                // and qualifies, while one of 4 scores 16 and does not.
                if (score.toFloat() >= bestScore && score > 20) {
                    if (movimiento.movimientoSubCategoriaId != subCategoriaExcluded)
                    {
                        id = movimiento.movimientoSubCategoriaId
                    }
                    bestScore = score.toFloat()
                }
            }
        }

        // This pass starts from the best movement score, so a subcategory must at least equal that
        // score to replace the movement's id.
        for (subCat in subCategorias)
        {
            if (subCat.categoriaTipo == 1) { continue }
            // movNombre!! throws NullPointerException when movNombre is null and any subcategory
            // is not skipped, whereas the movement loop just skips null names.
            val score = similarityScore(movNombre!!, subCat.subCategoriaNombre)
            if (score.toFloat() >= bestScore && score > 20) {
                if (subCat.subCategoriaId != subCategoriaExcluded)
                {
                    id = subCat.subCategoriaId
                }
                bestScore = score.toFloat()
            }
        }
        return id
    }

    // Best-matching subcategory by name, skipping subcategories of type 1.
    @JvmStatic
    fun findBestSubCategory(ctx: FinanzasDataBase, movNombre: String?): DTSubCategoria? {
        var bestScore = 0f
        val subCategorias = ctx.subCategoriaDao.getAll() as List<DTSubCategoria>
        var bestCategory: DTSubCategoria? = null
        for (subCat in subCategorias)
        {
            if (subCat.categoriaTipo == 1) { continue }
            // The function returns null when no subcategory scores above 20. On equal scores the
            // later subcategory wins, and a null movNombre throws as soon as a subcategory passes
            // the type filter.
            val score = similarityScore(movNombre!!, subCat.subCategoriaNombre)
            if (score.toFloat() >= bestScore && score > 20) {
                bestCategory = subCat
                bestScore = score.toFloat()
            }
        }
        return bestCategory
    }

    @Throws(IOException::class)
    fun readAllBytes(inputStream: InputStream): ByteArray {
        // available() only sizes the starting buffer, because copyStream reads until the end of
        // the stream and the buffer grows as needed.
        val bais =  ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE , inputStream.available()))
        copyStream(inputStream, bais)
        return bais.toByteArray()
    }

    public fun showTosFooter(context: Context, flowParams: FlowParameters, tosFooter: TextView) {
        // Only show ToS and Privacy Policy click agreement text if both exist
        val tosEmpty = TextUtils.isEmpty(flowParams.termsOfServiceUrl)
        val privacyEmpty = TextUtils.isEmpty(flowParams.privacyPolicyUrl)
        // When either URL is empty, -1 is passed in place of the footer string resource, as it is
        // for the argument before it.
        val tosText = if (!tosEmpty && !privacyEmpty) {
            R.string.fui_tos_and_pp_footer
        } else {
            -1
        }

        // Apply ToS and Privacy Policy to label
        PreambleHandler.setup(
            context,
            flowParams,
            -1,
            tosText,
            tosFooter
        )
    }



    /**
     * Returns rValor when the property is unset or reading it throws SecurityException. Otherwise
     * the text must parse as a Long within minimo..maximo inclusive, or IllegalStateException is
     * thrown. For example, with bounds 1..10, "5" gives 5, while "0" or "abc" throws.
     */
    fun getLongSystemProperty(rValor: Long, minimo: Long, maximo: Long, propertyName: String) : Long{
        val systemPropertyStringValor = try {
            System.getProperty(propertyName)
        } catch (e: SecurityException) { null }
        if (systemPropertyStringValor == null) {
            return rValor
        } else {
            val systemPropertyValor: Long = systemPropertyStringValor.toLongOrNull() ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$systemPropertyStringValor'")

            if (systemPropertyValor !in minimo .. maximo)
                throw IllegalStateException("System property '$propertyName' should be in range $minimo..$maximo, but is '$systemPropertyValor'")

            return systemPropertyValor
        }
    }


    // Mask bit 4 uses 1 as the minimum, bit 8 uses Int.MAX_VALUE as the maximum.
    fun getIntSystemProperty(propertyName: String, rValor: Int, minimoI: Int, maximoI: Int, mask: Int) = getLongSystemProperty(
        rValor.toLong(),
        if ((mask and 4) != 0) 1L else minimoI.toLong(),
        if ((mask and 8) != 0) Int.MAX_VALUE.toLong() else maximoI.toLong(),
        propertyName
    ).toInt()





}
