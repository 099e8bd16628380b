package app.interactivemap.db

/**
 * The downloaded content of an interactive map component, as the REST layer hands it to the
 * repository: the same batch of rows as [InteractiveMapDBModelsPackage].
 */
typealias InteractiveMapContent = InteractiveMapDBModelsPackage
