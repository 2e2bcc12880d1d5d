package unnamed;

import android.content.Context;

public final class PagerViewModel extends CloseableViewModel {

	/**
	 * Each state holder has a Flow view. The initial values are page 0, no pending page, not
	 * loading, last page -1 and not visible.
	 */
	public final MutableStateHolder currentPage = MutableStateFactory.create(0);
	
    public final Flow currentPageFlow = ComposeHelpers.wrapDeferred(this.currentPage);

    public final MutableStateHolder pendingPage = MutableStateFactory.create(null);

    public final Flow pendingPageFlow = ComposeHelpers.wrapDeferred(this.pendingPage);

    public final MutableStateHolder loadingState = MutableStateFactory.create(false);

    public final Flow loadingFlow = ComposeHelpers.wrapDeferred(this.loadingState);

    public final MutableStateHolder lastPage = MutableStateFactory.create(-1);

    public final Flow lastPageFlow = ComposeHelpers.wrapDeferred(this.lastPage);

    public final MutableStateHolder visibleState = MutableStateFactory.create(false);

    public final Flow visibleFlow = ComposeHelpers.wrapDeferred(this.visibleState);

    /**
     * The current page is set before SwitchPageLambda is launched in the view model's scope on
     * DefaultScope.dispatcher.
     */
    public final void switchPageTo(Context context, int page) {
		this.currentPage.updateState(null, page);
		BuildersKt.e0(CurrentKey.viewModelScope(this), DefaultScope.dispatcher, new SwitchPageLambda(context, page, null, 1), 2);
    }

}
