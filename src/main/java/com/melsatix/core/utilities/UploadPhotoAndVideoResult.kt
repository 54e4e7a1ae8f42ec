/*
 * Outcome of one upload: success, media type, URL and optional mask URL.
 */
package com.melsatix.core.utilities

data class UploadPhotoAndVideoResult(val success: Boolean, val type: Int, val url: String, val maskUrl: String = "")
