/*
 * Abstract value type holding a clock and per-priority timing settings, and it computes retry
 * delays from them.
 */
package app.dispatch;

import com.google.auto.value.AutoValue;

import java.util.Map;
import java.util.Set;

import time.Clock;
import transport.Priority;

@AutoValue
public abstract class SchedulerConfig {
  public abstract Clock getClock();

  public abstract Map<Priority, ConfigValue> getValues();

  @AutoValue
  public abstract static class ConfigValue {
    public abstract long getDelta();

    public abstract Set<Requirement> getFlags();

    public abstract long getMaxDelay();

    @AutoValue.Builder
    public abstract static class Builder {
    }
  }

  // Exponential backoff, at least the time left until lastSendTimeMs and at most the configured maximum.
  public final long computeDelay(Priority priority, long lastSendTimeMs, int attempt) {
    // This is the time left until lastSendTimeMs. If that time has passed the value is negative
    // and never wins the max below.
    long l = lastSendTimeMs - getClock().getTime();
    long elapsed = l;
    // If the map has no entry for this priority, get returns null and getDelta throws
    // NullPointerException.
    ConfigValue cv = getValues().get(priority);
    long baseDelay = cv.getDelta();
    int previousAttempts = attempt - 1;
    long logBase = baseDelay > 1L ? baseDelay : 2L;
    // With delta 1000 and attempt 2, d = log 10000 / log 1000 ≈ 1.33, giving 3 × 1000 × 1.33 ≈
    // 4000 ms before the clamps. With attempt 1, log 0 is -Infinity, so d falls back to 1 and the
    // result is 1000.
    double d = Math.max(1.0D, Math.log(10000.0D) / Math.log(logBase * previousAttempts));
    long b = Math.max((long) (Math.pow(3.0D, previousAttempts) * baseDelay * d), elapsed);
    long mx = cv.getMaxDelay();
    long m = Math.min(b, mx);
    return m;
  }

  public enum Requirement {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
  }
}
