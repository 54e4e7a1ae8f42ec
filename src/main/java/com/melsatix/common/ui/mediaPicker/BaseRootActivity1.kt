/*
 * Declares an empty abstract activity on AppCompatActivity, adding no behaviour.
 */
package com.melsatix.common.ui.mediaPicker

import androidx.appcompat.app.AppCompatActivity

abstract class BaseRootActivity1 : AppCompatActivity() {

}
