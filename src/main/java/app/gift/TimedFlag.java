/*
 * Mutable holder pairing an on/off flag with a long timestamp.
 */
package app.gift;

public final class TimedFlag {
    public boolean enabled;
    public long timestamp;
}
