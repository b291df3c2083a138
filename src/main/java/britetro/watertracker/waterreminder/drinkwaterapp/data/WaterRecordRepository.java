package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.WaterRecordDao;
import app.helper.AppHelper;

import android.content.Context;

import mj.i_2;

import app.background.b0_2;
import app.background.z_2;

public abstract class WaterRecordRepository extends b0_2 {
    public static volatile WaterRecordRepository instance;
    public static final WaterRecordRepository.Companion Companion;

    static {
        AppHelper.decodeString("", "");
        Companion = new WaterRecordRepository.Companion();
    }

    public abstract WaterRecordDao getWaterRecordDao();

    public static final class Companion {
        public final WaterRecordRepository getInstance(Context context) {
            i_2.f(context, AppHelper.decodeString("", ""));
            WaterRecordRepository current = WaterRecordRepository.instance;
            if (current != null) {
                return current;
            }
            WaterRecordRepository repository;
            synchronized (this) {
                b0_2 database = z_2.a(context.getApplicationContext(), WaterRecordRepository.class,
                        AppHelper.decodeString("", "")).b();
                AppHelper.decodeString("", "");
                repository = (WaterRecordRepository) database;
                WaterRecordRepository.Companion companion = WaterRecordRepository.Companion;
                WaterRecordRepository.instance = repository;
            }
            return repository;
        }
    }
}
