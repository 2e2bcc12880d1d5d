package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import okhttp3.Request
import player.phonograph.App
import player.phonograph.model.version.VersionCatalog
import unnamed.UpdateChecker.runInBackground

/**
 * Fetches the version catalog: asks the first source, and when it gives none, races the other
 * sources for 12 seconds, until one gives a catalog or all have failed. This is the catalog
 * branch (variant 4) of the merged `StateMachineCoroutine`, whose other branches (Coil, Compose,
 * backup) keep it out of the build.
 */
class UpdateTask : suspend (CoroutineScope) -> VersionCatalog? {

    override suspend fun invoke(scope: CoroutineScope): VersionCatalog? {
        val requests = SOURCES.map { Request.Builder().url(catalogAddress(it)).get().build() }
        val first = requests.first().runInBackground().receiveCatching().getOrNull()
        if (first != null) return first
        val others: MutableList<ReceiveChannel<VersionCatalog>> = requests.drop(1).mapTo(ArrayList()) { it.runInBackground() }
        // A source that closes with no catalog leaves the race; the others keep it until the timeout.
        val end = System.currentTimeMillis() + 12_000
        var catalog: VersionCatalog? = null
        while (catalog == null && others.isNotEmpty() && System.currentTimeMillis() < end) {
            catalog = select {
                for (channel in others) channel.onReceiveCatching { result -> result.getOrNull().also { if (it == null) others.remove(channel) } }
                @Suppress("UNCHECKED_CAST")
                onTimeout(end - System.currentTimeMillis(), UpdateCheckTask(1, null) as suspend () -> VersionCatalog?)
            }
        }
        return catalog
    }

    companion object {
        val SOURCES = listOf(
            "https://catalog-a.example/project/dev/version_catalog.json",
            "https://catalog-b.example/project/dev/version_catalog.json",
            "https://catalog-c.example/project/dev/version_catalog.json",
            "https://catalog-d.example/project/dev/version_catalog.json",
            "https://catalog-e.example/project/dev/version_catalog.json",
        )

        /** The setting that points the catalog sources at a server: scheme, host and port; empty (the default) keeps their own. */
        val CATALOG_SERVER = ResultPair2(PreferenceKey2("version_catalog_server")) { "" }

        /** [source] with its scheme, host and port taken from the [CATALOG_SERVER] setting, if it names a server. */
        fun catalogAddress(source: String): String {
            val server = PreferenceStore(App.instance).get(CATALOG_SERVER).data.trimEnd('/')
            if (server.isEmpty()) return source
            return server + source.substringAfter("://").let { it.substring(it.indexOf('/')) }
        }
    }
}
