// Host stand-in (test scope): the GL thread and EGL surface of android.opengl.GLSurfaceView.
// A Robolectric shadow (list it in @Config(shadows = ...)): setRenderer keeps the Renderer instead
// of starting a GL thread, queueEvent queues, and the host draws frames when it chooses
// (drawFrame): the queued events first, then onSurfaceCreated (once), onSurfaceChanged (first frame
// and size changes) and onDrawFrame, all with the GL10 it is given (RecordingGL10) on the calling
// thread.
package host;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@Implements(GLSurfaceView.class)
public class HostGLSurfaceView extends ShadowGLSurfaceView {
    private static final List<GLSurfaceView> views = new ArrayList<GLSurfaceView>();

    @RealObject private GLSurfaceView view;
    private GLSurfaceView.Renderer renderer;
    private final List<Runnable> events = new ArrayList<Runnable>();
    private int width = -1, height = -1;
    private boolean created;

    /** The GLSurfaceViews that got a Renderer, oldest first. */
    public static synchronized List<GLSurfaceView> views() {
        return new ArrayList<GLSurfaceView>(views);
    }

    /** The host side of {@code view}. */
    public static HostGLSurfaceView of(GLSurfaceView view) {
        return Shadow.extract(view);
    }

    /** Forgets the views of an earlier test (HostPlayer calls it as the app starts). */
    public static synchronized void reset() {
        views.clear();
    }

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        if (this.renderer != null)
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        this.renderer = renderer;
        synchronized (HostGLSurfaceView.class) {
            views.add(view);
        }
    }

    @Implementation
    protected void queueEvent(Runnable r) {
        synchronized (events) {
            events.add(r);
        }
    }

    /** Runs the queued events, as the GL thread does before it draws. */
    public void runEvents() {
        while (true) {
            Runnable r;
            synchronized (events) {
                if (events.isEmpty())
                    return;
                r = events.remove(0);
            }
            r.run();
        }
    }

    /** One frame at the view's laid-out size. */
    public void drawFrame(GL10 gl) {
        int width = view.getWidth(), height = view.getHeight();
        if (renderer == null)
            throw new IllegalStateException("no Renderer set on " + view);
        runEvents();
        if (!created) {
            // Hands the renderer an EGLConfig with nothing in it, where GLSurfaceView passes the
            // config its EGLConfigChooser picked.
            renderer.onSurfaceCreated(gl, new EGLConfig() { });
            created = true;
        }
        if (width != this.width || height != this.height) {
            this.width = width;
            this.height = height;
            renderer.onSurfaceChanged(gl, width, height);
        }
        renderer.onDrawFrame(gl);
    }
}
