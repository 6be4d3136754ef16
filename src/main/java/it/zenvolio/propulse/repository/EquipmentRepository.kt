/*
 * Contract for map equipment: the starting bounding box, the equipments inside a box, info per
 * item and per fleet, and whether image URLs are loaded.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.Equipment
import it.zenvolio.propulse.entity.EquipmentInfo

interface EquipmentRepository {

    fun getInitialBoundingBox(authToken: String): Observable<BoundingBox>

    /**
     * zoom is passed to the remote source unchanged.
     */
    fun getEquipments(authToken: String, boundingBox: BoundingBox, zoom: Int): Observable<List<Equipment>>

    fun getEquipmentInfo(authToken: String, equipmentId: String): Observable<EquipmentInfo>

    fun getEquipmentInfoByFleet(authToken: String, fleetId: String): Observable<List<EquipmentInfo>>

    /**
     * Takes no token, unlike the other calls.
     */
    fun isEquipmentImageUrlsLoaded(): Observable<Boolean>

}
