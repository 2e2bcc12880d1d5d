/*
 * Stand-in for SeekArc (com.triggertrap.seekarc.SeekArc), which no registry here serves: a circular
 * seek bar. It draws a full ring from the top, clockwise, with the progress part in the progress
 * colour and a round thumb at its end; touching or dragging moves the progress to the touched angle.
 * Only the members the app calls are here.
 */
package com.triggertrap.seekarc

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

class SeekArc @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Callbacks of progress changes, by the user (touch) or by [setProgress]. */
    interface OnSeekArcChangeListener {
        fun onProgressChanged(seekArc: SeekArc, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekArc: SeekArc)
        fun onStopTrackingTouch(seekArc: SeekArc)
    }

    private val density = resources.displayMetrics.density
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * density
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(arcPaint).apply { color = Color.DKGRAY }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val arcRect = RectF()
    private val thumbRadius = 8 * density

    private var progress = 0
    private var max = 100
    private var listener: OnSeekArcChangeListener? = null

    fun getProgress(): Int = progress

    /** Sets the progress, kept within 0..max, and tells the listener (not from the user). */
    fun setProgress(progress: Int) = updateProgress(progress, false)

    fun getMax(): Int = max

    fun setMax(max: Int) {
        this.max = max.coerceAtLeast(1)
        if (progress > this.max) progress = this.max
        invalidate()
    }

    fun setOnSeekArcChangeListener(listener: OnSeekArcChangeListener?) {
        this.listener = listener
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setThumbColor(color: Int) {
        thumbPaint.color = color
        invalidate()
    }

    private fun updateProgress(value: Int, fromUser: Boolean) {
        progress = value.coerceIn(0, max)
        listener?.onProgressChanged(this, progress, fromUser)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val default = (160 * density).toInt()
        val width = resolveSize(default, widthMeasureSpec)
        val height = resolveSize(default, heightMeasureSpec)
        val size = min(width, height)
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        val inset = thumbRadius + paddingLeft
        arcRect.set(inset, inset, width - inset, height - inset)
        val sweep = 360f * progress / max
        canvas.drawArc(arcRect, -90f, 360f, false, arcPaint)
        canvas.drawArc(arcRect, -90f, sweep, false, progressPaint)
        val angle = Math.toRadians((sweep - 90f).toDouble())
        val radius = arcRect.width() / 2
        canvas.drawCircle(
            arcRect.centerX() + (radius * cos(angle)).toFloat(),
            arcRect.centerY() + (radius * sin(angle)).toFloat(),
            thumbRadius,
            thumbPaint
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                updateProgress(progressAt(event.x, event.y), true)
            }
            MotionEvent.ACTION_MOVE -> updateProgress(progressAt(event.x, event.y), true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onStopTrackingTouch(this)
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    /** The progress at the touched point: its clockwise angle from the top, as a share of [max]. */
    private fun progressAt(x: Float, y: Float): Int {
        var degrees = Math.toDegrees(atan2((y - height / 2f).toDouble(), (x - width / 2f).toDouble())) + 90
        if (degrees < 0) degrees += 360
        return (degrees / 360 * max).roundToInt()
    }
}
