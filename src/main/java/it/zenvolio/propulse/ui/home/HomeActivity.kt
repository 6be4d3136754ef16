/*
 * Hosts the home screen. It builds one HomeFragment in content_frame, passing on an equipment id,
 * a map location and whether the launch came from a notification, and it shows a login alert when
 * notification extras are present. The companion builds the two kinds of launch intent whose
 * extras onCreate reads back. On a back press the hosted fragment is asked first through
 * BackPressHandler, and an exit dialog appears when it declines.
 */
package it.zenvolio.propulse.ui.home

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.product.ProductType
import app.ui.replaceFragment
import com.google.android.gms.maps.model.LatLng
import com.topcontierra.blend.R
import dagger.Lazy
import it.zenvolio.propulse.R.id
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.services.FirebaseMessaggingService
import it.zenvolio.propulse.ui.base.activities.BottomNavigationActivity
import javax.inject.Inject

class HomeActivity : BottomNavigationActivity() {
    /**
     * Dagger's Lazy defers building the fragment until get() is called, which onCreate does only
     * when no fragment is already attached.
     */
    @Inject lateinit var fragmentProvider: Lazy<HomeFragment>

    interface BackPressHandler {
        fun consumeBackPress(): Boolean
    }

    private var equipmentId: String = ""

    /**
     * The activity closes only through the dialog's positive button, which runs the default back
     * handling; the negative button just dismisses the dialog.
     */
    override fun onBackPressed() {
        val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.content_frame)
        val handler = currentFragment as? BackPressHandler
        // Asks for confirmation only when the current page did not handle the back press itself
        if (handler != null && !handler.consumeBackPress()) {
            AlertDialog.Builder(this)
                .setMessage(Vocabulary.getTranslation(this, getString(R.string.vocabulary_exit_application_description)))
                .setPositiveButton(Vocabulary.getTranslation(this, getString(R.string.yes)), DialogInterface.OnClickListener { _, _ -> super.onBackPressed() })
                .setNegativeButton(Vocabulary.getTranslation(this, getString(R.string.vocabulary_cancel)), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                .create()
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The recent-alarm navigation button is shown for every product except BLEND_PLUS, the
        // same condition under which HomeFragment adds the recent-alarm page.
        if (ProductType.current != ProductType.BLEND_PLUS) {
            findViewById<LinearLayout>(id.btnNavigationRecentAlarm).visibility = View.VISIBLE
        }

        // Falls back to an empty id when the intent has no extras or no id, so the blank check
        // below treats it as no equipment.
        equipmentId = intent?.extras?.getString(equipmentIdKey, "") ?: ""
        val equipmentLocation = intent?.extras?.getParcelable<LatLng>(equipmentLocationKey)
        // Looked up before anything is added: after a configuration change the fragment manager
        // restores the existing fragment, and a non-null result skips creating a second one.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.content_frame)

        val title = intent.getStringExtra(FirebaseMessaggingService.titleKey)
        val body = intent.getStringExtra(FirebaseMessaggingService.bodyKey)
        val timestamp = intent.getStringExtra(FirebaseMessaggingService.alarmTimestampKey)
        val alarmId = intent.getStringExtra(FirebaseMessaggingService.alarmIdKey)
        val unitId = intent.getStringExtra(FirebaseMessaggingService.unitIdKey)
        // A non-blank title marks a launch from createNotificationIntent; a missing body becomes
        // an empty message.
        if (!title.isNullOrBlank()) {
            showAlertWithLogin(
                title = title,
                message = body ?: "",
                timestamp = timestamp,
                alarmId = alarmId,
                unitId = unitId
            )
        }

        if (currentFragment == null) {
            val fragment = fragmentProvider.get()
            // Without an equipment id the location is dropped: an intent with id "" and some
            // location still passes null, so the fragment never gets a location on its own.
            if (equipmentId.isNotBlank()) {
                HomeFragment.applyArguments(fragment, equipmentId, equipmentLocation, notificationClicked = !title.isNullOrBlank())
            } else {
                HomeFragment.applyArguments(fragment, "", null, notificationClicked = !title.isNullOrBlank())
            }
            replaceFragment(fragment, R.id.content_frame)
        }
    }


    /**
     * The public keys expose the private constants so HomeFragment reads the same names from its
     * argument bundle.
     */
    companion object HomeIntents {
        private const val equipmentIdExtraKey = "EXTRA_EQUIPMENT_ID"
        private const val equipmentLocationExtraKey = "EXTRA_EQUIPMENT_LOCATION"
        private const val notificationClickedExtraKey = "EXTRA_NOTIFICATION_CLICKED"
        val equipmentIdKey = equipmentIdExtraKey
        val equipmentLocationKey = equipmentLocationExtraKey
        val notificationClickedKey = notificationClickedExtraKey

        fun createEquipmentIntent(context: Context, equipmentId: String, location: LatLng): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(equipmentIdKey, equipmentId)
            intent.putExtra(equipmentLocationKey, location)
            return intent
        }

        fun createNotificationIntent(
            context: Context,
            title: String?,
            body: String?,
            timestamp: String?,
            alarmId: String?,
            unitId: String?
        ): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(FirebaseMessaggingService.titleKey, title)
            intent.putExtra(FirebaseMessaggingService.bodyKey, body)
            intent.putExtra(FirebaseMessaggingService.alarmTimestampKey, timestamp)
            intent.putExtra(FirebaseMessaggingService.alarmIdKey, alarmId)
            intent.putExtra(FirebaseMessaggingService.unitIdKey, unitId)
            // NEW_TASK lets the intent be started from a context that is not an activity, and
            // CLEAR_TOP removes activities stacked above an existing HomeActivity in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

}
