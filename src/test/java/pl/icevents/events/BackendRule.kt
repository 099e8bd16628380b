package pl.icevents.events

import backend.BackendStandIn
import java.io.File
import org.junit.rules.ExternalResource

/**
 * The backend stand-in of one test: started before it (AppStart.backend, with [seed] or stubs/backend/seed.json),
 * stopped after it. Use: `@get:Rule val server = BackendRule()`, then `server.backend`.
 */
class BackendRule(private val seed: () -> String = { File("../stubs/backend/seed.json").readText() }) : ExternalResource() {

    lateinit var backend: BackendStandIn
        private set

    override fun before() {
        backend = AppStart.backend(seed())
    }

    override fun after() {
        AppStart.stopBackend(backend)
    }
}
