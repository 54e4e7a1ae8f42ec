package com.melsatix.common.ui.mediaPicker

/**
 * Empty link of the activity chain BaseRootActivity1 -> 2 -> 3 -> Last.
 */
abstract class BaseRootActivity2 : BaseRootActivity1() {

}
