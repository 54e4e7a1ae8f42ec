/*
 * Storage contract for User: fetch the default one, insert one, and clear with a suspend call.
 */
package com.melsatix.common.data.db

interface UserDao {

    fun getDefaultUser(): User?

    fun insert(user: User): Long

    suspend fun clear()
}
