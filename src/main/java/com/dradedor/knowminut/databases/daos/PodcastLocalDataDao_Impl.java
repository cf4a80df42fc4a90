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

import com.dradedor.knowminut.databases.entities.PodcastLocalData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PodcastLocalDataDao_Impl implements PodcastLocalDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PodcastLocalData> __insertionAdapterOfPodcastLocalData;

  private final EntityDeletionOrUpdateAdapter<PodcastLocalData> __updateAdapterOfPodcastLocalData;

  private final SharedSQLiteStatement __preparedStmtOfResetPlaylist;

  public PodcastLocalDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPodcastLocalData = new EntityInsertionAdapter<PodcastLocalData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE means a row that clashes with an existing key or unique constraint is
        // skipped without raising an error. In that case insertAndReturnId yields -1 instead of a
        // new rowid.
        return "INSERT OR IGNORE INTO `PodcastLocalData` (`id`,`podcastId`,`isListened`,`nbEcoute`,`lastTimeEcoute`,`date_favori`,`index_playlist`,`index_favoris`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PodcastLocalData value) {
        // A null id binds NULL. If id is the integer primary key, SQLite then assigns the next
        // rowid, and insert() returns that value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPodcastId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPodcastId());
        }
        final Integer _tmp;
        // The Boolean is stored as 1 or 0, and a null Boolean is stored as SQL NULL. The readers
        // decode any nonzero value back to true.
        _tmp = value.isListened() == null ? null : (value.isListened() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getNbEcoute() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNbEcoute());
        }
        if (value.getLastTimeEcoute() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLastTimeEcoute());
        }
        if (value.getDateFavori() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDateFavori());
        }
        if (value.getIndexPlaylist() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIndexPlaylist());
        }
        if (value.getIndexFavoris() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getIndexFavoris());
        }
      }
    };
    this.__updateAdapterOfPodcastLocalData = new EntityDeletionOrUpdateAdapter<PodcastLocalData>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, and the row is matched by the same id. If the
        // id is null, `WHERE id = NULL` matches nothing and the update changes no row. OR ABORT
        // makes a constraint clash fail the statement instead of skipping it.
        return "UPDATE OR ABORT `PodcastLocalData` SET `id` = ?,`podcastId` = ?,`isListened` = ?,`nbEcoute` = ?,`lastTimeEcoute` = ?,`date_favori` = ?,`index_playlist` = ?,`index_favoris` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PodcastLocalData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPodcastId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPodcastId());
        }
        final Integer _tmp;
        _tmp = value.isListened() == null ? null : (value.isListened() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getNbEcoute() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNbEcoute());
        }
        if (value.getLastTimeEcoute() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLastTimeEcoute());
        }
        if (value.getDateFavori() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDateFavori());
        }
        if (value.getIndexPlaylist() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIndexPlaylist());
        }
        if (value.getIndexFavoris() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getIndexFavoris());
        }
        // Parameter 9 feeds the WHERE clause. It must be the same id bound to parameter 1, or the
        // row would be moved to a new id.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfResetPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows with index_playlist = -1 are outside the playlist, so this is what clears it. The
        // `<> -1` filter leaves rows already at -1 untouched, so the update count is the number of
        // entries actually removed. Rows with a NULL index_playlist are also left as they are,
        // because `NULL <> -1` is not true in SQL.
        final String _query = "UPDATE PodcastLocalData SET index_playlist = -1 WHERE index_playlist <> -1";
        return _query;
      }
    };
  }

  // Returns the rowid of the inserted row, or -1 when OR IGNORE skipped it. The single-row insert
  // still runs inside a transaction, so it joins any transaction the caller already has open.
  @Override
  public long insert(final PodcastLocalData podcastListened) {
    // This throws if called on a suspending-transaction thread. These blocking DAO calls must not
    // be mixed with coroutine transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPodcastLocalData.insertAndReturnId(podcastListened);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The number of rows affected is thrown away. A caller cannot tell whether a row with that id
  // existed.
  @Override
  public void update(final PodcastLocalData podcastListened) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPodcastLocalData.handle(podcastListened);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetPlaylist() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends. Releasing it lets the next caller reuse the compiled statement. Skipping the
    // release would make later calls compile a fresh statement each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetPlaylist.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetPlaylist.release(_stmt);
    }
  }

  // Returns null when no row has this podcastId. If several rows match, only the first returned by
  // SQLite is used, and nothing here enforces a single match.
  @Override
  public PodcastLocalData getByPodcastServerId(final long podcastId) {
    final String _sql = "SELECT * FROM PodcastLocalData WHERE podcastId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, podcastId);
    __db.assertNotSuspendingTransaction();
    // The final false means the query is not wrapped in its own transaction. The null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a renamed column throws IllegalArgumentException here
      // instead of silently reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfIsListened = CursorUtil.getColumnIndexOrThrow(_cursor, "isListened");
      final int _cursorIndexOfNbEcoute = CursorUtil.getColumnIndexOrThrow(_cursor, "nbEcoute");
      final int _cursorIndexOfLastTimeEcoute = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeEcoute");
      final int _cursorIndexOfDateFavori = CursorUtil.getColumnIndexOrThrow(_cursor, "date_favori");
      final int _cursorIndexOfIndexPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "index_playlist");
      final int _cursorIndexOfIndexFavoris = CursorUtil.getColumnIndexOrThrow(_cursor, "index_favoris");
      final PodcastLocalData _result;
      // Only the first row is read, and the cursor is closed below without checking for more rows.
      if(_cursor.moveToFirst()) {
        _result = new PodcastLocalData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The id is read with getInt although it is bound with bindLong on write. Values outside
          // the int range are truncated on read.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpPodcastId;
        if (_cursor.isNull(_cursorIndexOfPodcastId)) {
          _tmpPodcastId = null;
        } else {
          _tmpPodcastId = _cursor.getLong(_cursorIndexOfPodcastId);
        }
        _result.setPodcastId(_tmpPodcastId);
        final Boolean _tmpIsListened;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsListened)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsListened);
        }
        // Any nonzero stored value reads back as true. NULL stays null rather than becoming false.
        _tmpIsListened = _tmp == null ? null : _tmp != 0;
        _result.setListened(_tmpIsListened);
        final Long _tmpNbEcoute;
        if (_cursor.isNull(_cursorIndexOfNbEcoute)) {
          _tmpNbEcoute = null;
        } else {
          _tmpNbEcoute = _cursor.getLong(_cursorIndexOfNbEcoute);
        }
        _result.setNbEcoute(_tmpNbEcoute);
        final Long _tmpLastTimeEcoute;
        if (_cursor.isNull(_cursorIndexOfLastTimeEcoute)) {
          _tmpLastTimeEcoute = null;
        } else {
          _tmpLastTimeEcoute = _cursor.getLong(_cursorIndexOfLastTimeEcoute);
        }
        _result.setLastTimeEcoute(_tmpLastTimeEcoute);
        final Long _tmpDateFavori;
        if (_cursor.isNull(_cursorIndexOfDateFavori)) {
          _tmpDateFavori = null;
        } else {
          _tmpDateFavori = _cursor.getLong(_cursorIndexOfDateFavori);
        }
        _result.setDateFavori(_tmpDateFavori);
        final Integer _tmpIndexPlaylist;
        if (_cursor.isNull(_cursorIndexOfIndexPlaylist)) {
          _tmpIndexPlaylist = null;
        } else {
          _tmpIndexPlaylist = _cursor.getInt(_cursorIndexOfIndexPlaylist);
        }
        _result.setIndexPlaylist(_tmpIndexPlaylist);
        final Integer _tmpIndexFavoris;
        if (_cursor.isNull(_cursorIndexOfIndexFavoris)) {
          _tmpIndexFavoris = null;
        } else {
          _tmpIndexFavoris = _cursor.getInt(_cursorIndexOfIndexFavoris);
        }
        _result.setIndexFavoris(_tmpIndexFavoris);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released in finally. A column lookup that throws
      // therefore still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PodcastLocalData> getAll() {
    final String _sql = "SELECT * FROM PodcastLocalData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfIsListened = CursorUtil.getColumnIndexOrThrow(_cursor, "isListened");
      final int _cursorIndexOfNbEcoute = CursorUtil.getColumnIndexOrThrow(_cursor, "nbEcoute");
      final int _cursorIndexOfLastTimeEcoute = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeEcoute");
      final int _cursorIndexOfDateFavori = CursorUtil.getColumnIndexOrThrow(_cursor, "date_favori");
      final int _cursorIndexOfIndexPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "index_playlist");
      final int _cursorIndexOfIndexFavoris = CursorUtil.getColumnIndexOrThrow(_cursor, "index_favoris");
      // getCount is only used to size the list. The loop does the real counting, and an empty
      // table gives an empty list, never null.
      final List<PodcastLocalData> _result = new ArrayList<PodcastLocalData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PodcastLocalData _item;
        _item = new PodcastLocalData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpPodcastId;
        if (_cursor.isNull(_cursorIndexOfPodcastId)) {
          _tmpPodcastId = null;
        } else {
          _tmpPodcastId = _cursor.getLong(_cursorIndexOfPodcastId);
        }
        _item.setPodcastId(_tmpPodcastId);
        final Boolean _tmpIsListened;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsListened)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsListened);
        }
        _tmpIsListened = _tmp == null ? null : _tmp != 0;
        _item.setListened(_tmpIsListened);
        final Long _tmpNbEcoute;
        if (_cursor.isNull(_cursorIndexOfNbEcoute)) {
          _tmpNbEcoute = null;
        } else {
          _tmpNbEcoute = _cursor.getLong(_cursorIndexOfNbEcoute);
        }
        _item.setNbEcoute(_tmpNbEcoute);
        final Long _tmpLastTimeEcoute;
        if (_cursor.isNull(_cursorIndexOfLastTimeEcoute)) {
          _tmpLastTimeEcoute = null;
        } else {
          _tmpLastTimeEcoute = _cursor.getLong(_cursorIndexOfLastTimeEcoute);
        }
        _item.setLastTimeEcoute(_tmpLastTimeEcoute);
        final Long _tmpDateFavori;
        if (_cursor.isNull(_cursorIndexOfDateFavori)) {
          _tmpDateFavori = null;
        } else {
          _tmpDateFavori = _cursor.getLong(_cursorIndexOfDateFavori);
        }
        _item.setDateFavori(_tmpDateFavori);
        final Integer _tmpIndexPlaylist;
        if (_cursor.isNull(_cursorIndexOfIndexPlaylist)) {
          _tmpIndexPlaylist = null;
        } else {
          _tmpIndexPlaylist = _cursor.getInt(_cursorIndexOfIndexPlaylist);
        }
        _item.setIndexPlaylist(_tmpIndexPlaylist);
        final Integer _tmpIndexFavoris;
        if (_cursor.isNull(_cursorIndexOfIndexFavoris)) {
          _tmpIndexFavoris = null;
        } else {
          _tmpIndexFavoris = _cursor.getInt(_cursorIndexOfIndexFavoris);
        }
        _item.setIndexFavoris(_tmpIndexFavoris);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllNombreEcoute() {
    // sum() over an empty table, or over rows where every nbEcoute is NULL, gives one row holding
    // NULL, not zero rows. getInt on that NULL returns 0 on Android's SQLite cursor, so the else
    // branch below is not what handles an empty table.
    final String _sql = "SELECT sum(nbEcoute) FROM PodcastLocalData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The sum is computed as a 64-bit integer, but getInt keeps only an int. A total above
        // Integer.MAX_VALUE does not come back as the true value.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PodcastLocalData> getPlaylist() {
    // Only indexes of 0 or more count as playlist entries, which matches the -1 sentinel written
    // by resetPlaylist. Rows with a NULL index_playlist fail `> -1` and are never returned. Ties
    // on index_playlist come back in no guaranteed order.
    final String _sql = "SELECT * FROM PodcastLocalData WHERE index_playlist > -1 ORDER BY index_playlist ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfIsListened = CursorUtil.getColumnIndexOrThrow(_cursor, "isListened");
      final int _cursorIndexOfNbEcoute = CursorUtil.getColumnIndexOrThrow(_cursor, "nbEcoute");
      final int _cursorIndexOfLastTimeEcoute = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeEcoute");
      final int _cursorIndexOfDateFavori = CursorUtil.getColumnIndexOrThrow(_cursor, "date_favori");
      final int _cursorIndexOfIndexPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "index_playlist");
      final int _cursorIndexOfIndexFavoris = CursorUtil.getColumnIndexOrThrow(_cursor, "index_favoris");
      final List<PodcastLocalData> _result = new ArrayList<PodcastLocalData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PodcastLocalData _item;
        _item = new PodcastLocalData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpPodcastId;
        if (_cursor.isNull(_cursorIndexOfPodcastId)) {
          _tmpPodcastId = null;
        } else {
          _tmpPodcastId = _cursor.getLong(_cursorIndexOfPodcastId);
        }
        _item.setPodcastId(_tmpPodcastId);
        final Boolean _tmpIsListened;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsListened)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsListened);
        }
        _tmpIsListened = _tmp == null ? null : _tmp != 0;
        _item.setListened(_tmpIsListened);
        final Long _tmpNbEcoute;
        if (_cursor.isNull(_cursorIndexOfNbEcoute)) {
          _tmpNbEcoute = null;
        } else {
          _tmpNbEcoute = _cursor.getLong(_cursorIndexOfNbEcoute);
        }
        _item.setNbEcoute(_tmpNbEcoute);
        final Long _tmpLastTimeEcoute;
        if (_cursor.isNull(_cursorIndexOfLastTimeEcoute)) {
          _tmpLastTimeEcoute = null;
        } else {
          _tmpLastTimeEcoute = _cursor.getLong(_cursorIndexOfLastTimeEcoute);
        }
        _item.setLastTimeEcoute(_tmpLastTimeEcoute);
        final Long _tmpDateFavori;
        if (_cursor.isNull(_cursorIndexOfDateFavori)) {
          _tmpDateFavori = null;
        } else {
          _tmpDateFavori = _cursor.getLong(_cursorIndexOfDateFavori);
        }
        _item.setDateFavori(_tmpDateFavori);
        final Integer _tmpIndexPlaylist;
        if (_cursor.isNull(_cursorIndexOfIndexPlaylist)) {
          _tmpIndexPlaylist = null;
        } else {
          _tmpIndexPlaylist = _cursor.getInt(_cursorIndexOfIndexPlaylist);
        }
        _item.setIndexPlaylist(_tmpIndexPlaylist);
        final Integer _tmpIndexFavoris;
        if (_cursor.isNull(_cursorIndexOfIndexFavoris)) {
          _tmpIndexFavoris = null;
        } else {
          _tmpIndexFavoris = _cursor.getInt(_cursorIndexOfIndexFavoris);
        }
        _item.setIndexFavoris(_tmpIndexFavoris);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every field maps straight to an INTEGER column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
