package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.hm.river.platform.AppTestBase;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import app.databinding.ViewIds;
import app.river.locmap.ui.MineFragment;
import app.ui.binding2.LogoSaveBaseBinding;
import app.ui.binding2.UserInfoBaseBinding;
import app.ui.picker.PhotoPickerFragment;

/** J8: a photo picked from the album is uploaded and set as the avatar, which the account tab then shows. */
@RunWith(RobolectricTestRunner.class)
public class ModifyInfoTest extends AppTestBase {

    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        MineFragment tab = ModifyPwdTest.accountTab(signIn("zhangsan", "Abc@1234"));
        ModifyPwdTest.tap(tab, ViewIds.mo_info);
        ModifyInfoActivity screen = ModifyPwdTest.opened(ModifyInfoActivity.class);
        LogoSaveBaseBinding b = screen.getBinding();
        // a mistake the screen checks: saving before a photo is picked
        b.btSave.performClick();
        assertEquals("请选择头像", ForgetPwdTest.toastText());

        b.layoutMyLogo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoPickerFragment picker = (PhotoPickerFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhotoPickerFragment).findFirst().get();
        picker.requireView().findViewById(app.R.id.bt_album).performClick();
        // the album screen of the picture library hands back the photo the user chose
        File photo = new File(screen.getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(screen, photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        assertEquals(photo, screen.avatarFile);

        b.btSave.performClick();
        waitFor("the avatar saved", screen::isFinishing);
        waitFor("the tab showing the new avatar", () -> {
            String avatar = ((UserInfoBaseBinding) tab.getBinding()).getUser().getAvatar();
            return avatar != null && !avatar.isEmpty();
        });
        String avatar = ((UserInfoBaseBinding) tab.getBinding()).getUser().getAvatar();
        String stored = avatar.substring(avatar.indexOf("file/file-server") + "file/file-server".length());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.fileBytes(stored));
    }
}
