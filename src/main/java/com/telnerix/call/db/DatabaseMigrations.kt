package com.telnerix.call.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    /**
     * Lazy so the array is built on first use, after the migration objects declared below exist;
     * eager initialization here would capture nulls.
     */
    val migrations by lazy {
        arrayOf(
            migration_6_7,
            migration_7_8,
            migration_13_14,
            migration_14_15,
        )
    }

    /**
     * 数据库升级：版本 6 -> 7
     * 变更：focus_time_config 表增加 backgroundMusicIndex 与 backgroundPicIndex 字段
     */
    private val migration_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // NOT NULL with a default fills existing rows: music index 1, picture index 0.
            database.execSQL("ALTER TABLE focus_time_config ADD COLUMN backgroundMusicIndex INTEGER NOT NULL DEFAULT 1")
            database.execSQL("ALTER TABLE focus_time_config ADD COLUMN backgroundPicIndex INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * 数据库升级：版本 7 -> 8
     * 变更：focus_time 增加 isUpload 字段（默认 0）
     */
    private val migration_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE focus_time ADD COLUMN isUpload INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * 数据库升级：版本 13 -> 14
     * 变更：为 notification_record 表添加 postTime 字段，旧数据的 postTime 取 createdAt
     */
    private val migration_13_14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows first get 0, so the UPDATE below gives every row older than version 14
            // its createdAt.
            database.execSQL("ALTER TABLE notification_record ADD COLUMN postTime INTEGER NOT NULL DEFAULT 0")
            database.execSQL("UPDATE notification_record SET postTime = createdAt WHERE postTime = 0")

        }
    }

    /**
     * 数据库升级：版本 14 -> 15
     * 变更：为 notification_record 表添加 normalizedAreas、senderAreas、receiverAreas 字段
     */
    private val migration_14_15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a non-null default to add a NOT NULL column; '' also matches the
            // default checked at validation.
            database.execSQL("ALTER TABLE notification_record ADD COLUMN normalizedAreas TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE notification_record ADD COLUMN senderAreas TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE notification_record ADD COLUMN receiverAreas TEXT NOT NULL DEFAULT ''")
        }
    }
}
