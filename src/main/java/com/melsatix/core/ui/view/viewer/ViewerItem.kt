/*
 * Serializable media entry holding a type code, 2 for video, and its URL.
 */
package com.melsatix.core.ui.view.viewer

import java.io.Serializable

class ViewerItem(val type: Int, val url: String) : Serializable
