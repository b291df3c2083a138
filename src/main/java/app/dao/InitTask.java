/*
 * Seeds default achievements, cups, drinks and fixed times, in that order, and then sets
 * UserPreferences.seededPref to TRUE. If any seeder throws, the remaining seeders are skipped, the
 * stack trace is printed, and the flag is set to FALSE instead.
 */
package app.dao;

import kotlin.reflect.KProperty;

public final class InitTask implements Runnable {
    @Override
    public void run() {
        try {
            DefaultDataSeeder.seedAchievements();
            DefaultDataSeeder.seedCups();
            DefaultDataSeeder.seedDrinks();
            DefaultDataSeeder.seedFixedTimes();

            // Record that the initial data has been seeded
            UserPreferences preferences = UserPreferences.INSTANCE;
            // The delegate's setValue takes the owning object, a KProperty and the new value.
            // Entry 0 of propertyDelegates is passed as that KProperty.
            KProperty<Object> property = UserPreferences.propertyDelegates[0];
            Boolean value = Boolean.TRUE;
            UserPreferences.seededPref.setValue(preferences, property, value);
        } catch (final Exception e) {
            e.printStackTrace();
            // On failure the flag is written as FALSE. Seeders that already finished are not
            // undone here.
            UserPreferences preferences = UserPreferences.INSTANCE;
            KProperty<Object> property = UserPreferences.propertyDelegates[0];
            Boolean value = Boolean.FALSE;
            UserPreferences.seededPref.setValue(preferences, property, value);
        }
    }
}
