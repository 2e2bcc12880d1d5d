/*
 * Holds one Kotlin property reference for a top-level settingsDatastore getter that takes a
 * Context and returns a DataStore.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class DatastoreProperties {

    public static final KProperty[] properties = {new PropertyReference1Impl(CallableReference.NO_RECEIVER, DatastoreProperties.class, "settingsDatastore", "getSettingsDatastore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)};
}
