/*
 * Builds a four-tab bottom navigation bar (report, map, user, alarm) on top of the toolbar
 * activity, driven by a HomeViewModel. During creation it swaps in its own layout, gets the view
 * model from viewModelFactory, sets up the toolbar again, then subscribes updateNavigationState to
 * pageLoadResult and asks the view model to load the selected page. Tab clicks only call
 * selectPage, and subclasses call observeDefaultPage to navigate away when selectedPage no longer
 * matches their own page. How a tab is styled depends on whether ProductType.current is PROPULSE.
 */
package it.zenvolio.propulse.ui.base.activities

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.topcontierra.blend.R
import app.product.ProductType
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.ui.base.viewmodel.HomeViewModel
import it.zenvolio.propulse.ui.common.VocabularyTextView
import it.zenvolio.propulse.util.firstLetterUpper

/**
 * Every view id used below must exist in activity_toolbar_bottom_navigation, because the results
 * of findViewById are used without null checks and a missing id would fail at runtime.
 */
@SuppressLint("Registered")
/**
 * An activity with a toolbar and a bottom navigation bar.
 * It holds the [HomeViewModel], used to read and change the selected [HomePage].
 *
 * It observes the state of the [HomeViewModel] and updates the icons and texts of the bar
 * accordingly, making the text of the selected page bold and changing the colors of the icons and texts.
 */
open class ToolbarBottomNavigationActivity : ToolbarActivity () {
    /* Reference to the ViewModel we will use to display the tab */
    protected lateinit var bottomNavigationViewModel: HomeViewModel

    /**
     * Restyles all four tabs from a single page value. The matching tab gets the fill icon and
     * bold text, and the other three get the stroke icon and normal text. For example, page MAP
     * gives ic_map_fill with bold Map text, while Report, User and Alarm show their stroke or
     * plain icons.
     */
    private fun updateNavigationState(page: HomePage) {
        /* Updates the colors for the different icons and texts */

        if(ProductType.current == ProductType.PROPULSE) {
            // Updates the colors on the menu

            // Report
            findViewById<ImageView>(R.id.btnNavigationReportIcon).apply {
                setImageResource(
                        if(page == HomePage.REPORT) R.drawable.ic_report_fill else R.drawable.ic_report_stroke)
                // In this branch the tint is black whether or not the tab is selected, so the icon
                // shape alone shows the selection.
                setColorFilter(ContextCompat.getColor(this@ToolbarBottomNavigationActivity, R.color.black))
            }
            // Map
            findViewById<ImageView>(R.id.btnNavigationMapIcon).apply {
                setImageResource(
                        if(page == HomePage.MAP) R.drawable.ic_map_fill else R.drawable.ic_map_stroke)
                setColorFilter(ContextCompat.getColor(this@ToolbarBottomNavigationActivity, R.color.black))
            }
            // User
            findViewById<ImageView>(R.id.btnNavigationUserIcon).apply {
                setImageResource(
                        if(page == HomePage.USER) R.drawable.ic_user_fill else R.drawable.ic_user_stroke)
                setColorFilter(ContextCompat.getColor(this@ToolbarBottomNavigationActivity, R.color.black))
            }
            // Alarm
            findViewById<ImageView>(R.id.btnNavigationRecentAlarmIcon).apply {
                // The alarm tab uses the ic_menu_alarms pair of drawables instead of a fill/stroke
                // pair.
                setImageResource(
                        if(page == HomePage.ALARM)
                            R.drawable.ic_menu_alarms_fill
                        else
                            R.drawable.ic_menu_alarms)
                setColorFilter(ContextCompat.getColor(this@ToolbarBottomNavigationActivity, R.color.black))
            }

            // Passing null as the typeface keeps the view's current family and changes only the
            // style.
            findViewById<VocabularyTextView>(R.id.btnNavigationReportText).setTypeface(null, if(page == HomePage.REPORT) Typeface.BOLD else Typeface.NORMAL)
            findViewById<VocabularyTextView>(R.id.btnNavigationMapText).setTypeface(null, if(page == HomePage.MAP) Typeface.BOLD else Typeface.NORMAL)
            findViewById<VocabularyTextView>(R.id.btnNavigationUserText).setTypeface(null, if(page == HomePage.USER) Typeface.BOLD else Typeface.NORMAL)
            findViewById<VocabularyTextView>(R.id.btnNavigationRecentAlarmText).setTypeface(null, if(page == HomePage.ALARM) Typeface.BOLD else Typeface.NORMAL)


            // Here the selected label is black and the others grey, which matches the uniformly
            // black icons above.
            findViewById<VocabularyTextView>(R.id.btnNavigationReportText).setTextColor(ContextCompat.getColor(this@ToolbarBottomNavigationActivity, if (page == HomePage.REPORT) R.color.black else R.color.grey))
            findViewById<VocabularyTextView>(R.id.btnNavigationMapText).setTextColor(ContextCompat.getColor(this@ToolbarBottomNavigationActivity, if (page == HomePage.MAP) R.color.black else R.color.grey))
            findViewById<VocabularyTextView>(R.id.btnNavigationUserText).setTextColor(ContextCompat.getColor(this@ToolbarBottomNavigationActivity, if (page == HomePage.USER) R.color.black else R.color.grey))
            findViewById<VocabularyTextView>(R.id.btnNavigationRecentAlarmText).setTextColor(ContextCompat.getColor(this@ToolbarBottomNavigationActivity, if (page == HomePage.ALARM) R.color.black else R.color.grey))

        } else {
            // This branch sets no color filter on the report, map and user icons, so they keep
            // whatever tint they already have.
            findViewById<ImageView>(R.id.btnNavigationReportIcon).setImageResource(
                if (page == HomePage.REPORT) R.drawable.ic_report_fill else R.drawable.ic_report_stroke
            )
            findViewById<ImageView>(R.id.btnNavigationMapIcon).setImageResource(
                if (page == HomePage.MAP) R.drawable.ic_map_fill else R.drawable.ic_map_stroke
            )
            findViewById<ImageView>(R.id.btnNavigationUserIcon).setImageResource(
                if (page == HomePage.USER) R.drawable.ic_user_fill else R.drawable.ic_user_stroke
            )
            findViewById<ImageView>(R.id.btnNavigationRecentAlarmIcon).apply {
                setImageResource(
                    if (page == HomePage.ALARM)
                        R.drawable.ic_menu_alarms_fill
                    else
                        R.drawable.ic_menu_alarms
                )
                // Only the alarm icon is tinted by selection here: colorPrimary when ALARM is
                // selected, black otherwise.
                if (page == HomePage.ALARM) {
                    setColorFilter(
                        ContextCompat.getColor(
                            this@ToolbarBottomNavigationActivity,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    setColorFilter(
                        ContextCompat.getColor(
                            this@ToolbarBottomNavigationActivity,
                            R.color.black
                        )
                    )
                }
            }

            findViewById<VocabularyTextView>(R.id.btnNavigationReportText).setTypeface(
                null,
                if (page == HomePage.REPORT) Typeface.BOLD else Typeface.NORMAL
            )
            findViewById<VocabularyTextView>(R.id.btnNavigationMapText).setTypeface(
                null,
                if (page == HomePage.MAP) Typeface.BOLD else Typeface.NORMAL
            )
            findViewById<VocabularyTextView>(R.id.btnNavigationUserText).setTypeface(
                null,
                if (page == HomePage.USER) Typeface.BOLD else Typeface.NORMAL
            )
            findViewById<VocabularyTextView>(R.id.btnNavigationRecentAlarmText).setTypeface(
                null,
                if (page == HomePage.ALARM) Typeface.BOLD else Typeface.NORMAL
            )


            // Outside PROPULSE the selected label uses colorPrimary instead of black. For example,
            // page USER gives a colorPrimary User label and grey labels on the other tabs.
            findViewById<VocabularyTextView>(R.id.btnNavigationReportText).setTextColor(
                ContextCompat.getColor(
                    this@ToolbarBottomNavigationActivity,
                    if (page == HomePage.REPORT) R.color.colorPrimary else R.color.grey
                )
            )
            findViewById<VocabularyTextView>(R.id.btnNavigationMapText).setTextColor(
                ContextCompat.getColor(
                    this@ToolbarBottomNavigationActivity,
                    if (page == HomePage.MAP) R.color.colorPrimary else R.color.grey
                )
            )
            findViewById<VocabularyTextView>(R.id.btnNavigationUserText).setTextColor(
                ContextCompat.getColor(
                    this@ToolbarBottomNavigationActivity,
                    if (page == HomePage.USER) R.color.colorPrimary else R.color.grey
                )
            )
            findViewById<VocabularyTextView>(R.id.btnNavigationRecentAlarmText).setTextColor(
                ContextCompat.getColor(
                    this@ToolbarBottomNavigationActivity,
                    if (page == HomePage.ALARM) R.color.colorPrimary else R.color.grey
                )
            )
        }
    }

    /**
     * Wires the view model to the bar and must run after bottomNavigationViewModel is assigned,
     * since it reads that lateinit field right away.
     */
    private fun setupNavigationClicks() {
        /* Observes the selected page and sets the clicks of the navigation buttons */
        observe(bottomNavigationViewModel.pageLoadResult, ::updateNavigationState, { })

        // The observer is registered above before the load is requested.
        bottomNavigationViewModel.loadSelectedPage() // receives the page in [updateNavigationState]

        // Each click only reports the chosen page to the view model and does not restyle the bar
        // itself. Any navigation comes from observers of the view model such as
        // observeDefaultPage.
        findViewById<LinearLayout>(R.id.btnNavigationReport).clicks{
            bottomNavigationViewModel.selectPage(HomePage.REPORT)
        }
        findViewById<LinearLayout>(R.id.btnNavigationMap).clicks {
            bottomNavigationViewModel.selectPage(HomePage.MAP)
        }
        findViewById<LinearLayout>(R.id.btnNavigationUser).clicks {
            bottomNavigationViewModel.selectPage(HomePage.USER)
        }
        findViewById<LinearLayout>(R.id.btnNavigationRecentAlarm).clicks {
            bottomNavigationViewModel.selectPage(HomePage.ALARM)
        }

        // Recases the alarm label once, during setup. Text that is set on that view later is not
        // passed through firstLetterUpper here.
        val dynamicText = findViewById<VocabularyTextView>(R.id.btnNavigationRecentAlarmText).text.toString()
        findViewById<VocabularyTextView>(R.id.btnNavigationRecentAlarmText).text = dynamicText.firstLetterUpper()

    }

    /**
     * Observes the selected page and, when it is set to a page other than [defaultPage],
     * navigates through the [navigator].
     *
     * @param defaultPage the page of the activity extending this activity.
     */
    fun observeDefaultPage(defaultPage: HomePage) {
        // The observer is bound to this activity's lifecycle, so it stops receiving updates when
        // the activity is destroyed.
        bottomNavigationViewModel.selectedPage.observe (this, Observer {
            // Null values are ignored, and so is reselecting the activity's own page. For example,
            // with defaultPage MAP, a value of REPORT triggers navigation, but MAP does nothing.
            if (it != null && it != defaultPage) {
                // Only the activity is passed, not the new page, so the navigator has to work out
                // the destination by itself.
                navigator.navigate(this)
            }
        })
    }

    /* @see ToolbarActivity.onCreate(Bundle) */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate already set activity_toolbar and set up a toolbar from it. This call
        // replaces that content, so the toolbar reference stored there belongs to a view hierarchy
        // that is no longer shown.
        setContentView(R.layout.activity_toolbar_bottom_navigation) // set the content

        /* Initialize the ViewModel */
        bottomNavigationViewModel = ViewModelProviders.of(this, viewModelFactory)[HomeViewModel::class.java]

        // Running it again makes the toolbar and its title view come from the new layout, which
        // must also contain the toolbar and toolbar_title ids.
        setupToolbar() // initialize toolbar
        // Must come after the view model assignment and after setContentView, because it observes
        // the view model and looks up the bottom navigation views.
        setupNavigationClicks() // set the clicks for the navigation buttons
    }
}
