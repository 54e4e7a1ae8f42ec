package com.melsatix.core.viewmodel

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * ViewModel生命周期
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class VMScope(val scopeName : String)
