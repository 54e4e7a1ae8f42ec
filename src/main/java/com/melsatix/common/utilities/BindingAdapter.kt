/*
 * Data binding adapters that let layout XML load network images through Glide and set visibility,
 * text colour and size, paint flags, backgrounds, colour filters and the state of Indicator and
 * ListLabel views. Every adapter is a @JvmStatic member of one object, so generated binding code
 * calls it directly, and no adapter keeps state between calls. The header adapter at 101 also
 * reads the current user's info from CommonInfo. The image loaders share one pattern: build a
 * Glide request, attach a placeholder and an error image, optionally crop to a circle or rounded
 * corners, then call into on the ImageView. For adapters with requireAll = false, generated
 * binding code passes null, zero or false for attributes a layout leaves out.
 */
package com.melsatix.common.utilities

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.glide.GlideRoundTransform
import com.melsatix.common.ui.view.Indicator
import com.melsatix.common.ui.view.ListLabel
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip

object BindingAdapter {
    @androidx.databinding.BindingAdapter("android:src")
    @JvmStatic
    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @androidx.databinding.BindingAdapter("show")
    @JvmStatic
    fun show(view: View, show: Boolean) {
        // GONE removes the view from layout, while setVisible below uses INVISIBLE, which keeps
        // its space.
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    @androidx.databinding.BindingAdapter("visible")
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @androidx.databinding.BindingAdapter("android:textColor")
    @JvmStatic
    fun setTextColor(view: TextView, color: String) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so the
        // bound value must be a colour string such as "#FF0000".
        view.setTextColor(Color.parseColor(color))
    }

    @androidx.databinding.BindingAdapter("android:textSize")
    @JvmStatic
    fun setTextSize(view: TextView, textSize: Float) {
        // The TextView textSize setter treats the value as sp.
        view.textSize = textSize
    }

    @androidx.databinding.BindingAdapter(value = ["netUrl", "placeSrc", "errorSrc"], requireAll = false)
    @JvmStatic
    fun setNetSrc2(imageView: ImageView, src: String?, placeId: Drawable? = null, errorId: Drawable? = null) {
        // Only an empty string with a placeholder skips Glide and shows the placeholder at once. A
        // null src, or an empty one without a placeholder, still goes to Glide, which falls back
        // to the error or placeholder drawable.
        if (src?.length == 0 && placeId != null) {
            imageView.setImageDrawable(placeId)
            return
        }
        // skipMemoryCache(false) keeps the memory cache in use, and dontAnimate turns off Glide's
        // default crossfade.
        val option = Glide.with(imageView).load(src).dontAnimate().skipMemoryCache(false).apply {
            placeId?.apply {
                placeholder(this)
            }
            errorId?.apply {
                error(this)
            }
        }
        option.into(imageView)
    }


    @androidx.databinding.BindingAdapter(value = ["netSrc", "placeSrc", "errorSrc", "usePre"], requireAll = false)
    @JvmStatic
    fun setNetSrc(imageView: ImageView, src: String?, placeId: Int? = null, errorId: Int? = null, userPre: Boolean = false) {
        // A null src returns early and leaves the current image on screen.
        if (src == null) return
        val option = Glide.with(imageView).load(src).dontAnimate().skipMemoryCache(false).run {
            if (userPre) {
                // With usePre, the image already shown becomes the placeholder, so the old picture
                // stays until the new one arrives. The let gives null only when the view has no
                // drawable, and only then is placeId used.
                if (imageView.drawable?.let {
                            placeholder(it)
                        } == null) {
                    placeId?.apply {
                        placeholder(this)
                    }
                }
            } else {
                placeId?.apply {
                    placeholder(this)
                }
            }

            errorId?.apply {
                error(this)
            }
            skipMemoryCache(false)
                    .dontAnimate()
        }
        option.into(imageView)


    }

    @androidx.databinding.BindingAdapter(value = ["otherHeader", "type"], requireAll = false)
    @JvmStatic
    fun setNetSrc(imageView: ImageView, src: String, type: Int = 1) {
        // Type 1 always uses the woman header. Any other type depends on the logged-in user's sex:
        // 1 picks the woman header, and any other value, or no user info, picks the man header.
        val placeId = if (type == 1) {
            R.drawable.meet_woman_header_normal
        } else {
            if (CommonInfo.getUserInfo()?.sex == 1)
                R.drawable.header_normal_woman
            else {
                R.drawable.header_normal_man
            }
        }

        Glide.with(imageView).load(src)
            .placeholder(placeId)
            .error(placeId)
            .into(imageView)

    }

    /**
     * This builds a circle-cropped request for a local drawable, which setIcon uses as a thumbnail
     * so the placeholder looks circular while the main image loads.
     */
    private fun loadTransform(context: Context, drawable: Drawable): RequestBuilder<Drawable> {
        return Glide.with(context)
            .load(drawable)
            .circleCrop()
    }

    @androidx.databinding.BindingAdapter(value = ["icon", "iconSex", "placeSrc"], requireAll = false)
    @JvmStatic
    fun setIcon(imageView: ImageView, icon: String, iconSex: Int = 1, placeSrc: Drawable?) {
        Glide.with(imageView.context)
            .load(icon)
            .circleCrop()
            .run {
                // When placeSrc is given, the same drawable serves as placeholder, error image and
                // round thumbnail. Otherwise iconSex 1 picks the man header and any other value
                // the woman header.
                placeSrc?.let { placeHolder ->
                    placeholder(placeHolder)
                        .error(placeHolder)
                        .thumbnail(loadTransform(imageView.context, placeHolder))
                } ?: run {
                    val placeId = if (iconSex == 1) R.drawable.header_normal_man else R.drawable.header_normal_woman
                    placeholder(placeId)
                        .error(placeId)
                }
            }
            .skipMemoryCache(false)
            .dontAnimate()
            .into(imageView)
    }

    @androidx.databinding.BindingAdapter("circlePlace")
    @JvmStatic
    fun setCirclePlace(imageView: ImageView, circlePlace: String) {
        // The thumbnail loads the same empty drawable with a circle crop, so the placeholder also
        // shows as a circle before the real image is ready.
        val placeHolder = R.drawable.normal_empty
        Glide.with(imageView.context)
            .load(circlePlace)
            .circleCrop()
            .placeholder(placeHolder)
            .error(placeHolder)
            .thumbnail(Glide.with(imageView.context).load(R.drawable.normal_empty).circleCrop())
            .skipMemoryCache(false)
            .dontAnimate()
            .into(imageView)
    }

    @androidx.databinding.BindingAdapter(value = ["roundIcon", "iconSex", "iconRound"], requireAll = false)
    @JvmStatic
    fun roundIcon(imageView: ImageView, icon: String, iconSex: Int = 1, iconRound: Int = 4) {
        // iconSex 1 picks the man header and any other value the woman header. GlideRoundTransform
        // receives iconRound for the corners.
        val placeId = if (iconSex == 1) R.drawable.meet_man_header_noramal else R.drawable.meet_woman_header_normal
        Glide.with(imageView).load(icon)
            .transform(GlideRoundTransform(iconRound))
            .placeholder(placeId)
            .error(placeId)
            .into(imageView)
    }


    @androidx.databinding.BindingAdapter(value = ["header", "headerCircle", "headerNormal"], requireAll = false)
    @JvmStatic
    fun setHeader(imageView: ImageView, header: String? = null, headerCircle: Boolean = true, headerNormal: Int? = null) {
        // A null or empty header loads the headerNormal resource itself, with no placeholder or
        // error image.
        if (header.isNullOrEmpty()) {
            //绑定默认图片
            Glide.with(imageView).load(headerNormal).run {
                if (headerCircle) {
                    circleCrop()
                }
                into(imageView)
            }
            return
        }
        Glide.with(imageView).load(header).run {
            if (headerCircle) {
                circleCrop()
            }

            // headerNormal becomes the placeholder and error image only when it is not null.
            headerNormal?.apply {
                placeholder(this)
                        .error(this)
            }

            into(imageView)
        }
    }

    @androidx.databinding.BindingAdapter("findItemBg")
    @JvmStatic
    fun setFindItemBg(view: View, type: Int) {
        // Types 1 to 4 pick the numbered backgrounds. Any other value, including 0 or a negative,
        // uses the _0 background.
        when (type) {
            1 -> view.setBackgroundResource(R.drawable.find_list_item_bg_1)
            2 -> view.setBackgroundResource(R.drawable.find_list_item_bg_2)
            3 -> view.setBackgroundResource(R.drawable.find_list_item_bg_3)
            4 -> view.setBackgroundResource(R.drawable.find_list_item_bg_4)
            else -> view.setBackgroundResource(R.drawable.find_list_item_bg_0)
        }
    }

    @androidx.databinding.BindingAdapter("textColor")
    @JvmStatic
    fun setTextColor(textView: TextView, color: Int) {
        textView.setTextColor(color)
    }

    @androidx.databinding.BindingAdapter("textFlag")
    @JvmStatic
    fun setTextFlag(textView: TextView, flag: Int) {
        // This replaces every paint flag rather than adding one. For example, passing only
        // Paint.STRIKE_THRU_TEXT_FLAG also clears anti-aliasing if it was set.
        textView.paintFlags = flag
    }

    @androidx.databinding.BindingAdapter("indicatorCount")
    @JvmStatic
    fun setIndicatorCount(view: Indicator, count: Int) {
        view.setCount(count)
    }

    @androidx.databinding.BindingAdapter("indicatorCurrent")
    @JvmStatic
    fun setIndicatorCurrent(view: Indicator, current: Int) {
        view.setCurrent(current)
    }

    @androidx.databinding.BindingAdapter(value = ["listLabelSubText", "listLabelSubDefault"], requireAll = false)
    @JvmStatic
    fun setSubText(view: ListLabel, listLabelSubText: String, listLabelSubDefault: String?) {
        // An empty sub text falls back to the default, or to an empty string when no default is
        // bound.
        if (listLabelSubText.isNotEmpty()) {
            view.setSubText(listLabelSubText)
        } else {
            view.setSubText(listLabelSubDefault ?: "")
        }
    }


    @androidx.databinding.BindingAdapter(value = ["vipBgLabel", "vipBgCheck"], requireAll = true)
    @JvmStatic
    fun setVipBg(view: View, label: String, check: Boolean) {
        // The background depends only on check.
        if (check) {
            view.setBackgroundResource(R.drawable.buy_vip_bg1)
        } else {
            view.setBackgroundResource(R.drawable.buy_vip_bg_normal)
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("darkImage")
    fun darkImage(imageView: ImageView, darkImage: Boolean) {
        if (darkImage) {
            // The colour filter draws semi-transparent black over the image to darken it.
            imageView.setColorFilter(Color.parseColor("#90000000"))
        } else {
            imageView.clearColorFilter()
        }
    }

    /**
     * 设置圆角背景样式，代码创建渐变Drawable
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["bgRadius", "bgColor", "strokeColor", "strokeWidth"], requireAll = false)
    fun setRoundBg(view: View, bgRadius: Int, bgColor: Int?, strokeColor: Int?, strokeWidth: Int?) {
        // Each call makes a new GradientDrawable. Radius and stroke width are in dp and converted
        // with Anko dip; for example, bgRadius 8 on a density 2.0 screen gives 16 px. With no
        // bgColor, the fill colour is never set.
        val roundDrawable = GradientDrawable()

        bgColor?.apply {
            roundDrawable.setColor(this)
        }

        strokeColor?.apply {
            // A stroke is drawn only when strokeColor is bound, and it is 1 dp wide when
            // strokeWidth is null.
            roundDrawable.setStroke(view.context.dip(strokeWidth ?: 1), this)
        }

        roundDrawable.cornerRadius = view.context.dip(bgRadius).toFloat()

        view.backgroundDrawable = roundDrawable
    }

    @androidx.databinding.BindingAdapter(value = ["tintColor", "canTint"], requireAll = true)
    @JvmStatic
    fun tintImage(view: ImageView, tintColor: Int, canTint: Boolean){
        if(canTint){
            // ImageView.setColorFilter(int) tints with SRC_ATOP, so the colour covers only the
            // image's opaque pixels.
            view.setColorFilter(tintColor)
        }else{
            view.clearColorFilter()
        }
    }
}
