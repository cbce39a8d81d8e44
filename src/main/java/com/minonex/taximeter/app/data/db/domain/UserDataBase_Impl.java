/*
 * Supplies the concrete Room database behind UserDataBase. It hands out one lazily built DAO of
 * each kind, defines the mode_item and meter_record tables, and checks that an opened file matches
 * that layout. Room calls createOpenHelper to get a helper whose delegate creates the tables on a
 * new file, drops them on destructive migration and validates the schema after migrating. On open,
 * the delegate stores the database and starts the invalidation tracker, which watches the same two
 * tables. clearAllTables empties both tables in one transaction, then checkpoints and compacts the
 * file.
 */
package com.minonex.taximeter.app.data.db.domain;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.MeterRecordDao;
import app.data.dao.MeterRecordDaoImpl;
import app.data.dao.ModeDaoImpl;
import app.data.dao.ModeStoreDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserDataBase_Impl extends UserDataBase {
  /**
   * Built on first use by getMeterRecordDao and then reused. It is volatile so that a thread
   * skipping the lock still sees a fully constructed instance.
   */
  public volatile MeterRecordDao _meterRecordDao;

  /**
   * Follows the same lazy, single-instance rule, and is filled by getModeStoreDao.
   */
  public volatile ModeStoreDao _modeStoreDao;

  @Override
  public MeterRecordDao getMeterRecordDao() {
    // The first check avoids locking once the DAO exists. The second check, inside the lock, stops
    // two threads that both saw null from each building an instance.
    if (_meterRecordDao != null) {
      return _meterRecordDao;
    } else {
      synchronized(this) {
        if(_meterRecordDao == null) {
          _meterRecordDao = new MeterRecordDaoImpl(this);
        }
        return _meterRecordDao;
      }
    }
  }

  @Override
  public ModeStoreDao getModeStoreDao() {
    if (_modeStoreDao != null) {
      return _modeStoreDao;
    } else {
      synchronized(this) {
        if(_modeStoreDao == null) {
          _modeStoreDao = new ModeDaoImpl(this);
        }
        return _modeStoreDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no shadow tables or views are declared, so the tracker watches
    // only the two table names passed after them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mode_item","meter_record");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate gets schema version 2. The two strings after it are the identity hash, which
    // must equal the value written into room_master_table, and the legacy hash that Room also
    // accepts for an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mode_item` (`mode_id` TEXT NOT NULL, `mode_name` TEXT NOT NULL, `mode_ext` TEXT, `owner_id` TEXT, `is_system` INTEGER NOT NULL, `day_args` TEXT, `night_args` TEXT, `morning_peak_args` TEXT, `evening_peak_args` TEXT, PRIMARY KEY(`mode_id`))");
        // An insert that omits createdTime gets SQLite's UTC text from CURRENT_TIMESTAMP.
        // AUTOINCREMENT keeps ids from being reused after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meter_record` (`owner_id` TEXT, `meter_info` TEXT, `createdTime` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `gpsPaths` TEXT, `gps_data_ids` TEXT, `price_record_ids` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps exactly one row, holding the hash that later
        // opens compare against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84c6fbc8a1d73966eb3bb49861847960')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `mode_item`");
        _db.execSQL("DROP TABLE IF EXISTS `meter_record`");
        // Callbacks are told only after both drops, so they can react to the lost data. mCallbacks
        // is null when none were registered.
        List<? extends RoomDatabase.Callback> _callbacks = UserDataBase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = UserDataBase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is initialised on this connection, and user
        // callbacks run last, so they see a ready tracker.
        UserDataBase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = UserDataBase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Compare the expected table layout with the one found in the database.
        final HashMap<String, TableInfo.Column> _columnsModeItem = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are name, SQL type, not-null flag, primary-key position (0 for
        // none), default value and how the column was declared. mode_id is the only key column, at
        // position 1.
        _columnsModeItem.put("mode_id", new TableInfo.Column("mode_id", "TEXT", true, 1, null, 1));
        _columnsModeItem.put("mode_name", new TableInfo.Column("mode_name", "TEXT", true, 0, null, 1));
        _columnsModeItem.put("mode_ext", new TableInfo.Column("mode_ext", "TEXT", false, 0, null, 1));
        _columnsModeItem.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, 1));
        _columnsModeItem.put("is_system", new TableInfo.Column("is_system", "INTEGER", true, 0, null, 1));
        _columnsModeItem.put("day_args", new TableInfo.Column("day_args", "TEXT", false, 0, null, 1));
        _columnsModeItem.put("night_args", new TableInfo.Column("night_args", "TEXT", false, 0, null, 1));
        _columnsModeItem.put("morning_peak_args", new TableInfo.Column("morning_peak_args", "TEXT", false, 0, null, 1));
        _columnsModeItem.put("evening_peak_args", new TableInfo.Column("evening_peak_args", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModeItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModeItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModeItem = new TableInfo("mode_item", _columnsModeItem, _foreignKeysModeItem, _indicesModeItem);
        final TableInfo _existingModeItem = TableInfo.read(_db, "mode_item");
        // TableInfo.read pulls the live layout from SQLite, and equality compares columns, foreign
        // keys and indices. An extra column or a changed default therefore fails this check, and
        // the message lists expected against found.
        if (!_infoModeItem.equals(_existingModeItem)) {
          return new RoomOpenHelper.ValidationResult(false, "mode_item(com.minonex.taximeter.app.data.db.bean.ModeItem).\n"
                  + " Expected:\n" + _infoModeItem + "\n"
                  + " Found:\n" + _existingModeItem);
        }
        final HashMap<String, TableInfo.Column> _columnsMeterRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsMeterRecord.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, 1));
        _columnsMeterRecord.put("meter_info", new TableInfo.Column("meter_info", "TEXT", false, 0, null, 1));
        // This default text must match the DDL in createAllTables exactly, or validation fails.
        _columnsMeterRecord.put("createdTime", new TableInfo.Column("createdTime", "TEXT", true, 0, "CURRENT_TIMESTAMP", 1));
        _columnsMeterRecord.put("gpsPaths", new TableInfo.Column("gpsPaths", "TEXT", false, 0, null, 1));
        _columnsMeterRecord.put("gps_data_ids", new TableInfo.Column("gps_data_ids", "TEXT", false, 0, null, 1));
        _columnsMeterRecord.put("price_record_ids", new TableInfo.Column("price_record_ids", "TEXT", false, 0, null, 1));
        _columnsMeterRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeterRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeterRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeterRecord = new TableInfo("meter_record", _columnsMeterRecord, _foreignKeysMeterRecord, _indicesMeterRecord);
        final TableInfo _existingMeterRecord = TableInfo.read(_db, "meter_record");
        if (!_infoMeterRecord.equals(_existingMeterRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "meter_record(com.minonex.taximeter.app.data.db.bean.MeterRecordItem).\n"
                  + " Expected:\n" + _infoMeterRecord + "\n"
                  + " Found:\n" + _existingMeterRecord);
        }
        // Reached only when both tables match. A false result makes the open fail rather than let
        // the DAOs read a wrong layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "84c6fbc8a1d73966eb3bb49861847960", "39ace208a0754b6370999d84593a84c8");
    // The factory held by the configuration builds the real helper, with the RoomOpenHelper as its
    // callback, so creation, migration and validation all pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations exist, so a new empty list is returned on every call.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes its implementation needs. Room checks these
    // against the converters supplied when the database is built.
    Map<Class<?>, List<Class<?>>> map = new HashMap();
    map.put(ModeStoreDao.class, ModeDaoImpl.getRequiredConverters());
    map.put(MeterRecordDao.class, MeterRecordDaoImpl.getRequiredConverters());
    return map;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mode_item`");
      _db.execSQL("DELETE FROM `meter_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so the WAL is checkpointed whether or not the deletes committed. The
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
