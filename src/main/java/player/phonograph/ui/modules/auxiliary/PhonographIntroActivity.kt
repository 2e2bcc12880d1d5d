/*
 * Keeps one boolean under the "intro_shown" key in private shared preferences: isShown reads it
 * and markShown sets it, so the intro comes back on every start until Done or Skip has gone
 * through finishIntro. Tapping a permission row stores that row's view and permission as pending,
 * then launches the system permission request. The result callback takes the pending pair, clears
 * it, and on a grant re-reads the permission onto that row's checkbox.
 */
package player.phonograph.ui.modules.auxiliary

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.appintro.AppIntroBase
import player.phonograph.plus.R
import player.phonograph.ui.modules.main.MainActivity
import unnamed.ActivityJob
import unnamed.ItemViewHolder
import unnamed.QueueSongHelper

/**
 * First-run intro: a welcome slide, then the runtime permissions the app works with, each
 * granted by a tap. Done or Skip records the intro as shown and opens the main screen.
 */
class PhonographIntroActivity : AppIntroBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides appear in the order they are added, so the welcome slide comes before the
        // permissions slide.
        addSlide(WelcomeSlide())
        addSlide(PermissionsSlide())
    }

    override fun onSkipPressed(currentFragment: Fragment?) = finishIntro()

    override fun onDonePressed(currentFragment: Fragment?) = finishIntro()

    private fun finishIntro() {
        // The flag is set before the main screen starts; apply() writes to disk later, but the
        // in-memory preferences already return true.
        markShown(this)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    class WelcomeSlide : Fragment(R.layout.intro_slide)

    class PermissionsSlide : Fragment(R.layout.intro_slide) {
        /**
         * The row and permission of the last tapped request, so the result callback knows which
         * checkbox to refresh; a later tap overwrites it.
         */
        private var pending: Pair<View, String>? = null
        /**
         * Registered as a property initializer, so it exists before the fragment is created, as
         * the Activity Result API requires. A result with nothing pending changes nothing.
         */
        private val request = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val (itemView, permission) = pending ?: return@registerForActivityResult
            pending = null
            // A denial leaves the checkbox as it was last bound.
            if (granted) adapter.updateItem(itemView, permission)
        }
        /**
         * Assigned in onViewCreated, before any row can be tapped.
         */
        private lateinit var adapter: IntroAdapter

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            view.findViewById<TextView>(R.id.title).setText(R.string.intro_permissions_title)
            view.findViewById<TextView>(R.id.text).setText(R.string.intro_permissions_text)
            adapter = IntroAdapter(ActivityJob.requiredPermissions()) { itemView, permission ->
                pending = itemView to permission
                request.launch(permission)
            }
            view.findViewById<RecyclerView>(R.id.recycler_view).apply {
                layoutManager = LinearLayoutManager(context)
                // Inside apply, a bare adapter would name the RecyclerView's own property, so the
                // slide's field is named explicitly.
                adapter = this@PermissionsSlide.adapter
            }
        }
    }

    /** The permissions, each with its name, description and whether it is granted. */
    class IntroAdapter(
        private val permissions: List<String>,
        private val onRequest: (View, String) -> Unit,
    ) : RecyclerView.Adapter<ItemViewHolder>() {

        override fun getItemCount(): Int = permissions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_intro_permission, parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val permission = permissions[position]
            val itemView = holder.itemView
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.title).text = QueueSongHelper.permissionName(context, permission)
            itemView.findViewById<TextView>(R.id.text).text = QueueSongHelper.permissionDescription(context, permission)
            // Each bind reads the grant state again, so a recycled row shows its new permission's
            // state.
            updateItem(itemView, permission)
            itemView.setOnClickListener { onRequest(itemView, permission) }
        }

        /** Shows whether [permission] is granted now on its [itemView]. */
        fun updateItem(itemView: View, permission: Any?) {
            // The permission must be a String; any other value fails the cast.
            itemView.findViewById<CheckBox>(R.id.checkbox).isChecked =
                itemView.context.checkSelfPermission(permission as String) == PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {
        private const val PREFERENCES = "intro"
        private const val SHOWN = "intro_shown"

        fun isShown(context: Context): Boolean =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(SHOWN, false)

        fun markShown(context: Context) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(SHOWN, true).apply()
        }
    }
}
