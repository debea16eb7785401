/*
 * Changes the avatar from the account tab: the info screen first refuses to save without a photo,
 * then its photo picker opens the album. MediaStoreOfOnePhoto is registered under the "media"
 * authority so that the album lists a single PNG written by the test. Once the photo is picked,
 * saving uploads it, and the file the server stored is compared byte for byte with that PNG. The
 * provider reads its static photo field, which must be set before the provider is registered.
 */
package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.AppTestBase;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.databinding.ViewIds;
import app.river.locmap.ui.MineFragment;
import app.ui.binding2.LogoSaveBaseBinding;
import app.ui.binding2.UserInfoBaseBinding;
import app.ui.picker.PhotoPickerFragment;

/** A photo picked from the album is uploaded and set as the avatar, which the account tab then shows. */
@RunWith(RobolectricTestRunner.class)
public class ModifyInfoTest extends AppTestBase {

    /** The phone's media store, holding the one photo of the album. */
    public static class MediaStoreOfOnePhoto extends android.content.ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test sets it before
         * registering the provider.
         */
        static File photo;

        @Override public boolean onCreate() { return true; }

        /**
         * Non-null args whose limit argument does not end in "offset 0" get an empty cursor, so
         * "60 offset 0" returns the row and "60 offset 60" ends the paging. A missing limit reads
         * as "" and also gets the empty cursor; null args fall through to the one-row query.
         */
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, android.os.Bundle args,
                android.os.CancellationSignal signal) {
            // the album pages through with a "<limit> offset <n>" argument: the photo is on the first page
            return args != null && !args.getString(android.content.ContentResolver.QUERY_ARG_SQL_LIMIT, "").endsWith("offset 0")
                    ? new android.database.MatrixCursor(projection) : query(uri, projection, null, null, null);
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null projection falls back to the id and the file path.
            String[] cols = projection != null ? projection : new String[] {"_id", "_data"};
            android.database.MatrixCursor c = new android.database.MatrixCursor(cols);
            Object[] row = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) {
                // Values are chosen by column name, and unknown columns get 0; width and height of
                // 40 match the 40×40 bitmap the test writes.
                switch (cols[i]) {
                    case "_id": case "bucket_id": row[i] = 1L; break;
                    case "_data": row[i] = photo.getAbsolutePath(); break;
                    case "mime_type": row[i] = "image/png"; break;
                    case "width": case "height": row[i] = 40; break;
                    case "_size": row[i] = photo.length(); break;
                    case "_display_name": row[i] = photo.getName(); break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    case "count": row[i] = 1; break;
                    default: row[i] = 0;
                }
            }
            // Exactly one row, whatever the selection, arguments or order.
            c.addRow(row);
            return c;
        }

        /**
         * Writes and type lookups are no-ops; the album only reads.
         */
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        MineFragment tab = openAccountTab(signIn("zhangsan", "Abc@1234"));
        ModifyPwdTest.tap(tab, ViewIds.mo_info);
        ModifyInfoActivity screen = opened(tab.requireActivity(), ModifyInfoActivity.class);
        LogoSaveBaseBinding b = screen.getBinding();
        // a mistake the screen checks: saving before a photo is picked
        b.btSave.performClick();
        assertEquals("请选择头像", lastToast());

        b.layoutMyLogo.performClick();
        // Idling lets the picker fragment be added before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        PhotoPickerFragment picker = (PhotoPickerFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhotoPickerFragment).findFirst().get();
        File photo = new File(screen.getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStoreOfOnePhoto.photo = photo;
        // "media" is the media store's authority, so the album's queries land on this provider.
        Robolectric.setupContentProvider(MediaStoreOfOnePhoto.class, "media");
        picker.requireView().findViewById(app.R.id.bt_album).performClick();
        // The controller is kept so that the album's life can be taken through to destroyed later.
        ActivityController<PictureSelectorSupporterActivity> albumLife = openedUnder(screen, PictureSelectorSupporterActivity.class);
        Activity album = albumLife.get();
        RecyclerView grid = album.findViewById(com.luck.picture.lib.R.id.recycler);
        // the first tile is the camera's; the photo comes next
        waitFor("the album's photo", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its child views only on layout, so without this the tile at
        // position 1 would not exist.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.getChildAt(1).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        album.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // The chosen file reaches the screen asynchronously once the album returns its result.
        waitFor("the picked photo", () -> screen.avatarFile != null);
        assertEquals(photo, screen.avatarFile);
        // the album closed itself: it goes through to destroyed, which lets go of the picker's settings
        assertTrue(album.isFinishing());
        albumLife.pause().stop().destroy();

        b.btSave.performClick();
        waitFor("the avatar saved", screen::isFinishing);
        waitFor("the tab showing the new avatar", () -> {
            String avatar = ((UserInfoBaseBinding) tab.getBinding()).getUser().getAvatar();
            return avatar != null && !avatar.isEmpty();
        });
        String avatar = ((UserInfoBaseBinding) tab.getBinding()).getUser().getAvatar();
        // Everything after the file-server marker in the avatar URL is the path the server's file
        // lookup takes.
        String stored = avatar.substring(avatar.indexOf("file/file-server") + "file/file-server".length());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.fileBytes(stored));
    }
}
