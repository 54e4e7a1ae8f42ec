// Stand-in for CameraView 1.x: an error of the camera.
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {
}
