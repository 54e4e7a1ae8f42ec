// Stand-in for CameraView 1.x: one preview frame.
package com.otaliastudios.cameraview;

public class Frame {

    private final byte[] data;
    private final int rotation;
    private final Size size;
    private final int format;

    public Frame(byte[] data, int rotation, Size size, int format) {
        this.data = data;
        this.rotation = rotation;
        this.size = size;
        this.format = format;
    }

    public byte[] getData() {
        return data;
    }

    public int getRotation() {
        return rotation;
    }

    public Size getSize() {
        return size;
    }

    public int getFormat() {
        return format;
    }
}
