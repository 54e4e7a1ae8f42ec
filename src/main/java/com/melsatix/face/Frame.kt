package com.melsatix.face

import android.util.Size

/**
 * A camera preview frame: its bytes in [format] (an ImageFormat, NV21 from the camera), the rotation in
 * degrees that turns it upright, and its size before rotation.
 */
class Frame(
    val data: ByteArray,
    val rotation: Int,
    val size: Size,
    val format: Int,
    val lensFacing: LensFacing
)
