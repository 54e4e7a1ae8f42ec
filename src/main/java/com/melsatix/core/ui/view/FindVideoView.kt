/*
 * Subclass of SeeVideoView that supplies its own control layout and turns the start-image update
 * and double-tap release into no-ops.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.util.AttributeSet
import com.melsatix.core.R

class FindVideoView : SeeVideoView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.item_find_control
    }

    override fun updateStartImage() {

    }

    override fun touchDoubleUp() {}
}
