/*
 * Holds a clock and a per-priority settings map as a SchedulerConfig, and the constructor throws
 * NullPointerException if either is null. Equality and hashing use both fields.
 */
package app.dispatch;

import java.util.Map;

import time.Clock;
import transport.Priority;

// Value implementation of SchedulerConfig.
public final class AutoSchedulerConfig extends SchedulerConfig {
  public final Clock clock;
  public final Map<Priority, ConfigValue> values;

  public AutoSchedulerConfig(Clock clock, Map<Priority, ConfigValue> values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  public final Clock getClock() {
    return clock;
  }

  @Override
  public final Map<Priority, ConfigValue> getValues() {
    return values;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through the getters, so any SchedulerConfig with an equal clock and
    // equal values counts as equal, not only this class.
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return (this.clock.equals(that.getClock()))
           && (this.values.equals(that.getValues()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash starts at 1 and, for each field in order, multiplies by 1000003 and XORs in that
    // field's hash, using the same fields as equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clock.hashCode();
    h$ *= 1000003;
    h$ ^= values.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "SchedulerConfig{"
         + "clock=" + clock + ", "
         + "values=" + values
        + "}";
  }

}
