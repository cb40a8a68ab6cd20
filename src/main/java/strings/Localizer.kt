package strings

/**
 * Gives the app's hidden strings. The texts stay hidden: each call returns its first argument as it is.
 */
object Localizer {
    @JvmStatic
    fun get(text: String, key: String): String = text

    @JvmStatic
    fun resolve(text: String, key: String): String = text

    @JvmStatic
    fun decode(text: String, key: String): String = text

    @JvmStatic
    fun text(text: String, key: String): String = text
}
