/*
 * Is the user settings tab. Three buttons open the user info, password change and notifications
 * activities. One asks ProfileViewModel to download the terms file, and one logs out. The version
 * name is read from the package manager, and the username comes from loginState. The login is
 * requested last, after all observers are registered. A successful logout opens the login screen
 * and finishes the host activity. Errors from logout and download go to ErrorHandler with the
 * navigator.
 */
package it.zenvolio.propulse.ui.home.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import it.zenvolio.propulse.ui.home.user.changePassword.ChangePasswordActivity
import it.zenvolio.propulse.ui.home.user.info.UserInfoActivity
import it.zenvolio.propulse.ui.home.user.notifications.EnableNotificationsActivity
import it.zenvolio.propulse.util.ErrorHandler
import it.zenvolio.propulse.util.showMessageDialog
import it.zenvolio.propulse.util.translate
import kotlinx.android.synthetic.main.fragment_user.*

/**
 * The User tab: the signed-in user, entries to profile, password and notifications, the terms
 * download and logout.
 */
class UserFragment : BaseFragment() {

    private lateinit var profileViewModel: ProfileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so its state lasts only as long as the
        // fragment.
        profileViewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)

        btnUserInfo.clicks { startActivity(UserInfoActivity.newIntent(requireContext())) }
        btnChangePassword.clicks { startActivity(ChangePasswordActivity.newIntent(requireContext())) }
        btnNotifications.clicks { startActivity(EnableNotificationsActivity.createIntent(requireContext())) }
        // The outcome arrives through downloadFileState, not through a return value.
        btnTermsConditions.clicks { profileViewModel.downloadFile() }
        btnLogout.clicks { profileViewModel.logout() }

        // Flags of 0 ask for basic package info about this app.
        tvVersion.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName

        // Only the success case is handled, so errors and loading go unshown here.
        observe(profileViewModel.loginState, { login ->
            tvUserName.text = login.username
        })

        // After logout the session is gone, so the login screen replaces the home.
        observe(profileViewModel.logoutState, {
            // activity is null once the fragment is detached, and then nothing happens.
            activity?.let {
                navigator.navigateToLogin(it)
                // Finishing stops Back from returning to the signed-out screen.
                it.finish()
            }
        }, { error ->
            activity?.let { ErrorHandler.handle(it, error, navigator) }
        })

        // false: the file could not be written.
        observe(profileViewModel.downloadFileState, { written ->
            activity?.let { if (!written) ErrorHandler.handle(it, Throwable(), navigator) else it.showMessageDialog(it.translate("Terms and conditions"), it.translate("Download completed"), it.translate(getString(R.string.vocabulary_ok))) {} }
        }, { error ->
            activity?.let { ErrorHandler.handle(it, error, navigator) }
        })

        // Runs after the observers are set up. The result reaches tvUserName through loginState.
        profileViewModel.loadLogin()
    }
}
