// Stand-in for mvvmhelper's JSON extension (library not served): the Gson JSON text of any object.
package me.hgj.mvvmhelper.ext

import com.google.gson.Gson

object a_2 {
    @JvmStatic
    fun a(any: Any?): String = Gson().toJson(any)
}
