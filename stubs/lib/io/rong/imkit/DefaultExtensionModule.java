/*
 * Stand-in for RongCloud IMKit's DefaultExtensionModule (io.rong.imkit), which is not served: the kit's own
 * plugins (picture, location), handed out as a new list each time so a subclass may change it.
 */
package io.rong.imkit;

import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new ImagePlugin());
        list.add(new DefaultLocationPlugin());
        return list;
    }
}
