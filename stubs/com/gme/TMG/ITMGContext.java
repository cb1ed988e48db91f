package com.gme.TMG;

/**
 * Stand-in for the voice SDK's context: only the main event type that TMGDispatcherBase names.
 */
public abstract class ITMGContext {
    public enum ITMG_MAIN_EVENT_TYPE {
    }
}
