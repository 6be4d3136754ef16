package it.zenvolio.propulse.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import storage.local.cache.CacheMode
import storage.local.cache.CacheStore
import storage.local.cache.LocalStore
import scheduling.provider.DefaultSchedulerProvider
import scheduling.provider.SchedulerProvider
import app.product.ProductType
import it.zenvolio.propulse.data.adapter.BooleanTypeAdapter
import it.zenvolio.propulse.data.source.PreferencesDataSourceImpl
import it.zenvolio.propulse.network.HeaderInterceptor
import it.zenvolio.propulse.data.source.network.ProPulseRemoteApi

@Module
open class NetworkModule {

    @Singleton
    @Provides
    open fun createRemoteApi(context: Context, retrofit: Retrofit): ProPulseRemoteApi {
        return retrofit.create(ProPulseRemoteApi::class.java)
    }

    /**
     * Singleton cache using CacheMode.DEFAULT.
     */
    @Singleton
    @Provides
    fun provideLocalStorage(context: Context): CacheStore {
        return CacheStore(CacheMode.DEFAULT)
    }

    /**
     * Unscoped: each injection site builds a new Gson.
     */
    @Provides
    fun provideGson(): Gson {
        // Boolean::class.java is the primitive boolean type, so this adapter covers non-nullable
        // Boolean fields such as RecentAlarmResponse.isRead.
        return GsonBuilder().registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
                     .create()
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(preferencesDataSource: PreferencesDataSourceImpl): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Level NONE, so this interceptor logs nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        // Header interceptor is added only for KIS, SMART_TRAC and PROPULSE; other products send
        // requests without it.
        val headerInterceptor = HeaderInterceptor(preferencesDataSource)
        return if (ProductType.currentProduct == ProductType.KIS ||
                ProductType.currentProduct == ProductType.SMART_TRAC ||
                ProductType.currentProduct == ProductType.PROPULSE) {
            // Interceptors run in the order added, so the logger sees the request after headers
            // are set.
            OkHttpClient.Builder()
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .build()
        } else {
            OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .build()
        }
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
        // Shared with the rest of the app through the default preferences file.
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Singleton
    @Provides
    fun provideSessionStore(context: Context): LocalStore {
        return LocalStore(context)
    }
}
