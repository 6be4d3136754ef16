/*
 * Shows a fading splash screen while a startup chain runs: config is loaded on every resume, and
 * its Android build number is checked against the installed version. Login is checked next, and a
 * logged-in user gets translations loaded before leaving. The view model runs each step and
 * publishes the result to a state the activity observes. Each observer starts the next step, so
 * the order comes from the callbacks rather than from onCreate. Notification data can arrive
 * through intent extras or through showNotification, and is handed to the navigator when the
 * splash exits.
 */
package it.zenvolio.propulse.ui.splash

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModelProviders

import com.topcontierra.blend.R
import core.arch.lifecycle.observer.LiveDataObserver
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.services.FirebaseMessaggingService
import it.zenvolio.propulse.ui.base.activities.BaseActivity
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : BaseActivity() {

    // Nothing is displayed here; the values are only kept in fields and take effect when the
    // startup chain reaches navigateWithExtras.
    override fun showNotification(
            title: String,
            message: String,
            timestamp: String?,
            alarmId: String?,
            unitId: String?
    ) {
        this.title = title
        this.message = message
        this.timestamp = timestamp
        this.alarmId = alarmId
        this.unitId = unitId
    }
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }

    private var title: String? = null
    private var message: String? = null
    private var timestamp: String? = null
    private var alarmId: String? = null
    private var unitId: String? = null

    lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Must be assigned before the load calls and observers below, which all go through this
        // lateinit field.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[SplashViewModel::class.java]

        startFadeIn()
        // Geofences and the dynamic icon publish into private states that nothing here observes,
        // so navigation never waits on them.
        viewModel.loadGeofences()
        viewModel.loadDynamicIcon()
        viewModel.setMapPermission(false)

        // The first callback gets the loaded Config and runs the version check; the second skips
        // that check and goes straight to checkLogin, so the chain still continues.
        LiveDataObserver.observe(this,
                viewModel.configState,
                { checkVersion(it.appVersion.android.buildNumber, it.appVersion.forceUpdate) },
                { viewModel.checkLogin() }
        )
        // A login result leads on to translations; the other outcome sends the user to the login
        // screen and closes the splash.
        LiveDataObserver.observe(this,
                viewModel.loginState,
                { viewModel.loadTranslation() },
                {
                    navigator.navigateToLogin(this)
                    finish()
                }
        )
        // Both callbacks navigate, so a failed translation load doesn't keep the user on the
        // splash.
        LiveDataObserver.observe(this,
                viewModel.translationState,
                { navigateWithExtras() },
                { navigateWithExtras() }
        )
    }

    override fun onResume() {
        super.onResume()
        // Config loads here instead of in onCreate, so the whole chain restarts each time the
        // activity returns to the foreground, for example after the user visits the store from the
        // update dialog.
        viewModel.loadConfig()
    }

    // Extras of the launching intent take precedence over the values stored by showNotification.
    private fun navigateWithExtras() {
        val title = intent?.extras?.getString(FirebaseMessaggingService.titleKey) ?: title
        val body = intent?.extras?.getString(FirebaseMessaggingService.bodyKey) ?: message
        val timestamp = intent?.extras?.getString(FirebaseMessaggingService.alarmTimestampKey) ?: timestamp
        val alarmId = intent?.extras?.getString(FirebaseMessaggingService.alarmIdKey) ?: alarmId
        val unitId = intent?.extras?.getString(FirebaseMessaggingService.unitIdKey) ?: unitId
        // finish removes the splash so that going back from the opened screen doesn't return to
        // it.
        navigator.openNotification(this, title, body, timestamp, alarmId, unitId)
        finish()
    }

    private fun startFadeIn() {
        val fadeIn = AlphaAnimation(0f, 1f)
        // Fades from alpha 0 to 1 over 1000 ms; fillAfter keeps the final alpha once the animation
        // ends.
        fadeIn.duration = 1000
        fadeIn.fillAfter = true
        fadeIn.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {
                        // Visibility is set when the animation starts, so the view first appears
                        // at alpha 0 and fades in.
                        splash_content.visibility = View.VISIBLE
                    }
                }
        )
        splash_content.startAnimation(fadeIn)
    }

    // Asks for a store update when the installed build is older than the configured one;
    // a forced update closes the activity once the dialog goes away.
    private fun checkVersion(buildNumber: Long, force: Boolean) {
        // Example: an installed code of 41 with a buildNumber of 42 shows the dialog, while 42
        // against 42 goes straight to checkLogin.
        val versionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        if (versionCode < buildNumber) {
            val dialog = AlertDialog.Builder(this)
                    .setTitle(Vocabulary.getTranslation(this, getString(R.string.vocabulary_alert_version_title)))
                    .setMessage(Vocabulary.getTranslation(this, getString(R.string.vocabulary_alert_version_message)))
                    .setPositiveButton(getString(R.string.app_ok), { _, _ ->
                        try {
                            // The market scheme opens the store app; if no app handles it, the
                            // catch opens the web page for the same package instead.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
                        } catch (anfe: android.content.ActivityNotFoundException) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                        }
                    })
                    .setCancelable(false)
                    .setOnDismissListener { if(force) finish() }
                    .setOnCancelListener { if(force) finish() }
            // Only optional updates get the later button, which continues to checkLogin. With
            // force, the store button is the only way out, and the dismissal that follows finishes
            // the activity. The store button itself never calls checkLogin.
            if (!force) dialog.setNegativeButton(Vocabulary.getTranslation(this, getString(R.string.later)), { _, _ -> viewModel.checkLogin()})
            dialog.show()
        } else {
            viewModel.checkLogin()
        }
    }
}
