// Stand-in for Yasha (JitPack ssseasonnn Yasha, not served): the view type of the list's state
// item (layout yasha_state_view_holder).
package zlc.season.yasha

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class YashaStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
