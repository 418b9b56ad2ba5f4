package com.Zenletor.Game.api;

import b.a.c.n;

import javax.microedition.khronos.opengles.GL10;

/**
 * Drawing surface backed by a GL10 context, which setGL can replace at any time.
 */
public interface Graphics {
    int getWidth();

    int getHeight();

    GL10 getGL();

    void setGL(GL10 gl);

    /**
     * Sets the clear colour used when a frame begins.
     */
    void setClearColor(b.a.c.a_2 color);

    /**
     * LogoSprite stores the returned int array directly as its texture.
     */
    int[] loadTextures(String fileName);

    /**
     * Draws a textured quad with its lower left corner at x, y, texture coordinates u1, v1 to u2,
     * v2 (v1 is the top of the image), turned by angle degrees about x + origin, y + origin, and
     * coloured by tint and alpha.
     */
    void drawSprite(int texture, float x, float y, float width, float height, float u1, float v1, float u2, float v2, float angle, n origin, float alpha, b.a.c.a_2 tint);

    /**
     * Fills a rectangle with a plain colour.
     */
    void drawRect(float x, float y, float width, float height, b.a.c.a_2 color);

    /**
     * Begins a frame with an orthographic projection; false when there is no GL context yet.
     */
    boolean beginFrame(float left, float right, float bottom, float top, float near, float far);
}
