/*
 * Wraps one fixed Fragment as a producer that returns the same instance on every call.
 */
package com.melsatix.common.ui.user.fragment.lady

import androidx.fragment.app.Fragment

class FgtLadyPrivilegeSpecialFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
