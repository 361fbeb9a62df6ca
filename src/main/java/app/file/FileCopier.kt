package app.file

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Packs files for upload. */
object FileCopier {
    /** Zips [source] (a file, or a folder with everything under it) into [zip]. */
    @JvmStatic
    @Throws(IOException::class)
    fun copy(source: File, zip: File) {
        // This check runs before the zip file is opened, so a missing source leaves no empty zip
        // behind.
        if (!source.exists()) throw IOException("no such file: $source")
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            source.walkTopDown().filter { it.isFile }.forEach { file ->
                out.putNextEntry(ZipEntry(file.relativeTo(source.parentFile ?: source).path))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }
}
