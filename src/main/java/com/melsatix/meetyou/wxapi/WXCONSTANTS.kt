/*
 * Constants for building the WeChat API and recognizing payment responses.
 */
package com.melsatix.meetyou.wxapi

const val APP_ID = "YOUR_WECHAT_APP_ID"  //微信的appid
const val COMMAND_PAY_BY_WX = 0x5
