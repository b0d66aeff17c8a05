/*
 * Implements AppGroupDao against the limit_groups table with hand-bound SQLite statements. The
 * init block builds one insert, one update and one delete adapter, and each binds an AppGroup's
 * eight fields in a fixed column order. Every write runs through performSuspending as a writable
 * transaction. Reads look up column positions by name and rebuild each row into an AppGroup,
 * turning the package list, the time-range list and the sync status back from text through the two
 * converter fields that all statements share. Both Flow queries watch limit_groups, so they run
 * again after any write to that table.
 */
package com.telnerix.call.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.telnerix.call.db.SyncStatus
import com.telnerix.call.db.SyncStatusConverters
import com.telnerix.call.db.model.AppGroup
import com.telnerix.call.db.model.LimitConverters
import com.telnerix.call.db.model.TimeRange

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppGroupDao_Impl(
  __db: RoomDatabase,
) : AppGroupDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insertLimitGroup call; its bind order must match the
   * column list in its SQL.
   */
  private val __insertAdapterOfAppGroup: EntityInsertAdapter<AppGroup>

  private val __deleteAdapterOfAppGroup: EntityDeleteOrUpdateAdapter<AppGroup>

  private val __updateAdapterOfAppGroup: EntityDeleteOrUpdateAdapter<AppGroup>

  /**
   * Shared by every bind and every row read below; package names and time ranges are stored as the
   * text this object produces and parses.
   */
  private val __limitConverters: LimitConverters = LimitConverters()

  /**
   * Turns SyncStatus into the text stored in the syncStatus column and back; the insert adapter,
   * the update adapter and all four reads use it.
   */
  private val __syncStatusConverters: SyncStatusConverters = SyncStatusConverters()
  init {
    this.__db = __db
    // INSERT OR REPLACE: when the new row breaks a uniqueness constraint, SQLite deletes the
    // conflicting row first, so the call replaces that row instead of failing.
    this.__insertAdapterOfAppGroup = object : EntityInsertAdapter<AppGroup>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `limit_groups` (`id`,`appPackageNames`,`timeRanges`,`enabled`,`name`,`createdAt`,`updatedAt`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list: id is 1, the two converted lists are
      // 2 and 3, enabled is 4, name is 5, the two timestamps are 6 and 7, and syncStatus is 8.
      protected override fun bind(statement: SQLiteStatement, entity: AppGroup) {
        statement.bindText(1, entity.id)
        val _tmp: String = __limitConverters.toStringList(entity.appPackageNames)
        statement.bindText(2, _tmp)
        val _tmp_1: String = __limitConverters.toTimeRangeList(entity.timeRanges)
        statement.bindText(3, _tmp_1)
        // SQLite has no boolean type, so enabled is stored as 1 or 0; the reads below treat any
        // non-zero value as true.
        val _tmp_2: Int = if (entity.enabled) 1 else 0
        statement.bindLong(4, _tmp_2.toLong())
        statement.bindText(5, entity.name)
        statement.bindLong(6, entity.createdAt)
        statement.bindLong(7, entity.updatedAt)
        val _tmp_3: String = __syncStatusConverters.fromSyncStatus(entity.syncStatus)
        statement.bindText(8, _tmp_3)
      }
    }
    // Deletes match on id alone, so the other fields of the passed AppGroup play no part, and an
    // id with no row changes nothing.
    this.__deleteAdapterOfAppGroup = object : EntityDeleteOrUpdateAdapter<AppGroup>() {
      protected override fun createQuery(): String = "DELETE FROM `limit_groups` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AppGroup) {
        statement.bindText(1, entity.id)
      }
    }
    // If no row has the entity's id, the statement changes nothing and raises no error; if it
    // breaks a constraint, OR ABORT undoes the statement and raises an error.
    this.__updateAdapterOfAppGroup = object : EntityDeleteOrUpdateAdapter<AppGroup>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `limit_groups` SET `id` = ?,`appPackageNames` = ?,`timeRanges` = ?,`enabled` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ?,`syncStatus` = ? WHERE `id` = ?"

      // Binds the same eight values as the insert, then binds the id a second time at slot 9 for
      // the WHERE clause; slots 1 and 9 hold the same id, so the key is rewritten with its own
      // value.
      protected override fun bind(statement: SQLiteStatement, entity: AppGroup) {
        statement.bindText(1, entity.id)
        val _tmp: String = __limitConverters.toStringList(entity.appPackageNames)
        statement.bindText(2, _tmp)
        val _tmp_1: String = __limitConverters.toTimeRangeList(entity.timeRanges)
        statement.bindText(3, _tmp_1)
        val _tmp_2: Int = if (entity.enabled) 1 else 0
        statement.bindLong(4, _tmp_2.toLong())
        statement.bindText(5, entity.name)
        statement.bindLong(6, entity.createdAt)
        statement.bindLong(7, entity.updatedAt)
        val _tmp_3: String = __syncStatusConverters.fromSyncStatus(entity.syncStatus)
        statement.bindText(8, _tmp_3)
        statement.bindText(9, entity.id)
      }
    }
  }

  /**
   * performSuspending(db, false, true) runs the block on a writable connection inside a
   * transaction. The result is the SQLite row id of the inserted row, not the text id field.
   */
  public override suspend fun insertLimitGroup(appGroup: AppGroup): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfAppGroup.insertAndReturnId(_connection, appGroup)
    _result
  }

  /**
   * The row is found by the entity's id; handle's count of changed rows is discarded, so the
   * caller cannot tell whether any row matched.
   */
  public override suspend fun updateLimitGroup(appGroup: AppGroup): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfAppGroup.handle(_connection, appGroup)
  }

  public override suspend fun deleteLimitGroup(appGroup: AppGroup): Unit = performSuspending(__db,
      false, true) { _connection ->
    __deleteAdapterOfAppGroup.handle(_connection, appGroup)
  }

  /**
   * Needs only the id, not a whole AppGroup; the single step runs the DELETE, and use closes the
   * statement even if binding or stepping throws.
   */
  public override suspend fun deleteLimitGroupById(id: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM limit_groups WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * createFlow(db, false, ...) registers limit_groups as the watched table. The block runs once
   * when the flow is collected and again after each change to that table, and each run emits a new
   * full list; the runs happen outside a transaction.
   */
  public override fun getAllLimitGroups(): Flow<List<AppGroup>> {
    val _sql: String = "SELECT * FROM limit_groups"
    return createFlow(__db, false, arrayOf("limit_groups")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions are resolved by column name once per run, before the loop, so the mapping
        // holds even if SELECT * returns the columns in another order; a missing column throws
        // instead of reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAppPackageNames: Int = getColumnIndexOrThrow(_stmt, "appPackageNames")
        val _columnIndexOfTimeRanges: Int = getColumnIndexOrThrow(_stmt, "timeRanges")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        // An empty table yields an empty list, not null.
        val _result: MutableList<AppGroup> = mutableListOf()
        while (_stmt.step()) {
          val _item: AppGroup
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAppPackageNames: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfAppPackageNames)
          // The stored text is parsed back into a list by the same converter instance that wrote
          // it in the insert and update adapters.
          _tmpAppPackageNames = __limitConverters.fromStringList(_tmp)
          val _tmpTimeRanges: List<TimeRange>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTimeRanges)
          _tmpTimeRanges = __limitConverters.fromTimeRangeList(_tmp_1)
          val _tmpEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfEnabled).toInt()
          // Any non-zero value maps to true: 1 gives true, 0 gives false.
          _tmpEnabled = _tmp_2 != 0
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_3)
          // The constructor arguments are positional, so they must follow AppGroup's parameter
          // order: id, packages, time ranges, enabled, name, createdAt, updatedAt, syncStatus.
          _item =
              AppGroup(_tmpId,_tmpAppPackageNames,_tmpTimeRanges,_tmpEnabled,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally keeps the statement from staying open when a converter or a column
        // lookup throws.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same query and row mapping as getAllLimitGroups; the only difference is the true
   * passed to createFlow, which runs each re-query inside a transaction.
   */
  public override fun observeLimitGroups(): Flow<List<AppGroup>> {
    val _sql: String = "SELECT * FROM limit_groups"
    return createFlow(__db, true, arrayOf("limit_groups")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAppPackageNames: Int = getColumnIndexOrThrow(_stmt, "appPackageNames")
        val _columnIndexOfTimeRanges: Int = getColumnIndexOrThrow(_stmt, "timeRanges")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _result: MutableList<AppGroup> = mutableListOf()
        while (_stmt.step()) {
          val _item: AppGroup
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAppPackageNames: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfAppPackageNames)
          _tmpAppPackageNames = __limitConverters.fromStringList(_tmp)
          val _tmpTimeRanges: List<TimeRange>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTimeRanges)
          _tmpTimeRanges = __limitConverters.fromTimeRangeList(_tmp_1)
          val _tmpEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfEnabled).toInt()
          _tmpEnabled = _tmp_2 != 0
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_3)
          _item =
              AppGroup(_tmpId,_tmpAppPackageNames,_tmpTimeRanges,_tmpEnabled,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with the given id, or null when there is none; performSuspending(db, true,
   * false) runs it on a read-only connection without a transaction.
   */
  public override suspend fun getLimitGroupById(id: String): AppGroup? {
    val _sql: String = "SELECT * FROM limit_groups WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAppPackageNames: Int = getColumnIndexOrThrow(_stmt, "appPackageNames")
        val _columnIndexOfTimeRanges: Int = getColumnIndexOrThrow(_stmt, "timeRanges")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _result: AppGroup?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAppPackageNames: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfAppPackageNames)
          _tmpAppPackageNames = __limitConverters.fromStringList(_tmp)
          val _tmpTimeRanges: List<TimeRange>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTimeRanges)
          _tmpTimeRanges = __limitConverters.fromTimeRangeList(_tmp_1)
          val _tmpEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfEnabled).toInt()
          _tmpEnabled = _tmp_2 != 0
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_3)
          _result =
              AppGroup(_tmpId,_tmpAppPackageNames,_tmpTimeRanges,_tmpEnabled,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * For packageName com.a the bound pattern becomes %"com.a"%, so a stored element "com.ab" does
   * not match, because the closing quote must come right after the name. SQLite's LIKE ignores
   * ASCII case by default.
   */
  public override suspend fun getLimitGroupsForApp(packageName: String): List<AppGroup> {
    // Matches a whole quoted element of the stored JSON list. Any % or _ in packageName acts as a
    // LIKE wildcard.
    val _sql: String =
        "SELECT * FROM limit_groups WHERE appPackageNames LIKE '%\"' || ? || '\"%'"
    // Read-only and without a transaction; each matching group appears once, however often the
    // name occurs in its list.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, packageName)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAppPackageNames: Int = getColumnIndexOrThrow(_stmt, "appPackageNames")
        val _columnIndexOfTimeRanges: Int = getColumnIndexOrThrow(_stmt, "timeRanges")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _result: MutableList<AppGroup> = mutableListOf()
        // Each row is mapped the same way as in getAllLimitGroups; when nothing matches, the
        // result is an empty list.
        while (_stmt.step()) {
          val _item: AppGroup
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAppPackageNames: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfAppPackageNames)
          _tmpAppPackageNames = __limitConverters.fromStringList(_tmp)
          val _tmpTimeRanges: List<TimeRange>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTimeRanges)
          _tmpTimeRanges = __limitConverters.fromTimeRangeList(_tmp_1)
          val _tmpEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfEnabled).toInt()
          _tmpEnabled = _tmp_2 != 0
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_3)
          _item =
              AppGroup(_tmpId,_tmpAppPackageNames,_tmpTimeRanges,_tmpEnabled,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * Empty because no converter instance has to be supplied to the database from outside; both
     * converters are created directly in this class's fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
