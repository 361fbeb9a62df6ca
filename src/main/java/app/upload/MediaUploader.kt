/*
 * Starts a new thread for each upload and PUTs the file's raw bytes to the backend address plus
 * "cos/", a random UUID, "-" and the file name. It then posts success or failure to the main
 * thread.
 */
package app.upload

import android.net.Uri
import android.os.Handler
import android.os.Looper
import config.ApiConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Uploads the app's media files to the object store beside the backend (`cos/` under its address)
 * and answers on the main thread with the file's address.
 */
class MediaUploader {
    companion object {
        /**
         * Created on first use and shared by all uploads.
         */
        private val client by lazy { OkHttpClient() }
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        fun upload(path: String, callback: UploadCallback) {
            Thread {
                val file = File(path)
                // The UUID prefix keeps two files named a.jpg from overwriting each other: each
                // goes to "cos/<uuid>-a.jpg".
                val url = ApiConfig.baseUrl.value + "cos/" + UUID.randomUUID() + "-" + file.name
                try {
                    val request = Request.Builder().url(url)
                        .put(file.asRequestBody("application/octet-stream".toMediaType())).build()
                    // use closes the response. A non-2xx status becomes an IOException that the
                    // catch below reports.
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("upload failed: HTTP " + response.code)
                    }
                    // Reports the local file's Uri together with the address it was stored at.
                    main.post { callback.onSuccess(Uri.fromFile(file), url) }
                } catch (e: Exception) {
                    // Any exception is reported with its localized message, or an empty string
                    // when it has none.
                    main.post { callback.onFailure(e, e.localizedMessage ?: "") }
                }
            }.start()
        }
    }
}
