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
 * sources for 12 seconds. This is the catalog branch (variant 4) of the merged
 * `StateMachineCoroutine`, whose other branches (Coil, Compose, backup) keep it out of the build.
 */
class UpdateTask : suspend (CoroutineScope) -> VersionCatalog? {

    override suspend fun invoke(scope: CoroutineScope): VersionCatalog? {
        val requests = SOURCES.map { Request.Builder().url(catalogAddress(it)).get().build() }
        val first = requests.first().runInBackground().receiveCatching().getOrNull()
        if (first != null) return first
        val others: List<ReceiveChannel<VersionCatalog>> = requests.drop(1).map { it.runInBackground() }
        return select {
            for (channel in others) channel.onReceiveCatching { it.getOrNull() }
            @Suppress("UNCHECKED_CAST")
            onTimeout(12_000, UpdateCheckTask(1, null) as suspend () -> VersionCatalog?)
        }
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
