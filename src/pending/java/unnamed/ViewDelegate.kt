/*
 * Holds one of several unrelated behaviours, selected by an integer kind that each constructor
 * fixes. Two untyped slots, first and second, hold the objects that kind works with. Each method
 * casts the slots to the types it expects, so calling a method meant for another kind fails with
 * ClassCastException. The uses include relaying a call result to a callback, a one-shot cancel, a
 * cached AutofillManager, per-holder animation records, a playback timer, window-inset padding and
 * flow collection.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.view.autofill.AutofillManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.phonograph.model.Song
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap

class ViewDelegate : Flow<Any?>, b40, o40, qd4, nc3 {

    val kind: Int
    var first: Any? = null
    var second: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Any kind without its own branch starts with two empty maps. The three-argument
        // constructor instead sets both slots directly, as collect expects for kinds 0 and 6.
        when (kind) {
            11 -> first = PlayTimer()
            12 -> {
                first = ArrayList<Any?>()
                second = jw4()
            }
            13 -> second = kc5.Uninitialized
            15 -> {
                first = wo4(0)
                second = nk2(null)
            }
            else -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 3: second starts at 0, so only the first cancel can run the action.
     */
    constructor(action: bt) {
        this.kind = 3
        this.first = action
        this.second = ku(0)
    }

    constructor(context: Context) {
        this.kind = 4
        this.first = context
    }

    /**
     * The callback goes in first and the call in second; a and f read them in that order.
     */
    constructor(call: gc3, callback: a40) {
        this.kind = 2
        this.second = call
        this.first = callback
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 17
        this.first = vz1.c(bounds.lowerBound)
        this.second = vz1.c(bounds.upperBound)
    }

    /**
     * The response comes from call.d. If that throws, the error goes to callback.e and the early
     * return skips callback.b. Exceptions raised by the callback are first passed to throwIfFatal
     * and then printed, never rethrown here.
     */
    override fun a(v1: p14, v2: b74) {
        val callback = this.first as a40
        val call = this.second as gc3
        val response: a74
        try {
            response = call.d(v2)
        } catch (e: Throwable) {
            DocumentFileUtils.throwIfFatal(e)
            try {
                callback.e(call, e)
            } catch (e2: Throwable) {
                DocumentFileUtils.throwIfFatal(e2)
                e2.printStackTrace()
            }
            return
        }
        try {
            callback.b(call, response)
        } catch (e: Throwable) {
            DocumentFileUtils.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    override fun cancel() {
        // Only the call that moves second from 0 to 1 invokes the action, so repeated cancels do
        // nothing.
        if ((this.second as ku).compareAndSet(0, 1)) {
            (first as bt).invoke()
        }
    }

    /**
     * Relays the given IOException, which may be null, to the callback along with the stored call.
     */
    override fun f(v1: p14, v2: IOException?) {
        try {
            (first as a40).e(this.second as gc3, v2)
        } catch (e: Throwable) {
            DocumentFileUtils.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    override fun b(p1: Any?): Any? {
        val transform = this.second as am1
        return transform.h(p1)
    }

    override fun c(p1: vc4?, p2: Any?): Any? {
        val handler = this.first as om1
        return handler.e(p1, p2)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (first as Flow<Any?>).collect(y9(8, collector, second as u))
            6 -> (first as Flow<Any?>).collect(y9(9, collector, second as xx3))
            else -> (first as Flow<Any?>).collect(y9(10, collector, second as qx3))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun d(animator: ValueAnimator) {
        val entry = wo3(17)
        animator.addListener(second as jw4)
        (first as ArrayList<Any?>).add(entry)
    }

    /**
     * Creates the holder's record on first use, stores info in c and sets bit 8. A later j(holder,
     * 8) returns it and clears that bit.
     */
    fun e(holder: androidx.recyclerview.widget.g, info: kj5) {
        val records = this.first as wo4
        var record = records.get(holder) as fm5?
        if (record == null) {
            record = fm5.a()
            records.put(holder, record)
        }
        record.c = info
        record.a = record.a or 8
    }

    /**
     * Looks the service up once and caches it in second; later calls return the cached instance.
     * If the context yields no manager, it throws IllegalStateException and caches nothing.
     */
    fun h(): AutofillManager {
        val cached = this.second as AutofillManager?
        if (cached == null) {
            val systemService = (first as Context).getSystemService(AutofillManager::class.java)
            if (systemService != null) {
                this.second = systemService
                return systemService
            }
            throw IllegalStateException("Could not locate AutofillManager from context")
        }
        return cached
    }

    fun i(view: View, virtualId: Int, isVisible: Boolean) {
        // Below API 27 this does nothing, and the manager is never looked up.
        if (Build.VERSION.SDK_INT >= 27) {
            h().notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Returns b for flag 4 and c for flag 8, clearing that bit first. Trace: flags 12, j(holder,
     * 4) leaves 8, returns b and keeps the record. Then j(holder, 8) leaves 0, returns c and
     * removes and resets the record. Returns null when there is no record or the bit is not set.
     */
    fun j(holder: androidx.recyclerview.widget.g, flag: Int): kj5? {
        val records = this.first as wo4
        val index = records.d(holder)
        if (index >= 0) {
            val record = records.i(index) as fm5?
            if (record != null) {
                val flags = record.a
                if ((flags and flag) != 0) {
                    val remaining = flags and flag.inv()
                    record.a = remaining
                    val info: kj5?
                    if (flag == 4) {
                        info = record.b
                    } else {
                        if (flag != 8) {
                            throw IllegalArgumentException("Must provide flag PRE or POST")
                        }
                        info = record.c
                    }
                    // no pre/post flag left: recycle the record
                    if ((remaining and 0xc) == 0) {
                        records.g(index)
                        record.a = 0
                        record.b = null
                        record.c = null
                        fm5.d.c(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * Clears bit 1 only; a holder without a record is ignored.
     */
    fun k(holder: androidx.recyclerview.widget.g) {
        val record = (first as wo4).get(holder) as fm5? ?: return
        record.a = record.a and 1.inv()
    }

    fun l(holder: androidx.recyclerview.widget.g) {
        val changedHolders = this.second as nk2
        // Scans from the end for the same holder instance. Its value is replaced with h00.n, and e
        // is set only if that slot was not already h00.n.
        var index = changedHolders.j() - 1
        while (index >= 0) {
            if (holder !== changedHolders.k(index)) {
                index--
                continue
            }
            val values = changedHolders.g_2
            val deleted = h00.n
            if (values[index] !== deleted) {
                values[index] = deleted
                changedHolders.e = true
            }
            break
        }
        // The removed record is reset in the same way j resets one before it is passed to fm5.d.c.
        val record = (first as wo4).remove(holder) as fm5?
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            fm5.d.c(record)
        }
    }

    fun onNewSong(song: Song) {
        // Locks are taken as this, then timer. Code needing both locks has to keep that order. The
        // timer is zeroed and stopped before the new song is stored.
        synchronized(this) {
            val timer = this.first as PlayTimer
            synchronized(timer) {
                timer.startedAt = 0L
                timer.accumulated = 0L
                timer.running = false
            }
            this.second = song
        }
    }

    fun o() {
        // When second still holds the Uninitialized marker from the kind 13 constructor, a message
        // goes to gz1.c.
        if ((second as kc5) == kc5.Uninitialized) {
            gz1.c("ToolbarRequester is not initialized.")
        }
        val node = this.first as y55?
        if (node != null && node.r) {
            val job = node.y
            if (job == null || !job.b()) {
                val requester = df.w(node, t55.b) as s55?
                if (requester != null) {
                    node.y = uj3.e0(node.G0(), null, cl3(node, requester, null, 23), 1)
                }
            }
        }
    }

    /**
     * Padding is rebuilt from the initial values stored in second plus the current insets, so
     * repeated inset passes do not stack. Example: start 16, end 8, insetLeft 24, left-to-right
     * layout gives paddingLeft 16 + 24 = 40. In right-to-left layout, end (8) is used, giving 32.
     */
    override fun s(view: View, insets: or5): or5 {
        val holder = this.first as xz
        val initialPadding = this.second as j91
        val start = initialPadding.a
        val end = initialPadding.b
        val bottom = initialPadding.c
        val impl = insets.a
        val systemBarInsets = impl.i(519)
        val gestureInsets = impl.i(32)
        val behavior = holder.f as BottomSheetBehavior<*>
        val insetTop = systemBarInsets.b
        val insetRight = systemBarInsets.c
        val insetLeft = systemBarInsets.a
        behavior.A = insetTop
        val isRtl = fd5.g(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val paddingBottomForInsets = behavior.s
        if (paddingBottomForInsets) {
            val insetBottom = insets.a()
            behavior.z = insetBottom
            paddingBottom = insetBottom + bottom
        }
        if (behavior.t) {
            paddingLeft = (if (isRtl) end else start) + insetLeft
        }
        if (behavior.u) {
            paddingRight = (if (!isRtl) end else start) + insetRight
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var marginsChanged = false
        if (behavior.w && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft
            marginsChanged = true
        }
        if (behavior.x && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight
            marginsChanged = true
        }
        if (behavior.y && layoutParams.topMargin != systemBarInsets.b) {
            layoutParams.topMargin = systemBarInsets.b
            marginsChanged = true
        }
        // Layout params are reassigned only when a margin actually changed, which avoids a
        // needless layout request.
        if (marginsChanged) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val handleGestureInsets = holder.e
        if (handleGestureInsets) {
            behavior.q = gestureInsets.d
        }
        // behavior.O() runs only when bottom padding or gesture insets were applied. The insets
        // are returned unchanged either way.
        if (!paddingBottomForInsets && !handleGestureInsets) {
            return insets
        }
        behavior.O()
        return insets
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 17 has a custom form, built from the two converted bounds; other kinds
            // fall back to the default.
            17 -> "Bounds{lower=" + (first as vz1) + " upper=" + (second as vz1) + "}"
            else -> super.toString()
        }
    }
}
