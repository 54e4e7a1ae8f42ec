/*
 * Switches the avatar in ivHeader between the user's imageMask and image, using the view model's
 * isOpen and loading flags. It sets loading before the Glide request and clears it when Glide
 * reports the result. Only a successful load flips isOpen and passes the new value to the adapter.
 */
package com.melsatix.common.ui.user.fragment

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melsatix.common.R
import com.melsatix.common.data.db.User
import com.melsatix.common.ui.glide.DrawableFinishListener

internal class AvatarClickListener(private val fragment: MineFragment, private val user: User) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mineViewModel.loading.value = true
        // A null isOpen counts as false, so user.image is loaded.
        val header = if (fragment.mineViewModel.isOpen.value == true) {
            user.imageMask
        } else {
            user.image
        }
        // A null header is passed to Glide as an empty string, which shows the error placeholder.
        Glide.with(fragment)
            .load(header ?: "")
            .transform(CircleCrop())
            .placeholder(R.drawable.icon_mine_header_placeholder)
            .error(R.drawable.icon_mine_header_placeholder)
            .addListener(object : DrawableFinishListener() {
                override fun onFinish(success: Boolean, drawable: Drawable?) {
                    // On failure the placeholder stays and isOpen is unchanged, so the next tap
                    // tries the same image again.
                    if (success) {
                        (!fragment.mineViewModel.isOpen.value!!).let {
                            fragment.mineViewModel.isOpen.value = it
                            fragment.adapter?.setIsOpen(it)
                        }
                    }
                    // This runs on both outcomes, so the loading indicator is cleared whether or
                    // not the load worked.
                    fragment.mineViewModel.loading.value = false
                }
            })
            .into(fragment.binding.ivHeader)
    }
}
