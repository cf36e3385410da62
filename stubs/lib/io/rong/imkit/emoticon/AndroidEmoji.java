/*
 * Stand-in for RongCloud IMKit's AndroidEmoji (io.rong.imkit.emoticon), which is not served. The kit swaps
 * emoji for its own pictures; here the platform's font draws them, so the text is left as it is.
 */
package io.rong.imkit.emoticon;

import android.text.Spannable;

public class AndroidEmoji {

    public static void ensure(Spannable text) {
    }
}
