package com.melsatix.common.bean

/**
 * 定义一个特殊的消息类型，用于区分IM收到的消息是自己发送的消息还是收到对方用户的消息
 */
const val msgTypeMarkSelfFlag = 1000
