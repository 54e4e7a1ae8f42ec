/*
 * A click listener that does nothing, installed on the next button while the text is blank so that
 * it replaces the previous listener.
 */
package com.melsatix.core.ui.find.comment

import android.view.View

/**
 * 文本为空时的点击事件，不做处理
 */
internal object RenderTextEmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
