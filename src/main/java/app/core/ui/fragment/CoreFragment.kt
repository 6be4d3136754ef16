package app.core.ui.fragment

import app.result.LoadingState
import core.android.base.activity.ViewModelActivity
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import it.zenvolio.propulse.di.ViewModelFactory
import javax.inject.Inject

/**
 * A fragment injected by Dagger, which gets its view models from [viewModelFactory]. Its
 * subscriptions in [disposables] end with the fragment, and loading is shown by the activity.
 */
abstract class CoreFragment : DaggerFragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory

    val disposables = CompositeDisposable()

    fun handleLoadingState(state: LoadingState) {
        (activity as? ViewModelActivity)?.handleLoadingState(state)
    }

    fun showLoading() = handleLoadingState(LoadingState.SHOW)

    fun hideLoading() = handleLoadingState(LoadingState.HIDE)

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
