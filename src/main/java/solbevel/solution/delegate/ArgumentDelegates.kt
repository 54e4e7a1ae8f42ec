package solbevel.solution.delegate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads the intent extra named like the property; the extra must be there.
 */
fun <T> activityArgument(): ReadOnlyProperty<Activity, T> =
    ReadOnlyProperty { thisRef, property ->
        @Suppress("UNCHECKED_CAST")
        thisRef.intent.extras?.get(property.name) as T
    }

/**
 * Reads the intent extra named like the property, null when it is missing.
 */
fun <T> activityArgumentNullable(): ReadOnlyProperty<Activity, T?> =
    ReadOnlyProperty { thisRef, property ->
        @Suppress("UNCHECKED_CAST")
        thisRef.intent.extras?.get(property.name) as T?
    }

/**
 * Keeps the property in the fragment's arguments under its name, so it survives recreation.
 */
fun <T> fragmentArgument(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // A missing key gives null, whatever T declares.
            @Suppress("UNCHECKED_CAST")
            return thisRef.arguments?.get(property.name) as T
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            // Creates and attaches an arguments bundle on the first write, so a fragment without
            // one can still be given a value.
            val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            // Goes through Bundle.set below, so the value's runtime type picks the put method.
            args.set(property.name, value)
        }
    }

/** Puts [value] as an extra, of the type it has: `intent["key"] = value`. */
operator fun <T> Intent.set(key: String, value: T) {
    // bundleOf picks the put method from the value's runtime type and throws for a type a Bundle
    // cannot hold.
    putExtras(bundleOf(key to value))
}

/** Puts [value] under [key], of the type it has: `bundle["key"] = value`. */
operator fun <T> Bundle.set(key: String, value: T) {
    // Merges into the existing entries; an earlier value under the same key is replaced.
    putAll(bundleOf(key to value))
}
