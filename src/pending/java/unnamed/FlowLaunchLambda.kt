package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// Collects the variable's flow with a collector bound to the target state.
private suspend fun collectInto(source: GlobalVariables, target: MutableStateFlow<*>) = source.flow().collect(CoroutineEmitter(9, target))

// Hands the variable a provider bound to the target state.
private suspend fun processWith(source: GlobalVariables, target: MutableStateFlow<*>) = source.process(ItemProvider(25, target))
