/*
 * Wraps an activity so that calling it yields that activity's default view-model factory, for APIs
 * that take a factory lambda.
 */
package com.melsatix.core.ui.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryLambda(
	private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
