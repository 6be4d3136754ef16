/*
 * Adds a bottom bar with four tabs to BaseActivity. The current page lives in HomeViewModel. Tab
 * clicks only call selectPage. The icons and labels are restyled when pageLoadResult emits, not
 * inside the click handlers. onCreate must inflate activity_bottom_navigation before the synthetic
 * view references are used.
 */
package it.zenvolio.propulse.ui.base.activities

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.product.ProductType
import core.arch.lifecycle.observer.LiveDataObserver
import it.zenvolio.propulse.R
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.ui.base.viewmodel.HomeViewModel
import it.zenvolio.propulse.util.firstLetterUpper
import kotlinx.android.synthetic.main.activity_bottom_navigation.*

@SuppressLint("Registered")
open class BottomNavigationActivity : BaseActivity() {
    // Set in onCreate; subclasses must not read it before super.onCreate returns.
    protected lateinit var bottomNavigationViewModel: HomeViewModel

    // Restyles all four tabs at once, so only the given page looks selected. For example, with
    // page MAP on PROPULSE, the map icon is filled and its label is bold black; every other label
    // is normal grey.
    private fun updateNavigationIcons(page: HomePage) {
        val currentProductType = ProductType.current
        // The highlight colour depends on the product: black for PROPULSE, colorPrimary otherwise.
        val selectedColorId = if (currentProductType == ProductType.PROPULSE) R.color.black else R.color.colorPrimary
        btnNavigationReportIcon.setImageResource(
            if (page == HomePage.REPORT) R.drawable.ic_report_fill else R.drawable.ic_report_stroke)
        btnNavigationMapIcon.setImageResource(
            if (page == HomePage.MAP) R.drawable.ic_map_fill else R.drawable.ic_map_stroke)
        btnNavigationUserIcon.setImageResource(
            if (page == HomePage.USER) R.drawable.ic_user_fill else R.drawable.ic_user_stroke)
        btnNavigationRecentAlarmIcon.setImageResource(
            if (page == HomePage.ALARM) R.drawable.ic_menu_alarms_fill else R.drawable.ic_menu_alarms)

        // Only the alarm icon is tinted. Setting black when it is not selected overwrites the tint
        // left by an earlier selection.
        if (page == HomePage.ALARM) {
            btnNavigationRecentAlarmIcon.setColorFilter(ContextCompat.getColor(this, selectedColorId))
        } else {
            btnNavigationRecentAlarmIcon.setColorFilter(ContextCompat.getColor(this, R.color.black))
        }

        btnNavigationReportText.setTypeface(null, if (page == HomePage.REPORT) Typeface.BOLD else Typeface.NORMAL)
        btnNavigationMapText.setTypeface(null, if (page == HomePage.MAP) Typeface.BOLD else Typeface.NORMAL)
        btnNavigationUserText.setTypeface(null, if (page == HomePage.USER) Typeface.BOLD else Typeface.NORMAL)
        btnNavigationRecentAlarmText.setTypeface(null, if (page == HomePage.ALARM) Typeface.BOLD else Typeface.NORMAL)

        btnNavigationReportText.setTextColor(ContextCompat.getColor(this, if (page == HomePage.REPORT) selectedColorId else R.color.grey))
        btnNavigationMapText.setTextColor(ContextCompat.getColor(this, if (page == HomePage.MAP) selectedColorId else R.color.grey))
        btnNavigationUserText.setTextColor(ContextCompat.getColor(this, if (page == HomePage.USER) selectedColorId else R.color.grey))
        btnNavigationRecentAlarmText.setTextColor(ContextCompat.getColor(this, if (page == HomePage.ALARM) selectedColorId else R.color.grey))
    }

    private fun setupNavigation() {
        // The observer is attached before loadSelectedPage, so the bar can pick up the page the
        // load reports.
        LiveDataObserver.observe(this, bottomNavigationViewModel.pageLoadResult ) {
            updateNavigationIcons(it)
        }
        bottomNavigationViewModel.loadSelectedPage()

        btnNavigationReport.setOnClickListener { bottomNavigationViewModel.selectPage(HomePage.REPORT) }
        btnNavigationMap.setOnClickListener { bottomNavigationViewModel.selectPage(HomePage.MAP) }
        btnNavigationUser.setOnClickListener { bottomNavigationViewModel.selectPage(HomePage.USER) }
        btnNavigationRecentAlarm.setOnClickListener { bottomNavigationViewModel.selectPage(HomePage.ALARM) }
        // Runs once at setup; the label is set to firstLetterUpper of its own current text.
        btnNavigationRecentAlarmText.text = btnNavigationRecentAlarmText.text.toString().firstLetterUpper()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout must be set before setupNavigation touches the synthetic button views.
        setContentView(R.layout.activity_bottom_navigation)
        bottomNavigationViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(HomeViewModel::class.java)
        setupNavigation()
    }
}
