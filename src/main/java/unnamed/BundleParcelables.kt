package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** The Parcelable stored under [key], or null; uses the typed getter where the platform has it. */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, T::class.java)
    else @Suppress("DEPRECATION") getParcelable(key) as? T
