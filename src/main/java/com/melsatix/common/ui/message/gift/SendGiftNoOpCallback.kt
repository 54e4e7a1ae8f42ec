/*
 * A message callback that does nothing, for callers that need no follow-up.
 */
package com.melsatix.common.ui.message.gift

internal val sendGiftNoOpCallback: (String) -> Unit = { msg ->

}
