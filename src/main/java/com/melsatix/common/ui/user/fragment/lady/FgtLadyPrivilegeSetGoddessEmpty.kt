/*
 * Holds a no-op callback that can fill any () -> Unit slot.
 */
package com.melsatix.common.ui.user.fragment.lady

private object FgtLadyPrivilegeSetGoddessEmpty : () -> Unit {
    override fun invoke() {
        // 空方法
    }
}
