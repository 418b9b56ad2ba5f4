// Host stand-in (test scope): the device's OpenGL ES 1.0 driver (the GL10 a GLSurfaceView hands its
// Renderer). It draws nothing; it records every call: how many of each, the last arguments of each,
// and so the colour glClearColor last set. glGenTextures hands out fresh names; glGetError says
// GL_NO_ERROR; other calls return 0 / null.
package host;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class RecordingGL10 {
    /** The GL10 to pass to a Renderer. */
    public final GL10 gl;
    private int nextTexture = 1;
    private final Map<String, Integer> counts = new HashMap<String, Integer>();
    private final Map<String, Object[]> lastArgs = new HashMap<String, Object[]>();

    public RecordingGL10() {
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (method.getDeclaringClass() == Object.class) {
                        if (name.equals("equals"))
                            return proxy == args[0];
                        return name.equals("hashCode") ? System.identityHashCode(proxy) : "RecordingGL10";
                    }
                    synchronized (this) {
                        counts.merge(name, 1, Integer::sum);
                        lastArgs.put(name, args == null ? new Object[0] : args.clone());
                        if (name.equals("glGenTextures")) {
                            int n = (Integer) args[0];
                            if (args[1] instanceof int[]) {
                                int[] ids = (int[]) args[1];
                                for (int i = 0; i < n; i++)
                                    ids[(Integer) args[2] + i] = nextTexture++;
                            } else {
                                java.nio.IntBuffer ids = (java.nio.IntBuffer) args[1];
                                for (int i = 0; i < n; i++)
                                    ids.put(ids.position() + i, nextTexture++);
                            }
                        }
                    }
                    Class<?> type = method.getReturnType();
                    if (type == int.class)
                        return 0; // glGetError: GL_NO_ERROR
                    // Every boolean query, such as glIsEnabled or glIsTexture, answers false here,
                    // whereas a driver reports its real state.
                    if (type == boolean.class)
                        return false;
                    return null; // void, and glGetString
                });
    }

    /** Calls of the GL10 method {@code name} so far. */
    public synchronized int count(String name) {
        return counts.getOrDefault(name, 0);
    }

    /** The colour of the last glClearColor as {r, g, b, a}, or null if none was set. */
    public synchronized float[] clearColor() {
        Object[] a = lastArgs.get("glClearColor");
        return a == null ? null : new float[] {(Float) a[0], (Float) a[1], (Float) a[2], (Float) a[3]};
    }
}
