/*
 * Implements a Room database at schema version 1 with two tables, price_record and
 * location_record. They have the same layout: a nullable record_list, an index and an
 * autoincrement id. createOpenHelper builds the delegate that creates, drops and validates these
 * tables and, on open, stores the database and starts invalidation tracking. The two DAOs are made
 * lazily, once per instance, under a lock on this. clearAllTables empties both tables in one
 * transaction, then checkpoints and vacuums.
 */
package com.minonex.taximeter.app.data.db.domain;

import androidx.room.InvalidationTracker;

import app.data.dao.LocationRecordDao;
import app.data.dao.LocationRecordDaoImpl;
import app.data.dao.PriceRecordDao;
import app.data.dao.PriceRecordDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class RecordDataBase_Impl extends RecordDataBase {
  /**
   * Cached DAOs. Volatile makes a non-null value seen without the lock point to a fully built
   * instance.
   */
  public volatile PriceRecordDao _priceRecordDao;

  public volatile LocationRecordDao _locationRecordDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps because there are no FTS shadow tables or views.
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // These names must match the CREATE statements in createAllTables, or changes to a missing
    // table go unreported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "price_record", "location_record");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 1 is the schema version. Changing the tables means raising it and updating the identity
    // hashes passed below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // index is quoted because it is an SQL keyword. AUTOINCREMENT makes SQLite hand out ids
        // larger than any it used before, so ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `price_record` (`record_list` TEXT, `index` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `location_record` (`record_list` TEXT, `index` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in row 42 must equal the first hash string passed to RoomOpenHelper
        // below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4824f9f3a1076ed98fae8219a24161b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Both tables are dropped before each callback's onDestructiveMigration runs.
        db.execSQL("DROP TABLE IF EXISTS `price_record`");
        db.execSQL("DROP TABLE IF EXISTS `location_record`");
        // mCallbacks can be null when no callbacks are registered, so each loop checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Order here: mDatabase is assigned, then the invalidation tracker starts, then each callback's
        // onOpen runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPriceRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsPriceRecord.put("record_list", new TableInfo.Column("record_list", "TEXT", false, 0, null, 1));
        _columnsPriceRecord.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        // The true and the 1 on id mirror "PRIMARY KEY ... NOT NULL" in createAllTables.
        // record_list is the only nullable column.
        _columnsPriceRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceRecord = new TableInfo("price_record", _columnsPriceRecord, _foreignKeysPriceRecord, _indicesPriceRecord);
        // If the table is missing or any column differs, equals returns false.
        final TableInfo _existingPriceRecord = TableInfo.read(db, "price_record");
        if (!_infoPriceRecord.equals(_existingPriceRecord)) {
          // Returns at the first table that does not match, so location_record is not checked when
          // price_record already fails.
          return new RoomOpenHelper.ValidationResult(false, "price_record(com.minonex.taximeter.app.data.db.bean.PriceRecord).\n"
                  + " Expected:\n" + _infoPriceRecord + "\n"
                  + " Found:\n" + _existingPriceRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsLocationRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsLocationRecord.put("record_list", new TableInfo.Column("record_list", "TEXT", false, 0, null, 1));
        _columnsLocationRecord.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsLocationRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationRecord = new TableInfo("location_record", _columnsLocationRecord, _foreignKeysLocationRecord, _indicesLocationRecord);
        final TableInfo _existingLocationRecord = TableInfo.read(db, "location_record");
        if (!_infoLocationRecord.equals(_existingLocationRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "location_record(com.minonex.taximeter.app.data.db.bean.LocationRecord).\n"
                  + " Expected:\n" + _infoLocationRecord + "\n"
                  + " Found:\n" + _existingLocationRecord);
        }
        // Reached only when both tables match their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e4824f9f3a1076ed98fae8219a24161b", "a1dca068b5b808b0762e2a496894d1fe");
    // Uses the configured context and file name, with _openCallback as the lifecycle callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are declared for this database.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface, with each value taken from its implementation's
    // getRequiredConverters.
    _typeConvertersMap.put(PriceRecordDao.class, PriceRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocationRecordDao.class, LocationRecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns the LocationRecordDao, using double-checked locking so only one
   * instance exists.
   */
  @Override
  public LocationRecordDao getLocationRecordDao() {
    if (_locationRecordDao != null) {
      return _locationRecordDao;
    } else {
      synchronized(this) {
        // Checked again under the lock: two threads can both pass the null check above, and only
        // the first to lock builds the DAO.
        if(_locationRecordDao == null) {
          _locationRecordDao = new LocationRecordDaoImpl(this);
        }
        return _locationRecordDao;
      }
    }
  }

  /**
   * Returns the PriceRecordDao, built with the same locking as getLocationRecordDao.
   */
  @Override
  public PriceRecordDao getPriceRecordDao() {
    if (_priceRecordDao != null) {
      return _priceRecordDao;
    } else {
      synchronized(this) {
        if(_priceRecordDao == null) {
          // Built at most once per database instance. Later callers read the volatile field
          // without locking.
          _priceRecordDao = new PriceRecordDaoImpl(this);
        }
        return _priceRecordDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // The base class check rejects calls on the main thread, because this runs blocking deletes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `price_record`");
      _db.execSQL("DELETE FROM `location_record`");
      super.setTransactionSuccessful();
    } finally {
      // This runs in finally so the transaction always ends. If it was not marked successful, it
      // rolls back.
      super.endTransaction();
      // Checkpointing the log first means VACUUM rebuilds a file that holds all committed changes.
      // The cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
