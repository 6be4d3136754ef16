/*
 * Orders report rows by unit name, casting each element to an equipment/status pair; null names
 * sort first.
 */
package it.zenvolio.propulse.ui.home.report.equipmentstatus

import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.EquipmentStatus
import java.util.Comparator

class UnitNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as Pair<EquipmentInfo, List<EquipmentStatus>>).first.unitName,
        (b as Pair<EquipmentInfo, List<EquipmentStatus>>).first.unitName
    )
}
