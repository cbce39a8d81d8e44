/*
 * Implements a Room database with three tables: mode items keyed by mode_id, a member time row
 * keyed by user_id, and goods keyed by id, at schema version 3. createOpenHelper builds a delegate
 * that creates, drops and validates the schema and, on open, stores the database and starts the
 * invalidation tracker. DAOs are made lazily, one per database instance, behind volatile fields
 * and a lock on this. clearAllTables empties all three tables in one transaction, then checkpoints
 * the log and vacuums.
 */
package com.minonex.taximeter.app.data.db.domain;

import androidx.room.InvalidationTracker;

import app.data.dao.GoodsDao;
import app.data.dao.GoodsDaoImpl;
import app.data.dao.MemberTimeDao;
import app.data.dao.MemberTimeDaoImpl;
import app.data.dao.ModeItemDao;
import app.data.dao.ModeItemDaoImpl;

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

public final class CommonDataBase_Impl extends CommonDataBase {
  /**
   * Cached DAO. It is volatile so a thread that skips the lock in the getter still sees a fully
   * built instance.
   */
  public volatile ModeItemDao _modeItemDao;

  public volatile MemberTimeDao _memberTimeDao;

  public volatile GoodsDao _goodsDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views to track.
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // These table names must match the CREATE statements in createAllTables, or changes to a
    // missing table go unreported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mode_item", "meter_time_table_name", "goods_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 3 is the schema version. The two strings after the delegate are identity hashes that
    // RoomOpenHelper uses to tell whether the stored schema matches this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Only mode_id, mode_name and is_system are NOT NULL. The other six columns accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mode_item` (`mode_id` TEXT NOT NULL, `mode_name` TEXT NOT NULL, `mode_ext` TEXT, `owner_id` TEXT, `is_system` INTEGER NOT NULL, `day_args` TEXT, `night_args` TEXT, `morning_peak_args` TEXT, `evening_peak_args` TEXT, PRIMARY KEY(`mode_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `meter_time_table_name` (`user_id` TEXT NOT NULL, `member_end_time` TEXT NOT NULL, `member_end_time_duration` INTEGER NOT NULL, `duration_map_local_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `goods_table` (`id` INTEGER NOT NULL, `add_month` INTEGER NOT NULL, `origin_fee` REAL NOT NULL, `fee` REAL NOT NULL, `description` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash. It must equal the first hash string passed to
        // RoomOpenHelper at the end of this delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0052a827ebf1e9a50663f36232a78ca')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // All three tables are dropped first; then each callback's
        // onDestructiveMigration runs.
        db.execSQL("DROP TABLE IF EXISTS `mode_item`");
        db.execSQL("DROP TABLE IF EXISTS `meter_time_table_name`");
        db.execSQL("DROP TABLE IF EXISTS `goods_table`");
        // mCallbacks can be null when no callbacks were registered, so each callback loop checks
        // it first.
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
        // Removes FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsModeItem = new HashMap<String, TableInfo.Column>(9);
        // The third argument is true exactly for the NOT NULL columns in createAllTables, and the
        // fourth is 1 only on the PRIMARY KEY column. Keep both in step with that statement.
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
        // TableInfo.read reads the live table definition. If the table is missing or any column
        // differs in type, nullability or key position, equals returns false.
        final TableInfo _existingModeItem = TableInfo.read(db, "mode_item");
        if (!_infoModeItem.equals(_existingModeItem)) {
          // The first table that does not match ends validation, so later tables are not checked.
          // The message prints both the expected shape and the shape found.
          return new RoomOpenHelper.ValidationResult(false, "mode_item(com.minonex.taximeter.app.data.db.bean.ModeItem).\n"
                  + " Expected:\n" + _infoModeItem + "\n"
                  + " Found:\n" + _existingModeItem);
        }
        final HashMap<String, TableInfo.Column> _columnsMeterTimeTableName = new HashMap<String, TableInfo.Column>(4);
        _columnsMeterTimeTableName.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsMeterTimeTableName.put("member_end_time", new TableInfo.Column("member_end_time", "TEXT", true, 0, null, 1));
        _columnsMeterTimeTableName.put("member_end_time_duration", new TableInfo.Column("member_end_time_duration", "INTEGER", true, 0, null, 1));
        _columnsMeterTimeTableName.put("duration_map_local_time", new TableInfo.Column("duration_map_local_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeterTimeTableName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeterTimeTableName = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeterTimeTableName = new TableInfo("meter_time_table_name", _columnsMeterTimeTableName, _foreignKeysMeterTimeTableName, _indicesMeterTimeTableName);
        final TableInfo _existingMeterTimeTableName = TableInfo.read(db, "meter_time_table_name");
        if (!_infoMeterTimeTableName.equals(_existingMeterTimeTableName)) {
          return new RoomOpenHelper.ValidationResult(false, "meter_time_table_name(com.minonex.taximeter.app.data.db.bean.MemberTime).\n"
                  + " Expected:\n" + _infoMeterTimeTableName + "\n"
                  + " Found:\n" + _existingMeterTimeTableName);
        }
        final HashMap<String, TableInfo.Column> _columnsGoodsTable = new HashMap<String, TableInfo.Column>(6);
        _columnsGoodsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGoodsTable.put("add_month", new TableInfo.Column("add_month", "INTEGER", true, 0, null, 1));
        _columnsGoodsTable.put("origin_fee", new TableInfo.Column("origin_fee", "REAL", true, 0, null, 1));
        _columnsGoodsTable.put("fee", new TableInfo.Column("fee", "REAL", true, 0, null, 1));
        _columnsGoodsTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsGoodsTable.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodsTable = new TableInfo("goods_table", _columnsGoodsTable, _foreignKeysGoodsTable, _indicesGoodsTable);
        final TableInfo _existingGoodsTable = TableInfo.read(db, "goods_table");
        if (!_infoGoodsTable.equals(_existingGoodsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "goods_table(com.minonex.taximeter.app.data.db.bean.Goods).\n"
                  + " Expected:\n" + _infoGoodsTable + "\n"
                  + " Found:\n" + _existingGoodsTable);
        }
        // Reached only when all three tables match their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b0052a827ebf1e9a50663f36232a78ca", "674f6ba2dcc462d08cdca5f7e734222e");
    // The helper gets the configured context and database name, and _openCallback handles create,
    // upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list: this database declares no auto migrations.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface. Each value is the list returned by the matching implementation's
    // getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ModeItemDao.class, ModeItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MemberTimeDao.class, MemberTimeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GoodsDao.class, GoodsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GoodsDao getGoodsDao() {
    // Fast path without the lock once the DAO exists.
    if (_goodsDao != null) {
      return _goodsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above. Only the first
        // thread to take the lock builds the DAO, and the second gets that same instance.
        if(_goodsDao == null) {
          _goodsDao = new GoodsDaoImpl(this);
        }
        return _goodsDao;
      }
    }
  }

  /**
   * Returns the MemberTimeDao, built with the same locking as getGoodsDao.
   */
  @Override
  public MemberTimeDao getMemberTimeDao() {
    if (_memberTimeDao != null) {
      return _memberTimeDao;
    } else {
      synchronized(this) {
        if(_memberTimeDao == null) {
          // Same pattern as getGoodsDao: the second null check inside the lock keeps this to one
          // instance.
          _memberTimeDao = new MemberTimeDaoImpl(this);
        }
        return _memberTimeDao;
      }
    }
  }

  /**
   * Returns the ModeItemDao, built with the same locking as getGoodsDao.
   */
  @Override
  public ModeItemDao getModeItemDao() {
    if (_modeItemDao != null) {
      return _modeItemDao;
    } else {
      synchronized(this) {
        if(_modeItemDao == null) {
          // Built at most once per database instance, under the lock on this.
          _modeItemDao = new ModeItemDaoImpl(this);
        }
        return _modeItemDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Deleting rows is blocking work, so the base class check rejects calls made on the main
    // thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The schema declares no foreign keys, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `mode_item`");
      _db.execSQL("DELETE FROM `meter_time_table_name`");
      _db.execSQL("DELETE FROM `goods_table`");
      super.setTransactionSuccessful();
    } finally {
      // This runs in finally so the transaction always ends. If a DELETE throws,
      // setTransactionSuccessful is never reached and all the deletes roll back.
      super.endTransaction();
      // A full checkpoint moves the write-ahead log into the main file before VACUUM. The returned
      // cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
