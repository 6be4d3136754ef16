/*
 * Describes the backend REST API as a Retrofit interface: Retrofit generates the implementation
 * and turns each annotated method into an HTTP request, building the path, query, headers and body
 * from the parameters. Every call except getLegalNotice returns an RxJava Single, so the request
 * is sent only when the Single is subscribed, and its single result or error arrives on that
 * subscription. Most calls take a token and send it unchanged as the Authorization header, so any
 * scheme prefix must already be in the string. login, getConfig, recoverPassword, getMobileConfig
 * and getIcons send no token.
 */
package it.zenvolio.propulse.network

import io.reactivex.Single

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
import it.zenvolio.propulse.data.models.response.Alarms
import it.zenvolio.propulse.data.models.response.DynamicIconObject
import it.zenvolio.propulse.data.models.response.FleetEquipments
import it.zenvolio.propulse.data.models.response.Fleets
import it.zenvolio.propulse.data.models.response.Geofences
import it.zenvolio.propulse.data.models.response.NotificationGroups
import it.zenvolio.propulse.data.models.response.RecentAlarmResponse
import it.zenvolio.propulse.entity.AlarmType
import it.zenvolio.propulse.entity.AssignedEquipment
import it.zenvolio.propulse.entity.Assignment
import it.zenvolio.propulse.entity.AssignmentRequest
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.Config
import it.zenvolio.propulse.entity.EditGeofence
import it.zenvolio.propulse.entity.EngineSlot
import it.zenvolio.propulse.entity.EquipmentCalendar
import it.zenvolio.propulse.entity.EquipmentFeature
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.EquipmentStatus
import it.zenvolio.propulse.entity.FuelConsumptionResponse
import it.zenvolio.propulse.entity.GeofenceDetail
import it.zenvolio.propulse.entity.HistoryReportResponse
import it.zenvolio.propulse.entity.Language
import it.zenvolio.propulse.entity.LastInfo
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.entity.Measurement
import it.zenvolio.propulse.entity.NotificationEnableType
import it.zenvolio.propulse.entity.NotificationsAlarmType
import it.zenvolio.propulse.entity.NotificationsAlarmTypeState
import it.zenvolio.propulse.entity.NotificationsUnit
import it.zenvolio.propulse.entity.NotificationsUnitList
import it.zenvolio.propulse.entity.NotificationsUnitListResponse
import it.zenvolio.propulse.entity.Translation
import it.zenvolio.propulse.entity.User

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * Sends no Authorization header; the credentials travel only in the body.
     */
    @POST("auth/login")
    fun login(
        @Body loginRequest: LoginRequest
    ): Single<Login>

    @GET
    fun getConfig(
        @Url url: String = "https://config.example/mobile-config.json"
    ): Single<Config>

    /**
     * Retrofit URL-encodes the userId into the path, so an id that contains a slash still stays
     * one path segment.
     */
    @GET("users/{userId}")
    fun getUser(
        @Path("userId") userId: String,
        @Header("Authorization") token: String
    ): Single<User>

    /**
     * Uses the same path as getUser but with PUT, and carries the edited fields in the body.
     */
    @PUT("users/{userId}")
    fun updateUser(
        @Body changeInfoRequest: ChangeInfoRequest,
        @Path("userId") userId: String,
        @Header("Authorization") token: String
    ): Single<User>

    /**
     * The result type is Any, so callers can rely only on whether the Single succeeds or fails,
     * not on the shape of the body.
     */
    @PUT("users/change-password")
    fun changePassword(
        @Body changePasswordRequest: ChangePasswordRequest,
        @Header("Authorization") token: String
    ): Single<Any>

    /**
     * Declared as Single<String>, so the configured converter must be able to turn the response
     * into a plain String, or the Single fails.
     */
    @GET("users/{userId}/notificationMode")
    fun getNotificationMode(
        @Path("userId") userId: String,
        @Header("Authorization") token: String
    ): Single<String>

    /**
     * Each parameter is annotated, so Retrofit does not care that the body sits between the path
     * and the header here.
     */
    @PUT("users/{userId}/notificationMode")
    fun updateNotificationMode(
        @Path("userId") userId: String,
        @Body notificationEnableType: NotificationEnableType,
        @Header("Authorization") token: String
    ): Single<String>

    /**
     * Wrapped in Result, so an HTTP error status or a network failure arrives as a normal emission
     * whose Result carries the error, not through onError; callers must inspect it.
     */
    @POST("users/recover-password")
    fun recoverPassword(
        @Body forgotPasswordRequest: ForgotPasswordRequest
    ): Single<Result<Boolean>>

    /**
     * Result<Void> discards any body, so only the status or the failure held in the Result is
     * meaningful.
     */
    @POST("auth/logout")
    fun logout(
        @Header("Authorization") token: String
    ): Single<Result<Void>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path part
     * of the base URL, unlike getConfig, which takes a full address.
     */
    @GET("/mobile/mobile-config.json")
    fun getMobileConfig(
    ): Single<Config>

    @GET("translations")
    fun getTranslations(
        @Header("Authorization") token: String
    ): Single<Translation>

    /**
     * Sends no token, and the path has no leading slash, so it resolves under the base URL's path.
     */
    @GET("icons.json")
    fun getIcons(): Single<DynamicIconObject>

    @GET("lookup-tables/languages")
    fun getLanguages(
        @Header("Authorization") token: String
    ): Single<List<Language>>

    @GET("fleets/{fleetId}/units-paginated")
    fun getFleetEquipments(
        @Path("fleetId") fleetId: String,
        @Header("Authorization") token: String
    ): Single<FleetEquipments>

    @GET("fleets")
    fun getFleets(
        @Header("Authorization") token: String
    ): Single<Fleets>

    @GET("trackings/units/{unit-id}/lastinfo")
    fun getLastInfo(
        @Path("unit-id") unitId: String,
        @Header("Authorization") token: String
    ): Single<LastInfo>

    /**
     * Returns a raw Call, not a Single, so the caller must execute or enqueue it and close the
     * ResponseBody; the PDF bytes are handed over unconverted.
     */
    @GET("assets/filespdf/legalnotice.pdf")
    fun getLegalNotice(
        @Header("Authorization") token: String
    ): Call<ResponseBody>


    @GET("trackings/units/boundingBox")
    fun getBoundingBox(
        @Header("Authorization") token: String
    ): Single<BoundingBox>

    /**
     * The four bounds and the zoom go out as query values, e.g.
     * latMin=45.0&latMax=46.0&lonMin=9.0&lonMax=10.0&zoom=8, each written in its toString form.
     */
    @GET("trackings/units/positions/clustered")
    fun getClusteredPositions(
        @Query("latMin") latMin: Double,
        @Query("latMax") latMax: Double,
        @Query("lonMin") lonMin: Double,
        @Query("lonMax") lonMax: Double,
        @Query("zoom") zoom: Int,
        @Header("Authorization") token: String
    ): Single<EquipmentFeature>

    /**
     * Takes the same four query parameters as getEquipmentStatuses; only the path and the result
     * type differ.
     */
    @GET("report/engine-on-off/unit")
    fun getEngineOnOffReport(
        @Query("fromDate") fromDate: Long,
        @Query("toDate") toDate: Long,
        @Query("offsetUTC") offsetUTC: Int,
        @Query("unitId") unitId: String,
        @Header("Authorization") token: String
    ): Single<List<EngineSlot>>

    @GET("report/equipment-utilization/unit")
    fun getEquipmentStatuses(
        @Query("fromDate") fromDate: Long,
        @Query("toDate") toDate: Long,
        @Query("offsetUTC") offsetUTC: Int,
        @Query("unitId") unitId: String,
        @Header("Authorization") token: String
    ): Single<List<EquipmentStatus>>


    /**
     * This call and the report calls after it pass their filters in a POST body instead of query
     * parameters.
     */
    @POST("report/engine-on-off/heatmap")
    fun getEquipmentCalendar(
        @Body getEquipmentCalendarMonthRequest: GetEquipmentCalendarMonthRequest,
        @Header("Authorization") token: String
    ): Single<EquipmentCalendar>

    @POST("report/fuel-consumption/units")
    fun getFuelConsumptionReport(
        @Body getFuelConsumptionReportRequest: GetFuelConsumptionReportRequest,
        @Header("Authorization") token: String
    ): Single<List<FuelConsumptionResponse>>

    @POST("report/alarm/unit")
    fun getAlarmReport(
        @Body getAlarmListRequest: GetAlarmListRequest,
        @Header("Authorization") token: String
    ): Single<Alarms>

    @POST("report/history/units/position-list")
    fun getHistoryReport(
        @Body request: GetHistoryReportRequest,
        @Header("Authorization") token: String
    ): Single<HistoryReportResponse>

    /**
     * Shares the trackings/units prefix with getLastInfo; here the id is the final path segment.
     */
    @GET("trackings/units/{equipmentId}")
    fun getEquipmentInfo(
        @Path("equipmentId") equipmentId: String,
        @Header("Authorization") token: String
    ): Single<EquipmentInfo>

    /**
     * Uses POST because the filter for the entries travels in the body.
     */
    @POST("notifications/entries")
    fun fetchNotificationEntries(
        @Body notificationsRequest: NotificationsRequest,
        @Header("Authorization") token: String
    ): Single<NotificationsUnitListResponse>

    @GET("notifications/alarm-types")
    fun getNotificationAlarmTypes(
        @Header("Authorization") token: String
    ): Single<List<NotificationsAlarmType>>

    /**
     * Both segments come from parameters: for example, userId u1 and alarmType SPEED give
     * notifications/enabled-alarm/u1/SPEED.
     */
    @GET("notifications/enabled-alarm/{userId}/{alarmType}")
    fun getAlarmTypeState(
        @Path("userId") userId: String,
        @Path("alarmType") alarmType: String,
        @Header("Authorization") token: String
    ): Single<NotificationsAlarmTypeState>

    @GET("lookup-tables/notification-groups-for-user-company")
    fun getNotificationGroups(
        @Header("Authorization") token: String
    ): Single<NotificationGroups>

    @PUT("notifications/unit")
    fun updateNotificationUnit(
        @Body notificationsUnitRequest: NotificationsUnitRequest,
        @Header("Authorization") token: String
    ): Single<NotificationsUnit>

    /**
     * Counterpart of getAlarmTypeState: reading uses GET with the ids in the path, while writing
     * uses PUT with the data in the body.
     */
    @PUT("notifications/enabled-alarm")
    fun updateAlarmTypeState(
        @Body enabled: NotificationsAlarmTypeStateRequest,
        @Header("Authorization") token: String
    ): Single<NotificationsAlarmTypeState>

    /**
     * The email, web and push variants share request and result types and differ only in the
     * channel segment of the path, so the caller picks the channel by choosing the method.
     */
    @PUT("notifications/email/units")
    fun updateEmailNotificationUnits(
        @Body notificationsUnitListRequest: NotificationsUnitListRequest,
        @Header("Authorization") token: String
    ): Single<NotificationsUnitList>

    @PUT("notifications/web/units")
    fun updateWebNotificationUnits(
        @Body notificationsUnitListRequest: NotificationsUnitListRequest,
        @Header("Authorization") token: String
    ): Single<NotificationsUnitList>

    @PUT("notifications/push/units")
    fun updatePushNotificationUnits(
        @Body notificationsUnitListRequest: NotificationsUnitListRequest,
        @Header("Authorization") token: String
    ): Single<NotificationsUnitList>

    @GET("lookup-tables/presets")
    fun getMeasurementPresets(
        @Header("Authorization") token: String
    ): Single<List<Measurement>>

    @GET("fence-profiles")
    fun getGeofences(
        @Header("Authorization") token: String
    ): Single<Geofences>

    @GET("fence-profiles/{geofenceId}")
    fun getGeofence(
        @Path("geofenceId") geofenceId: String,
        @Header("Authorization") token: String
    ): Single<GeofenceDetail>

    /**
     * DELETE sends no body; the Boolean result is converted from the response body.
     */
    @DELETE("fence-profiles/{geofenceId}")
    fun deleteGeofence(
        @Path("geofenceId") geofenceId: String,
        @Header("Authorization") token: String
    ): Single<Boolean>

    /**
     * Both update and create send a GeofenceDetail; update targets the id in the path and yields
     * EditGeofence, while create posts to the collection and yields GeofenceDetail.
     */
    @PUT("fence-profiles/{geofenceId}")
    fun updateGeofence(
        @Path("geofenceId") geofenceId: String,
        @Body geofenceDetail: GeofenceDetail,
        @Header("Authorization") token: String
    ): Single<EditGeofence>

    @POST("fence-profiles")
    fun createGeofence(
        @Body geofenceDetail: GeofenceDetail,
        @Header("Authorization") token: String
    ): Single<GeofenceDetail>

    /**
     * Sends the whole list as one array body, so every assignment goes in a single request.
     */
    @PUT("fence-profiles/assign")
    fun assignGeofences(
        @Body assignmentRequests: List<AssignmentRequest>,
        @Header("Authorization") token: String
    ): Single<Assignment>

    /**
     * Uses POST to read: the list of ids goes in the body, and the answer is a list of
     * AssignedEquipment.
     */
    @POST("fence-profiles/units")
    fun getAssignedEquipment(
        @Body byId: List<String>,
        @Header("Authorization") token: String
    ): Single<List<AssignedEquipment>>

    /**
     * The wire names differ from the Kotlin names: fromDate is sent as start, and offsetUTC as
     * offsetUtc, unlike the offsetUTC spelling of the report calls. Renaming a Kotlin parameter
     * does not change the request.
     */
    @GET("alarms")
    fun getRecentAlarms(
        @Query("start") fromDate: Long,
        @Query("limit") limit: Int,
        @Query("offsetUtc") offsetUTC: Int,
        @Header("Authorization") token: String
    ): Single<List<RecentAlarmResponse>>

    @GET("lookup-tables/alarm-types")
    fun getAlarmTypes(
        @Header("Authorization") token: String
    ): Single<List<AlarmType>>


    /**
     * POST with no body: alarmId fills the path and unitId the query, and as with logout the
     * Result wrapper reports failures without calling onError.
     */
    @POST("alarms/{alarmId}/markAsRead")
    fun markAlarmAsRead(
        @Path("alarmId") alarmId: String,
        @Query("unitId") unitId: String,
        @Header("Authorization") token: String
    ): Single<Result<Void>>

}
