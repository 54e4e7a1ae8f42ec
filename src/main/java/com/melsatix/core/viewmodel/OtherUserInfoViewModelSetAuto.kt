/*
 * Passes value unchanged to userRepository.autoOpenSet and returns its result.
 */
package com.melsatix.core.viewmodel

internal suspend fun OtherUserInfoViewModel.setAutoRes(value: Int) =
    userRepository.autoOpenSet(value)
