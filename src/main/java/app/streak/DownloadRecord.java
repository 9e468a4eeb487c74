/*
 * Mutable holder with public fields for a count, a URL and a long time value.
 */
package app.streak;

import java.net.URL;

public final class DownloadRecord {
    public int count;
    public Object url;
    public long timeMillis;

    public DownloadRecord() {
    }

/**
 * The URL goes into an Object-typed field; the no-argument constructor leaves count 0, url null
 * and time 0.
 */
public DownloadRecord(int i, URL url, long j) {
        this.count = i;
        this.url = url;
        this.timeMillis = j;
    }
}
