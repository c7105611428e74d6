package unnamed

/** How video renderers scale their frames, as the SDK's options give it. */
typealias RendererOptions = ScaleMode
