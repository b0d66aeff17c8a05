/*
 * Stores and reads NotificationRecord rows in the notification_record table through Room's
 * connection-based API, and implements the queries of NotificationRecordDao. Writes run through
 * performSuspending as read-write transactions. One-shot reads run through performSuspending or
 * performBlocking in read-only mode. Observable reads use createFlow, which runs the query again
 * whenever Room reports a change to notification_record. Each SELECT * reader looks up the twenty
 * column indexes by name, steps the cursor and rebuilds every record field by field. The readState
 * and syncStatus values pass through the same two converter instances that the insert adapter uses
 * for binding, so both directions share one encoding.
 */
package com.telnerix.call.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.telnerix.call.db.SyncStatus
import com.telnerix.call.db.SyncStatusConverters
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.ReadState
import com.telnerix.call.db.model.ReadStateConverter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_PROJECTION",
  "RedundantVisibilityModifier",
  "UNUSED_ANONYMOUS_PARAMETER"
)
/**
 * The database handle, the two converters and the insert adapter are fixed at construction and
 * reused by every call. No other state is kept between calls, so instances carry no per-query data
 * and each method prepares and closes its own statement.
 */
public class NotificationRecordDao_Impl(
  __db: RoomDatabase,
) : NotificationRecordDao {
  /**
   * Every method passes this handle to performSuspending, performBlocking or createFlow. Those
   * helpers pick a connection, open a transaction when asked, and report table changes to
   * observers.
   */
  private val __db: RoomDatabase

  /**
   * One instance converts ReadState to its stored integer when binding and back when reading. If
   * its encoding changes, rows written before the change will read back differently. The
   * hard-coded `readState = 0` in getUnreadList also depends on this encoding.
   */
  private val __readStateConverter: ReadStateConverter = ReadStateConverter()

  /**
   * Converts SyncStatus to and from the text stored in the syncStatus column. The literal 'NEW'
   * and 'SYNCED' comparisons in the unsynced queries only match if fromSyncStatus writes exactly
   * those strings.
   */
  private val __syncStatusConverters: SyncStatusConverters = SyncStatusConverters()

  /**
   * This adapter is built once in init and reused by insert and insertAll. It holds the INSERT SQL
   * and the field-to-placeholder binding for a whole record.
   */
  private val __insertAdapterOfNotificationRecord: EntityInsertAdapter<NotificationRecord>

  init {
    // The handle is stored before the adapter is built. The adapter never touches the handle
    // itself, because the connection is handed to it on each insert call.
    this.__db = __db
    // The anonymous adapter captures the converter fields of this instance, so inserts and reads
    // use the same converters.
    this.__insertAdapterOfNotificationRecord = object : EntityInsertAdapter<NotificationRecord>() {
      // The OR REPLACE clause means that a new record which clashes with an existing row on a
      // primary or unique key deletes that row and inserts the new one, instead of failing. The
      // twenty column names here must stay in the same order as the bind indexes below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `notification_record` (`id`,`account`,`packageName`,`appName`,`title`,`content`,`readState`,`blackWords`,`whiteWords`,`isBlacklisted`,`isWhitelisted`,`isFav`,`isLocation`,`postTime`,`createdAt`,`updatedAt`,`syncStatus`,`normalizedAreas`,`senderAreas`,`receiverAreas`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationRecord) {
        // Index 1 matches `id`, the first listed column. Each following index is the position of
        // its column in the INSERT list, so adding or reordering a column means renumbering every
        // later bind.
        statement.bindText(1, entity.id)
        val _tmpAccount: String? = entity.account
        // account is the only nullable field in the record. It gets an explicit SQL NULL, and the
        // readers check isNull before calling getText on it.
        if (_tmpAccount == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAccount)
        }
        statement.bindText(3, entity.packageName)
        statement.bindText(4, entity.appName)
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.content)
        // The converter's Int is widened to Long because SQLite integers are bound as 64-bit
        // values. Reads narrow it back with toInt before calling toReadState.
        statement.bindLong(7, __readStateConverter.fromReadState(entity.readState).toLong())
        statement.bindText(8, entity.blackWords)
        statement.bindText(9, entity.whiteWords)
        // SQLite has no boolean type, so each flag is stored as 1 or 0. The readers treat any
        // nonzero value as true, so a stored 2 would still read back as true.
        val _tmp: Int = if (entity.isBlacklisted) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmp_1: Int = if (entity.isWhitelisted) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isFav) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isLocation) 1 else 0
        statement.bindLong(13, _tmp_3.toLong())
        // postTime is compared elsewhere against strftime('%s','now') * 1000. The queries
        // therefore treat it as milliseconds since the Unix epoch, and a record given seconds here
        // would fall outside every time window.
        statement.bindLong(14, entity.postTime)
        statement.bindLong(15, entity.createdAt)
        statement.bindLong(16, entity.updatedAt)
        // syncStatus is stored as text, unlike readState. This lets getUnsyncedCount and
        // getUnsyncedNotificationsInLast5Minutes compare it against string literals.
        statement.bindText(17, __syncStatusConverters.fromSyncStatus(entity.syncStatus))
        // normalizedAreas is one of the columns matched by the location and non-location keyword
        // searches. updateNormalizedAreas can also rewrite it later without touching the other
        // fields.
        statement.bindText(18, entity.normalizedAreas)
        statement.bindText(19, entity.senderAreas)
        statement.bindText(20, entity.receiverAreas)
      }
    }
  }

  /**
   * Runs as a read-write transaction (read-only false, transaction true). A failed insert
   * therefore leaves the table unchanged, and a successful one triggers the createFlow observers
   * of notification_record.
   */
  public override suspend fun insert(record: NotificationRecord): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfNotificationRecord.insert(_connection, record)
  }

  /**
   * The whole list goes through one adapter call inside one transaction. If any record fails, none
   * of them are kept. An empty list inserts nothing. Records that share a key in the list end with
   * the last one written, because of OR REPLACE.
   */
  public override suspend fun insertAll(records: List<NotificationRecord>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfNotificationRecord.insert(_connection, records)
  }

  /**
   * Deletes every record whose postTime is strictly earlier than cutoffTime. For example, with
   * cutoffTime 1,000,000 a row at 999,999 is removed and a row at exactly 1,000,000 is kept.
   */
  public override suspend fun deleteOldRecords(cutoffTime: Long): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM notification_record WHERE postTime < ?"
    // use closes the prepared statement even if binding or stepping throws, so the connection is
    // not left holding an open statement.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Bind indexes are 1-based, so the single placeholder is index 1. cutoffTime must be in the
      // same millisecond unit as postTime.
      _stmt.bindLong(_argIndex, cutoffTime)
      // A DELETE produces no result rows, so the return value of step is ignored. The one call
      // runs the whole statement.
      _stmt.step()
    }
  }

  /**
   * Builds the IN list to the size of ids, so the SQL text differs for each list length. Every id
   * must fit in SQLite's bound-parameter limit, because each one takes its own placeholder.
   */
  public override suspend fun deleteByIds(ids: List<String>): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    // The opening parenthesis is written first, then appendPlaceholders adds the comma-separated
    // question marks, then the closing parenthesis.
    _stringBuilder.append("DELETE FROM notification_record WHERE id IN (")
    val _inputSize: Int = ids.size
    // For three ids this produces `?,?,?`, giving `... WHERE id IN (?,?,?)`. With an empty list
    // the parentheses stay empty, and SQLite accepts `IN ()` as a list that matches no row, so
    // nothing is deleted.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement is prepared only after the full SQL string exists, because the number of
    // placeholders depends on ids.size.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Ids are bound in list order starting at index 1, so the nth id fills the nth placeholder.
      // Ids that repeat in the list simply match the same row twice.
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // One step runs the delete for all listed ids at once, inside the surrounding transaction.
      _stmt.step()
    }
  }

  /**
   * Keeps the maxCount rows with the latest postTime and deletes all others. The subquery picks
   * the ids to keep, and NOT IN removes everything outside that set. With maxCount 0 the kept set
   * is empty, so every row is deleted. SQLite reads a negative LIMIT as no limit, so a negative
   * value deletes nothing. Rows that tie on postTime at the cut-off edge are kept or dropped in an
   * order SQLite chooses.
   */
  public override suspend fun keepLatestRecords(maxCount: Int): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM notification_record WHERE id NOT IN (SELECT id FROM notification_record ORDER BY postTime DESC LIMIT ?)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // maxCount fills the LIMIT placeholder inside the subquery. The outer DELETE has no
      // parameters of its own.
      _stmt.bindLong(_argIndex, maxCount.toLong())
      _stmt.step()
    }
  }

  /**
   * Returns a Flow that emits the full table, newest postTime first. It emits again each time Room
   * sees a write to notification_record, and each emission is a freshly built list.
   */
  public override fun getAllNotifications(): Flow<List<NotificationRecord>> {
    // The SQL string is built once outside the flow block, and the block reuses it every time the
    // query runs again.
    val _sql: String = "SELECT * FROM notification_record ORDER BY postTime DESC"
    // The table array tells Room which invalidations re-run this query. Passing false means the
    // read does not open a transaction.
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // Indexes are looked up by name because SELECT * does not promise a column order.
        // getColumnIndexOrThrow throws if a column name is missing, so the entity's column names
        // must match these strings.
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        // The list is created new on each run of the flow block, so consumers never see a list
        // change after it has been emitted.
        val _result: MutableList<NotificationRecord> = mutableListOf()
        // step returns true while a row is available and false after the last one. An empty table
        // therefore yields an empty list, not null.
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          // id is read as non-null text. The record constructor receives whatever getText returns
          // for this column.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            // The isNull check keeps a stored SQL NULL from turning into a text value, and gives
            // the record a Kotlin null instead.
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          // The stored value is read as Long and narrowed to Int before conversion, mirroring how
          // it was widened when bound.
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          // toReadState decides which ReadState each stored integer maps to. Any value the
          // converter does not know is handled, or rejected, by that converter, not here.
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          // Any nonzero value counts as true. A row holding 1 gives true and a row holding 0 gives
          // false.
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          // The three timestamps are read as full Longs with no narrowing, so millisecond epoch
          // values keep their full range.
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          // The text is passed to toSyncStatus as stored. A value the converter does not recognise
          // is dealt with by the converter.
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          // Arguments are passed by position, so their order must match the NotificationRecord
          // constructor. Swapping two fields of the same type, such as two of the area strings,
          // would compile but store them in the wrong fields.
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        // The list is the result of the use block. That makes it the result of the flow block,
        // which createFlow emits.
        _result
      }
    }
  }

  /**
   * Groups records by packageName and counts each group, largest first. Packages with equal counts
   * come out in whatever order SQLite produces.
   */
  public override fun getAppNotificationStats(): Flow<List<AppNotificationStats>> {
    // The SELECT names its columns, so the reader below uses fixed positions: 0 for packageName
    // and 1 for the count alias.
    val _sql: String = "SELECT packageName, COUNT(*) as count FROM notification_record GROUP BY packageName ORDER BY count DESC"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: MutableList<AppNotificationStats> = mutableListOf()
        while (_stmt.step()) {
          val _item: AppNotificationStats
          val _tmpPackageName: String
          // Positional reads are safe here because the SELECT list fixes position 0 as packageName
          // and position 1 as count.
          _tmpPackageName = _stmt.getText(0)
          val _tmpCount: Int
          // COUNT comes back as a 64-bit integer and is narrowed to Int. A group larger than
          // Int.MAX_VALUE would not survive the narrowing.
          _tmpCount = _stmt.getLong(1).toInt()
          // Each row becomes one AppNotificationStats. The list holds one entry per distinct
          // packageName present in the table.
          _item = AppNotificationStats(_tmpPackageName,_tmpCount)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Emits the number of records for one package, and emits again after each write to the table. A
   * package with no rows gives 0.
   */
  public override fun getCountByPackage(packageName: String): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM notification_record WHERE packageName = ?"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The package name is bound as a parameter, not pasted into the SQL, so any characters in
        // it are compared literally with `=`.
        _stmt.bindText(_argIndex, packageName)
        val _result: Int
        // COUNT(*) with no GROUP BY returns exactly one row, even when no rows match. The else
        // branch only matters if the statement yields no row at all.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // 0 is returned when no result row comes back, matching what COUNT gives for no matches.
          _result = 0
        }
        _result
      }
    }
  }

  /**
   * Counts records stored with one ReadState, and emits again whenever the table changes.
   */
  public override fun getCountByReadState(readState: ReadState): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM notification_record WHERE readState = ?"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The enum is encoded with the same converter used on insert, so the comparison is made
        // against the stored integer form.
        _stmt.bindLong(_argIndex, __readStateConverter.fromReadState(readState).toLong())
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  /**
   * Returns the single newest record of a package, or null if it has none. It runs through
   * performBlocking, so it holds up the calling thread until SQLite answers. Room rejects such
   * calls on the main thread unless the database was built to allow them.
   */
  public override fun getLastIncomingNotification(packageName: String): NotificationRecord? {
    // ORDER BY postTime DESC with LIMIT 1 picks the record with the largest postTime. If several
    // records share that time, SQLite decides which one is returned.
    val _sql: String = "SELECT * FROM notification_record WHERE packageName = ?  ORDER BY postTime DESC LIMIT 1"
    // The arguments mean read-only true and transaction false. No write can happen here, so there
    // is nothing to roll back.
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, packageName)
        // Column lookup comes after binding. Both only need the prepared statement, not a stepped
        // row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        // The result is nullable because LIMIT 1 can still match nothing. It is set on both
        // branches before being returned.
        val _result: NotificationRecord?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _result = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
        } else {
          // No row for the package leads to null, not an exception, so callers must handle the
          // missing case.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Despite its name, this returns every record of the package posted in the last five minutes,
   * newest first. No LIMIT is applied, so the list can hold any number of rows. The call blocks
   * the calling thread like getLastIncomingNotification.
   */
  public override fun getLastTwoNotifications(packageName: String): List<NotificationRecord> {
    // The lower bound is computed inside SQLite. strftime('%s','now') gives the current UTC time
    // in seconds, *1000 turns it into milliseconds, and 5*60*1000 = 300000 ms is subtracted. At
    // now = 1,700,000,000 s the bound is 1,700,000,000,000 − 300,000 = 1,699,999,700,000, and rows
    // at or after it are returned.
    val _sql: String = "SELECT * FROM notification_record WHERE packageName = ?  AND postTime >= (CAST(strftime('%s', 'now') AS INTEGER) * 1000 - 5*60*1000) ORDER BY postTime DESC"
    // The window is measured against the database clock at the moment of the call, so calling
    // again later moves the window forward.
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, packageName)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        val _result: MutableList<NotificationRecord> = mutableListOf()
        // Each row inside the window becomes a record. If nothing was posted in the last five
        // minutes, the result is an empty list.
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * A suspend one-shot read of the newest record whose isLocation flag is 0. It returns null when
   * every record is a location record or the table is empty.
   */
  public override suspend fun getLatestNonLocationNotification(): NotificationRecord? = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM notification_record WHERE isLocation = 0 ORDER BY postTime DESC LIMIT 1"
    // This query has no parameters, so nothing is bound before the column indexes are looked up.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
      val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
      val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
      val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
      val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
      val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
      val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
      val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
      val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
      val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
      val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
      val _result: NotificationRecord?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        val _tmpPackageName: String
        _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
        val _tmpAppName: String
        _tmpAppName = _stmt.getText(_columnIndexOfAppName)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_columnIndexOfContent)
        val _tmpReadState: ReadState
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
        _tmpReadState = __readStateConverter.toReadState(_tmp)
        val _tmpBlackWords: String
        _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
        val _tmpWhiteWords: String
        _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
        val _tmpIsBlacklisted: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
        _tmpIsBlacklisted = _tmp_1 != 0
        val _tmpIsWhitelisted: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
        _tmpIsWhitelisted = _tmp_2 != 0
        val _tmpIsFav: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
        _tmpIsFav = _tmp_3 != 0
        val _tmpIsLocation: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
        _tmpIsLocation = _tmp_4 != 0
        val _tmpPostTime: Long
        _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpSyncStatus: SyncStatus
        val _tmp_5: String
        _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
        _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
        val _tmpNormalizedAreas: String
        _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
        val _tmpSenderAreas: String
        _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
        val _tmpReceiverAreas: String
        _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
        _result = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Emits all records flagged as location records, newest first, and emits again on every table
   * change. It gives the same rows as getNotificationsByLocation(true).
   */
  public override fun getLocationNotifications(): Flow<List<NotificationRecord>> {
    // The filter compares with the integer 1. That matches because the insert adapter writes
    // booleans as 1 or 0.
    val _sql: String = "SELECT * FROM notification_record WHERE isLocation = 1 ORDER BY postTime DESC"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        val _result: MutableList<NotificationRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Counts location records whose title, content, appName or normalizedAreas contains query. It
   * gives the total for the same filter that getLocationNotificationsPaged pages through, so the
   * two can be used together to count pages.
   */
  public override suspend fun getLocationNotificationsCount(query: String): Int =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM notification_record WHERE isLocation = 1 AND (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' OR appName LIKE '%' || ? || '%' OR normalizedAreas LIKE '%' || ? || '%')"
    // The same text is bound to all four placeholders, because each LIKE needs its own parameter.
    // `'%' || ? || '%'` wraps the query, so for query "park" the pattern becomes %park% and
    // matches the word anywhere in the column.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, query)
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      _stmt.bindText(_argIndex, query)
      _argIndex = 4
      _stmt.bindText(_argIndex, query)
      val _result: Int
      // An empty query gives the pattern %%, which matches every non-null value, so the count
      // becomes the number of all location records. A % or _ typed in query also acts as a
      // wildcard, and SQLite's LIKE ignores case only for ASCII letters by default.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Returns one page of location records that match query in title, content, appName or
   * normalizedAreas, newest first. Pages are taken with LIMIT and OFFSET in that order. For
   * example, limit 20 and offset 40 return the third page of twenty.
   */
  public override suspend fun getLocationNotificationsPaged(
    query: String,
    limit: Int,
    offset: Int,
  ): List<NotificationRecord> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM notification_record WHERE isLocation = 1 AND (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' OR appName LIKE '%' || ? || '%' OR normalizedAreas LIKE '%' || ? || '%') ORDER BY postTime DESC LIMIT ? OFFSET ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, query)
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      _stmt.bindText(_argIndex, query)
      _argIndex = 4
      _stmt.bindText(_argIndex, query)
      _argIndex = 5
      // limit and offset come after the four search placeholders, as indexes 5 and 6, matching
      // their position at the end of the SQL. SQLite reads a negative LIMIT as no limit.
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 6
      // OFFSET skips rows after ordering, so paging stays consistent only while no record is
      // inserted ahead of the current position between calls.
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
      val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
      val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
      val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
      val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
      val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
      val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
      val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
      val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
      val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
      val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
      val _result: MutableList<NotificationRecord> = mutableListOf()
      while (_stmt.step()) {
        val _item: NotificationRecord
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        val _tmpPackageName: String
        _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
        val _tmpAppName: String
        _tmpAppName = _stmt.getText(_columnIndexOfAppName)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_columnIndexOfContent)
        val _tmpReadState: ReadState
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
        _tmpReadState = __readStateConverter.toReadState(_tmp)
        val _tmpBlackWords: String
        _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
        val _tmpWhiteWords: String
        _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
        val _tmpIsBlacklisted: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
        _tmpIsBlacklisted = _tmp_1 != 0
        val _tmpIsWhitelisted: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
        _tmpIsWhitelisted = _tmp_2 != 0
        val _tmpIsFav: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
        _tmpIsFav = _tmp_3 != 0
        val _tmpIsLocation: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
        _tmpIsLocation = _tmp_4 != 0
        val _tmpPostTime: Long
        _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpSyncStatus: SyncStatus
        val _tmp_5: String
        _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
        _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
        val _tmpNormalizedAreas: String
        _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
        val _tmpSenderAreas: String
        _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
        val _tmpReceiverAreas: String
        _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
        _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Emits every record whose isLocation is 0, newest first, and emits again on each change to the
   * table. It gives the same rows as getNotificationsByLocation(false).
   */
  public override fun getNonLocationNotifications(): Flow<List<NotificationRecord>> {
    val _sql: String = "SELECT * FROM notification_record WHERE isLocation = 0 ORDER BY postTime DESC"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        val _result: MutableList<NotificationRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Counts non-location records matching query in any of the four text columns. It gives the total
   * for the same filter that getNonLocationNotificationsPaged pages through.
   */
  public override suspend fun getNonLocationNotificationsCount(query: String): Int =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM notification_record WHERE isLocation = 0 AND (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' OR appName LIKE '%' || ? || '%' OR normalizedAreas LIKE '%' || ? || '%')"
    // The four placeholders all receive query. An empty query matches every row here too, because
    // the pattern %% matches any non-null text.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, query)
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      _stmt.bindText(_argIndex, query)
      _argIndex = 4
      _stmt.bindText(_argIndex, query)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Counts non-location records under optional filters. An empty query turns off the text search,
   * and -1 in readState, isBlacklisted or isWhitelisted turns off that filter. normalizedAreas is
   * not searched in this filter, unlike getNonLocationNotificationsCount. The filters must stay
   * identical to getNonLocationNotificationsFilteredPaged for page totals to line up.
   */
  public override suspend fun getNonLocationNotificationsFilteredCount(
    query: String,
    readState: Int,
    isBlacklisted: Int,
    isWhitelisted: Int,
  ): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM notification_record WHERE isLocation = 0 AND (? = '' OR title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' OR appName LIKE '%' || ? || '%') AND (? = -1 OR readState = ?) AND (? = -1 OR isBlacklisted = ?) AND (? = -1 OR isWhitelisted = ?)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // query fills four slots. Slot 1 is the `? = ''` test, which short-circuits the whole text
      // group when query is empty. Slots 2–4 feed the title, content and appName LIKE patterns.
      _stmt.bindText(_argIndex, query)
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      _stmt.bindText(_argIndex, query)
      _argIndex = 4
      _stmt.bindText(_argIndex, query)
      _argIndex = 5
      // Each numeric filter is bound twice, once for the `? = -1` check and once for the
      // comparison. With readState 0, the clause becomes (0 = -1 OR readState = 0) and keeps only
      // rows stored with 0. With readState -1, the first half is true and no row is excluded.
      _stmt.bindLong(_argIndex, readState.toLong())
      _argIndex = 6
      _stmt.bindLong(_argIndex, readState.toLong())
      _argIndex = 7
      // isBlacklisted is compared with the stored 0/1 column, so 1 keeps blacklisted rows, 0 keeps
      // the others and -1 keeps both. Any other value matches no row.
      _stmt.bindLong(_argIndex, isBlacklisted.toLong())
      _argIndex = 8
      _stmt.bindLong(_argIndex, isBlacklisted.toLong())
      _argIndex = 9
      // The whitelist filter works the same way, and all three filters are combined with AND. For
      // example, readState -1, isBlacklisted 1 and isWhitelisted -1 counts every blacklisted
      // non-location row.
      _stmt.bindLong(_argIndex, isWhitelisted.toLong())
      _argIndex = 10
      _stmt.bindLong(_argIndex, isWhitelisted.toLong())
      val _result: Int
      // COUNT(*) always yields one row here, so the result is the filtered total, or 0 when
      // nothing matches.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Returns one page of non-location records under the same optional filters as
   * getNonLocationNotificationsFilteredCount, newest first. An empty query together with all three
   * filters at -1 pages through every non-location record.
   */
  public override suspend fun getNonLocationNotificationsFilteredPaged(
    query: String,
    readState: Int,
    isBlacklisted: Int,
    isWhitelisted: Int,
    limit: Int,
    offset: Int,
  ): List<NotificationRecord> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM notification_record WHERE isLocation = 0 AND (? = '' OR title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' OR appName LIKE '%' || ? || '%') AND (? = -1 OR readState = ?) AND (? = -1 OR isBlacklisted = ?) AND (? = -1 OR isWhitelisted = ?) ORDER BY postTime DESC LIMIT ? OFFSET ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The bind order follows the placeholders in the SQL from left to right: four query slots,
      // then the pairs for readState, isBlacklisted and isWhitelisted, then limit and offset.
      // Changing the SQL means renumbering every index after the change.
      _stmt.bindText(_argIndex, query)
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      _stmt.bindText(_argIndex, query)
      _argIndex = 4
      _stmt.bindText(_argIndex, query)
      _argIndex = 5
      _stmt.bindLong(_argIndex, readState.toLong())
      _argIndex = 6
      _stmt.bindLong(_argIndex, readState.toLong())
      _argIndex = 7
      _stmt.bindLong(_argIndex, isBlacklisted.toLong())
      _argIndex = 8
      _stmt.bindLong(_argIndex, isBlacklisted.toLong())
      _argIndex = 9
      _stmt.bindLong(_argIndex, isWhitelisted.toLong())
      _argIndex = 10
      _stmt.bindLong(_argIndex, isWhitelisted.toLong())
      _argIndex = 11
      // limit at index 11 and offset at index 12 belong to the trailing LIMIT ? OFFSET ?. A page
      // of 25 starting at row 50 is limit 25 and offset 50.
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 12
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
      val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
      val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
      val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
      val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
      val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
      val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
      val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
      val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
      val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
      val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
      val _result: MutableList<NotificationRecord> = mutableListOf()
      while (_stmt.step()) {
        val _item: NotificationRecord
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        val _tmpPackageName: String
        _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
        val _tmpAppName: String
        _tmpAppName = _stmt.getText(_columnIndexOfAppName)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_columnIndexOfContent)
        val _tmpReadState: ReadState
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
        _tmpReadState = __readStateConverter.toReadState(_tmp)
        val _tmpBlackWords: String
        _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
        val _tmpWhiteWords: String
        _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
        val _tmpIsBlacklisted: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
        _tmpIsBlacklisted = _tmp_1 != 0
        val _tmpIsWhitelisted: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
        _tmpIsWhitelisted = _tmp_2 != 0
        val _tmpIsFav: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
        _tmpIsFav = _tmp_3 != 0
        val _tmpIsLocation: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
        _tmpIsLocation = _tmp_4 != 0
        val _tmpPostTime: Long
        _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpSyncStatus: SyncStatus
        val _tmp_5: String
        _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
        _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
        val _tmpNormalizedAreas: String
        _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
        val _tmpSenderAreas: String
        _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
        val _tmpReceiverAreas: String
        _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
        _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns one page of non-location records whose title, content, appName or normalizedAreas
   * contains query, newest first. It uses the same filter as getNonLocationNotificationsCount, so
   * that count gives the total number of rows to page through.
   */
  public override suspend fun getNonLocationNotificationsPaged(
    query: String,
    limit: Int,
    offset: Int,
  ): List<NotificationRecord> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM notification_record WHERE isLocation = 0 AND (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' OR appName LIKE '%' || ? || '%' OR normalizedAreas LIKE '%' || ? || '%') ORDER BY postTime DESC LIMIT ? OFFSET ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, query)
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      _stmt.bindText(_argIndex, query)
      _argIndex = 4
      _stmt.bindText(_argIndex, query)
      _argIndex = 5
      // limit then offset fill indexes 5 and 6, after the four query copies. Passing them in the
      // other order would return a page of the wrong size at the wrong position.
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 6
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
      val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
      val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
      val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
      val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
      val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
      val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
      val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
      val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
      val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
      val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
      val _result: MutableList<NotificationRecord> = mutableListOf()
      while (_stmt.step()) {
        val _item: NotificationRecord
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        val _tmpPackageName: String
        _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
        val _tmpAppName: String
        _tmpAppName = _stmt.getText(_columnIndexOfAppName)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_columnIndexOfContent)
        val _tmpReadState: ReadState
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
        _tmpReadState = __readStateConverter.toReadState(_tmp)
        val _tmpBlackWords: String
        _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
        val _tmpWhiteWords: String
        _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
        val _tmpIsBlacklisted: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
        _tmpIsBlacklisted = _tmp_1 != 0
        val _tmpIsWhitelisted: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
        _tmpIsWhitelisted = _tmp_2 != 0
        val _tmpIsFav: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
        _tmpIsFav = _tmp_3 != 0
        val _tmpIsLocation: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
        _tmpIsLocation = _tmp_4 != 0
        val _tmpPostTime: Long
        _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpSyncStatus: SyncStatus
        val _tmp_5: String
        _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
        _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
        val _tmpNormalizedAreas: String
        _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
        val _tmpSenderAreas: String
        _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
        val _tmpReceiverAreas: String
        _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
        _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Emits records whose isLocation flag equals the argument, newest first. true gives the same
   * rows as getLocationNotifications, and false gives the same rows as
   * getNonLocationNotifications.
   */
  public override fun getNotificationsByLocation(isLocation: Boolean):
      Flow<List<NotificationRecord>> {
    val _sql: String = "SELECT * FROM notification_record WHERE isLocation = ? ORDER BY postTime DESC"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The Boolean is turned into 1 or 0 before binding, matching how the insert adapter stored
        // the flag. Binding a bare Boolean is not possible on SQLiteStatement.
        val _tmp: Int = if (isLocation) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        val _result: MutableList<NotificationRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp_1)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_2 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_3 != 0
          val _tmpIsFav: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_4 != 0
          val _tmpIsLocation: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_5 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_6)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Emits every record of one package, newest first, and emits again on each table change. An
   * unknown package gives an empty list, not an error.
   */
  public override fun getNotificationsByPackage(packageName: String):
      Flow<List<NotificationRecord>> {
    val _sql: String = "SELECT * FROM notification_record WHERE packageName = ? ORDER BY postTime DESC"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The comparison is exact and case-sensitive text equality. It is not a LIKE match, so
        // partial package names do not match.
        _stmt.bindText(_argIndex, packageName)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        val _result: MutableList<NotificationRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Emits records stored with the given ReadState, newest first. The argument goes through the
   * same converter as on insert, so only rows written with that encoding match.
   */
  public override fun getNotificationsByReadState(readState: ReadState):
      Flow<List<NotificationRecord>> {
    val _sql: String = "SELECT * FROM notification_record WHERE readState = ? ORDER BY postTime DESC"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The enum is converted before binding because the column holds the converter's integer,
        // not the enum name.
        _stmt.bindLong(_argIndex, __readStateConverter.fromReadState(readState).toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        val _result: MutableList<NotificationRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Returns a page using LIMIT and OFFSET. Note that the parameters are declared as offset, limit,
   * but bound as limit first to match the SQL. The query has no ORDER BY, so the order of rows and
   * which rows fall on a page follow SQLite's scan order, not postTime.
   */
  public override fun getPagedNotifications(offset: Int, limit: Int):
      Flow<List<NotificationRecord>> {
    // Without ORDER BY, two pages read at different times can overlap or skip rows if the table
    // changed between the reads.
    val _sql: String = "SELECT * FROM notification_record LIMIT ? OFFSET ?"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // limit goes to index 1 and offset to index 2, even though the method receives them the
        // other way round.
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        val _result: MutableList<NotificationRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Pages through all records newest first. limit is the page size and offset is the number of
   * rows skipped. For example, limit 10 and offset 30 return rows 31 to 40 in postTime order. The
   * Flow emits the page again after each write to the table.
   */
  public override fun getPaginatedNotifications(limit: Int, offset: Int):
      Flow<List<NotificationRecord>> {
    // ORDER BY is applied before LIMIT and OFFSET, so each page is a contiguous slice of the
    // postTime order.
    val _sql: String = "SELECT * FROM notification_record ORDER BY postTime DESC LIMIT ? OFFSET ?"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        val _result: MutableList<NotificationRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Emits the limit newest records by postTime, and emits again on each change. limit 0 gives an
   * empty list, and a negative limit returns all records, because SQLite reads a negative LIMIT as
   * unbounded.
   */
  public override fun getRecentNotifications(limit: Int): Flow<List<NotificationRecord>> {
    val _sql: String = "SELECT * FROM notification_record ORDER BY postTime DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // limit is the only parameter. The Int is widened to Long for binding, and its value is
        // not changed.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        val _result: MutableList<NotificationRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * A suspend one-shot count of every record, run read-only without a transaction. Unlike
   * getTotalCount, it returns a single value and does not track later changes.
   */
  public override suspend fun getRecordCount(): Int = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT COUNT(*) FROM notification_record"
    _connection.prepare(_sql).use { _stmt ->
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Emits how many records were posted on the current day, and emits again after each write. The
   * day is not re-checked at midnight, so the value stays the same until the next change to the
   * table.
   */
  public override fun getTodayCount(): Flow<Int> {
    // postTime/1000 is integer division in SQLite, so milliseconds become whole seconds before
    // date() reads them as a Unix time. Both date() calls work in UTC. A postTime of 86,400,500
    // becomes 86,400 seconds, which is 1970-01-02, so "today" means the current UTC calendar day,
    // not the device's local day.
    val _sql: String = "SELECT COUNT(*) FROM notification_record WHERE date(postTime/1000, 'unixepoch') = date('now')"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  /**
   * Returns the same UTC-day count as getTodayCount, but once, as a suspend call, with no
   * observation of later changes.
   */
  public override suspend fun getTodayNotificationCount(): Int = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM notification_record WHERE date(postTime/1000, 'unixepoch') = date('now')"
    _connection.prepare(_sql).use { _stmt ->
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Emits the records of the current UTC day, newest first. It uses the same date test as
   * getTodayCount, so the size of each emitted list equals the count that flow gives for the same
   * table state.
   */
  public override fun getTodayNotifications(): Flow<List<NotificationRecord>> {
    val _sql: String = "SELECT * FROM notification_record WHERE date(postTime/1000, 'unixepoch') = date('now') ORDER BY postTime DESC"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        val _result: MutableList<NotificationRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Emits the total number of records. COUNT(*) always returns one row, so an empty table emits 0,
   * and the value is emitted again on every insert, delete or update.
   */
  public override fun getTotalCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM notification_record"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  /**
   * Returns up to limit records whose syncStatus text is 'NEW' and whose postTime is at or after
   * currentTime, oldest createdAt first. The window comes entirely from the caller: currentTime is
   * bound as the lower bound itself, so the caller must pass the cutoff, not the present time. For
   * example, passing now − 300000 gives the last five minutes in milliseconds.
   */
  public override suspend fun getUnsyncedNotificationsInLast5Minutes(currentTime: Long, limit: Int):
      List<NotificationRecord> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM notification_record WHERE syncStatus == 'NEW' AND postTime >= (?) ORDER BY createdAt ASC LIMIT ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The placeholder in `postTime >= (?)` receives currentTime unchanged. The method does no
      // arithmetic on it.
      _stmt.bindLong(_argIndex, currentTime)
      _argIndex = 2
      // limit caps the batch size. Ordering by createdAt ascending means the earliest stored
      // unsynced records are returned first.
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
      val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
      val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
      val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
      val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
      val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
      val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
      val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
      val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
      val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
      val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
      val _result: MutableList<NotificationRecord> = mutableListOf()
      while (_stmt.step()) {
        val _item: NotificationRecord
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        val _tmpPackageName: String
        _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
        val _tmpAppName: String
        _tmpAppName = _stmt.getText(_columnIndexOfAppName)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_columnIndexOfContent)
        val _tmpReadState: ReadState
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
        _tmpReadState = __readStateConverter.toReadState(_tmp)
        val _tmpBlackWords: String
        _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
        val _tmpWhiteWords: String
        _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
        val _tmpIsBlacklisted: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
        _tmpIsBlacklisted = _tmp_1 != 0
        val _tmpIsWhitelisted: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
        _tmpIsWhitelisted = _tmp_2 != 0
        val _tmpIsFav: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
        _tmpIsFav = _tmp_3 != 0
        val _tmpIsLocation: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
        _tmpIsLocation = _tmp_4 != 0
        val _tmpPostTime: Long
        _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpSyncStatus: SyncStatus
        val _tmp_5: String
        _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
        _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
        val _tmpNormalizedAreas: String
        _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
        val _tmpSenderAreas: String
        _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
        val _tmpReceiverAreas: String
        _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
        _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Counts every record whose syncStatus text is anything other than 'SYNCED'. This includes 'NEW'
   * and any other stored value, so it can be larger than what
   * getUnsyncedNotificationsInLast5Minutes returns.
   */
  public override suspend fun getUnsyncedCount(): Int = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT COUNT(*) FROM notification_record WHERE syncStatus != 'SYNCED'"
    _connection.prepare(_sql).use { _stmt ->
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Emits records whose stored readState integer is 0 and whose postTime falls within the last
   * 120000 ms, which is two minutes, newest first. Room runs the query again only when the table
   * changes, so a record that ages out of the window stays in the last emitted list until the next
   * write.
   */
  public override fun getUnreadList(): Flow<List<NotificationRecord>> {
    // The bound is computed in SQLite as the current UTC seconds × 1000 − 120000. At now =
    // 1,700,000,000 s, rows with postTime at or after 1,699,999,880,000 match. The literal 0 must
    // agree with the value ReadStateConverter stores for the state being listed.
    val _sql: String = "SELECT * FROM notification_record WHERE readState = 0 AND postTime >= (CAST(strftime('%s', 'now') AS INTEGER) * 1000 - 120000) ORDER BY postTime DESC"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        val _result: MutableList<NotificationRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Emits records whose title or content contains query, newest first. Unlike the paged searches,
   * it does not look at appName or normalizedAreas, and it does not filter on isLocation.
   */
  public override fun searchNotifications(query: String): Flow<List<NotificationRecord>> {
    // The OR is not in parentheses, which is fine because the WHERE clause holds nothing else. An
    // empty query gives %% and matches every record.
    val _sql: String = "SELECT * FROM notification_record WHERE title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' ORDER BY postTime DESC"
    return createFlow(__db, false, arrayOf("notification_record")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // query is bound twice, once for the title pattern and once for the content pattern,
        // because each LIKE has its own placeholder.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "readState")
        val _columnIndexOfBlackWords: Int = getColumnIndexOrThrow(_stmt, "blackWords")
        val _columnIndexOfWhiteWords: Int = getColumnIndexOrThrow(_stmt, "whiteWords")
        val _columnIndexOfIsBlacklisted: Int = getColumnIndexOrThrow(_stmt, "isBlacklisted")
        val _columnIndexOfIsWhitelisted: Int = getColumnIndexOrThrow(_stmt, "isWhitelisted")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfIsLocation: Int = getColumnIndexOrThrow(_stmt, "isLocation")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfNormalizedAreas: Int = getColumnIndexOrThrow(_stmt, "normalizedAreas")
        val _columnIndexOfSenderAreas: Int = getColumnIndexOrThrow(_stmt, "senderAreas")
        val _columnIndexOfReceiverAreas: Int = getColumnIndexOrThrow(_stmt, "receiverAreas")
        val _result: MutableList<NotificationRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationRecord
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpReadState: ReadState
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReadState).toInt()
          _tmpReadState = __readStateConverter.toReadState(_tmp)
          val _tmpBlackWords: String
          _tmpBlackWords = _stmt.getText(_columnIndexOfBlackWords)
          val _tmpWhiteWords: String
          _tmpWhiteWords = _stmt.getText(_columnIndexOfWhiteWords)
          val _tmpIsBlacklisted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBlacklisted).toInt()
          _tmpIsBlacklisted = _tmp_1 != 0
          val _tmpIsWhitelisted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWhitelisted).toInt()
          _tmpIsWhitelisted = _tmp_2 != 0
          val _tmpIsFav: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp_3 != 0
          val _tmpIsLocation: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsLocation).toInt()
          _tmpIsLocation = _tmp_4 != 0
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_5)
          val _tmpNormalizedAreas: String
          _tmpNormalizedAreas = _stmt.getText(_columnIndexOfNormalizedAreas)
          val _tmpSenderAreas: String
          _tmpSenderAreas = _stmt.getText(_columnIndexOfSenderAreas)
          val _tmpReceiverAreas: String
          _tmpReceiverAreas = _stmt.getText(_columnIndexOfReceiverAreas)
          _item = NotificationRecord(_tmpId,_tmpAccount,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContent,_tmpReadState,_tmpBlackWords,_tmpWhiteWords,_tmpIsBlacklisted,_tmpIsWhitelisted,_tmpIsFav,_tmpIsLocation,_tmpPostTime,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus,_tmpNormalizedAreas,_tmpSenderAreas,_tmpReceiverAreas)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Moves every record currently in readState to targetState in one UPDATE, inside a write
   * transaction. If the two states are equal, the rows are rewritten unchanged. The order of the
   * arguments matters, because swapping them would convert in the wrong direction.
   */
  public override suspend fun updateAllReadState(targetState: ReadState, readState: ReadState):
      Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE notification_record SET readState = ? WHERE readState = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // targetState fills the SET placeholder at index 1, and readState fills the WHERE
      // placeholder at index 2, following their order in the SQL.
      _stmt.bindLong(_argIndex, __readStateConverter.fromReadState(targetState).toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, __readStateConverter.fromReadState(readState).toLong())
      _stmt.step()
    }
  }

  /**
   * Sets the favourite flag of the record with this id. An id that matches no row changes nothing,
   * and no error is raised.
   */
  public override suspend fun updateFav(id: String, isFav: Boolean): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "UPDATE notification_record SET isFav = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The flag is stored as 1 or 0, the same form the insert adapter writes and the readers
      // decode with != 0.
      val _tmp: Int = if (isFav) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Replaces only the normalizedAreas text of one record and leaves every other column as it was.
   * The searches that look at normalizedAreas see the new value once the transaction commits.
   */
  public override suspend fun updateNormalizedAreas(id: String, normalizedAreas: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE notification_record SET normalizedAreas = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, normalizedAreas)
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Changes the ReadState of one record by id. Observers of notification_record, including
   * getUnreadList and getCountByReadState, run again after the commit.
   */
  public override suspend fun updateReadState(id: String, readState: ReadState): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE notification_record SET readState = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The SET value is bound first at index 1 and the id second, matching their order in the
      // SQL.
      _stmt.bindLong(_argIndex, __readStateConverter.fromReadState(readState).toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Sets one ReadState on every record whose id is in ids, with a single UPDATE. The IN list is
   * sized to ids. An empty list gives `IN ()`, which SQLite accepts and which updates no row.
   */
  public override suspend fun updateReadStateBatch(ids: List<String>, readState: ReadState): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    // The SET placeholder is written before the IN list, so it always takes index 1, and the ids
    // start at index 2.
    _stringBuilder.append("UPDATE notification_record SET readState = ? WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The new state, converted to its stored integer, goes into index 1, ahead of every id.
      _stmt.bindLong(_argIndex, __readStateConverter.fromReadState(readState).toLong())
      // Starting the id loop at 2 moves every id one slot to the right. For ids [a, b] the SQL is
      // `... SET readState = ? WHERE id IN (?,?)`, bound as 1 = state, 2 = a and 3 = b.
      _argIndex = 2
      // Ids are bound in list order, one per placeholder. The list size must stay within SQLite's
      // limit on bound parameters, counting the extra state parameter.
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    }
  }

  /**
   * Writes one SyncStatus to every record in ids in a single UPDATE. It follows the same layout as
   * updateReadStateBatch: the status at index 1, then the ids from index 2. An empty list updates
   * nothing.
   */
  public override suspend fun updateSyncStatusBatch(ids: List<String>, syncStatus: SyncStatus):
      Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE notification_record SET syncStatus = ? WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The status is bound as text from fromSyncStatus. The 'NEW' and 'SYNCED' comparisons in the
      // unsynced queries see whatever string this writes.
      _stmt.bindText(_argIndex, __syncStatusConverters.fromSyncStatus(syncStatus))
      _argIndex = 2
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    }
  }

  /**
   * Class-level hook that Room queries when it sets up this DAO.
   */
  public companion object {
    /**
     * Returns an empty list because both converters are created by the field initialisers above,
     * so Room has no converter instances to supply.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
