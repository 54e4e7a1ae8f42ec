/*
 * Swaps the photo pager between the viewed user's two album lists each time a String value is
 * observed. Glide preloads the image at the pager's current index from the target list. Only when
 * that load finishes is the status view reset, the drawable handed to the adapter weakly, isOpen
 * flipped and the adapter data replaced, so the pager never shows the new list before its current
 * image is ready.
 */
package com.melsatix.core.ui.user

import android.graphics.drawable.Drawable

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.melsatix.core.ui.adapter.SeeImageAdapter
import com.melsatix.core.ui.glide.DrawableFinishListener

import java.lang.ref.WeakReference

internal class OtherUserInfoActivityPhotoObserver<T>(private val activity: OtherUserInfoActivity) :
    Observer<T> {
    override fun onChanged(o: T) {
        o as String
        ((activity.binding.vpUserPhoto.adapter ?: run {
            activity.statusView.setState(9)
            return
        }) as SeeImageAdapter).also { adapter ->
            activity.otherUserInfoViewModel.otherUserInfo.value!!.albumList(
                !activity.otherUserInfoViewModel.isOpen.value!!
            ).also { list ->
                Glide.with(activity)
                    .load(list[activity.binding.vpUserPhoto.currentItem].url)
                    .addListener(object : DrawableFinishListener() {
                        override fun onFinish(success: Boolean, drawable: Drawable?) {
                            // 当前图片加载完成后再切换相册数据
                            activity.statusView.setState(9)
                            drawable?.also {
                                adapter.setWeakDrawable(WeakReference(it))
                            }
                            activity.otherUserInfoViewModel.isOpen.value =
                                !activity.otherUserInfoViewModel.isOpen.value!!
                            adapter.data = list
                            adapter.notifyDataSetChanged()
                        }
                    })
                    .preload()
            }
        }
    }
}
