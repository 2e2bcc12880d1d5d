package unnamed;

public final class LazyDimension extends LazyDimensionBase {

    public static final ViewDelegate CACHE = CoroutineResults.delegateOf(new StateWriteLambdas(16), new StateReadLambdas(19));

    public final LazyValue lazyValue;

    public LazyDimension(int dim, float value, NoArgAction name) {
        super(dim, value);
        this.lazyValue = UiHelpers3.createMutableState(name);
    }

    // invokes the currently held action and returns its result as an int
    @Override
    public final int resolve() {
        // The held value must be a NoArgAction that returns a Number. intValue drops any fraction,
        // so 2.7 becomes 2.
        return ((Number) ((NoArgAction) this.lazyValue.getValue()).invoke()).intValue();
    }
}
