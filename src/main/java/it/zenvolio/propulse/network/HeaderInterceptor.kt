/*
 * Runs for each request that passes through the OkHttp client: it copies the request, adds the
 * fixed headers and the stored client id, and passes the copy on down the chain.
 */
package it.zenvolio.propulse.network

import it.zenvolio.propulse.datasource.PreferencesDataSource
import okhttp3.Interceptor
import okhttp3.Response

// Adds the mobile application, push platform and client id headers to every request
class HeaderInterceptor(
    private val preferencesDataSource: PreferencesDataSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()

        requestBuilder.addHeader("x-mobile-application", "com.example.blend")
        requestBuilder.addHeader("x-mobile-push-platform", "FCM")
        // blockingFirst holds the network thread until the preferences stream emits; if that
        // stream completes empty, it throws and the request fails.
        requestBuilder.addHeader("x-mobile-client-id", preferencesDataSource.getClientId().blockingFirst())

        val request = requestBuilder
            .method(original.method, original.body)
            .build()

        return chain.proceed(request)
    }

}
