/*
 * Holds one RoutineViewModel reference, fixed at construction.
 */
package app.gallery;

public final class ViewModelRef {
    public ViewModelRef(RoutineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final RoutineViewModel viewModel;
}
