package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.AchievementDao;
import app.dao.FixedTimeDao;

import android.content.Context;

import mj.i_2;

import app.background.b0_2;
import app.background.z_2;

import app.helper.AppHelper;

public abstract class DataRepository extends b0_2 {
    public static volatile DataRepository instance;
    public static final Companion Companion;

    static {
        // Decoded value is discarded
        AppHelper.decodeString("", "");
        Companion = new Companion();
    }

    public abstract AchievementDao getDataDao();

    public abstract FixedTimeDao getStatsDao();

    public static final class Companion {
        public final DataRepository getInstance(Context context) {
            i_2.f(context, AppHelper.decodeString("", ""));
            DataRepository dataRepository = DataRepository.instance;
            if (dataRepository != null) {
                return dataRepository;
            }
            synchronized (this) {
                b0_2 build = z_2.a(context.getApplicationContext(), DataRepository.class, AppHelper.decodeString("", "")).b();
                AppHelper.decodeString("", "");
                dataRepository = (DataRepository) build;
                DataRepository.instance = dataRepository;
            }
            return dataRepository;
        }
    }
}
