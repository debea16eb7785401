/*
 * Receives push notification opens: it reads the "exmsg" extra without using it, starts
 * MainActivity, and then closes itself.
 */
package com.hm.river.platform.push;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hm.river.platform.MainActivity;

public final class NotifyOpenActivity extends AppCompatActivity {
    public NotifyOpenActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 推送附带的消息目前只读取不使用
        getIntent().getStringExtra("exmsg");

        startActivity(new Intent(this, MainActivity.class));
        // Finishing right after the start keeps this empty screen off the back stack, so back
        // never returns to it.
        finish();
    }
}
