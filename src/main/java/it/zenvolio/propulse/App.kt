package it.zenvolio.propulse

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

/**
 * The Application: builds the component of di/AppComponent.kt, which injects every screen, fragment and the
 * messaging service.
 */
class App : DaggerApplication() {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
            it.zenvolio.propulse.di.DaggerAppComponent.builder().application(this).build()
}
