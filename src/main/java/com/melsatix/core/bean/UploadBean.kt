/*
 * Pairs an upload URL with a path; neither field may be null.
 */
package com.melsatix.core.bean

data class UploadBean(
    /**
     * 上传地址
     */
    val url: String,

    val path: String,
)
