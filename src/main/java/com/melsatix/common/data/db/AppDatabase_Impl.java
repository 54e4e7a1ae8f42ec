package com.melsatix.common.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, version 14: the tables user, chat and chat_user_info, and
 * one lazily built DAO of each kind. The identity hash stored in room_master_table must match the
 * one passed to RoomOpenHelper, or Room refuses to open the file.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile UserDao _userDao;

  private volatile ChatDao _chatDao;

  private volatile ChatUserInfoDao _chatUserInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 14 is the schema version. Opening a file with a different version needs a migration, and the
    // two identical strings are the current and legacy identity hashes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and order follow the insert statements of the DAO implementations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`appkey` TEXT NOT NULL, `phone` TEXT, `nick` TEXT, `sex` INTEGER, `height` INTEGER, `birthday` TEXT, `balance` INTEGER NOT NULL, `figure` INTEGER, `occupation` INTEGER, `education` INTEGER, `educationText` TEXT, `occupationText` TEXT, `isShowWeixin` INTEGER NOT NULL, `isFace` INTEGER NOT NULL, `constellation` TEXT, `image` TEXT, `weixin` TEXT, `weixin_status` TEXT, `sign` TEXT, `money` TEXT, `recharge` TEXT, `integral` TEXT, `withdrawalAccount` TEXT, `withdrawalUser` TEXT, `withdrawalIDCard` TEXT, `withdrawalFace` TEXT, `age` INTEGER, `vip` TEXT, `vipLevel` INTEGER, `location` TEXT, `travelCity` TEXT, `state` INTEGER NOT NULL, `ticket` INTEGER NOT NULL, `album` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `id` TEXT, `image_mask` TEXT, `appsercet` TEXT NOT NULL, PRIMARY KEY(`appkey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`appKey` TEXT NOT NULL, `msgType` INTEGER NOT NULL, `data` TEXT NOT NULL, `time` TEXT NOT NULL, `flag` TEXT NOT NULL, `newMessage` INTEGER NOT NULL, `type` INTEGER NOT NULL, `chat2UserAppKey` TEXT NOT NULL, `chatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `showTime` INTEGER NOT NULL, `msgCount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_user_info` (`appKey` TEXT NOT NULL, `nick` TEXT NOT NULL, `lastTime` TEXT NOT NULL, `lastMsgType` INTEGER NOT NULL, `lastMessageContent` TEXT NOT NULL, `sex` INTEGER NOT NULL, `header` TEXT, `header_mask` TEXT, `realNewCount` INTEGER NOT NULL, `hasNewMsg` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `diamondVip` INTEGER NOT NULL, `vip` TEXT, `vipLevel` INTEGER, `face` INTEGER, `route` INTEGER, `chat2UserAppKey` TEXT NOT NULL, `dbID` TEXT NOT NULL, PRIMARY KEY(`dbID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the one passed to RoomOpenHelper below; change the schema and both
        // must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e08729ff605a1dde1cc7d3b47f81f107')");
      }

      // Runs on destructive migration. All three tables are dropped before the callbacks are told,
      // so they see an empty schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `chat`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_user_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set before the invalidation tracker starts, because the tracker works on this
      // open database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "e08729ff605a1dde1cc7d3b47f81f107", "e08729ff605a1dde1cc7d3b47f81f107");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The table names here must match the created tables, or observers of a missing table are never
  // notified.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","chat","chat_user_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread; the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The three deletes share one transaction: either every table is emptied or none is.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `chat`");
      _db.execSQL("DELETE FROM `chat_user_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the deletes are written from the WAL
      // into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped if a caller's transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No DAO needs type converters; each list is empty.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatUserInfoDao.class, ChatUserInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared for any version.
    return Arrays.asList();
  }

  @Override
  public UserDao userDao() {
    // The field is volatile, so once set it can be read without the lock. Inside the lock it is
    // checked again so that two threads still build only one DAO.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public ChatUserInfoDao chatUserInfoDao() {
    if (_chatUserInfoDao != null) {
      return _chatUserInfoDao;
    } else {
      synchronized(this) {
        if(_chatUserInfoDao == null) {
          _chatUserInfoDao = new ChatUserInfoDao_Impl(this);
        }
        return _chatUserInfoDao;
      }
    }
  }
}
