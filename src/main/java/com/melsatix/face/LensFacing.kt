package com.melsatix.face

/**
 * The camera a frame comes from; a FRONT frame is mirrored, as its preview is.
 */
enum class LensFacing { FRONT, BACK }
