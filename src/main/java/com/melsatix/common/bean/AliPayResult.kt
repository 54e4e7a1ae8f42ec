/*
 * Wraps an Alipay result map, copying its resultStatus, result and memo entries into nullable
 * fields that paySuccess and toString read.
 */
package com.melsatix.common.bean

import android.text.TextUtils

class AliPayResult {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    @SuppressWarnings("unused")
    constructor(rawResult: Map<String?, String?>?) {
        // A null map leaves all three fields null, so paySuccess returns false.
        if (rawResult == null) {
            return
        }
        // Unknown keys are ignored and missing keys leave their field null; TextUtils.equals also
        // tolerates null keys.
        for (key in rawResult.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult[key]
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult[key]
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult[key]
            }
        }
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }

    /**paySuccess
     * @return whether resultStatus is "9000"
     */
    fun paySuccess(): Boolean {
        return if (resultStatus == null) {
            false
        } else resultStatus.equals("9000")
    }
}
