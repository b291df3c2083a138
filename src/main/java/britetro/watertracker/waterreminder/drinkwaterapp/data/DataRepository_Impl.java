package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.AchievementDao;
import app.dao.AchievementDaoImpl;
import app.dao.FixedTimeDao;
import app.dao.FixedTimeDaoImpl;
import app.helper.AppHelper;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.background.b0_2;
import app.background.c0;
import app.background.f;

import u1.d_2;

public final class DataRepository_Impl extends DataRepository {
  public static final int MARKER;

  public volatile AchievementDaoImpl reminderDao;

  public volatile FixedTimeDaoImpl waterDao;

  static {
    MARKER = 0;
  }

  @Override
  public final v1.c_2 e(f config) {
    final c0 _openCallback = new c0(config, new c0.a_2(1) {
      @Override
      public final void b(final w1.a_2 db) {
        db.j(AppHelper.decodeString("", ""));
        db.j(AppHelper.decodeString("", ""));
        int marker = DataRepository_Impl.MARKER;
        final b0_2 database = DataRepository_Impl.this;
        final List<b0_2.b_2> callbacks = database.f;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            database.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c() {
        int marker = DataRepository_Impl.MARKER;
        final b0_2 database = DataRepository_Impl.this;
        final List<b0_2.b_2> callbacks = database.f;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            database.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(final w1.a_2 db) {
        final b0_2 database = DataRepository_Impl.this;
        int marker = DataRepository_Impl.MARKER;
        database.a = db;
        DataRepository_Impl.this.j(db);
        final List<b0_2.b_2> callbacks = DataRepository_Impl.this.f;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            DataRepository_Impl.this.f.get(_i).a(db);
          }
        }
      }

      @Override
      public final void a(final w1.a_2 db) {
        db.j(AppHelper.decodeString("", ""));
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

      // Compares the expected table layouts with the ones found in the database.
      @Override
      public final c0.b_2 g(final w1.a_2 db) {
        final HashMap<String, d_2.a_2> _columnsWaTER = new HashMap<String, d_2.a_2>(3);
        _columnsWaTER.put(AppHelper.decodeString("", ""), new d_2.a_2(1, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, false, 1));
        _columnsWaTER.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsWaTER.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        final HashSet _foreignKeysWaTER = new HashSet<>(0);
        final HashSet _indicesWaTER = new HashSet<>(0);
        final d_2 _infoWaTER = new d_2(AppHelper.decodeString("", ""), _columnsWaTER, _foreignKeysWaTER, _indicesWaTER);
        final d_2 _existingWaTER = d_2.a(db, AppHelper.decodeString("", ""));
        if (! _infoWaTER.equals(_existingWaTER)) {
          return new c0.b_2(false, AppHelper.decodeString("", "") + _infoWaTER + AppHelper.decodeString("", "") + _existingWaTER);
        }
        final HashMap<String, d_2.a_2> _columnsReminder = new HashMap<String, d_2.a_2>(7);
        _columnsReminder.put(AppHelper.decodeString("", ""), new d_2.a_2(1, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, false, 1));
        _columnsReminder.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsReminder.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsReminder.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsReminder.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsReminder.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsReminder.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        final HashSet _foreignKeysReminder = new HashSet<>(0);
        final HashSet _indicesReminder = new HashSet<>(0);
        final d_2 _infoReminder = new d_2(AppHelper.decodeString("", ""), _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final d_2 _existingReminder = d_2.a(db, AppHelper.decodeString("", ""));
        if (! _infoReminder.equals(_existingReminder)) {
          return new c0.b_2(false, AppHelper.decodeString("", "") + _infoReminder + AppHelper.decodeString("", "") + _existingReminder);
        }
        return new c0.b_2(true, null);
      }
    }, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
    final Context context = config.b;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final v1.c_2.b_2 _sqliteConfig = new v1.c_2.b_2(context, config.c, _openCallback, false);
    final v1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final s1.m_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new s1.m_2(this, _shadowTablesMap, _viewTables, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FixedTimeDao.class, Collections.emptyList());
    _typeConvertersMap.put(AchievementDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends t1.a_2>> g() {
    final HashSet<Class<? extends t1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends t1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List f() {
    return Arrays.asList(new t1.b_2[0]);
  }

  @Override
  public final FixedTimeDao statsDao() {
    if (waterDao != null) {
      return waterDao;
    } else {
      synchronized(this) {
        if(waterDao == null) {
          waterDao = new FixedTimeDaoImpl(this);
        }
        return waterDao;
      }
    }
  }

  @Override
  public final AchievementDao dataDao() {
    if (reminderDao != null) {
      return reminderDao;
    } else {
      synchronized(this) {
        if(reminderDao == null) {
          reminderDao = new AchievementDaoImpl(this);
        }
        return reminderDao;
      }
    }
  }
}
