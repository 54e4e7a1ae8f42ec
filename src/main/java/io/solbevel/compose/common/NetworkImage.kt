/*
 * Loads an image from any data that Coil accepts and draws it with Compose's Image, using the
 * current Coil loader and Android context. One placeholder resource serves for loading, for errors
 * and for null data.
 */
package io.solbevel.compose.common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.size.OriginalSize

@Composable
fun NetworkImage(
    data: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    placeHolder: Int = 0,
    contentScale: ContentScale = ContentScale.Crop,
    autoHeight: Boolean = false,
) {
    val loader = LocalImageLoader.current
    val context = LocalContext.current
    val painter = rememberImagePainter(
        ImageRequest.Builder(context)
            .data(data = data)
            .error(placeHolder)
            .fallback(placeHolder)
            .placeholder(placeHolder)
            .apply {
                // Without OriginalSize, Coil sizes the request to the layout constraints; with
                // autoHeight, the full image is decoded so width-based scaling can set the height.
                if (autoHeight) size(OriginalSize)
            }
            .build(), loader,
        // always run the request, even when it equals the previous one
        onExecute = { _, _ -> true }
    )

    // When autoHeight is set, the contentScale argument is ignored and FillWidth is used, so the
    // height follows the image's aspect ratio.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = if (autoHeight) ContentScale.FillWidth else contentScale,
    )
}
