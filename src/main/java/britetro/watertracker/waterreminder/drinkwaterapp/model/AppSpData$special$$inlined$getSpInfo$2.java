/*
 * Gson type token that captures the Integer type at runtime.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.model;

import com.google.gson.reflect.TypeToken;

public final class AppSpData$special$$inlined$getSpInfo$2
  extends TypeToken<Integer>
{
}
