/*
 * Image pair; imageMask is read from JSON key image_mask and may be null.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

data class ImageItem(
    val image: String,
    @SerializedName("image_mask")
    val imageMask: String?
)
