package com.melsatix.core.bean

/**
 * 描述：发送发票状态
 */
data class PublishInv(
        val status: Int,
        val money: String
)
