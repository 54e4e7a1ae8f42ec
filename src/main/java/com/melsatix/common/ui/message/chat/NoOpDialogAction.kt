/*
 * Dialog action that does nothing, for buttons that need no effect.
 */
package com.melsatix.common.ui.message.chat

internal object NoOpDialogAction : () -> Unit {
    override fun invoke() {

    }
}
