package com.melsatix.common.bean

//{"data":[{"value":"北京市","cursor":"beijing"},
data class IndexCity (
    val value : String,
    val cursor : String
    )
