/*
 * Accessors for per-command-block state: the custom delay, the waiting and bypass flags, the
 * first-tick option and the raw delay text.
 */
package melnolix.delay.util;

public interface CommandBlockHolder {
    void setCustomDelay(int delay);
    int getCustomDelay();

    boolean isDelayWaiting();
    void setDelayWaiting(boolean waiting);

    boolean isBypassing();
    void setBypassing(boolean bypassing);

    boolean shouldRunOnFirstTick();
    void setRunOnFirstTick(boolean runOnFirstTick);

    String getRawDelay();
    void setRawDelay(String rawDelay);
}
