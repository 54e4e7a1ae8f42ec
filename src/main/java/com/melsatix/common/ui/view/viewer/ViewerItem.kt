/*
 * Serializable media entry; type 2 is shown as video, all others as images.
 */
package com.melsatix.common.ui.view.viewer

import java.io.Serializable

class ViewerItem(val type: Int, val url: String) : Serializable
