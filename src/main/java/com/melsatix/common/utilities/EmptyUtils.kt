package com.melsatix.common.utilities

object EmptyUtils {
    /**
     * null, 空白字符串, 空集合和空 Map 都算空
     */
    fun isEmpty(obj: Any?): Boolean {
        return when (obj) {
            null -> true
            is CharSequence -> obj.isBlank()
            is Collection<*> -> obj.isEmpty()
            is Map<*, *> -> obj.isEmpty()
            else -> false
        }
    }
}
