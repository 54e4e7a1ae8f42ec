package com.melsatix.common.utilities

import kotlin.random.Random

object NickName {
    private const val WORDS = "清风明月星辰晓雨如梦若云悠然安然浅笑微凉初夏暖阳晴天南风北辰沐雪知秋听雨惜言"

    /**
     * 随机昵称: 从常用字中取 length 个
     */
    fun randomName(length: Int): String = (1..length).map { WORDS[Random.nextInt(WORDS.length)] }.joinToString("")
}
