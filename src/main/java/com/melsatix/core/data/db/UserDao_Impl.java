/*
 * Reads and writes rows of the `user` table through Room: an insert-or-replace writer, a
 * coroutine-based delete of every row, and a blocking lookup of the row whose state is 1. All
 * three work on the single RoomDatabase passed to the constructor. The constructor also builds the
 * insertion adapter and the shared delete statement once, and every call reuses them. insert and
 * getDefaultUser run on the caller's thread and refuse to run inside a suspending transaction,
 * while clear hands its work to CoroutinesRoom so the caller suspends instead of blocking. Writes
 * map the entity's getters onto 36 placeholders by position, and reads rebuild a User from a
 * cursor by column name.
 */
package com.melsatix.core.data.db;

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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every field is built once in the constructor and reused by each call, so an instance stays tied
 * to the one RoomDatabase it was created with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every statement runs against; its transactions wrap both write paths.
  private final RoomDatabase __db;

  // Binds a User into the INSERT OR REPLACE statement; it is created once so the compiled
  // statement can be reused on every insert.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Converts between the Calendar held by User and the long kept in update_time; both bind and
  // getDefaultUser use it, so the two directions must stay consistent.
  private final Converters __converters = new Converters();

  // Shared delete-all statement; each acquire must be paired with a release so the statement is
  // returned for the next clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key overwrites the existing
        // row instead of failing, so storing the same user again does not raise an error. The
        // column order here fixes the placeholder indexes used in bind: appkey is 1, balance is 7,
        // state is 30, update_time is 33 and appsercet is 36. Adding or moving a column means
        // changing both lists together.
        return "INSERT OR REPLACE INTO `user` (`appkey`,`phone`,`nick`,`sex`,`height`,`birthday`,`balance`,`figure`,`occupation`,`education`,`educationText`,`occupationText`,`isShowWeixin`,`isFace`,`constellation`,`image`,`weixin`,`weixin_status`,`sign`,`money`,`withdrawalAccount`,`withdrawalUser`,`withdrawalIDCard`,`withdrawalFace`,`age`,`vip`,`vipLevel`,`location`,`travelCity`,`state`,`ticket`,`album`,`update_time`,`id`,`image_mask`,`appsercet`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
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
        // balance has no null branch: whatever getBalance returns goes straight to bindLong, and
        // getDefaultUser reads it back with getInt into a plain int.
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
        // isShowWeixin and isFace are bound without null checks and come back through getInt as
        // ints, so they are stored as numbers rather than text.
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
        if (value.getWithdrawalAccount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWithdrawalAccount());
        }
        if (value.getWithdrawalUser() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWithdrawalUser());
        }
        if (value.getWithdrawalIDCard() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getWithdrawalIDCard());
        }
        if (value.getWithdrawalFace() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWithdrawalFace());
        }
        if (value.getAge() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getAge());
        }
        if (value.getVip() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVip());
        }
        if (value.getVipLevel() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getVipLevel());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLocation());
        }
        if (value.getTravelCity() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTravelCity());
        }
        // state is the column getDefaultUser filters on; a stored user is only found there when
        // this binds 1.
        stmt.bindLong(30, value.getState());
        stmt.bindLong(31, value.getTicket());
        stmt.bindLong(32, value.getAlbum());
        // update_time has no null branch here, so the converter alone decides what is stored for
        // the date. Its result must fit a long because it goes to bindLong.
        stmt.bindLong(33, __converters.calendarToDatestamp(value.getLastLoginDate()));
        // Index 34 is the `id` column, filled from getUserId as text.
        if (value.getUserId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUserId());
        }
        if (value.getImageMask() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getImageMask());
        }
        if (value.getAppSercet() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAppSercet());
        }
      }
    };
    // The query has no WHERE clause, so running it empties the whole user table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user";
        return _query;
      }
    };
  }

  @Override
  public long insert(final User user) {
    // This method blocks its thread, so it refuses to run inside a transaction opened by
    // suspending code.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clear(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in finally
        // after it ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows that executeUpdateDelete returns is discarded; callers only
          // learn that the call completed.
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

  @Override
  public User getDefaultUser() {
    final String _sql = "select * from user where state = 1 limit 1";
    // The query is acquired with zero arguments because it has no placeholders. It comes from a
    // pool and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each of the 36 column indexes is looked up by name and throws if the column is absent, so
      // a table missing any of these columns fails here before any row is read.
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
      // The Calendar property lives in the update_time column, so its index is looked up under
      // that name and not under the property's name.
      final int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageMask = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mask");
      final int _cursorIndexOfAppSercet = CursorUtil.getColumnIndexOrThrow(_cursor, "appsercet");
      final User _result;
      // Only the first row is read. For an empty result, moveToFirst is false and the method
      // returns null.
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
        // balance is read with getInt without an isNull check, matching the unconditional bindLong
        // on the write side.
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
        // state, ticket and album are read as plain ints with no null branch, mirroring the way
        // bind writes them.
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final int _tmpTicket;
        _tmpTicket = _cursor.getInt(_cursorIndexOfTicket);
        final int _tmpAlbum;
        _tmpAlbum = _cursor.getInt(_cursorIndexOfAlbum);
        // update_time is read with getLong without an isNull check and turned back into a Calendar
        // by the same converter that produced the stored value.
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
        // The argument order must match the User constructor exactly. The slot after album
        // receives null, and the Calendar built from update_time follows it, so columns map to
        // constructor positions without a one-to-one match.
        _result = new User(_tmpAppKey,_tmpPhone,_tmpNick,_tmpSex,_tmpHeight,_tmpBirthday,_tmpBalance,_tmpFigure,_tmpOccupation,_tmpEducation,_tmpEducationText,_tmpOccupationText,_tmpIsShowWeixin,_tmpIsFace,_tmpConstellation,_tmpImage,_tmpWeixin,_tmpWeixinStatus,_tmpSign,_tmpMoney,_tmpWithdrawalAccount,_tmpWithdrawalUser,_tmpWithdrawalIDCard,_tmpWithdrawalFace,_tmpAge,_tmpVip,_tmpVipLevel,_tmpLocation,_tmpTravelCity,_tmpState,_tmpTicket,_tmpAlbum,null,_tmpLastLoginDate,_tmpUserId,_tmpImageMask,_tmpAppSercet);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if reading throws, for example
      // on a missing column, so neither is held after the call.
      _cursor.close();
      _statement.release();
    }
  }
}
