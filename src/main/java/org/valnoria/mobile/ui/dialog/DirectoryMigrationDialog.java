package org.valnoria.mobile.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import javax.inject.Inject;

import org.valnoria.mobile.task.DirectoryMigrationTask;

/**
 * Moves a directory tree with {@link DirectoryMigrationTask} while showing its progress, and closes
 * when the move completes. The task is injected by the commons component.
 */
public class DirectoryMigrationDialog extends ProgressDialog implements DirectoryMigrationTask.FileMoveListener {
    @Inject
    DirectoryMigrationTask migrationTask;

    private final File sourceDir;
    private final File destDir;

    public DirectoryMigrationDialog(Context context, File sourceDir, File destDir) {
        super(context);
        this.sourceDir = sourceDir;
        this.destDir = destDir;
        setProgressStyle(STYLE_HORIZONTAL);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        migrationTask.init(sourceDir, destDir, this).execute();
    }

    @Override
    public void onMoveProgress(long bytesMoved, long byteCount, int filesMoved, int totalFiles) {
        setMax(totalFiles);
        setProgress(filesMoved);
    }

    @Override
    public void onMoveCompleted() {
        // Reported from the task's thread; the dialog closes on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }
}
