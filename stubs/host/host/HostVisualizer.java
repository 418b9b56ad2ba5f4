// Host stand-in (test scope): the device's audio-effect HAL for android.media.audiofx.Visualizer.
// A Robolectric shadow (list it in @Config(shadows = ...)) on top of ShadowVisualizer: every
// Visualizer the app makes captures, through ShadowVisualizer.setSource, the samples of the WAV
// file that plays on its audio session at the current play position (HostMedia.waveform), and the
// static capture-size range a device reports is there (natives that Robolectric leaves empty).
// Without the RECORD_AUDIO permission the constructor throws, as on a device.
package host;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.audiofx.Visualizer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(Visualizer.class)
public class HostVisualizer extends ShadowVisualizer {
    @RealObject private Visualizer visualizer;

    @Implementation
    protected void __constructor__(int audioSession) {
        // the audio server refuses a capture to an app without RECORD_AUDIO
        if (RuntimeEnvironment.getApplication().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED)
            throw new RuntimeException("Cannot initialize Visualizer engine, error: -1");
        Shadow.invokeConstructor(Visualizer.class, visualizer, ClassParameter.from(int.class, audioSession));
        setSource(new VisualizerSource() {
            @Override
            public int getSamplingRate() {
                // Fixed here, whereas on a device getSamplingRate reports the output's own rate in
                // milliHertz, which need not be 44.1 kHz.
                return 44100000; // milliHertz, as the real one reports
            }

            @Override
            public int getWaveForm(byte[] waveform) {
                return HostMedia.waveform(audioSession, waveform);
            }
        });
    }

    @Implementation
    protected static int[] getCaptureSizeRange() {
        // A fixed range here, whereas on a device Visualizer asks the audio effect engine for it.
        return new int[] {128, 1024};
    }

    @Implementation
    protected static int getMaxCaptureRate() {
        return 20000;
    }
}
