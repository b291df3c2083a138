package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.DrinksDao;
import app.helper.AppHelper;

import android.content.Context;

import mj.i_2;

import app.background.b0_2;
import app.background.z_2;

public abstract class DrinksRepository extends b0_2 {
    public static volatile DrinksRepository instance;
    public static final DrinksRepository.Companion Companion;

    static {
        AppHelper.decodeString("", "");
        Companion = new DrinksRepository.Companion();
    }

    public abstract DrinksDao getDrinksDao();

    public static final class Companion {
        public final DrinksRepository getInstance(Context context) {
            i_2.f(context, AppHelper.decodeString("", ""));
            DrinksRepository current = DrinksRepository.instance;
            if (current != null) {
                return current;
            }
            DrinksRepository repository;
            synchronized (this) {
                b0_2 database = z_2.a(context.getApplicationContext(), DrinksRepository.class,
                        AppHelper.decodeString("", "")).b();
                AppHelper.decodeString("", "");
                repository = (DrinksRepository) database;
                DrinksRepository.Companion companion = DrinksRepository.Companion;
                DrinksRepository.instance = repository;
            }
            return repository;
        }
    }
}
