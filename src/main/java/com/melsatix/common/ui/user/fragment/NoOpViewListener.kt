/*
 * A shared view callback that ignores its view and does nothing.
 */
package com.melsatix.common.ui.user.fragment

import android.view.View

internal object NoOpViewListener : Function1<View, Unit> {
    override fun invoke(view: View) {}
}
