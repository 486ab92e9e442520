/**
 * Stand-in for Matisse (not served): builds the picker request, starts MatisseActivity for a
 * result and reads the chosen file paths from it. Theme, counting, orientation, thumbnail scale
 * and image engine only shape a picker screen, which the stand-in picker hasn't.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Matisse {
    public static final String EXTRA_EXTENSIONS = "extra_extensions";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Activity mActivity;
    private final ArrayList<String> mExtensions = new ArrayList<>();
    private int mMaxSelectable = 1;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    /**
     * mediaTypeExclusive is ignored in this stub, whereas real Matisse uses it to stop images and
     * videos being chosen together; here only each type's extensions are collected and passed to
     * the picker.
     */
    public Matisse choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        for (MimeType type : mimeTypes) {
            Collections.addAll(mExtensions, type.mExtensions);
        }
        return this;
    }

    public Matisse theme(int themeId) {
        return this;
    }

    public Matisse maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public Matisse countable(boolean countable) {
        return this;
    }

    public Matisse restrictOrientation(int orientation) {
        return this;
    }

    public Matisse thumbnailScale(float scale) {
        return this;
    }

    public Matisse imageEngine(GlideEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(mActivity, MatisseActivity.class);
        intent.putStringArrayListExtra(EXTRA_EXTENSIONS, mExtensions);
        intent.putExtra(EXTRA_MAX_SELECTABLE, mMaxSelectable);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
