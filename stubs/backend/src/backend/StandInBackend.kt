// Stand-in for the app's backend server, which can't be had here. It answers
// GET <base>/<endpoint>.php with the JSON of <endpoint>.json in the data folder it is given,
// and 404 when there is no such file. okhttp's MockWebServer does the serving.
package backend

import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StandInBackend(private val dataDir: File) : Dispatcher() {
    override fun dispatch(request: RecordedRequest): MockResponse {
        val name = request.requestUrl?.pathSegments?.lastOrNull() ?: ""
        val file = File(dataDir, name.removeSuffix(".php") + ".json")
        if (request.method != "GET" || !name.endsWith(".php") || !file.isFile) {
            return MockResponse().setResponseCode(404)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(file.readText())
    }

    companion object {
        /** Serves the data folder through the given dispatcher on 127.0.0.1, on a free port. */
        fun start(dispatcher: Dispatcher): MockWebServer {
            val server = MockWebServer()
            server.dispatcher = dispatcher
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            return server
        }
    }
}
