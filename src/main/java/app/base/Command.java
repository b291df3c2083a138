/*
 * Abstract command with a fixed order and group number; subclasses implement execute against a
 * CommandTarget.
 */
package app.base;

import app.command.CommandTarget;

public abstract class Command {
    public final int order;
    public final int group;

    public Command(int order, int group) {
        this.order = order;
        this.group = group;
    }

    public abstract void execute(CommandTarget manager);
}
