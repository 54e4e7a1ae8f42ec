package com.melsatix.core.bugly

import androidx.core.content.FileProvider

/**
 * bugly 提供商
 *
 * 文件操作工具包
 * @constructor Create empty Bugly file provider
 */
class BuglyFileProvider:FileProvider() {
}
