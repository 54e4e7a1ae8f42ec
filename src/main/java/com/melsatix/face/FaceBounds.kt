/*
 * Holds one face's bounding rectangle with an id that may be null.
 */
package com.melsatix.face

import android.graphics.RectF

data class FaceBounds(val id: Int?, val box: RectF)
