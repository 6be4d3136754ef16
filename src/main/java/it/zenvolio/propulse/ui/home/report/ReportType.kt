/*
 * Lists the report kinds that ReportFragment can open, each pairing an icon drawable with a title
 * string resource used to show it.
 */
package it.zenvolio.propulse.ui.home.report

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.topcontierra.blend.R

/**
 * The annotations make lint check that iconRes holds a drawable and titleRes a string resource.
 */
enum class ReportType(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    Alarm(iconRes = R.drawable.ic_report_alarms, titleRes = R.string.vocabulary_report_alarms),
    Engine(iconRes = R.drawable.ic_report_engine_on_off, titleRes = R.string.vocabulary_key_on_off),
    Machine(iconRes = R.drawable.ic_report_machine_param, titleRes = R.string.vocabulary_machine_parameters),
    EquipmentStatus(
        iconRes = R.drawable.ic_report_equipment_status,
        titleRes = R.string.vocabulary_equipment_status
    ),
    FuelConsumption(iconRes = R.drawable.ic_report_fuel_used, titleRes = R.string.vocabulary_fuel_consumption),
    History(iconRes = R.drawable.report_history, titleRes = R.string.vocabulary_history),
}
