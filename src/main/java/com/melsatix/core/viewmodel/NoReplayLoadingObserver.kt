/*
 * Shows the loading view while the observed flag is true and sets it to GONE when false.
 */
package com.melsatix.core.viewmodel

import android.view.View

import androidx.lifecycle.Observer

internal class NoReplayLoadingObserver(private val loadingView: View) : Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        loadingView.visibility = if (b) View.VISIBLE else View.GONE
    }
}
