package com.quaderel.app

import android.app.Activity
import android.app.Application
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import analytics.AppAnalytics
import app.di2.AppComponentImpl
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import dagger.android.support.HasSupportFragmentInjector
import worker.MapWorkerFactory

/**
 * The application: builds the app's component and injects itself with it, then serves the
 * injectors of the activities, fragments and services, and gives WorkManager the app's worker
 * factory.
 */
class MeetingAppApplication : Application(), HasActivityInjector, HasServiceInjector,
    HasSupportFragmentInjector, Configuration.Provider {

    lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    lateinit var serviceInjector: DispatchingAndroidInjector<Service>
    lateinit var workerFactory: MapWorkerFactory

    override fun onCreate() {
        super.onCreate()
        // AppAnalytics must be ready before the component: its providers report the device id to it.
        AppAnalytics.init(this)
        AppComponentImpl.builder().application(this).build().inject(this)
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
