/*
 * Returns whatever chatRepository.getKfDepart yields; it takes no app key or other argument.
 */
package com.melsatix.common.viewmodel

suspend fun ChattingViewModel.queryCustomerHistoryData() = chatRepository.getKfDepart()
