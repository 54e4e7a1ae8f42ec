// Stand-in for CameraView 1.x: the camera's events.
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    public void onPictureTaken(byte[] jpeg) {
    }

    public void onCameraError(CameraException exception) {
    }
}
