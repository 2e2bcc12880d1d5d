/*
 * A FlowCollector that dispatches each emitted value by an integer tag to one of many unrelated
 * actions on the captured object. These actions store the value, forward it to a state flow,
 * channel or collection, update views, or trigger handles. The tag fixed at construction decides
 * both how value is cast and what captured must be, so a mismatched pair throws at the cast. The
 * collector keeps no mutable state of its own, and each emission is handled on its own.
 */
package unnamed

import android.content.res.Resources
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import player.phonograph.model.notification.NotificationActionsConfig
import player.phonograph.plus.R
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt

class CoroutineEmitter : FlowCollector<Any?> {

    val tag: Int

    val captured: Any?

    constructor(tag: Int, captured: Any?) {
        this.tag = tag
        this.captured = captured
    }

    override suspend fun emit(value: Any?) {
        when (tag) {
            10 -> {
                val callback: CallbackHolder = (captured as CallbackHolder)
                callback.latest = value
            }
            9 -> {
                val target: MutableStateFlow<NowPlayingScreenStyle> =
                    (captured as MutableStateFlow<NowPlayingScreenStyle>)
                target.emit(value as NowPlayingScreenStyle)
            }
            8 -> {
                val to: ActionSuspendLambda = (captured as ActionSuspendLambda)
                // Any Number is accepted and stored as a Float.
                to.floatState.set((value as Number).toFloat())
            }
            7 -> {
                val host: SongPresenceContinuation = (captured as SongPresenceContinuation)

                // Actions are ordered with TaggedComparator(13) and mapped to their
                // NotificationAction. PlayPause, Prev and Next are then dropped, so host.actions
                // holds only the remaining actions in that order.
                val sortedItems: Iterable<NotificationActionsConfig.Item> =
                    (value as NotificationActionsConfig).actions.sortedWith(TaggedComparator(13))
                val destination = ArrayList<NotificationAction>()
                for (item in sortedItems) {
                    destination.add(item.notificationAction)
                }
                val list = ArrayList<NotificationAction>()
                for (action in destination) {
                    val excluded = listOf(
                        NotificationAction.PlayPause,
                        NotificationAction.Prev,
                        NotificationAction.Next,
                    )
                    if (!excluded.contains(action)) {
                        list.add(action)
                    }
                }
                host.actions = list
            }
            6 -> {
                val host: SendingCollector = (captured as SendingCollector)

                // Null is swapped for NullMarker.NULL before sending, and send may suspend until
                // the channel accepts the element.
                val element: Any = value ?: NullMarker.NULL
                host.channel.send(element)
            }
            5 -> {
                (captured as MutableCollection<Any?>).add(value)
            }
            4 -> {
                val count: Int = (value as Number).toInt()
                // Only a positive count triggers the handle; zero or negative counts, or a missing
                // handle, do nothing.
                if (count > 0) {
                    val cb: ActionCallback = (captured as ActionCallback)
                    val handle: ActionCallbackHandle? = cb.handle
                    if (handle != null) {
                        handle.trigger()
                    }
                }
            }
            3 -> {
                val files: List<*> = (value as List<*>)
                val target: CompositionLambda = (captured as CompositionLambda)
                val countView: TextView = target.binding!!.countText as AppCompatTextView
                val res: Resources = target.resources
                val size: Int = files.size
                // size serves as both the plural quantity and the format argument; for example,
                // three files select the plural form and fill it with 3.
                countView.text = res.getQuantityString(R.plurals.item_files, size, size)
            }
            2 -> {
                val loader: StateLoader = (captured as StateLoader)
                // The reload happens only when the source's current state is not already pending.
                if (loader.source.current() !is PendingState) {
                    loader.reload(true)
                }
            }
            1 -> {
                val count: Int = (value as Number).toInt()
                if (count > 0) {
                    val host: RefreshHost = (captured as RefreshHost)
                    val handle: RefreshHandle? = host.handle
                    if (handle != null) {
                        handle.trigger()
                    }
                }
            }
            0 -> {
                val host3: TaskHost = (captured as TaskHost)
                // Stylus handwriting starts only on API 34 and above; on older versions the
                // emission is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    host3.inputMethodManager().startStylusHandwriting(host3.view as View)
                }
            }
            else -> {
                // Any other tag treats value as a speed shown on both a seek bar and an edit text.
                val speed: Float = (value as Number).toFloat()
                val control: SpeedControl = (captured as SpeedControl)
                val seekBar: ProgressBar = control.binding!!.seekBar as AppCompatSeekBar
                // Speeds 0.5..2.0 map onto the seek bar range 0..1500
                val progress = if (speed > 2.0f) {
                    1500.0f.roundToInt()
                } else if (!(speed < 0.5f)) {
                    ((speed - 0.5f) * 1000.0f).roundToInt()
                } else {
                    0
                }
                // For example, 1.25 gives (1.25 - 0.5) * 1000 = 750. Anything above 2.0 pins to
                // 1500, and anything below 0.5 pins to 0.
                seekBar.progress = progress
                val editText: AppCompatEditText = control.binding!!.editText as AppCompatEditText
                // The text shows the unclamped speed to two decimals, e.g. 2.5 as 2.50, even when
                // the seek bar was clamped; a null Locale applies no localisation.
                editText.setText(
                    String.format(null as Locale?, "%.2f", speed)
                )
            }
        }
    }
}
