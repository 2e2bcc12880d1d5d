/*
 * Runs one action chosen by `kind` on an untyped receiver, with `position` as its integer
 * argument. Kinds 0 to 5 each cast the receiver to a specific type; a mismatch throws
 * ClassCastException. The secondary constructor creates kind 6, which falls into the else branch
 * to move a song within an adapter's dataset.
 */
package unnamed

import android.content.Context
import player.phonograph.model.QueueSong
import player.phonograph.ui.modules.player.PlayerAlbumCoverFragment

class PlaylistSongLambda(
        val receiver: Any,
        val position: Int,
        val kind: Int,
) {

    private var label: Int = 0

    /**
     * `to` becomes `position` and `from` is kept in `label`.
     */
    constructor(adapter: PlaylistSongAdapter, from: Int, to: Int) : this(adapter, to, 6) {
        label = from
    }

    suspend fun invokeSuspend(): Any? {
        when (kind) {
            0 -> { val s = receiver as ModelOwner
                s.model.update(position)
            }
            1 -> { val ctx = receiver as Context
                val prefs = PreferenceStore(ctx)
                (prefs.preference(PreferenceItem(StoreKey("last_start_page"), DefaultProvider(15)))).edit({ position })
            }
            2 -> { val opening = receiver as PositionFragment
                val prefs = PreferenceStore(opening.requireContext())
                (prefs.preference(opening.positionPreference())).edit({ position })
            }
            3 -> { val pager = receiver as PageScroller
                pager.awaitReady()
                // Waits for readiness before resolving and jumping to the page.
                pager.jumpTo(0f, pager.resolvePage(position), true)
            }
            4 -> { val p = receiver as IntPair
                p.updates.emit(position)
            }
            5 -> { val fragment = receiver as PlayerAlbumCoverFragment
                PlayerAlbumCoverFragment.setCurrentPosition(fragment, position)
            }
            else -> { val self = receiver as PlaylistSongAdapter
                // moves the song at index [label] to index [position]
                synchronized(self.dataset) {
                    // Example: on [a,b,c,d] with label 1 and position 3, removing b gives [a,c,d],
                    // and inserting it at 3 gives [a,c,d,b]. An index outside the list throws
                    // IndexOutOfBoundsException.
                    val list = self.dataset.toMutableList()
                    val removed = list.removeAt(label)
                    list.add(position, removed as QueueSong)
                    // Assigns a new list rather than mutating the old one in place.
                    self.dataset = list
                    self.notifyDataSetChanged()
                }
            }
        }
        return Unit
    }
}
