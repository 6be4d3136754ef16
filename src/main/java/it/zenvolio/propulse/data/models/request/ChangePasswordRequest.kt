/*
 * Pairs the new and old passwords; positional arguments take the new password first.
 */
package it.zenvolio.propulse.data.models.request

data class ChangePasswordRequest(
    val newPassword: String,
    val oldPassword: String
) {

}
