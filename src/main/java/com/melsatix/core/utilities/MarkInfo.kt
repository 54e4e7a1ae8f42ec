/*
 * Immutable snapshot of mark timing and eligibility, published by MarkUtil.
 */
package com.melsatix.core.utilities

data class MarkInfo(val lastSuccessTime: Long, val nextShowDialogTime: Long, val isCanMark: Boolean, val isCanShowDialog: Boolean)
