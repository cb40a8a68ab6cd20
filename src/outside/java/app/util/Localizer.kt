/*
 * Holds top-level helpers for lenient parsing, file I/O, crash records and animation JSON. The
 * string parsers (parseFloatOr, parseIntOr, parseBooleanOr, parseFloatPair, resolvePosition) turn
 * bad input into a default value instead of throwing. Crash records form a cycle: saveCrashReport
 * writes one JSON line through writeToFile and returns its path, loadCrashReport reads that path
 * back through readFileText, and logCrashHistory appends lines to a history file. parseAnimation
 * turns a JSON animation description into an AnimationSpec with per-property keyframe maps.
 * parseShape recursively reads shape objects from a streaming JsonReader into ContentModel
 * subclasses, and it leaves the reader just past each object it consumes.
 */
package app.util

import android.app.Dialog
import android.content.Context
import android.graphics.Path
import android.text.TextUtils
import android.util.JsonReader
import android.util.Pair
import android.util.TypedValue

import animatable.AnimatableFloat
import animatable.AnimatablePosition
import animatable.AnimatableTransform
import animatable.AnimatableValue

import animation.AnimationSpec

import codec.ByteCodec

import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.bytedance.adsdk.lottie.h0_2
import com.bytedance.adsdk.lottie.v.yp.j
import com.bytedance.adsdk.lottie.v.yp.ox
import com.bytedance.adsdk.lottie.v.yp.p
import com.bytedance.adsdk.lottie.v.yp.vl
import com.bytedance.adsdk.lottie.v.yp.wh
import com.meituan.android.walle.SignatureNotFoundException

import common.ReaderUtils

import crash.CrashReport

import keyframe.Keyframe

import misc.MiscUtils

import parser.ShapeDataParser

import shape.ContentModel
import shape.EllipseShape
import shape.GradientFill
import shape.GradientStroke
import shape.MergePaths
import shape.PolystarShape
import shape.RectangleOrRepeater
import shape.RoundedCorners
import shape.ShapeFill
import shape.ShapeGroup
import shape.ShapePath
import shape.ShapeStroke
import shape.TrimPath

import utils.DisplayScale
import utils.Logger

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.HashMap
import java.util.TreeMap

import org.json.JSONException
import org.json.JSONObject

var currentDialog: Dialog? = null

/**
 * XORs each byte of str1 with a byte of str2, reusing str2 from its start whenever it is
 * exhausted. The result is as long as str1 in bytes and is decoded as UTF-8.
 */
fun xorStrings(str1: String, str2: String): String {
    val bytes1 = ByteCodec.toBytes(str1)
    val bytes2 = ByteCodec.toBytes(str2)

    val len1 = bytes1.size
    val len2 = bytes2.size

    var j = 0
    // The key index j wraps around. For a 5-byte str1 and a 2-byte str2, the key indexes used are
    // 0, 1, 0, 1, 0.
    for (i in 0 until len1) {
        if (j >= len2) {
            j = 0
        }
        bytes1[i] = (bytes1[i].toInt() xor bytes2[j].toInt()).toByte()
        j++
    }
    return String(bytes1, StandardCharsets.UTF_8)
}

/**
 * Returns the two numbers of a two-element JSON array string. Any other element count, or input
 * that MiscUtils.parseJsonArray returns null for, leaves both at 0f. A non-numeric element becomes
 * NaN, because JSONArray.optDouble returns NaN.
 */
fun parseFloatPair(input: String): FloatArray {
    val result = floatArrayOf(0.0f, 0.0f)
    val parsed = MiscUtils.parseJsonArray(input)
    if (parsed != null && parsed.length() == 2) {
        result[0] = parsed.optDouble(0).toFloat()
        result[1] = parsed.optDouble(1).toFloat()
    }
    return result
}

/**
 * Parses value as a Float and returns default when parsing fails, after printing the stack trace.
 * Example: "2.5" gives 2.5f, and "abc" gives default.
 */
fun parseFloatOr(
    default: Float,
    value: String,
): Float {
    try {
        return value.toFloat()
    } catch (exc: NumberFormatException) {
        exc.printStackTrace()
    }
    return default
}

/**
 * Maps a position keyword, percentage or integer onto the range 0..size. "left"/"top" give 0,
 * "center" gives size/2, and "right"/"bottom" give size. With size 200: "25%" gives 50, "30" gives
 * 30, and an empty string or "abc" gives 100.
 */
fun resolvePosition(
    position: String,
    size: Int,
): Int {
    // Integer division, so an odd size rounds down: size 201 gives 100.
    val half = size / 2
    if (TextUtils.isEmpty(position)) {
        return half
    }
    return when (position) {
        "left", "top" -> 0
        "center" -> half
        "right", "bottom" -> size
        else -> {
            // The number before the trailing "%" is a percentage of size, truncated toward zero.
            // With size 150, "33%" gives 150 * 33 / 100 = 49.5, which becomes 49.
            if (position.endsWith("%")) {
                val percent =
                    try {
                        position.substring(0, position.length - 1).toFloat()
                    } catch (e: NumberFormatException) {
                        // This return leaves the whole function, so a malformed percentage such as
                        // "x%" resolves to the centre.
                        return half
                    }
                (size * percent / 100.0f).toInt()
            } else {
                // Plain integers are returned as they are, without clamping, so "500" with size
                // 200 gives 500 and "-10" gives -10.
                try {
                    position.toInt()
                } catch (e: NumberFormatException) {
                    half
                }
            }
        }
    }
}

/**
 * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times the display density of the
 * layout's resources. Example: 8 dp at density 2.0 gives 16f.
 */
fun dpToPx(
    dialogLayout: DialogLayout,
    dp: Int,
): Float =
    TypedValue.applyDimension(
        1,
        dp.toFloat(),
        dialogLayout.resources.displayMetrics,
    )

/**
 * Returns an immutable one-element set, which may hold null.
 */
fun singletonSet(element: Any?): Set<Any?> = Collections.singleton(element)

/**
 * Same contract as parseFloatOr, for Int: "42" gives 42, while "4.2" or "abc" prints a stack trace
 * and gives default.
 */
fun parseIntOr(
    default: Int,
    value: String,
): Int {
    try {
        return value.toInt()
    } catch (exc: NumberFormatException) {
        exc.printStackTrace()
    }
    return default
}

/**
 * The value is lower-cased first, so "TRUE" and "False" are accepted. Anything other than "true"
 * or "false" (for example "yes" or "1") makes toBooleanStrict throw IllegalArgumentException, and
 * default is returned.
 */
fun parseBooleanOr(
    value: String,
    default: Boolean,
): Boolean {
    try {
        return value.lowercase().toBooleanStrict()
    } catch (exc: IllegalArgumentException) {
        exc.printStackTrace()
    }
    return default
}

/**
 * Reads the file read-only and obtains a map of numbered ByteBuffers through
 * kotlin.collections.a_2. It then returns the buffer stored under 1903654775, decoded as UTF-8. It
 * returns null when the map cannot be built, the entry is absent or decoding fails.
 */
fun readApkChannel(file: File): String? {
    var buffers: Map<Int, ByteBuffer>? = null
    // Both the RandomAccessFile and its channel are closed by use, even when reading throws.
    // IOException and SignatureNotFoundException are swallowed, which leaves buffers null.
    try {
        RandomAccessFile(file, "r").use { raf ->
            raf.channel.use { channel ->
                buffers =
                    kotlin.collections.a_2.m(
                        kotlin.collections.a_2
                            .l(channel).a,
                    )
            }
        }
    } catch (e: IOException) {
    } catch (e: SignatureNotFoundException) {
    }

    // A null map, meaning the read failed, ends the lookup with null.
    val bufferMap = buffers ?: return null
    val chunk = bufferMap[1903654775]

    val byteArray =
        chunk?.let {
            // Only the bytes between position and limit are copied, offset by arrayOffset, because
            // the buffer may be a slice of a larger backing array. The buffer must be
            // array-backed, since array() throws otherwise.
            val start = it.arrayOffset() + it.position()
            val end = it.arrayOffset() + it.limit()
            it.array().copyOfRange(start, end)
        } ?: return null

    // The charset("UTF-8") lookup is what can raise UnsupportedEncodingException, and in that case
    // null is returned after the trace is printed.
    return try {
        String(byteArray, charset("UTF-8"))
    } catch (exc: UnsupportedEncodingException) {
        exc.printStackTrace()
        null
    }
}

fun isDebugEnabled(): Boolean = AppFlags.debug

/**
 * Wraps data in a JSON envelope with a url, the body, an empty dump_file and encrypt set to true.
 * It overwrites the file named id under baseDir with that envelope and returns the file's absolute
 * path.
 */
fun saveCrashReport(
    baseDir: File,
    id: String,
    data: JSONObject,
): String {
    // mkdirs creates any missing parent directories too. Its boolean result is ignored, so a
    // directory that cannot be created only shows up as an IOException from the write.
    if (!baseDir.exists()) {
        baseDir.mkdirs()
    }
    val reportFile = File(baseDir, id)
    val root = JSONObject()

    try {
        root.put("url", "https://apmplus.volces.com/apm/collect/crash")
        root.put("body", data)
        root.put("dump_file", "")
        root.put("encrypt", true)

        // Written with append = false, so an existing report with the same id is replaced.
        // JSONObject.toString produces a single line, which readFileText can read back without
        // losing line breaks.
        writeToFile(root.toString(), reportFile, false)
    } catch (e: JSONException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // The path is returned even when the JSON build or the write failed and only a stack trace was
    // printed. Callers cannot use the result to tell whether the file exists.
    return reportFile.absolutePath
}

/**
 * Builds an AnimationSpec from a JSON object. Missing delay and duration become 0, playCount
 * becomes 1, timingFunction becomes "linear", and playDirection becomes an empty string. Keyframes
 * are regrouped by property name, so each property gets its own offset-sorted timeline.
 */
fun parseAnimation(root: JSONObject): AnimationSpec {
    val result = AnimationSpec()

    val delay = root.optLong("delay")
    result.delay = delay

    result.duration = root.optLong("duration")
    result.playCount = root.optInt("playCount", 1)
    result.playDirection = root.optString("playDirection")

    val transformOrigin = root.optString("transformOrigin")
    val originArray =
        if (!TextUtils.isEmpty(transformOrigin)) {
            MiscUtils.parseJsonArray(transformOrigin)
        } else {
            null
        }

    // transformOrigin must be a JSON array of exactly two entries, such as "[\"50%\",\"0\"]". Its
    // two strings go into fields b and c of the object built with argument 2. Any other shape
    // leaves transformOrigin null.
    val originPair =
        if (originArray != null && originArray.length() == 2) {
            com.lxj.xpopup.util.a_2(2).apply {
                b = originArray.optString(0)
                c = originArray.optString(1)
            }
        } else {
            null
        }

    result.transformOrigin = originPair
    result.timingFunction = root.optString("timingFunction", "linear")
    result.effect = root.optJSONObject("effect")

    val keyframesArray = root.optJSONArray("keyframes")
    // Stays null when "keyframes" is missing or empty, so result.keyframes can be null rather than
    // an empty map.
    var keyframeMap: HashMap<String, TreeMap<Float, String>>? = null

    if (keyframesArray != null && keyframesArray.length() > 0) {
        keyframeMap = HashMap()

        for (i in 0 until keyframesArray.length()) {
            val frame = keyframesArray.optJSONObject(i)
            if (frame != null) {
                // A keyframe without an "offset" gets NaN from optDouble. Float ordering places
                // NaN after every real offset in the TreeMap.
                val offset = frame.optDouble("offset")
                val offsetFloat = offset.toFloat()

                // Every key except "offset" becomes a property timeline. Example:
                // [{"offset":0,"opacity":"0"},{"offset":1,"opacity":"1","scale":"2"}] gives
                // opacity -> {0.0="0", 1.0="1"} and scale -> {1.0="2"}.
                val keys = frame.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val existing = keyframeMap[key]

                    if (!TextUtils.equals(key, "offset")) {
                        if (keyframeMap.containsKey(key) && existing != null) {
                            // If two keyframes give the same property at the same offset, the
                            // later one in the array overwrites the earlier value.
                            existing[offsetFloat] = frame.optString(key)
                        } else {
                            val newMap = TreeMap<Float, String>()
                            Pair(offsetFloat, frame.optString(key))
                            newMap[offsetFloat] = frame.optString(key)
                            keyframeMap[key] = newMap
                        }
                    }
                }
            }
        }
    }

    result.keyframes = keyframeMap
    return result
}

/**
 * Walks text in 4000-character slices. Text shorter than 4000 characters returns before any
 * slicing.
 */
fun logLongString(text: String) {
    val totalLength = text.length
    val chunkSize = 4000
    // Number of full slices. For 9000 characters this is 2, so the loop takes 0..4000 and
    // 4000..8000, and the final substring takes the remaining 8000..9000.
    val repeatCount = totalLength / chunkSize

    if (repeatCount <= 0) {
        return
    }

    var currentIndex = 0

    for (i in 0 until repeatCount) {
        val nextIndex = currentIndex + chunkSize
        text.substring(currentIndex, nextIndex)
        currentIndex = nextIndex
    }

    text.substring(currentIndex, totalLength)
}

/**
 * Appends one line to crash_history inside MiscUtils.crashDir(context). An IOException is printed
 * and swallowed, so logging never interrupts the caller.
 */
fun logCrashHistory(
    context: Context,
    id: String,
    message: String?,
) {
    try {
        // Line format: current epoch milliseconds, the id and the message, separated by single
        // spaces. A null message is written as the text "null".
        val logEntry = "${System.currentTimeMillis()} $id ${message ?: "null"}\n"
        writeToFile(
            logEntry,
            File(MiscUtils.crashDir(context), "crash_history"),
            true,
        )
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * Writes data as UTF-8 bytes (the default of toByteArray) to file, either appending or truncating.
 * Parent directories are created first. An IOException from opening or writing reaches the caller.
 */
fun writeToFile(
    data: String,
    file: File,
    append: Boolean,
) {
    // Empty data returns before anything is touched, so no file or directory is created in that
    // case.
    if (TextUtils.isEmpty(data)) return

    file.parentFile.mkdirs()

    var stream: FileOutputStream? = null
    try {
        stream = FileOutputStream(file, append)
        stream.write(data.toByteArray())
        stream.flush()
    } finally {
        // closeQuietly runs whether or not the write threw, and it also receives null when the
        // FileOutputStream constructor failed.
        ReaderUtils.closeQuietly(stream)
    }
}

/**
 * Reads a report written by saveCrashReport. The id is used directly as a file path, such as the
 * absolute path saveCrashReport returns. url, body and encrypt are copied, and encrypt defaults to
 * false when absent.
 */
fun loadCrashReport(id: String): CrashReport? {
    try {
        val content = readFileText(id)
        val json = JSONObject(content)

        val report = CrashReport(0)
        report.url = json.optString("url")
        report.body = json.optJSONObject("body")
        json.optString("dump_file")
        report.encrypt = json.optBoolean("encrypt", false)

        return report
    } catch (e: Throwable) {
        return null
    }
}

/**
 * Returns the file's lines joined with no separators, or null for a null or empty path. The reader
 * is closed in finally, while an exception from opening or reading goes to the caller.
 */
fun readFileText(filePath: String?): String? {
    if (TextUtils.isEmpty(filePath)) return null

    val file = File(filePath!!)
    val sb = StringBuilder()
    var reader: BufferedReader? = null

    try {
        reader = BufferedReader(FileReader(file))
        var line: String?
        while (reader.readLine().also { line = it } != null) {
            sb.append(line)
        }
    } finally {
        ReaderUtils.closeQuietly(reader)
    }

    return sb.toString()
}

/**
 * Reads one shape object and returns its model, or null for an unknown type or a hidden
 * rounded-corner shape. The reader must be positioned at the object's start. On return it sits
 * just after the object's end, which lets group children be read in a loop from an array.
 */
fun parseShape(
    reader: JsonReader,
    composition: h0_2,
): ContentModel? {
    var type: String? = null
    // Direction seen before "ty"; for ellipse and star shapes 3 means reversed. A later "d" inside
    // those branches overrides it.
    var direction = 2

    reader.beginObject()
    // Only "d" is kept from keys before "ty"; any other key that precedes "ty", such as "nm", is
    // skipped and lost to the branch.
    header@ while (reader.hasNext()) {
        when (reader.nextName()) {
            "d" -> direction = reader.nextInt()
            "ty" -> {
                // The remaining properties of this object are read by the branch for the type
                type = reader.nextString()
                break@header
            }
            else -> reader.skipValue()
        }
    }

    // An object with no "ty" has been read to its end, and returning here leaves endObject
    // unconsumed.
    if (type == null) return null

    val shape: ContentModel?

    when (type) {
        "gr" -> {
            val childDrawings = mutableListOf<ContentModel>()
            var isHidden = false
            var name: String? = null

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "hd" -> isHidden = reader.nextBoolean()
                    "it" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Children are parsed recursively with the same reader and
                            // composition. Null results, from unknown types or hidden rounded
                            // corners, are left out of the group.
                            val child = parseShape(reader, composition)
                            if (child != null) {
                                childDrawings.add(child)
                            }
                        }
                        reader.endArray()
                    }
                    "nm" -> name = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            shape = ShapeGroup(name, childDrawings, isHidden)
        }
        "sh" -> {
            var shapeData: AnimatableValue? = null
            var name: String? = null
            var index = 0
            var isHidden = false

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "hd" -> isHidden = reader.nextBoolean()
                    "ks" -> {
                        shapeData = AnimatableValue(
                            com.bumptech.glide.d_2.g(
                                reader,
                                composition,
                                DisplayScale.get(),
                                ShapeDataParser.INSTANCE,
                                false,
                            ),
                            3,
                        )
                    }
                    "nm" -> name = reader.nextString()
                    "ind" -> index = reader.nextInt()
                    else -> reader.skipValue()
                }
            }

            shape = ShapePath(name, index, shapeData, isHidden)
        }
        "el" -> {
            // Starts from the header direction, so {"d":3,"ty":"el"} is reversed even without a
            // later "d".
            var reversed = direction == 3
            var position: AnimatablePosition? = null
            var size: AnimatableValue? = null
            var name: String? = null
            var isHidden = false

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "d" -> reversed = reader.nextInt() == 3
                    "p" -> position = com.bumptech.glide.e.n(reader, composition)
                    "s" -> size = kotlin.collections.a_2.F(reader, composition)
                    "hd" -> isHidden = reader.nextBoolean()
                    "nm" -> name = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            shape = EllipseShape(name, position, size, reversed, isHidden)
        }
        "rc" -> {
            var cornerRadius: AnimatableFloat? = null
            var position: AnimatablePosition? = null
            var size: AnimatableValue? = null
            var name: String? = null
            var isHidden = false

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "r" -> cornerRadius = kotlin.collections.a_2.j(reader, composition, true)
                    "p" -> position = com.bumptech.glide.e.n(reader, composition)
                    "s" -> size = kotlin.collections.a_2.F(reader, composition)
                    "hd" -> isHidden = reader.nextBoolean()
                    "nm" -> name = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            shape = RectangleOrRepeater(name, position, size, cornerRadius, isHidden)
        }
        "tr" -> {
            shape = ReaderUtils.parseLayer(reader, composition)
        }
        "fl" -> {
            var alpha: AnimatableValue? = null
            var name: String? = null
            var colorValue: AnimatableValue? = null
            var fillRule = 1
            var fillEnabled = false
            var isHidden = false

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "fillEnabled" -> fillEnabled = reader.nextBoolean()
                    "c" -> colorValue = kotlin.collections.a_2.G(reader, composition)
                    "o" -> alpha = kotlin.collections.a_2.J(reader, composition)
                    "r" -> fillRule = reader.nextInt()
                    "hd" -> isHidden = reader.nextBoolean()
                    "nm" -> name = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            // A missing opacity becomes a single keyframe built from 100, so the fill always has
            // an alpha value.
            if (alpha == null) {
                alpha = AnimatableValue(Collections.singletonList(Keyframe(100)), 2)
            }

            // Rule 1 is WINDING, and every other value, including 2, selects EVEN_ODD.
            val fillType =
                if (fillRule == 1) {
                    Path.FillType.WINDING
                } else {
                    Path.FillType.EVEN_ODD
                }

            shape = ShapeFill(name, fillEnabled, fillType, colorValue, alpha, isHidden)
        }
        "st" -> {
            var dashOffset: AnimatableFloat? = null
            val dashPattern = mutableListOf<AnimatableFloat?>()
            var capType: vl.dk? = null
            var joinType: vl.yp? = null
            var name: String? = null
            var colorValue: AnimatableValue? = null
            var opacity: AnimatableValue? = null
            var width: AnimatableFloat? = null
            var miterLimit = 0f
            var isHidden = false

            // Cap and join indexes are 1-based: "lc":1 selects the first vl.dk constant. A value
            // of 0 or one past the last constant throws ArrayIndexOutOfBoundsException.
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "c" -> colorValue = kotlin.collections.a_2.G(reader, composition)
                    "d" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            var dashValue: AnimatableFloat? = null
                            var dashName: String? = null

                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "n" -> dashName = reader.nextString()
                                    "v" -> dashValue = kotlin.collections.a_2.j(reader, composition, true)
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()

                            // Every dash entry needs an "n" name, or the non-null assertion
                            // throws. Names other than "o", "d" and "g" are read and then ignored.
                            when (dashName!!) {
                                "o" -> dashOffset = dashValue
                                "d", "g" -> {
                                    // Sets composition.n to true whenever a dash or gap entry is
                                    // present, for both plain and gradient strokes.
                                    composition.n = true
                                    dashPattern.add(dashValue)
                                }
                            }
                        }
                        reader.endArray()

                        // A single dash length is repeated, so [5] becomes [5, 5] and every
                        // pattern has at least a dash and a gap.
                        if (dashPattern.size == 1) {
                            dashPattern.add(dashPattern[0])
                        }
                    }
                    "o" -> opacity = kotlin.collections.a_2.J(reader, composition)
                    "w" -> width = kotlin.collections.a_2.j(reader, composition, true)
                    "hd" -> isHidden = reader.nextBoolean()
                    "lc" -> capType = vl.dk.values()[reader.nextInt() - 1]
                    "lj" -> joinType = vl.yp.values()[reader.nextInt() - 1]
                    "ml" -> miterLimit = reader.nextDouble().toFloat()
                    "nm" -> name = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            if (opacity == null) {
                opacity = AnimatableValue(Collections.singletonList(Keyframe(100)), 2)
            }

            shape = ShapeStroke(
                name,
                dashOffset,
                dashPattern,
                colorValue,
                opacity,
                width,
                capType,
                joinType,
                miterLimit,
                isHidden,
            )
        }
        "tm" -> {
            var trimMode: ox.dk? = null
            var start: AnimatableFloat? = null
            var end: AnimatableFloat? = null
            var offset: AnimatableFloat? = null
            var name: String? = null
            var isHidden = false

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "e" -> end = kotlin.collections.a_2.j(reader, composition, false)
                    "m" -> {
                        // Only 1 and 2 are accepted; any other mode aborts parsing of the whole
                        // document with IllegalArgumentException.
                        val mode = reader.nextInt()
                        trimMode =
                            when (mode) {
                                1 -> ox.dk.SIMULTANEOUSLY
                                2 -> ox.dk.INDIVIDUALLY
                                else -> throw IllegalArgumentException("Unknown trim path type $mode")
                            }
                    }
                    "o" -> offset = kotlin.collections.a_2.j(reader, composition, false)
                    "s" -> start = kotlin.collections.a_2.j(reader, composition, false)
                    "hd" -> isHidden = reader.nextBoolean()
                    "nm" -> name = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            shape = TrimPath(name, trimMode, start, end, offset, isHidden)
        }
        "mm" -> {
            var mode: p.dk? = null
            var label: String? = null
            var isHidden = false

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "hd" -> isHidden = reader.nextBoolean()
                    "mm" -> {
                        val modeValue = reader.nextInt()
                        // Defaults to MERGE, so 1 and any value outside 2..5 (for example 0 or 6)
                        // both give MERGE. The mode stays null only when the "mm" key is absent.
                        mode = p.dk.MERGE
                        if (modeValue != 1) {
                            if (modeValue == 2) {
                                mode = p.dk.ADD
                            } else if (modeValue == 3) {
                                mode = p.dk.SUBTRACT
                            } else if (modeValue == 4) {
                                mode = p.dk.INTERSECT
                            } else if (modeValue == 5) {
                                mode = p.dk.EXCLUDE_INTERSECTIONS
                            }
                        }
                    }
                    "nm" -> label = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            shape = MergePaths(label, mode, isHidden)
            // composition.b receives this message each time a merge-paths shape is parsed,
            // regardless of its mode or hidden flag.
            composition.b(
                "Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().",
            )
        }
        "rd" -> {
            var cornerRadius: AnimatableFloat? = null
            var name: String? = null
            var isHidden = false

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "r" -> cornerRadius = kotlin.collections.a_2.j(reader, composition, true)
                    "hd" -> isHidden = reader.nextBoolean()
                    "nm" -> name = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            // A hidden rounded-corner shape yields null, which the group loop drops; the other
            // shape types keep their hidden flag in the model instead.
            if (!isHidden) {
                shape = RoundedCorners(name, cornerRadius)
            } else {
                shape = null
            }
        }
        "rp" -> {
            var copies: AnimatableFloat? = null
            var offset: AnimatableFloat? = null
            var transform: AnimatableTransform? = null
            var name: String? = null
            var isHidden = false

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "c" -> copies = kotlin.collections.a_2.j(reader, composition, false)
                    "o" -> offset = kotlin.collections.a_2.j(reader, composition, false)
                    "hd" -> isHidden = reader.nextBoolean()
                    "nm" -> name = reader.nextString()
                    "tr" -> transform = ReaderUtils.parseLayer(reader, composition)
                    else -> reader.skipValue()
                }
            }

            shape = RectangleOrRepeater(name, copies, offset, transform, isHidden)
        }
        "sr" -> {
            var reversed = direction == 3
            var name: String? = null
            var starType: j.dk? = null
            var points: AnimatableFloat? = null
            var position: AnimatablePosition? = null
            var rotation: AnimatableFloat? = null
            var innerRadius: AnimatableFloat? = null
            var outerRadius: AnimatableFloat? = null
            var innerRoundness: AnimatableFloat? = null
            var outerRoundness: AnimatableFloat? = null
            var isHidden = false

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "d" -> reversed = reader.nextInt() == 3
                    "p" -> position = com.bumptech.glide.e.n(reader, composition)
                    "r" -> rotation = kotlin.collections.a_2.j(reader, composition, false)
                    "hd" -> isHidden = reader.nextBoolean()
                    "ir" -> innerRadius = kotlin.collections.a_2.j(reader, composition, true)
                    "is" -> innerRoundness = kotlin.collections.a_2.j(reader, composition, false)
                    "nm" -> name = reader.nextString()
                    "or" -> outerRadius = kotlin.collections.a_2.j(reader, composition, true)
                    "os" -> outerRoundness = kotlin.collections.a_2.j(reader, composition, false)
                    "pt" -> points = kotlin.collections.a_2.j(reader, composition, false)
                    "sy" -> {
                        val typeValue = reader.nextInt()
                        // Matched by each constant's a value rather than its position, so starType
                        // stays null when no constant matches.
                        starType = j.dk.values().firstOrNull { it.a == typeValue }
                    }
                    else -> reader.skipValue()
                }
            }

            shape = PolystarShape(
                name,
                starType,
                points,
                position,
                rotation,
                innerRadius,
                outerRadius,
                innerRoundness,
                outerRoundness,
                isHidden,
                reversed,
            )
        }
        "gf" -> {
            // Fill rule "r" follows the same mapping as plain fills: 1 is WINDING and anything
            // else is EVEN_ODD. Gradient type "t" 1 is wh.LINEAR and anything else is wh.RADIAL.
            var fillType = Path.FillType.WINDING
            var isHidden = false
            var name: String? = null
            var gradientType: wh? = null
            var gradientColors: AnimatableValue? = null
            var startPoint: AnimatableValue? = null
            var endPoint: AnimatableValue? = null
            var alpha: AnimatableValue? = null

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "e" -> endPoint = kotlin.collections.a_2.F(reader, composition)
                    "g" -> {
                        reader.beginObject()
                        // "p" must come before "k" in the "g" object, or the color parser is given
                        // -1 for the point count.
                        var colorPoints = -1
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                "p" -> colorPoints = reader.nextInt()
                                "k" -> gradientColors = kotlin.collections.a_2.i(reader, composition, colorPoints)
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                    }
                    "o" -> alpha = kotlin.collections.a_2.J(reader, composition)
                    "r" -> fillType = if (reader.nextInt() == 1) Path.FillType.WINDING else Path.FillType.EVEN_ODD
                    "s" -> startPoint = kotlin.collections.a_2.F(reader, composition)
                    "t" -> gradientType = if (reader.nextInt() == 1) wh.LINEAR else wh.RADIAL
                    "hd" -> isHidden = reader.nextBoolean()
                    "nm" -> name = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            if (alpha == null) {
                alpha = AnimatableValue(Collections.singletonList(Keyframe(100)), 2)
            }

            shape = GradientFill(
                name,
                gradientType,
                fillType,
                gradientColors,
                alpha,
                startPoint,
                endPoint,
                isHidden,
            )
        }
        "gs" -> {
            var name: String? = null
            var gradientType: wh? = null
            var gradientColors: AnimatableValue? = null
            var startPoint: AnimatableValue? = null
            var endPoint: AnimatableValue? = null
            var capType: vl.dk? = null
            var joinType: vl.yp? = null
            var dashOffset: AnimatableFloat? = null
            var opacity: AnimatableValue? = null
            var miterLimit = 0f
            var isHidden = false
            var width: AnimatableFloat? = null
            val dashPattern = mutableListOf<AnimatableFloat?>()

            // Uses the same dash, cap, join and miter handling as "st". "lc" and "lj" are 1-based
            // indexes into vl.dk and vl.yp.
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "d" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            var dashValue: AnimatableFloat? = null
                            var dashName: String? = null

                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "n" -> dashName = reader.nextString()
                                    "v" -> dashValue = kotlin.collections.a_2.j(reader, composition, true)
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()

                            when (dashName!!) {
                                "o" -> dashOffset = dashValue
                                "d", "g" -> {
                                    composition.n = true
                                    dashPattern.add(dashValue)
                                }
                            }
                        }
                        reader.endArray()

                        if (dashPattern.size == 1) {
                            dashPattern.add(dashPattern[0])
                        }
                    }
                    "e" -> endPoint = kotlin.collections.a_2.F(reader, composition)
                    "g" -> {
                        reader.beginObject()
                        var pointCount = -1

                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                "p" -> pointCount = reader.nextInt()
                                "k" -> gradientColors = kotlin.collections.a_2.i(reader, composition, pointCount)
                                else -> reader.skipValue()
                            }
                        }

                        reader.endObject()
                    }
                    "o" -> opacity = kotlin.collections.a_2.J(reader, composition)
                    "s" -> startPoint = kotlin.collections.a_2.F(reader, composition)
                    "t" -> gradientType = if (reader.nextInt() == 1) wh.LINEAR else wh.RADIAL
                    "w" -> width = kotlin.collections.a_2.j(reader, composition, true)
                    "hd" -> isHidden = reader.nextBoolean()
                    "lc" -> capType = vl.dk.values()[reader.nextInt() - 1]
                    "lj" -> joinType = vl.yp.values()[reader.nextInt() - 1]
                    "ml" -> miterLimit = reader.nextDouble().toFloat()
                    "nm" -> name = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            if (opacity == null) {
                opacity = AnimatableValue(Collections.singletonList(Keyframe(100)), 2)
            }

            shape = GradientStroke(
                name,
                gradientType,
                gradientColors,
                opacity,
                startPoint,
                endPoint,
                width,
                capType,
                joinType,
                miterLimit,
                dashPattern,
                dashOffset,
                isHidden,
            )
        }
        else -> {
            Logger.warning("Unknown shape type $type")
            shape = null
        }
    }

    // Discards whatever the chosen branch did not read. For an unknown type this is everything
    // after "ty", so endObject finds the object's end.
    while (reader.hasNext()) {
        reader.skipValue()
    }

    reader.endObject()
    return shape
}
