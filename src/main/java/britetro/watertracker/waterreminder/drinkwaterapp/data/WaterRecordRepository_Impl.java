package britetro.watertracker.waterreminder.drinkwaterapp.data;

import android.content.Context;

import app.helper.AppHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.background.c0;
import app.background.f;
import app.background.m_2;

import app.dao.WaterRecordDao;
import store.WaterRecordDao_Impl;

import u1.d_2;

public final class WaterRecordRepository_Impl extends WaterRecordRepository {
  public volatile WaterRecordDao_Impl dao;

  @Override
  public final v1.c_2 e(f config) {
    final c0 _openHelper = new c0(config, new c0.a_2(1) {
      @Override
      public final void a(final w1.a_2 db) {
        db.j(AppHelper.decodeString("", ""));
        db.j(AppHelper.decodeString("", ""));
        db.j(AppHelper.decodeString("", ""));
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(final w1.a_2 db) {
        u1.c_2.a(db);
      }

      @Override
      public final void b(final w1.a_2 db) {
        db.j(AppHelper.decodeString("", ""));
        if (WaterRecordRepository_Impl.this.f != null) {
          int _size = WaterRecordRepository_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            // the callbacks do nothing for this event; each entry is only checked for null
            WaterRecordRepository_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(final w1.a_2 db) {
        WaterRecordRepository_Impl.this.a = db;
        WaterRecordRepository_Impl.this.j(db);
        if (WaterRecordRepository_Impl.this.f != null) {
          int _size = WaterRecordRepository_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            WaterRecordRepository_Impl.this.f.get(_i).a(db);
          }
        }
      }

      @Override
      public final void c() {
        if (WaterRecordRepository_Impl.this.f != null) {
          int _size = WaterRecordRepository_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            // the callbacks do nothing for this event; each entry is only checked for null
            WaterRecordRepository_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final c0.b_2 g(final w1.a_2 db) {
        final HashMap<String, d_2.a_2> _columnsWaterRecord = new HashMap<String, d_2.a_2>(8);
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new d_2.a_2(1, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, false, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, false, 1));
        final HashSet _foreignKeysWaterRecord = new HashSet(0);
        final HashSet _indicesWaterRecord = new HashSet(0);
        final d_2 _infoWaterRecord = new d_2(AppHelper.decodeString("", ""), _columnsWaterRecord, _foreignKeysWaterRecord, _indicesWaterRecord);
        final d_2 _existingWaterRecord = d_2.a(db, AppHelper.decodeString("", ""));
        if (! _infoWaterRecord.equals(_existingWaterRecord)) {
          return new c0.b_2(false, AppHelper.decodeString("", "") + _infoWaterRecord + AppHelper.decodeString("", "") + _existingWaterRecord);
        }
        return new c0.b_2(true, null);
      }
    }, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
    final Context _context = config.b;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final v1.c_2.b_2 _sqliteConfig = new v1.c_2.b_2(_context, config.c, _openHelper, false);
    final v1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final m_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m_2(this, _shadowTablesMap, _viewTables, AppHelper.decodeString("", ""));
  }

  @Override
  public final List f() {
    return Arrays.asList(new t1.b_2[0]);
  }

  @Override
  public final Set<Class<? extends t1.a_2>> g() {
    final HashSet<Class<? extends t1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends t1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WaterRecordDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final WaterRecordDao getWaterRecordDao() {
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new WaterRecordDao_Impl(this);
        }
        return dao;
      }
    }
  }
}
