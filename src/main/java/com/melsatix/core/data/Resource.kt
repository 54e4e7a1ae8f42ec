/*
 * Holds a nullable payload tagged as either success or failure.
 */
package com.melsatix.core.data

sealed class Resource<T>(val data: T?) {
    class Success<T>(info: T?) : Resource<T>(info)
    class Fail<T>(info: T?) : Resource<T>( info)
}
