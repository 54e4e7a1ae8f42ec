/*
 * Holds integer status flags read from JSON by Gson.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

data class Config(
        val openStatus: Int,
        @SerializedName("questionnaireSource")
        val source: Int,
        val loginStatus: Int,
        val closeStatus: Int,
        val checkStatus: Int,
)
