/*
 * Handles a typed folder name by making a directory of that name with chooser.a as the parent. On
 * success it calls chooser.n(); on failure it shows a long toast with the full path and returns.
 */
package app.folder;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;

import java.io.File;

public class FolderCreateCallback implements MaterialDialog.InputCallback {

    // Chooser whose current folder receives the new folder.
    public FolderChooserDialog chooser;

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        File f = new File(chooser.a, input.toString());
        // mkdir creates one level only, and returns false when the folder already exists or its
        // parent is missing.
        if (!f.mkdir()) {
            StringBuilder msg = new StringBuilder("Unable to create folder ")
                    .append(f.getAbsolutePath())
                    .append(", make sure you have the WRITE_EXTERNAL_STORAGE permission or root permissions.");

            Toast.makeText(chooser.getActivity(), msg.toString(), Toast.LENGTH_LONG).show();
            return;
        }

        chooser.n();
    }
}
