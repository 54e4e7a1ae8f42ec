/*
 * Stores one summary row per conversation in chat_user_info through Room and serves the rows back
 * either as suspend results or as LiveData. The constructor builds an insert adapter, an update
 * adapter and three shared delete statements, all over the single RoomDatabase passed in. Every
 * suspend method hands a Callable to CoroutinesRoom, which runs it away from the caller's thread.
 * Every write runs its one statement between beginTransaction and endTransaction. Reads map each
 * cursor row into a ChatUserInfo column by column. NULL is kept as null for nullable columns and
 * read as 0 for primitive ones. The two LiveData queries keep their bound statement alive, so the
 * invalidation tracker can rerun them after writes to the table.
 */
package com.melsatix.common.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ChatUserInfoDao over chat_user_info. Rows are grouped by chat2UserAppKey,
 * the login user, so each login user has a separate conversation list. dbID identifies a row for
 * updates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatUserInfoDao_Impl implements ChatUserInfoDao {
  // Backs every adapter, statement and query in this class. Transactions, coroutine dispatch and
  // table invalidation all go through this one instance, so all of them must share it.
  private final RoomDatabase __db;

  // Used by both insert, which writes one row and returns its rowid, and updateList, which writes
  // a whole list. Both therefore follow the same INSERT OR REPLACE conflict rule.
  private final EntityInsertionAdapter<ChatUserInfo> __insertionAdapterOfChatUserInfo;

  // Used only by update. Its query matches rows by dbID alone.
  private final EntityDeletionOrUpdateAdapter<ChatUserInfo> __updateAdapterOfChatUserInfo;

  // The shared statements are compiled once and reused; acquire and release must pair, or calls
  // made at the same time get fresh statements instead.
  private final SharedSQLiteStatement __preparedStmtOfClearByKey;

  // Deletes by login user only, so rows stored under other login users stay in place.
  private final SharedSQLiteStatement __preparedStmtOfClearByLoginUser;

  // Unfiltered delete, used only by clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Only creates the adapter and statement objects. No SQL is executed while the DAO is
  // constructed.
  public ChatUserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL, and bind copies one entity into the prepared statement each
    // time a row is written.
    this.__insertionAdapterOfChatUserInfo = new EntityInsertionAdapter<ChatUserInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a conflicting row and writes the new one in its place, so
        // inserting a conversation that already exists overwrites it wholesale.
        return "INSERT OR REPLACE INTO `chat_user_info` (`appKey`,`nick`,`lastTime`,`lastMsgType`,`lastMessageContent`,`sex`,`header`,`header_mask`,`realNewCount`,`hasNewMsg`,`userType`,`diamondVip`,`vip`,`vipLevel`,`face`,`route`,`chat2UserAppKey`,`dbID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUserInfo value) {
        // Bind indices 1 to 18 follow the column order in createQuery; adding or moving a column
        // means changing both together.
        if (value.getAppKey() == null) {
          stmt.bindNull(1);
        } else {
          // A null String field binds SQL NULL. For example, an entity with no nick stores NULL in
          // nick, and the readers below turn that back into null.
          stmt.bindString(1, value.getAppKey());
        }
        if (value.getNick() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNick());
        }
        if (value.getLastTime() == null) {
          stmt.bindNull(3);
        } else {
          // lastTime is a String, so it is stored exactly as the caller formatted it and later
          // sorts as text in queryChatList.
          stmt.bindString(3, value.getLastTime());
        }
        // The primitive int fields (lastMsgType, sex, realNewCount, hasNewMsg, userType, diamondVip)
        // are bound without a null check, so the stored columns for them never receive NULL from
        // this DAO.
        stmt.bindLong(4, value.getLastMsgType());
        if (value.getLastMessageContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastMessageContent());
        }
        stmt.bindLong(6, value.getSex());
        if (value.getHeader() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeader());
        }
        if (value.getHeader_mask() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeader_mask());
        }
        // realNewCount is the value that queryNewMessageCount sums. The int widens to long here
        // without loss.
        stmt.bindLong(9, value.getRealNewCount());
        stmt.bindLong(10, value.getHasNewMsg());
        // userType, hasNewMsg and diamondVip are the first three sort keys in queryChatList. A
        // userType of 1 is also what selectCustomerServer filters on.
        stmt.bindLong(11, value.getUserType());
        stmt.bindLong(12, value.getDiamondVip());
        if (value.getVip() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVip());
        }
        // vipLevel, face and route are nullable Integers, so they are bound as NULL when absent
        // rather than 0.
        if (value.getVipLevel() == null) {
          stmt.bindNull(14);
        } else {
          // The Integer is unboxed to a long only after the null check, so an absent vipLevel
          // cannot throw a NullPointerException here.
          stmt.bindLong(14, value.getVipLevel());
        }
        if (value.getFace() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFace());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRoute());
        }
        if (value.getChat2UserAppKey() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChat2UserAppKey());
        }
        // dbID is the column that update later matches on. The insert itself does not depend on
        // it.
        if (value.getDbID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDbID());
        }
      }
    };
    // Uses the same 1 to 18 binding layout as the insert adapter and adds a nineteenth parameter
    // for the WHERE clause.
    this.__updateAdapterOfChatUserInfo = new EntityDeletionOrUpdateAdapter<ChatUserInfo>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, dbID included, and rows are matched on dbID only, so
        // callers must pass a complete entity; any null field overwrites the stored value.
        return "UPDATE OR ABORT `chat_user_info` SET `appKey` = ?,`nick` = ?,`lastTime` = ?,`lastMsgType` = ?,`lastMessageContent` = ?,`sex` = ?,`header` = ?,`header_mask` = ?,`realNewCount` = ?,`hasNewMsg` = ?,`userType` = ?,`diamondVip` = ?,`vip` = ?,`vipLevel` = ?,`face` = ?,`route` = ?,`chat2UserAppKey` = ?,`dbID` = ? WHERE `dbID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUserInfo value) {
        if (value.getAppKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppKey());
        }
        if (value.getNick() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNick());
        }
        if (value.getLastTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastTime());
        }
        // The primitive columns are bound without null checks here as well, so an update cannot
        // set them to NULL either.
        stmt.bindLong(4, value.getLastMsgType());
        if (value.getLastMessageContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastMessageContent());
        }
        stmt.bindLong(6, value.getSex());
        if (value.getHeader() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeader());
        }
        if (value.getHeader_mask() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeader_mask());
        }
        stmt.bindLong(9, value.getRealNewCount());
        stmt.bindLong(10, value.getHasNewMsg());
        stmt.bindLong(11, value.getUserType());
        stmt.bindLong(12, value.getDiamondVip());
        if (value.getVip() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVip());
        }
        if (value.getVipLevel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getVipLevel());
        }
        if (value.getFace() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFace());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRoute());
        }
        if (value.getChat2UserAppKey() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChat2UserAppKey());
        }
        if (value.getDbID() == null) {
          stmt.bindNull(18);
        } else {
          // Index 18 writes back the same dbID value that index 19 matches on, so an update
          // through this adapter never changes a row's key.
          stmt.bindString(18, value.getDbID());
        }
        // Index 19 is the WHERE dbID value, bound from the same getter as index 18, so a row is
        // matched by its current dbID. If dbID is null, "dbID = NULL" matches no row and the
        // update affects 0 rows.
        if (value.getDbID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDbID());
        }
      }
    };
    // Both placeholders must match. appKey picks the peer and chat2UserAppKey picks the login
    // user, so the same peer stored under another login user is left alone.
    this.__preparedStmtOfClearByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from chat_user_info WHERE appKey= ? and chat2UserAppKey= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearByLoginUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from chat_user_info WHERE chat2UserAppKey= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This query has no WHERE clause and no arguments, so running it empties the table.
        final String _query = "DELETE FROM chat_user_info";
        return _query;
      }
    };
  }

  // Suspends until the write finishes and resumes with the rowid that SQLite reports for the
  // written row, boxed as a Long.
  @Override
  public Object insert(final ChatUserInfo chatUserInfo,
      Continuation<? super Long> $completion) {
    // The true flag marks this as a write transaction for Room's coroutine dispatcher; the block
    // runs off the caller's thread and suspends until it completes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached. If
        // insertAndReturnId throws, that call is skipped, the transaction rolls back, and the
        // exception reaches the suspended caller.
        __db.beginTransaction();
        try {
          // With INSERT OR REPLACE a conflicting row is replaced; the new row id is returned.
          long _result = __insertionAdapterOfChatUserInfo.insertAndReturnId(chatUserInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list with INSERT OR REPLACE in one transaction, so rows not stored yet (a
  // conversation first seen in the offline messages) are added; an empty list commits nothing.
  @Override
  public Object updateList(final List<ChatUserInfo> chatUserInfo,
      Continuation<? super Unit> $completion) {
    // Unlike insert, this returns no row ids. All rows share one transaction, so a failure on any
    // element rolls back the whole list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Reuses one compiled statement and binds and executes it once per element, in list
          // order. If two elements have the same key, the later one replaces the earlier one.
          __insertionAdapterOfChatUserInfo.insert(chatUserInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resumes with the number of rows the UPDATE changed. UPDATE OR ABORT means a constraint
  // violation throws, and that exception also skips setTransactionSuccessful, so the transaction
  // rolls back.
  @Override
  public Object update(final ChatUserInfo chatUserInfo,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0, so the result is 0 when no row has the entity's dbID.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, 0 when no row has this dbID; the caller
          // can use this to tell a missed update.
          _total +=__updateAdapterOfChatUserInfo.handle(chatUserInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the conversation with one peer (appKey) under one login user. A null argument binds
  // NULL, and "= NULL" never matches, so nothing is deleted.
  @Override
  public Object clearByKey(final String appKey, final String loginUserAppKey,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the cached compiled statement when no other call is using it. Binding
        // overwrites whatever arguments were left from the previous run.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearByKey.acquire();
        // Arguments are bound by 1-based index in placeholder order: appKey first, then the login
        // user.
        int _argIndex = 1;
        if (appKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, appKey);
        }
        // For example, clearByKey(peer, me) deletes only the row whose appKey is peer and whose
        // chat2UserAppKey is me.
        _argIndex = 2;
        if (loginUserAppKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loginUserAppKey);
        }
        // The statement is bound before the transaction starts. The release in finally returns it
        // to the shared pool even if the delete throws.
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows were deleted, but that count is dropped, so
          // callers only receive Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearByKey.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes all conversations stored under this login user. A null key matches nothing and deletes
  // no rows.
  @Override
  public Object clearByLoginUser(final String loginUserAppKey,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, transaction and release sequence as clearByKey, with one argument.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearByLoginUser.acquire();
        int _argIndex = 1;
        if (loginUserAppKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loginUserAppKey);
        }
        __db.beginTransaction();
        try {
          // Deletes all of this login user's rows in one statement. queryNewMessageCount for that
          // user then emits null, because the sum runs over no rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearByLoginUser.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row for every login user, not only the current one.
  @Override
  public Object clear(Continuation<? super Unit> $completion) {
    // Observers of queryChatList for any login user then receive an empty list once the delete
    // commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There are no arguments to bind, so the statement goes straight into the transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a LiveData without reading the database at call time; the query runs when the LiveData
  // is observed. The login user is bound once here, so it stays fixed for the life of the returned
  // LiveData.
  @Override
  public LiveData<List<ChatUserInfo>> queryChatList(final String loginUserAppKey) {
    // Sort priority runs userType, then hasNewMsg, then diamondVip, each descending, and lastTime
    // last. lastTime is bound as a string, so it sorts as text: "9" comes after "10". Values order
    // correctly only if they have equal width.
    final String _sql = "select * from chat_user_info where chat2UserAppKey= ? order by userType desc,hasNewMsg desc,diamondVip desc,lastTime desc limit 50";
    // Takes a pooled query object sized for one argument. The finalize method below gives it back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loginUserAppKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserAppKey);
    }
    // The LiveData reruns this query whenever chat_user_info is written through Room, so inserts,
    // updates and clears reach observers with no manual refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_user_info"}, false, new Callable<List<ChatUserInfo>>() {
      // Runs on Room's background executor when the first observer becomes active, and again after
      // each invalidation of chat_user_info.
      @Override
      public List<ChatUserInfo> call() throws Exception {
        // The cursor is used directly rather than copied, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order returned by select * does not matter. A
          // missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          // The indices are resolved once per run, outside the row loop, so each row is read by
          // position only.
          final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
          final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
          final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageContent");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfHeaderMask = CursorUtil.getColumnIndexOrThrow(_cursor, "header_mask");
          final int _cursorIndexOfRealNewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "realNewCount");
          final int _cursorIndexOfHasNewMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewMsg");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfDiamondVip = CursorUtil.getColumnIndexOrThrow(_cursor, "diamondVip");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfChat2UserAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chat2UserAppKey");
          final int _cursorIndexOfDbID = CursorUtil.getColumnIndexOrThrow(_cursor, "dbID");
          // The list is sized from the cursor's row count. An empty result gives an empty list,
          // never null.
          final List<ChatUserInfo> _result = new ArrayList<ChatUserInfo>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits every returned row, and
          // the query's limit keeps that to at most 50.
          while(_cursor.moveToNext()) {
            final ChatUserInfo _item;
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final String _tmpLastTime;
            if (_cursor.isNull(_cursorIndexOfLastTime)) {
              _tmpLastTime = null;
            } else {
              _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
            }
            final int _tmpLastMsgType;
            // getInt on a NULL column yields 0, so a NULL in a primitive column reads back as 0
            // here.
            _tmpLastMsgType = _cursor.getInt(_cursorIndexOfLastMsgType);
            final String _tmpLastMessageContent;
            if (_cursor.isNull(_cursorIndexOfLastMessageContent)) {
              _tmpLastMessageContent = null;
            } else {
              _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
            }
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final String _tmpHeader_mask;
            if (_cursor.isNull(_cursorIndexOfHeaderMask)) {
              _tmpHeader_mask = null;
            } else {
              _tmpHeader_mask = _cursor.getString(_cursorIndexOfHeaderMask);
            }
            final int _tmpRealNewCount;
            _tmpRealNewCount = _cursor.getInt(_cursorIndexOfRealNewCount);
            final int _tmpHasNewMsg;
            _tmpHasNewMsg = _cursor.getInt(_cursorIndexOfHasNewMsg);
            final int _tmpUserType;
            _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
            final int _tmpDiamondVip;
            _tmpDiamondVip = _cursor.getInt(_cursorIndexOfDiamondVip);
            final String _tmpVip;
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _tmpVip = null;
            } else {
              _tmpVip = _cursor.getString(_cursorIndexOfVip);
            }
            final Integer _tmpVipLevel;
            // vipLevel, face and route check for NULL first, so a stored NULL survives the round
            // trip as null, not 0.
            if (_cursor.isNull(_cursorIndexOfVipLevel)) {
              _tmpVipLevel = null;
            } else {
              // getInt is boxed into an Integer here. For example, a stored 3 becomes Integer 3,
              // while a NULL never reaches this branch and stays null.
              _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            }
            final Integer _tmpFace;
            if (_cursor.isNull(_cursorIndexOfFace)) {
              _tmpFace = null;
            } else {
              _tmpFace = _cursor.getInt(_cursorIndexOfFace);
            }
            final Integer _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getInt(_cursorIndexOfRoute);
            }
            final String _tmpChat2UserAppKey;
            if (_cursor.isNull(_cursorIndexOfChat2UserAppKey)) {
              _tmpChat2UserAppKey = null;
            } else {
              _tmpChat2UserAppKey = _cursor.getString(_cursorIndexOfChat2UserAppKey);
            }
            final String _tmpDbID;
            if (_cursor.isNull(_cursorIndexOfDbID)) {
              _tmpDbID = null;
            } else {
              _tmpDbID = _cursor.getString(_cursorIndexOfDbID);
            }
            // The constructor arguments must stay in the entity's declared parameter order; two
            // adjacent Strings or ints swapped would compile but scramble the fields.
            _item = new ChatUserInfo(_tmpAppKey,_tmpNick,_tmpLastTime,_tmpLastMsgType,_tmpLastMessageContent,_tmpSex,_tmpHeader,_tmpHeader_mask,_tmpRealNewCount,_tmpHasNewMsg,_tmpUserType,_tmpDiamondVip,_tmpVip,_tmpVipLevel,_tmpFace,_tmpRoute,_tmpChat2UserAppKey,_tmpDbID);
            _result.add(_item);
          }
          // Each run builds a new list, and the LiveData hands it to observers in place of the
          // previous one.
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup throws. The statement
          // stays bound for the next rerun.
          _cursor.close();
        }
      }

      // The statement serves every rerun of the LiveData query, so it is released only when the
      // callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Resumes with the conversation with one peer under one login user, or with null when no row
  // matches. A null argument binds NULL, which never matches, so the result is also null.
  @Override
  public Object select(final String appKey, final String loginUserAppKey,
      Continuation<? super ChatUserInfo> $completion) {
    final String _sql = "SELECT * from chat_user_info WHERE appKey= ? and chat2UserAppKey= ?";
    // Two arguments, appKey then the login user, in placeholder order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    _argIndex = 2;
    if (loginUserAppKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserAppKey);
    }
    // The false flag means this read is not wrapped in a transaction. The single query sees a
    // consistent snapshot, so none is needed.
    return CoroutinesRoom.execute(__db, false, new Callable<ChatUserInfo>() {
      // Runs on Room's dispatcher without a transaction. The cursor and the statement are both
      // freed in finally, whether or not a row was found.
      @Override
      public ChatUserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
          final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
          final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageContent");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfHeaderMask = CursorUtil.getColumnIndexOrThrow(_cursor, "header_mask");
          final int _cursorIndexOfRealNewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "realNewCount");
          final int _cursorIndexOfHasNewMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewMsg");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfDiamondVip = CursorUtil.getColumnIndexOrThrow(_cursor, "diamondVip");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfChat2UserAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chat2UserAppKey");
          final int _cursorIndexOfDbID = CursorUtil.getColumnIndexOrThrow(_cursor, "dbID");
          final ChatUserInfo _result;
          // Only the first row is read; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final String _tmpLastTime;
            if (_cursor.isNull(_cursorIndexOfLastTime)) {
              _tmpLastTime = null;
            } else {
              _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
            }
            final int _tmpLastMsgType;
            _tmpLastMsgType = _cursor.getInt(_cursorIndexOfLastMsgType);
            final String _tmpLastMessageContent;
            if (_cursor.isNull(_cursorIndexOfLastMessageContent)) {
              _tmpLastMessageContent = null;
            } else {
              _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
            }
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final String _tmpHeader_mask;
            if (_cursor.isNull(_cursorIndexOfHeaderMask)) {
              _tmpHeader_mask = null;
            } else {
              _tmpHeader_mask = _cursor.getString(_cursorIndexOfHeaderMask);
            }
            final int _tmpRealNewCount;
            _tmpRealNewCount = _cursor.getInt(_cursorIndexOfRealNewCount);
            final int _tmpHasNewMsg;
            _tmpHasNewMsg = _cursor.getInt(_cursorIndexOfHasNewMsg);
            final int _tmpUserType;
            _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
            final int _tmpDiamondVip;
            _tmpDiamondVip = _cursor.getInt(_cursorIndexOfDiamondVip);
            final String _tmpVip;
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _tmpVip = null;
            } else {
              _tmpVip = _cursor.getString(_cursorIndexOfVip);
            }
            final Integer _tmpVipLevel;
            if (_cursor.isNull(_cursorIndexOfVipLevel)) {
              _tmpVipLevel = null;
            } else {
              _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            }
            final Integer _tmpFace;
            if (_cursor.isNull(_cursorIndexOfFace)) {
              _tmpFace = null;
            } else {
              _tmpFace = _cursor.getInt(_cursorIndexOfFace);
            }
            final Integer _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getInt(_cursorIndexOfRoute);
            }
            final String _tmpChat2UserAppKey;
            if (_cursor.isNull(_cursorIndexOfChat2UserAppKey)) {
              _tmpChat2UserAppKey = null;
            } else {
              _tmpChat2UserAppKey = _cursor.getString(_cursorIndexOfChat2UserAppKey);
            }
            final String _tmpDbID;
            if (_cursor.isNull(_cursorIndexOfDbID)) {
              _tmpDbID = null;
            } else {
              _tmpDbID = _cursor.getString(_cursorIndexOfDbID);
            }
            // Uses the same 18-argument order as the constructor call in queryChatList, so a
            // change to the entity's parameters must be made in all three readers.
            _result = new ChatUserInfo(_tmpAppKey,_tmpNick,_tmpLastTime,_tmpLastMsgType,_tmpLastMessageContent,_tmpSex,_tmpHeader,_tmpHeader_mask,_tmpRealNewCount,_tmpHasNewMsg,_tmpUserType,_tmpDiamondVip,_tmpVip,_tmpVipLevel,_tmpFace,_tmpRoute,_tmpChat2UserAppKey,_tmpDbID);
          } else {
            // No matching row, so the suspend call resumes with null and callers must handle a
            // missing conversation.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // These one-shot queries release their statement after the single run, unlike the
          // LiveData queries, which keep theirs for reruns.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resumes with null when this login user has no row with userType 1. The query has no ORDER BY,
  // so if there are several such rows, which one comes first is not fixed.
  @Override
  public Object selectCustomerServer(final String loginUserAppKey,
      Continuation<? super ChatUserInfo> $completion) {
    // Matches the customer-service row (userType 1) of this login user; only the first row is read.
    final String _sql = "SELECT * from chat_user_info WHERE userType= 1 and chat2UserAppKey= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loginUserAppKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserAppKey);
    }
    // A plain read, so execute receives false here, as in select.
    return CoroutinesRoom.execute(__db, false, new Callable<ChatUserInfo>() {
      @Override
      public ChatUserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
          final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
          final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageContent");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfHeaderMask = CursorUtil.getColumnIndexOrThrow(_cursor, "header_mask");
          final int _cursorIndexOfRealNewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "realNewCount");
          final int _cursorIndexOfHasNewMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewMsg");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfDiamondVip = CursorUtil.getColumnIndexOrThrow(_cursor, "diamondVip");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfChat2UserAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chat2UserAppKey");
          final int _cursorIndexOfDbID = CursorUtil.getColumnIndexOrThrow(_cursor, "dbID");
          final ChatUserInfo _result;
          // Only the first row becomes the result, and any further customer-service rows are not
          // read.
          if(_cursor.moveToFirst()) {
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final String _tmpLastTime;
            if (_cursor.isNull(_cursorIndexOfLastTime)) {
              _tmpLastTime = null;
            } else {
              _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
            }
            final int _tmpLastMsgType;
            _tmpLastMsgType = _cursor.getInt(_cursorIndexOfLastMsgType);
            final String _tmpLastMessageContent;
            if (_cursor.isNull(_cursorIndexOfLastMessageContent)) {
              _tmpLastMessageContent = null;
            } else {
              _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
            }
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final String _tmpHeader_mask;
            if (_cursor.isNull(_cursorIndexOfHeaderMask)) {
              _tmpHeader_mask = null;
            } else {
              _tmpHeader_mask = _cursor.getString(_cursorIndexOfHeaderMask);
            }
            final int _tmpRealNewCount;
            _tmpRealNewCount = _cursor.getInt(_cursorIndexOfRealNewCount);
            final int _tmpHasNewMsg;
            _tmpHasNewMsg = _cursor.getInt(_cursorIndexOfHasNewMsg);
            final int _tmpUserType;
            _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
            final int _tmpDiamondVip;
            _tmpDiamondVip = _cursor.getInt(_cursorIndexOfDiamondVip);
            final String _tmpVip;
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _tmpVip = null;
            } else {
              _tmpVip = _cursor.getString(_cursorIndexOfVip);
            }
            final Integer _tmpVipLevel;
            if (_cursor.isNull(_cursorIndexOfVipLevel)) {
              _tmpVipLevel = null;
            } else {
              _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            }
            final Integer _tmpFace;
            if (_cursor.isNull(_cursorIndexOfFace)) {
              _tmpFace = null;
            } else {
              _tmpFace = _cursor.getInt(_cursorIndexOfFace);
            }
            final Integer _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getInt(_cursorIndexOfRoute);
            }
            final String _tmpChat2UserAppKey;
            if (_cursor.isNull(_cursorIndexOfChat2UserAppKey)) {
              _tmpChat2UserAppKey = null;
            } else {
              _tmpChat2UserAppKey = _cursor.getString(_cursorIndexOfChat2UserAppKey);
            }
            final String _tmpDbID;
            if (_cursor.isNull(_cursorIndexOfDbID)) {
              _tmpDbID = null;
            } else {
              _tmpDbID = _cursor.getString(_cursorIndexOfDbID);
            }
            _result = new ChatUserInfo(_tmpAppKey,_tmpNick,_tmpLastTime,_tmpLastMsgType,_tmpLastMessageContent,_tmpSex,_tmpHeader,_tmpHeader_mask,_tmpRealNewCount,_tmpHasNewMsg,_tmpUserType,_tmpDiamondVip,_tmpVip,_tmpVipLevel,_tmpFace,_tmpRoute,_tmpChat2UserAppKey,_tmpDbID);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sums the unread counters over all of one login user's conversations. For example, rows with
  // realNewCount 2, 0 and 5 give 7.
  @Override
  public LiveData<Integer> queryNewMessageCount(final String loginUserAppKey) {
    // sum() over zero matching rows yields one row holding NULL, so the observer gets null rather
    // than 0 when this login user has no conversations.
    final String _sql = "select sum(realNewCount) from chat_user_info where chat2UserAppKey= ?";
    // One argument, the login user, bound once for the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loginUserAppKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserAppKey);
    }
    // The sum is recomputed after any write to chat_user_info, including writes to other login
    // users' rows, because invalidation is tracked per table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_user_info"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY returns exactly one row, so the else branch runs only if
          // the cursor is empty.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // This NULL check is what carries the empty-sum case through as null; getInt on a NULL
            // column would read it as 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // The result is a boxed Integer. 0 means this user has conversations but none are
          // unread, while null means this user has no conversations.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is kept for reruns until finalize
          // releases it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so this DAO's queries need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
