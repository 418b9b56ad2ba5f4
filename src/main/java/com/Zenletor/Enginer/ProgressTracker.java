/*
 * Wraps one Visualizer between start and stop. getWaveform copies the latest capture into a single
 * 128-byte array and returns that same array on every call, so a caller's earlier result is
 * overwritten by the next call.
 */
package com.Zenletor.Enginer;

import android.media.audiofx.Visualizer;
import android.util.Log;

/**
 * Follows the sound of one audio session through a Visualizer, for the backdrop's colours.
 * getWaveform gives the latest capture (unsigned 8-bit samples). When the Visualizer can't be
 * created, for example without the RECORD_AUDIO permission, it gives zeros.
 */
public class ProgressTracker {
    private static final int CAPTURE_SIZE = 128;

    private Visualizer visualizer = null;
    private final byte[] waveform = new byte[CAPTURE_SIZE];

    public void start(int audioSessionId) {
        try {
            visualizer = new Visualizer(audioSessionId);
            visualizer.setCaptureSize(CAPTURE_SIZE);
            visualizer.setEnabled(true);
        } catch (RuntimeException e) {
            Log.w("NightSky", "No visualizer: " + e);
            // A failure can come after the Visualizer was made, in setCaptureSize or setEnabled,
            // so a made one is released before the field is cleared.
            if (visualizer != null)
                visualizer.release();
            visualizer = null;
        }
    }

    public void stop() {
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
            visualizer = null;
        }
    }

    public byte[] getWaveform() {
        if (visualizer != null)
            visualizer.getWaveForm(waveform);
        return waveform;
    }
}
