/*
 * Holds one colour as three public float fields that callers read and change directly.
 */
package base.graphics.color;

/**
 * Mutable RGB colour, each part 0..1.
 */
public class Color3 {
    public float r;
    public float g;
    public float b;

    public Color3(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
