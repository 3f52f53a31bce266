/*
 * Dagger factory with no inputs that builds a new SingleSelectionViewModel on each get.
 * InstanceHolder supplies one shared factory, created when it is first accessed.
 */
package app.selection;

public final class SingleSelectionViewModelFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        return new SingleSelectionViewModel();
    }

    public static final class InstanceHolder {
        public static final SingleSelectionViewModelFactory INSTANCE
                = new SingleSelectionViewModelFactory();
    }
}
