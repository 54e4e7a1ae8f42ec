/*
 * Forwards each call to one shared IApi and returns that call's result unchanged, adding no
 * caching or error handling. getInstance creates the single instance lazily with double-checked
 * locking. A few methods add their own logic: default arguments, reordered arguments for
 * getUserInfo, a Boolean mapped to a numeric code, and a choice between two Wx payment endpoints
 * based on SupportUtil.isSeeYou(). Every method is suspend, so callers must run them from a
 * coroutine.
 */
package com.melsatix.common.data

import com.melsatix.common.data.net.IApi
import com.melsatix.common.utilities.SupportUtil

class FindRepository private constructor(
    private val iApi: IApi
)
{
    companion object {
        /**
         * Volatile, so a thread that skips the synchronized block still sees an instance fully
         * published by another thread.
         */
        @Volatile private var instance: FindRepository? = null

        /**
         * Only the iApi given on the first call is kept; later calls return the existing instance
         * and ignore their argument.
         */
        fun getInstance(iApi: IApi) =
            instance ?: synchronized(this) {
                // This second null check, made under the lock, stops two threads that both saw
                // null from each building an instance.
                instance ?: FindRepository(iApi).also { instance = it }
            }
    }

    suspend fun travelAddress() = iApi.travelAddress()

    /**
     * With the defaults, findV1("x", null, null) asks for page 1 of type 0 with no keywords.
     */
    suspend fun findV1(city: String, lat: Double?, lng: Double?, type: Int = 0, keywords: String?=null, page: Int = 1) =
        iApi.findV1(city, lat, lng, type, keywords, page)

    suspend fun findFilter(lat: Double?, lng: Double?, type: String, page: Int, cityID: String="")
        = iApi.findFilter(lat, lng, type, page, cityID)

    suspend fun getStrollCity() = iApi.getStrollCity()

    suspend fun placeList(city: String, lat: Double, lng: Double, type: Int = 0, keywords: String?=null, page: Int = 1, isRoute: Int=0)
        = iApi.placeList(city, lat, lng, type , keywords , page , isRoute)

    suspend fun findDetail(gdCode:String, lat: Double, lng: Double, type: Int, page: Int, adName: String, cityName: String, name: String, pName: String, address: String)
            = iApi.findDetail(gdCode, lat, lng, type, page, adName, cityName, name, pName, address)

    suspend fun mark(locationLat: Double, locationLng: Double, lat: Double, lng: Double, gdCode:String, type: Int, name: String, address: String, pName: String, cityName: String, adName: String)
            = iApi.mark(locationLat, locationLng, lat, lng, gdCode, type, name, address, pName, cityName, adName)

    /**
     * Arguments are reordered here: lat and lng go first to iApi.getUserInfo, then uid and appKey,
     * which are null unless given.
     */
    suspend fun getUserInfo(uid: String?=null, appKey: String? = null, lat: Double, lng: Double)
            = iApi.getUserInfo(lat, lng, uid, appKey)

    /**
     * The Boolean becomes the first argument of sendNoticeInvita: true sends 10 and false sends 9.
     */
    suspend fun sendNoticeInvit(isFace: Boolean, toUser: String) = iApi.sendNoticeInvita(
        if (isFace) 10 else 9, toUser)

    suspend fun addBlack(uid: String) = iApi.addBlack(uid)

    // invitation
    suspend fun publishInvitation(type: Int, time: String, name: String, gdCode: String, address: String, budget: String,
                                   isSame: Int, lat: Double, lng: Double, cityName: String, image: String)
            = iApi.publishInvitation(type, time, name, gdCode, address, budget, isSame, lat, lng, cityName, image)

    suspend fun invitationSign(inId: String, isUse: Int = 0) = iApi.invitationSign(inId, isUse)

    suspend fun routeJoin(rid: String, isUse: Int = 0) = iApi.routeJoin(rid, isUse)

    /**
     * When SupportUtil.isSeeYou() is true, publishInvitationOrderWxPayOPPO is called, otherwise
     * publishInvitationOrderWxPay. Both take the same nine arguments, and unlike publishInvitation
     * neither gets cityName or image.
     */
    suspend fun publishWxPay(type: Int, time: String, name: String, gdCode: String, address: String, budget: String,
                             isSame: Int, lat: Double, lng: Double)
            = if (SupportUtil.isSeeYou())
        iApi.publishInvitationOrderWxPayOPPO(type, time, name, gdCode, address, budget, isSame, lat, lng)
    else
        iApi.publishInvitationOrderWxPay(type, time, name, gdCode, address, budget, isSame, lat, lng)


    /**
     * The AliPay path has no isSeeYou branch and always calls the same endpoint.
     */
    suspend fun publishAliPay(type: Int, time: String, name: String, gdCode: String, address: String, budget: String,
                         isSame: Int, lat: Double, lng: Double) =
        iApi.publishInvitationOrderAliPay(type, time, name, gdCode, address, budget, isSame, lat, lng)


    /**
     * Uses the same isSeeYou switch as publishWxPay, here to pay for signing up to an invitation
     * by id.
     */
    suspend fun enterPayWx(id: String)
            = if (SupportUtil.isSeeYou())
        iApi.invitationSignWxOPPO(id)
    else
        iApi.invitationSignWx(id)

    suspend fun enterPayAli(id: String)
            =    iApi.invitationSignAli(id)


    /**
     * Route join payments follow the same rule: the Wx call is switched by isSeeYou, while
     * routeJoinOrderAliPay below always uses one endpoint.
     */
    suspend fun routeJoinOrderWxPay(id: String)
            = if (SupportUtil.isSeeYou())
        iApi.routeJoinOrderWxPayOPPO(id)
    else
        iApi.routeJoinOrderWxPay(id)

    suspend fun routeJoinOrderAliPay(id: String)=iApi.routeJoinOrderAliPay(id)

    // 找靠谱
    suspend fun sendFindTask(type: Int, content: String, num: String, money: String, city: String, appointUid: String?=null, status: Int)
            = iApi.sendFindTask(type, content, num, money, city, appointUid, status)

    suspend fun getDefaultTaskList(type: Int, page: Int) = iApi.getDefaultTaskList(type, page)

    suspend fun getTaskList(page: Int) = iApi.getTaskList(page)

    suspend fun getTaskByID(id: String) = iApi.getTaskByID(id)

    suspend fun getMyTaskList(page: Int) = iApi.myTaskList(page)

    suspend fun taskGetHedEnvelopes(id: String, city: String) = iApi.taskGetHedEnvelopes(id, city)

    suspend fun getTaskComment(id: String, page: Int) = iApi.getTaskComment(id, page)

    suspend fun taskCommentReview(id: String, content: String, type: Int, replyid: String = "0")
        = iApi.taskCommentReview(id, content, type, replyid)

    suspend fun taskCommentPraise(id: String) = iApi.taskCommentPraise(id)

}
