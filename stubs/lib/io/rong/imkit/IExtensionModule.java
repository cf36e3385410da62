/*
 * Stand-in for RongCloud IMKit's IExtensionModule (io.rong.imkit), which is not served: a set of plugins
 * for the conversation screen's extension bar.
 */
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
