package unnamed

import kotlinx.serialization.json.JsonObject

/** The preset's UI settings: its design tokens (colours name to value, corner shape, theme). */
class PresetUi(json: JsonObject) : JsonView(json) {
    val designTokens: DesignToken
        get() = JsonView(child("designTokens")).let { tokens ->
            DesignToken(
                tokens.obj("colors")?.let { colors -> RtkColors(colors.keys.associateWith { JsonView(colors).string(it) ?: "" }) },
                tokens.string("borderRadius")?.let { name -> CornerShape.values().firstOrNull { it.name.equals(name, ignoreCase = true) } },
                tokens.string("theme"),
            )
        }
}
