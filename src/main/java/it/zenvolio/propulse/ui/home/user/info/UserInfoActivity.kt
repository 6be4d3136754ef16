/*
 * Shows and edits the signed-in user's profile inside the toolbar activity's content frame, driven
 * by ProfileViewModel. onCreate inflates the layout, hides the language and measurement controls
 * under BLEND_PLUS, and subscribes to four view-model states. onResume then asks for either the
 * plain user or the user with languages and presets, plus the last login. Each user result is
 * stored in mUserInfo and bound into the views, while the spinners write the chosen ids into
 * languageId and measurementId. The save button sends mUserInfo with the edited name, surname and
 * phone fields and those ids, and a successful update navigates home.
 */
package it.zenvolio.propulse.ui.home.user.info

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.product.ProductType
import app.arch.livedata.observer.observe
import app.ui.clicks
import it.zenvolio.propulse.R
import it.zenvolio.propulse.entity.Language
import it.zenvolio.propulse.entity.Measurement
import it.zenvolio.propulse.entity.User
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.home.settings.ProfileViewModel
import it.zenvolio.propulse.util.handleError
import it.zenvolio.propulse.util.translate
import kotlinx.android.synthetic.main.activity_user_info.*
import java.sql.Date

class UserInfoActivity : ToolbarActivity() {

    /**
     * Set only by the userState or combinedUserState observers; tapping save before either has
     * delivered a user throws UninitializedPropertyAccessException.
     */
    private lateinit var mUserInfo: User
    /**
     * Starts at 0 and holds the id sent on save. It is set when the spinner is filled, on each
     * selection, or under BLEND_PLUS from mUserInfo when save is tapped; measurementId below works
     * the same way.
     */
    private var languageId: Int = 0
    private var measurementId: Int = 0
    /**
     * Resolved lazily, so the view model is first created inside onCreate's observe block.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, UserInfoActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var contentFrame = findViewById<FrameLayout>(R.id.content_frame)
        var inflater = LayoutInflater.from(this)
        // Inflated with no parent and added to content_frame by hand, so the layout root's own
        // layout params are not applied.
        val userInfoView = inflater.inflate(com.topcontierra.blend.R.layout.activity_user_info, null, false)
        contentFrame.addView(userInfoView)
        setToolbarTitle(translate(getString(com.topcontierra.blend.R.string.vocabulary_user_info)))
        setupToolbar()

        // show the cursor once the name field is tapped
        user_name_tv.setOnClickListener { user_name_tv.isCursorVisible = true }

        // The BLEND_PLUS load in onResume does not fetch languages or presets, so these controls
        // would have nothing to show.
        if (ProductType.current == ProductType.BLEND_PLUS) {
            language_label.visibility = View.GONE
            measurement_label.visibility = View.GONE
            measurement_container.visibility = View.GONE
            language_container.visibility = View.GONE
        }

        with(viewModel) {
            observe(userState, { user ->
                mUserInfo = user
                bindUserInfo()
            }, { e -> handleError(e, navigator) })

            // Every emission replaces both spinner adapters and listeners. A null languageId is
            // looked up as -1, which matches no language.
            observe(combinedUserState, { userModel ->
                mUserInfo = userModel.user
                bindUserInfo(findLanguageById(userModel.user.languageId ?: -1, userModel.languages))
                populateLanguageSpinner(userModel.languages, userModel.user.languageId)
                populateMeasurementSpinner(userModel.preset, userModel.user.presetId)
            }, { e -> handleError(e, navigator) })

            // loginTimestamp must be non-null or this throws; java.sql.Date prints it as
            // yyyy-mm-dd.
            observe(loginState, { login ->
                user_last_login_tv.text = Date(login.loginTimestamp!!).toString()
            }, { e -> handleError(e, navigator) })

            // The fourth lambda receives the loading state so progress can be shown while the
            // update runs.
            observe(updateInfoState, {
                navigator.goToHome(this@UserInfoActivity)
            }, { e -> handleError(e, navigator) },
                    { handleLoadingState(it) })
        }
    }

    /**
     * The loads run on every resume, so returning to this screen refetches the user and the login.
     * setupSaveButton is also called each time.
     */
    override fun onResume() {
        super.onResume()
        if (ProductType.current == ProductType.BLEND_PLUS) {
            viewModel.loadUser()
        } else {
            viewModel.loadCombinedUser()
        }

        viewModel.loadLogin()

        setupSaveButton()
    }

    private fun setupSaveButton() {
        save_new_info.clicks {
            if (ProductType.current == ProductType.BLEND_PLUS) {
                // Under BLEND_PLUS the measurement and language spinners are never filled, so the
                // user's own presetId and languageId are sent back, or 0 when null.
                measurementId = mUserInfo.presetId ?: 0
                languageId = mUserInfo.languageId ?: 0
            }
            // Arguments are positional. Fields this screen cannot edit come from mUserInfo, with
            // null replaced by "", false or 0.
            viewModel.updateUserInfo(mUserInfo.userId,
                    user_name_tv.text.toString(), user_surname_tv.text.toString(), mUserInfo.companyName
                    ?: "", mUserInfo.email ?: "", mUserInfo.isExternal
                    ?: false, mUserInfo.isMultipleDealer ?: false, languageId,
                    mUserInfo.login ?: "", measurementId, mUserInfo.companyId
                    ?: "", mUserInfo.groupId ?: 0, mUserInfo.isLoggedUser ?: false, mUserInfo.isVisibleInNotification ?: false, user_mobile_phone_tv.text.toString(), user_office_phone_tv.text.toString())
        }
    }

    /**
     * Selection is by id, not position. For example, ids [3, 7, 9] with languageId 7 select
     * position 1. The field keeps languageId, or 0 when it is null, even if that id is not in the
     * list.
     */
    private fun populateLanguageSpinner(languages: List<Language>, languageId: Int?) {
        val options = languages.map { it.value }
        val optionsIds = languages.map { it.id }
        val adapter = ArrayAdapter(this@UserInfoActivity, android.R.layout.simple_list_item_1, options)

        user_language_sp.adapter = adapter
        user_language_sp.setSelection(optionsIds.indexOf(languageId))
        this.languageId = languageId ?: 0
        user_language_sp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (parent?.getChildAt(0) as TextView).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                (parent.getChildAt(0) as TextView).setPadding(0, 0, 0, 0)
                // Maps the chosen position back to its language id; this throws if that language's
                // id is null.
                this@UserInfoActivity.languageId = optionsIds[position]!!
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

    }

    /**
     * Mirrors populateLanguageSpinner: presetId is matched against the Measurement ids and stored
     * in measurementId.
     */
    private fun populateMeasurementSpinner(measurements: List<Measurement>, presetId: Int?) {
        val options = measurements.map { it.value }
        val optionsIds = measurements.map { it.id }
        val adapter = ArrayAdapter(this@UserInfoActivity, android.R.layout.simple_list_item_1, options)

        user_measurement_sp.adapter = adapter
        user_measurement_sp.setSelection(optionsIds.indexOf(presetId))
        this.measurementId = presetId ?: 0
        user_measurement_sp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (parent?.getChildAt(0) as TextView).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                (parent.getChildAt(0) as TextView).setPadding(0,0,0,0)
                this@UserInfoActivity.measurementId = optionsIds[position]!!
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Name and surname are editable fields read back on save. Company and email are display-only
     * and show "-" when missing.
     */
    private fun bindUserInfo(language: Language? = null) {
        // These fields are sent back on save, so a missing name shows empty rather than as "-".
        user_name_tv.setText(mUserInfo.name ?: "")
        user_surname_tv.setText(mUserInfo.surname ?: "")
        user_company_tv.text = mUserInfo.companyName ?: "-"
        user_email_tv.text = mUserInfo.email ?: "-"
        // An empty phone hides both the field and its label. On save, the hidden field is still
        // read, so it sends whatever text it already holds.
        if (mUserInfo.mobilePhone.isNullOrEmpty()) {
            user_mobile_phone_tv.visibility = View.GONE
            mobile_phone.visibility = View.GONE
        } else {
            user_mobile_phone_tv.setText(mUserInfo.mobilePhone ?: "-")
        }
        if (mUserInfo.officePhone.isNullOrEmpty()) {
            user_office_phone_tv.visibility = View.GONE
            office_phone.visibility = View.GONE
        } else {
            user_office_phone_tv.setText(mUserInfo.officePhone ?: "-")
        }

        // Picks a spinner position from a fixed order of 0, 1 and 2. In the combined path,
        // populateMeasurementSpinner runs afterwards and sets the selection again by presetId.
        when (mUserInfo.measurementType) {
            User.MeasurementType.INTERNATIONAL -> user_measurement_sp.setSelection(0)
            User.MeasurementType.UK            -> user_measurement_sp.setSelection(1)
            User.MeasurementType.US            -> user_measurement_sp.setSelection(2)
            else                               -> {

            }
        }
    }

    /**
     * Linear scan that returns the first language with a matching id, or null for no match or an
     * empty list.
     */
    fun findLanguageById(id: Int, languages: List<Language>): Language? {
        for (language in languages) {
            if (language.id == id) {
                return language
            }
        }
        return null
    }
}
