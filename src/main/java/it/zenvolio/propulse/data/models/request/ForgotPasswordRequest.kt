/*
 * Holds a username and an email, both required and non-null.
 */
package it.zenvolio.propulse.data.models.request

data class ForgotPasswordRequest(
    val username: String,
    val email: String
)
