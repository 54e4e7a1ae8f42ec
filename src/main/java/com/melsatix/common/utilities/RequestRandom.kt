package com.melsatix.common.utilities

import java.util.UUID
import kotlin.random.Random

object RequestRandom {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    /**
     * 每个请求签名用的随机码: 16 位字母数字
     */
    fun generatorReqCode(): String = (1..16).map { CHARS[Random.nextInt(CHARS.length)] }.joinToString("")

    /**
     * socket 消息的唯一标识
     */
    fun generatorSocketFlag(): String = UUID.randomUUID().toString().replace("-", "")
}
