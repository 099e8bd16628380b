/*
 * Declares injection into the application class, and a builder that takes the Application.
 */
package app.di2

import android.app.Application
import com.quaderel.app.MeetingAppApplication

interface AppComponent {

    fun inject(app: MeetingAppApplication)

    interface Builder {

        fun application(application: Application): Builder

        fun build(): AppComponent

    }

}
