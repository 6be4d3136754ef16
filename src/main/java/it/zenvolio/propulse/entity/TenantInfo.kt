/*
 * Wraps one tenant string; createEmpty returns an instance with empty tenant text.
 */
package it.zenvolio.propulse.entity

data class TenantInfo(
    val tenant: String
) {

    companion object {

        fun createEmpty(): TenantInfo {
            return TenantInfo("")
        }

    }

}
