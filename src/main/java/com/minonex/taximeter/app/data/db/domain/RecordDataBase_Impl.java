package com.minonex.taximeter.app.data.db.domain;

import androidx.room.InvalidationTracker;

import app.data.dao.LocationRecordDao;
import dao.LocationRecordDao_Impl;
import app.data.dao.PriceRecordDao;
import dao.PriceRecordDao_Impl;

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
 * Two tables of the same shape, price_record and location_record. Each DAO is built on first
 * request and then reused.
 */
public final class RecordDataBase_Impl extends RecordDataBase {
  /**
   * These fields are volatile so that the unlocked first read in the getters sees a fully built
   * DAO.
   */
  public volatile PriceRecordDao _priceRecordDao;

  public volatile LocationRecordDao _locationRecordDao;

  @Override
  public InvalidationTracker g() {
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // These names must match the CREATE statements in a(db), or changes to a missing table go
    // unreported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "price_record", "location_record");
  }

  @Override
  public k_2 h(h_2 config) {
    final u_2 _openCallback = new u_2(config, new u_2.b_2(1) {

      @Override
      public void a(j_2 db) {
        // `index` is quoted because INDEX is an SQL keyword. AUTOINCREMENT on id keeps a deleted
        // row's id from being handed out again.
        db.k("CREATE TABLE IF NOT EXISTS `price_record` (`record_list` TEXT, `index` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.k("CREATE TABLE IF NOT EXISTS `location_record` (`record_list` TEXT, `index` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first string passed after the callback below.
        db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4824f9f3a1076ed98fae8219a24161b')");
      }

      @Override
      public void b(j_2 db) {
        // Both tables are dropped before b is called on each entry of h.
        db.k("DROP TABLE IF EXISTS `price_record`");
        db.k("DROP TABLE IF EXISTS `location_record`");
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
        // The shape check stops at the first table that differs and returns false with the
        // expected and found shapes.
        final HashMap<String, e_2.a_2> _columnsPriceRecord = new HashMap<String, e_2.a_2>(3);
        _columnsPriceRecord.put("record_list", new e_2.a_2("record_list", "TEXT", false, 0, null, 1));
        _columnsPriceRecord.put("index", new e_2.a_2("index", "INTEGER", true, 0, null, 1));
        // The true and the 1 on id mirror "PRIMARY KEY ... NOT NULL" at line 357. record_list is
        // the only nullable column.
        _columnsPriceRecord.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysPriceRecord = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesPriceRecord = new HashSet<e_2.e_3>(0);
        final e_2 _infoPriceRecord = new e_2("price_record", _columnsPriceRecord, _foreignKeysPriceRecord, _indicesPriceRecord);
        final e_2 _existingPriceRecord = e_2.a(db, "price_record");
        if (!_infoPriceRecord.equals(_existingPriceRecord)) {
          return new u_2.c_2(false, "price_record(com.minonex.taximeter.app.data.db.bean.PriceRecord).\n"
                  + " Expected:\n" + _infoPriceRecord + "\n"
                  + " Found:\n" + _existingPriceRecord);
        }
        final HashMap<String, e_2.a_2> _columnsLocationRecord = new HashMap<String, e_2.a_2>(3);
        _columnsLocationRecord.put("record_list", new e_2.a_2("record_list", "TEXT", false, 0, null, 1));
        _columnsLocationRecord.put("index", new e_2.a_2("index", "INTEGER", true, 0, null, 1));
        _columnsLocationRecord.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysLocationRecord = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesLocationRecord = new HashSet<e_2.e_3>(0);
        final e_2 _infoLocationRecord = new e_2("location_record", _columnsLocationRecord, _foreignKeysLocationRecord, _indicesLocationRecord);
        final e_2 _existingLocationRecord = e_2.a(db, "location_record");
        if (!_infoLocationRecord.equals(_existingLocationRecord)) {
          return new u_2.c_2(false, "location_record(com.minonex.taximeter.app.data.db.bean.LocationRecord).\n"
                  + " Expected:\n" + _infoLocationRecord + "\n"
                  + " Found:\n" + _existingLocationRecord);
        }
        return new u_2.c_2(true, null);
      }
    }, "e4824f9f3a1076ed98fae8219a24161b", "a1dca068b5b808b0762e2a496894d1fe");
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final k_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<r0.a_2> j(
      Map<Class<Object>, Object> autoMigrationSpecsMap) {
    return new ArrayList<r0.a_2>();
  }

  @Override
  public Set<Class<Object>> p() {
    return new HashSet<Class<Object>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PriceRecordDao.class, PriceRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationRecordDao.class, LocationRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Despite its name, this returns the LocationRecordDao, using double-checked locking so only one
   * instance exists.
   */
  @Override
  public LocationRecordDao getRecordDao() {
    if (_locationRecordDao != null) {
      return _locationRecordDao;
    } else {
      synchronized(this) {
        if(_locationRecordDao == null) {
          _locationRecordDao = new LocationRecordDao_Impl(this);
        }
        return _locationRecordDao;
      }
    }
  }

  /**
   * Returns the PriceRecordDao, built with the same locking as getRecordDao.
   */
  @Override
  public PriceRecordDao getRecordDetailDao() {
    if (_priceRecordDao != null) {
      return _priceRecordDao;
    } else {
      synchronized(this) {
        if(_priceRecordDao == null) {
          _priceRecordDao = new PriceRecordDao_Impl(this);
        }
        return _priceRecordDao;
      }
    }
  }
}
