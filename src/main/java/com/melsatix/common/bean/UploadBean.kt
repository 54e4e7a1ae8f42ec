/*
 * Pairs a url string with a path string, both required and non-null.
 */
package com.melsatix.common.bean

data class UploadBean(val url:String,val path:String)
