/*
 * Callbacks for a rendering lifecycle: load, reset, setup with a surface and dispatcher, swapping
 * surfaces, render with program, parameters and quads, pause, stop and end.
 */
package unnamed;

public interface PlaybackListener {
    void onLoad(FloatQuad quad);
    void onReset();
    void onSetup(RenderSurface surface, SetupOptions options, ActionDispatcher2 dispatcher, SetupCallback callback);
    void onSwap(RenderSurface from, RenderSurface to);
    void onPause();
    void onEnd();
    void onRender(RenderSurface surface, RenderProgram program, RenderParams params, ActionDispatcher dispatcher, FloatQuad filterquad, FloatQuad screenquad);
    void onStop();
}
