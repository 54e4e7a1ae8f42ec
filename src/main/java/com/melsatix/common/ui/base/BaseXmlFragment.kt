package com.melsatix.common.ui.base

/**
 * Fragment 的基类
 */
abstract class BaseXmlFragment : BaseFragment() {


}
