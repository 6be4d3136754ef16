/*
 * Shows the home screen as stacked child pages in separate containers and makes one visible at a
 * time. The page comes from the activity-scoped HomeViewModel: onViewCreated adds any missing
 * children, then observes pageLoadResult and asks the model to load the selected page, and each
 * result sets selectedPage and the container visibility. Arguments from applyArguments carry the
 * equipment id, location and notification flag from HomeActivity. Back presses on the map page go
 * to the map child, which is also refreshed when its page is shown or the fragment resumes.
 */
package it.zenvolio.propulse.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.arch.livedata.observer.observe
import app.product.ProductType
import com.google.android.gms.maps.model.LatLng
import com.topcontierra.blend.R
import it.zenvolio.propulse.R.id
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import it.zenvolio.propulse.ui.base.viewmodel.HomeViewModel
import it.zenvolio.propulse.ui.home.map.MapFragment
import it.zenvolio.propulse.ui.home.recentalarms.RecentAlarmTabsFragment
import it.zenvolio.propulse.ui.home.report.ReportFragment
import it.zenvolio.propulse.ui.home.settings.UserFragment
import javax.inject.Inject

class HomeFragment @Inject constructor() : BaseFragment(), HomeActivity.BackPressHandler {

    companion object FragmentFactory {
        /**
         * Fills an already injected instance rather than creating one, reusing HomeActivity's keys
         * so onViewCreated reads the same names; the returned fragment is the one passed in.
         */
        fun applyArguments(fragment: HomeFragment, equipmentId: String, equipmentLocation: LatLng?, notificationClicked: Boolean): HomeFragment {
            val args = Bundle().apply {
                putString(HomeActivity.equipmentIdKey, equipmentId)
                putBoolean(HomeActivity.notificationClickedKey, notificationClicked)
                putParcelable(HomeActivity.equipmentLocationKey, equipmentLocation)
            }

            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Checked only on the map child; a false result from it reaches HomeActivity, which then shows
     * its exit dialog.
     */
    interface MapBackHandler {
        fun consumeBackPress(): Boolean
    }

    /**
     * Only the child in the map container is checked for this, on resume and whenever the map page
     * becomes visible.
     */
    interface Refreshable {
        fun refresh()
    }

    /**
     * Assigned only when the child is created here; when children are restored after recreation
     * these stay uninitialized and reading them would throw.
     */
    private lateinit var mapFragment: MapFragment
    private lateinit var reportFragment: ReportFragment
    private lateinit var userFragment: UserFragment
    private lateinit var recentAlarmFragment: RecentAlarmTabsFragment

    protected lateinit var bottomNavigationViewModel: HomeViewModel
    /**
     * Defaults to MAP until the view model first emits, so back handling and the resume refresh
     * target the map before then.
     */
    private var selectedPage: HomePage = HomePage.MAP

    private fun findChildFragment(containerId: Int): Fragment? = childFragmentManager.findFragmentById(containerId)

    private fun addChildFragment(containerId: Int, fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(containerId, fragment)
        transaction.commit()
    }

    private fun observeBottomNavigation() {
        observe(bottomNavigationViewModel.pageLoadResult) { page ->
            selectedPage = page
            updateContainerVisibility(page)
        }

        // The observer is registered before the load is requested, so it handles the emitted page.
        bottomNavigationViewModel.loadSelectedPage()
    }

    /**
     * For MAP, REPORT, USER and ALARM exactly one container is visible; a page outside these four
     * hides all of them.
     */
    private fun updateContainerVisibility(page: HomePage) {
        requireView().findViewById<FrameLayout>(R.id.ffReportContainer).visibility =
            if (page == HomePage.REPORT) View.VISIBLE else View.GONE
        requireView().findViewById<FrameLayout>(R.id.ffMapFragmentContainer).visibility =
            if (page == HomePage.MAP) View.VISIBLE else View.GONE
        requireView().findViewById<FrameLayout>(R.id.ffUserFragmentContainer).visibility =
            if (page == HomePage.USER) View.VISIBLE else View.GONE
        requireView().findViewById<FrameLayout>(R.id.ffRecentAlarmFragmentContainer).visibility =
            if (page != HomePage.ALARM) View.GONE else View.VISIBLE

        if (page == HomePage.MAP) {
            (childFragmentManager.findFragmentById(R.id.ffMapFragmentContainer) as? Refreshable)?.refresh()
        }
    }

    /**
     * Delegates only on the map page and only when the map child implements MapBackHandler; every
     * other case returns false.
     */
    override fun consumeBackPress(): Boolean {
        if (selectedPage == HomePage.MAP) {
            val mapBackHandler = childFragmentManager.findFragmentById(R.id.ffMapFragmentContainer) as? MapBackHandler
            if (mapBackHandler != null) {
                return mapBackHandler.consumeBackPress()
            }
        }

        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onResume() {
        super.onResume()
        if(selectedPage==HomePage.MAP){
            (childFragmentManager.findFragmentById(R.id.ffMapFragmentContainer) as? Refreshable)?.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to HomeActivity rather than this fragment, so the selected page outlives the view
        // and is shared with anything reading the model from the same activity; the cast fails if
        // another activity hosts this fragment.
        bottomNavigationViewModel = ViewModelProviders.of(activity as HomeActivity, viewModelFactory).get(HomeViewModel::class.java)
        val equipmentId = arguments?.getString(HomeActivity.equipmentIdKey, "") ?: ""
        val equipmentLocation = arguments?.getParcelable<LatLng>(HomeActivity.equipmentLocationKey)
        val notificationClicked = arguments?.getBoolean(HomeActivity.notificationClickedKey, false) == true

        // A tapped notification opens the map when the screen is first built; a rebuilt screen
        // keeps the page the user chose.
        if (notificationClicked && savedInstanceState == null) {
            bottomNavigationViewModel.selectPage(HomePage.MAP)
        }

        // Each child is added only when its container is empty, since the child fragment manager
        // restores existing children after recreation and adding again would duplicate them.
        if (findChildFragment(R.id.ffMapFragmentContainer) == null) {
            mapFragment = MapFragment()
            if (equipmentId.isNotBlank()) {
                MapFragment.newInstance(mapFragment, equipmentId, equipmentLocation)
            }
            addChildFragment(R.id.ffMapFragmentContainer, mapFragment)
        }

        if (findChildFragment(R.id.ffReportContainer) == null) {
            reportFragment = ReportFragment()
            addChildFragment(R.id.ffReportContainer, reportFragment)
        }

        if (findChildFragment(R.id.ffUserFragmentContainer) == null) {
            userFragment = UserFragment()
            addChildFragment(R.id.ffUserFragmentContainer, userFragment)
        }
        // Same product check as HomeActivity's navigation button, so the recent-alarm page exists
        // only where its button is shown.
        if (ProductType.current != ProductType.BLEND_PLUS) {
            if (findChildFragment(R.id.ffRecentAlarmFragmentContainer) == null) {
                recentAlarmFragment = RecentAlarmTabsFragment()
                addChildFragment(R.id.ffRecentAlarmFragmentContainer, recentAlarmFragment)
            }
        }



        observeBottomNavigation()
    }
}
