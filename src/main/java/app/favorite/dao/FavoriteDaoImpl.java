/*
 * Backs the favorites queries with hand-bound SQL over a Room database. The constructor prepares
 * an insertion adapter and a shared delete statement once. insert and deleteByRadioId each reuse
 * one of these inside their own transaction. getAll hands a query callable to the invalidation
 * tracker, so the returned LiveData reloads every row whenever the favorites table is written
 * through Room. The column names in the insert SQL, the bind indexes and the cursor reads must
 * stay in step with the FavoriteRadio fields.
 */
package app.favorite.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.radio.model.FavoriteRadio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteDaoImpl implements FavoriteDao {
    /**
     * Database that owns every transaction and statement below; all three query methods run
     * against it.
     */
    public final RoomDatabase db;

    /**
     * Built once in the constructor and reused for every insert; it compiles the INSERT from
     * createQuery and fills it through bind.
     */
    public final EntityInsertionAdapter<FavoriteRadio> __insertionAdapterOfFavoriteRadio;

    /**
     * Holds one compiled DELETE that is acquired and released on each call, so repeated deletes
     * need not recompile the SQL.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByRadioId;

    public FavoriteDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfFavoriteRadio = new EntityInsertionAdapter<FavoriteRadio>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL for fid when the bound value is 0, so a favoriteId of 0
                // is stored as NULL while a favoriteId of 7 is stored as 7. OR ABORT makes a
                // constraint clash throw instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `favorite_table` (`fid`,`radio_id`,`country`,`category`,`genres`,`language`,`name`,`title`,`image`,`streamingLink`,`count`,`description`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable getter binds SQL NULL when it returns null, because bindString and
            // bindLong take no null; fid is bound directly with no such check.
            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteRadio value) {
                // Bind indexes follow the column order in createQuery. radio_id, index 2, comes
                // from getRadioId, so reordering either side writes values into the wrong columns.
                stmt.bindLong(1, value.getFavoriteId());
                if (value.getRadioId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getRadioId());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCountry());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategory());
                }
                if (value.getGenres() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGenres());
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLanguage());
                }
                if (value.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getName());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTitle());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImage());
                }
                if (value.getStreamingLink() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStreamingLink());
                }
                // count is, with radio_id, one of only two columns bound as integers; every other
                // column is bound as text.
                if (value.getCount() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getCount());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDescription());
                }
                if (value.getType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getType());
                }
            }
        };
        // The single ? is bound on each call in deleteByRadioId.
        this.__preparedStmtOfDeleteByRadioId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM FAVORITE_TABLE WHERE radio_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final FavoriteRadio favorite) {
        // Room refuses blocking DAO calls made from inside a suspending transaction, so this fails
        // fast there.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __insertionAdapterOfFavoriteRadio.insert(favorite);
            // Reached only if the insert did not throw; without this call endTransaction rolls the
            // new row back.
            db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, so a failed insert never leaves the transaction
            // open.
            db.endTransaction();
        }
    }

    @Override
    public void deleteByRadioId(final Integer id) {
        db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a fresh one if the shared one is in
        // use; either kind must go back through release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRadioId.acquire();
        // A null id binds NULL, and radio_id = NULL is never true in SQL, so that call deletes
        // nothing.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, id);
        }
        db.beginTransaction();
        try {
            // Removes every row with that radio id, or none if nothing matches, so duplicate
            // favorites of one station all go at once.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after the transaction ends, whether or not it succeeded, so the next delete
            // can reuse the statement.
            __preparedStmtOfDeleteByRadioId.release(_stmt);
        }
    }

    /**
     * The returned LiveData runs no query until it is observed. Each time FAVORITE_TABLE changes
     * through this database, the callable runs again on a background executor and posts a fresh
     * list.
     */
    @Override
    public LiveData<List<FavoriteRadio>> getAll() {
        final String _sql = "SELECT * FROM FAVORITE_TABLE ";
        // There are no arguments to bind. The pooled query is given back in finalize rather than
        // after each run, because the callable reuses it on every reload.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the callable runs outside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"FAVORITE_TABLE"}, false, new Callable<List<FavoriteRadio>>() {
            @Override
            public List<FavoriteRadio> call() throws Exception {
                // Reads without copying the cursor and with no cancellation signal.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Each column is looked up by name once per run, so the column order of SELECT
                    // * does not matter; a missing column throws IllegalArgumentException.
                    final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                    final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_id");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfLinkmp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingLink");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Sized to the row count; an empty table yields an empty list, not null.
                    final List<FavoriteRadio> _result = new ArrayList<FavoriteRadio>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FavoriteRadio _item;
                        final Integer _tmpGid;
                        // radio_id and count are read as nullable Integer, so a NULL column stays
                        // null instead of becoming 0; the text columns do the same with String.
                        if (_cursor.isNull(_cursorIndexOfGid)) {
                            _tmpGid = null;
                        } else {
                            _tmpGid = _cursor.getInt(_cursorIndexOfGid);
                        }
                        final String _tmpCountry;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        }
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        final String _tmpGenre;
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        final String _tmpLanguage;
                        if (_cursor.isNull(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final String _tmpLinkmp3;
                        if (_cursor.isNull(_cursorIndexOfLinkmp3)) {
                            _tmpLinkmp3 = null;
                        } else {
                            _tmpLinkmp3 = _cursor.getString(_cursorIndexOfLinkmp3);
                        }
                        final Integer _tmpCount;
                        if (_cursor.isNull(_cursorIndexOfCount)) {
                            _tmpCount = null;
                        } else {
                            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        }
                        final String _tmpDes;
                        if (_cursor.isNull(_cursorIndexOfDes)) {
                            _tmpDes = null;
                        } else {
                            _tmpDes = _cursor.getString(_cursorIndexOfDes);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        // The constructor takes the twelve columns other than fid, in this order;
                        // fid is applied afterwards by the setter, read with getInt and no NULL
                        // check.
                        _item = new FavoriteRadio(_tmpGid, _tmpCountry, _tmpCategory, _tmpGenre, _tmpLanguage, _tmpName, _tmpTitle, _tmpImage, _tmpLinkmp3, _tmpCount, _tmpDes, _tmpType);
                        _item.setFavoriteId(_cursor.getInt(_cursorIndexOfFid));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed even when a read throws, so each reload frees its cursor.
                    _cursor.close();
                }
            }

            // Gives the pooled query back only when the callable is garbage-collected, since every
            // reload needs it until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Empty because no type converters are needed: every column maps directly to an integer or a
     * string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
