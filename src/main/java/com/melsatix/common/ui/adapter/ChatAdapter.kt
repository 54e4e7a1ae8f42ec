package com.melsatix.common.ui.adapter

/**
 * Key name for the chat list scroll position.
 */
const val ChatRvScrollPos = "ChatRvScrollPos"
