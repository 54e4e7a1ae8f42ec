/*
 * Adapts DealDialogsHandler to a LiveData Observer, passing each emitted User, null included,
 * straight to it.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.Observer

import com.melsatix.core.data.db.User

internal class DealDialogsObserver(private val doRoute: DealDialogsHandler) : Observer<User?> {
    override fun onChanged(o: User?) {
        doRoute.invoke(o)
    }
}
