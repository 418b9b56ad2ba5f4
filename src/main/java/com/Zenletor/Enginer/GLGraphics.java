/*
 * Draws textured and plain quads with OpenGL ES 1.0 for a game laid out in virtual units. The
 * renderer hands in the GL10 through setGL. Within a frame, beginFrame sets the viewport, an
 * orthographic projection, blending and the client arrays over two shared eight-float buffers, and
 * drawSprite and drawRect then refill those buffers and draw one triangle strip each. loadTextures
 * decodes an asset, resizes it to power-of-two sides of at most 1024 and uploads it. Everything
 * runs on the GL thread, in that order.
 */
package com.Zenletor.Enginer;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.Zenletor.Game.api.Graphics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Graphics over OpenGL ES 1.0 on a virtual screen of width by height units. Every method that
 * touches GL must run on the GL thread (inside the renderer or a getView().queueEvent runnable).
 */
public class GLGraphics implements Graphics {
    /** Largest texture side; bigger or non-power-of-two images are scaled to fit. */
    static final int MAX_TEXTURE_SIZE = 1024;

    final AssetManager assets;
    final GLSurfaceView view;
    final int width;
    final int height;
    /**
     * Null until the renderer calls setGL; beginFrame and setClearColor check for null, while
     * loadTextures and the draw methods call it directly.
     */
    GL10 gl;

    /**
     * Four two-float corners shared by every draw and rewritten before each glDrawArrays;
     * beginFrame points the vertex and texture arrays at these two buffers once per frame.
     */
    final FloatBuffer vertices = newFloatBuffer(8);
    final FloatBuffer texCoords = newFloatBuffer(8);

    public GLGraphics(AssetManager assets, GLSurfaceView view, int width, int height) {
        this.assets = assets;
        this.view = view;
        this.width = width;
        this.height = height;
    }

    static FloatBuffer newFloatBuffer(int count) {
        // GL reads client arrays from native memory, so the buffer is direct and in native byte
        // order; a count of 8 takes 32 bytes.
        return ByteBuffer.allocateDirect(count * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /**
     * The GL view, for queueEvent.
     */
    public GLSurfaceView getView() {
        return view;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public GL10 getGL() {
        return gl;
    }

    @Override
    public void setGL(GL10 gl) {
        this.gl = gl;
    }

    @Override
    public void setClearColor(b.a.c.a_2 color) {
        if (gl != null) {
            // Alpha is always 1, and the colour takes effect at the glClear in the next
            // beginFrame.
            gl.glClearColor(color.x, color.y, color.z, 1.0f);
        }
    }

    /**
     * Loads an asset image into a new texture (linear filtering, clamped edges).
     *
     * @return the texture name in a one-element array; -1 when the image cannot be read.
     */
    @Override
    public int[] loadTextures(String fileName) {
        int[] texture = new int[] { -1 };
        Bitmap bitmap;
        try {
            InputStream in = assets.open(fileName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Four bytes per pixel match the RGBA, unsigned-byte upload below and the pixel buffer
            // of width times height times 4.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (IOException e) {
            Log.e("GLGraphics", "Cannot load " + fileName, e);
            return texture;
        }
        if (bitmap == null) {
            return texture;
        }

        // Example: a 300 by 1500 image gets a 512 by 1024 texture, so it is scaled and stretched
        // to fill both sides.
        int textureWidth = textureSize(bitmap.getWidth());
        int textureHeight = textureSize(bitmap.getHeight());
        Bitmap sized = bitmap;
        if (textureWidth != bitmap.getWidth() || textureHeight != bitmap.getHeight()) {
            sized = Bitmap.createScaledBitmap(bitmap, textureWidth, textureHeight, true);
        }
        ByteBuffer pixels = ByteBuffer.allocateDirect(textureWidth * textureHeight * 4)
                .order(ByteOrder.nativeOrder());
        // copyPixelsToBuffer moves the position to the end, so it is reset to 0 before GL reads
        // the pixels.
        sized.copyPixelsToBuffer(pixels);
        pixels.position(0);

        gl.glGenTextures(1, texture, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, textureWidth, textureHeight, 0,
                GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);

        // The pixels now live in GL, so both bitmaps are freed; the check keeps an unscaled bitmap
        // from being recycled twice.
        if (sized != bitmap) {
            sized.recycle();
        }
        bitmap.recycle();
        return texture;
    }

    /**
     * The power of two at or above size, at most MAX_TEXTURE_SIZE.
     */
    static int textureSize(int size) {
        // Doubles from 1: size 300 gives 512, 256 stays 256, 0 or 1 gives 1, and anything above
        // 1024 stops at 1024.
        int result = 1;
        while (result < size && result < MAX_TEXTURE_SIZE) {
            result *= 2;
        }
        return result;
    }

    @Override
    public void drawSprite(int texture, float x, float y, float width, float height, float u1, float v1,
            float u2, float v2, float angle, b.a.c.n origin, float alpha, b.a.c.a_2 tint) {
        // The push and the matching pop leave the modelview matrix as it was for the next draw.
        gl.glPushMatrix();
        // Turn about the origin point, which lies origin.a, origin.b_3 from the corner.
        gl.glTranslatef(x + origin.a, y + origin.b_3, 0);
        // Example: origin 16, 16 on a sprite placed at 100, 50 turns it about 116, 66; the angle
        // is in degrees, counter-clockwise.
        gl.glRotatef(angle, 0, 0, 1);
        gl.glTranslatef(-origin.a, -origin.b_3, 0);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
        // Tint and alpha scale the texel colour under GL's default modulate texture mode.
        gl.glColor4f(tint.x, tint.y, tint.z, alpha);
        // Bitmap rows run top down, so the top edge of the quad takes v1.
        texCoords.put(0, u1).put(1, v2).put(2, u2).put(3, v2)
                .put(4, u1).put(5, v1).put(6, u2).put(7, v1);
        drawQuad(width, height);
        gl.glPopMatrix();
    }

    @Override
    public void drawRect(float x, float y, float width, float height, b.a.c.a_2 color) {
        gl.glPushMatrix();
        gl.glTranslatef(x, y, 0);
        // Texturing is turned off so the colour alone fills the quad, then turned back on because
        // beginFrame leaves it on for sprites.
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glColor4f(color.x, color.y, color.z, 1);
        drawQuad(width, height);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glPopMatrix();
    }

    /**
     * Draws the quad from 0, 0 to width, height with the current texture coordinates and colour.
     */
    void drawQuad(float width, float height) {
        // Absolute puts leave the buffer position at 0, where the pointer set in beginFrame reads;
        // the corners go bottom-left, bottom-right, top-left, top-right, which a four-vertex strip
        // draws as two triangles.
        vertices.put(0, 0).put(1, 0).put(2, width).put(3, 0)
                .put(4, 0).put(5, height).put(6, width).put(7, height);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Begins a frame: viewport over the whole view, clear, orthographic projection from left to
     * right and bottom to top, textures and alpha blending on, modelview current, and the vertex
     * and texture coordinate arrays on over the two quad buffers.
     */
    @Override
    public boolean beginFrame(float left, float right, float bottom, float top, float near, float far) {
        if (gl == null) {
            // Without GL yet, the caller gets false and skips drawing this frame.
            return false;
        }
        // The viewport is measured in view pixels, while glOrthof maps the given units onto it;
        // this is how the virtual units fill the screen.
        gl.glViewport(0, 0, view.getWidth(), view.getHeight());
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(left, right, bottom, top, near, far);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
        return true;
    }
}
