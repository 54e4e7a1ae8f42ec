/*
 * Adds an uploaded image to the album using the path in srcRes's UploadBean and the mask path from
 * maskRes when present; size is sent as the price.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.bean.UploadBean
import com.melsatix.core.data.UserRepository
import com.melsatix.core.data.net.BaseResponse

private suspend fun uploadAlbumRes(
    userRepository: UserRepository,
    isFace: Int,
    srcRes: BaseResponse,
    maskRes: BaseResponse?,
    size: String
) =
    userRepository.addAlbum(
        path = (srcRes.data!! as UploadBean).path,
        maskPath = (maskRes?.data as UploadBean?)?.path,
        price = size,
        isFace = isFace
    )
