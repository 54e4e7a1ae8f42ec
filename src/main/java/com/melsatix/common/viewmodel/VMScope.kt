/*
 * Runtime-retained marker for fields, carrying a scope name that reflection can read.
 */
package com.melsatix.common.viewmodel

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.FIELD
)
@Retention(AnnotationRetention.RUNTIME)
annotation class VMScope(val scopeName: String)
