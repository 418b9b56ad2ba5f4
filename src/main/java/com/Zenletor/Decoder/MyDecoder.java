/*
 * Java front for a native decoder that fills short[] PCM buffers. Each instance method forwards to
 * a static native method, so instances hold no state of their own and all of them drive the same
 * native code.
 */
package com.Zenletor.Decoder;

public class MyDecoder {

    static {
        // Native methods can be called only after the library is loaded, so loadLibrary has to run
        // before init(). If the library is missing, the first use of the class fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("MyDecoder");
        init();
    }

    protected static native int decode(short[] arg);

    protected static native int getBufferSize();

    protected static native double getDuration();

    protected static native int getPCMSize();

    protected static native double getPosition();

    protected static native int getRate();

    protected static native void init();

    protected static native int open(String path);

    protected static native void release();

    protected static native void releaseOldDecoder();

    public int getSampleRate() {
        return getRate();
    }

    protected static native void reset();

    protected static native int seekTo(float time);

    /**
     * The result of open, seekTo and decode comes straight from native code and is not checked
     * here.
     */
    public int open2(String arg) {
        return MyDecoder.open(arg);
    }

    public int seekTo2(float arg) {
        return MyDecoder.seekTo(arg);
    }

    public int decode2(short[] arg) {
        return MyDecoder.decode(arg);
    }

    public double getDuration2() {
        return MyDecoder.getDuration();
    }

    public double getPosition2() {
        return MyDecoder.getPosition();
    }

    public int getPcmSize() {
        return MyDecoder.getPCMSize();
    }

    public int getBufferSize2() {
        return MyDecoder.getBufferSize();
    }

    public void reset2() {
        MyDecoder.reset();
    }

    public void releaseOldDecoder2() {
        MyDecoder.releaseOldDecoder();
    }

    public void release2() {
        MyDecoder.release();
    }

}
