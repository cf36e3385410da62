/*
 * Stand-in for the Huawei HMS update SDK's download manager (obfuscated name "h"): it holds the
 * checkpoint (e), names the package being fetched (b()) and passes status and progress on (a(...)).
 */
package com.huawei.hms.update.a;

class h {
    final c e;
    private final String url;
    int status;
    int progress;
    int total;

    h(c checkpoint, String url) {
        this.e = checkpoint;
        this.url = url;
    }

    String b() {
        return url;
    }

    void a(int status, int progress, int total) {
        this.status = status;
        this.progress = progress;
        this.total = total;
    }
}
