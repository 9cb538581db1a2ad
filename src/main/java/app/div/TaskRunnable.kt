/*
 * Defers one of three actions behind a Runnable, chosen by id in run: 0 invokes a stored lambda, 1
 * re-lays out a ViewPagerFixedSizeLayout, and any other id hands target to
 * BannerAdController.execute. The lambda constructor fixes id at 0, while the other constructor
 * needs a target of the type its id expects, or the cast throws.
 */
package app.div

import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import com.yandex.mobile.ads.banner.BannerAdController


class TaskRunnable : Runnable
{
    val id: Int
    val target: Any?


    constructor(ob: Any?, id: Int)
    {
        this.id = id
        target = ob
    }


    constructor(action: () -> Unit)
    {
        this.id = 0
        target = action
    }


    override fun run()
    {

        when (this.id)
        {
            0 -> {val action = target as () -> Unit
                action.invoke()
            }
            1 -> {val vpfl = target as ViewPagerFixedSizeLayout
                vpfl.requestLayout()

            }
            else -> {
                val bannerAdView  = target as BannerAdController
                BannerAdController.execute(bannerAdView)

            }
        }


    }



}
