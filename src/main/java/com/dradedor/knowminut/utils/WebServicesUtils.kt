/*
 * Static helpers that make HTTP requests with HttpURLConnection and report to Logcat and Firebase
 * Crashlytics. A parameter map is turned into a URL-encoded string by getPostDataString. GET
 * appends that string to the URL, while POST writes it as the request body through the private
 * post, whose open connection the public post variants then read. The string variants read the
 * body from the input stream on 200 and from the error stream otherwise. The JSON variant returns
 * an unread JsonReader and can collect Set-Cookie headers into one string for later requests. A
 * download stores the response body in a given directory, named by the md5 extension of its URL.
 */
package com.dradedor.knowminut.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.dradedor.bleu122utils.utils.JsonResponse
import com.dradedor.bleu122utils.utils.StringResponse
import com.dradedor.knowminut.extensions.md5
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.stream.JsonReader
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.CookieManager
import java.net.HttpCookie
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import javax.net.ssl.HttpsURLConnection

class WebServicesUtils  {

    companion object {
        /**
         * Every message goes to the Crashlytics log. With no exception it becomes a verbose Logcat
         * entry; with one it becomes an error entry, a printed stack trace and a recorded
         * non-fatal in Crashlytics.
         */
        fun sendLog(tag: String, logMessage: String, exception: Exception? = null) {
            FirebaseCrashlytics.getInstance().log(logMessage)
            if(exception == null) {
                Log.v(tag, logMessage)
            } else {
                Log.e(tag, logMessage)
                exception.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }

        /**
         * Download a file from an URL to the given directory
         */
        fun downloadFileFromUrl(fileUrl: String, directory: File): Boolean {
            // Any failure in opening, connecting or writing, including the bare exceptions thrown
            // by writeFile, is caught and turned into false, so callers only see success or
            // failure.
            return try {
                val url = URL(fileUrl)
                val urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.connect()

                // The file name comes from the md5 extension applied to the full URL string, so
                // downloading the same URL again replaces the earlier file.
                writeFile(urlConnection, fileUrl.md5(), directory)
                true
            } catch(e: Exception) {
                e.printStackTrace()
                false
            }
        }

        @Throws(Exception::class)
        private fun writeFile(urlConnection: HttpURLConnection, fileName: String, directory: File) {
            // The response stream is fetched before the file is created, so a request that fails
            // here leaves the directory untouched.
            val inStream: InputStream = urlConnection.inputStream
            val file = File(directory, fileName)

            // An existing file is deleted and recreated empty so the copy starts at zero length;
            // if creation fails, a bare Exception aborts the write.
            if (directory.exists()) {
                file.delete()
                if(!file.createNewFile()) {
                    throw Exception()
                }
            }
            else {
                // A missing directory is created together with its parents, and a false result
                // from mkdirs aborts the write.
                if(!directory.mkdirs()) {
                    throw Exception()
                }
                if(!file.createNewFile()) {
                    throw Exception()
                }
            }

            Log.d("BLEU122UTILS", "WSUtils : writeFile - buffer")
            // Both streams are closed by use, even if the copy throws.
            inStream.use { input ->
                file.outputStream().use { fileOut ->
                    input.copyTo(fileOut)
                }
            }
            Log.d("BLEU122UTILS", "WSUtils : writeFile - buffer - END")
        }

        /**
         *  Get a web service with parameters
         */
        @Throws(IOException::class)
        fun get(urlAddress: String, params: HashMap<String, String>?, cookies: String? = null): StringResponse {
            Log.d("BLEU122UTILS", "WSUtils : Get")
            val mStringReponse = StringResponse()

            val url: URL
            // With params, the encoded string follows a "?", e.g. {a=1, b=x y} gives url?a=1&b=x+y
            // in HashMap iteration order; without params the URL is used as given.
            if(params != null) {
                url = URL(urlAddress +"?"+ getPostDataString(params))
            }
            else {
                url = URL(urlAddress)
            }

            Log.d("BLEU122UTILS", "WSUtils : Get url="+url)

            val conn: HttpURLConnection
            // Both branches only cast the result of openConnection; the https branch additionally
            // requires an HttpsURLConnection.
            if(url.protocol.lowercase() == "https") {
                conn = url.openConnection() as HttpsURLConnection
            } else {
                conn = url.openConnection() as HttpURLConnection
            }

            conn.requestMethod = "GET"

            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
            cookies?.let {
                conn.setRequestProperty("Cookie", cookies)
            }

            // Reading responseCode sends the request, and the code is stored even when the body is
            // an error page.
            mStringReponse.responseCode = conn.responseCode

            val stringReader : InputStreamReader
            // Only exactly 200 reads inputStream; every other code, including other 2xx codes,
            // reads errorStream.
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                stringReader = InputStreamReader(conn.inputStream, "UTF-8")
            } else {
                stringReader = InputStreamReader(conn.errorStream, "UTF-8")
            }

            mStringReponse.response =  stringReader.buffered().use { it.readText() }

            return mStringReponse
        }

        /**
         * Returns the connection with the body already written and its stream closed, but with the
         * response unread. Callers then read responseCode and the streams. The timeout sets only
         * the connect timeout, and zero or a negative value keeps the default.
         */
        @Throws(IOException::class)
        private fun post(urlAddress: String, params: HashMap<String, String>, cookies: String? = null, timeout: Int = 0): HttpURLConnection {
            Log.d("BLEU122UTILS", "WSUtils : post")

            val url = URL(urlAddress)

            val conn: HttpURLConnection
            if(url.protocol.lowercase(Locale.ROOT) == "https") {
                conn = url.openConnection() as HttpsURLConnection
            } else {
                conn = url.openConnection() as HttpURLConnection
            }

            conn.requestMethod = "POST"

            cookies?.let {
                conn.setRequestProperty("Cookie", cookies)
            }

            if(timeout > 0) {
                conn.connectTimeout = timeout
            }

            // doOutput has to be set before outputStream is requested, or the body cannot be
            // written.
            conn.doInput = true
            conn.doOutput = true

            val os: OutputStream = conn.outputStream
            val writer = BufferedWriter(OutputStreamWriter(os, "UTF-8"))
            writer.write(getPostDataString(params))

            writer.flush()
            writer.close()
            os.close()
            return conn
        }

        fun postWithJsonResponse(urlAddress: String, params: HashMap<String, String>, readCookies: Boolean = false, cookies: String? = null, timeout: Int = 0): JsonResponse {
            val mJsonResponse = JsonResponse()

            // Both branches call post with the same values, because cookies is passed through
            // unchanged whether null or not.
            val conn = cookies?.let { post(urlAddress, params, it, timeout) } ?: post(urlAddress, params, null, timeout)

            mJsonResponse.connection =conn

            val jsonReader : JsonReader
            // On any response other than 200, jsonReader stays unset, and the caller has to
            // inspect connection instead; closing the reader is left to the caller.
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                jsonReader = JsonReader(InputStreamReader(conn.inputStream, "UTF-8"))
                mJsonResponse.jsonReader = jsonReader
            }

            if(readCookies) {
                val cookieManager = CookieManager()
                val cookiesHeader = conn.headerFields["Set-Cookie"]
                if(cookiesHeader != null) {
                    for (cookie in cookiesHeader) {
                        // Each Set-Cookie header is parsed and only its first cookie is kept. The
                        // store is new for every call, so only this response's cookies are
                        // collected.
                        cookieManager.cookieStore.add(null, HttpCookie.parse(cookie)[0])
                    }

                    // Cookies are joined with ";", e.g. two cookies become "a=1;b=2", a string
                    // that can be passed back as the cookies argument.
                    mJsonResponse.cookies = TextUtils.join(";", cookieManager.cookieStore.cookies)
                }
            }

            return mJsonResponse
        }

        fun postWithStringResponse(urlAddress: String, params: HashMap<String, String>, cookies: String? = null): StringResponse {
            val mStringReponse = StringResponse()

            val conn = post(urlAddress, params, cookies)

            mStringReponse.responseCode = conn.responseCode
            // The response starts empty and is replaced by the body read just below.
            mStringReponse.response = ""
            Log.d("BLEU122UTILS", "WebServiceUtils : post: responseCode="+mStringReponse.responseCode)

            mStringReponse.response =
                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader(InputStreamReader(conn.inputStream, "UTF-8")).use { it.readText() }
                } else {
                    BufferedReader(InputStreamReader(conn.errorStream, "UTF-8")).use { it.readText() }
                }

            return mStringReponse
        }

        /**
         * Builds the parameters that identify the app build and device: version name, version
         * code, SDK level, and manufacturer with model. From Android P the long version code is
         * used; earlier releases use the int versionCode.
         */
        fun getDefaultParams(context: Context): HashMap<String, String> {
            val params = HashMap<String, String>()
            val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            params["appVersionName"] = pInfo.versionName
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
                params["appVersionCode"] = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
            } else {
                params["appVersionCode"] = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
            }

            params["androidVersion"] = Build.VERSION.SDK_INT.toString()
            params["device"] = Build.MANUFACTURER + " - " + Build.MODEL

            return params
        }

        @Throws(UnsupportedEncodingException::class)
        private fun getPostDataString(params: HashMap<String, String>): String {
            val result = StringBuilder()
            var first = true
            for ((key, value) in params) {
                Log.d("BLEU122UTILS", "WSUtils : getPostDataString - key="+key)
                if (first)
                    first = false
                else
                    result.append("&")
                result.append(URLEncoder.encode(key, "UTF-8"))
                result.append("=")
                result.append(URLEncoder.encode(value, "UTF-8"))
                Log.d("BLEU122UTILS", "WSUtils : getPostDataString - key="+key+" - END")
            }

            return result.toString()
        }
    }
}
