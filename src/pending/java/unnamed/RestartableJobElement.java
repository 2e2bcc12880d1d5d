/*
 * Binds a coroutine job to remember, forget and abandon callbacks, and also acts as a context
 * element that handles exceptions. The constructor builds a scope from the given context plus this
 * element. onRemembered cancels any job still held and launches block in that scope, while
 * onForgotten and onAbandoned cancel the job and drop it. handleException may attach extra data to
 * the throwable, then passes it to the handler in the original context or rethrows it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RestartableJobElement implements RememberListener, ExceptionHandlerElement
{
    public final Function2 block;
    public final CoroutineCtx context;
    public LaunchedJob job;
    public final JobScope scope;

    public RestartableJobElement( CoroutineCtx context, Function2 function2 )
    {
        this.context = context;
        this.block = function2;
        // The scope's context includes this element, which getKey registers under
        // EXCEPTION_HANDLER_KEY.
        this.scope = ArrayUtils.createScope( context.plus( this ) );
    }

    @Override
    public final void handleException(CoroutineCtx context, Throwable throwable) throws Throwable
    {
        ExceptionContextElement element = (ExceptionContextElement)context.get( ExceptionContextElement.KEY );
        if ( element != null )
        {
            RoomCoroutines.attach( throwable, new DispatchLambda3( 12, element, this ) );
        }
        // The delegate is looked up in the constructor's context rather than the scope's, where
        // this key would name this element itself; with no delegate, the throwable is rethrown.
        ExceptionHandlerElement delegate = (ExceptionHandlerElement)this.context.get( ComposerSlotKeys.EXCEPTION_HANDLER_KEY );
        if ( delegate == null )
        {
            throw throwable;
        }

        delegate.handleException( context, throwable );
    }

    @Override
    public final Object fold(Function2 function2, Object obj)
    {
        return function2.invoke( obj, this );
    }

    @Override
    public final CoroutineCtx minusKey(ContextKey key)
    {
        return MaterialDefaults.minusKey( this, key );
    }

    @Override
    public final void onRemembered()
    {
        // A job from an earlier onRemembered is cancelled before a new one starts, so the field
        // only ever refers to the newest job.
        JobHandle handle = this.job;

        if ( handle != null )
        {
            CancellationException exception = new CancellationException( "Old job was still running!" );
            exception.initCause( null );
            handle.cancel( exception );
        }

        Function2 function2 = this.block;
        this.job = BuildersKt.launch( scope, null, function2, 3 );
    }

    @Override
    public final void onForgotten()
    {
        JobHandle handle = this.job;
        if ( handle != null )
        {
            // Forgetting and abandoning both cancel the job and clear the field, so a later
            // onRemembered cancels nothing first.
            handle.cancelWith( new CancelReason( 1 ) );
        }

        this.job = null;
    }

    @Override
    public final void onAbandoned()
    {
        JobHandle handle = this.job;
        if ( handle != null )
        {
            handle.cancelWith( new CancelReason( 1 ) );
        }

        this.job = null;
    }

    @Override
    public final ContextKey getKey()
    {
        return ComposerSlotKeys.EXCEPTION_HANDLER_KEY;
    }

    @Override
    public final CoroutineCtx plus(CoroutineCtx other)
    {
        return MaterialDefaults.plus( this, other );
    }

    @Override
    public final ContextElement get(ContextKey key)
    {
        return MaterialDefaults.get( this, key );
    }
}
