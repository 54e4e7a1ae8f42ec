/*
 * Pairs a non-null name with a non-null tjImage string.
 */
package com.melsatix.common.bean

data class TJScenicItem (val name:String,val tjImage:String)
