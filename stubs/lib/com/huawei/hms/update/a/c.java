/*
 * Stand-in for the Huawei HMS update SDK's download checkpoint (the type of h.e): it remembers how many
 * bytes of a package are on disk, so a download resumes there, and takes each progress report.
 */
package com.huawei.hms.update.a;

class c {
    private int received;
    private String url;
    private String tag;

    c(int received) {
        this.received = received;
    }

    int b() {
        return received;
    }

    void a(String url, int received, String tag) {
        this.url = url;
        this.received = received;
        this.tag = tag;
    }
}
