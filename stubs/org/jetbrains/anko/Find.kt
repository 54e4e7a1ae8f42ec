// Stand-in for Anko (org.jetbrains.anko:anko-commons 0.10.8, not served): typed findViewById that
// fails on a missing view.
package org.jetbrains.anko

import android.app.Activity
import android.app.Dialog
import android.view.View

inline fun <reified T : View> Activity.find(id: Int): T = findViewById<View>(id) as T

inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T

inline fun <reified T : View> Dialog.find(id: Int): T = findViewById<View>(id) as T
