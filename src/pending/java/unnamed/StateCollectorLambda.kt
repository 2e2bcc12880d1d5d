package unnamed

import androidx.fragment.app.v

// Stores EmptySetValue as the fragment's variable.
internal suspend fun clearVariable(store: VariableStore, fragment: v) {
    val variable = store.variableFor(fragment)
    store.set(fragment, variable, EmptySetValue.INSTANCE)
}

// Stores the variable's default value as the fragment's variable.
internal suspend fun resetVariable(store: VariableStore, fragment: v) {
    val variable = store.variableFor(fragment)
    // Writing the default rather than EmptySetValue is what separates a reset from a clear.
    store.set(fragment, variable, variable.default)
}
