// Host stand-in (test scope): the device's audio decoder, for WAV files only. It reads the RIFF
// header (duration for MediaStore and ShadowMediaPlayer) and the PCM samples at a play position
// (the waveform ShadowVisualizer captures).
package host;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** The format of a PCM WAV file and where its samples are. */
public class WavFile {
    public final File file;
    public final int sampleRate;
    public final int bitsPerSample;
    public final int blockAlign;
    public final long dataOffset;
    public final long dataSize;

    public WavFile(File file) throws IOException {
        this.file = file;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[12];
            in.readFully(head);
            if (!"RIFF".equals(new String(head, 0, 4, "US-ASCII"))
                    || !"WAVE".equals(new String(head, 8, 4, "US-ASCII")))
                throw new IOException(file + ": not a RIFF/WAVE file");
            int rate = 0, bits = 0, align = 0;
            long offset = -1, size = 0;
            byte[] chunk = new byte[8];
            while (offset < 0 && in.getFilePointer() + 8 <= in.length()) {
                in.readFully(chunk);
                String id = new String(chunk, 0, 4, "US-ASCII");
                long length = le(chunk, 4, 4);
                long body = in.getFilePointer();
                if (id.equals("fmt ")) {
                    byte[] fmt = new byte[16];
                    in.readFully(fmt);
                    // The format code in the first two bytes is never read, so any encoding is
                    // taken as PCM, whereas Android's WAV extractor reads it to tell PCM from
                    // others such as A-law or mu-law.
                    rate = (int) le(fmt, 4, 4);
                    align = (int) le(fmt, 12, 2);
                    bits = (int) le(fmt, 14, 2);
                } else if (id.equals("data")) {
                    offset = body;
                    // a streamed file may leave the size open: the data runs to the end
                    size = Math.min(length, in.length() - body);
                }
                in.seek(body + length + (length & 1));
            }
            if (rate == 0 || align == 0 || offset < 0)
                throw new IOException(file + ": no fmt or data chunk");
            sampleRate = rate;
            bitsPerSample = bits;
            blockAlign = align;
            dataOffset = offset;
            dataSize = size;
        }
    }

    /** Number of sample frames. */
    public long frames() {
        return dataSize / blockAlign;
    }

    /** Length in milliseconds, as MediaStore's DURATION. */
    public int durationMs() {
        return (int) (frames() * 1000 / sampleRate);
    }

    /**
     * Fills {@code out} with the first channel's samples from {@code positionMs} on, as the
     * Visualizer gives its waveform: 8-bit unsigned, 128 is silence. Past the end stays silent.
     */
    public void waveform(int positionMs, byte[] out) throws IOException {
        java.util.Arrays.fill(out, (byte) 128);
        long first = (long) positionMs * sampleRate / 1000;
        int count = (int) Math.max(0, Math.min(out.length, frames() - first));
        if (count == 0)
            return;
        byte[] raw = new byte[count * blockAlign];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(dataOffset + first * blockAlign);
            in.readFully(raw);
        }
        int bytes = bitsPerSample / 8;
        // Only the first channel of this one file is read here, whereas a device's Visualizer
        // captures the session's mixed output.
        for (int i = 0; i < count; i++) {
            int at = i * blockAlign;
            if (bytes == 1) {
                out[i] = raw[at]; // 8-bit WAV is already unsigned
            } else {
                // the top byte of a little-endian signed sample, moved to unsigned
                out[i] = (byte) (raw[at + bytes - 1] + 128);
            }
        }
    }

    private static long le(byte[] b, int at, int n) {
        long v = 0;
        for (int i = n - 1; i >= 0; i--)
            v = (v << 8) | (b[at + i] & 0xff);
        return v;
    }
}
