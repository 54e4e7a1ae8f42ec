// Stand-in for CameraView 1.x (com.otaliastudios:cameraview): the camera preview view.
// The camera is a device: this is a plain view that keeps its settings and listeners and never delivers
// frames or pictures.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private Facing facing = Facing.BACK;
    private Audio audio = Audio.ON;
    private final List<FrameProcessor> frameProcessors = new ArrayList<>();
    private final List<CameraListener> cameraListeners = new ArrayList<>();

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
        frameProcessors.clear();
        cameraListeners.clear();
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void addFrameProcessor(FrameProcessor processor) {
        frameProcessors.add(processor);
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    /** Asks for a picture; with no camera none is taken. */
    public void capturePicture() {
    }
}
