/*
 * Holds a user profile of mostly nullable, mutable fields, with helpers that derive a measurement
 * system, a short display name and login state. The two companion constants are special userId
 * values that mark a user as not logged in or new.
 */
package it.zenvolio.propulse.entity

data class User(
    var userId: String = "",
    var name: String?,
    var surname: String?,
    var username: String?,
    var companyName: String?,
    var email: String?,
    var isExternal: Boolean?,
    var isMultipleDealer: Boolean?,
    var languageId: Int?,
    var login: String?,
    var presetId: Int?,
    var companyId: String?,
    var emailChanged: Boolean?,
    var groupId: Int?,
    var isLoggedUser: Boolean?,
    var isVisibleInNotification: Boolean?,
    var password: String?,
    var passwordOld: String?,
    var mobilePhone: String?,
    var officePhone: String?
) {

    companion object {
        val ID_NOT_LOGGED = "USER_NOT_LOGGED"
        val ID_NEW = "USER_NEW"
    }

    enum class MeasurementType {
        INTERNATIONAL,
        UK,
        US
    }

    /**
     * presetId 1 maps to US, 2 to INTERNATIONAL and 3 to UK; null or any other value also gives
     * INTERNATIONAL.
     */
    val measurementType: MeasurementType get() {
        return when(presetId) {
            1 -> {
                MeasurementType.US
            }
            2 -> {
                MeasurementType.INTERNATIONAL
            }
            3 -> {
                MeasurementType.UK
            }
            else -> MeasurementType.INTERNATIONAL
        }
    }

    /**
     * For name "ab" and surname "cd" this returns "a.cd". A null part is skipped, and an empty
     * name makes first() throw.
     */
    fun getParsedName() : String {
        val buffer = StringBuilder()
        name?.let {
            buffer.append(it.first())
            buffer.append('.')
        }
        surname?.let {
            buffer.append(it)
        }
        return buffer.toString()
    }

    /**
     * Any userId other than ID_NOT_LOGGED counts as logged, ID_NEW included.
     */
    fun isLogged(): Boolean {
        return userId != ID_NOT_LOGGED
    }

    fun isNew(): Boolean {
        return userId == ID_NEW
    }

}
