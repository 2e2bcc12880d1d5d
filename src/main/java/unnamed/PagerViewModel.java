/*
 * Keeps pager state in five MutableStateFlows: current page 0, pending page null, loading false,
 * last page -1 and visible false. Each flow is also exposed read-only through asStateFlow, so
 * observers can collect it but cannot set it. switchPageTo is the only shown writer.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PagerViewModel extends ViewModel {

	public final MutableStateFlow currentPage = StateFlowKt.MutableStateFlow(0);
	
    public final Flow currentPageFlow = FlowKt.asStateFlow(this.currentPage);

    public final MutableStateFlow pendingPage = StateFlowKt.MutableStateFlow(null);

    public final Flow pendingPageFlow = FlowKt.asStateFlow(this.pendingPage);

    public final MutableStateFlow loadingState = StateFlowKt.MutableStateFlow(false);

    public final Flow loadingFlow = FlowKt.asStateFlow(this.loadingState);

    public final MutableStateFlow lastPage = StateFlowKt.MutableStateFlow(-1);

    public final Flow lastPageFlow = FlowKt.asStateFlow(this.lastPage);

    public final MutableStateFlow visibleState = StateFlowKt.MutableStateFlow(false);

    public final Flow visibleFlow = FlowKt.asStateFlow(this.visibleState);

    public final void switchPageTo(Context context, int page) {
		this.currentPage.setValue(page);
		// currentPage is set first, on the caller's thread, so collectors see the new page before
		// SwitchPageLambda runs. That lambda runs in viewModelScope on the default dispatcher, so
		// it is cancelled when the ViewModel is cleared.
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SwitchPageLambda(context, page));
    }

}
