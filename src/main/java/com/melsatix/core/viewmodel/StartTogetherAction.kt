/*
 * Opens TogetherStrollActivity with the given name, type and icon plus the current
 * CommonInfo.city, passed once as a plain value and again as a one-element array under citys.
 */
package com.melsatix.core.viewmodel

import androidx.fragment.app.FragmentActivity
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.find.TogetherStrollActivity
import org.jetbrains.anko.internals.AnkoInternals

class StartTogetherAction(
    private val aty: FragmentActivity
) : (String, Int, Int) -> Unit {
    override fun invoke(name: String, type: Int, icon: Int) {

        val city = CommonInfo.city
        val citys = arrayOf(city)
        val args = listOf(
            "name" to name,
            "type" to type,
            "icon" to icon,
            "city" to city,
            "citys" to citys
        )
        // Anko copies each pair into an intent extra keyed by its string.
        AnkoInternals.internalStartActivity(aty, TogetherStrollActivity::class.java, args.toTypedArray())
    }
}
