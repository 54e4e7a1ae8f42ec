/*
 * Wraps the network interface with suspend functions, one per server call: most methods forward
 * their arguments unchanged to the matching IApi method and return its result, so they must be
 * called from a coroutine. A few adapt the call on the way: getUserInfo puts the coordinates ahead
 * of uid and userAppKey, and sendNoticeInvit turns its Boolean into the code 10 or 9. The WeChat
 * Pay methods check SupportUtil.isSeeYou() on every call to choose between two endpoints, while
 * the Alipay methods each have a single endpoint. The only shared state is the injected IApi and
 * the one instance held in the companion object.
 */
package com.melsatix.core.data

import com.melsatix.core.bean.Find
import com.melsatix.core.bean.FindData
import com.melsatix.core.bean.FindDetail
import com.melsatix.core.bean.FindItem
import com.melsatix.core.bean.FindSearch
import com.melsatix.core.bean.FindTaskListItem
import com.melsatix.core.bean.OtherUserInfo
import com.melsatix.core.bean.PublishInv
import com.melsatix.core.bean.SendTaskResult
import com.melsatix.core.bean.TravelItem
import com.melsatix.core.bean.WxPayParam
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.data.net.IApi
import com.melsatix.core.ui.find.task.SendFindTaskDefItem
import com.melsatix.core.utilities.SupportUtil

/**
 * The constructor is private, so getInstance is the only way to obtain a repository, and every
 * caller shares the same IApi. The class keeps no per-request state, so one instance can serve
 * calls from several coroutines at the same time.
 */
class FindRepository private constructor(private val iApi: IApi) {

    /**
     * Holds the single instance and creates it lazily with double-checked locking. This means the
     * lock is taken only while the instance is still null, which in practice is the first call or
     * two.
     */
    companion object {
        @Volatile
        private var instance: FindRepository? = null
        /**
         * Only the first successful call uses its iApi argument. For example, if the first call
         * passes api A and a later call passes api B, both get the repository built on A, and B is
         * silently ignored.
         */
        fun getInstance(iApi: IApi) =
            instance ?: synchronized(this) {
                // The second null check runs inside the lock. If two threads both saw null on the
                // unlocked read, only the first to enter creates the repository, and the second
                // finds it already set. also assigns the field before the expression returns, so
                // the caller gets the same object that was stored.
                instance ?: FindRepository(iApi).also { instance = it }
            }
    }


    /**
     * 行程安排填写地址提示
     */
    suspend fun travelAddress() = iApi.travelAddress()


    /**
     * 搜索查询
     *
     * @return [BaseResponse<List<Find>>]
     */
    suspend fun findV1(
        city: String,
        lat: Double?,
        lng: Double?,
        type: Int = 0,
        keywords: String? = null,
        page: Int = 1
    ) =
        iApi.findV1(city, lat, lng, type, keywords, page)


    /**
     * 获取筛选的地址列表
     *
     * @return [BaseResponse<FindData>]
     */
    suspend fun findFilter(
        lat: Double?,
        lng: Double?,
        type: String,
        page: Int,
        cityID: String = ""
    ) =
        iApi.findFilter(lat, lng, type, page, cityID)


    /**
     * 获取常去城市
     *
     * @return [BaseResponse<List<FindItem>>]
     */
    suspend fun getStrollCity() = iApi.getStrollCity()


    /**
     * 获取地点列表
     * 行程安排列表
     * 找一找列表
     *
     * @return [BaseResponse<List<FindSearch>>]
     */
    suspend fun placeList(
        city: String,
        lat: Double,
        lng: Double,
        type: Int = 0,
        keywords: String? = null,
        page: Int = 1,
        isRoute: Int = 0
    ) =
        iApi.placeList(city, lat, lng, type, keywords, page, isRoute)


    /**
     * 获取地点详情
     *
     * @return [BaseResponse<FindDetail>]
     */
    suspend fun findDetail(
        gdCode: String,
        lat: Double,
        lng: Double,
        type: Int,
        page: Int,
        adName: String,
        cityName: String,
        name: String,
        pName: String,
        address: String
    ) =
        iApi.findDetail(
            gdCode,
            lat,
            lng,
            type,
            page,
            adName,
            cityName,
            name,
            pName,
            address
        )


    /**
     * 标记位置
     *
     * @return [BaseResponse<Int>]
     */
    suspend fun mark(
        locationLat: Double,
        locationLng: Double,
        lat: Double,
        lng: Double,
        gdCode: String,
        type: Int,
        name: String,
        address: String,
        pName: String,
        cityName: String,
        adName: String
    ) =
        iApi.mark(
            locationLat,
            locationLng,
            lat,
            lng,
            gdCode,
            type,
            name,
            address,
            pName,
            cityName,
            adName
        )


    /**
     * 查看用户资料
     *
     * @return [BaseResponse<OtherUserInfo>]
     */
    suspend fun getUserInfo(
        uid: String? = null,
        userAppKey: String? = null,
        latitude: Double,
        longitude: Double
    ) = iApi.getUserInfo(latitude, longitude, uid, userAppKey)


    /**
     * 发送线下邀约
     *
     * @return [BaseResponse<null>]
     */
    suspend fun sendNoticeInvit(isFace: Boolean, toUser: String) =
        iApi.sendNoticeInvita(if (isFace) 10 else 9, toUser)


    /**
     * 加入黑名单
     *
     * @return [BaseResponse<null>]
     */
    suspend fun addBlack(uid: String) = iApi.addBlack(uid)


    /**
     * 发布行程邀约
     *
     * @return [BaseResponse<PublishInv>]
     */
    suspend fun publishInvitation(
        type: Int,
        time: String,
        name: String,
        gdCode: String,
        address: String,
        budget: String,
        isSame: Int,
        lat: Double,
        lng: Double,
        cityName: String,
        image: String
    ) =
        iApi.publishInvitation(
            type,
            time,
            name,
            gdCode,
            address,
            budget,
            isSame,
            lat,
            lng,
            cityName,
            image
        )

    /**
     * 参与行程邀约报名
     *
     * @param [inId] id
     * @param [isUse]
     * @return [BaseResponse<PublishInv>]
     */
    suspend fun invitationSign(inId: String, isUse: Int = 0) =
        iApi.invitationSign(inId, isUse)


    /**
     * 行程安排参与行程
     *
     * @param [rid] id
     * @param [isUse]
     * @return [BaseResponse<PublishInv>]
     */
    suspend fun routeJoin(rid: String, isUse: Int = 0) =
        iApi.routeJoin(rid, isUse)


    /**
     * 微信发布行程邀约支付
     *
     * @return [BaseResponse<WxPayParam>]
     */
    suspend fun publishWxPay(
        type: Int,
        time: String,
        name: String,
        gdCode: String,
        address: String,
        budget: String,
        isSame: Int,
        lat: Double,
        lng: Double
    ) =
        if (SupportUtil.isSeeYou())
            /**
             * The branch is chosen from SupportUtil.isSeeYou() each time the method runs, not once
             * per instance. Both endpoints receive the same nine arguments in the same order.
             * Unlike publishInvitation, this call sends no cityName or image, so any change to the
             * parameters must be made in both branches.
             */
            iApi.publishInvitationOrderWxPayOPPO(
                type,
                time,
                name,
                gdCode,
                address,
                budget,
                isSame,
                lat,
                lng
            )
        else
            iApi.publishInvitationOrderWxPay(
                type,
                time,
                name,
                gdCode,
                address,
                budget,
                isSame,
                lat,
                lng
            )


    /**
     * 支付宝发布行程邀约支付
     *
     * @return [BaseResponse<String>]
     */
    suspend fun publishAliPay(
        type: Int,
        time: String,
        name: String,
        gdCode: String,
        address: String,
        budget: String,
        isSame: Int,
        lat: Double,
        lng: Double
    ) =
        iApi.publishInvitationOrderAliPay(
            type,
            time,
            name,
            gdCode,
            address,
            budget,
            isSame,
            lat,
            lng
        )


    /**
     * 微信参与行程邀约报名支付
     *
     * @param [id] id
     * @return [BaseResponse<WxPayParam>]
     */
    suspend fun enterPayWx(
        id: String
    ) =
        if (SupportUtil.isSeeYou())
            /**
             * The same isSeeYou() switch chooses the WeChat endpoint for invitation sign-up
             * payment, and both branches receive only the id. enterPayAli below has no such
             * switch: it always calls invitationSignAli, whatever isSeeYou() returns.
             */
            iApi.invitationSignWxOPPO(id)
        else
            iApi.invitationSignWx(id)


    /**
     * 支付宝参与行程邀约报名支付
     *
     * @param [id] id
     * @return [BaseResponse<String>]
     */
    suspend fun enterPayAli(
        id: String
    ) =
        iApi.invitationSignAli(id)


    /**
     * 微信-行程安排支付
     *
     * @param [id] id
     * @return [BaseResponse<WxPayParam>]
     */
    suspend fun routeJoinOrderWxPay(
        id: String
    ) =
        if (SupportUtil.isSeeYou())
            /**
             * The same isSeeYou() switch as the other WeChat methods, this time for route-join
             * payment. Both branches pass only the id. The Alipay counterpart,
             * routeJoinOrderAliPay, always calls a single endpoint.
             */
            iApi.routeJoinOrderWxPayOPPO(
                id
            )
        else
            iApi.routeJoinOrderWxPay(
                id
            )


    /**
     * 支付宝-行程安排支付
     *
     * @param [id] id
     * @return [BaseResponse<String>]
     */
    suspend fun routeJoinOrderAliPay(
        id: String
    ) =
        iApi.routeJoinOrderAliPay(
            id
        )


    /**
     * 发布找一找
     * @return [BaseResponse<SendTaskResult>]
     */
    suspend fun sendFindTask(
        type: Int,
        content: String,
        num: String,
        money: String,
        city: String,
        status: Int
    ) =
        iApi.sendFindTask(type, content, num, money, city, status)


    /**
     * 获取默认标签
     * @return [BaseResponse<List<SendFindTaskDefItem>>]
     */
    suspend fun getDefaultTaskList(
        type: Int,
        page: Int
    ) =
        iApi.getDefaultTaskList(type, page)


    /**
     * 获取找一找列表
     * @return [BaseResponse<List<FindTaskListItem>>]
     */
    suspend fun getTaskList(
        page: Int
    ) =
        iApi.getTaskList(page)


    /**
     * 根据 id 获取单条找一找
     * @return [BaseResponse<FindTaskListItem>]
     */
    suspend fun getTaskByID(
        id: String
    ) =
        iApi.getTaskByID(id)


    /**
     * 获取我发起的找一找列表
     * @return [BaseResponse<List<FindTaskListItem>>]
     */
    suspend fun getMyTaskList(
        page: Int
    ) =
        iApi.myTaskList(page)


    /**
     * 一键红包领取
     *
     * @param id city
     * @return 红包数量
     */
    suspend fun taskGetHedEnvelopes(id: String, city: String) =
        iApi.taskGetHedEnvelopes(id, city)


    /**
     * 获取留言列表
     *
     * @param id page
     * @return [BaseResponse<List<FindTaskListItem.Review>>]
     */
    suspend fun getTaskComment(id: String, page: Int) =
        iApi.getTaskComment(id, page)

    /**
     * 找一找留言
     *
     * @param [id,content,type] replyid
     * @return 篇数
     */
    suspend fun taskCommentReview(id: String, content: String, type: Int, replyid: String = "0") =
        iApi.taskCommentReview(id, content, type, replyid)


    /**
     * 留言点赞
     *
     * @param id
     * @return [BaseResponse<*>]
     */
    suspend fun taskCommentPraise(id: String) =
        iApi.taskCommentPraise(id)


}
