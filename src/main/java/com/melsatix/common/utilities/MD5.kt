package com.melsatix.common.utilities

import java.security.MessageDigest

object MD5 {
    /**
     * 32 位小写十六进制 md5 (UTF-8)
     */
    fun md5(str: String): String {
        return MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}
