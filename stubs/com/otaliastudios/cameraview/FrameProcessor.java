// Stand-in for CameraView 1.x: receives the preview frames.
package com.otaliastudios.cameraview;

public interface FrameProcessor {
    void process(Frame frame);
}
