/*
 * A no-argument function whose behaviour is picked by kind, with payload cast to whatever type
 * that kind expects. Most kinds invoke the payload and cast its result to ViewModelStoreOwner.
 * Some kinds check the payload's type and return it unchanged, kinds 3 and 10 run a side effect
 * and return Unit, kind 16 groups key infos, and kind 23 picks a colour. If the payload has the
 * wrong type for its kind, the cast throws ClassCastException. Kinds outside 0 to 28 use the else
 * branch, which treats the payload as another LambdaDispatcher, so dispatchers can nest.
 */
package unnamed

import player.phonograph.ui.modules.auxiliary.MigrationActivity

class LambdaDispatcher(private val kind: Int, private val payload: Any?) : Function0<Any> {
    override fun invoke(): Any {
        // Unit is the value returned by the branches that exist only for their side effect.
        val result = Unit
        val f = payload
        return when (kind) {
            0 -> (f as LambdaDispatch).invoke() as ViewModelStoreOwner
            1 -> (f as LambdaDispatch).invoke() as ViewModelStoreOwner
            2 -> (f as LambdaDispatch).invoke() as ViewModelStoreOwner
            3 -> {
                (f as HostActivity).onContentChanged()
                result
            }
            4 -> (f as OwnerProducer).invoke() as ViewModelStoreOwner
            5 -> (f as ActivityProvider).invoke() as ViewModelStoreOwner
            6 -> {
                val return_fun = f as StoredInstance
                return_fun
            }
            7 -> (f as LambdaDispatcher).invoke() as ViewModelStoreOwner
            8 -> {
                f as RetainedState
                f
            }
            9 -> (f as LambdaDispatcher).invoke() as ViewModelStoreOwner
            10 -> {
                val kc = f as ExplorerFragment
                kc.viewModel.refreshFiles(kc.requireContext())
                result
            }
            11 -> (f as ItemProvider).invoke() as ViewModelStoreOwner
            12 -> (f as ItemProvider).invoke() as ViewModelStoreOwner
            13 -> {
                f as BannerOwner
                f
            }
            14 -> (f as LambdaDispatcher).invoke() as ViewModelStoreOwner
            15 -> (f as ItemProvider).invoke() as ViewModelStoreOwner
            16 -> {
                // Builds a map from each key to its key info, or to a list of infos when a key
                // repeats, so that every info is kept.
                val all = f as PendingGroups
                val array = all.keyInfos
                val builder = KeyIndexMap(array.size)
                var i = 0
                val size = array.size
                while (i < size) {
                    val keyInfo = array[i] as GroupKeyInfo
                    var value: Any? = keyInfo
                    // When an info has an object key, it is combined with the plain key, so infos
                    // that share a key but have different object keys land in different slots.
                    val key: Any = if (keyInfo.objectKey != null) CompositeKey(keyInfo.key, keyInfo.objectKey) else keyInfo.key
                    // findSlot returns the slot index when the key is present, or an inverted
                    // insertion slot when it is absent; for example, -3 means insert at slot 2.
                    val index = builder.findSlot(key)
                    val isNew = index < 0
                    val existing = if (isNew) null else builder.values[index]
                    // For a repeated key, the first repeat wraps the stored info in a two-slot
                    // ValueList and later repeats append to it. With three infos under key 7, the
                    // stored value goes a, then [a, b], then [a, b, c].
                    if (existing != null) {
                        val list: ValueList
                        if (existing is ValueList) {
                            list = existing
                        } else {
                            list = ValueList(2)
                            list.add(existing)
                        }
                        list.add(keyInfo)
                        value = list
                    }
                    if (isNew) {
                        val slot = index.inv()
                        builder.keys[slot] = key
                        builder.values[slot] = value
                    } else {
                        builder.values[index] = value
                    }
                    ++i
                }
                val grouped = GroupedKeys(builder)
                grouped
            }
            17 -> {
                f as PendingResult
                f
            }
            18 -> (f as LambdaDispatcher).invoke() as ViewModelStoreOwner
            19 -> {
                f as LastFmDialog
                f
            }
            20 -> (f as LambdaDispatcher).invoke() as ViewModelStoreOwner
            21 -> (f as OwnerFactory).invoke() as ViewModelStoreOwner
            22 -> (f as OwnerLookup).invoke() as ViewModelStoreOwner
            23 -> {
                val use_color = f as ValueState
                // Any non-null Int selects the highlight colour, whatever its value; only null
                // selects the normal colour.
                val use_auto_detect_mode = use_color.value as Int?
                val result2 = if (use_auto_detect_mode != null) MigrationActivity.highlightColor else MigrationActivity.normalColor
                ColorValues(result2)
            }
            24 -> (f as ItemProvider).invoke() as ViewModelStoreOwner
            25 -> CompositionHelper.resolve(ApplicationSetup::class.java, f as Entry, null)
            26 -> {
                f as StateHolder.Primary
                f
            }
            27 -> (f as LambdaDispatcher).invoke() as ViewModelStoreOwner
            28 -> {
                f as StateHolder.Secondary
                f
            }
            else -> {
                val get_factory = f as LambdaDispatcher
                get_factory.invoke() as ViewModelStoreOwner
            }
        }
    }
}
