/*
 * Shows the latest machine parameters in a list, or an empty view when there are none. It first
 * asks the geofence view model for login data. When that arrives, the user's date format is
 * applied to the adapter, and only then are the parameters requested. Results, errors and loading
 * states of lastInfo go to the adapter, to ErrorHandler and to the container's loading handling.
 */
package it.zenvolio.propulse.ui.home.report.machine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import core.arch.lifecycle.observer.LiveDataObserver
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.getDateFormatter
import it.zenvolio.propulse.ui.base.fragment.ContainerFragment
import it.zenvolio.propulse.ui.geofence.GeofenceViewModel
import it.zenvolio.propulse.util.ErrorHandler
import kotlinx.android.synthetic.main.fragment_machine_parameters.*

class MachineResultFragment : ContainerFragment() {

    companion object {

        private const val TAG = "TAG_FRAGMENT_ENGINE_RESULT"

        fun getTag(): String {
            return TAG
        }
    }

    private lateinit var resultViewModel: MachineResultViewModel

    private lateinit var geofenceViewModel: GeofenceViewModel

    // Created lazily once per fragment instance, so the same adapter, with its list and pattern,
    // is reattached if the view is rebuilt.
    val adapter: MachineParametersAdapter by lazy { MachineParametersAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_machine_parameters, container, false)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler.adapter = adapter

        resultViewModel = ViewModelProviders.of(this, viewModelFactory).get(MachineResultViewModel::class.java)

        geofenceViewModel = ViewModelProviders.of(this, viewModelFactory).get(GeofenceViewModel::class.java)

        // Each emission replaces the adapter's list and toggles the empty view. Errors reach
        // ErrorHandler only while the fragment is attached to an activity.
        LiveDataObserver.observe(
            this,
            resultViewModel.lastInfo,
            { lastInfo ->
                adapter.parameters = lastInfo.parameters
                showEmptyState(lastInfo.parameters.isEmpty())
            },
            { error ->
                activity?.let {
                    ErrorHandler.handle(it, error, navigator)
                }
            },
            { loadingState -> handleLoadingState(loadingState) }
        )

        // The date pattern is set before loadLastInfo, so rows bound from that result use the
        // user's format. Each login emission triggers a new load.
        LiveDataObserver.observe(
            this,
            geofenceViewModel.login,
            { loginData ->
                adapter.dateFormatPattern = getDateFormatter(loginData.userSetting)
                resultViewModel.loadLastInfo()
            }
        )

        // Starts the chain, since the login observer above is what calls loadLastInfo.
        geofenceViewModel.loadLogin()

        observeResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeResult() {
        LiveDataObserver.observe(
            this,
            resultViewModel.lastInfo,
            { lastInfo ->
                adapter.parameters = lastInfo.parameters
                showEmptyState(lastInfo.parameters.isEmpty())
            },
            { error ->
                activity?.let {
                    ErrorHandler.handle(it, error, navigator)
                }
            },
            { loadingState -> handleLoadingState(loadingState) }
        )
    }

    // An empty list hides the recycler and shows empty_view; a non-empty list does the reverse.
    private fun showEmptyState(show: Boolean) {
        if (show) {
            recycler.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            recycler.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
    }
}
