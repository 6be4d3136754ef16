/*
 * Holds a user session's identity, token, tenant, permissions and settings, plus a not-logged-in
 * placeholder.
 */
package it.zenvolio.propulse.entity

data class Login(
    var userId: String = "",
    var username: String,
    var accessToken: String,
    var loginTimestamp: Long?,
    var tenantInfo: TenantInfo,
    var acl: List<String>,
    var userSetting: UserSettings?
) {

    /**
     * Authorization header value built from the access token.
     */
    val bearer: String
        get() = "Bearer $accessToken"

    /**
     * False for any createNotLogged() result, since its user id equals the sentinel.
     */
    val isValid: Boolean
        get() = userId != ID_NOT_LOGGED && accessToken.isNotEmpty()

    companion object {
        val ID_NOT_LOGGED = ""
        fun createNotLogged(): Login = Login(
            userId = ID_NOT_LOGGED,
            username = "",
            accessToken = "",
            loginTimestamp = null, tenantInfo = TenantInfo.createEmpty(),
            acl = listOf(),
            userSetting = UserSettings(),

            )
    }
}
