package com.melsatix.core.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDao {
    /**
     * REPLACE overwrites the row with the same appKey, so logging in again updates rather than
     * duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User) : Long

    /**
     * Assumes the table holds at most one user. Null when the table is empty.
     */
    @Query("SELECT * FROM User Limit 1")
    fun getDefaultUser() : User?

    @Query("DELETE FROM user")
    suspend fun clear()
}
