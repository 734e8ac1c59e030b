/*
 * Starts Koin once when the Application is created. It keeps one MessageRepository for the whole
 * app and builds a new MessageViewModel from it whenever one is asked for.
 */
package com.dravatec

import android.app.Application

import com.dravatec.model.MessageRepository
import com.dravatec.viewModel.MessageViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            // The context is registered before the modules because the repository definition reads
            // it through androidContext().
            androidContext(this@App)
            modules(module {
                single { MessageRepository(androidContext()) }
                viewModel { MessageViewModel(get()) }
            })
        }
    }
}
