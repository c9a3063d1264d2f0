/*
 * Wraps one public mutable boolean that stays false until assigned.
 */
package app.settings2;

public final class FlagHolder {
    public boolean flag;
}
