package app.launch

import android.content.Context
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import kotlin.jvm.internal.ReflectionFactory
import kotlin.jvm.internal.j_2
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import org.json.JSONObject
import java.util.Collections

/**
 * Small shared helpers for view creation, string building and reflection calls.
 */
object CommonUtils {
	/** Adds [ch] to [list] and returns `first + second`. */
	@JvmStatic
	fun appendChar(ch: Char, list: ArrayList<String>, first: Int, second: Int): Int {
		list.add(ch.toString())
		return first + second
	}

	/** `(str.hashCode() + number) * factor`. */
	@JvmStatic
	fun hashMix(str: String, number: Int, factor: Int): Int {
		return (str.hashCode() + number) * factor
	}

	/** Reads [key] from [json], falling back to [defaultValue] parsed as an int. */
	@JvmStatic
	fun optIntOrDefault(defaultValue: String, json: JSONObject, key: String): Int {
		return json.optInt(key, defaultValue.toInt())
	}

	/**
	 * Create a ImageView view with an explicit id.
	 */
	@JvmStatic
	fun createImageView(context: Context, id: Int): ImageView {
		val view = ImageView(context)
		view.id = id
		return view
	}

	/**
	 * Create a LinearLayout view with an explicit id.
	 */
	@JvmStatic
	fun createLinearLayout(context: Context, id: Int): LinearLayout {
		val layout = LinearLayout(context)
		layout.id = id
		return layout
	}

	/**
	 * Create `RelativeLayout.LayoutParams` of the given size with one rule added.
	 */
	@JvmStatic
	fun createRelativeLayoutParams(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams {
		val layoutParams = RelativeLayout.LayoutParams(width, height)
		layoutParams.addRule(rule)
		return layoutParams
	}

	/**
	 * Create a RelativeLayout view with an explicit id.
	 */
	@JvmStatic
	fun createRelativeLayout(context: Context, id: Int): RelativeLayout {
		val layout = RelativeLayout(context)
		layout.id = id
		return layout
	}

	/**
	 * Create a TextView view with an explicit id.
	 */
	@JvmStatic
	fun createTextView(context: Context, id: Int): TextView {
		val view = TextView(context)
		view.id = id
		return view
	}

	/**
	 * Class name of [number] followed by [suffix].
	 */
	@JvmStatic
	fun classNameConcat(suffix: String, number: Number): String {
		return number.javaClass.name + suffix
	}

	/**
	 * Appends the Kotlin class of [cls] to [sb] and returns the text.
	 */
	@JvmStatic
	fun appendKotlinClassName(factory: ReflectionFactory, cls: Class<*>, sb: StringBuilder): String {
		sb.append(factory.getOrCreateKotlinClass(cls))
		return sb.toString()
	}

	/**
	 * `StringBuilder(prefix).append(marker).append(suffix)`.
	 */
	@JvmStatic
	fun buildTypeString(prefix: String, marker: SimpleTypeMarker, suffix: String): StringBuilder {
		return StringBuilder(prefix).append(marker).append(suffix)
	}

	/**
	 * Builds the type `List<cls>`.
	 */
	@JvmStatic
	fun listTypeOf(cls: Class<*>, companion: KTypeProjection.Companion): KType {
		val kTypeProjection = companion.invariant(j_2.a(cls))
		val factory = j_2.a
		return factory.typeOf(
			factory.getOrCreateKotlinClass(List::class.java),
			Collections.singletonList(kTypeProjection),
			false
		)
	}

	/**
	 * Child of [name] with the given identifier.
	 */
	@JvmStatic
	fun childFqName(identifier: String, name: FqName, message: String): FqName {
		return name.child(Name.identifier(identifier))
	}

	/**
	 * Puts [value] and [cls] into [array] under their keys.
	 */
	@JvmStatic
	fun putPair(value: Int, array: SparseArray<Any>, valueKey: Int, classKey: Int, cls: Class<*>) {
		array.put(valueKey, value)
		array.put(classKey, cls)
	}

	/**
	 * Logs [prefix] followed by [map].
	 */
	@JvmStatic
	fun logMap(prefix: String, map: Map<*, *>) {
		MediationApiLog.i(StringBuilder(prefix).append(map).toString())
	}

	/**
	 * Reads a boolean flag from [flags].
	 */
	@JvmStatic
	fun readBooleanFlag(field: Flags.BooleanFlagField, flags: Int, message: String): Boolean {
		return field.get(flags)
	}
}
