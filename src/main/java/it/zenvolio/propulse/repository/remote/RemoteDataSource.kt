/*
 * Wraps the Retrofit ApiService as the app's remote data source, with one method per server
 * operation. Most methods build a request from their arguments, call the matching ApiService
 * method, turn the result into an RxJava Observable and sometimes unwrap an items list. Passwords
 * are hashed before they go into a request, and most date-range requests add the hour offset from
 * DateLabelFormatter. Two pieces of state are shared: equipmentImageUrlMap is filled by
 * getImageUrlMap and read by getEquipments, and the global Vocabulary is filled by getTranslation
 * and cleared by logout. downloadFile Base64-decodes a legal notice and hands the bytes to
 * writeFileBytes, which stores them on disk.
 */
package it.zenvolio.propulse.repository.remote

import android.util.Base64
import android.util.Log
import app.product.AppConfig
import app.product.ProductType
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.data.models.request.ChangeInfoRequest
import it.zenvolio.propulse.data.models.request.ChangePasswordRequest
import it.zenvolio.propulse.data.models.request.ForgotPasswordRequest
import it.zenvolio.propulse.data.models.request.GetAlarmListRequest
import it.zenvolio.propulse.data.models.request.GetEquipmentCalendarMonthRequest
import it.zenvolio.propulse.data.models.request.GetFuelConsumptionReportRequest
import it.zenvolio.propulse.data.models.request.GetHistoryReportRequest
import it.zenvolio.propulse.data.models.request.LoginRequest
import it.zenvolio.propulse.data.models.request.NotificationsAlarmTypeStateRequest
import it.zenvolio.propulse.data.models.request.NotificationsRequest
import it.zenvolio.propulse.data.models.request.NotificationsUnitListRequest
import it.zenvolio.propulse.data.models.request.NotificationsUnitRequest
import it.zenvolio.propulse.data.models.response.DynamicIconObject
import it.zenvolio.propulse.entity.Alarm
import it.zenvolio.propulse.entity.AlarmType
import it.zenvolio.propulse.entity.AssignedEquipment
import it.zenvolio.propulse.entity.Assignment
import it.zenvolio.propulse.entity.AssignmentRequest
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.Config
import it.zenvolio.propulse.entity.EditGeofence
import it.zenvolio.propulse.entity.EngineSlot
import it.zenvolio.propulse.entity.Equipment
import it.zenvolio.propulse.entity.EquipmentCalendar
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.EquipmentStatus
import it.zenvolio.propulse.entity.Fleet
import it.zenvolio.propulse.entity.FuelConsumptionResponse
import it.zenvolio.propulse.entity.Geofence
import it.zenvolio.propulse.entity.GeofenceDetail
import it.zenvolio.propulse.entity.HistoryReportResponse
import it.zenvolio.propulse.entity.Language
import it.zenvolio.propulse.entity.LastInfo
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.entity.Measurement
import it.zenvolio.propulse.entity.NotificationEnableType
import it.zenvolio.propulse.entity.NotificationGroup
import it.zenvolio.propulse.entity.NotificationsAlarmType
import it.zenvolio.propulse.entity.NotificationsAlarmTypeState
import it.zenvolio.propulse.entity.NotificationsUnit
import it.zenvolio.propulse.entity.NotificationsUnitList
import it.zenvolio.propulse.entity.NotificationsUnitListResponse
import it.zenvolio.propulse.entity.RecentAlarm
import it.zenvolio.propulse.entity.Translation
import it.zenvolio.propulse.entity.User
import it.zenvolio.propulse.mapper.RecentAlarmMapper
import it.zenvolio.propulse.network.ApiService
import it.zenvolio.propulse.util.DateLabelFormatter
import it.zenvolio.propulse.util.hash256
import it.zenvolio.propulse.util.md5
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a Singleton injected through its constructor, one instance and so one icon URL cache is
 * shared by everyone who injects it. It implements the datasource interface, and each override
 * keeps that interface's return types.
 */
@Singleton
class RemoteDataSource @Inject constructor(
        private val mRemoteApi: ApiService,
        private val recentAlarmMapper: RecentAlarmMapper
) : it.zenvolio.propulse.datasource.RemoteDataSource {

    private val TAG = "ProPulseRemoteDataSour"

    /**
     * The result is the hash256 output with the md5 output of the same password appended directly
     * after it. login and the old-password field of changePassword use this combined form.
     */
    private fun encodePassword(password: String): String = password.hash256() + password.md5()
    /**
     * Only the hash256 output, with nothing appended. Only the new password in changePassword uses
     * this form.
     */
    private fun hashPassword(password: String): String = password.hash256()

    /**
     * This is a cache of icon name to image URL. An empty map means nothing is cached yet, so
     * getImageUrlMap asks the server again. Because the field is public and mutable, code outside
     * this class can also replace it.
     */
    var equipmentImageUrlMap = mapOf<String, String>()

    /**
     * The server receives the combined digest from encodePassword, so it must expect that same
     * form for a login to match.
     */
    override fun login(username: String, password: String): Observable<Login> =
            mRemoteApi.login(LoginRequest(username, encodePassword(password))).toObservable()

    override fun updateNotificationsUnit(
            userId: String,
            alarmType: String,
            enableEmail: Boolean,
            enablePush: Boolean,
            enableWeb: Boolean,
            unitId: String,
            unitName: String,
            accessToken: String
    ): Observable<NotificationsUnit> {

        // The arguments go in positionally, in the same order as this method's parameters. Any
        // reordering of NotificationsUnitRequest's constructor has to be mirrored here.
        val request = NotificationsUnitRequest(userId, alarmType, enableEmail, enablePush, enableWeb, unitId, unitName)

        return mRemoteApi.updateNotificationUnit(request, accessToken).toObservable()
    }

    override fun updateNotificationsAlarmTypeState(
            userId: String,
            alarmType: String,
            enableEmail: Boolean,
            enablePush: Boolean,
            enableWeb: Boolean,
            accessToken: String
    ): Observable<NotificationsAlarmTypeState> {

        // Here the flags are passed as push, web, email, which differs from the email, push, web
        // order of the parameters above. The constructor of NotificationsAlarmTypeStateRequest
        // decides which field each flag lands in.
        val request = NotificationsAlarmTypeStateRequest(userId, alarmType, enablePush, enableWeb, enableEmail)

        return mRemoteApi.updateAlarmTypeState(request, accessToken).toObservable()
    }

    override fun updateNotificationMode(
            userId: String,
            notificationMode: String,
            accessToken: String
    ): Observable<String> {

        // Only the mode string goes into the body. userId is passed to the service as a separate
        // argument.
        val request = NotificationEnableType(notificationMode)

        return mRemoteApi.updateNotificationMode(userId, request, accessToken).toObservable()
    }

    override fun updateUser(
            userId: String,
            name: String,
            surname: String,
            companyName: String,
            email: String,
            isExternal: Boolean,
            isMultipleDealer: Boolean,
            languageId: Int,
            login: String,
            presetId: Int,
            companyId: String,
            groupId: Int,
            isLoggedUser: Boolean,
            isVisibleInNotification: Boolean,
            mobilePhone: String,
            officePhone: String,
            accessToken: String
    ): Observable<User> {

        // All values are positional and userId comes last, even though it is the first parameter.
        // If fields are added, keep them aligned with the constructor of ChangeInfoRequest. userId
        // is also given to updateUser again as its own argument.
        val changeInfo = ChangeInfoRequest(
                name,
                surname,
                companyName,
                email,
                isExternal,
                isMultipleDealer,
                languageId,
                login,
                presetId,
                companyId,
                groupId,
                isLoggedUser,
                isVisibleInNotification,
                mobilePhone,
                officePhone,
                userId
        )

        return mRemoteApi
                .updateUser(changeInfo, userId, accessToken)
                .toObservable()
    }

    /**
     * The new password is sent with hash256 only, while the old one is sent hashed plus suffix.
     * Swapping the two helpers changes what each field of the request carries.
     */
    override fun changePassword(accessToken: String, newPassword: String, oldPassword: String): Observable<Any> =
            mRemoteApi
                    .changePassword(ChangePasswordRequest(hashPassword(newPassword), encodePassword(oldPassword)), accessToken)
                    .toObservable()

    /**
     * This call needs no access token; the request carries only username and email.
     */
    override fun forgotPassword(username: String, email: String): Observable<Boolean> {
        val request = ForgotPasswordRequest(username, email)
        // toSuccess turns the service result into the Boolean Observable that the interface
        // declares.
        return mRemoteApi.recoverPassword(request).toObservable().toSuccess()
    }

    override fun dismissAlarm(accessToken: String, alarmId: String, unitId: String): Observable<Boolean> =
            mRemoteApi.markAlarmAsRead(alarmId, unitId, accessToken).toObservable().toSuccess()

    /**
     * This uses the same endpoint as dismissAlarm. The alarm id comes from recentAlarm.id and the
     * unit id from recentAlarm.idVehicle.
     */
    override fun dismissRecentAlarm(accessToken: String, recentAlarm: RecentAlarm): Observable<Boolean> =
            mRemoteApi.markAlarmAsRead(recentAlarm.id, recentAlarm.idVehicle, accessToken).toObservable().toSuccess()

    override fun createGeofence(geofenceDetail: GeofenceDetail, accessToken: String): Observable<GeofenceDetail> {
        return mRemoteApi.createGeofence(geofenceDetail, accessToken).toObservable()
    }

    override fun editGeofence(id: String, geofenceDetail: GeofenceDetail, accessToken: String): Observable<EditGeofence> {
        return mRemoteApi.updateGeofence(id, geofenceDetail, accessToken)
                .toObservable()
                .map {
                    // An exception thrown inside map reaches subscribers as onError. A reply whose
                    // fenceId is null is therefore treated as a failed edit and is never emitted
                    // as a value.
                    if (it.fenceId == null) {
                        throw IllegalStateException("edit went wrong")
                    }
                    it
                }
    }

    override fun deleteGeofence(id: String, accessToken: String): Observable<Boolean> {
        return mRemoteApi.deleteGeofence(id, accessToken).toObservable()
    }

    /**
     * Only units.items of the fleet reply is emitted; the other fields of the wrapper are dropped.
     */
    override fun getFleetEquipments(accessToken: String, fleetId: String): Observable<List<EquipmentInfo>> {
        return mRemoteApi.getFleetEquipments(fleetId, accessToken)
                .toObservable()
                .map { fleetEquipments -> fleetEquipments.units.items }
    }

    /**
     * Every assignment in the list goes out in one request, and one Assignment comes back.
     */
    override fun createAssignment(assignment: List<AssignmentRequest>, accessToken: String): Observable<Assignment> {
        return mRemoteApi.assignGeofences(assignment, accessToken).toObservable()
    }

    override fun getGeofences(accessToken: String): Observable<List<Geofence>> {
        return mRemoteApi.getGeofences(accessToken).toObservable().map { geofences -> geofences.items }
    }

    /**
     * Every fence id in the list is sent in one call, and the equipment of all of them comes back
     * as one list.
     */
    override fun getAssignedEquipments(fenceId: List<String>, accessToken: String): Observable<List<AssignedEquipment>> {
        return mRemoteApi.getAssignedEquipment(fenceId, accessToken).toObservable()
    }

    override fun getGeofenceDetail(id: String, accessToken: String): Observable<GeofenceDetail> {
        return mRemoteApi.getGeofence(id, accessToken).toObservable()
    }

    override fun getEngineSlots(
            accessToken: String,
            fromDate: Long,
            toDate: Long,
            unitId: String
    ): Observable<List<EngineSlot>> {

        // All of the report and list requests take their UTC offset from DateLabelFormatter, so
        // changing it there affects every one of them.
        val offsetUTC = DateLabelFormatter.getHourOffset()

        // The range bounds go to the server as the Long values the caller passed, together with
        // the hour offset and the unit id.
        return mRemoteApi
                .getEngineOnOffReport(
                        fromDate,
                        toDate,
                        offsetUTC,
                        unitId,
                        accessToken
                )
                .toObservable()
    }

    override fun getEquipmentStatuses(
            accessToken: String,
            fromDate: Long,
            toDate: Long,
            unitId: String
    ): Observable<List<EquipmentStatus>> {

        val offsetUTC = DateLabelFormatter.getHourOffset()

        return mRemoteApi
                .getEquipmentStatuses(
                        fromDate,
                        toDate,
                        offsetUTC,
                        unitId,
                        accessToken
                )
                .toObservable()
    }

    override fun getHistoryReport(
            accessToken: String,
            fromDate: Long,
            toDate: Long,
            unitIds: List<String>
    ): Observable<HistoryReportResponse> {

        // The same offset is used both as the string field and as the numeric offsetUTC. Reading
        // it once keeps the two values equal.
        val offsetUTC = DateLabelFormatter.getHourOffset()

        // The UTC offset goes into the request twice: once as the timezone string and once as
        // offsetUTC.
        val body = GetHistoryReportRequest(
                fromDate.toString(),
                toDate.toString(),
                offsetUTC.toString(),
                unitIds,
                offsetUTC = offsetUTC
        )

        return mRemoteApi
                .getHistoryReport(body, accessToken)
                .toObservable()
    }

    override fun getFuelConsumption(
            unitIds: List<String>,
            accessToken: String,
            fromDate: String,
            toDate: String,
            sortBy: String,
            sortDir: String
    ): Observable<List<FuelConsumptionResponse>> {

        // Unlike the other reports, this one sends dates already formatted as strings by the
        // caller, with no hour offset. sortBy and sortDir are passed through unchanged.
        val body = GetFuelConsumptionReportRequest(
                unitIds,
                fromDate,
                toDate,
                sortBy,
                sortDir
        )

        return mRemoteApi
                .getFuelConsumptionReport(body, accessToken)
                .toObservable()
    }

    override fun getAlarms(
            accessToken: String,
            fromDate: Long,
            toDate: Long,
            unitIds: List<String>,
            alarmTypes: List<String>
    ): Observable<List<Alarm>> {

        val offsetUTC = DateLabelFormatter.getHourOffset()

        // Named arguments here keep the four values tied to the right fields, however the order of
        // the constructor changes.
        val body = GetAlarmListRequest(
                fromDate = fromDate,
                toDate = toDate,
                offsetUTC = offsetUTC,
                unitIds = unitIds,
                alarmTypes = alarmTypes
        )

        // Only the items list of the alarm report is emitted.
        return mRemoteApi
                .getAlarmReport(body, accessToken)
                .toObservable()
                .map { alarms -> alarms.items }
    }

    override fun getEquipmentCalendar(
            accessToken: String,
            fromDate: Long,
            toDate: Long,
            unitIds: List<String>
    ): Observable<EquipmentCalendar> {

        val offsetUTC = DateLabelFormatter.getHourOffset()

        // This sends the same range-plus-offset shape as getAlarms, without alarm types.
        val body = GetEquipmentCalendarMonthRequest(
                fromDate = fromDate,
                toDate = toDate,
                offsetUTC = offsetUTC,
                unitIds = unitIds
        )

        return mRemoteApi
                .getEquipmentCalendar(body, accessToken)
                .toObservable()
    }

    override fun getFleets(accessToken: String): Observable<List<Fleet>> {
        // Only the items of the fleets wrapper are emitted.
        return mRemoteApi
                .getFleets(accessToken)
                .toObservable()
                .map { fleets -> fleets.items }
    }

    override fun getUser(userId: String, accessToken: String): Observable<User> =
            mRemoteApi.getUser(userId, accessToken).toObservable()

    override fun getBoundingBox(accessToken: String): Observable<BoundingBox> =
            mRemoteApi.getBoundingBox(accessToken).toObservable()

    /**
     * The four corners of the bounding box and the zoom are sent to the server, which replies with
     * a feature collection. Each feature then becomes an Equipment that carries the image URL
     * resolved from the icon cache.
     */
    override fun getEquipments(accessToken: String, boundingBox: BoundingBox, zoom: Int): Observable<List<Equipment>> =
        mRemoteApi.getClusteredPositions(
                boundingBox.bb_lat_min,
                boundingBox.bb_lat_max,
                boundingBox.bb_lng_min,
                boundingBox.bb_lng_max,
                zoom,
                accessToken
        ).toObservable()
                .flatMap({ featureCollection ->
                    val features = featureCollection.features

                    // flatMap waits for the icon map before it builds any Equipment. The first
                    // call may therefore trigger an icon request, and later calls reuse the cache.
                    getImageUrlMap()
                            .map({ imageMap ->
                                features.map { feature ->
                                    val imageUrlFromFeature =
                                            imageMap[feature.properties.image]

                                    // imageUrl is null when the image key of a feature has no
                                    // entry. For example, with the map {k1→u1}, a feature with
                                    // image k1 gets u1 and one with image k2 gets null.
                                    return@map Equipment (
                                            type = feature.type,
                                            properties = feature.properties,
                                            geometry = feature.geometry,
                                            imageUrl = imageUrlFromFeature
                                    )
                                }
                            })
                })

    override fun getMeasurements(accessToken: String): Observable<List<Measurement>> =
            mRemoteApi.getMeasurementPresets(accessToken).toObservable()

    override fun getNotificationMode(userId: String, accessToken: String): Observable<String> =
            mRemoteApi.getNotificationMode(userId, accessToken).toObservable()

    /**
     * The config endpoint is chosen by the product currently running: BLEND_PLUS uses getConfig
     * and every other product uses getMobileConfig.
     */
    override fun getConfig(): Observable<Config> =
            if (ProductType.current == ProductType.BLEND_PLUS) mRemoteApi.getConfig().toObservable()
            else mRemoteApi.getMobileConfig().toObservable()

    override fun getNotificationGroups(accessToken: String): Observable<List<NotificationGroup>> =
            mRemoteApi.getNotificationGroups(accessToken).toObservable().map { it.items }

    /**
     * Server errors are replaced with true, so logout always emits true. doOnEach then clears
     * Vocabulary on each notification, which means on the item and again on completion.
     */
    override fun logout(accessToken: String): Observable<Boolean> =
            mRemoteApi
                    .logout(accessToken).toObservable()
                    .map{true}
                    .onErrorResumeNext(Observable.just(true))
                    .doOnEach { Vocabulary.clear() }

    override fun getLastInfo(accessToken: String, unitId: String): Observable<LastInfo> =
            mRemoteApi.getLastInfo(unitId, accessToken).toObservable()

    override fun getLanguages(accessToken: String): Observable<List<Language>> =
            mRemoteApi.getLanguages(accessToken).toObservable()

    /**
     * Each emitted translation is merged into the shared Vocabulary as a side effect. logout
     * clears the same store, so translations must be fetched again after it runs.
     */
    override fun getTranslation(accessToken: String): Observable<Translation> =
            mRemoteApi.getTranslations(accessToken)
                    .toObservable()
                    .doOnNext { translation ->
                        translation.l10n.forEach { element ->
                            Vocabulary.addItem(element.key, element.value)
                        }
                    }

    override fun getRecentAlarms(accessToken: String): Observable<List<RecentAlarm>> {

        // The start of the window is the current instant minus seven days, in epoch milliseconds,
        // computed in the Gregorian chronology. For example, 20 days after the epoch start it
        // gives 13 days' worth of milliseconds.
        val from =
                DateTime
                        .now(GregorianChronology.getInstance())
                        .minusDays(7)
                        .millis

        val offsetUTC = DateLabelFormatter.getHourOffset()

        // recentAlarmMapper.fromRemote is applied before toObservable, so the raw server type
        // never leaves this method.
        return mRemoteApi
                .getRecentAlarms(from, 100, offsetUTC, accessToken)
                .map(recentAlarmMapper::fromRemote)
                .toObservable()
    }

    override fun getAlarmTypes(accessToken: String): Observable<List<AlarmType>> =
            mRemoteApi.getAlarmTypes(accessToken).toObservable()

    override fun getNotificationsAlarmTypes(accessToken: String): Observable<List<NotificationsAlarmType>> =
            mRemoteApi.getNotificationAlarmTypes(accessToken).toObservable()

    override fun getNotifications(
            userId: String,
            alarmType: String,
            keyword: String?,
            offset: Int,
            limit: Int,
            accessToken: String
    ): Observable<NotificationsUnitListResponse> {

        // keyword may be null and is passed through as it is. offset and limit let the caller
        // request successive pages.
        val notificationRequest = NotificationsRequest(
                userId,
                alarmType,
                offset,
                limit,
                keyword
        )

        return mRemoteApi
                .fetchNotificationEntries(notificationRequest, accessToken)
                .toObservable()
    }

    override fun updateNotificationsUnitListWeb(
            userId: String,
            alarmType: String,
            enableAllUnits: Boolean,
            unitIds: List<String>,
            accessToken: String
    ): Observable<NotificationsUnitList> {

        // The web, push and email variants build identical requests; the only difference is which
        // endpoint receives them.
        val request = NotificationsUnitListRequest(
                userId = userId,
                alarmTypeId = alarmType,
                enableAllUnits = enableAllUnits,
                unitIDs = unitIds
        )

        return mRemoteApi
                .updateWebNotificationUnits(request, accessToken)
                .toObservable()
    }

    override fun updateNotificationsUnitListPush(
            userId: String,
            alarmType: String,
            enableAllUnits: Boolean,
            unitIds: List<String>,
            accessToken: String
    ): Observable<NotificationsUnitList> {

        // This is the same request shape as the web variant, sent to the push endpoint.
        val request = NotificationsUnitListRequest(
                userId = userId,
                alarmTypeId = alarmType,
                enableAllUnits = enableAllUnits,
                unitIDs = unitIds
        )

        return mRemoteApi
                .updatePushNotificationUnits(request, accessToken)
                .toObservable()
    }

    override fun updateNotificationsUnitListEmail(
            userId: String,
            alarmType: String,
            enableAllUnits: Boolean,
            unitIds: List<String>,
            accessToken: String
    ): Observable<NotificationsUnitList> {

        // This is the same request shape as the web variant, sent to the email endpoint.
        val request = NotificationsUnitListRequest(
                userId = userId,
                alarmTypeId = alarmType,
                enableAllUnits = enableAllUnits,
                unitIDs = unitIds
        )

        return mRemoteApi
                .updateEmailNotificationUnits(request, accessToken)
                .toObservable()
    }

    override fun getNotificationsAlarmTypeState(
            userId: String,
            alarmId: String,
            accessToken: String
    ): Observable<NotificationsAlarmTypeState> {

        return mRemoteApi
                .getAlarmTypeState(userId, alarmId, accessToken)
                .toObservable()
    }

    override fun getEquipmentInfo(accessToken: String, equipmentId: String): Observable<EquipmentInfo> =
            mRemoteApi.getEquipmentInfo(equipmentId, accessToken).toObservable()

    /**
     * It emits true once the icon map is available. Failed icon requests fall back to an empty
     * map, so it emits true even when no URLs were loaded.
     */
    override fun isEquipmentImageUrlsLoaded(): Observable<Boolean> =
            getImageUrlMap().map { true }

    /**
     * Returns the cached map when it is non-empty and otherwise fetches the icons. An empty result
     * is never cached, so every later call retries the request.
     */
    fun getImageUrlMap(): Observable<Map<String, String>> {
        if (equipmentImageUrlMap.isNotEmpty()) {
            return Observable.just(equipmentImageUrlMap)
        }

        // Any error becomes an empty icon list, and entries with an empty iconName are dropped.
        // associateBy keeps the last URL for a repeated name; for example, [(a,u1),(a,u3)] gives
        // {a→u3}. doOnNext stores the result into the cache.
        return mRemoteApi
                .getIcons().toObservable()
                .onErrorResumeNext { _: Throwable -> Observable.just(DynamicIconObject(emptyList())) }
                .map { e -> e.icons.filter { it.iconName.isNotEmpty() } }
                .map { e -> e.associateBy({ it.iconName }, { it.URL }) }
                .doOnNext { equipmentImageUrlMap = it }
    }

    override fun downloadFile(tenant: String, accessToken: String): Observable<Boolean> {
        // The Call is created when downloadFile runs, but it is only enqueued when something
        // subscribes to the returned Observable.
        val call = mRemoteApi.getLegalNotice(accessToken)

        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        Log.d(TAG, "server contacted and has file")
                        try {
                            // The body is read as Base64 text and decoded to raw bytes. A null
                            // body makes !! throw, and the catch below turns that into onError.
                            val decodedBytes: ByteArray = Base64.decode(response.body()!!.bytes(), Base64.DEFAULT)
                            // The Boolean from writeFileBytes is emitted as an item. A failed disk
                            // write therefore arrives as false, not as an error.
                            emitter.onNext(writeFileBytes(decodedBytes))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            emitter.onError(Throwable())
                        }

                    } else {
                        Log.d(TAG, "server contact failed")
                        // Any non-2xx reply is reported as a bare Throwable that carries no status
                        // or message.
                        emitter.onError(Throwable())
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Transport failures pass the original Throwable to subscribers.
                    emitter.onError(t)
                }
            })
        }
    }

    /**
     * Writes the bytes to the terms file, replacing any existing content. It returns true after a
     * successful write and false on IOException.
     */
    private fun writeFileBytes(fileAsBytes: ByteArray): Boolean {
        try {
            // The target path is downloadsPath joined with termsFileName, both read from
            // AppConfig.
            val termsFile = File(AppConfig.downloadsPath,
                    AppConfig.termsFileName)
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                // Copying goes in 4096-byte chunks. For example, 10000 bytes are read as 4096,
                // 4096 and 1808, and then read returns -1.
                val buffer = ByteArray(4096)

                inputStream = ByteArrayInputStream(fileAsBytes)
                outputStream = FileOutputStream(termsFile)

                while (true) {
                    val read = inputStream.read(buffer)

                    // ByteArrayInputStream returns -1 only after every byte has been read, and
                    // that ends the loop.
                    if (read == -1) {
                        break
                    }

                    // Only the count actually read is written, so the final partial chunk adds no
                    // stale bytes.
                    outputStream.write(buffer, 0, read)

                    Log.d(TAG, "file download")
                }

                // Flushing before returning true pushes any buffered data to the file.
                outputStream.flush()

                return true
            } catch (e: IOException) {
                return false
            } finally {
                // Both streams are closed whether the copy succeeds or fails. Each is null when it
                // was never opened.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            // The outer catch returns false for IOExceptions raised outside the inner try,
            // including any thrown by close in the finally block.
            return false
        }
    }
}
