// Stand-in for the disk-cache writer of an image-loading library (Glide-like).
package disk

import java.io.File

object DiskStore {
    /** Writes one entry into [file]; false when it did not. */
    interface Writer {
        fun write(file: File): Boolean
    }
}
