package org.valnoria.mobile.task;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.LdsStorageUtil;
import org.valnoria.mobile.util.LdsTagUtil;

public class DirectoryMigrationTask extends RxTask<Void> {

    private static final String TAG = LdsTagUtil.createTag("ldsc.", DirectoryMigrationTask.class);
    private static final int BUFFER_SIZE = 1024;

    private LdsLogger log;

    private File sourceDir;
    private File destDir;
    private FileMoveListener moveListener;
    private LdsStorageUtil storageUtil;

    /**
     * Listener to give the user information about the directory move
     */
    public interface FileMoveListener {

        /**
         * @param bytesMoved Number of bytes that have been moved
         * @param byteCount Number of bytes getting moved
         * @param filesMoved Number of files that have been moved
         * @param totalFiles Number of files getting moved
         */
        void onMoveProgress(long bytesMoved, long byteCount, int filesMoved, int totalFiles);

        /**
         * The move has completed
         */
        void onMoveCompleted();
    }

    @Inject
    public DirectoryMigrationTask(LdsStorageUtil storageUtil, LdsLogger log) {
        this.storageUtil = storageUtil;
        this.log = log;
    }

    /**
     * @param sourceDir Directory to move files and folders.
     * @param destDir Directory to place files and folders.
     * @param listener Optional listener for updating the user on the progress of the move.
     * @return this
     */
    public DirectoryMigrationTask init(File sourceDir, File destDir, @Nullable FileMoveListener listener) {
        this.sourceDir = sourceDir;
        this.destDir = destDir;
        this.moveListener = listener;
        return this;
    }

    @Override
    protected Void run() {

        moveAll(sourceDir, destDir, moveListener);
        return null;
    }

    @Override
    protected void onResult(Void result) {}

    public void setFileMoveListener(@Nullable FileMoveListener listener) {
        moveListener = listener;
    }

    /**
     * Move all files in a directory to another directory.
     * @param fromRootDir Directory to copy files from
     * @param toRootDir Directory to copy files to.
     * @param listener Optional listener for receiving progress updates.
     */
    public void moveAll(File fromRootDir, File toRootDir, @Nullable FileMoveListener listener) {
        if (fromRootDir != null && fromRootDir.exists() && fromRootDir.isDirectory() && toRootDir != null) {

            if (listener == null) {
                try {
                    FileUtils.copyDirectory(fromRootDir, toRootDir);
                    FileUtils.deleteDirectory(fromRootDir);
                } catch (IOException e) {
                    log.e(TAG, "Error moving directory\"" + fromRootDir.getAbsolutePath() + "\" to \"" + toRootDir.getAbsolutePath() + "\"", e);
                }
            } else {
                long totalBytes = storageUtil.calculateDirectorySize(fromRootDir);
                int totalFiles = getFileCount(fromRootDir, true);

                FileMoveListenerContainer listenerContainer = new FileMoveListenerContainer(listener, totalFiles, totalBytes);
                moveAll(fromRootDir, toRootDir, listenerContainer);
                listenerContainer.dispose();
            }
        }
    }

    /**
     * Get the count of files in a directory.
     * @param directory Directory to find a file count.
     * @param includeSubDirectories True to include files from sub-directories.
     * @return Count of files in a directory.
     */
    public int getFileCount(File directory, boolean includeSubDirectories) {
        int count = 0;

        if (directory != null && directory.exists() && directory.isDirectory()) {

            File[] children = directory.listFiles();

            if (children != null && children.length > 0) {
                for (File child : children) {

                    boolean isDir = child.isDirectory();
                    if (isDir && includeSubDirectories) {
                        count += getFileCount(child, true);
                    } else if (!isDir) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    private void moveAll(File fromDir, File toDir, FileMoveListenerContainer listenerContainer) {
        if (fromDir != null && fromDir.exists() && fromDir.isDirectory() && toDir != null) {
            toDir.mkdirs();

            File[] children = fromDir.listFiles();

            if (children != null && children.length > 0) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        File destChild = new File(toDir, child.getName());
                        moveAll(child, destChild, listenerContainer);
                    } else {
                        move(child, toDir, listenerContainer);
                    }
                }
            }
            // Only an emptied directory is deleted, so files that failed to move stay.
            fromDir.delete();
        }
    }

    /**
     * @param file File to move to destination
     * @param destDir Directory to move file to
     * @param listenerContainer Must not be null because it is needed to keep track of the number of files and bytes
     *                          moved.
     * @return The newly moved file
     */
    @Nullable
    public File move(File file, File destDir, FileMoveListenerContainer listenerContainer) {
        String fileName = file.getName();

        File newFile = new File(destDir, fileName);

        // Ensure directory and file exists.
        if (!destDir.exists() && !destDir.mkdirs() || !createFile(newFile, true)) {
            log.e(TAG, "Error moving file \"" + file.getAbsolutePath() + "\" to \"" + newFile.getAbsolutePath() + "\"");
            newFile = null;
        } else {
            if (copyFile(file, newFile, listenerContainer)) {
                listenerContainer.incrementMovedFiles();
                file.delete();
            } else {
                newFile.delete();
                newFile = null;
            }
        }

        return newFile;
    }

    public boolean createFile(File file, boolean valueIfExists) {
        if (!file.exists()) {
            try {
                return file.createNewFile();
            }
            catch(Exception e) {
                log.e(TAG, "failed to create file " + file.getAbsolutePath(), e);
                return false;
            }
        }
        return valueIfExists;
    }

    public boolean copyFile(File srcFile, File dstFile, FileMoveListenerContainer listenerContainer) {
        boolean result = false;
        InputStream in = null;
        OutputStream out = null;
        byte[] buffer = new byte[BUFFER_SIZE];

        try {
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(dstFile);

            int read ;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                listenerContainer.addMovedBytes(read);
            }
            result = true;
        }
        catch(Exception e) {
            log.e(TAG, "Error copying file \"" + srcFile.getAbsolutePath() + "\" to \"" + dstFile.getAbsolutePath() + "\"", e);
        }
        finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
        return result;
    }


    private static class FileMoveListenerContainer {

        private final FileMoveListener listener;

        private final int totalFileCount;
        private final long totalBytes;
        private int movedFileCount;
        private long movedBytes;
        private PollRepeater repeater;

        public FileMoveListenerContainer(FileMoveListener listener, int totalFileCount, long totalBytes) {
            this.listener = listener;
            this.totalFileCount = totalFileCount;
            this.totalBytes = totalBytes;

            repeater = new PollRepeater(new Handler(Looper.getMainLooper()));
            repeater.setRepeatListener(new PollRepeater.RepeatListener() {
                @Override
                public void onRepeat() {
                    FileMoveListenerContainer.this.listener.onMoveProgress(movedBytes, FileMoveListenerContainer.this.totalBytes, movedFileCount,
                            FileMoveListenerContainer.this.totalFileCount);
                }
            });
            repeater.start();
        }

        public void dispose() {
            repeater.stop();
            listener.onMoveCompleted();
        }

        public void incrementMovedFiles() {
            movedFileCount++;

            if (movedFileCount > totalFileCount) {
                movedFileCount = totalFileCount;
            }
        }

        public void addMovedBytes(long bytes) {
            movedBytes += bytes;

            if (movedBytes > totalBytes) {
                movedBytes = totalBytes;
            }
        }
    }

    private static class PollRepeater {

        private static final int REPEAT_DELAY = 33;

        private Handler handler;
        private PollRepeater.PollRunnable pollRunnable;
        private RepeatListener listener;
        private boolean isRunning = false;

        public PollRepeater(Handler handler) {
            this.handler = handler;
            this.pollRunnable = new PollRepeater.PollRunnable();
        }

        public void setRepeatListener(@Nullable RepeatListener listener) {
            this.listener = listener;
        }

        public void start() {
            if (!this.isRunning) {
                this.isRunning = true;
                pollRunnable.performPoll();
            }
        }

        public void stop() {
            this.isRunning = false;
            handler.removeCallbacks(pollRunnable);
        }

        private class PollRunnable implements Runnable {

            @Override
            public void run() {
                if (PollRepeater.this.listener != null) {
                    PollRepeater.this.listener.onRepeat();
                }

                if (PollRepeater.this.isRunning) {
                    performPoll();
                }
            }

            public void performPoll() {
                PollRepeater.this.handler.postDelayed(pollRunnable, REPEAT_DELAY);
            }
        }

        public interface RepeatListener {

            void onRepeat();
        }
    }
}
