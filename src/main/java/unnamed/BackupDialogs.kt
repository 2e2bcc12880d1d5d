package unnamed

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.App
import player.phonograph.model.backup.BackupItem
import player.phonograph.plus.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The items of a backup, each with a check box; [checked] are checked at first. */
class BackupListAdapter(checked: List<BackupItem>, private val items: List<BackupItem>) :
    RecyclerView.Adapter<BackupListAdapter.ViewHolder>() {

    private val checked = checked.toMutableSet()

    class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    /** The checked items, in the list's order. */
    fun checkedItems(): List<BackupItem> = items.filter { it in checked }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CheckBox(parent.context).apply { setPadding(24, 24, 24, 24) })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.name
        holder.checkBox.isChecked = item in checked
        holder.checkBox.setOnCheckedChangeListener { _, isChecked -> if (isChecked) checked.add(item) else checked.remove(item) }
    }
}

/** A dialog listing [adapter]'s items ([R.layout.recycler_view_wrapped]); its positive button runs [onConfirm] and leaves it open. */
private fun DialogFragment.itemsDialog(title: Int, button: Int, adapter: BackupListAdapter?, onConfirm: () -> Unit): Dialog {
    val view = LayoutInflater.from(requireContext()).inflate(R.layout.recycler_view_wrapped, null)
    val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
    recyclerView.layoutManager = LinearLayoutManager(requireContext())
    recyclerView.adapter = adapter
    return AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setView(view)
        .setPositiveButton(button, null)
        .setNegativeButton(android.R.string.cancel, null)
        .create().apply {
            setOnShowListener { getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onConfirm() } }
        }
}

/**
 * Runs [task] in the app's scope, which outlives the screen (a restored theme recreates it), and
 * tells whether it succeeded.
 */
private fun runAndReport(context: Context, task: suspend (Context) -> Boolean) {
    val appContext = context.applicationContext
    ((appContext as? App)?.appScope ?: CoroutineScope(Dispatchers.IO)).launch(Dispatchers.IO) {
        val succeeded = task(appContext)
        withContext(Dispatchers.Main) {
            Toast.makeText(appContext, if (succeeded) R.string.success else R.string.failed, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Export: the items that aren't kept only for older backups, those enabled by default checked;
 * Export asks for a new zip file and writes the checked ones into it ([BackupExporter]).
 */
class BackupExportDialog : DialogFragment() {

    private var adapter: BackupListAdapter? = null

    private val documentCreator = registerForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri ->
        if (uri != null) export(uri)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = BackupItem.entries.filter { !it.deprecated }
        adapter = BackupListAdapter(items.filter { it.enabledByDefault }, items)
        return itemsDialog(R.string.label_backup, R.string.action_export, adapter) {
            // nothing checked: nothing to export
            if (adapter?.checkedItems().orEmpty().isNotEmpty()) {
                documentCreator.launch("backup_" + SimpleDateFormat("yyMMdd_HHmmss", Locale.US).format(Date()) + ".zip")
            }
        }
    }

    private fun export(uri: Uri) {
        val activity = requireActivity()
        val items = adapter?.checkedItems().orEmpty()
        dismiss()
        runAndReport(activity) { context ->
            try {
                // "wt" truncates the file, so nothing of an older, longer one is left behind
                context.contentResolver.openOutputStream(uri, "wt")?.use { BackupExporter.exportBackup(context, items, it) } != null
            } catch (e: Exception) {
                QueueSongHelper.reportError(context, "BackupExportDialog", context.getString(R.string.failed), e)
                false
            }
        }
    }
}

/**
 * Restore from the zip at [source]: the items that its manifest lists, all checked; Import
 * restores the checked ones ([BackupUtils.importBackup]). A file without a manifest lists nothing.
 */
class BackupRestoreFragment : DialogFragment() {

    private var adapter: BackupListAdapter? = null

    @Suppress("DEPRECATION")
    val source: Uri get() = requireArguments().getParcelable(SOURCE)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val manifest = BackupUtils.readManifest(requireActivity(), source)
        if (manifest != null) {
            val items = manifest.files.keys.toList()
            adapter = BackupListAdapter(items, items)
        }
        return itemsDialog(R.string.action_import, R.string.action_import, adapter) {
            val items = adapter?.checkedItems().orEmpty()
            val activity = requireActivity()
            val source = source
            dismiss()
            if (items.isNotEmpty()) runAndReport(activity) { context ->
                BackupUtils.importBackup(context, source, items).size == items.size
            }
        }
    }

    companion object {
        private const val SOURCE = "source"

        @JvmStatic
        fun create(source: Uri) = BackupRestoreFragment().apply { arguments = bundleOf(SOURCE to source) }
    }
}
