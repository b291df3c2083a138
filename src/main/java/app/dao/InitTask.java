package app.dao;

public final class InitTask implements Runnable {
    @Override
    public void run() {
        try {
            DataSeeder.seedAchievements();
            DataSeeder.seedCups();
            DataSeeder.seedDrinks();
            DataSeeder.seedFixedTimes();

            // Record that the initial data has been seeded
            UserPreferences preferences = UserPreferences.INSTANCE;
            qj.g_2<Object> property = UserPreferences.delegatedProperties[0];
            Boolean value = Boolean.TRUE;
            UserPreferences.dataInitializedDelegate.f(preferences, property, value);
        } catch (final Exception e) {
            e.printStackTrace();
            UserPreferences preferences = UserPreferences.INSTANCE;
            qj.g_2<Object> property = UserPreferences.delegatedProperties[0];
            Boolean value = Boolean.FALSE;
            UserPreferences.dataInitializedDelegate.f(preferences, property, value);
        }
    }
}
