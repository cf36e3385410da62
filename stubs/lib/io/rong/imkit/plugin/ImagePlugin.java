/*
 * Stand-in for RongCloud IMKit's ImagePlugin (io.rong.imkit.plugin), which is not served: picks pictures
 * with the system picker and sends each one as an ImageMessage to the conversation it was opened from.
 * A picker may also hand back a list of Uris in Intent.EXTRA_RETURN_RESULT ("sendOrigin": original size).
 */
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.List;

public class ImagePlugin implements IPluginModule {
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.rgb(0x4A, 0x90, 0xE2));
        drawable.setSize(96, 96);
        return drawable;
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        extension.startActivityForPluginResult(pick, 23, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || extension == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ArrayList<Uri> returned = data.getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT);
        if (returned != null) {
            uris.addAll(returned);
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            ImageMessage image = new ImageMessage();
            image.setIsFull(data.getBooleanExtra("sendOrigin", false));
            image.setLocalUri(uri);
            image.setThumUri(uri);
            RongIM.getInstance().sendImageMessage(extension.getConversationType(), extension.getTargetId(),
                    image, null, null, null);
        }
    }
}
