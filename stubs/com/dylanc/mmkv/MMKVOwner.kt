// Stand-in for MMKV-KTX's MMKVOwner (MMKV needs native Android libraries): the delegated values are
// kept in the SharedPreferences file named by the owner's id.
package com.dylanc.mmkv

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class MMKVOwner(val mmkvId: String) {
    val kv: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(mmkvId, Context.MODE_PRIVATE)

    fun mmkvInt(default: Int = 0) = property({ getInt(it, default) }, { k, v -> putInt(k, v) })

    fun mmkvBool(default: Boolean = false) = property({ getBoolean(it, default) }, { k, v -> putBoolean(k, v) })

    /** A state flow that starts from the stored value and stores every value set on it. */
    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    fun <V> ReadWriteProperty<MMKVOwner, V>.asStateFlow() = ReadOnlyProperty<MMKVOwner, MutableStateFlow<V>> { owner, property ->
        val store = this
        owner.flowsOf(owner.kv).getOrPut(property.name) {
            val flow = MutableStateFlow(store.getValue(owner, property))
            object : MutableStateFlow<V> by flow {
                override var value: V
                    get() = flow.value
                    set(v) {
                        flow.value = v
                        store.setValue(owner, property, v)
                    }
            }
        } as MutableStateFlow<V>
    }

    private var flowsStore: SharedPreferences? = null
    private val flows = HashMap<String, MutableStateFlow<*>>()

    /** The flows of a store; a new store instance starts them again from its stored values. */
    private fun flowsOf(store: SharedPreferences): HashMap<String, MutableStateFlow<*>> {
        if (flowsStore !== store) {
            flows.clear()
            flowsStore = store
        }
        return flows
    }

    private fun <V> property(read: SharedPreferences.(String) -> V, write: SharedPreferences.Editor.(String, V) -> Unit) =
        object : ReadWriteProperty<MMKVOwner, V> {
            override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V = kv.read(property.name)
            // The write uses apply(), which updates the in-memory values at once and writes the
            // file in the background; MMKV writes each value to its memory-mapped file as it is
            // encoded.
            override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) = kv.edit().apply { write(property.name, value) }.apply()
        }
}
