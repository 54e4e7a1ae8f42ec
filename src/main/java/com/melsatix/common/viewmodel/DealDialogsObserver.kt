/*
 * Lifecycle observer that takes each emitted value as the current user and passes it to
 * GlobalDialogViewModel's dialog routing.
 */
package com.melsatix.common.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.melsatix.common.data.db.User

class DealDialogsObserver<T>(
    private val aty: FragmentActivity, private val owner: LifecycleOwner,
    private val model: GlobalDialogViewModel
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null value passes through as a null user, while a non-null value that is not a User
        // throws ClassCastException.
        val user = t as User?
        GlobalDialogViewModel.dealDialogsDoRoute(aty, owner, model, user)
    }
}
