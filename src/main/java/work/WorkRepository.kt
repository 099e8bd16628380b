package work

/**
 * MainViewModel's name for the event background work: Dagger hands it the AppService.
 */
typealias WorkRepository = service.AppService
