/*
 * Connects picker results to the rest of the app. It turns selected media into a name-to-file map,
 * and opens the library's preview screen with Glide loading the images.
 */
package app.system.device;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PictureUtils {
    public static final PictureUtils INSTANCE = new PictureUtils();

    private PictureUtils() {
    }

    /**
     * 将选中图片转换为文件字典
     */
    public final Map<String, File> buildFileMap(final List<? extends LocalMedia> selectedPicturesList) {
        // LinkedHashMap keeps the selection order. Media that share a file name overwrite one
        // another, so the map can end up with fewer entries than the list, keeping the last path
        // for each name. A null list gives an empty map.
        Map<String, File> files = new LinkedHashMap<>();
        if (selectedPicturesList != null) {
            for (LocalMedia localMedia : selectedPicturesList) {
                files.put(localMedia.getFileName(), new File(localMedia.getRealPath()));
            }
        }
        return files;
    }

    public static void openPreview2(@NonNull Activity activity, ArrayList<LocalMedia> selectedPicturesList, int position) {
        // 预览图片，隐藏下载按钮
        PictureSelector.create(activity).openPreview().isHidePreviewDownload(true)
                .setImageEngine(GlideImageEngine.INSTANCE)
                .startActivityPreview(position, false, selectedPicturesList);
    }
}
