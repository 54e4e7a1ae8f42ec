/*
 * Hides the soft keyboard while the text-only comment layer is closing, then resets
 * FindTaskComment's shared state once it has closed.
 */
package com.melsatix.core.ui.find.comment

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import per.goweii.anylayer.Layer

class ManCommentLayerDismissListener(private val activity: FragmentActivity) : Layer.OnDismissListener {
    override fun onDismissing(layer: Layer) {
        // 隐藏软键盘
        KeyboardUtils.hideSoftInput(activity)
    }

    override fun onDismissed(layer: Layer) {
        FindTaskComment.reset()
    }
}
