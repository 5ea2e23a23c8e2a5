/*
 * Copies files into and out of zip archives, either from local storage or from the app's bundled
 * assets. The three archive extraction entry points (path, asset and raw stream) all feed one
 * ZipInputStream loop in unZipFiles, which writes each entry below a destination directory.
 * Extracting a single entry instead opens the archive with ZipFile and looks that entry up by
 * name. The boolean-returning methods catch IO failures, log them and return false, while
 * unZipAsset rethrows them.
 */
package org.valnoria.mobile.util;

import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.valnoria.mobile.log.LdsLogger;

@Singleton
public class LdsZipUtil {

    public static final String TAG = LdsTagUtil.createTag("ldsc.", LdsZipUtil.class);

    /**
     * Chunk size shared by every copy loop in this class. Each read moves at most this many bytes.
     */
    private static final int BUFFER_SIZE = 1024;
    private final LdsLogger log;
    private AssetManager assetManager;

    @Inject
    public LdsZipUtil(final AssetManager assetManager, final LdsLogger log) {
        this.assetManager = assetManager;
        this.log = log;
    }

    public boolean extractZipEntryFromFile(final File sourceZipFile, final String fileInZipToExtract,
                                           final File targetFileToExtractTo) {
        // Stays false unless the copy below runs to completion, so any exception leaves the method
        // returning false.
        boolean returnBoolean = false;

        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceZipFile);
            ZipEntry entry = zipFile.getEntry(fileInZipToExtract);
            if (entry == null) {
                // ZipException is an IOException, so a missing entry ends up in the catch below,
                // is logged, and the method returns false.
                throw new ZipException("No entry " + fileInZipToExtract);
            }

            inputStream = zipFile.getInputStream(entry);
            // Passing false truncates an existing target file rather than appending to it.
            fileOutputStream = new FileOutputStream(targetFileToExtractTo, false);

            copyFile(inputStream, fileOutputStream);
            returnBoolean = true;

        } catch (IOException exception) {
            log.e(TAG, "Error extracting file from zip", exception);
        } finally {
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(fileOutputStream);
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    //Should not be an issue
                }
            }
        }
        return returnBoolean;
    }

    /**
     * Copies until read reports end of stream with -1. Only the count actually read is written, so
     * a short final chunk is not padded from a stale buffer.
     */
    private void copyFile(final InputStream in, final OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public boolean zip(final File sourceFile, final String destinationZipFile) {
        // Rejects a missing source or a blank destination name before any file is created,
        // returning false without logging.
        if (sourceFile == null || !sourceFile.exists() || StringUtils.isBlank(destinationZipFile)) {
            return false;
        }

        InputStream in = null;
        ZipOutputStream out = null;
        try {
            byte[] data = new byte[BUFFER_SIZE];
            out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destinationZipFile)));
            in = new BufferedInputStream(new FileInputStream(sourceFile), BUFFER_SIZE);
            // The entry is named by the file name alone, so the archive holds one entry with no
            // directory path.
            ZipEntry entry = new ZipEntry(sourceFile.getName());
            out.putNextEntry(entry);
            int count;
            while ((count = in.read(data, 0, BUFFER_SIZE)) != -1) {
                out.write(data, 0, count);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            log.e(TAG, "Error zipping file \"" + sourceFile.getAbsolutePath() + "\"", e);
            return false;
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
    }

    public boolean unZip(final String sourceFileName, final String destinationDirectoryName) {
        if (sourceFileName == null || destinationDirectoryName == null) {
            return false;
        }

        String directoryName = destinationDirectoryName;
        // Adds a trailing separator when absent, e.g. "/data/out" becomes "/data/out/". An empty
        // name gives -1 on both sides, so it is left unchanged.
        if (directoryName.lastIndexOf(File.separator) != directoryName.length() - 1) {
            directoryName += File.separator;
        }

        boolean returnBoolean = false;

        InputStream in = null;
        ZipInputStream zin = null;
        try {
            in = new FileInputStream(sourceFileName);
            zin = new ZipInputStream(new BufferedInputStream(in));
            File directory = new File(directoryName);
            // The mkdirs result is ignored here. unZipFiles checks the directory again and throws
            // IllegalStateException if it still cannot be created.
            directory.mkdirs();
            returnBoolean = unZipFiles(zin, directoryName);
        } catch (IOException exception) {
            log.e(TAG, "Error unzipping file \"" + sourceFileName + "\"", exception);
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(zin);
        }

        return returnBoolean;
    }

    /**
     * A failed extraction is logged and thrown, so the caller sees it.
     */
    public void unZipAsset(@Nonnull final String inZipFile, @Nonnull final String destinationDirectoryName) throws IOException {
        InputStream in = null;
        ZipInputStream zin = null;
        try {
            in = assetManager.open(inZipFile);
            zin = new ZipInputStream(in);
            // unZipFiles reports failure as false instead of throwing, so it is turned into an
            // IOException here. That exception then passes through the catch below and is logged a
            // second time.
            if (!unZipFiles(zin, destinationDirectoryName)) {
                throw new IOException("Failed to extract " + inZipFile);
            }
        } catch (IOException e) {
            log.e(TAG, "Failed to unZipAsset", e);
            throw e;
        } finally {
            IOUtils.closeQuietly(zin);
            IOUtils.closeQuietly(in);
        }
    }

    public void unZipFiles(final FileInputStream fileInputStream, final String destinationDirectoryName) {
        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fileInputStream));
        unZipFiles(zin, destinationDirectoryName);
    }

    public boolean unZipFiles(final ZipInputStream zipInputStream, String destinationDirectoryName) {
        boolean returnBoolean = false;

        FileOutputStream outputStream = null;
        try {
            File outputDirectory = new File(destinationDirectoryName);
            if (!outputDirectory.exists() && !outputDirectory.mkdirs()) {
                // IllegalStateException is unchecked, so it bypasses the IOException catch and
                // reaches the caller instead of producing false.
                throw new IllegalStateException("Cannot create output directory: [" +
                        destinationDirectoryName + "]");
            }

            ZipEntry entry;
            int count;
            byte data[] = new byte[BUFFER_SIZE];
            while ((entry = zipInputStream.getNextEntry()) != null) {
                String filename = entry.getName();

                // Only the first entry can change the name here. Later entries already see the
                // trailing slash.
                if (!destinationDirectoryName.endsWith("/")) {
                    destinationDirectoryName += "/";
                }

                File outputFile = new File(destinationDirectoryName + filename);

                // Reject entries whose path escapes the output directory
                String canonicalDirectory = new File(destinationDirectoryName).getCanonicalPath();
                String canonicalOutputFile = outputFile.getCanonicalPath();
                // Example: with destination "/data/out", an entry "../x" resolves to "/data/x" and
                // fails both tests. The IOException stops the whole extraction, and the method
                // returns false. Appending the separator keeps a sibling such as "/data/out2" from
                // passing the prefix test.
                if (!canonicalOutputFile.equals(canonicalDirectory)
                        && !canonicalOutputFile.startsWith(canonicalDirectory + File.separator)) {
                    throw new IOException("Zip entry is outside of the output directory: " + filename);
                }

                if (entry.isDirectory()) {
                    outputFile.mkdirs();
                    continue;
                }

                // Creating the parents covers archives that list a file before, or without, its
                // directory entry.
                File containingDirectory = outputFile.getParentFile();
                containingDirectory.mkdirs();

                outputFile.createNewFile();

                outputStream = new FileOutputStream(outputFile, false);

                // At the end of the current entry, read returns -1 rather than continuing into the
                // next entry's data.
                while ((count = zipInputStream.read(data, 0, BUFFER_SIZE)) != -1) {
                    outputStream.write(data, 0, count);
                }

                outputStream.flush();
                outputStream.close();
                // Closing the entry positions the stream so that getNextEntry can read the
                // following header.
                zipInputStream.closeEntry();
            }
            returnBoolean = true;
        } catch (IOException exception) {
            log.e(TAG, "Error unzipping files", exception);
        } finally {
            // Closes the stream for an entry interrupted by an exception. After a normal close,
            // this second close has no further effect.
            IOUtils.closeQuietly(outputStream);
        }

        return returnBoolean;
    }
}
