/*
 * Implements FavoriteDatabase for Room. createOpenHelper builds the SQLite helper whose callback
 * creates favorite_table and Room's master table on a fresh file, checks the existing table on
 * every open, and forwards create, open and destructive-migration events to any registered
 * callbacks. createInvalidationTracker names the table whose changes observers can watch.
 * clearAllTables empties that table, and favoriteDao hands out one lazily made DAO that all
 * callers share.
 */
package app.favorite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import app.favorite.dao.FavoriteDao;
import app.favorite.dao.FavoriteDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What the Room compiler makes for FavoriteDatabase: the schema of favorite_table (the columns
 * that FavoriteDaoImpl reads and writes), its check on open, and the DAO.
 */
public final class FavoriteDatabase_Impl extends FavoriteDatabase {
  /**
   * Volatile so the unlocked read in favoriteDao sees a DAO fully built by another thread.
   */
  private volatile FavoriteDao _favoriteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version; the two strings after the delegate are the
    // identity hashes Room compares with room_master_table to spot a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // fid is the autoincrement key, so an insert that leaves it unset gets a new id; every
        // other column is nullable, matching the validation below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_table` (`fid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `radio_id` INTEGER, `country` TEXT, `category` TEXT, `genres` TEXT, `language` TEXT, `name` TEXT, `title` TEXT, `image` TEXT, `streamingLink` TEXT, `count` INTEGER, `description` TEXT, `type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the schema identity hash; it must equal the hash given to RoomOpenHelper,
        // or the next open fails Room's identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d2f2c4c0c8a3e8fb1b3a1f0e5d4c7a2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached only when Room falls back to destructive migration: the stored favourites are
        // dropped and callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `favorite_table`");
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

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection first, since the tracker setup and the callbacks may query
        // through the database.
        mDatabase = _db;
        // Prepares the tracking that tells observers when favorite_table changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: exactly the 13 columns created above, with the same types and
        // nullability, and fid as primary-key column 1, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsFavoriteTable = new HashMap<String, TableInfo.Column>(13);
        _columnsFavoriteTable.put("fid", new TableInfo.Column("fid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("radio_id", new TableInfo.Column("radio_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("genres", new TableInfo.Column("genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("streamingLink", new TableInfo.Column("streamingLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteTable = new TableInfo("favorite_table", _columnsFavoriteTable, _foreignKeysFavoriteTable, _indicesFavoriteTable);
        // Reads the table as it exists on disk so it can be compared with the expected
        // description.
        final TableInfo _existingFavoriteTable = TableInfo.read(_db, "favorite_table");
        // A mismatch returns false with both descriptions, and Room then refuses the open instead
        // of handing out a table the DAO cannot read.
        if (! _infoFavoriteTable.equals(_existingFavoriteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_table(app.radio.model.FavoriteRadio).\n"
                  + " Expected:\n" + _infoFavoriteTable + "\n"
                  + " Found:\n" + _existingFavoriteTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6d2f2c4c0c8a3e8fb1b3a1f0e5d4c7a2", "0b9e1c4d7a2f3e5b6c8d9e0f1a2b3c4d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration decides which SQLite implementation backs the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only favorite_table is tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside Room's transaction, so change observers are told once it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletion to the main file;
      // VACUUM then shrinks the file, but it is skipped while an outer transaction is open,
      // because VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Fast path without locking once the DAO exists.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads arriving together still create only one
        // DAO.
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
