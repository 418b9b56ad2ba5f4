/*
 * A Robolectric shadow of Equalizer that answers the equalizer's parameter queries for a device
 * with `bands` bands. It reports that band count, a level range of -1500..1500 mB, doubling centre
 * frequencies and two named presets, and it writes a preset's five band levels when the preset is
 * selected. install() must run before the service builds its effects: it puts `bands` back to 5
 * and registers descriptors so that equalizer, bass boost and virtualizer are listed as available.
 * A test can raise `bands` after install() to stand for a wider device.
 */
package peltalio.Audio.Effects;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.util.Optional;
import java.util.UUID;

/**
 * The device's audio effects for the tests. Robolectric lists no effects and its equalizer has
 * five bands with the range 0..0 and no presets; this one ranges -1500..1500 mB and has the
 * presets "Flat" and "Bass", which set the first five band levels as a device does. Bass boost and
 * virtualizer stay Robolectric's (strength not supported, so any strength but 0 becomes 1000).
 */
@Implements(Equalizer.class)
public class DeviceEffects extends ShadowEqualizer {
    /**
     * There is one row per preset index, with only five levels, so selecting a preset never
     * changes bands beyond the fifth.
     */
    static final short[][] PRESETS = {{0, 0, 0, 0, 0}, {600, 400, 0, -200, -300}};
    /** The equalizer's band count. */
    public static int bands;

    /** Lists the equalizer (five bands), bass boost and virtualizer; call before the service starts. */
    public static void install() {
        bands = 5;
        for (UUID type : new UUID[] {AudioEffect.EFFECT_TYPE_EQUALIZER, AudioEffect.EFFECT_TYPE_BASS_BOOST,
                AudioEffect.EFFECT_TYPE_VIRTUALIZER})
            ShadowAudioEffect.addEffect(new AudioEffect.Descriptor(type.toString(), UUID.randomUUID().toString(),
                    AudioEffect.EFFECT_INSERT, type.toString(), "test"));
    }

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
        byte[] p = param.array();
        // The first int of the parameter is Equalizer's parameter id: 0 band count, 1 level range,
        // 3 centre frequency, 7 preset count, 8 preset name.
        switch (AudioEffect.byteArrayToInt(p)) {
            case 0:
                return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray((short) bands)));
            case 1: // band level range
                // The range is two shorts in four bytes, minimum first, then maximum.
                return Optional.of(ByteBuffer.wrap(ByteBuffer.allocate(4).put(AudioEffect.shortToByteArray((short) -1500))
                        .put(AudioEffect.shortToByteArray((short) 1500)).array()));
            case 3: // centre frequency (mHz)
                // The band index follows the id at offset 4, and each band is two octaves up: band
                // 0 is 60 Hz and band 2 is 960 Hz. With at most eight bands the largest shift is
                // 14, which still fits in an int.
                return Optional.of(ByteBuffer.wrap(AudioEffect.intToByteArray(60000 << 2 * AudioEffect.byteArrayToInt(p, 4))));
            case 7:
                return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray((short) PRESETS.length)));
            case 8:
                // Any index other than 0 is named "Bass".
                return Optional.of(ByteBuffer.wrap((AudioEffect.byteArrayToInt(p, 4) == 0 ? "Flat" : "Bass").getBytes()));
            default:
                return super.getDefaultParameter(param);
        }
    }

    @Override
    @Implementation
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        // Id 6 is the current preset, the one usePreset writes. The value's short is the preset
        // index, and any index other than 0 or 1 fails with an out-of-bounds exception.
        if (psize == 4 && AudioEffect.byteArrayToInt(param) == 6) // usePreset sets the bands
            for (int b = 0; b < 5; b++) {
                // This builds the 8-byte band-level parameter: id 2, then the band index.
                byte[] band = ByteBuffer.allocate(8).put(AudioEffect.intToByteArray(2)).put(AudioEffect.intToByteArray(b)).array();
                super.native_setParameter(8, band, 2, AudioEffect.shortToByteArray(PRESETS[AudioEffect.byteArrayToShort(value)][b]));
            }
        // The preset id is stored after the band levels, so reading the current preset back gives
        // the one chosen.
        return super.native_setParameter(psize, param, vsize, value);
    }
}
