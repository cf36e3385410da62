/*
 * Stand-in for RongCloud push's PushConfig (io.rong.push.pushconfig), which is not served: the vendor push
 * channels the app enables. No vendor push service can be had here, so the settings are only kept.
 */
package io.rong.push.pushconfig;

public class PushConfig {
    private boolean hwPush;
    private boolean fcm;
    private String miAppId;
    private String miAppKey;
    private String oppoAppKey;
    private String oppoAppSecret;

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableHWPush(boolean enable) {
            config.hwPush = enable;
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            config.miAppId = appId;
            config.miAppKey = appKey;
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            config.oppoAppKey = appKey;
            config.oppoAppSecret = appSecret;
            return this;
        }

        public Builder enableFCM(boolean enable) {
            config.fcm = enable;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
