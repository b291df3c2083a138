// Stand-in for the disk cache types of an image-loading library (Glide-like).
package cache

import disk.DiskStore
import java.io.File

/** Names one cached entry. */
interface CacheKey

interface FileCache {
    fun get(key: CacheKey): File?

    fun put(key: CacheKey, writer: DiskStore.Writer)

    fun delete(key: CacheKey)
}
