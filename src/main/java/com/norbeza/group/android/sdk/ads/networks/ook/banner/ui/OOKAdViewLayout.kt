/*
 * Provides a View-based banner container as a FrameLayout subclass whose constructors only forward
 * to FrameLayout. Each call to init either shows the slot and loads an ad, or hides it when
 * OOKOptions carries no ad list. One OOKBannerAd is created on the first call that has ads and is
 * then reused, with options reapplied and load called on every later init.
 */
package com.norbeza.group.android.sdk.ads.networks.ook.banner.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.norbeza.group.android.ads.R
import com.norbeza.group.android.sdk.ads.OOKAdsSdk
import com.norbeza.group.android.sdk.ads.networks.ook.banner.OOKBannerAd
import com.norbeza.group.android.sdk.ads.networks.ook.banner.helpers.setupPlaceholder
import com.norbeza.group.android.sdk.ads.networks.ook.banner.helpers.toPixel
import com.norbeza.group.android.sdk.ads.networks.ook.banner.utils.OOKOptions

open class OOKAdViewLayout : FrameLayout {

    /**
     * Created lazily in init and kept for the lifetime of this view.
     */
    private var bannerAd: OOKBannerAd? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    fun init(id: Int, key: String, adHeight:Int, context: Context, ookOptions: OOKOptions) {
        ookOptions.ads?.let {
            // The absence of the ad label means the placeholder has not been built yet. When the
            // label is present, the existing children are left in place.
            val adLabel = this.findViewById<ImageView>(R.id.ad_label)
            if (adLabel == null) {
                // Remove all views and set up the placeholder
                this.removeAllViews()
                // The placeholder height is converted to pixels, while load below receives
                // adHeight unconverted.
                context.setupPlaceholder(this,ookOptions.backgroundColor,ookOptions.placeholderImage,adHeight.toPixel(context).toInt())
            }

            this.visibility = View.VISIBLE
            // The context must be an Activity, otherwise the cast throws ClassCastException.
            if (bannerAd == null) bannerAd = OOKAdsSdk.initOOKBannerAd(context as Activity, it)
            bannerAd!!.setVerboseLogging(ookOptions.isEnabledVerboseLogging)
                .setAdTestingMode(ookOptions.adTestingMode)
                .enableGdprDialog(ookOptions.isEnabledGdpr)
                .enableAdDebugger(ookOptions.isEnabledAdDebugger)
                .load(id, key, height = adHeight, listener = ookOptions.adListener)
        } ?: let {
            // With no ads the layout is hidden, but any existing bannerAd is kept for a later
            // init.
            this.visibility = View.GONE
        }
        requestLayout()
    }
}
