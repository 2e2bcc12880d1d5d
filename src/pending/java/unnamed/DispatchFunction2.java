/*
 * A two-argument function object that replays one of four render calls with arguments captured at
 * construction. Each constructor fixes kind and fills the shared first, second, third, flags and
 * mask fields, whose meaning depends on kind. Method e casts them back to the types that kind
 * expects, passes p1 through as the render target and ignores p2. Every branch returns lh5.a.
 */
package unnamed;

public final class DispatchFunction2 implements om1 {
    public final int kind;
    public final int flags;
    public final Object first;
    public final int mask;
    public final Object third;
    public final Object second;

    @Override
    public final Object e(Object p1, Object p2) {
        switch(kind) {
            case 0:
                // Here flags is ORed with 1 before FloatLerp.changedFlags converts it, and mask is
                // passed through unchanged.
                CommonUtils.renderContent(((Modifier2)second), ((ItemContent)first), ((qe0)third), ((jn1)p1), FloatLerp.changedFlags(flags | 1), mask);
                return lh5.a;
            case 1:
                // Kind 1 passes the stored flags straight to render and hands changedFlags the
                // fixed value 24577 instead of a captured one.
                MaterialDefaults.render(flags, ((am1)first), mask, ((am1)third), ((Modifier2)second), ((jn1)p1), FloatLerp.changedFlags(24577));
                return lh5.a;
            case 2:
                // For kind 2 the roles swap: mask is the value ORed with 1 for changedFlags, and
                // flags is passed as is.
                QueueSongHelper.render(second, flags, ((QueueItem)first), ((qe0)third), ((jn1)p1), FloatLerp.changedFlags(mask | 1));
                return lh5.a;
            default:
                ComposeHelpers.ShowCard(((String)first), ((Modifier2)second), ((qe0)third), ((jn1)p1), FloatLerp.changedFlags(flags | 1), mask);
                return lh5.a;
        }
    }

    public DispatchFunction2(Modifier2 composeModifier2, ItemContent body, qe0 borderStroke, int changedFlags, int callSiteArgs) {
        this.kind = 0;
        this.second = composeModifier2;
        this.first = body;
        this.third = borderStroke;
        this.flags = changedFlags;
        this.mask = callSiteArgs;
    }

    public DispatchFunction2(Object source, int changedFlags, QueueItem body, qe0 borderStroke, int callSiteArgs) {
        this.kind = 2;
        this.second = source;
        this.flags = changedFlags;
        this.first = body;
        this.third = borderStroke;
        this.mask = callSiteArgs;
    }

    public DispatchFunction2(String source, Modifier2 composeModifier2, qe0 borderStroke, int changedFlags, int callSiteArgs) {
        this.kind = 3;
        this.first = source;
        this.second = composeModifier2;
        this.third = borderStroke;
        this.flags = changedFlags;
        this.mask = callSiteArgs;
    }

    /**
     * This is the only constructor that selects kind 1. Its third int goes into mask, so render
     * gets flags first and mask third.
     */
    public DispatchFunction2(int changedFlags, am1 body, int modifierWord, am1 content, Modifier2 topBar, int callSiteArgs) {
        this.kind = 1;
        this.flags = changedFlags;
        this.first = body;
        this.mask = modifierWord;
        this.third = content;
        this.second = topBar;
    }
}
