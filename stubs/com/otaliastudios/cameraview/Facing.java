// Stand-in for CameraView 1.x: the camera's facing.
package com.otaliastudios.cameraview;

public enum Facing {
    BACK, FRONT
}
