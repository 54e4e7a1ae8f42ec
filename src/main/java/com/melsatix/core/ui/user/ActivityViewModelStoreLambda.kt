/*
 * Wraps an activity as a no-argument function returning its view-model store, read anew on each
 * call.
 */
package com.melsatix.core.ui.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreLambda(
	private val activity: ComponentActivity,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = activity.viewModelStore
}
