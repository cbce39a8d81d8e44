/*
 * Holds one shared Gson instance and two helpers that read an app asset or a file path into one
 * String, swallowing read errors.
 */
package app.extensions

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

/**
 * Built once on first access under a lock; writes NaN and Infinity instead of rejecting them and
 * leaves characters such as < and & unescaped.
 */
val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    GsonBuilder().apply {
        registerTypeAdapter(
            JsonObject::class.java,
            JsonDeserializer { json, typeOfT, ctx -> json.asJsonObject })
    }.serializeSpecialFloatingPointValues().disableHtmlEscaping().create()
}

fun readAssetText(context: Context, fileName: String): String {
    var result = ""
    try {
        BufferedReader(InputStreamReader(context.assets.open(fileName))).use {
            var line: String?
            while (it.readLine().also { str -> line = str } != null) result += line
        }
    } catch (e: IOException) {
        // On failure the text read so far is returned, or "" if the asset cannot be opened.
        e.printStackTrace()
    }
    return result
}

fun readFileText(fileName: String): String {
    var result = ""
    try {
        BufferedReader(InputStreamReader(FileInputStream(File(fileName)))).use {
            var line: String?
            while (it.readLine().also { str -> line = str } != null) result += line
        }
    } catch (exception: IOException) {
        // A missing file lands here too, giving "".
        exception.printStackTrace()
    }
    return result
}
