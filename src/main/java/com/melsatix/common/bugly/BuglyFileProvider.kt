package com.melsatix.common.bugly

import androidx.core.content.FileProvider

/**
 * Empty subclass of FileProvider, so it can be registered in the manifest under its own authority
 * without clashing with other FileProvider entries.
 */
class BuglyFileProvider : FileProvider()
