// Stand-in for a fork of the imaging library (me.minetsh:imaging, not served): an image sticker that
// IMGView lays over its picture.
package me.minetsh.imaging.view

import android.content.Context
import android.widget.ImageView

class IMGStickerImageView(context: Context) : ImageView(context)
