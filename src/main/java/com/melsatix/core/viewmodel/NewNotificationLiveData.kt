/*
 * App-wide single LiveData of Int, shared by every observer.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData

object NewNotificationLiveData : MutableLiveData<Int>() {

}
