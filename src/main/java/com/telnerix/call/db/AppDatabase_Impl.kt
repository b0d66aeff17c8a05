package com.telnerix.call.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.telnerix.call.db.dao.AppGroupDao
import com.telnerix.call.db.dao.AppGroupDao_Impl
import com.telnerix.call.db.dao.NotificationRecordDao
import com.telnerix.call.db.dao.NotificationRecordDao_Impl
import kotlin.reflect.KClass

@Suppress("ClassNameDecapitalized", "RedundantVisibilityModifier")
class AppDatabase_Impl() : AppDatabase() {
    /**
     * Each DAO is built once, on the first call to its getter, and then reused.
     */
    private val _appGroupDao: Lazy<AppGroupDao> = lazy {
        AppGroupDao_Impl(this)
    }

    private val _notificationRecordDao: Lazy<NotificationRecordDao> = lazy {
        NotificationRecordDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 15 must equal the last migration target. Room compares the first hash with the
        // one stored in room_master_table when the file is opened.
        val _openDelegate = object : RoomOpenDelegate(15, "53a03e9deba114b8530d7181037e1dfe", "1eb3cde04360df8dccd361a585f8a706") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // Column types, NOT NULL flags and DEFAULT text here must agree with
                // onValidateSchema, or opening an existing file fails validation.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `limit_groups` (`id` TEXT NOT NULL, `appPackageNames` TEXT NOT NULL, `timeRanges` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `notification_record` (`id` TEXT NOT NULL, `account` TEXT, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `readState` INTEGER NOT NULL, `blackWords` TEXT NOT NULL, `whiteWords` TEXT NOT NULL, `isBlacklisted` INTEGER NOT NULL, `isWhitelisted` INTEGER NOT NULL, `isFav` INTEGER NOT NULL, `isLocation` INTEGER NOT NULL, `postTime` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `createdAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `updatedAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `syncStatus` TEXT NOT NULL, `normalizedAreas` TEXT NOT NULL DEFAULT '', `senderAreas` TEXT NOT NULL DEFAULT '', `receiverAreas` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
                // Unique index on the primary key column; validation below expects it under this
                // exact name.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notification_record_id` ON `notification_record` (`id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // A single row with id 42 holds the hash; INSERT OR REPLACE keeps it at exactly
                // one row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '53a03e9deba114b8530d7181037e1dfe')")
            }

            // Drops only the two entity tables; room_master_table stays and createAllTables
            // overwrites its row.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `limit_groups`")
                connection.execSQL("DROP TABLE IF EXISTS `notification_record`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Runs on every open so table-change tracking is ready before any DAO query.
                this@AppDatabase_Impl.internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes FTS content-sync triggers before any migration alters tables.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Column arguments are name, type, notNull, primaryKeyPosition, defaultValue and
            // source. Each expected TableInfo is compared with what read() finds in the file; a
            // difference in columns or indices fails the open.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsLimitGroups: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
                _columnsLimitGroups["id"] = Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsLimitGroups["appPackageNames"] = Column("appPackageNames", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsLimitGroups["timeRanges"] = Column("timeRanges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsLimitGroups["enabled"] = Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsLimitGroups["name"] = Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsLimitGroups["createdAt"] = Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // The default is compared as text, so it must read CURRENT_TIMESTAMP exactly as in
                // the CREATE statement.
                _columnsLimitGroups["updatedAt"] = Column("updatedAt", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY)
                _columnsLimitGroups["syncStatus"] = Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysLimitGroups: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesLimitGroups: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoLimitGroups: TableInfo = TableInfo("limit_groups", _columnsLimitGroups, _foreignKeysLimitGroups, _indicesLimitGroups)
                val _existingLimitGroups: TableInfo = read(connection, "limit_groups")
                // Stops at the first mismatched table; the message prints both expected and found
                // layouts.
                if (!_infoLimitGroups.equals(_existingLimitGroups)) {
                    return RoomOpenDelegate.ValidationResult(false, "limit_groups(com.telnerix.call.db.model.AppGroup).\n" +
                            " Expected:\n" + _infoLimitGroups + "\n" +
                            " Found:\n" + _existingLimitGroups)
                }
                val _columnsNotificationRecord: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
                _columnsNotificationRecord["id"] = Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                // account is the only nullable column, matching the TEXT declaration without NOT
                // NULL above.
                _columnsNotificationRecord["account"] = Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["packageName"] = Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["appName"] = Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["title"] = Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["content"] = Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["readState"] = Column("readState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["blackWords"] = Column("blackWords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["whiteWords"] = Column("whiteWords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["isBlacklisted"] = Column("isBlacklisted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["isWhitelisted"] = Column("isWhitelisted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["isFav"] = Column("isFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["isLocation"] = Column("isLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["postTime"] = Column("postTime", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["createdAt"] = Column("createdAt", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["updatedAt"] = Column("updatedAt", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["syncStatus"] = Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // The quoted empty literal matches DEFAULT '' in both the CREATE statement and
                // migration 14 to 15.
                _columnsNotificationRecord["normalizedAreas"] = Column("normalizedAreas", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["senderAreas"] = Column("senderAreas", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY)
                _columnsNotificationRecord["receiverAreas"] = Column("receiverAreas", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysNotificationRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesNotificationRecord: MutableSet<TableInfo.Index> = mutableSetOf()
                // Must stay unique, on id, ascending, to equal the index created in
                // createAllTables.
                _indicesNotificationRecord.add(Index("index_notification_record_id", true,
                    mutableListOf("id"), mutableListOf("ASC")))
                val _infoNotificationRecord: TableInfo = TableInfo("notification_record",
                    _columnsNotificationRecord, _foreignKeysNotificationRecord,
                    _indicesNotificationRecord)
                val _existingNotificationRecord: TableInfo = read(connection,
                    "notification_record")
                if (!_infoNotificationRecord.equals(_existingNotificationRecord)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "notification_record(com.telnerix.call.db.model.NotificationRecord).\n" +
                                " Expected:\n" + _infoNotificationRecord + "\n" +
                                " Found:\n" + _existingNotificationRecord)
                }
                // Reached only when both tables matched.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty: this schema has no FTS shadow tables and no views.
        val shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
        val _viewTables: MutableMap<String, MutableSet<String>> = LinkedHashMap<String, MutableSet<String>>()
        // Only writes to these two tables raise invalidation.
        return InvalidationTracker(this, shadowTablesMap, _viewTables, "limit_groups", "notification_record")
    }

    public override fun clearAllTables() {
        // false because neither table declares foreign keys, so no constraint deferral is needed
        // while deleting rows.
        super.performClear(false, "limit_groups", "notification_record")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // Maps each DAO to the converter classes its queries require.
        _typeConvertersMap.put(AppGroupDao::class, AppGroupDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NotificationRecordDao::class, NotificationRecordDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs; every upgrade comes from DatabaseMigrations or the destructive
     * fallback.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Empty list, so Room adds no migrations beyond those passed to the builder.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    public override fun appGroupDao(): AppGroupDao = _appGroupDao.value

    public override fun notificationRecordDao(): NotificationRecordDao = _notificationRecordDao.value
}
