package com.melsatix.common.data.db

import androidx.room.Entity
import com.melsatix.common.R
import com.melsatix.common.bean.MsgType
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.utilities.TimeUtil
import java.util.Calendar

@Entity(tableName = "chat_user_info",primaryKeys = ["dbID"])
data class ChatUserInfo (
    var appKey: String = "",//聊天对象的appKey
    var nick: String,//昵称
    var lastTime:String,//最后更新时间
    var lastMsgType:Int,//最后消息类型
    var lastMessageContent:String,
    var sex: Int = 1,//1:男
    var header: String? = null,//头像
    var header_mask: String? = null,
    var realNewCount:Int = 0,//新消息数
    var hasNewMsg : Int = 0,//是否有新消息
    var userType: Int = 0,//1:客服
    var diamondVip:Int = 0,//是否是钻石vip
    var vip:String? = "",
    var vipLevel:Int? = null,
    var face: Int? = null,
    var route:Int? = null,
    var chat2UserAppKey:String = CommonInfo.getUserInfo()?.appKey.orEmpty(),//聊天的主体用户appKey
    var dbID:String = appKey+","+chat2UserAppKey
) {
    fun getShowHeader(): String? {
        return CommonInfo.getOtherHeader(header ?: "",header_mask?: "")
    }

    fun vipRes(): Int {
        return if (sex == 2 || vipLevel == 2) {
            R.drawable.icon_diamond_vip
        } else {
            R.drawable.icon_vip
        }
    }

    fun enableVip(): Boolean {
        if(vip.isNullOrEmpty()){
            return false
        }
        if(vipLevel==1&&sex==1){
            return true
        }
        if (vip == "0000-00-00 00:00:00") {
            return true
        }
        val d = try {
            TimeUtil.stringToLong(vip!!)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val c = Calendar.getInstance().time.time
        return d - c > 0
    }
    var newCount: Int
        get() = realNewCount
        set(newCount) {
            realNewCount=newCount
            hasNewMsg=if (newCount>0) 1 else 0
        }
    fun dealSort(){
        val enableVip = enableVip()
        val userDiamondVip=enableVip&&((vipLevel==2&&sex==1)||sex==2)
        diamondVip=if(userDiamondVip) 1 else 0
        hasNewMsg=if(newCount>0) 1 else 0
    }
    fun getNormalHeader():Int{
        return if (userType==1) R.drawable.customer_server_icon else if (sex==1) R.drawable.header_normal_man else R.drawable.header_normal_woman
    }
    fun getLastMessageByType():String{
        return when(lastMsgType){
            -1->{
                "暂无消息"
            }
            MsgType.IMAGE.value,
            MsgType.SELF_IMAGE.value->{
                "图片"
            }
            MsgType.AUDIO.value,
            MsgType.SELF_AUDIO.value->{
                "语音"
            }
            MsgType.RED.value,
            MsgType.SELF_RED.value->{
                "红包"
            }
            MsgType.GIFT.value,
            MsgType.SELF_GIFT.value->{
                "礼物"
            }
            MsgType.VIDEO.value,
            MsgType.SELF_VIDEO.value->{
                "视频"
            }
            else->{
                lastMessageContent
            }
        }

    }
}
