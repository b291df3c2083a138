package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.CupsDao;
import app.dao.CupsDaoImpl;

import android.content.Context;

import app.background.b0_2;
import app.background.c0;
import app.background.m_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import u1.d_2;

import app.helper.AppHelper;

public final class CupsRepository_Impl extends CupsRepository {
    public volatile CupsDaoImpl cupsDaoImpl;

    @Override
    public final v1.c_2 e(s1.f databaseConfiguration) {
        c0 roomOpenHelper = new c0(databaseConfiguration, new c0.a_2(1) {
            @Override
            public final void a(w1.a_2 supportSQLiteDatabase) {
                supportSQLiteDatabase.j(AppHelper.decodeString("", ""));
                supportSQLiteDatabase.j(AppHelper.decodeString("", ""));
                supportSQLiteDatabase.j(AppHelper.decodeString("", ""));
            }

            @Override
            public final void b(w1.a_2 supportSQLiteDatabase) {
                supportSQLiteDatabase.j(AppHelper.decodeString("", ""));
                if (CupsRepository_Impl.this.f != null) {
                    int size = CupsRepository_Impl.this.f.size();
                    for (int i = 0; i < size; i++) {
                        CupsRepository_Impl.this.f.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                if (CupsRepository_Impl.this.f != null) {
                    int size = CupsRepository_Impl.this.f.size();
                    for (int i = 0; i < size; i++) {
                        CupsRepository_Impl.this.f.get(i).getClass();
                    }
                }
            }

            @Override
            public final void d(w1.a_2 supportSQLiteDatabase) {
                CupsRepository_Impl.this.a = supportSQLiteDatabase;
                CupsRepository_Impl.this.j(supportSQLiteDatabase);
                List<b0_2.b_2> callbacks = CupsRepository_Impl.this.f;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        CupsRepository_Impl.this.f.get(i).a(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(w1.a_2 supportSQLiteDatabase) {
                u1.c_2.a(supportSQLiteDatabase);
            }

            @Override
            public final c0.b_2 g(w1.a_2 supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(4);
                hashMap.put(AppHelper.decodeString("", ""), new d_2.a_2(1, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, false, 1));
                hashMap.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
                hashMap.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
                hashMap.put(AppHelper.decodeString("", ""), new d_2.a_2(0, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), null, true, 1));
                d_2 tableInfo = new d_2(AppHelper.decodeString("", ""), hashMap, new HashSet(0), new HashSet(0));
                d_2 read = d_2.a(supportSQLiteDatabase, AppHelper.decodeString("", ""));
                if (tableInfo.equals(read)) {
                    return new c0.b_2(true, null);
                }
                return new c0.b_2(false, AppHelper.decodeString("", "") + tableInfo + AppHelper.decodeString("", "") + read);
            }
        }, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
        Context context = databaseConfiguration.b;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        v1.c_2.b_2 configuration = new v1.c_2.b_2(context, databaseConfiguration.c, roomOpenHelper, false);
        return databaseConfiguration.a.a(configuration);
    }

    @Override
    public final m_2 d() {
        return new m_2(this, new HashMap(0), new HashMap(0), AppHelper.decodeString("", ""));
    }

    @Override
    public final CupsDao getCupsDao() {
        if (this.cupsDaoImpl != null) {
            return this.cupsDaoImpl;
        }
        synchronized (this) {
            if (this.cupsDaoImpl == null) {
                this.cupsDaoImpl = new CupsDaoImpl(this);
            }
            return this.cupsDaoImpl;
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        hashMap.put(CupsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set<Class<? extends t1.a_2>> g() {
        return new HashSet();
    }

    @Override
    public final List f() {
        return Arrays.asList(new t1.b_2[0]);
    }
}
