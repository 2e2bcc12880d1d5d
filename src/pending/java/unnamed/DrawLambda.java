/*
 * A single Function1 class that runs one of four actions chosen by kind, with value and block
 * holding the long and the object each action captured. Kind 0 draws a filled circle in colour
 * value plus a light or dark outline. Kind 1 draws a rectangle in colour value. Kind 2 draws the
 * content clipped to a horizontal band. Any other kind seeks a player to value.
 */
package unnamed;

public final class DrawLambda implements Function1 {
    public final int kind;
    public final long value;
    public final Object block;

    /**
     * Sets kind 3, which invoke handles in its default branch as a seek to value.
     */
    public DrawLambda(PlayerState playerState, long value) {
        this.kind = 3;
        this.block = playerState;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = this.value;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.block;
        switch (this.kind) {
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                drawScope.getClass();
                // The radius is read from the state in dp at each invocation and converted to px.
                float radius = drawScope.toPx(((FloatWrapper) ((StateReader) obj2).getValue()).value);
                DrawScope.drawCircleDefaults(drawScope, j, radius, 0L, null, 124);
                // Relative luminance decides whether the outline is light or dark
                double red = ColorValues.red(j) * 0.2126;
                double redGreen = ColorValues.green(j) * 0.7152 + red;
                // The outline is LIGHT when the weighted sum is below 0.5 and DARK otherwise. For
                // example, red 1 with green and blue 0 gives 0.2126, so the outline is LIGHT. The
                // stroke is 1 dp wide.
                DrawScope.drawCircleDefaults(drawScope, ColorValues.blue(j) * 0.0722 + redGreen < 0.5 ? ColorValues.LIGHT : ColorValues.DARK, drawScope.toPx(((FloatWrapper) ((StateReader) obj2).getValue()).value), 0L, new Stroke(drawScope.toPx(1.0F), 0.0f, 0, 0, 30), 100);
                return unit;
            }
            case 1: {
                DrawScope drawScope2 = (DrawScope) obj;
                // The float is fetched from block at each invocation, so it tracks the current
                // value rather than the one at creation.
                float floatValue = ((Number) ((NoArgAction) obj2).invoke()).floatValue();
                DrawScope.drawRectDefaults(drawScope2, j, 0L, floatValue, 118);
                return unit;
            }
            case 2: {
                DelegatingDrawScope delegatingDrawScope = (DelegatingDrawScope) obj;
                // value packs a width in its high 32 bits and a height in its low 32 bits; a width
                // of zero or less skips clipping and draws the content directly.
                float width = Float.intBitsToFloat((int) (j >> 32));
                float zero = 0.0f;
                if (width > 0.0f) {
                    float pixel = delegatingDrawScope.toPx(4.0f);
                    DefaultDrawScope defaultDrawScope = delegatingDrawScope.drawScope;
                    float pixel2 = delegatingDrawScope.toPx(((SizeProvider) obj2).widthFor(delegatingDrawScope.getLayoutDirection())) - pixel;
                    // Example at density 1 with block width 16 and packed width 100: pixel is 4,
                    // pixel2 is 12 and right is 100+12+8=120. In the default mapping branch the
                    // clip runs from 12 to 120. In mapping 1 with a draw width of 300 it runs from
                    // 300-120=180 to 300-12=288. A negative pixel2 is clamped to 0 for the near
                    // edge.
                    float right = pixel * 2.0f + (width + pixel2);
                    LayoutDirection layoutDirection = delegatingDrawScope.getLayoutDirection();
                    int[] mapping = PaddingWhenMappings.$EnumSwitchMapping$0;
                    float left;
                    switch (mapping[layoutDirection.ordinal()]) {
                        case 1:
                            left = Float.intBitsToFloat((int) (defaultDrawScope.getSize() >> 32)) - right;
                            break;
                        default:
                            left = pixel2 < 0.0f ? 0.0f : pixel2;
                            break;
                    }
                    switch (mapping[delegatingDrawScope.getLayoutDirection().ordinal()]) {
                        case 1:
                            right = Float.intBitsToFloat((int) (defaultDrawScope.getSize() >> 32)) - (!(pixel2 < 0.0f) ? pixel2 : zero);
                            break;
                        default:
                            break;
                    }
                    float height = Float.intBitsToFloat((int) (j & 4294967295L));
                    // The clip is centred on y = 0 and spans the packed height, from minus half to
                    // plus half.
                    float top = -height / 2.0f;
                    float bottom = height / 2.0f;
                    ContainerHolder drawContext = defaultDrawScope.drawContext;
                    long size = drawContext.getSize();
                    // The canvas save is paired with restoreContainer in finally, using the size
                    // saved above, so the clip is removed even if drawing throws.
                    drawContext.getCanvas().save();
                    try {
                        ((ContainerHolder) ((ContainerWrapper) drawContext.wrapper).holder).getCanvas().clipRect(left, top, right, bottom, 0);
                        delegatingDrawScope.drawContent2();
                    } finally {
                        ComposerInsertion.restoreContainer(drawContext, size);
                    }
                } else {
                    delegatingDrawScope.drawContent2();
                }
                return unit;
            }
            default: {
                PlayerState playerState = (PlayerState) obj2;
                ((PlayerState) obj).getClass();
                PlaybackSession session = playerState.session;
                session.getClass();
                Player player = (Player) session.player;
                player.getClass();
                // Narrowing to int keeps only the low 32 bits of value.
                int i = (int) j;
                try {
                    // IllegalStateException from seekTo is swallowed, so this action does nothing
                    // when the player is not prepared.
                    player.mediaPlayer.seekTo(i);
                } catch (IllegalStateException ignored) {
                    // seeking while the player is not prepared is ignored
                }
                return unit;
            }
        }
    }

    public DrawLambda(int kind, long value, Object block) {
        this.kind = kind;
        this.value = value;
        this.block = block;
    }
}
