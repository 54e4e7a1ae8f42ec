package com.melsatix.common.ui.view

import android.content.Context
import android.util.AttributeSet

import com.melsatix.common.R

/**
 * Video view for the find page with its own control layout.
 * Double taps and start image updates are ignored.
 */
class FindVideoView : SeeVideoView {



    constructor(context: Context):super(context)
    constructor(context: Context,attrs: AttributeSet):super(context,attrs)

    /**
     * Left empty so the start image never changes.
     */
    override fun updateStartImage() {
    }

    override fun getLayoutId(): Int {
        return R.layout.item_find_control
    }

    /**
     * Left empty so a double tap does nothing on this page.
     */
    override fun touchDoubleUp() {

    }

}
