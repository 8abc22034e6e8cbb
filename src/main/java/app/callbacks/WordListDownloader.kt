/*
 * Downloads a word list over HTTPS on whichever thread runs it, then hands the result to the UI
 * thread. run reads the response line by line into one string and closes the reader and
 * connection. It then posts a WordResultRunnable that carries onComplete and the text. An
 * IOException posts onError instead.
 */
package app.callbacks

import com.norvovel.palavrasecreta.ui.debug.ImportFailureHandler
import com.norvovel.palavrasecreta.ui.debug.WordFrequencyParser
import com.norvovel.palavrasecreta.ui.debug.WordImporterActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class WordListDownloader(
    private val activity: WordImporterActivity,
    private val onError: ImportFailureHandler,
    private val onComplete: WordFrequencyParser,
) : Runnable {
    override fun run() {
        try {
            val url =
                URL("https://dl3.pushbulletusercontent.com/FILE_TOKEN_PLACEHOLDER/newwords.txt")
            val connection = url.openConnection() as HttpsURLConnection
            val reader =
                BufferedReader(InputStreamReader(connection.inputStream))

            // Joins all downloaded lines into one space-separated string.
            val text = StringBuilder()
            // The finally block closes the reader and disconnects even when a read fails, before
            // the IOException reaches the outer catch.
            try {
                while (true) {
                    val readLine = reader.readLine() ?: break
                    // Every line gets a trailing space, so the lines "a" and "b" give "a b ".
                    text.append("$readLine ")
                }
            } finally {
                reader.close()
                connection.disconnect()
            }

            activity.runOnUiThread(
                WordResultRunnable(
                    5,
                    onComplete,
                    text)
            )
        } catch (e: IOException) {
            // Only IOException is caught. onError is posted to the UI thread, where its toast can
            // be shown.
            activity.runOnUiThread { onError(e) }
        }
    }
}
