/*
 * Builds menu content from the small content layout inflated into this view. When XML attributes
 * name a content resource, the nonzero id goes to the inherited setContentView, and a zero id
 * skips that call.
 */
package com.prinetro.frames.photo.features.editor.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.prinetro.frames.photo.features.editor.R

class SmallBottomMenuContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BigBottomMenuContent(context, attrs, defStyleAttr) {

    private lateinit var contentLayout : RelativeLayout;

    init {
        LayoutInflater.from(context).inflate(R.layout.content_menu_small, this, true);
        contentLayout = findViewById(R.id.content)
        attrs?.let {
            val contentId = createContentResourseId(it)
            if (contentId != 0) setContentView(contentId)
        }
    }
}
