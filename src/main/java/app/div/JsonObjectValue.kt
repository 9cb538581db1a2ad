/*
 * Wraps a JSONObject so it can be passed where a DivViewVisitor is expected. serialize returns the
 * object's JSON text, while the record and state-layout members throw
 * UnsupportedOperationException, so incrementCounter fails at its first lookup.
 */
package app.div

import com.yandex.div.core.view2.divs.widgets.DivStateLayout

import org.json.JSONObject

import records.CountRecord

class JsonObjectValue(val value: JSONObject) : DivViewVisitor() {
    override fun serialize(): String = value.toString()

    override fun createItem(view: String, itemId: String): CountRecord? {
        throw UnsupportedOperationException()
    }

    override fun storeItem(context: CountRecord) {
        throw UnsupportedOperationException()
    }

    override fun bindStateLayout(view: DivStateLayout) {
        throw UnsupportedOperationException()
    }
}
