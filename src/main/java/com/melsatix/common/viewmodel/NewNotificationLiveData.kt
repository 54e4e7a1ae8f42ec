/*
 * Process-wide singleton holding an integer, with no value until first set.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData

object NewNotificationLiveData: MutableLiveData<Int>() {
}
