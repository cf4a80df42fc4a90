package com.dradedor.knowminut.databases.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradedor.knowminut.databases.entities.KMSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over the KMSubscription table. Each write runs in its own transaction, and every cursor
 * or statement acquired here is released in a finally block. Reads return null when no row
 * matches.
 */
public final class KMSubscriptionDao_Impl implements KMSubscriptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KMSubscription> __insertionAdapterOfKMSubscription;

  private final EntityDeletionOrUpdateAdapter<KMSubscription> __deletionAdapterOfKMSubscription;

  private final EntityDeletionOrUpdateAdapter<KMSubscription> __updateAdapterOfKMSubscription;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public KMSubscriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKMSubscription = new EntityInsertionAdapter<KMSubscription>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a constraint such as a duplicate primary key is
        // skipped without an exception. The column order here must match the bind indexes 1 to 8
        // below.
        return "INSERT OR IGNORE INTO `KMSubscription` (`productId`,`purchaseTime`,`purchaseToken`,`orderId`,`originalJson`,`id`,`serverId`,`lastModifDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KMSubscription value) {
        // Each nullable getter binds SQL NULL instead of unboxing. Calling bindLong on a null Long
        // would throw a NullPointerException.
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        if (value.getPurchaseTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPurchaseTime());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPurchaseToken());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderId());
        }
        if (value.getOriginalJson() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalJson());
        }
        // A null id is bound as NULL. If id is an INTEGER PRIMARY KEY, SQLite then assigns the
        // next rowid.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getServerId());
        }
        if (value.getLastModifDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLastModifDate());
        }
      }
    };
    this.__deletionAdapterOfKMSubscription = new EntityDeletionOrUpdateAdapter<KMSubscription>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only. An entity whose id is null binds NULL, and "id = NULL" is
        // never true, so nothing is deleted and the count is 0.
        return "DELETE FROM `KMSubscription` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KMSubscription value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfKMSubscription = new EntityDeletionOrUpdateAdapter<KMSubscription>(__db) {
      @Override
      public String createQuery() {
        // The statement has nine placeholders. Eight set the columns, and the ninth is the WHERE
        // id. OR IGNORE means a constraint conflict leaves the row unchanged instead of throwing.
        return "UPDATE OR IGNORE `KMSubscription` SET `productId` = ?,`purchaseTime` = ?,`purchaseToken` = ?,`orderId` = ?,`originalJson` = ?,`id` = ?,`serverId` = ?,`lastModifDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KMSubscription value) {
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        if (value.getPurchaseTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPurchaseTime());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPurchaseToken());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderId());
        }
        if (value.getOriginalJson() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalJson());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getServerId());
        }
        if (value.getLastModifDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLastModifDate());
        }
        // Index 9 rebinds the same id for the WHERE clause. The row is found by its current id, so
        // the id itself is never changed by this update.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
    // These shared statements are compiled once and reused. Every acquire must be paired with a
    // release, or later callers cannot reuse the cached statement.
    this.__preparedStmtOfDeleteByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM KMSubscription WHERE serverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM KMSubscription";
        return _query;
      }
    };
  }

  /**
   * Returns the new rowid. Because the insert is INSERT OR IGNORE, a skipped conflicting row makes
   * SQLite report -1.
   */
  @Override
  public long insert(final KMSubscription subscription) {
    // This throws if called inside a suspending transaction. Mixing blocking and suspending
    // transactions on one connection can deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfKMSubscription.insertAndReturnId(subscription);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is inserted in a single transaction, so either every row is attempted or none
   * is committed. Conflicting rows are skipped one by one and do not abort the batch.
   */
  @Override
  public void insertAll(final List<KMSubscription> subscription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKMSubscription.insert(subscription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed. This is 0 when no row has the entity's id.
   */
  @Override
  public int delete(final KMSubscription subscription) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfKMSubscription.handle(subscription);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * If no row has this id, nothing changes and no error is raised.
   */
  @Override
  public void update(final KMSubscription subscription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfKMSubscription.handle(subscription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All updates are committed together. An exception on any element rolls back the ones before it.
   */
  @Override
  public void updateAll(final List<KMSubscription> subscription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfKMSubscription.handleMultiple(subscription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This runs the interface's default saveAll inside one transaction, so the creates and updates
   * commit or roll back together. There is no assertNotSuspendingTransaction check here, unlike
   * the other writes. The nested DAO calls open their own transactions, which nest inside this
   * one.
   */
  @Override
  public void saveAll(final ArrayList<KMSubscription> subscriptionsToCreate,
      final ArrayList<KMSubscription> subscriptionsToUpdate) {
    __db.beginTransaction();
    try {
      KMSubscriptionDao.DefaultImpls.saveAll(KMSubscriptionDao_Impl.this, subscriptionsToCreate, subscriptionsToUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByServerId(final long serverId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts. The statement is released in finally
    // only after endTransaction, so it is never handed to another caller while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serverId);
    __db.beginTransaction();
    try {
      // Returns the number of rows whose serverId matched. Several rows can share a serverId,
      // because the where clause does not limit the count.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByServerId.release(_stmt);
    }
  }

  /**
   * This removes every row in the table. It runs inside a transaction, so a failure leaves the
   * table unchanged.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns only the first matching row, and which row that is remains unspecified if several
   * share the serverId. Returns null when none match.
   */
  @Override
  public KMSubscription getByServerId(final long serverId) {
    final String _sql = "SELECT * FROM KMSubscription WHERE serverId = ?";
    // RoomSQLiteQuery objects come from a pool. The release in finally returns this one to the
    // pool, and skipping that step would leak it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    __db.assertNotSuspendingTransaction();
    // The false argument means the query is not run with a cancellation signal. The null means the
    // cursor is not copied into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name. This throws if the table schema lacks any of these
      // columns.
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfLastModifDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifDate");
      final KMSubscription _result;
      if (_cursor.moveToFirst()) {
        _result = new KMSubscription();
        // isNull is checked before each getter, because getLong on a NULL column returns 0, which
        // would be indistinguishable from a stored 0.
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.setProductId(null);
        } else {
          _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
          _result.setPurchaseTime(null);
        } else {
          _result.setPurchaseTime(_cursor.getLong(_cursorIndexOfPurchaseTime));
        }
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _result.setPurchaseToken(null);
        } else {
          _result.setPurchaseToken(_cursor.getString(_cursorIndexOfPurchaseToken));
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.setOrderId(null);
        } else {
          _result.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        }
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _result.setOriginalJson(null);
        } else {
          _result.setOriginalJson(_cursor.getString(_cursorIndexOfOriginalJson));
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getLong(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _result.setServerId(null);
        } else {
          _result.setServerId(_cursor.getLong(_cursorIndexOfServerId));
        }
        if (_cursor.isNull(_cursorIndexOfLastModifDate)) {
          _result.setLastModifDate(null);
        } else {
          _result.setLastModifDate(_cursor.getLong(_cursorIndexOfLastModifDate));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null when no row has this id.
   */
  @Override
  public KMSubscription getById(final long id) {
    final String _sql = "SELECT * FROM KMSubscription WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfLastModifDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifDate");
      final KMSubscription _result;
      if (_cursor.moveToFirst()) {
        _result = new KMSubscription();
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.setProductId(null);
        } else {
          _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
          _result.setPurchaseTime(null);
        } else {
          _result.setPurchaseTime(_cursor.getLong(_cursorIndexOfPurchaseTime));
        }
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _result.setPurchaseToken(null);
        } else {
          _result.setPurchaseToken(_cursor.getString(_cursorIndexOfPurchaseToken));
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.setOrderId(null);
        } else {
          _result.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        }
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _result.setOriginalJson(null);
        } else {
          _result.setOriginalJson(_cursor.getString(_cursorIndexOfOriginalJson));
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getLong(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _result.setServerId(null);
        } else {
          _result.setServerId(_cursor.getLong(_cursorIndexOfServerId));
        }
        if (_cursor.isNull(_cursorIndexOfLastModifDate)) {
          _result.setLastModifDate(null);
        } else {
          _result.setLastModifDate(_cursor.getLong(_cursorIndexOfLastModifDate));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Without ORDER BY, the row that LIMIT 1 returns is whichever SQLite yields first. It is not
   * guaranteed to be the newest or the oldest. Returns null when the table is empty.
   */
  @Override
  public KMSubscription getSubscription() {
    final String _sql = "SELECT * FROM KMSubscription LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfLastModifDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifDate");
      final KMSubscription _result;
      if (_cursor.moveToFirst()) {
        _result = new KMSubscription();
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.setProductId(null);
        } else {
          _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
          _result.setPurchaseTime(null);
        } else {
          _result.setPurchaseTime(_cursor.getLong(_cursorIndexOfPurchaseTime));
        }
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _result.setPurchaseToken(null);
        } else {
          _result.setPurchaseToken(_cursor.getString(_cursorIndexOfPurchaseToken));
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.setOrderId(null);
        } else {
          _result.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        }
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _result.setOriginalJson(null);
        } else {
          _result.setOriginalJson(_cursor.getString(_cursorIndexOfOriginalJson));
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getLong(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _result.setServerId(null);
        } else {
          _result.setServerId(_cursor.getLong(_cursorIndexOfServerId));
        }
        if (_cursor.isNull(_cursorIndexOfLastModifDate)) {
          _result.setLastModifDate(null);
        } else {
          _result.setLastModifDate(_cursor.getLong(_cursorIndexOfLastModifDate));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO uses no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
