/*
 * Binds a text-only comment layer: it stores the layer on FindTaskComment, hides the type menu so
 * no other media type can be picked, and renders the text input straight into the container.
 */
package com.melsatix.core.ui.find.comment

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.melsatix.core.R
import per.goweii.anylayer.Layer

internal class ManCommentLayerBinder(private val activity: FragmentActivity) : Layer.DataBinder {
    override fun bindData(layer: Layer) {
        FindTaskComment.anyLayer = layer

        val llMenu = layer.getView<LinearLayout>(R.id.ll_menu)!!
        llMenu.visibility = View.GONE

        val flContainer = layer.getView<FrameLayout>(R.id.fl_container)
        FindTaskComment.renderText(activity, flContainer!!)
    }
}
