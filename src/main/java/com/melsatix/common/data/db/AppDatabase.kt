/*
 * Builds and holds one Room database over the user, chat and chat_user_info tables, with one DAO
 * per table. Callers go through getInstance, which builds the database on first use, with the
 * application context by default, and then returns the stored instance. On upgrade, Room runs the
 * listed migrations step by step from the installed version up to 14. Where no chain of steps
 * exists, it drops and recreates the tables instead, and stored rows are lost.
 */
package com.melsatix.common.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melsatix.common.MeetYouApplication

/**
 * 应用数据库
 */
@Database(
    entities = [User::class, Chat::class, ChatUserInfo::class],
    version = 14
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao
    abstract fun chatDao(): ChatDao
    abstract fun chatUserInfoDao(): ChatUserInfoDao

    companion object {
        @Volatile
        private var sInstance: AppDatabase? = null

        /**
         * Returns the stored instance if one is set; otherwise it builds one and stores it so
         * later calls reuse it.
         */
        fun getInstance(context: Context = MeetYouApplication.instance) =
            sInstance ?: buildDatabase(context).also { sInstance = it }

        private fun buildDatabase(context: Context): AppDatabase {
            // Room matches migrations by their start and end version, so a database at version 8
            // runs 8→9, 9→10 and so on through 13→14 in order.
            return Room.databaseBuilder(context, AppDatabase::class.java, "meet-you-db")
                .fallbackToDestructiveMigration() // 缺少迁移时重建数据库
                .addMigrations(object : Migration(5, 6) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Each added column's type, nullability and default must match what Room
                        // derives from the entity, because Room checks the schema after migrating
                        // and refuses to open on a mismatch.
                        database.execSQL("ALTER TABLE 'user' ADD COLUMN 'vipLevel' INTEGER  DEFAULT 0")
                        database.execSQL("ALTER TABLE 'chat_user_info' ADD COLUMN 'vipLevel' INTEGER  DEFAULT 0")
                    }
                })
                .addMigrations(object : Migration(6, 7) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // SQLite rejects adding a NOT NULL column without a default, and DEFAULT 0
                        // fills the column for existing rows.
                        database.execSQL("ALTER TABLE 'user' ADD COLUMN 'album' INTEGER NOT NULL  DEFAULT 0")
                    }
                })
                .addMigrations(object : Migration(8, 9) {
                    // No migration starts at 7, so a version 7 database (or one below 5) has no
                    // path to 14 and is rebuilt empty by the destructive fallback.
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE 'user' ADD COLUMN 'travelCity' TEXT")
                        database.execSQL("ALTER TABLE 'chat_user_info' ADD COLUMN 'diamondVip'  INTEGER NOT NULL  DEFAULT 0")
                    }
                })
                .addMigrations(object : Migration(9, 10) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE 'chat_user_info' ADD COLUMN 'header_mask' TEXT")
                    }
                })
                .addMigrations(object : Migration(10, 11) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE 'chat_user_info' ADD COLUMN 'hasNewMsg' INTEGER NOT NULL  DEFAULT 0")
                    }
                })
                .addMigrations(object : Migration(11, 12) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE 'user' ADD COLUMN 'money' TEXT")
                    }
                })
                .addMigrations(object : Migration(12, 13) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE 'user' ADD COLUMN 'withdrawalAccount' TEXT")
                        database.execSQL("ALTER TABLE 'user' ADD COLUMN 'withdrawalUser' TEXT")
                    }
                })
                .addMigrations(object : Migration(13, 14) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // TEXT columns added without a default hold null in existing rows.
                        database.execSQL("ALTER TABLE 'user' ADD COLUMN 'withdrawalIDCard' TEXT")
                        database.execSQL("ALTER TABLE 'user' ADD COLUMN 'withdrawalFace' TEXT")
                    }
                })
                .build()
        }
    }
}
