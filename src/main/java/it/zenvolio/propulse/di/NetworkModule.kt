/*
 * Builds the networking graph: one OkHttpClient, a Retrofit over it with Gson and an RxJava2 call
 * adapter, and the ApiService created from that Retrofit, plus preferences, local and cache
 * stores. The client's interceptors depend on ProductType.current, and an optional system property
 * appends a ServerInterceptor. Both are read once, when the singleton client is first requested,
 * so they must be set before then.
 */
package it.zenvolio.propulse.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import storage.local.cache.CacheMode
import storage.local.cache.CacheStore
import storage.local.cache.LocalStore
import app.core.DefaultSchedulerProvider
import app.SchedulerProvider
import app.product.ProductType
import it.zenvolio.propulse.data.adapter.BooleanTypeAdapter
import it.zenvolio.propulse.data.source.PreferencesDataSourceImpl
import it.zenvolio.propulse.network.HeaderInterceptor
import it.zenvolio.propulse.network.ApiService

@Module
open class NetworkModule {

    @Singleton
    @Provides
    open fun createRemoteApi(context: Context, retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideCacheStore(context: Context): CacheStore {
        return CacheStore(CacheMode.DEFAULT)
    }

    @Provides
    fun provideGson(): Gson {
        // Kotlin's Boolean::class.java is the primitive boolean type, so BooleanTypeAdapter covers
        // non-null Boolean fields such as RecentAlarmResponse.isRead, not nullable Boolean?
        // fields.
        return GsonBuilder().registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
                     .create()
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(preferencesDataSource: PreferencesDataSourceImpl): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        val headerInterceptor = HeaderInterceptor(preferencesDataSource)
        // Only these three product types get HeaderInterceptor. It is added before logging, so
        // logging sees the added headers.
        val client = if (ProductType.current == ProductType.KIS ||
                ProductType.current == ProductType.SMART_TRAC ||
                ProductType.current == ProductType.PROPULSE) {
            OkHttpClient.Builder()
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .build()
        } else {
            OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .build()
        }
        // Without the property the base client is returned unchanged. Otherwise ServerInterceptor
        // is appended last, so it rewrites the URL after the header and logging interceptors have
        // run.
        val server = System.getProperty(SERVER_SETTING) ?: return client
        return client.newBuilder().addInterceptor(ServerInterceptor(server)).build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(schedulerProvider: SchedulerProvider,
                        gson: Gson,
                        okHttpClient: OkHttpClient): Retrofit {
        // Configured but never attached to the client
        val interceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)

        return Retrofit.Builder()
                .baseUrl("https://api.fleet-service.example/mobile/")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(schedulerProvider.getScheduler()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

    @Singleton
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider {
        return DefaultSchedulerProvider()
    }

    @Singleton
    @Provides
    fun providePreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Singleton
    @Provides
    fun provideLocalStore(context: Context): LocalStore {
        return LocalStore(context)
    }
}

/** The setting that points the app at another fleet server (scheme, host and port), e.g. a stand-in on this machine. */
const val SERVER_SETTING = "propulse.server"

/** Sends every request, the absolute config URL too, to the server of [SERVER_SETTING], keeping its path. */
class ServerInterceptor(server: String) : Interceptor {
    /**
     * Parsed once here. A value that isn't an http or https URL throws, and that fails creation of
     * the OkHttpClient. A property with scheme http, host localhost and port 8080 yields those
     * three parts. An omitted port falls back to the scheme's default.
     */
    private val target = server.toHttpUrl()

    override fun intercept(chain: Interceptor.Chain): Response {
        // Only scheme, host and port change, while path and query stay. For example,
        // /mobile/status goes to localhost:8080 over http. Headers and body carry over through
        // request.newBuilder().
        val url = chain.request().url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
