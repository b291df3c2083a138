/*
 * Single shared Gson instance used by both kotpref preference classes for JSON.
 */
package app.kotpref;

import com.google.gson.Gson;

public final class GsonHolder {
    public static final Gson GSON = new Gson();
}
