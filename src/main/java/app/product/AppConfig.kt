/*
 * Keeps app-wide file settings in a companion object, whose terms file name and file provider
 * authority can be reassigned only inside this class.
 */
package app.product

import android.os.Environment

class AppConfig {

    companion object {
        var termsFileName : String = "terms_and_conditions.pdf"
            private set
        var fileProviderAuthority : String = "com.example.blend.fileprovider"
            private set
        /**
         * Resolved once, when the companion object is first initialized.
         */
        val downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path

        init {
            termsFileName = "terms_and_conditions.pdf"
            fileProviderAuthority = "com.example.blend.fileprovider"
        }
    }
}
