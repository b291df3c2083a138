package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.DrinksDao;
import app.dao.DrinksDaoImpl;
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
import app.background.m_2;

import u1.d_2;

public final class DrinksRepository_Impl extends DrinksRepository {
  public static final int MARKER;

  public volatile DrinksDaoImpl drinksDao;

  static {
    MARKER = 0;
  }

  @Override
  public final v1.c_2 e(f config) {
    final c0 _openCallback = new c0(config, new c0.a_2(1) {
      @Override
      public final void b(final w1.a_2 db) {
        db.j(AppHelper.decodeString("", ""));
        int marker = DrinksRepository_Impl.MARKER;
        final b0_2 database = DrinksRepository_Impl.this;
        final List<b0_2.b_2> callbacks = database.f;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            database.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c() {
        int marker = DrinksRepository_Impl.MARKER;
        final b0_2 database = DrinksRepository_Impl.this;
        final List<b0_2.b_2> callbacks = database.f;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            database.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(final w1.a_2 db) {
        final b0_2 database = DrinksRepository_Impl.this;
        int marker = DrinksRepository_Impl.MARKER;
        database.a = db;
        DrinksRepository_Impl.this.j(db);
        final List<b0_2.b_2> callbacks = DrinksRepository_Impl.this.f;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            DrinksRepository_Impl.this.f.get(_i).a(db);
          }
        }
      }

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

      // Compares the expected table layout with the one found in the database.
      @Override
      public final c0.b_2 g(final w1.a_2 db) {
        final HashMap<String, d_2.a_2> _columnsDrinks = new HashMap<String, d_2.a_2>(7);
        _columnsDrinks.put(AppHelper.decodeString("", ""), new d_2.a_2(1, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, false, 1));
        _columnsDrinks.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsDrinks.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsDrinks.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsDrinks.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsDrinks.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        _columnsDrinks.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
        final HashSet _foreignKeysDrinks = new HashSet<>(0);
        final HashSet _indicesDrinks = new HashSet<>(0);
        final d_2 _infoDrinks = new d_2(AppHelper.decodeString("", ""), _columnsDrinks, _foreignKeysDrinks, _indicesDrinks);
        final d_2 _existingDrinks = d_2.a(db, AppHelper.decodeString("", ""));
        if (! _infoDrinks.equals(_existingDrinks)) {
          return new c0.b_2(false, AppHelper.decodeString("", "") + _infoDrinks + AppHelper.decodeString("", "") + _existingDrinks);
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
  public final m_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m_2(this, _shadowTablesMap, _viewTables, AppHelper.decodeString("", ""));
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DrinksDao.class, Collections.emptyList());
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
  public final DrinksDao getDrinksDao() {
    if (drinksDao != null) {
      return drinksDao;
    } else {
      synchronized(this) {
        if(drinksDao == null) {
          drinksDao = new DrinksDaoImpl(this);
        }
        return drinksDao;
      }
    }
  }
}
