/*
 * Single-method callback contract for receiving ITMGContext main events with Intent data.
 */
package com.example.unitytoandroidsdk;

import android.content.Intent;

import com.gme.TMG.ITMGContext;

public interface TMGDispatcherBase {
    public void OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE type, Intent data);
}
