/*
 * Serves as the base for visitors over Div widget views that also keep counters in records keyed
 * by a primary and a secondary key. Subclasses supply createItem, storeItem, bindStateLayout and
 * serialize, and every other bind or event hook has an empty body to override as needed.
 * incrementCounter ties the record methods together: it looks up the stored record through
 * findCachedItem, raises its count, stores it and copies the new count into the record it was
 * given.
 */
package app.div

import models.MovimientoDatabase

import android.view.View

import com.yandex.div.core.view2.divs.widgets.DivFrameLayout
import com.yandex.div.core.view2.divs.widgets.DivGifImageView
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivImageView
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout
import com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView
import com.yandex.div.core.view2.divs.widgets.DivSeparatorView
import com.yandex.div.core.view2.divs.widgets.DivSliderView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.core.view2.divs.widgets.DivVideoView
import com.yandex.div.internal.widget.tabs.TabsLayout

import records.CountRecord

import widgets.CustomWidgetLayout
import widgets.CustomWidgetView

abstract class DivViewVisitor
{

    constructor(){}
    // The variant argument is not kept, so both constructors leave the same state.
    constructor(variant: Int){}

    // A null result makes incrementCounter start a new CountRecord from the same two keys.
    abstract fun createItem(view: String, itemId: String): CountRecord?
    abstract fun storeItem(context: CountRecord)


    // Only the two keys of the given record are passed on, so its current count plays no part in
    // the lookup.
    open fun findCachedItem(context: CountRecord): CountRecord? {
        return createItem(
            context.primaryKey,
            context.secondaryKey
        )
    }

    // Increments the stored record matching the given one (created when missing) and copies the new count back.
    open fun incrementCounter(context: CountRecord) {
        val current = findCachedItem(context)
            ?: CountRecord(
                context.primaryKey,
                context.secondaryKey
            )

        System.currentTimeMillis()
        current.count++

        storeItem(current)

        // The caller's record changes only after storeItem returns. For example, a stored count of
        // 4 is stored as 5 and context.count becomes 5, while a throwing storeItem leaves context
        // untouched.
        val count = current.count
        System.currentTimeMillis()
        context.count = count
    }

    open fun bindView(view: View) {}
    // This is the only abstract bind method, so each concrete visitor must handle DivStateLayout,
    // even if only by throwing.
    abstract fun bindStateLayout(view: DivStateLayout)


    open fun onEventRecorded(timeMs: Long) {}
    open fun onEventRecorded2(movView: MovimientoDatabase){}

    open fun bindFrameLayout(div: DivFrameLayout){}
    open  fun bindGifImageView(div: DivGifImageView){}
    open  fun bindGridLayout(div: DivGridLayout){}
    open  fun bindImageView(div: DivImageView){}
    open  fun bindLineHeightTextView(div: DivLineHeightTextView){}
    open  fun bindLinearLayout(div: DivLinearLayout){}
    open  fun bindPagerIndicatorView(div: DivPagerIndicatorView){}
    open  fun bindPagerView(div: DivPagerView){}
    open  fun bindRecyclerView(div: DivRecyclerView){}
    open   fun bindSeparatorView(div: DivSeparatorView){}
    open   fun bindSliderView(div: DivSliderView){}
    open   fun bindVideoView(div: DivVideoView){}
    open  fun bindTabsLayout(div: TabsLayout){}
    open  fun bindCustomWidgetView(div: CustomWidgetView){}
    open  fun bindCustomWidgetLayout(div: CustomWidgetLayout){}


    abstract fun serialize(): String

}
