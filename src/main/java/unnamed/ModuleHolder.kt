package unnamed

/** The serializers module holder handed to the chat handler's client setup. */
class ModuleHolder
