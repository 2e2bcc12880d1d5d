/*
 * Creates a PlaybackViewModel from the stored application and symbol when the requested class
 * accepts that type, and returns null for any other class.
 */
package unnamed;

import android.app.Application;

public final class ModelFactory implements ViewModelFactory {
    public final Application application;
    public final char symbol;

    public ModelFactory(Application application, char symbol) {
        this.application = application;
        this.symbol = symbol;
    }

    @Override
    public final BaseViewModel create(Class modelClass) {
        // The check passes for PlaybackViewModel itself or for any supertype of it.
        if (modelClass.isAssignableFrom(PlaybackViewModel.class)) {
            return new PlaybackViewModel(this.application, this.symbol);
        }
        AssertionUtil.doNothing();
        return null;
    }
}
