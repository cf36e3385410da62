package com.brivevel.hgsp.network;

/**
 * Holder used by the login and register screens for ApiService's relative paths, which resolve
 * against ApiManager.BASE_URL; it shares ApiManager's client, so the server setting applies.
 */
public class MLhttp {
    private static final MLhttp INSTANCE = new MLhttp();

    public static MLhttp getInstance() {
        return INSTANCE;
    }

    public ApiService getApiService() {
        return ApiManager.getInstance().getApiService();
    }
}
