/*
 * Reacts to each comment text change. Blank text shows the normal next icon with the do-nothing
 * listener. Any other text shows the active icon with a listener that posts that text through
 * FindTaskComment.setComment.
 */
package com.melsatix.core.ui.find.comment

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.melsatix.core.R

/**
 * 文本变更监听器
 */
internal class RenderTextWatcher(
    private val ivNext: ImageView,
    private val aty: FragmentActivity
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A null edit is treated as empty text, so it takes the blank branch.
        val text = s?.toString() ?: ""

        if (text.isBlank()) {
            ivNext.setImageResource(R.drawable.register_next_normal)
            ivNext.setOnClickListener(RenderTextEmptyClickListener)
        } else {
            ivNext.setImageResource(R.drawable.register_active_next)
            // The listener captures the text as it stood at this change, and each later change
            // installs a new listener.
            ivNext.setOnClickListener {
                FindTaskComment.setComment(aty, text)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
