/*
 * Opens the app's Room SQLite file and supplies its DAOs. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops, checks and opens the three tables user, chat and chat_user_info,
 * then passes that callback to the factory taken from the Room configuration. When the file opens,
 * onOpen stores the database and starts invalidation tracking over the same three tables that
 * createInvalidationTracker lists. Because of this, the table lists in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables must change
 * together. Each DAO is built on its first request and shared from then on.
 */
package com.melsatix.common.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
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
  // Written only under the lock in userDao but read without it. Being volatile, it lets a thread
  // on the unlocked fast path see a fully built DAO rather than a half-made one.
  private volatile UserDao _userDao;

  // Follows the same lazy pattern as _userDao and is filled in by chatDao.
  private volatile ChatDao _chatDao;

  // Follows the same lazy pattern as _userDao and is filled in by chatUserInfoDao.
  private volatile ChatUserInfoDao _chatUserInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 14 given to the delegate is the schema version. Any change to the CREATE statements or
    // to the column maps in onValidateSchema needs a new version and a way for existing files to
    // move to it. The two equal strings after the delegate are the identity and legacy hashes that
    // RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and order follow the insert statements of the DAO implementations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`appkey` TEXT NOT NULL, `phone` TEXT, `nick` TEXT, `sex` INTEGER, `height` INTEGER, `birthday` TEXT, `balance` INTEGER NOT NULL, `figure` INTEGER, `occupation` INTEGER, `education` INTEGER, `educationText` TEXT, `occupationText` TEXT, `isShowWeixin` INTEGER NOT NULL, `isFace` INTEGER NOT NULL, `constellation` TEXT, `image` TEXT, `weixin` TEXT, `weixin_status` TEXT, `sign` TEXT, `money` TEXT, `recharge` TEXT, `integral` TEXT, `withdrawalAccount` TEXT, `withdrawalUser` TEXT, `withdrawalIDCard` TEXT, `withdrawalFace` TEXT, `age` INTEGER, `vip` TEXT, `vipLevel` INTEGER, `location` TEXT, `travelCity` TEXT, `state` INTEGER NOT NULL, `ticket` INTEGER NOT NULL, `album` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `id` TEXT, `image_mask` TEXT, `appsercet` TEXT NOT NULL, PRIMARY KEY(`appkey`))");
        // chatId is the table's only key and is AUTOINCREMENT. When an insert leaves it null,
        // SQLite picks an id larger than any this table has used before, even after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`appKey` TEXT NOT NULL, `msgType` INTEGER NOT NULL, `data` TEXT NOT NULL, `time` TEXT NOT NULL, `flag` TEXT NOT NULL, `newMessage` INTEGER NOT NULL, `type` INTEGER NOT NULL, `chat2UserAppKey` TEXT NOT NULL, `chatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `showTime` INTEGER NOT NULL, `msgCount` INTEGER NOT NULL)");
        // The key is the text dbID, not appKey, so several rows can share an appKey or a
        // chat2UserAppKey.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_user_info` (`appKey` TEXT NOT NULL, `nick` TEXT NOT NULL, `lastTime` TEXT NOT NULL, `lastMsgType` INTEGER NOT NULL, `lastMessageContent` TEXT NOT NULL, `sex` INTEGER NOT NULL, `header` TEXT, `header_mask` TEXT, `realNewCount` INTEGER NOT NULL, `hasNewMsg` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `diamondVip` INTEGER NOT NULL, `vip` TEXT, `vipLevel` INTEGER, `face` INTEGER, `route` INTEGER, `chat2UserAppKey` TEXT NOT NULL, `dbID` TEXT NOT NULL, PRIMARY KEY(`dbID`))");
        // Records the schema identity inside the file itself, so a later open can tell whether the
        // file matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id combined with INSERT OR REPLACE keeps exactly one row in room_master_table,
        // overwriting any hash already stored there.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e08729ff605a1dde1cc7d3b47f81f107')");
      }

      // Drops only the three entity tables and leaves room_master_table in place. It then tells
      // every registered callback that a destructive migration happened, so callbacks can react
      // before the tables are created again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `chat`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_user_info`");
        // mCallbacks is null when no callbacks were registered; the loop is then skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a new file, after the tables exist, and only forwards the event to the
      // callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be set before internalInitInvalidationTracker runs, because tracking is set
      // up on this connection. Callbacks therefore see the database only after change tracking is
      // ready.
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

      // Clears any FTS sync triggers before migration steps run, so a migration starts without
      // them in place.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work follows a migration, so the body is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with the shape read from the file
      // by TableInfo.read. It returns a failing result at the first table that differs, and Room
      // then refuses to use the file. Tables are checked in the order user, chat, chat_user_info,
      // so a mismatch in user hides any later ones.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity 38 matches user's column count. Each Column records its name, SQL type,
        // whether it is NOT NULL, its position in the primary key (0 means not part of the key),
        // its default value, and where it came from.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(38);
        // Key position 1 with NOT NULL mirrors PRIMARY KEY(`appkey`) in createAllTables. If the
        // two disagree, every open of an existing file fails validation.
        _columnsUser.put("appkey", new TableInfo.Column("appkey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nick", new TableInfo.Column("nick", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Columns marked true here must carry NOT NULL in the CREATE statement, and false ones
        // must not. For example, balance is NOT NULL there but height is not.
        _columnsUser.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("figure", new TableInfo.Column("figure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("occupation", new TableInfo.Column("occupation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("education", new TableInfo.Column("education", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("educationText", new TableInfo.Column("educationText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("occupationText", new TableInfo.Column("occupationText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isShowWeixin", new TableInfo.Column("isShowWeixin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isFace", new TableInfo.Column("isFace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("constellation", new TableInfo.Column("constellation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("weixin", new TableInfo.Column("weixin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("weixin_status", new TableInfo.Column("weixin_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("money", new TableInfo.Column("money", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("recharge", new TableInfo.Column("recharge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("integral", new TableInfo.Column("integral", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("withdrawalAccount", new TableInfo.Column("withdrawalAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("withdrawalUser", new TableInfo.Column("withdrawalUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("withdrawalIDCard", new TableInfo.Column("withdrawalIDCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("withdrawalFace", new TableInfo.Column("withdrawalFace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("vip", new TableInfo.Column("vip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("travelCity", new TableInfo.Column("travelCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ticket", new TableInfo.Column("ticket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("album", new TableInfo.Column("album", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("image_mask", new TableInfo.Column("image_mask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("appsercet", new TableInfo.Column("appsercet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the user table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // A table that does not exist reads back with no columns, so it fails this comparison as
        // well.
        if (! _infoUser.equals(_existingUser)) {
          // The message names the table and its entity class, then prints the expected shape and
          // the found shape so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "user(com.melsatix.common.data.db.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Capacity 11 matches the chat columns in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(11);
        _columnsChat.put("appKey", new TableInfo.Column("appKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("flag", new TableInfo.Column("flag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("newMessage", new TableInfo.Column("newMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chat2UserAppKey", new TableInfo.Column("chat2UserAppKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 matches the inline INTEGER PRIMARY KEY on chatId. No other chat column is
        // part of the key.
        _columnsChat.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("msgCount", new TableInfo.Column("msgCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final TableInfo _existingChat = TableInfo.read(_db, "chat");
        // Validation only reaches this check once user has already matched.
        if (! _infoChat.equals(_existingChat)) {
          return new RoomOpenHelper.ValidationResult(false, "chat(com.melsatix.common.data.db.Chat).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        // Capacity 18 matches the chat_user_info columns, with dbID as the only key column.
        final HashMap<String, TableInfo.Column> _columnsChatUserInfo = new HashMap<String, TableInfo.Column>(18);
        _columnsChatUserInfo.put("appKey", new TableInfo.Column("appKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("nick", new TableInfo.Column("nick", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("lastTime", new TableInfo.Column("lastTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("lastMsgType", new TableInfo.Column("lastMsgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("lastMessageContent", new TableInfo.Column("lastMessageContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("header_mask", new TableInfo.Column("header_mask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("realNewCount", new TableInfo.Column("realNewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("hasNewMsg", new TableInfo.Column("hasNewMsg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("diamondVip", new TableInfo.Column("diamondVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("vip", new TableInfo.Column("vip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("face", new TableInfo.Column("face", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("route", new TableInfo.Column("route", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("chat2UserAppKey", new TableInfo.Column("chat2UserAppKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dbID is TEXT, NOT NULL and at key position 1, matching PRIMARY KEY(`dbID`) in the CREATE
        // statement.
        _columnsChatUserInfo.put("dbID", new TableInfo.Column("dbID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatUserInfo = new TableInfo("chat_user_info", _columnsChatUserInfo, _foreignKeysChatUserInfo, _indicesChatUserInfo);
        final TableInfo _existingChatUserInfo = TableInfo.read(_db, "chat_user_info");
        // A mismatch here is reported only after both user and chat have passed.
        if (! _infoChatUserInfo.equals(_existingChatUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_user_info(com.melsatix.common.data.db.ChatUserInfo).\n"
                  + " Expected:\n" + _infoChatUserInfo + "\n"
                  + " Found:\n" + _existingChatUserInfo);
        }
        // All three tables matched, so the file is accepted and has no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e08729ff605a1dde1cc7d3b47f81f107", "e08729ff605a1dde1cc7d3b47f81f107");
    // The file name comes from the Room configuration, and the callback is the RoomOpenHelper
    // above. That callback is what routes create, upgrade and open events into the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the concrete helper class, and this method only
    // supplies its settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to these three tables are what notify observers. A table added to the schema but left
    // out of this list would change without telling anyone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","chat","chat_user_info");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so either all tables are emptied or, if one
      // delete throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `chat`");
      _db.execSQL("DELETE FROM `chat_user_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies the log back into the main file.
      // The cursor that query returns has to be closed, and it is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller holds an outer transaction,
      // endTransaction has only closed the nested one, so the step is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space held by the deleted rows is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation asks for, so the
  // converters needed for each DAO can be looked up by its interface.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatUserInfoDao.class, ChatUserInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new empty set each time, because the schema declares no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are listed, so moving older files to version 14 depends on migrations
    // given through the Room configuration.
    return Arrays.asList();
  }

  // Once the DAO exists, the unlocked check returns it without locking. Otherwise the check inside
  // the lock lets only the first of several racing threads build it, and every caller gets that
  // same instance.
  @Override
  public UserDao userDao() {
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

  // Uses the same double-checked locking on this object as userDao, and shares the lock with the
  // other DAO accessors.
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

  // Same pattern again. A first call here can briefly wait while another accessor holds the lock
  // on this object.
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
