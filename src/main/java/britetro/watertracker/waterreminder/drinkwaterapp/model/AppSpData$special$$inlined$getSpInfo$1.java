/*
 * Gson type token that captures the Long type at runtime.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.model;

import com.google.gson.reflect.TypeToken;

public final class AppSpData$special$$inlined$getSpInfo$1
  extends TypeToken<Long>
{
}
