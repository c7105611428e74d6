package unnamed

/** The platform services the SDK is given: permission checks and the like. */
interface PlatformUtils
