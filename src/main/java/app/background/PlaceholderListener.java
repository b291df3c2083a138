/*
 * Empty final class implementing Statement, adding no members of its own.
 */
package app.background;

import v1.Statement;

public final class PlaceholderListener implements Statement {
}
