package com.melsatix.core.ui.adapter

// rv 滚动位置
const val ChatRvScrollPos = "ChatRvScrollPos"
