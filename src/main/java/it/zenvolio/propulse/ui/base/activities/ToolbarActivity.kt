package it.zenvolio.propulse.ui.base.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.topcontierra.blend.R

@SuppressLint("Registered")
/**
 * An activity with a toolbar on top. The title view of the toolbar is inflated from [getToolbarLayoutRes]
 * and must contain an element with the 'toolbar_title' id.
 */
open class ToolbarActivity: BaseActivity() {
    /* Reference to the toolbar. it is initialized with [setupToolbar] */
    private var toolbar: Toolbar? = null

    /* Reference to the toolbar title view. it is initialized with [setupToolbar] */
    private var toolbarTitleView: View? = null

    private var hasBackButton = false
    private var backAnimationEnabled = true

    /**
     * Provides the layout resource for the toolbar title
     */
    @LayoutRes
    open fun getToolbarLayoutRes() = R.layout.view_toolbar_title_bold

    /**
     * Finds the toolbar from the layout.
     */
    fun getToolbar(): Toolbar = findViewById<Toolbar>(R.id.toolbar)

    /**
     * Searches inside [toolbar], so it returns null until [setupToolbar] has assigned the toolbar.
     */
    fun getToolbarTitleView(): View? = toolbar?.findViewById(R.id.toolbar_title)

    fun setBackAnimationEnabled(backAnimationEnabled: Boolean) {
        this.backAnimationEnabled = backAnimationEnabled
    }

    /**
     * Retrieves the toolbar title view and sets the given title, if we can handle it.
     */
    fun setToolbarTitle(title: String) {
        when(val view = getToolbarTitleView()) {
            is TextView -> view.text = title
            else -> Log.w(logTag(), "Toolbar title cannot be set because is an unknown type or null.")
        }
    }

    /**
     * Initializes the toolbar.
     */
    fun setupToolbar() {
        toolbar = getToolbar()
        setSupportActionBar(toolbar)
        // The default title is hidden so the view inflated below is the only title shown.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Passing the toolbar as root attaches the layout to it, so each call adds another copy to
        // that same toolbar.
        layoutInflater.inflate(getToolbarLayoutRes(), toolbar) // Inflates the title layout into the toolbar

        /* Keep a reference to the title view */
        toolbarTitleView = getToolbarTitleView()
        if(toolbarTitleView == null) {
            Log.w(logTag(), "Toolbar title is null. You toolbar layout must have an element with 'toolbar_title' id")
        }
    }

    /**
     * Shows the back button on the toolbar. This will show the given [iconRes] and it will call
     * [onBackPressed] when it is pressed
     */
    fun showBackButton(iconRes: Int = R.drawable.ic_arrow_back) {
        hasBackButton = true // update the status

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Before [setupToolbar] runs, the toolbar and the action bar are null and these calls do
        // nothing.
        toolbar?.setNavigationIcon(iconRes)
        toolbar?.setNavigationOnClickListener { onBackPressed() } // so the back button acts as the back press
    }

    /* @see BaseActivity.onBackPressed() */
    override fun onBackPressed() {
        super.onBackPressed() // it will 'pop' the Activity
        // This runs after the activity finishes, so it replaces the default exit animation. It is
        // skipped unless a back button was shown.
        if(hasBackButton && backAnimationEnabled) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        }
    }

    /* @see BaseActivity.onCreate(Bundle) */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar) // set the content
        // Must follow setContentView, because [getToolbar] looks the toolbar up in the current
        // content.
        setupToolbar() // initialize the toolbar
    }
}
