/*
 * Empty abstract layer over BaseRootActivity3 that adds no members.
 */
package com.melsatix.common.ui.mediaPicker

abstract class BaseRootActivityLast : BaseRootActivity3() {

}
