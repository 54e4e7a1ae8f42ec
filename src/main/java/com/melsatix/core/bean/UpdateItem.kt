/*
 * Describes an update; version defaults to empty and versionCode to zero, while path may be null.
 */
package com.melsatix.core.bean

data class UpdateItem(
    /**
     * 下载地址
     */
    val path: String?,

    /**
     * 版本号
     */
    val version: String = "",

    val versionCode: Int = 0,

    /**
     * 更新类型
     */
    val updateType: Int,

)
