package com.minonex.taximeter.app.data.db.domain;

import androidx.room.InvalidationTracker;

import app.data.dao.GoodsDao;
import dao.GoodsDao_Impl;
import app.data.dao.MemberTimeDao;
import dao.MemberTimeDao_Impl;
import app.data.dao.ModeItemDao;
import dao.ModeItemDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q0.h_2;
import q0.u_2;

import s0.e_2;

import t0.j_2;
import t0.k_2;

/**
 * Three tables: mode_item, meter_time_table_name and goods_table. Each DAO is built on first
 * request and then reused.
 */
public final class CommonDataBase_Impl extends CommonDataBase {
  /**
   * These fields are volatile so that the unlocked first read in the double-checked getters below
   * sees a fully built DAO.
   */
  public volatile ModeItemDao _modeItemDao;

  public volatile MemberTimeDao _memberTimeDao;

  public volatile GoodsDao _goodsDao;

  @Override
  public InvalidationTracker g() {
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // These table names must match the CREATE statements in a(db), or changes to a missing table
    // go unreported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mode_item", "meter_time_table_name", "goods_table");
  }

  @Override
  public k_2 h(h_2 config) {
    final u_2 _openCallback = new u_2(config, new u_2.b_2(3) {

      @Override
      public void a(j_2 db) {
        // IF NOT EXISTS lets these statements run again on an existing file without failing.
        db.k("CREATE TABLE IF NOT EXISTS `mode_item` (`mode_id` TEXT NOT NULL, `mode_name` TEXT NOT NULL, `mode_ext` TEXT, `owner_id` TEXT, `is_system` INTEGER NOT NULL, `day_args` TEXT, `night_args` TEXT, `morning_peak_args` TEXT, `evening_peak_args` TEXT, PRIMARY KEY(`mode_id`))");
        db.k("CREATE TABLE IF NOT EXISTS `meter_time_table_name` (`user_id` TEXT NOT NULL, `member_end_time` TEXT NOT NULL, `member_end_time_duration` INTEGER NOT NULL, `duration_map_local_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        db.k("CREATE TABLE IF NOT EXISTS `goods_table` (`id` INTEGER NOT NULL, `add_month` INTEGER NOT NULL, `origin_fee` REAL NOT NULL, `fee` REAL NOT NULL, `description` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first string passed after the callback below.
        // INSERT OR REPLACE keeps a single row at id 42.
        db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0052a827ebf1e9a50663f36232a78ca')");
      }

      @Override
      public void b(j_2 db) {
        // All three tables are dropped first; then b is called on each entry of h, if h is set.
        db.k("DROP TABLE IF EXISTS `mode_item`");
        db.k("DROP TABLE IF EXISTS `meter_time_table_name`");
        db.k("DROP TABLE IF EXISTS `goods_table`");
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(j_2 db) {
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(j_2 db) {
        // Order here: a_5 is assigned, then w(db) runs, then c is called on each entry of h.
        a_5 = db;
        w(db);
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(j_2 db) {
      }

      @Override
      public void f(j_2 db) {
        s0.b_2.b(db);
      }

      @Override
      public u_2.c_2 g(j_2 db) {
        // Each table's expected shape is compared with the one read from db. The first mismatch
        // returns false with both shapes in the message, and later tables are not checked. The map
        // capacity matches the column count, here 9.
        final HashMap<String, e_2.a_2> _columnsModeItem = new HashMap<String, e_2.a_2>(9);
        // The third argument is true exactly for the NOT NULL columns at line 145, and the fourth
        // is 1 only on the PRIMARY KEY column. Keep both in step with that statement.
        _columnsModeItem.put("mode_id", new e_2.a_2("mode_id", "TEXT", true, 1, null, 1));
        _columnsModeItem.put("mode_name", new e_2.a_2("mode_name", "TEXT", true, 0, null, 1));
        _columnsModeItem.put("mode_ext", new e_2.a_2("mode_ext", "TEXT", false, 0, null, 1));
        _columnsModeItem.put("owner_id", new e_2.a_2("owner_id", "TEXT", false, 0, null, 1));
        _columnsModeItem.put("is_system", new e_2.a_2("is_system", "INTEGER", true, 0, null, 1));
        _columnsModeItem.put("day_args", new e_2.a_2("day_args", "TEXT", false, 0, null, 1));
        _columnsModeItem.put("night_args", new e_2.a_2("night_args", "TEXT", false, 0, null, 1));
        _columnsModeItem.put("morning_peak_args", new e_2.a_2("morning_peak_args", "TEXT", false, 0, null, 1));
        _columnsModeItem.put("evening_peak_args", new e_2.a_2("evening_peak_args", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysModeItem = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesModeItem = new HashSet<e_2.e_3>(0);
        final e_2 _infoModeItem = new e_2("mode_item", _columnsModeItem, _foreignKeysModeItem, _indicesModeItem);
        final e_2 _existingModeItem = e_2.a(db, "mode_item");
        if (!_infoModeItem.equals(_existingModeItem)) {
          return new u_2.c_2(false, "mode_item(com.minonex.taximeter.app.data.db.bean.ModeItem).\n"
                  + " Expected:\n" + _infoModeItem + "\n"
                  + " Found:\n" + _existingModeItem);
        }
        final HashMap<String, e_2.a_2> _columnsMeterTimeTableName = new HashMap<String, e_2.a_2>(4);
        _columnsMeterTimeTableName.put("user_id", new e_2.a_2("user_id", "TEXT", true, 1, null, 1));
        _columnsMeterTimeTableName.put("member_end_time", new e_2.a_2("member_end_time", "TEXT", true, 0, null, 1));
        _columnsMeterTimeTableName.put("member_end_time_duration", new e_2.a_2("member_end_time_duration", "INTEGER", true, 0, null, 1));
        _columnsMeterTimeTableName.put("duration_map_local_time", new e_2.a_2("duration_map_local_time", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysMeterTimeTableName = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesMeterTimeTableName = new HashSet<e_2.e_3>(0);
        final e_2 _infoMeterTimeTableName = new e_2("meter_time_table_name", _columnsMeterTimeTableName, _foreignKeysMeterTimeTableName, _indicesMeterTimeTableName);
        final e_2 _existingMeterTimeTableName = e_2.a(db, "meter_time_table_name");
        if (!_infoMeterTimeTableName.equals(_existingMeterTimeTableName)) {
          return new u_2.c_2(false, "meter_time_table_name(com.minonex.taximeter.app.data.db.bean.MemberTime).\n"
                  + " Expected:\n" + _infoMeterTimeTableName + "\n"
                  + " Found:\n" + _existingMeterTimeTableName);
        }
        final HashMap<String, e_2.a_2> _columnsGoodsTable = new HashMap<String, e_2.a_2>(6);
        _columnsGoodsTable.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsGoodsTable.put("add_month", new e_2.a_2("add_month", "INTEGER", true, 0, null, 1));
        _columnsGoodsTable.put("origin_fee", new e_2.a_2("origin_fee", "REAL", true, 0, null, 1));
        _columnsGoodsTable.put("fee", new e_2.a_2("fee", "REAL", true, 0, null, 1));
        _columnsGoodsTable.put("description", new e_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsGoodsTable.put("enable", new e_2.a_2("enable", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysGoodsTable = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesGoodsTable = new HashSet<e_2.e_3>(0);
        final e_2 _infoGoodsTable = new e_2("goods_table", _columnsGoodsTable, _foreignKeysGoodsTable, _indicesGoodsTable);
        final e_2 _existingGoodsTable = e_2.a(db, "goods_table");
        if (!_infoGoodsTable.equals(_existingGoodsTable)) {
          return new u_2.c_2(false, "goods_table(com.minonex.taximeter.app.data.db.bean.Goods).\n"
                  + " Expected:\n" + _infoGoodsTable + "\n"
                  + " Found:\n" + _existingGoodsTable);
        }
        // Reached only when all three tables match.
        return new u_2.c_2(true, null);
      }
    }, "b0052a827ebf1e9a50663f36232a78ca", "674f6ba2dcc462d08cdca5f7e734222e");
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final k_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<r0.a_2> j(
      Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // Returns an empty list whatever map is passed.
    return new ArrayList<r0.a_2>();
  }

  @Override
  public Set<Class<Object>> p() {
    // Always empty.
    return new HashSet<Class<Object>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> q() {
    // Keys are the DAO interfaces; each value comes from the matching implementation's
    // getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ModeItemDao.class, ModeItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberTimeDao.class, MemberTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodsDao.class, GoodsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns the GoodsDao. Double-checked locking: after creation no lock is taken, and the second
   * check inside the lock ensures only one instance per database.
   */
  @Override
  public GoodsDao getPrimaryDao() {
    if (_goodsDao != null) {
      return _goodsDao;
    } else {
      synchronized(this) {
        if(_goodsDao == null) {
          _goodsDao = new GoodsDao_Impl(this);
        }
        return _goodsDao;
      }
    }
  }

  /**
   * Returns the MemberTimeDao, built with the same locking as getPrimaryDao.
   */
  @Override
  public MemberTimeDao getSecondaryDao() {
    if (_memberTimeDao != null) {
      return _memberTimeDao;
    } else {
      synchronized(this) {
        if(_memberTimeDao == null) {
          _memberTimeDao = new MemberTimeDao_Impl(this);
        }
        return _memberTimeDao;
      }
    }
  }

  /**
   * Returns the ModeItemDao, built with the same locking as getPrimaryDao.
   */
  @Override
  public ModeItemDao getTertiaryDao() {
    if (_modeItemDao != null) {
      return _modeItemDao;
    } else {
      synchronized(this) {
        if(_modeItemDao == null) {
          _modeItemDao = new ModeItemDao_Impl(this);
        }
        return _modeItemDao;
      }
    }
  }
}
