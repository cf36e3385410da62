/*
 * Stand-in for RongCloud IMKit's RongExtension (io.rong.imkit), which is not served: the conversation
 * screen's input bar, built in code. A text field with a send button (blank text is not sent), and a "+"
 * button that opens the plugins of every registered extension module. A plugin starts activities through
 * startActivityForPluginResult; its index rides in the request code's upper bits so the result comes back
 * to that plugin (the plugin's own code keeps the lower 8 bits).
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the input bar in code from a fragment, a conversation type and a target id. Non-blank
 * text goes out through RongIM.sendMessage and is cleared only on success. A "+" button toggles a
 * panel holding every plugin of the registered modules, in module order. The kit's view is
 * inflated from layout and also has emoticon and voice input, which this one lacks.
 */
public class RongExtension extends LinearLayout {
    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final EditText input;
    private final LinearLayout pluginPanel;
    private final List<IPluginModule> plugins = new ArrayList<>();

    public RongExtension(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        super(fragment.requireContext());
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        Context context = getContext();
        setId(R.id.rc_extension);
        setOrientation(VERTICAL);

        pluginPanel = new LinearLayout(context);
        pluginPanel.setVisibility(GONE);
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button more = new Button(context);
        more.setText("+");
        more.setOnClickListener(v -> pluginPanel.setVisibility(
                pluginPanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        bar.addView(more);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        bar.addView(send);
        addView(bar);

        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = module.getPluginModules(conversationType);
            if (list != null) {
                plugins.addAll(list);
            }
        }
        for (final IPluginModule plugin : plugins) {
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setPadding(8, 16, 8, 16);
            button.setText(plugin.obtainTitle(context));
            button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(context), null, null);
            button.setOnClickListener(v -> plugin.onClick(fragment, RongExtension.this));
            pluginPanel.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(pluginPanel);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int index = plugins.indexOf(plugin);
        if (index < 0 || (requestCode & ~0xff) != 0) {
            throw new IllegalArgumentException("plugin not in this bar, or request code above 255");
        }
        fragment.startActivityForResult(intent, ((index + 1) << 8) + requestCode);
    }

    /** Called by the conversation screen with each activity result it gets. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < plugins.size()) {
            plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    public String getInputText() {
        return input.getText().toString();
    }

    public void setInputText(String text) {
        input.setText(text);
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        Message message = Message.obtain(targetId, conversationType, new TextMessage(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                input.setText("");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
