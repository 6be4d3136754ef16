/*
 * Hands out the Application bound in AppComponent's builder wherever a Context is injected.
 */
package it.zenvolio.propulse.di

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

@Module
open class ContextModule {
    @Provides
    open fun provideContext(app: Application): Context {
        return app
    }

}
