/*
 * Lists the equipment of a map group and returns the one the user taps. newIntent packs the list
 * into the intent, and onCreate shows it through EquipmentAdapter. A tap sets RESULT_OK with the
 * chosen model under "EXTRA_EQUIPMENT_ID" and finishes; leaving any other way yields
 * RESULT_CANCELED.
 */
package it.zenvolio.propulse.ui.home.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.topcontierra.blend.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.model.EquipmentUiModel
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import kotlinx.android.synthetic.main.activity_group_equipment.*

class GroupEquipmentActivity : ToolbarActivity() {
    companion object {
        fun newIntent(context: Context, equipment: List<EquipmentUiModel>): Intent {
            val intent = Intent(context, GroupEquipmentActivity::class.java)
            // Copied into an ArrayList because putExtra needs a Serializable value. The key must
            // match the one read in onCreate.
            intent.putExtra("EXTRA_EQUIPMENT", ArrayList(equipment))
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated into the toolbar base's content_frame rather than set with
        // setContentView.
        findViewById<FrameLayout>(R.id.content_frame).addView(LayoutInflater.from(this).inflate(R.layout.activity_group_equipment, null, false))
        showBackButton()
        val equipmentText = Vocabulary.getTranslation(this, getString(R.string.vocabulary_equipment))
        setToolbarTitle(equipmentText)

        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.color_light_grey)))

        val equipments = intent.getSerializableExtra("EXTRA_EQUIPMENT") as List<EquipmentUiModel>
        val adapter = EquipmentAdapter()
        rv.layoutManager = LinearLayoutManager(this)
        rv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        rv.adapter = adapter
        adapter.equipments = equipments
        // Set before any click so that a back press, which never reaches the click handler,
        // reports cancellation.
        setResult(Activity.RESULT_CANCELED)
        // The extra carries the whole EquipmentUiModel, not an id; MapFragment.onActivityResult
        // casts it back to EquipmentUiModel.
        adapter.onItemClick = {
            val intent = Intent()
            intent.putExtra("EXTRA_EQUIPMENT_ID", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
