/*
 * Pairs a username with a password as one immutable value.
 */
package it.zenvolio.propulse.data.models.request

data class LoginRequest(
    val username: String,
    val password: String,
)
