/*
 * Empty final class implementing Database, adding no members of its own.
 */
package app.background;

import v1.Database;

public final class PlaceholderTask implements Database {
}
