package player.phonograph.mechanism.explorer

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import java.io.File

/** Paths of the file browser: a storage volume and a folder on it. */
object MediaPaths {

    /** A storage volume: its shown [name], [uuid] (null for the primary one) and [root] folder. */
    data class ActualVolume(val name: String, val uuid: String?, val root: String) {
        val description: String get() = name
        val rootPath: String get() = root
    }

    /** The folder [path] on [volume]. */
    data class ActualMediaPath(val volume: ActualVolume, val path: String) {

        /** The folder names from the volume's root down to [path]. */
        val basePathSegments: List<String>
            get() = path.removePrefix(volume.root).split('/').filter { it.isNotEmpty() }

        /** The parent folder, or null on the volume's root. */
        fun upperPath(context: Context): ActualMediaPath? =
            if (path == volume.root) null else File(path).parentFile?.let { copy(path = it.path) }

        /** The folder of the first [depth] segments of [basePathSegments] (the root for 0). */
        fun ancestor(depth: Int): ActualMediaPath =
            copy(path = basePathSegments.take(depth).fold(File(volume.root)) { dir, name -> File(dir, name) }.path)

        fun file(): File = File(path)
    }
}

/** The storage volumes that the device has. */
fun allVolumesOnDevice(context: Context): List<StorageVolume> =
    context.getSystemService(StorageManager::class.java)?.storageVolumes.orEmpty()

/** The folder of [this] volume, or null when it has none (not mounted). */
fun StorageVolume.volumeDirectory(): File? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) directory
    else if (isPrimary) Environment.getExternalStorageDirectory() else null

/**
 * [file] as a path on the storage volume that holds it; a file on no volume is a path of the file
 * system's root.
 */
fun Context.resolveMediaPath(file: File): MediaPaths.ActualMediaPath {
    val path = file.absoluteFile.normalize().path
    val volume = allVolumesOnDevice(this).firstNotNullOfOrNull { volume ->
        val root = volume.volumeDirectory()?.path ?: return@firstNotNullOfOrNull null
        if (path == root || path.startsWith("$root/")) MediaPaths.ActualVolume(volume.getDescription(this), volume.uuid, root)
        else null
    } ?: MediaPaths.ActualVolume("/", null, "/")
    return MediaPaths.ActualMediaPath(volume, path)
}
