/*
 * Replaces the library's default chat input plugins with the app's own list: album, location and
 * camera always, plus a gift plugin for some types. setType and setTargetId take effect only if
 * called before getPluginModules.
 */
package com.brivevel.hgsp.rongYun.plugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {
    String type = "0";//类别
    String targetId;
    public void setType(String type){
        this.type =type;
    }
    public void setTargetId(String targetId){
        this.targetId = targetId;
    }
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = super.getPluginModules(conversationType);
        // Clearing drops the defaults from super, so only the plugins added below appear.
        list.clear();

        list.add(new PhotoAlbumIn());
        list.add(new LocationIn());
        list.add(new TakingPhoneturesIn());
        // For example type "3" yields four plugins and type "1" three; type must not be null,
        // since equals is called on it.
        if(type.equals("0")||type.equals("3")){
            GiftIn giftIn = new GiftIn();
            giftIn.setTargetId(targetId);
            list.add(giftIn);
        }

        return list;
    }
}
