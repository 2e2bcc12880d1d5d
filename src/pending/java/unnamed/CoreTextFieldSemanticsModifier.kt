/*
 * Compose modifier element that carries a text field's semantic inputs into a SettingsStateHolder
 * node. create copies every property into a new node and installs a ManagerCallback on the
 * manager. update copies the properties again, calls QueueSongHelper.text on the node when some
 * inputs change or the selection fails validation, and replaces the callback only when the manager
 * instance changes. Compose calls update only when the new element is not equal to the old one, so
 * equals and hashCode control when that sync happens.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class CoreTextFieldSemanticsModifier(
    val transformedText: TransformedText,
    val value: TextFieldValue,
    val state: TextFieldState,
    val enabled: Boolean,
    val offsetMapping: OffsetMapping,
    val manager: TextFieldManager,
    val imeOptions: ImeOptions,
    val focusRequester: FocusRequester,
) : ModifierNodeElement<SettingsStateHolder>() {

    override fun create(): SettingsStateHolder {
        val node = SettingsStateHolder()
        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.enabled = enabled
        node.offsetMapping = offsetMapping
        node.manager = manager
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester
        manager.callback = ManagerCallback(node, 4)
        return node
    }

    override fun update(node: SettingsStateHolder) {
        // These are read before the node is overwritten so that the checks below can compare them
        // with the incoming values.
        val oldEnabled = node.enabled
        val oldImeOptions = node.imeOptions
        val oldManager = node.manager

        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.enabled = enabled
        node.offsetMapping = offsetMapping
        node.manager = manager
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester

        // Example: switching enabled from true to false, or passing different imeOptions, reaches
        // the call. An otherwise identical element whose selection SelectionValidator rejects also
        // reaches it.
        if (
            enabled != oldEnabled ||
            (enabled != oldEnabled && enabled) ||
            imeOptions != oldImeOptions ||
            !SelectionValidator.isValid(value.selection)
        ) {
            QueueSongHelper.text(node)
        }

        // Compared by identity, so only a new manager instance gets a callback bound to this node.
        // The same manager keeps the callback it already has.
        if (manager !== oldManager) {
            manager.callback = ManagerCallback(node, 0)
        }
    }

    /**
     * state and manager must be the same instances. The other properties are compared with equals,
     * so equal but distinct values still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is CoreTextFieldSemanticsModifier) {
                if (transformedText == other.transformedText && value == other.value) {
                    if (state !== other.state) {
                        return false
                    }
                    if (enabled == other.enabled && offsetMapping == other.offsetMapping) {
                        if (manager !== other.manager) {
                            return false
                        }
                        if (imeOptions == other.imeOptions && focusRequester == other.focusRequester) {
                            return true
                        }
                    }
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = transformedText.hashCode() * 31
        val i1 = (value.hashCode() + i) * 31
        val combined = HashMixer.mix(HashMixer.mix(HashMixer.mix((state.hashCode() + i1) * 31, 31, false), 31, enabled), 31, false)
        val i2 = (offsetMapping.hashCode() + combined) * 31
        val i3 = (manager.hashCode() + i2) * 31
        val i4 = (imeOptions.hashCode() + i3) * 31
        return focusRequester.hashCode() + i4
    }

    /**
     * readOnly and isPassword are not properties of this element and always print as false.
     */
    override fun toString(): String =
        "CoreTextFieldSemanticsModifier(transformedText=" + transformedText + ", value=" + value + ", state=" + state +
            ", readOnly=false, enabled=" + enabled + ", isPassword=false, offsetMapping=" + offsetMapping + ", manager=" + manager +
            ", imeOptions=" + imeOptions + ", focusRequester=" + focusRequester + ")"
}
