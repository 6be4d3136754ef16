package core.android.base.activity

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.result.LoadingState
import dagger.android.support.DaggerAppCompatActivity
import it.zenvolio.propulse.di.ViewModelFactory
import javax.inject.Inject

/**
 * An activity injected by Dagger, which gets its view models from [viewModelFactory] and shows a
 * progress indicator while work is loading.
 */
abstract class ViewModelActivity : DaggerAppCompatActivity() {
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private var progress: View? = null

    fun logTag(): String = javaClass.simpleName

    /**
     * SHOW puts an indeterminate progress indicator over the content, HIDE removes it.
     */
    fun handleLoadingState(state: LoadingState) {
        if (state == LoadingState.SHOW) showProgress() else hideProgress()
    }

    private fun showProgress() {
        val indicator = progress ?: ProgressBar(this).also {
            findViewById<ViewGroup>(android.R.id.content).addView(it,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            progress = it
        }
        indicator.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progress?.visibility = View.GONE
    }
}
