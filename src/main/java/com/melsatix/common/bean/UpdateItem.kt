/*
 * Holds a nullable path, a display version, an internal version code and a required updateType.
 */
package com.melsatix.common.bean

data class UpdateItem(
    val path: String?,
    val version: String = "",//版本号显示
    val versionCode: Int = 0,//内部版本号
    val updateType: Int
)
