/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the command that runs it from a shell.
 *
 *     java -cp <classes>:gson-2.8.9.jar:kotlin-stdlib-1.7.22.jar backend.BackendMain stubs/backend/seed.json [port]
 *
 * It prints the base URL (http://127.0.0.1:PORT/api/v1/) and serves until the process is stopped.
 */
package backend

import java.io.File
import kotlin.system.exitProcess

object BackendMain {

    @JvmStatic
    fun main(args: Array<String>) {
        if (args.isEmpty() || args.size > 2) {
            System.err.println("usage: backend.BackendMain SEED_JSON_FILE [PORT]")
            exitProcess(2)
        }
        val seed = File(args[0])
        if (!seed.isFile) {
            System.err.println("no seed file at ${seed.absolutePath}")
            exitProcess(2)
        }
        val port = if (args.size == 2) {
            args[1].toIntOrNull()?.takeIf { it in 0..65535 } ?: run {
                System.err.println("not a port: ${args[1]}")
                exitProcess(2)
            }
        } else 0
        val backend = BackendStandIn(seed.readText()).start(port)
        Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
        println(backend.baseUrl)
        System.out.flush()
        // The server's threads are daemons, so the main thread keeps the process alive.
        Thread.currentThread().join()
    }
}
