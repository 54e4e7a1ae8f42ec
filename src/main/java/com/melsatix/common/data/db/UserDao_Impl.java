/*
 * Stores and loads user records in the Room `user` table through one RoomDatabase. The constructor
 * builds two reusable statements: an insert adapter that binds each User getter to one of 38
 * positional parameters, and a delete with no condition. insert runs that adapter in a blocking
 * transaction and returns the row id. clear runs the delete as a coroutine through CoroutinesRoom.
 * getDefaultUser reads back one row whose state is 1 by feeding each column into the User
 * constructor, and a single Converters instance serves both the write and read paths for the
 * update_time column.
 */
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

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements UserDao against the single RoomDatabase passed to the constructor; every statement
 * object below is bound to that database and built once, so one instance serves all calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every method runs against; it supplies the transactions and compiles the
  // statements held in the next two fields.
  private final RoomDatabase __db;

  // Wraps the INSERT OR REPLACE statement below; insert borrows it on each call through
  // insertAndReturnId, which binds the User and runs the statement.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Shared DELETE statement; clear acquires it and must release it afterwards so the same compiled
  // statement can be handed out again on the next call.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Maps Calendar to and from a long for the update_time column; bind and getDefaultUser use this
  // same instance, so a value written by insert is read back through the matching converter.
  private final Converters __converters = new Converters();

  // Only the SQL text is supplied here; the adapter and the shared statement compile it when first
  // acquired, so building this object does not touch the database.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery gives the SQL and whose bind fills its parameters for
    // one User.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with a uniqueness constraint on the table makes
        // SQLite delete the old row and insert this one, so repeating the insert does not throw.
        // The column order fixes the parameter numbers used in bind: appkey is 1, update_time is
        // 35, id is 36 and appsercet is 38, so a new column needs a placeholder here and a
        // matching index there.
        return "INSERT OR REPLACE INTO `user` (`appkey`,`phone`,`nick`,`sex`,`height`,`birthday`,`balance`,`figure`,`occupation`,`education`,`educationText`,`occupationText`,`isShowWeixin`,`isFace`,`constellation`,`image`,`weixin`,`weixin_status`,`sign`,`money`,`recharge`,`integral`,`withdrawalAccount`,`withdrawalUser`,`withdrawalIDCard`,`withdrawalFace`,`age`,`vip`,`vipLevel`,`location`,`travelCity`,`state`,`ticket`,`album`,`update_time`,`id`,`image_mask`,`appsercet`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameters are filled in the column order of the INSERT. Each nullable getter is checked
      // first so that a missing value is stored as SQL NULL; Integer values are unboxed into
      // bindLong only after that check.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // For example a User whose getAppKey returns null gets bindNull(1), while "k1" would be
        // bound as the string at position 1.
        if (value.getAppKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppKey());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        if (value.getNick() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNick());
        }
        if (value.getSex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSex());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHeight());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirthday());
        }
        // balance is bound with no null check, as are isShowWeixin, isFace, state, ticket and
        // album; getDefaultUser likewise reads those six with getInt and no isNull test.
        stmt.bindLong(7, value.getBalance());
        if (value.getFigure() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFigure());
        }
        if (value.getOccupation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOccupation());
        }
        if (value.getEducation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getEducation());
        }
        if (value.getEducationText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEducationText());
        }
        if (value.getOccupationText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOccupationText());
        }
        // isShowWeixin and isFace are written as plain integers at positions 13 and 14.
        stmt.bindLong(13, value.isShowWeixin());
        stmt.bindLong(14, value.isFace());
        if (value.getConstellation() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConstellation());
        }
        if (value.getImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImage());
        }
        if (value.getWeixin() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWeixin());
        }
        if (value.getWeixinStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWeixinStatus());
        }
        if (value.getSign() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSign());
        }
        if (value.getMoney() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMoney());
        }
        if (value.getRecharge() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRecharge());
        }
        if (value.getIntegral() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIntegral());
        }
        if (value.getWithdrawalAccount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getWithdrawalAccount());
        }
        if (value.getWithdrawalUser() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWithdrawalUser());
        }
        if (value.getWithdrawalIDCard() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWithdrawalIDCard());
        }
        if (value.getWithdrawalFace() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getWithdrawalFace());
        }
        if (value.getAge() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getAge());
        }
        if (value.getVip() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVip());
        }
        if (value.getVipLevel() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getVipLevel());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLocation());
        }
        if (value.getTravelCity() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTravelCity());
        }
        // state is what getDefaultUser filters on: only a row written from a User whose getState
        // returns 1 can be found by that query.
        stmt.bindLong(32, value.getState());
        stmt.bindLong(33, value.getTicket());
        stmt.bindLong(34, value.getAlbum());
        // The last-login Calendar is turned into a long by the shared converter and stored in
        // update_time at position 35; getDefaultUser reverses this with datestampToCalendar.
        stmt.bindLong(35, __converters.calendarToDatestamp(value.getLastLoginDate()));
        // The id column is filled from getUserId at position 36, after update_time, matching the
        // column list order.
        if (value.getUserId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUserId());
        }
        if (value.getImageMask() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getImageMask());
        }
        if (value.getAppSercet() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAppSercet());
        }
      }
    };
    // Deletes every row, since the statement has no WHERE clause.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user";
        return _query;
      }
    };
  }

  // Blocking insert. The assert throws if the current thread is inside a suspending Room
  // transaction. The insert runs in its own transaction: setTransactionSuccessful before
  // endTransaction commits it, while an exception from insertAndReturnId skips that call, so
  // endTransaction in the finally block rolls back and the exception reaches the caller. The
  // returned long is the SQLite row id of the inserted row.
  @Override
  public long insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of all rows. CoroutinesRoom.execute with true runs the Callable inside a
  // transaction off the calling thread and resumes the continuation with Unit. The Object return
  // is either that result or the coroutine suspension marker, as for any Kotlin suspend function
  // called from Java.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block after endTransaction, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is returned by executeUpdateDelete but not used; an empty
          // table simply deletes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking read of at most one row whose state equals 1. With no ORDER BY, which matching row
  // comes back when several qualify is left to SQLite. Returns null when no row matches.
  @Override
  public User getDefaultUser() {
    final String _sql = "select * from user where state = 1 limit 1";
    // Takes a pooled query object for SQL with zero bind arguments; it goes back to the pool in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as in insert: this blocking read refuses to run inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is, without copying it, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before any row is read; getColumnIndexOrThrow throws
      // if the table lacks the column, so a schema that does not match fails here rather than
      // while mapping.
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appkey");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfFigure = CursorUtil.getColumnIndexOrThrow(_cursor, "figure");
      final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
      final int _cursorIndexOfEducationText = CursorUtil.getColumnIndexOrThrow(_cursor, "educationText");
      final int _cursorIndexOfOccupationText = CursorUtil.getColumnIndexOrThrow(_cursor, "occupationText");
      final int _cursorIndexOfIsShowWeixin = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowWeixin");
      final int _cursorIndexOfIsFace = CursorUtil.getColumnIndexOrThrow(_cursor, "isFace");
      final int _cursorIndexOfConstellation = CursorUtil.getColumnIndexOrThrow(_cursor, "constellation");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfWeixin = CursorUtil.getColumnIndexOrThrow(_cursor, "weixin");
      final int _cursorIndexOfWeixinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "weixin_status");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "recharge");
      final int _cursorIndexOfIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "integral");
      final int _cursorIndexOfWithdrawalAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawalAccount");
      final int _cursorIndexOfWithdrawalUser = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawalUser");
      final int _cursorIndexOfWithdrawalIDCard = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawalIDCard");
      final int _cursorIndexOfWithdrawalFace = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawalFace");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTravelCity = CursorUtil.getColumnIndexOrThrow(_cursor, "travelCity");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      // The Calendar field is fed from the update_time column, not from a column named after the
      // field.
      final int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageMask = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mask");
      final int _cursorIndexOfAppSercet = CursorUtil.getColumnIndexOrThrow(_cursor, "appsercet");
      // Assigned exactly once in the branch below: a built User or null.
      final User _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
        final String _tmpAppKey;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpAppKey = null;
        } else {
          _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpNick;
        if (_cursor.isNull(_cursorIndexOfNick)) {
          _tmpNick = null;
        } else {
          _tmpNick = _cursor.getString(_cursorIndexOfNick);
        }
        final Integer _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        // balance is read straight into an int, matching its unchecked bind at position 7.
        final int _tmpBalance;
        _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
        final Integer _tmpFigure;
        if (_cursor.isNull(_cursorIndexOfFigure)) {
          _tmpFigure = null;
        } else {
          _tmpFigure = _cursor.getInt(_cursorIndexOfFigure);
        }
        final Integer _tmpOccupation;
        if (_cursor.isNull(_cursorIndexOfOccupation)) {
          _tmpOccupation = null;
        } else {
          _tmpOccupation = _cursor.getInt(_cursorIndexOfOccupation);
        }
        final Integer _tmpEducation;
        if (_cursor.isNull(_cursorIndexOfEducation)) {
          _tmpEducation = null;
        } else {
          _tmpEducation = _cursor.getInt(_cursorIndexOfEducation);
        }
        final String _tmpEducationText;
        if (_cursor.isNull(_cursorIndexOfEducationText)) {
          _tmpEducationText = null;
        } else {
          _tmpEducationText = _cursor.getString(_cursorIndexOfEducationText);
        }
        final String _tmpOccupationText;
        if (_cursor.isNull(_cursorIndexOfOccupationText)) {
          _tmpOccupationText = null;
        } else {
          _tmpOccupationText = _cursor.getString(_cursorIndexOfOccupationText);
        }
        // isShowWeixin and isFace come back as ints, mirroring how bind stored them.
        final int _tmpIsShowWeixin;
        _tmpIsShowWeixin = _cursor.getInt(_cursorIndexOfIsShowWeixin);
        final int _tmpIsFace;
        _tmpIsFace = _cursor.getInt(_cursorIndexOfIsFace);
        final String _tmpConstellation;
        if (_cursor.isNull(_cursorIndexOfConstellation)) {
          _tmpConstellation = null;
        } else {
          _tmpConstellation = _cursor.getString(_cursorIndexOfConstellation);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpWeixin;
        if (_cursor.isNull(_cursorIndexOfWeixin)) {
          _tmpWeixin = null;
        } else {
          _tmpWeixin = _cursor.getString(_cursorIndexOfWeixin);
        }
        final String _tmpWeixinStatus;
        if (_cursor.isNull(_cursorIndexOfWeixinStatus)) {
          _tmpWeixinStatus = null;
        } else {
          _tmpWeixinStatus = _cursor.getString(_cursorIndexOfWeixinStatus);
        }
        final String _tmpSign;
        if (_cursor.isNull(_cursorIndexOfSign)) {
          _tmpSign = null;
        } else {
          _tmpSign = _cursor.getString(_cursorIndexOfSign);
        }
        final String _tmpMoney;
        if (_cursor.isNull(_cursorIndexOfMoney)) {
          _tmpMoney = null;
        } else {
          _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
        }
        final String _tmpRecharge;
        if (_cursor.isNull(_cursorIndexOfRecharge)) {
          _tmpRecharge = null;
        } else {
          _tmpRecharge = _cursor.getString(_cursorIndexOfRecharge);
        }
        final String _tmpIntegral;
        if (_cursor.isNull(_cursorIndexOfIntegral)) {
          _tmpIntegral = null;
        } else {
          _tmpIntegral = _cursor.getString(_cursorIndexOfIntegral);
        }
        final String _tmpWithdrawalAccount;
        if (_cursor.isNull(_cursorIndexOfWithdrawalAccount)) {
          _tmpWithdrawalAccount = null;
        } else {
          _tmpWithdrawalAccount = _cursor.getString(_cursorIndexOfWithdrawalAccount);
        }
        final String _tmpWithdrawalUser;
        if (_cursor.isNull(_cursorIndexOfWithdrawalUser)) {
          _tmpWithdrawalUser = null;
        } else {
          _tmpWithdrawalUser = _cursor.getString(_cursorIndexOfWithdrawalUser);
        }
        final String _tmpWithdrawalIDCard;
        if (_cursor.isNull(_cursorIndexOfWithdrawalIDCard)) {
          _tmpWithdrawalIDCard = null;
        } else {
          _tmpWithdrawalIDCard = _cursor.getString(_cursorIndexOfWithdrawalIDCard);
        }
        final String _tmpWithdrawalFace;
        if (_cursor.isNull(_cursorIndexOfWithdrawalFace)) {
          _tmpWithdrawalFace = null;
        } else {
          _tmpWithdrawalFace = _cursor.getString(_cursorIndexOfWithdrawalFace);
        }
        final Integer _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        }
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpTravelCity;
        if (_cursor.isNull(_cursorIndexOfTravelCity)) {
          _tmpTravelCity = null;
        } else {
          _tmpTravelCity = _cursor.getString(_cursorIndexOfTravelCity);
        }
        // state, ticket and album are read as ints without a null test; state is 1 here because
        // the query filtered on it.
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final int _tmpTicket;
        _tmpTicket = _cursor.getInt(_cursorIndexOfTicket);
        final int _tmpAlbum;
        _tmpAlbum = _cursor.getInt(_cursorIndexOfAlbum);
        // update_time is read as a long with no isNull test and then passed through the shared
        // converter to rebuild the Calendar.
        final Calendar _tmpLastLoginDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfLastLoginDate);
        _tmpLastLoginDate = __converters.datestampToCalendar(_tmp);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpImageMask;
        if (_cursor.isNull(_cursorIndexOfImageMask)) {
          _tmpImageMask = null;
        } else {
          _tmpImageMask = _cursor.getString(_cursorIndexOfImageMask);
        }
        final String _tmpAppSercet;
        if (_cursor.isNull(_cursorIndexOfAppSercet)) {
          _tmpAppSercet = null;
        } else {
          _tmpAppSercet = _cursor.getString(_cursorIndexOfAppSercet);
        }
        // The argument order must follow the User constructor exactly. A literal null fills the
        // position between album and the last-login Calendar, since no column is read for that
        // parameter.
        _result = new User(_tmpAppKey,_tmpPhone,_tmpNick,_tmpSex,_tmpHeight,_tmpBirthday,_tmpBalance,_tmpFigure,_tmpOccupation,_tmpEducation,_tmpEducationText,_tmpOccupationText,_tmpIsShowWeixin,_tmpIsFace,_tmpConstellation,_tmpImage,_tmpWeixin,_tmpWeixinStatus,_tmpSign,_tmpMoney,_tmpRecharge,_tmpIntegral,_tmpWithdrawalAccount,_tmpWithdrawalUser,_tmpWithdrawalIDCard,_tmpWithdrawalFace,_tmpAge,_tmpVip,_tmpVipLevel,_tmpLocation,_tmpTravelCity,_tmpState,_tmpTicket,_tmpAlbum,null,_tmpLastLoginDate,_tmpUserId,_tmpImageMask,_tmpAppSercet);
      } else {
        // Reached when the table is empty or no row has state 1.
        _result = null;
      }
      // Returned only after the finally block below has closed the cursor and released the query.
      return _result;
    } finally {
      // Cleanup runs even if mapping throws: the cursor is closed first, then the pooled query is
      // released so it can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converter classes required by this DAO; here the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
