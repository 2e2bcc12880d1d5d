/*
 * Installs composable content into a container view, reusing the owner view and composition from
 * earlier calls where it can. The first call also starts a coroutine handed a shared signal
 * channel and registers with SnapshotRegistry an observer holding that channel. Every call then
 * finds or creates the AndroidOwner child and links it to the given ComposeViewContext. It then
 * finds or creates a CompositionWrapper cached in the owner's tag, sets the content on it and
 * attaches a frame-end scheduler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import player.phonograph.plus.R;

/**
 * 用于在 ComposeContainerView 中设置合成内容的工具。
 */
public abstract class ComposeViewSetup {

    /**
     * 在容器中设置合成内容，必要时创建子视图和合成。
     *
     * @param container 要设置内容的容器
     * @param parent    合成视图上下文
     * @param content   要显示的内容
     * @return 合成的句柄
     */
    public static
    CompositionWrapper setContent(
            final ComposeContainerView container,
            final ComposeViewContext parent,
            final ComposableContent content
    ) {

        // compareAndSet lets exactly one caller, even across threads, run the one-time setup;
        // every later call skips it.
        if ( CompositionBootstrap.started.compareAndSet( false, true ) ) {
            // 仅在首次调用时执行：创建信号通道并启动处理它的协程
            final SignalChannel invalidationChannel = ChannelFactory.create( 1, 6, null );
            CoroutineLauncher.launch(
                    CoreHelpers.scopeOf( (DispatchContext) DispatcherHolder.lazyContext.getValue() ), null,
                    new TagEditorCoroutine( invalidationChannel, null, 24 ),
                    3 );
            // 注册向通道发送信号的观察者
            final LambdaDispatcher2 observer = new LambdaDispatcher2( 7, invalidationChannel );
            // The observer list field is reassigned under the registry lock, so two concurrent
            // registrations cannot overwrite each other.
            synchronized ( SnapshotRegistry.lock ) {
                SnapshotRegistry.observers = ListOps.plus( SnapshotRegistry.observers, observer );
            }
            SnapshotRegistry.advance();
        }
        //检查以前的合成
        AndroidOwner subComposeView = null;
        // Only the first child is inspected; if it is an AndroidOwner, it and its cached
        // composition are reused.
        if ( container.getChildCount() > 0 ) {
            final View child = container.getChildAt( 0 );
            if ( child instanceof AndroidOwner ) {
                subComposeView = (AndroidOwner) child;
            }
        }
        else {
            container.removeAllViews();
        }

        if ( subComposeView == null ) {
            subComposeView = new AndroidOwner( container.getContext(), parent );
            container.addView( subComposeView.getView(), WRAP_CONTENT_PARAMS );
        }
        else {
            subComposeView.setComposeViewContext( parent );
        }
        subComposeView.setComposeViewContext( parent );
        // When the container already carries a context of its own, the parent's usage count is
        // raised and the owner is flagged to record that the increment happened during setup.
        if ( container.getComposeViewContext$ui() != null ) {
            parent.incrementUsage();
            subComposeView.setComposeViewContextIncrementedDuringInit$ui( true );
        }

        CompositionWrapper original;
        // The wrapper stored under wrapped_composition_tag lets repeated calls on the same owner
        // reuse one composition instead of building a new one each time.
        final Object tagComp = subComposeView.getTag( R.id.wrapped_composition_tag );
        if ( tagComp instanceof CompositionWrapper ) {
            original = (CompositionWrapper) tagComp;
        }
        else {
            original = null;
        }
        final CompositionWrapper wrapped = original != null ?
                original :
                new CompositionWrapper( subComposeView, (CompositionCore) new CompositionCore(
                        parent.getParentComposition(),
                        new NodeApplier( subComposeView.getRoot() )
                ) );
        if ( original == null ) {
            subComposeView.setTag( R.id.wrapped_composition_tag, wrapped );
        }
        wrapped.setContent( content );
        subComposeView.setFrameEndScheduler$ui( new FrameEndScheduler( parent.getParentComposition() ) );

        return wrapped;
    }

    /**
     * 用于包装子ComposeView的布局参数
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS
            = new ViewGroup.LayoutParams( -2, -2 );

}
