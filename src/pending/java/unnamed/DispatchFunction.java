/*
 * Packs many unrelated one-argument callbacks into one class: caseId picks a branch in invoke,
 * target is the object that branch acts on, and the argument is cast to whatever that branch
 * expects. The branches build the notification actions list, push values into state, dismiss
 * dialogs, do pager and scroll arithmetic, handle back presses, describe serial elements, bind SQL
 * parameters, select items and shut down a Recomposer. Most branches return Unit, but some return
 * a view, a Boolean, a string, a Float or a copied value, so a caller must know which case it
 * created.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CancellationException;

import player.phonograph.model.notification.NotificationActionsConfig;
import player.phonograph.plus.R;
import player.phonograph.ui.modules.playlist.PlaylistDetailActivity;

public final class DispatchFunction implements Function1 {
    /**
     * Fixed for each instance; 0 to 28 name a case, and any other value runs the default branch,
     * which calls target as a ConstantProvider.
     */
    public final int caseId;
    public final Object target;

    public DispatchFunction(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Object obj2 = this.target;
        // Scratch values shared by several cases: f stays 0 when the page size is 0 in case 4, i2
        // flags clamping in case 22, and z is the answer case 21 gives when there is no predicate.
        float f = 0.0f;
        int i2 = 0;
        boolean z = true;
        Unit unit = null;
        switch (i) {
            case 0:
                NotificationActionsFragment notificationActionsFragment = (NotificationActionsFragment) obj2;
                Context context = (Context) obj;
                // Inflates the wrapper layout without a parent and reads the saved notification
                // actions config from preferences; the adapter is stored on the fragment before
                // the list view uses it.
                View inflate = LayoutInflater.from(context).inflate(R.layout.recycler_view_wrapped, null);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
                NotificationActionsConfig notificationActionsConfig = (NotificationActionsConfig) new PreferenceStore(context).read(new SortRequest(NotificationActionsSetting.KEY)).getData();
                NotificationActionsAdapter notificationActionsAdapter = new NotificationActionsAdapter(notificationActionsConfig);
                notificationActionsAdapter.setup();
                notificationActionsFragment.adapter = notificationActionsAdapter;
                recyclerView.setLayoutManager(new LinearLayoutManager(1));
                recyclerView.setAdapter(notificationActionsFragment.adapter);
                notificationActionsAdapter.attachTo(recyclerView);
                return inflate;
            case 1:
                StateFlowImpl stateFlowImpl = (StateFlowImpl) obj2;
                StateResult stateResult = (StateResult) obj;
                stateFlowImpl.getClass();
                stateFlowImpl.i(null, stateResult);
                return Unit.INSTANCE;
            case 2:
                DialogFragment dialogFragment = (BackDismissDialog) obj2;
                dialogFragment.l(false, false, false);
                return Unit.INSTANCE;
            case 3:
                ((IntParcelable) obj2).setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 4:
                PagerDragHandler pagerDragHandler = (PagerDragHandler) obj2;
                float floatValue = ((Float) obj).floatValue();
                // Turns a drag distance into a page step: the distance divided by the page size,
                // rounded, added to the current page and clamped by coercePage. With a page size
                // of 400 and a drag of 620, 1.55 rounds to 2, so page 3 targets page 5 if that is
                // in range; a page size of 0 leaves the step at 0.
                PageState pageState = pagerDragHandler.pageState;
                float p = pageState.pageSize();
                if (p != 0.0f) {
                    f = floatValue / p;
                }
                int i0 = DescriptorUtils.roundToInt(f);
                int j = pageState.coercePage(pageState.currentPage() + i0);
                pageState.targetPage.setIntValue(j);
                return Unit.INSTANCE;
            case 5:
                QueueSnapshotHolder queueSnapshotHolder = (QueueSnapshotHolder) obj2;
                String str = (String) obj;
                QueueSnapshotsViewModel queueSnapshotsViewModel = queueSnapshotHolder.viewModel();
                FragmentActivity requireActivity = queueSnapshotHolder.requireActivity();
                queueSnapshotsViewModel.getClass();
                // The string argument goes to a refresh job along with the activity; the job runs
                // in the view model's scope.
                CoroutineBuildersKt.launch(CompositionKeyGenerator.viewModelScope(queueSnapshotsViewModel), WidgetDefaults.coverPolicy, new FragmentRefreshJob(queueSnapshotsViewModel, requireActivity, str, null, 1), 2);
                return Unit.INSTANCE;
            case 6:
                ComposeHost composeHost = (ComposeHost) obj2;
                ComposeContentHolder composeContentHolder = new ComposeContentHolder();
                // The new holder is passed to the child fragment manager under the tag
                // QUEUE_SNAPSHOTS, and the branch returns true.
                composeContentHolder.o(composeHost.getChildFragmentManager(), "QUEUE_SNAPSHOTS");
                return Boolean.TRUE;
            case 7:
                ProviderFactory providerFactory = (ProviderFactory) obj2;
                return (Boolean) providerFactory.invoke();
            case 8:
                ProviderFactory providerFactory2 = (ProviderFactory) obj2;
                return (Boolean) providerFactory2.invoke();
            case 9:
                PlaylistDetailActivity playlistDetailActivity = (PlaylistDetailActivity) obj2;
                BackPressCallback backPressCallback = (BackPressCallback) obj;
                // When the screen is already in mode 2, back removes this callback and then calls
                // the dispatcher; in any other mode the callback stays and the screen gets
                // updateMode with a RemoveDragContext built from 2.
                if (((ScreenState) ComposeHelpers.wrapDeferred(playlistDetailActivity.viewModel().screenState).state.getValue()).mode == 2) {
                    backPressCallback.remove();
                    playlistDetailActivity.getOnBackPressedDispatcher().c();
                } else {
                    playlistDetailActivity.updateMode(new RemoveDragContext(2));
                }
                return Unit.INSTANCE;
            case 10:
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj2;
                int intValue = ((Integer) obj).intValue();
                // Formats an element as its name and its type's serial name, e.g. an element named
                // id of type String gives "id: kotlin.String".
                return serialDescriptor.getElementName(intValue) + ": " + serialDescriptor.getElementDescriptor(intValue).getSerialName();
            case 11:
                ListenerOwner listenerOwner = (ListenerOwner) obj2;
                MotionEvent motionEvent = (MotionEvent) obj;
                ((ListenerHost) listenerOwner.host()).onMotionEvent(motionEvent);
                return Unit.INSTANCE;
            case 12:
                PolymorphicBuilder polymorphicBuilder = (PolymorphicBuilder) obj2;
                ElementRegistry elementRegistry = (ElementRegistry) obj;
                // Describes a polymorphic value as two elements, a type string and a value whose
                // descriptor name embeds the base class, and clears the annotations.
                ElementRegistry.element(elementRegistry, "type", StringSerializer.b);
                ElementRegistry.element(elementRegistry, "value", UiHelpersKt.buildSerialDescriptorSimple("kotlinx.serialization.Polymorphic<" + polymorphicBuilder.baseClass.c() + '>', SerialKind.b, new SerialDescriptor[0]));
                elementRegistry.annotations = General.EMPTY;
                return Unit.INSTANCE;
            case 13:
                HomeViewModel homeViewModel = (HomeViewModel) obj2;
                String str2 = (String) obj;
                homeViewModel.getClass();
                homeViewModel.homeRoute.setValue(str2);
                return Unit.INSTANCE;
            case 14:
                DialogFragment dialogFragment2 = (ComposeContentHolder) obj2;
                dialogFragment2.l(false, false, false);
                return Unit.INSTANCE;
            case 15:
                ((ChannelHolder) obj2).deliver(obj);
                return Unit.INSTANCE;
            case 16:
                Recomposer recomposer = (Recomposer) obj2;
                Throwable th = (Throwable) obj;
                // Wraps the failure that ended the effect job as the cause of a cancellation.
                // Under the recomposer's lock it then either moves a running job to ShuttingDown
                // and cancels it, or, when there is no job, records the exception and sets
                // ShutDown directly.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(th);
                synchronized (recomposer.c) {
                    Job2 job2 = recomposer.d;
                    if (job2 != null) {
                        StateFlowImpl stateFlowImpl2 = recomposer.u;
                        RecomposerState recomposerState = RecomposerState.ShuttingDown;
                        stateFlowImpl2.getClass();
                        stateFlowImpl2.i(null, recomposerState);
                        job2.cancel(cancellationException);
                        recomposer.r = null;
                        // A completion callback built from the recomposer and the original cause
                        // runs once the cancelled job finishes.
                        job2.invokeOnCompletion(new IndexedCallback(27, recomposer, th));
                    } else {
                        recomposer.e = cancellationException;
                        StateFlowImpl stateFlowImpl3 = recomposer.u;
                        RecomposerState recomposerState2 = RecomposerState.ShutDown;
                        stateFlowImpl3.getClass();
                        stateFlowImpl3.i(null, recomposerState2);
                    }
                }
                return Unit.INSTANCE;
            case 17:
                ((Sender) obj2).send((Message) obj);
                return Unit.INSTANCE;
            case 18:
                ((ConnectionManager) obj2).listener = (Listener) obj;
                return Unit.INSTANCE;
            case 19:
                DispatchFunction dispatchFunction = (DispatchFunction) obj2;
                StatementCursor statementCursor = (StatementCursor) obj;
                // Wraps the cursor in a StatementBinder and hands it to the target
                // DispatchFunction, so that instance does the binding.
                dispatchFunction.invoke(new StatementBinder(statementCursor, 0));
                return Unit.INSTANCE;
            case 20:
                BindArgs bindArgs = (BindArgs) obj2;
                StatementCursor statementCursor2 = (StatementCursor) obj;
                // Binds parameters 1 to argCount, since SQL indices start at 1, using the type
                // code stored for each index: 1 null, 2 long, 3 double, 4 string, 5 blob, and any
                // other code binds nothing. A null string or blob in its slot ends in
                // throwIllegalArgument. With argCount 0 the loop does not run.
                int i4 = bindArgs.argCount;
                if (1 <= i4) {
                    int i5 = 1;
                    while (true) {
                        int i6 = bindArgs.bindingTypes[i5];
                        if (i6 == 1) {
                            statementCursor2.bindNull(i5);
                        } else if (i6 != 2) {
                            if (i6 != 3) {
                                if (i6 != 4) {
                                    if (i6 == 5) {
                                        byte[] bArr = bindArgs.blobBindings[i5];
                                        if (bArr != null) {
                                            statementCursor2.bindBlob(i5, bArr);
                                        } else {
                                            SwitchedDispatcher.throwIllegalArgument("Required value was null.");
                                            return unit;
                                        }
                                    }
                                } else {
                                    String str3 = bindArgs.stringBindings[i5];
                                    if (str3 != null) {
                                        statementCursor2.bindString(i5, str3);
                                    } else {
                                        SwitchedDispatcher.throwIllegalArgument("Required value was null.");
                                        return unit;
                                    }
                                }
                            } else {
                                statementCursor2.bindDouble(bindArgs.doubleBindings[i5], i5);
                            }
                        } else {
                            statementCursor2.bindLong(i5, bindArgs.longBindings[i5]);
                        }
                        if (i5 == i4) {
                            break;
                        }
                        i5++;
                    }
                }
                return Unit.INSTANCE;
            case 21:
                ValuePredicate predicate = ((ValueHolder) obj2).predicate;
                // Without a predicate every value is accepted.
                if (predicate != null) {
                    return Boolean.valueOf(predicate.accepts(obj));
                }
                return Boolean.valueOf(z);
            case 22:
                ShapeValue shapeValue = (ShapeValue) obj2;
                float floatValue2 = ((Float) obj).floatValue();
                IntParcelable intParcelable = shapeValue.scrollValue;
                // Adds the delta and the carried fractional remainder to the current value, clamps
                // to 0..maxValue, applies the rounded part and keeps the fraction. From 10 with
                // remainder 0.3 and delta 2.4: 12.7, no clamp, moves 3 to 13, remainder -0.3,
                // returns 2.4. From 98 with max 100 and delta 5: clamped to 100, moves 2, returns
                // 2.0, the delta actually used.
                float g = intParcelable.getIntValue() + floatValue2 + shapeValue.remainder;
                float u = MathUtils.coerceIn(g, 0.0f, shapeValue.maxValue.getIntValue());
                if (g != u) {
                    i2 = 1;
                }
                float g2 = u - intParcelable.getIntValue();
                int round = Math.round(g2);
                intParcelable.setIntValue(intParcelable.getIntValue() + round);
                shapeValue.remainder = g2 - round;
                return Float.valueOf(i2 != 0 ? g2 : floatValue2);
            case 23:
                OffsetMapper offsetMapper = (OffsetMapper) obj2;
                LongPair longPair = (LongPair) obj;
                // Maps the packed offset from source to target and wraps the result in a new
                // LongPair.
                return new LongPair(offsetMapper.map(offsetMapper.source, longPair.packed, offsetMapper.target));
            case 24:
                // Here and in case 25 the roles are swapped: the argument is the copier and target
                // is the value passed into copy.
                return StyleCopier.copy((StyleCopier) obj, (StyleEntry) obj2, null, null, null, 14);
            case 25:
                return EntityCopier.copy((EntityCopier) obj, (MusicBrainzEntityType) obj2, null, 2);
            case 26:
                SelectionPredicate selectionPredicate = (SelectionPredicate) obj2;
                SelectableItem selectableItem = (SelectableItem) obj;
                // Only items whose key the predicate matches are selected; the rest are left as
                // they are.
                if (selectionPredicate.matches(selectableItem.key)) {
                    selectableItem.select();
                }
                return Unit.INSTANCE;
            case 27:
                ValueBox valueBox = (ValueBox) obj2;
                EmitterUtils.emit((Emitter) obj, valueBox.value);
                return Unit.INSTANCE;
            case 28:
                FloatSupplier floatSupplier = (FloatSupplier) obj2;
                List list = (List) obj;
                // Appends the supplier's current value to the list and returns true.
                list.add((Float) floatSupplier.invoke());
                return Boolean.TRUE;
            default:
                ConstantProvider constantProvider = (ConstantProvider) obj2;
                return constantProvider.invoke();
        }
    }

    /**
     * Fixes the case at 4 for pager dragging, with the drag handler as target.
     */
    public DispatchFunction(PagerDragHandler pagerDragHandler, ScrollingState scrollingState) {
        this.caseId = 4;
        this.target = pagerDragHandler;
    }
}
