/*
 * Builds and sends a multipart/form-data POST by hand over HttpURLConnection. The constructor
 * opens the output stream, which starts the request, so headers cannot be changed after
 * construction. addFilePart writes each part's headers through the text writer and the file bytes
 * straight to the raw stream. finish writes the closing boundary, reads the status and returns the
 * body as text. Every call blocks, so it must run off the main thread.
 */
package air.be.mobly.goapp.network

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.nio.charset.Charset

/**
 * A blocking multipart/form-data POST over HttpURLConnection: add the parts, then finish() sends
 * them and returns the server's reply.
 */
class MultipartUtility(requestURL: String?, private val charset: String) {

    private val boundary = "===" + System.currentTimeMillis() + "==="
    private val connection = URL(requestURL).openConnection() as HttpURLConnection
    private val output: OutputStream
    private val writer: PrintWriter

    init {
        connection.useCaches = false
        connection.doOutput = true
        connection.doInput = true
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        output = connection.outputStream
        writer = PrintWriter(OutputStreamWriter(output, charset), true)
    }

    fun addFilePart(fieldName: String, file: File) {
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        writer.append("--$boundary").append(LINE_FEED)
            .append("Content-Disposition: form-data; name=\"$fieldName\"; filename=\"${file.name}\"").append(LINE_FEED)
            .append("Content-Type: $type").append(LINE_FEED)
            .append("Content-Transfer-Encoding: binary").append(LINE_FEED)
            .append(LINE_FEED).flush()
        // The part headers were flushed just above, so they reach the stream before these raw
        // bytes; use closes the file even if copying fails.
        file.inputStream().use { it.copyTo(output) }
        output.flush()
        writer.append(LINE_FEED).flush()
    }

    fun finish(): String {
        writer.append("--$boundary--").append(LINE_FEED).close()
        try {
            // Reading the status completes the request. Any non-2xx status throws, e.g. 413 gives
            // "Server returned status 413", and finally still disconnects.
            val status = connection.responseCode
            if (status !in 200..299) {
                throw IOException("Server returned status $status")
            }
            return connection.inputStream.bufferedReader(Charset.forName(charset)).use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val LINE_FEED = "\r\n"
    }
}
