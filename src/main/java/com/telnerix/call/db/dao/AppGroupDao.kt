/*
 * Declares the Room data-access interface for the limit_groups table. It offers suspend calls to
 * insert, update and delete AppGroup rows, one-shot lookups by id or by package name, and two Flow
 * queries that emit the whole table again whenever it changes.
 */
package com.telnerix.call.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telnerix.call.db.model.AppGroup

import kotlinx.coroutines.flow.Flow

@Dao
interface AppGroupDao {

    /**
     * REPLACE makes an insert that clashes with an existing row overwrite it instead of failing;
     * the Long is SQLite's row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLimitGroup(appGroup: AppGroup): Long

    @Update
    suspend fun updateLimitGroup(appGroup: AppGroup)

    @Delete
    suspend fun deleteLimitGroup(appGroup: AppGroup)

    @Query("DELETE FROM limit_groups WHERE id = :id")
    suspend fun deleteLimitGroupById(id: String)

    @Query("SELECT * FROM limit_groups")
    fun getAllLimitGroups(): Flow<List<AppGroup>>

    @Query("SELECT * FROM limit_groups")
    fun observeLimitGroups(): Flow<List<AppGroup>>

    @Query("SELECT * FROM limit_groups WHERE id = :id")
    suspend fun getLimitGroupById(id: String): AppGroup?

    @Query("SELECT * FROM limit_groups WHERE appPackageNames LIKE '%\"' || :packageName || '\"%'")
    suspend fun getLimitGroupsForApp(packageName: String): List<AppGroup>
}
