// Stand-in for CameraView 1.x: decodes a taken picture off the main thread and hands the bitmap back on it.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

public class CameraUtils {

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    public static void decodeBitmap(final byte[] source, final BitmapCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // Decodes the bytes as they are, unlike CameraView, which also reads the EXIF
            // orientation and turns the bitmap upright.
            final Bitmap bitmap = BitmapFactory.decodeByteArray(source, 0, source.length);
            main.post(() -> callback.onBitmapReady(bitmap));
        }).start();
    }
}
