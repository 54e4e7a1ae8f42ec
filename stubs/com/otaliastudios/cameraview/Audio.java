// Stand-in for CameraView 1.x: whether video recording takes audio.
package com.otaliastudios.cameraview;

public enum Audio {
    OFF, ON
}
