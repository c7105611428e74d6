package unnamed

/** Which content encodings a client accepts. */
class CompressionFlags {
    var gzip = false
    var deflate = false
    var br = false
    var identity = false
}
