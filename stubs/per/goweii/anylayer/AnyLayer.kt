// Stand-in for AnyLayer 3.x (JitPack com.github.goweii:AnyLayer, not served): the entry point.
package per.goweii.anylayer

import android.content.Context
import per.goweii.anylayer.dialog.DialogLayer

object AnyLayer {
    fun dialog(context: Context): DialogLayer = DialogLayer(context)
}
