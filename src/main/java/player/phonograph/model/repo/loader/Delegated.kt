package player.phonograph.model.repo.loader

import android.content.Context

/**
 * Base of loaders that forward every call to another loader picked by [createDelegate]. The choice
 * is made again on every call, so a changed setting applies to the next query.
 */
abstract class Delegated<T : Any> {

    abstract fun createDelegate(context: Context): T

    fun delegate(context: Context): T = createDelegate(context)
}
