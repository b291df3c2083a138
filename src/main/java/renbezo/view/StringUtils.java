/*
 * Null-safe check that a string contains at least one character.
 */
package renbezo.view;

public final class StringUtils {


    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
