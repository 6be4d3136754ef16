package storage.local.cache

import android.content.Context

/**
 * Values kept on the device, in the app's private storage.
 */
class LocalStore(val context: Context)
