package com.telnerix.call.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telnerix.call.db.dao.AppGroupDao
import com.telnerix.call.db.dao.NotificationRecordDao
import java.util.Locale

abstract class AppDatabase : RoomDatabase() {
    abstract fun appGroupDao(): AppGroupDao
    abstract fun notificationRecordDao(): NotificationRecordDao

    companion object {
        private const val DATABASE_NAME = "msg.db"
        private val dbCallback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // Runs only when the database file is first created, so the stored locale stays
                // whatever the device used at that moment.
                db.setLocale(Locale.getDefault())
            }
        }

        fun createDatabase(context: Context): AppDatabase {
            // Upgrading from any listed version drops all data instead of migrating;
            // allowMainThreadQueries stops Room rejecting queries made on the main thread.
            val builder = Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 9, 10, 11, 12)
                .addMigrations(*DatabaseMigrations.migrations)
                .allowMainThreadQueries()
                .addCallback(dbCallback)
            return builder.build()
        }
    }
}
