/**
 * Stand-in for Matisse's picker screen (not served). It has no UI: when started it lists the
 * picture and video files (by the requested extensions) of the external storage's Pictures
 * directory, chooses the newest ones up to maxSelectable and returns their paths as the result
 * (RESULT_CANCELED when there is none).
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MatisseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> extensions = getIntent().getStringArrayListExtra(Matisse.EXTRA_EXTENSIONS);
        int max = getIntent().getIntExtra(Matisse.EXTRA_MAX_SELECTABLE, 1);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<File> found = new ArrayList<>();
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName();
            if (file.isFile() && extensions.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase())) {
                found.add(file);
            }
        }
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        ArrayList<String> paths = new ArrayList<>();
        for (File file : found.subList(0, Math.min(max, found.size()))) {
            paths.add(file.getAbsolutePath());
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        }
        finish();
    }
}
