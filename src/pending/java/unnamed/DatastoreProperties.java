package unnamed;

public final class DatastoreProperties {

    /**
     * A single entry describing the settingsDatastore getter on Context.
     */
    public static final ReflectedProperty[] properties = {new SyntheticPropertyReference(PropertyOwners.DEFAULT, DatastoreProperties.class, "settingsDatastore", "getSettingsDatastore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)};
}
