/*
 * Opens the system content picker for images with multi-select allowed. It copies each picked
 * image into a file under PopWindowUtils.photoDir and returns the absolute paths as the "list"
 * extra. The caller sets the limit with the "max" extra, which defaults to 9. The activity
 * finishes once the picker returns, whether or not anything was chosen.
 */
package com.lt.flowapp.photo;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lt.flowapp.utils.LogTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册：在系统的选图页里选图片，复制到本应用的文件里，把文件路径作为 "list"（最多 "max" 张）返回
 */
public class AlbumAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker is launched only on first creation; after the activity is recreated, the
        // pending picker result still arrives in onActivityResult.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<Uri>();
            // A multi-select result arrives as ClipData, while a single pick may come only through
            // getData.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            int max = getIntent().getIntExtra("max", 9);
            ArrayList<String> list = new ArrayList<String>();
            try {
                for (Uri uri : uris) {
                    // Picks beyond max are dropped: with max 9 and 12 picks, only the first 9 are
                    // copied.
                    if (list.size() == max) {
                        break;
                    }
                    // The list-size suffix keeps file names distinct when several copies land in
                    // the same millisecond.
                    File file = new File(PopWindowUtils.photoDir(this), System.currentTimeMillis() + "_" + list.size() + ".jpg");
                    InputStream in = getContentResolver().openInputStream(uri);
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    out.close();
                    list.add(file.getAbsolutePath());
                }
            } catch (IOException e) {
                // A failed copy ends the loop, but the paths already copied are still returned
                // below.
                LogTools.e("AlbumAct: " + e);
            }
            // With no copies, no result is set, so the caller sees the activity's default
            // cancelled result.
            if (list.size() != 0) {
                setResult(RESULT_OK, new Intent().putExtra("list", list));
            }
        }
        finish();
    }
}
