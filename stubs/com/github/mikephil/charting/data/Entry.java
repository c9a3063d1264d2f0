/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only outside the
 * registries reached here): one chart value, its x and y and any data attached to it.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private float x = 0f;
    private float y = 0f;
    private Object data = null;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
