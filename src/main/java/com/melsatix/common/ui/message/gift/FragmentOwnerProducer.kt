/*
 * Function object that returns the same wrapped Fragment on every call.
 */
package com.melsatix.common.ui.message.gift

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
