/*
 * Joins Hilt's view model factories entry point with the generated-component marker; declares
 * nothing itself.
 */
package app.di;

public abstract class FragmentComponentBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{
}
