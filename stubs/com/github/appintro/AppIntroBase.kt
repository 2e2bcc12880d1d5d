/*
 * Stand-in for AppIntro's AppIntroBase (com.github.appintro), which no registry here serves:
 * shows the added slide fragments one at a time with Skip, Next and Done, and calls the hooks
 * that the app overrides.
 */
package com.github.appintro

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class AppIntroBase : AppCompatActivity() {

    private val slides = mutableListOf<Fragment>()
    private var current = -1
    private lateinit var skip: Button
    private lateinit var next: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        skip = Button(this).apply { text = "Skip"; setOnClickListener { onSkipPressed(currentSlide()) } }
        next = Button(this).apply { setOnClickListener { if (current < slides.size - 1) show(current + 1) else onDonePressed(currentSlide()) } }
        val buttons = LinearLayout(this).apply {
            addView(skip, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(next, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        })
        containerId = container.id
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (slides.isNotEmpty()) show(0)
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
    }

    protected open fun onSkipPressed(currentFragment: Fragment?) {}

    protected open fun onDonePressed(currentFragment: Fragment?) {}

    private var containerId = 0

    private fun currentSlide(): Fragment? = slides.getOrNull(current)

    /**
     * Slides change only through the Next button here, and a rotation starts again at the first
     * slide; AppIntro pages its slides so the user can also swipe between them.
     */
    private fun show(index: Int) {
        current = index
        supportFragmentManager.beginTransaction().replace(containerId, slides[index]).commit()
        next.text = if (index == slides.size - 1) "Done" else "Next"
    }
}
