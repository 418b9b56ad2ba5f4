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

    void setCamera(b.a.c.a_2 camera);

    /**
     * LogoSprite stores the returned int array directly as its texture.
     */
    int[] loadTextures(String fileName);

    void drawSprite(int texture, float x, float y, float z, float width, float height, float angle, float scaleX, float scaleY, float alpha, n color, float depth, b.a.c.a_2 camera);

    void drawRect(float x, float y, float width, float height, b.a.c.a_2 camera);

    boolean isVisible(float x, float y, float z, float width, float height, float depth);
}
