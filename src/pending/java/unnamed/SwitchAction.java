/*
 * Bundles many unrelated one-argument functions behind Function1, and the kind chosen at
 * construction decides which branch of invoke runs on the argument. Branches clear two database
 * tables and report changed rows, notify the ListenerRegistry callbacks, set DialogState flags,
 * and test characters. Others register element providers and dependency bindings, build position
 * values from lists, or return a constant. Every branch runs inside one try, whose catch passes
 * any Throwable out unchanged through rethrow.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import player.phonograph.repo.room.MusicDatabase;

// Holds several small functions in one class; kind selects which one runs.
public final class SwitchAction implements Function1 {
    /**
     * Set once by a constructor; values from 29 upward and negative values fall into the default
     * branch.
     */
    public final int kind;

    /**
     * The unchecked generic cast lets a checked exception leave invoke, which declares none,
     * without being wrapped. The method never returns normally, and its RuntimeException return
     * type only lets the call site be written as a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
        throw (T) e;
    }

    @Override
    public final Object invoke(final Object switchBlock) {
        try {
            switch (this.kind) {
                case 0: return Unit.INSTANCE;
                case 1: {
                    final ObservableState observableDeclarationScope = (ObservableState) switchBlock;
                    return new ParamValue(observableDeclarationScope);
                }
                case 2: {
                    final SqlConnection executeCustomSql = (SqlConnection) switchBlock;
                    executeCustomSql.getClass();
                    // The statement is stepped once and closed in finally, so it is released even
                    // when step or the row count throws; the result is the count from
                    // ConnectionUtils.totalChangedRows, boxed as an Integer.
                    final Statement statement = executeCustomSql.prepare("DELETE FROM genres");
                    final int changedRows;
                    try {
                        statement.step();
                        changedRows = ConnectionUtils.totalChangedRows(executeCustomSql);
                    } finally {
                        statement.close();
                    }
                    return changedRows;
                }
                case 3: {
                    // Callbacks run while ListenerRegistry.lock is held, and the count is read
                    // once before the loop, so each callback present at entry receives the same
                    // argument in list order.
                    synchronized (ListenerRegistry.lock) {
                        final List callbacks = ListenerRegistry.callbacks;
                        for (int i = 0, callbackCount = callbacks.size(); i < callbackCount; ++i) {
                            ((Function1) callbacks.get(i)).invoke(switchBlock);
                        }
                        return Unit.INSTANCE;
                    }
                }
                case 4: {
                    final DialogState confirmDialog = (DialogState) switchBlock;
                    confirmDialog.getClass();
                    confirmDialog.visible = true;
                    return Unit.INSTANCE;
                }
                case 5: {
                    final Tag tag = (Tag) switchBlock;
                    tag.getClass();
                    // Any non-null Tag passes; getClass rejects null with a NullPointerException.
                    return true;
                }
                case 6: {
                    final SqlConnection executeCustomSql2 = (SqlConnection) switchBlock;
                    executeCustomSql2.getClass();
                    final Statement statement = executeCustomSql2.prepare("DELETE FROM cache_images");
                    final int changedRows;
                    try {
                        statement.step();
                        changedRows = ConnectionUtils.totalChangedRows(executeCustomSql2);
                    } finally {
                        statement.close();
                    }
                    return changedRows;
                }
                case 7: {
                    final DrawCanvas drawCanvas = (DrawCanvas) switchBlock;
                    return Unit.INSTANCE;
                }
                case 8: {
                    // The argument must be a boxed Character or the cast throws
                    // ClassCastException; cases 8 to 12 each compare it with a single separator
                    // character.
                    final char monthChar1 = (char) switchBlock;
                    return monthChar1 == '-';
                }
                case 9: {
                    final char monthChar2 = (char) switchBlock;
                    return monthChar2 == '-';
                }
                case 10: {
                    final char timeChar1 = (char) switchBlock;
                    // Both the upper-case and lower-case letter T are accepted.
                    return timeChar1 == 'T' || timeChar1 == 't';
                }
                case 11: {
                    final char offsetChar = (char) switchBlock;
                    return offsetChar == ':';
                }
                case 12: {
                    final char offsetChar2 = (char) switchBlock;
                    return offsetChar2 == ':';
                }
                case 13: {
                    final char c = (char) switchBlock;
                    // ':' directly follows '9' in ASCII, so the range covers the digits '0' to
                    // '9'; for example, '5' gives true and ':' gives false.
                    return c >= '0' && c < ':';
                }
                case 14: {
                    final DialogState alertDialog = (DialogState) switchBlock;
                    alertDialog.getClass();
                    // Unlike the default branch, this one also sets modal; both branches set
                    // visible and cancelable.
                    alertDialog.modal = true;
                    alertDialog.visible = true;
                    alertDialog.cancelable = true;
                    return Unit.INSTANCE;
                }
                case 15: {
                    final ElementRegistry httpTransportConfiguration = (ElementRegistry) switchBlock;
                    httpTransportConfiguration.getClass();
                    // Five names are registered, each with a DeferredElement wrapping a
                    // DefaultValueProvider2 of a different kind from 19 to 23.
                    ElementRegistry.register(httpTransportConfiguration, "JsonPrimitive", new DeferredElement(new DefaultValueProvider2(19)));
                    ElementRegistry.register(httpTransportConfiguration, "JsonNull", new DeferredElement(new DefaultValueProvider2(20)));
                    ElementRegistry.register(httpTransportConfiguration, "JsonLiteral", new DeferredElement(new DefaultValueProvider2(21)));
                    ElementRegistry.register(httpTransportConfiguration, "JsonObject", new DeferredElement(new DefaultValueProvider2(22)));
                    ElementRegistry.register(httpTransportConfiguration, "JsonArray", new DeferredElement(new DefaultValueProvider2(23)));
                    return Unit.INSTANCE;
                }
                case 16: {
                    final Map.Entry simpleJsonPrinter = (Map.Entry) switchBlock;
                    simpleJsonPrinter.getClass();
                    // Produces the key as written by StringEscaper.appendQuoted, then ':', then
                    // the value's string form from StringBuilder.append, which writes "null" for a
                    // null value.
                    final StringBuilder builder = new StringBuilder();
                    StringEscaper.appendQuoted(builder, (String) simpleJsonPrinter.getKey());
                    return builder.append(':').append(simpleJsonPrinter.getValue()).toString();
                }
                case 17: {
                    final DependencyModule osGpuProbe = (DependencyModule) switchBlock;
                    osGpuProbe.getClass();
                    // Three singleton bindings under CallbackHolder.qualifier, each paired with
                    // its own DispatchLambda kind.
                    osGpuProbe.add(new SingletonBinding(new BindingDefinition(CallbackHolder.qualifier, ClassReferences.classOf(HistoryDbHelper.class), new DispatchLambda(21), BindingKind.Singleton)));
                    osGpuProbe.add(new SingletonBinding(new BindingDefinition(CallbackHolder.qualifier, ClassReferences.classOf(ContextHelper.class), new DispatchLambda(22), BindingKind.Singleton)));
                    osGpuProbe.add(new SingletonBinding(new BindingDefinition(CallbackHolder.qualifier, ClassReferences.classOf(MusicDatabase.class), new DispatchLambda(23), BindingKind.Singleton)));
                    return Unit.INSTANCE;
                }
                case 18: {
                    final DependencyModule longQuery = (DependencyModule) switchBlock;
                    longQuery.getClass();
                    // Five factory bindings under the same qualifier; the first four use
                    // DispatchLambda kinds 26 to 29 and the last uses a FactoryLambda.
                    longQuery.add(new FactoryBinding(new BindingDefinition(CallbackHolder.qualifier, ClassReferences.classOf(IntPair.class), new DispatchLambda(26), BindingKind.Factory)));
                    longQuery.add(new FactoryBinding(new BindingDefinition(CallbackHolder.qualifier, ClassReferences.classOf(AlbumArtistViewModel.class), new DispatchLambda(27), BindingKind.Factory)));
                    longQuery.add(new FactoryBinding(new BindingDefinition(CallbackHolder.qualifier, ClassReferences.classOf(LongValue.class), new DispatchLambda(28), BindingKind.Factory)));
                    longQuery.add(new FactoryBinding(new BindingDefinition(CallbackHolder.qualifier, ClassReferences.classOf(LongValueHolder.class), new DispatchLambda(29), BindingKind.Factory)));
                    longQuery.add(new FactoryBinding(new BindingDefinition(CallbackHolder.qualifier, ClassReferences.classOf(QueueEditor.class), new FactoryLambda(0), BindingKind.Factory)));
                    return Unit.INSTANCE;
                }
                case 19: {
                    final List dateTimeComponents = (List) switchBlock;
                    // Reads only the first two elements, as Numbers: a shorter list throws
                    // IndexOutOfBoundsException and extra elements are ignored, so [3, 40] gives a
                    // ScrollPosition built from 3 and 40.
                    return new ScrollPosition(((Number) dateTimeComponents.get(0)).intValue(), ((Number) dateTimeComponents.get(1)).intValue());
                }
                case 20: {
                    final int modifiedUtf8Bytes = (int) switchBlock;
                    // Cases 20 to 22 unbox the int argument, which must be an Integer, and return
                    // fixed results: PlayingQueue.EMPTY, -1 and null.
                    return PlayingQueue.EMPTY;
                }
                case 21: {
                    final int writeQueue = (int) switchBlock;
                    return -1;
                }
                case 22: {
                    final int queue = (int) switchBlock;
                    return null;
                }
                case 23: {
                    final List invoke = (List) switchBlock;
                    return new GridScrollPosition(((Number) invoke.get(0)).intValue(), ((Number) invoke.get(1)).intValue());
                }
                case 24: {
                    final Handle handle = (Handle) switchBlock;
                    return Unit.INSTANCE;
                }
                case 25: {
                    final List invoke2 = (List) switchBlock;
                    // Both of the first two elements must be int arrays, or the casts throw
                    // ClassCastException; they are handed to the constructor directly.
                    return new IntArrayPair((int[])invoke2.get(0), (int[])invoke2.get(1));
                }
                case 26: {
                    final Record insert = (Record) switchBlock;
                    return Unit.INSTANCE;
                }
                case 27: {
                    final List invoke3 = (List) switchBlock;
                    return Unit.INSTANCE;
                }
                case 28: {
                    final Invocation execute = (Invocation) switchBlock;
                    return Unit.INSTANCE;
                }
                default: {
                    // Sets cancelable and visible but leaves modal as it was.
                    final DialogState blurViewFactory = (DialogState) switchBlock;
                    blurViewFactory.getClass();
                    blurViewFactory.cancelable = true;
                    blurViewFactory.visible = true;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Fixes kind 5, the non-null Tag test; the CacheState argument is not stored.
     */
    public SwitchAction(final CacheState state) {
        this.kind = 5;
    }
    
    /**
     * Fixes kind 24 whatever int and Placeholder are given; neither is stored.
     */
    public SwitchAction(final int kind, final Placeholder placeholder) {
        this.kind = 24;
    }

    /**
     * Any int is accepted; invoke shows which values have a branch of their own.
     */
    public SwitchAction(final int i) {
        this.kind = i;
    }
}
