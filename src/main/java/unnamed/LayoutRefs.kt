package unnamed

import android.view.View

/** The views of a library page ([LibraryPage]) that `ListStateCollector` sets: the list's pull-to-refresh layout and its header. */
class LayoutRefs(@JvmField val refresh: View, @JvmField val header: View)
