/*
 * Draws a filled icon that morphs between two pause bars and a play triangle, with one float,
 * progress, as the only animated value: 0 shows the bars and 1 the triangle. onBoundsChange
 * derives the bar sizes and the centre from the bounds. update either sets progress directly or
 * starts an ObjectAnimator that drives it through PROGRESS. Each progress write invalidates, so
 * draw rebuilds both paths and rotates the canvas. isPlaySet follows the requested state at once,
 * while isPlay flips only when an animation ends.
 */
package player.phonograph.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Property
import android.view.animation.DecelerateInterpolator
import unnamed.snapToPixel
import kotlin.math.min

class PlayPauseDrawable : Drawable() {
    companion object {
        private const val PAUSE_BAR_DISTANCE_RATIO = 0.3f
        private const val PAUSE_BAR_WIDTH_RATIO = 0.35f
        private const val SIZE_RATIO = 0.67f

        private const val PLAY_PAUSE_ANIMATION_DURATION = 250L
        /**
         * Lets ObjectAnimator read and write the private progress; each write goes through its
         * setter and so triggers a redraw.
         */
        private val PROGRESS: Property<PlayPauseDrawable, Float> = object : Property<PlayPauseDrawable, Float>(Float::class.java, "progress") {
            override fun get(`object`: PlayPauseDrawable): Float {
                return `object`.progress
            }

            override fun set(`object`: PlayPauseDrawable, value: Float) {
                `object`.progress = value
            }
        }

        private fun lerp(a: Float, b: Float, t: Float): Float {
            return a + t * (b - a)
        }
    }

    private var progress: Float = 0f
        set(value) {
            field = value
            invalidateSelf()
        }

    private var isPlay = false // 当前显示
    private var isPlaySet = false // 用户意图

    private var pauseBarHeight = 0f
    private var pauseBarWidth = 0f
    private var pauseBarDistance = 0f
    private var centerX = 0f
    private var centerY = 0f

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val leftPauseBar: Path = Path()
    private val rightPauseBar: Path = Path()

    /**
     * With animate, a run starts only when play differs from the requested state, so repeated
     * calls with the same value do nothing; without it, both flags and progress jump straight to
     * the end pose.
     */
    fun update(play: Boolean, animate: Boolean) {
        if (animate) {
            if (play != isPlaySet) {
                playAnimation()
            }
        }
        else {
            isPlaySet = play
            isPlay = play
            progress = if (play) 1f else 0f
        }
    }

    private var animator: Animator? = null // 用于控制动画播放状态
    private fun createPausePlayAnimator(): Animator =
        ObjectAnimator.ofFloat(this, PROGRESS, if (isPlay) 1f else 0f, if (isPlay) 0f else 1f).apply {
            setInterpolator(DecelerateInterpolator())
            addListener(object : AnimatorListenerAdapter() {
                // Animator.cancel() also delivers onAnimationEnd, so a cancelled run still flips
                // isPlay.
                override fun onAnimationEnd(animation: Animator) {
                    isPlay = !isPlay // 切换动画
                }
            })
            setDuration(PLAY_PAUSE_ANIMATION_DURATION)
        }

    private fun playAnimation() {
        animator?.cancel() // 停止之前的动画
        // The requested state flips before the animator is built, so a later update with the same
        // value is ignored.
        isPlaySet = !isPlaySet
        val ani = createPausePlayAnimator()
        ani.start()
        animator = ani
    }

    override fun draw(canvas: Canvas) {
        // reset current paths
        leftPauseBar.rewind()
        rightPauseBar.rewind()
        // At progress 0 the bars keep their gap and width; at 1 the gap is 0 and each half is
        // height/1.75 wide, e.g. 67/1.75 ≈ 38.3.
        val distance = lerp(pauseBarDistance, 0f, progress)
        var leftPauseBarWidth = lerp(pauseBarWidth, (pauseBarHeight / 1.75f), progress)
        val rightPauseBarEnd: Float
        if (progress == 1f) {
            leftPauseBarWidth = leftPauseBarWidth.snapToPixel()
        }
        // Moving the left half's top-left corner right and the right half's top-right corner left
        // turns both rectangles into right triangles that meet at (leftPauseBarWidth,
        // -pauseBarHeight) when progress is 1.
        val leftPauseBarShiftRight = lerp(0f, leftPauseBarWidth, progress)
        rightPauseBarEnd = lerp(distance + leftPauseBarWidth * 2f, distance + leftPauseBarWidth, progress)
        // Paths grow upward from y = 0 to -pauseBarHeight; the last translate moves them down by
        // half the height to centre them.
        leftPauseBar.moveTo(0f, 0f)
        leftPauseBar.lineTo(leftPauseBarShiftRight, -pauseBarHeight)
        leftPauseBar.lineTo(leftPauseBarWidth, -pauseBarHeight)
        leftPauseBar.lineTo(leftPauseBarWidth, 0f)
        leftPauseBar.close()
        rightPauseBar.moveTo(leftPauseBarWidth + distance, 0f)
        rightPauseBar.lineTo(leftPauseBarWidth + distance, -pauseBarHeight)
        rightPauseBar.lineTo(rightPauseBarEnd, -pauseBarHeight)
        rightPauseBar.lineTo(leftPauseBarWidth * 2f + distance, 0f)
        rightPauseBar.close()


        // save the current canvas state before we begin to rotate it
        val saveCount = canvas.save()
        // Shifts the shape along x by up to an eighth of the bar height as it becomes the
        // triangle.
        canvas.translate(lerp(0f, pauseBarHeight / 8f, progress), 0f)
        // While isPlay is false the angle goes 0°→90° as progress rises; once true it goes
        // 90°→180° as progress falls, so the icon keeps turning one way and bars at 180° match
        // bars at 0°. E.g. progress 0.5 from pause gives 45°.
        val rotationProgress = if (isPlay) 1 - progress else progress
        val startRotation = if (isPlay) 90f else 0f
        val canvasRotation = lerp(startRotation, startRotation + 90f, rotationProgress)
        canvas.rotate(canvasRotation, centerX, centerY)
        // Centres the combined width, distance + 2 × leftPauseBarWidth, on centerX, with both
        // offsets passed through snapToPixel.
        canvas.translate((centerX - (distance + leftPauseBarWidth * 2f) / 2f).snapToPixel(), (centerY + pauseBarHeight / 2f).snapToPixel())
        canvas.drawPath(leftPauseBar, paint)
        canvas.drawPath(rightPauseBar, paint)
        // restore canvas
        canvas.restoreToCount(saveCount)
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Alpha and colour filter act on the one shared paint, so both halves change together.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.setColorFilter(cf)
        invalidateSelf()
    }

    /**
     * Sizes come from 67% of the shorter side: bounds of 100×120 give a bar height of 67, a bar
     * width of 23.45 and a gap of 20.1. Until bounds are set, all sizes are 0 and draw builds
     * empty paths.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val boundsWidth = bounds.width()
        val boundsHeight = bounds.height()
        val squareSide = min(boundsWidth, boundsHeight).times(SIZE_RATIO)
        // here we calculate the basic width/height/distance variables of the pause drawable
        pauseBarWidth = squareSide * PAUSE_BAR_WIDTH_RATIO
        pauseBarHeight = squareSide
        pauseBarDistance = squareSide * PAUSE_BAR_DISTANCE_RATIO
        centerX = (bounds.left + bounds.right) / 2f
        centerY = (bounds.top + bounds.bottom) / 2f
    }
}
