package unnamed

import androidx.datastore.core.Closeable

/** A scope on a stored file that ends with [close]; reading or writing after that fails. */
interface Source : Closeable
