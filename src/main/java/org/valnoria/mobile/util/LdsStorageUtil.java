package org.valnoria.mobile.util;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.NotImplementedException;

/**
 * Provides convenience methods for working with both internal and external storage on Android devices.
 */
@Singleton
public class LdsStorageUtil {
    private static final String DEFAULT_EXTERNAL_BASE_DIR_NAME = "LDS_Storage";
    /**
     * Threshold for AUTO. Total internal capacity, not free space, below 4 × 1024³ = 4,294,967,296
     * bytes sends AUTO to external storage, but only when external storage is mounted.
     */
    private static final long MIN_INTERNAL_STORAGE_SPACE = 4L * 1024L * 1024L * 1024L; // 4GB
    public static final String FORMAT_MB = "%.2fM";

    /**
     * The type is only consulted below API 23. From M on, every type, including CUSTOM_DIRECTORY,
     * resolves to internal storage.
     */
    public enum StorageType {AUTO, INTERNAL, EXTERNAL, CUSTOM_DIRECTORY}

    protected Application application;

    @Inject
    public LdsStorageUtil(Application application) {
        this.application = application;
    }

    /**
     * Returns the file with the given name in the base directory chosen
     * for {@link org.valnoria.mobile.util.LdsStorageUtil.StorageType#AUTO}.
     */
    public File getFile(@Nonnull String fileName) {
        return getFile(StorageType.AUTO, null, null, fileName);
    }

    /**
     * Returns the file with the given name in the base directory of a storage. The storage which will be used
     * is decided by {@link org.valnoria.mobile.util.LdsStorageUtil.StorageType}.
     */
    public File getFile(StorageType storageType, @Nonnull String fileName) {
        return getFile(storageType, null, null, fileName);
    }

    /**
     * Returns the file with the given name in the optional
     * sub directory of the base directory of the given storage type.
     */
    public File getFile(StorageType storageType, @Nullable String subDirectory, @Nonnull String fileName) {
        return getFile(storageType, null, subDirectory, fileName);
    }

    /**
     * Returns the file with the given name in the optional
     * sub directory of the base directory of the given storage type.
     * The baseDirName is used to provide a specific
     * name for a folder on the storage.
     */
    public File getFile(StorageType storageType, String baseDirName, @Nullable String subDirectory, @Nonnull String fileName) {
        // Only a path is built; neither the base directory, the sub directory nor the file is
        // created here. A null baseDirName selects the storage's default base directory.
        File baseDirectory = getDirectory(storageType, baseDirName);

        if (subDirectory != null) baseDirectory = new File(baseDirectory, subDirectory);
        return new File(baseDirectory, fileName);
    }

    /**
     * Returns the base directory where files are stored on the
     * external or internal storage.
     */
    public File getDirectory(StorageType storageType) {
        return getDirectory(storageType, null);
    }

    /**
     * Returns the base directory where files are stored on the
     * external or internal storage.
     */
    public File getDirectory(@Nullable String baseDirName) {
        return getDirectory(StorageType.AUTO, baseDirName);
    }

    public File getDirectory(StorageType storageType, @Nullable String baseDirName) {
        File baseDirectory;

        // Checked before the switch, so on API 23 and above storageType is ignored and
        // getCustomStorageLocation is never reached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Api 23 and above always use internal storage
            baseDirectory = getInternalStorageLocation(baseDirName);
        } else {
            switch (storageType) {
            case INTERNAL:
                baseDirectory = getInternalStorageLocation(baseDirName);
                break;
            case EXTERNAL:
                baseDirectory = getExternalStorageLocation(baseDirName);
                break;
            // Throws NotImplementedException unless a subclass overrides getCustomStorageLocation.
            case CUSTOM_DIRECTORY:
                baseDirectory = getCustomStorageLocation(baseDirName);
                break;
            case AUTO:
            default:
                baseDirectory = getAutoStorageLocation(baseDirName);
                break;
            }
        }
        return baseDirectory;
    }

    /**
     * Returns the size of the target directory
     *
     * @param storageType The targeted directory
     * @return Size in bytes
     */
    public long getDirectorySize(StorageType storageType) {
        // Measures the default base directory only. For EXTERNAL this is "LDS_Storage", so folders
        // created with another baseDirName beside it are not counted.
        File directory = getDirectory(storageType);

        //Get directory size
        return directory != null && directory.exists() && directory.isDirectory() ? calculateDirectorySize(directory) : 0;
    }

    /**
     * Finds the amount of available memory on a device
     *
     * @param dir             File path where StatFs will return the available memory
     * @param createIfMissing Whether or not to create the directory path if it does not exist.
     * @return The amount in bytes available to the system
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public long getAvailableMemory(File dir, boolean createIfMissing) {
        long availableMemory = 0;

        if (dir != null) {
            // exists() short-circuits, so mkdirs() runs only for a missing path with
            // createIfMissing set. A path that exists as a regular file yields 0.
            boolean available = dir.exists() || (createIfMissing && dir.mkdirs());
            if (available && dir.isDirectory()) {
                // This is the free space of the filesystem holding dir, not the size of dir's
                // contents.
                availableMemory = getAvailableBytes(new StatFs(dir.getAbsolutePath()));
            }
        }

        return availableMemory;
    }

    /**
     * Retrieve the size of a directory
     *
     * @param dir Root directory
     * @return The size of that directory in bytes
     */
    public long calculateDirectorySize(File dir) {
        long size = 0;
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles() returns null when the directory cannot be listed; that case counts as 0.
            if (files != null && files.length > 0) {
                //Loop through each file/directory in the array
                for (File f : files) {
                    //Add the file's size to the total
                    size += f.length();

                    //If the file is a directory with contents, add the size of the contents to the total
                    if (f.isDirectory()) {
                        size += calculateDirectorySize(f);
                    }
                }
            }
        }
        return size;
    }

    /**
     * Check if external storage is mounted.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public boolean isExternalStorageAvailable() {
        boolean result = false;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            result = true;
        }
        return result;
    }

    /**
     * Specific implementation may choose to use LdsStorageUtil.StorageType.CUSTOM_DIRECTORY and
     * then override this method.
     */
    protected File getCustomStorageLocation(@Nullable String baseDirName) {
        // Reached only below API 23 with CUSTOM_DIRECTORY.
        throw new NotImplementedException("LdsStorageUtil does not provide an implementation for getCustomStorageLocation()");
    }


    private File getAutoStorageLocation(@Nullable String baseDirName) {

        // Total capacity, so a large device that is nearly full still stays on internal storage.
        long internalStorageSize = getTotalInternalStorageSize();

        // Use the internal storage unless it is smaller than the minimum and external storage is mounted
        if (isExternalStorageAvailable() && internalStorageSize < MIN_INTERNAL_STORAGE_SPACE) {
            return getExternalStorageLocation(baseDirName);
        } else {
            return getInternalStorageLocation(baseDirName);
        }

    }

    private File getInternalStorageLocation(@Nullable String baseDirName) {
        if (baseDirName != null) {
            return new File(application.getFilesDir(), baseDirName);
        } else {
            return application.getFilesDir();
        }
    }

    private File getExternalStorageLocation(@Nullable String baseDirName) {

        File baseDir;
        if (baseDirName != null) {
            baseDir = new File(application.getExternalFilesDir(null), baseDirName);
        } else {
            // Without a name, external files go into "LDS_Storage", whereas internal storage uses
            // getFilesDir() itself.
            baseDir = new File(application.getExternalFilesDir(null), DEFAULT_EXTERNAL_BASE_DIR_NAME);
        }

        return baseDir;
    }

    public long getAvailableInternalStorageSize() {
        File path = Environment.getDataDirectory();
        return getAvailableBytes(new StatFs(path.getPath()));
    }

    public long getTotalInternalStorageSize() {
        File internalStorage = Environment.getDataDirectory();

        // Returns 0 when the data directory does not exist.
        return internalStorage.exists() ? getTotalBytes(new StatFs(internalStorage.getAbsolutePath())) : 0;
    }

    public long getAvailableExternalStorageSize() {
        File path = Environment.getExternalStorageDirectory();

        // Returns 0 when no external storage directory is returned.
        return path != null ? getAvailableBytes(new StatFs(path.getPath())) : 0;
    }

    public long getTotalExternalStorageSize() {
        File externalStorage = Environment.getExternalStorageDirectory();

        return externalStorage.exists() ? getTotalBytes(new StatFs(externalStorage.getAbsolutePath())) : 0;
    }

    @SuppressWarnings("deprecation")
    private long getAvailableBytes(StatFs stat) {
        long size;
        // A null StatFs counts as 0 bytes.
        if (stat == null) {
            size = 0;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            size = stat.getAvailableBytes();
        } else {
            // Both factors are held as long before multiplying, so large volumes do not overflow
            // int. For example, 2,000,000 blocks × 4096 bytes gives 8,192,000,000.
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            size = availableBlocks * blockSize;
        }

        return size;
    }

    @SuppressWarnings("deprecation")
    private long getTotalBytes(StatFs stat) {
        long size;
        if (stat == null) {
            size = 0;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            size = stat.getTotalBytes();
        } else {
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            size = totalBlocks * blockSize;
        }

        return size;
    }
}
