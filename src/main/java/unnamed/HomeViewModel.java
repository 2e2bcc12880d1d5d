/*
 * Keeps a Compose MutableState route that starts as "home"; currentRoute is the same object as
 * homeRoute, so a write through either shows in both.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {

    public final MutableState homeRoute = SnapshotStateKt.mutableStateOf("home", SnapshotStateKt.structuralEqualityPolicy()); 
    public final MutableState currentRoute = this.homeRoute;
}
