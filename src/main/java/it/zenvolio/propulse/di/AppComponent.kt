/*
 * Root Dagger component that injects a DaggerApplication from the five listed modules. Its builder
 * must be given the Application through application() before build(). ContextModule then hands
 * that instance out as Context, which NetworkModule uses for preferences and local storage.
 */
package it.zenvolio.propulse.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
        modules = [
            AndroidSupportInjectionModule::class,

            ActivityModule::class,

            NetworkModule::class,

            BindingModule::class,

            ContextModule::class]
)
interface AppComponent : AndroidInjector<DaggerApplication> {
    @Component.Builder
    interface Builder {
        /**
         * The Application enters the graph here directly, with no module method providing it.
         */
        @BindsInstance
        fun application(app: Application): AppComponent.Builder

        fun build(): it.zenvolio.propulse.di.AppComponent
    }

}
