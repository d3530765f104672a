/*
 * Deletes everything under a directory through an okio FileSystem, depth-first, and leaves the
 * directory itself in place. A directory that does not exist when listed is treated as already
 * empty.
 */
package app.common

import okio.FileSystem
import okio.Path
import java.io.FileNotFoundException
import java.io.IOException

object FileDeleteKt {
    @JvmStatic
    fun deleteRecursively(fileSystem: FileSystem, dir: Path) {
        val children = try {
            fileSystem.list(dir)
        } catch (e: FileNotFoundException) {
            return
        }
        // Keeps deleting the remaining entries and rethrows the first failure at the end.
        var firstError: IOException? = null
        for (child in children as List<Path>) {
            try {
                // A subdirectory is emptied first, because delete fails on a non-empty directory.
                if (fileSystem.metadata(child).isDirectory) {
                    deleteRecursively(fileSystem, child)
                }
                fileSystem.delete(child)
            } catch (e: IOException) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        if (firstError != null) {
            throw firstError
        }
    }
}
