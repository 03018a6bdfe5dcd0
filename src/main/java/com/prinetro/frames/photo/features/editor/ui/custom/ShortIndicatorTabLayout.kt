/*
 * Draws a short rounded bar under the selected tab in place of the tab layout's own indicator,
 * which is made transparent at construction. Each draw finds the selected tab's view in the tab
 * strip and centers the bar on it near the bottom edge. Tab selection and scrolling both request a
 * redraw, so the bar follows the selection.
 */
package com.prinetro.frames.photo.features.editor.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.prinetro.frames.photo.features.editor.R
import com.google.android.material.tabs.TabLayout

class ShortIndicatorTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor( R.color.selected_tint)
    }

    /**
     * Values are pixels, and the bar spans 6 px high and 48 px wide around its center.
     */
    private val indicatorHeight = 3f  // Половина высоты индикатора
    private val indicatorWidth = 24f  // Половина ширины индикатора
    private val indicatorRect = RectF()

    init {
        setSelectedTabIndicatorColor(context.getColor(R.color.transparent))
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                invalidate()
            }
            override fun onTabReselected(tab: Tab?) {}
            override fun onTabUnselected(tab: Tab?) {}
        })
    }



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawShortIndicator(canvas)
    }

    private fun drawShortIndicator(canvas: Canvas) {
        val selectedTabPosition = selectedTabPosition
        if (selectedTabPosition == -1 || getTabAt(selectedTabPosition) == null) return

        // Assumes the first child is the strip holding the tab views in tab order.
        val tabStrip = getChildAt(0) as LinearLayout
        val selectedTabView = tabStrip.getChildAt(selectedTabPosition)

        val indicatorCenterX = (selectedTabView.left + selectedTabView.right) / 2f
        // The center is 6 px above the bottom, so with a height of 100 the bar spans y 91 to 97.
        val indicatorCenterY = height - (indicatorHeight * 2)

        indicatorRect.set(
            indicatorCenterX - indicatorWidth,
            indicatorCenterY - indicatorHeight,
            indicatorCenterX + indicatorWidth,
            indicatorCenterY + indicatorHeight
        )

        // A radius equal to the half height rounds both ends fully.
        canvas.drawRoundRect(indicatorRect, indicatorHeight, indicatorHeight, indicatorPaint)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        invalidate()  // Перерисовываем при прокрутке
    }
}
