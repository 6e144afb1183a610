/*
 * A Drawable.Callback whose behaviour is chosen by kind. Kind 0 forwards scheduling to another
 * callback and ignores invalidation. Kind 1 maps each call to the matching self method on target
 * cast to o3.f_2. Any other kind updates fields on a p6.b_2 target and schedules through a lazily
 * created Handler.
 */
package drawable

import android.graphics.drawable.Drawable
import android.os.Handler

class DelegatingDrawableCallback(
    var target: Any? = null,
    val kind: Int = 0,
) : Drawable.Callback {

    override fun invalidateDrawable(drawable: Drawable) {
        when (kind) {
            // invalidation is not forwarded in this mode
            0 -> {}
            1 -> (target as o3.f_2).invalidateSelf()
            else -> {
                // Any kind other than 0 or 1, such as 2, lands here; a target of another type
                // makes the cast throw ClassCastException.
                val painter = target as p6.b_2
                painter.b.value++
                painter.c.value = p6.c_2.a(painter.a)
            }
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            // A null target makes this a no-op through the safe call, while a non-null target that
            // is not a Callback throws.
            0 -> (target as Drawable.Callback?)?.scheduleDrawable(who, what, `when`)
            1 -> (target as o3.f_2).scheduleSelf(what, `when`)
            else -> ((p6.c_2.a as Lazy<*>).value as Handler).postAtTime(what, `when`)
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (kind) {
            0 -> (target as Drawable.Callback?)?.unscheduleDrawable(who, what)
            1 -> (target as o3.f_2).unscheduleSelf(what)
            else -> ((p6.c_2.a as Lazy<*>).value as Handler).removeCallbacks(what)
        }
    }
}
