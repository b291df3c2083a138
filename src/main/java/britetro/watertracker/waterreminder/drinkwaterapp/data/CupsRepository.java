package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.CupsDao;

import android.content.Context;

import mj.i_2;

import app.background.b0_2;
import app.background.z_2;

import app.helper.AppHelper;

public abstract class CupsRepository extends b0_2 {
    public static volatile CupsRepository instance;
    public static final Companion Companion;

    static {
        // Decoded value is discarded
        AppHelper.decodeString("", "");
        Companion = new Companion();
    }

    public abstract CupsDao getCupsDao();

    public static final class Companion {
        public final CupsRepository getInstance(Context context) {
            i_2.f(context, AppHelper.decodeString("", ""));
            CupsRepository cupsRepository = CupsRepository.instance;
            if (cupsRepository != null) {
                return cupsRepository;
            }
            synchronized (this) {
                b0_2 build = z_2.a(context.getApplicationContext(), CupsRepository.class, AppHelper.decodeString("", "")).b();
                AppHelper.decodeString("", "");
                cupsRepository = (CupsRepository) build;
                CupsRepository.instance = cupsRepository;
            }
            return cupsRepository;
        }
    }
}
