package unnamed

/**
 * Calls one of ktor's own lambda bodies. ktor compiles each lambda to a private static function of
 * the class that declares it (for example the ContentEncoding plugin's install body is
 * `ContentEncoding$lambda$0` in `ContentEncodingKt`), so it is looked up by name and called with the
 * captured values and the argument.
 */
object PluginBodies {
    @JvmStatic
    fun call(owner: String, name: String, vararg args: Any?): Any? {
        val body = Class.forName(owner).declaredMethods.first { it.name == name }
        body.isAccessible = true
        return body.invoke(null, *args)
    }
}
