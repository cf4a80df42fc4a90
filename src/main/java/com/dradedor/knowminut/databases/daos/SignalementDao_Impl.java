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

import com.dradedor.knowminut.databases.entities.Signalement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SignalementDao_Impl implements SignalementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Signalement> __insertionAdapterOfSignalement;

  private final EntityDeletionOrUpdateAdapter<Signalement> __deletionAdapterOfSignalement;

  private final EntityDeletionOrUpdateAdapter<Signalement> __updateAdapterOfSignalement;

  private final EntityDeletionOrUpdateAdapter<Signalement> __updateAdapterOfSignalement_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByServerId;

  public SignalementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSignalement = new EntityInsertionAdapter<Signalement>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips rows that hit a constraint instead of throwing. For a skipped
        // row, insertAndReturnId yields -1 rather than an existing id, so callers cannot treat the
        // result as a valid key without checking it.
        return "INSERT OR IGNORE INTO `Signalement` (`raison`,`traite`,`podcastId`,`id`,`serverId`,`lastModifDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Signalement value) {
        if (value.getRaison() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRaison());
        }
        final int _tmp;
        // Booleans are stored as 1/0. The read side treats any non-zero value as true, so a stored
        // 2 still reads back as true.
        _tmp = value.getTraite() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getPodcastId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPodcastId());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          // When id is null, SQLite assigns a new rowid if id is the INTEGER primary key. A
          // non-null id reuses that key, which may collide and be ignored.
          stmt.bindLong(4, value.getId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getServerId());
        }
        if (value.getLastModifDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastModifDate());
        }
      }
    };
    this.__deletionAdapterOfSignalement = new EntityDeletionOrUpdateAdapter<Signalement>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Signalement` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Signalement value) {
        // A null id binds NULL, and "id = NULL" is never true in SQL. Deleting an entity that was
        // never saved removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSignalement = new EntityDeletionOrUpdateAdapter<Signalement>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row whose new values would violate a constraint is skipped silently.
        // updateAll therefore does not fail the whole batch on a conflict, while update (OR ABORT)
        // throws instead.
        return "UPDATE OR IGNORE `Signalement` SET `raison` = ?,`traite` = ?,`podcastId` = ?,`id` = ?,`serverId` = ?,`lastModifDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Signalement value) {
        if (value.getRaison() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRaison());
        }
        final int _tmp;
        _tmp = value.getTraite() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getPodcastId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPodcastId());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getServerId());
        }
        if (value.getLastModifDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastModifDate());
        }
        // Parameter 7 is the WHERE key and is bound from the same id as parameter 4. An update
        // therefore never moves a row to a different id, and an entity with a null id matches no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__updateAdapterOfSignalement_1 = new EntityDeletionOrUpdateAdapter<Signalement>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. Since update runs inside its own
        // transaction, the failed row leaves no partial change behind.
        return "UPDATE OR ABORT `Signalement` SET `raison` = ?,`traite` = ?,`podcastId` = ?,`id` = ?,`serverId` = ?,`lastModifDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Signalement value) {
        if (value.getRaison() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRaison());
        }
        final int _tmp;
        _tmp = value.getTraite() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getPodcastId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPodcastId());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getServerId());
        }
        if (value.getLastModifDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastModifDate());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Signalement WHERE serverId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Signalement> signalements) {
    // Each write method asserts it is not inside a suspending transaction, then wraps its work in
    // its own transaction. If setTransactionSuccessful is never reached because of an exception,
    // endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. Rows ignored by OR IGNORE do not stop the
      // rest, and an empty list commits nothing.
      __insertionAdapterOfSignalement.insert(signalements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insert(final Signalement signalement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when the insert was ignored.
      final Long _result = __insertionAdapterOfSignalement.insertAndReturnId(signalement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Signalement signalement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSignalement.handle(signalement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Signalement> signalements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple applies the update to each element. Rows that match no id, or that are
      // ignored, are skipped without an error.
      __updateAdapterOfSignalement.handleMultiple(signalements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Signalement signalement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSignalement_1.handle(signalement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final ArrayList<Signalement> signalementsToCreate,
      final ArrayList<Signalement> signalementsToUpdate) {
    __db.beginTransaction();
    try {
      // saveAll delegates to the interface's default body inside one transaction, so the creates
      // and updates commit or roll back together. Unlike the other methods, it does not call
      // assertNotSuspendingTransaction first.
      SignalementDao.DefaultImpls.saveAll(SignalementDao_Impl.this, signalementsToCreate, signalementsToUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByServerId(final long serverId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. It must be released in the finally block after
    // endTransaction, or the next acquire cannot reuse the cached statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serverId);
    __db.beginTransaction();
    try {
      // The result is the number of rows removed. It is 0 when no row has this serverId, and it
      // can exceed 1 because the shown SQL does not make serverId unique.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByServerId.release(_stmt);
    }
  }

  @Override
  public Signalement getByServerId(final long id) {
    final String _sql = "SELECT * FROM Signalement WHERE serverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The query runs outside an explicit transaction. The false argument leaves the cursor
    // uncopied, so it must be closed in finally before the statement goes back to its pool.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRaison = CursorUtil.getColumnIndexOrThrow(_cursor, "raison");
      final int _cursorIndexOfTraite = CursorUtil.getColumnIndexOrThrow(_cursor, "traite");
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfLastModifDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifDate");
      final Signalement _result;
      // Only the first matching row is used. If several rows share a serverId, which one is
      // returned depends on SQLite's scan order. When no row matches, the result is null rather
      // than an exception.
      if (_cursor.moveToFirst()) {
        _result = new Signalement();
        final String _tmpRaison;
        if (_cursor.isNull(_cursorIndexOfRaison)) {
          _tmpRaison = null;
        } else {
          _tmpRaison = _cursor.getString(_cursorIndexOfRaison);
        }
        _result.setRaison(_tmpRaison);
        final boolean _tmpTraite;
        final int _tmp;
        // traite is read with getInt without a null check, so a NULL in that column reads back as
        // 0, which is false.
        _tmp = _cursor.getInt(_cursorIndexOfTraite);
        _tmpTraite = _tmp != 0;
        _result.setTraite(_tmpTraite);
        final Long _tmpPodcastId;
        if (_cursor.isNull(_cursorIndexOfPodcastId)) {
          _tmpPodcastId = null;
        } else {
          _tmpPodcastId = _cursor.getLong(_cursorIndexOfPodcastId);
        }
        _result.setPodcastId(_tmpPodcastId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _result.setServerId(_tmpServerId);
        final Long _tmpLastModifDate;
        if (_cursor.isNull(_cursorIndexOfLastModifDate)) {
          _tmpLastModifDate = null;
        } else {
          _tmpLastModifDate = _cursor.getLong(_cursorIndexOfLastModifDate);
        }
        _result.setLastModifDate(_tmpLastModifDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the pooled RoomSQLiteQuery. The statement must not be touched after this
      // point.
      _statement.release();
    }
  }

  @Override
  public Signalement getById(final long id) {
    final String _sql = "SELECT * FROM Signalement WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRaison = CursorUtil.getColumnIndexOrThrow(_cursor, "raison");
      final int _cursorIndexOfTraite = CursorUtil.getColumnIndexOrThrow(_cursor, "traite");
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfLastModifDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifDate");
      final Signalement _result;
      // id is the lookup key, so at most one row is expected here. An empty result returns null.
      if (_cursor.moveToFirst()) {
        _result = new Signalement();
        final String _tmpRaison;
        if (_cursor.isNull(_cursorIndexOfRaison)) {
          _tmpRaison = null;
        } else {
          _tmpRaison = _cursor.getString(_cursorIndexOfRaison);
        }
        _result.setRaison(_tmpRaison);
        final boolean _tmpTraite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTraite);
        _tmpTraite = _tmp != 0;
        _result.setTraite(_tmpTraite);
        final Long _tmpPodcastId;
        if (_cursor.isNull(_cursorIndexOfPodcastId)) {
          _tmpPodcastId = null;
        } else {
          _tmpPodcastId = _cursor.getLong(_cursorIndexOfPodcastId);
        }
        _result.setPodcastId(_tmpPodcastId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _result.setServerId(_tmpServerId);
        final Long _tmpLastModifDate;
        if (_cursor.isNull(_cursorIndexOfLastModifDate)) {
          _tmpLastModifDate = null;
        } else {
          _tmpLastModifDate = _cursor.getLong(_cursorIndexOfLastModifDate);
        }
        _result.setLastModifDate(_tmpLastModifDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a String, a boolean or a Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
