/*
 * Holds one user's profile, contact details, ids and flags as a single immutable value.
 */
package it.zenvolio.propulse.data.models.request

/**
 * No property has a default value or is nullable, so callers must supply all sixteen.
 */
data class ChangeInfoRequest(
    val name: String,
    val surname: String,
    val companyName: String,
    val email: String,
    val isExternal: Boolean,
    val isMultipleDealer: Boolean,
    val languageId: Int,
    val login: String,
    val presetId: Int,
    val companyId: String,
    val groupId: Int,
    val isLoggedUser: Boolean,
    val isVisibleInNotification: Boolean,
    val mobilePhone: String,
    val officePhone: String,
    val userid: String
) {

}
