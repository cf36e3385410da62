/*
 * Stand-in for RongCloud IM's ImageMessage (io.rong.message), which is not served: a picture sent from a
 * local file; the conversation screen shows it from its thumbnail (or local) Uri.
 */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private Uri localUri;
    private Uri thumUri;
    private boolean full;

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }

    public Uri getThumUri() {
        return thumUri != null ? thumUri : localUri;
    }

    /** Whether the original picture is sent rather than a reduced one. */
    public void setIsFull(boolean full) {
        this.full = full;
    }

    public boolean isFull() {
        return full;
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }
}
