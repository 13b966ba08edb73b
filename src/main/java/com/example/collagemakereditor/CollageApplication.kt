package com.example.collagemakereditor

import android.app.Application
import com.example.collagemakereditor.RemoteConfigData.Singleton

class CollageApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set before any activity starts, so the shared ad manager can be built from any screen.
        Singleton.setApplicationContextSingleton(this)
    }
}
