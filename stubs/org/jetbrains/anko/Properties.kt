// Stand-in for Anko (org.jetbrains.anko:anko-sdk27 0.10.8, not served): view property helpers.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

fun TextView.setTextColorResource(colorId: Int) = setTextColor(context.getColor(colorId))

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }
