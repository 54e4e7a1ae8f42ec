/*
 * Data-binding adapters that let layout attributes set visibility, text color, size and paint
 * flags, backgrounds, color filters and images on views. Most image adapters build a Glide request
 * from a URL, choose placeholder and error images from other attributes or from a sex code, may
 * crop to a circle or rounded corners, and then load into the view. The object keeps no state.
 * Each adapter is static so generated binding code can call it. For adapters with requireAll =
 * false, unset attributes arrive as null, 0 or false, not as the Kotlin parameter defaults.
 */
package com.melsatix.core.utilities

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.glide.GlideRoundTransform
import com.melsatix.core.ui.view.Indicator
import com.melsatix.core.ui.view.ListLabel
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip

object BindingAdapter {

    @JvmStatic
    @BindingAdapter("android:src")
    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("show")
    fun show(view: View, show: Boolean) {
        // GONE removes the view from layout, so siblings take its space; the visible adapter below
        // keeps the space.
        view.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("android:textColor")
    fun setTextColor(view: TextView, color: String) {
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a color name, and
        // throws IllegalArgumentException for any other string.
        view.setTextColor(Color.parseColor(color))
    }

    @JvmStatic
    @BindingAdapter("android:textSize")
    fun setTextSize(view: TextView, textSize: Float) {
        // The TextView textSize setter reads the value as sp.
        view.textSize = textSize
    }

    @JvmStatic
    @BindingAdapter("netSrc", "placeSrc", "errorSrc", "usePre", requireAll = false)
    fun setNetSrc(imageView: ImageView, src: String?, placeId: Int? = null, errorId: Int? = null, userPre: Boolean = false) {
        // A null URL leaves whatever the view already shows untouched.
        if (src == null) {
            return
        }
        var builder = Glide.with(imageView).load(src).dontAnimate().skipMemoryCache(false)
        // With usePre, the image currently in the view becomes the placeholder, which avoids a
        // blank frame between loads; placeId is used only when the view holds no drawable.
        if (userPre) {
            val drawable = imageView.drawable
            if (drawable == null || builder.placeholder(drawable) == null) {
                if (placeId != null) {
                    builder = builder.placeholder(placeId)
                }
            }
        } else {
            if (placeId != null) {
                builder = builder.placeholder(placeId)
            }
        }
        if (errorId != null) {
            builder.error(errorId)
        }
        builder.skipMemoryCache(false).dontAnimate().into(imageView)
    }

    @JvmStatic
    @BindingAdapter("netUrl", "placeSrc", "errorSrc", requireAll = false)
    fun setNetSrc2(imageView: ImageView, src: String?, placeId: Drawable? = null, errorId: Drawable? = null) {
        // An empty URL with a placeholder is shown directly without a Glide request; a null URL
        // still goes through Glide.
        if (src != null && src.isEmpty() && placeId != null) {
            imageView.setImageDrawable(placeId)
            return
        }

        val builder = Glide.with(imageView).load(src).dontAnimate().skipMemoryCache(false)
        if (placeId != null) {
            placeId?.let {
                builder.placeholder(it)
            }
        }

        if (errorId != null) {
            builder.error(errorId)
        }

        builder.into(imageView)
    }

    @JvmStatic
    @BindingAdapter("otherHeader", "type", requireAll = false)
    fun setNetSrc(imageView: ImageView, src: String, type: Int = 1) {
        var id = R.drawable.meet_woman_header_normal
        // When the attribute is unset, type arrives as 0 and takes the else branch.
        when (type) {
            1 -> {
                // Type 1 keeps the default header regardless of the user's sex
                CommonInfo.getUserInfo()?.sex
            }
            else -> {
                // A current user with sex 1 gets header_normal_woman; any other sex, or no user at
                // all (null compares unequal to 1), gets header_normal_man.
                id = if (CommonInfo.getUserInfo()?.sex == 1) {
                    R.drawable.header_normal_woman
                } else {
                    R.drawable.header_normal_man
                }
            }
        }
        // The same resource serves as both placeholder and error image.
        Glide.with(imageView).load(src).placeholder(id).error(id).into(imageView)
    }

    /**
     * A circle-cropped request for a drawable, used as the thumbnail so the placeholder appears
     * with the same round crop as the final icon.
     */
    private fun loadTransform(context: Context, drawable: Drawable): RequestBuilder<Drawable> {
        return Glide.with(context).load(drawable).circleCrop()
    }

    @JvmStatic
    @BindingAdapter("icon", "iconSex", "placeSrc", requireAll = false)
    fun setIcon(imageView: ImageView, icon: String, iconSex: Int = 1, placeSrc: Drawable?) {
        val builder = Glide.with(imageView.context).load(icon).circleCrop()
        if (placeSrc != null) {
            // When placeSrc is given, it acts as placeholder, error image and round thumbnail.
            builder.placeholder(placeSrc).error(placeSrc).thumbnail(loadTransform(imageView.context, placeSrc))?.skipMemoryCache(false)?.dontAnimate()?.into(imageView)?:let {
                // iconSex 1 selects the man header; any other value selects the woman header,
                // including 0 when the attribute is unset.
                val id = if (iconSex == 1) {
                    R.drawable.header_normal_man
                } else {
                    R.drawable.header_normal_woman
                }
                builder.placeholder(id).error(id).skipMemoryCache(false).dontAnimate().into(imageView)
            }
        } else {
            val id = if (iconSex == 1) {
                R.drawable.header_normal_man
            } else {
                R.drawable.header_normal_woman
            }
            builder.placeholder(id).error(id).skipMemoryCache(false).dontAnimate().into(imageView)
        }

    }

    @JvmStatic
    @BindingAdapter("circlePlace")
    fun setCirclePlace(imageView: ImageView, circlePlace: String) {
        val builder = Glide.with(imageView.context).load(circlePlace).circleCrop()
        // normal_empty fills all three roles: placeholder, error and circle-cropped thumbnail.
        builder.placeholder(R.drawable.normal_empty).error(R.drawable.normal_empty).thumbnail(Glide.with(imageView.context).load(R.drawable.normal_empty).circleCrop()).skipMemoryCache(false).dontAnimate().into(imageView)
    }

    @JvmStatic
    @BindingAdapter("roundIcon", "iconSex", "iconRound", requireAll = false)
    fun roundIcon(imageView: ImageView, icon: String, iconSex: Int = 1, iconRound: Int = 4) {
        // Uses the meet_* headers rather than the header_normal_* set used by setIcon; iconRound
        // is passed unchanged to GlideRoundTransform.
        val id = if (iconSex == 1) {
            R.drawable.meet_man_header_noramal
        } else {
            R.drawable.meet_woman_header_normal
        }
        Glide.with(imageView).load(icon).transform(GlideRoundTransform(iconRound)).placeholder(id).error(id).into(imageView)
    }

    @JvmStatic
    @BindingAdapter("header", "headerCircle", "headerNormal", requireAll = false)
    fun setHeader(imageView: ImageView, header: String? = null, headerCircle: Boolean = true, headerNormal: Int? = null) {
        // A null or empty header falls back to loading the headerNormal resource directly, with
        // the same optional circle crop.
        if (header.isNullOrEmpty()) {
            val builder = Glide.with(imageView).load(headerNormal)
            if (headerCircle) {
                builder.circleCrop()
            }
            builder.into(imageView)
        } else {
            val builder = Glide.with(imageView).load(header)
            if (headerCircle) {
                builder.circleCrop()
            }
            headerNormal?.let {
                builder.placeholder(it).error(it)
            }
            builder.into(imageView)
        }
    }

    @BindingAdapter("findItemBg")
    @JvmStatic
    fun setFindItemBg(view: View, type: Int) {
        // Types 1 to 4 map to find_list_item_bg_1 to _4; every other value, including 0 or an
        // unset attribute, uses find_list_item_bg_0.
        when (type) {
            1 -> view.setBackgroundResource(R.drawable.find_list_item_bg_1)
            2 -> view.setBackgroundResource(R.drawable.find_list_item_bg_2)
            3 -> view.setBackgroundResource(R.drawable.find_list_item_bg_3)
            4 -> view.setBackgroundResource(R.drawable.find_list_item_bg_4)
            else -> view.setBackgroundResource(R.drawable.find_list_item_bg_0)
        }
    }

    @BindingAdapter("textColor")
    @JvmStatic
    fun setTextColor(textView: TextView, color: Int) {
        textView.setTextColor(color)
    }

    @BindingAdapter("textFlag")
    @JvmStatic
    fun setTextFlag(textView: TextView, flag: Int) {
        // Replaces the whole flag set rather than adding to it. Passing only
        // Paint.STRIKE_THRU_TEXT_FLAG, for example, also clears any flags such as anti-aliasing
        // that were set before.
        textView.paintFlags = flag
    }

    @BindingAdapter("indicatorCount")
    @JvmStatic
    fun setIndicatorCount(view: Indicator, count: Int) {
        view.setCount(count)
    }

    @BindingAdapter("indicatorCurrent")
    @JvmStatic
    fun setIndicatorCurrent(view: Indicator, current: Int) {
        view.setCurrent(current)
    }

    @BindingAdapter("listLabelSubText", "listLabelSubDefault", requireAll = false)
    @JvmStatic
    fun setSubText(view: ListLabel, listLabelSubText: String, listLabelSubDefault: String? = null) {
        // An empty text shows the default instead, and a null default shows an empty string.
        if (listLabelSubText.length > 0) {
            view.setSubText(listLabelSubText)
        } else {
            view.setSubText(if (listLabelSubDefault == null) "" else listLabelSubDefault)
        }
    }

    @BindingAdapter("vipBgLabel", "vipBgCheck", requireAll = true)
    @JvmStatic
    fun setVipBg(view: View, label: String, check: Boolean) {
        // The background depends only on check.
        if (check) {
            view.setBackgroundResource(R.drawable.buy_vip_bg1)
        } else {
            view.setBackgroundResource(R.drawable.buy_vip_bg_normal)
        }
    }

    @BindingAdapter("darkImage")
    @JvmStatic
    fun darkImage(imageView: ImageView, darkImage: Boolean) {
        if (darkImage) {
            // Overlays semi-transparent black (alpha 0x90) to darken the image.
            imageView.setColorFilter(Color.parseColor("#90000000"))
        } else {
            imageView.clearColorFilter()
        }
    }

    @BindingAdapter("bgRadius", "bgColor", "strokeColor", "strokeWidth", requireAll = false)
    @JvmStatic
    fun setRoundBg(view: View, bgRadius: Int, bgColor: Int?, strokeColor: Int?, strokeWidth: Int?) {
        // A new GradientDrawable is built on each call, so a rebind replaces the background
        // entirely. With no bgColor the fill stays transparent.
        val drawable = GradientDrawable()
        bgColor?.let {
            drawable.setColor(it)
        }
        strokeColor?.let {
            // The stroke is drawn only when strokeColor is set, and its width defaults to 1 dp
            // when strokeWidth is absent.
            drawable.setStroke(view.context.dip(strokeWidth ?: 1), it)
        }

        // The radius is given in dp. For example, bgRadius 8 on a density-2.0 screen gives a 16 px
        // corner.
        drawable.cornerRadius = view.context.dip(bgRadius).toFloat()
        view.backgroundDrawable = drawable
    }

    @BindingAdapter("tintColor", "canTint", requireAll = true)
    @JvmStatic
    fun tintImage(view: ImageView, tintColor: Int, canTint: Boolean) {
        if (canTint) {
            // setColorFilter(int) tints with SRC_ATOP, so transparent pixels stay transparent;
            // canTint false removes any earlier tint.
            view.setColorFilter(tintColor)
        } else {
            view.clearColorFilter()
        }
    }
}
