package com.melsatix.common.data.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
 * Room DAO for the `chat` table. Every method suspends and runs on Room's executor; statements and
 * cursors are released in finally blocks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateData;

  private final SharedSQLiteStatement __preparedStmtOfClearByKey;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        // chatId is bound like every other column; 0 lets SQLite pick the next id.
        return "INSERT OR REPLACE INTO `chat` (`appKey`,`msgType`,`data`,`time`,`flag`,`newMessage`,`type`,`chat2UserAppKey`,`chatId`,`showTime`,`msgCount`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      // Parameter indexes follow the column order of the insert statement; booleans are stored as
      // 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        if (value.getAppKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppKey());
        }
        stmt.bindLong(2, value.getMsgType());
        if (value.getData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getData());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFlag());
        }
        // newMessage is stored as 1 for true and 0 for false, the same as showTime below.
        final int _tmp = value.getNewMessage() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getType());
        if (value.getChat2UserAppKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChat2UserAppKey());
        }
        stmt.bindLong(9, value.getChatId());
        final int _tmp_1 = value.getShowTime() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getMsgCount());
      }
    };
    this.__preparedStmtOfUpdateMsgState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat SET type = ? WHERE flag = ? AND chat2UserAppKey = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat SET data = ? WHERE flag = ? AND chat2UserAppKey = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat WHERE ((chat2UserAppKey = ? AND appKey = ?) OR (chat2UserAppKey = ? AND appKey = ?))";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat WHERE chat2UserAppKey = ? ";
        return _query;
      }
    };
  }

  // Returns the row id SQLite gives the row. Because of OR REPLACE, a chatId that already exists
  // overwrites that row rather than failing.
  @Override
  public Object insert(final Chat chat, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfChat.insertAndReturnId(chat);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list goes in inside one transaction, so one failing row leaves none of the list
  // inserted. An empty list writes nothing.
  @Override
  public Object insertList(final List<Chat> chat, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChat.insert(chat);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Matches on flag and on chat2UserAppKey, the logged-in user's key. If either is bound as null,
  // "=" matches no row and nothing changes.
  @Override
  public Object updateMsgState(final String flag, final int type, final String loginUserAppKey,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 2;
        if (flag == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, flag);
        }
        _argIndex = 3;
        if (loginUserAppKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loginUserAppKey);
        }
        __db.beginTransaction();
        try {
          // The number of changed rows is discarded, so callers cannot tell zero matches from
          // success.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMsgState.release(_stmt);
        }
      }
    }, $completion);
  }

  // Replaces the data of every row with this flag for the logged-in user; a null data value is
  // written as NULL.
  @Override
  public Object updateData(final String flag, final String data, final String loginUserAppKey,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateData.acquire();
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, data);
        }
        _argIndex = 2;
        if (flag == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, flag);
        }
        _argIndex = 3;
        if (loginUserAppKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loginUserAppKey);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateData.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes both sides of one conversation: rows from the other user to the logged-in user and
  // rows back. A null key on either side matches nothing.
  @Override
  public Object clearByKey(final String appKey, final String loginUserAppKey,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearByKey.acquire();
        // The two keys are bound twice, once for each direction of the conversation.
        int _argIndex = 1;
        if (loginUserAppKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loginUserAppKey);
        }
        _argIndex = 2;
        if (appKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, appKey);
        }
        _argIndex = 3;
        if (appKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, appKey);
        }
        _argIndex = 4;
        if (loginUserAppKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loginUserAppKey);
        }
        __db.beginTransaction();
        try {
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

  // Removes every chat row stored under the logged-in user's key, across all conversations.
  @Override
  public Object clear(final String loginUserAppKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        int _argIndex = 1;
        if (loginUserAppKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loginUserAppKey);
        }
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

  @Override
  public Object queryList(final String appKey, final String loginUserAppKey,
      final Continuation<? super List<Chat>> $completion) {
    // Rows with msgType 4 are left out. Time is TEXT, and the unary minus orders it numerically
    // with the largest first: times "200" and "100" sort as -200 then -100. Equal times fall back
    // to ascending chatId.
    final String _sql = "SELECT * FROM chat WHERE ((chat2UserAppKey = ? AND appKey = ?) OR (chat2UserAppKey = ? AND appKey = ?)) AND msgType != 4 ORDER BY -time, `chatId`";
    // The statement is bound here, before execution; it is released in the finally block once the
    // cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (loginUserAppKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserAppKey);
    }
    _argIndex = 2;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    _argIndex = 3;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    _argIndex = 4;
    if (loginUserAppKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserAppKey);
    }
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Chat>>() {
      @Override
      public List<Chat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfNewMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "newMessage");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfChat2UserAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chat2UserAppKey");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
          final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCount");
          // The list is sized from the row count; a query with no match returns an empty list,
          // never null.
          final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Chat _item;
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            final int _tmpMsgType;
            _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpFlag = null;
            } else {
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            }
            final boolean _tmpNewMessage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNewMessage);
            _tmpNewMessage = _tmp != 0;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpChat2UserAppKey;
            if (_cursor.isNull(_cursorIndexOfChat2UserAppKey)) {
              _tmpChat2UserAppKey = null;
            } else {
              _tmpChat2UserAppKey = _cursor.getString(_cursorIndexOfChat2UserAppKey);
            }
            _item = new Chat(_tmpAppKey,_tmpMsgType,_tmpData,_tmpTime,_tmpFlag,_tmpNewMessage,_tmpType,_tmpChat2UserAppKey);
            // chatId, showTime and msgCount are not constructor parameters, so they are set after
            // the row object is built.
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            _item.setChatId(_tmpChatId);
            final boolean _tmpShowTime;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowTime);
            _tmpShowTime = _tmp_1 != 0;
            _item.setShowTime(_tmpShowTime);
            final int _tmpMsgCount;
            _tmpMsgCount = _cursor.getInt(_cursorIndexOfMsgCount);
            _item.setMsgCount(_tmpMsgCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Chat needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
