package player.phonograph.ui.modules.explorer

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import player.phonograph.plus.R
import unnamed.ExplorerViewModel
import unnamed.FileBrowserFragment

/**
 * A dialog that picks a folder: the file browser, starting in the start directory, with cancel
 * and select. Select returns the folder shown, as the result's `path` extra.
 */
class PathSelectorDialogActivity : AppCompatActivity() {

    /** Shared with the browser fragment, which is scoped to this activity. */
    val viewModel = viewModels<ExplorerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = FragmentContainerView(this).apply { id = R.id.path_selector_content }
        val buttons = LinearLayout(this).apply {
            addView(Button(this@PathSelectorDialogActivity).apply {
                setText(android.R.string.cancel)
                setOnClickListener { finish() }
            })
            addView(Button(this@PathSelectorDialogActivity).apply {
                setText(android.R.string.ok)
                setOnClickListener { select() }
            })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        })
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.path_selector_content, FileBrowserFragment()).commitNow()
        }
    }

    /** The result carries the explorer's location as it is when this runs. */
    fun select() {
        val path = viewModel.value.pathState.value.path
        val intent = Intent()
        intent.putExtra("path", path)
        setResult(RESULT_OK, intent)
        finish()
    }
}
