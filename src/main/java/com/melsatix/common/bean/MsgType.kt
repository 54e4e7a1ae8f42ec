/*
 * Lists chat message kinds by integer code; each self-sent variant adds 1000 to its base code, and
 * the companion functions strip that offset.
 */
package com.melsatix.common.bean

enum class MsgType(val value: Int) {

    TEXT(value = 0x01),  // 文本信息
    SELF_TEXT(value =  TEXT.value + 1000), // 自己发送 textMsg

    IMAGE(value =  0x02), // image
    SELF_IMAGE(value =  IMAGE.value  + 1000), //自己发送的 image

    /**
     * Codes 4 to 6 have no self-sent counterpart.
     */
    CHANGE_RED_STATUS(value =  0x04), // 更改红包状态

    TIP(value =  0x05), // 提示

    ILLEGAL_TIP(value =  0x06), // 非法提示

    AUDIO(value =  0x07), // audio
    SELF_AUDIO(value =  AUDIO.value  + 1000), //自己发送的 audio

    RED(value =  0x08), // red
    SELF_RED(value =  RED.value  + 1000), //自己发送的 red

    GIFT(value =  0x09), // gift
    SELF_GIFT(value =  GIFT.value  + 1000), // 自己发送的 gift

    VIDEO(value =  0x0A), // 视频信息
    SELF_VIDEO(value =  VIDEO.value  + 1000); // 自己发送的视频信息

    companion object{
        /**
         * Values above 1000 lose the offset, e.g. SELF_IMAGE 1002 becomes 2; values up to 1000
         * pass unchanged.
         */
        fun msgType2SocketType(type : Int)=
            if (type > 1000) {
                type - 1000
            }else {
                type
            }


        /**
         * Uses the same arithmetic as msgType2SocketType, e.g. 1007 maps to 7 (AUDIO).
         */
        fun socketType2msgType(receiveMsgType : Int) =
                if (receiveMsgType > 1000) {
                    receiveMsgType - 1000
                }else {
                    receiveMsgType
                }
       
    }

}
