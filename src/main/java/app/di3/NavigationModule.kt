/*
 * Dagger module that wires navigation: the side and bottom managers are built on their own, then
 * handed with the PreferencesManager to the NavigationManager that combines them.
 */
package app.di3

import android.content.Context
import app.local.PreferencesManager
import com.quaderel.app.menu.BottomNavigationManager
import com.quaderel.app.menu.NavigationManager
import com.quaderel.app.menu.SideNavigationManager
import dagger.Module
import dagger.Provides

/**
 * Module providing navigation managers.
 */
@Module
open class NavigationModule {

    @Provides
    fun provideSideNavigationManager(): SideNavigationManager {
        return SideNavigationManager()
    }

    @Provides
    fun provideBottomNavigationManager(context: Context): BottomNavigationManager {
        return BottomNavigationManager(context)
    }

    @Provides
    fun provideNavigationManager(
        bottomNavigationManager: BottomNavigationManager,
        sideNavigationManager: SideNavigationManager,
        storageManager: PreferencesManager
    ): NavigationManager {
        // The providers are unscoped, so each NavigationManager gets its own fresh bottom and side
        // managers.
        return NavigationManager(bottomNavigationManager, sideNavigationManager, storageManager)
    }
}
