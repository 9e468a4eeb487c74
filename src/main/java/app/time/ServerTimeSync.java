/*
 * Keeps an estimate of server time: the first response with a usable Date or Timestamp header sets
 * a base, and each later read adds the monotonic time elapsed since then, so device clock changes
 * don't affect it. The static state is shared by all callers and guarded by the class lock.
 */
package app.time;

import android.os.SystemClock;

import java.util.Date;

import okhttp3.Headers;

/**
 * 全局离线时间同步器
 */
public final class ServerTimeSync {
    public static final ServerTimeSync INSTANCE = new ServerTimeSync();

    // 基准时间戳（毫秒）
    public static long baseTimeMillis = 0L;
    // 记录同步那一刻的开机时间（毫秒）
    public static long elapsedAtSync = 0L;

    /**
     * 获取同步后的当前服务器时间（毫秒），未同步时返回本机时间
     */
    public static final synchronized long currentTime() {
        // Until a sync succeeds, callers get plain device wall-clock time.
        if (baseTimeMillis == 0L) return System.currentTimeMillis();
        // 基准时间 + 自基准拿出来之后流逝的时间
        return baseTimeMillis + (android.os.SystemClock.elapsedRealtime() - elapsedAtSync);
    }

    /**
     * 从响应 Header 中同步时间（仅在尚未同步时生效）
     */
    public static final synchronized void syncFromHeaders(okhttp3.Headers headers) {
        // Syncs only once, so later headers never move the base.
        if (baseTimeMillis > 0 && elapsedAtSync > 0) return;

        // An HTTP Date header takes priority over Timestamp.
        Date dateHeader = headers.getDate("Date");
        if (dateHeader != null) {
            baseTimeMillis = dateHeader.getTime();
            elapsedAtSync = android.os.SystemClock.elapsedRealtime();
            return;
        }

        String tsHeader = headers.get("Timestamp");
        if (tsHeader != null && !tsHeader.isEmpty()) {
            // A parse failure leaves both fields unchanged, so a later response can still sync.
            try {
                // Timestamp 头为秒级时间戳
                baseTimeMillis = Long.parseLong(tsHeader) * 1000;
                elapsedAtSync = android.os.SystemClock.elapsedRealtime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将秒级（10 位）或微秒级（16 位）时间戳统一转换为毫秒，其余原样返回
     */
    public final synchronized long normalizeToMillis(long timestamp) {
        String s = String.valueOf(timestamp);
        // Digit count picks the unit; for example, 1700000000 (10 digits) becomes 1700000000000.
        if (s.length() == 10) {
            return timestamp * 1000;
        } else if (s.length() == 16) {
            return timestamp / 1000;
        }
        return timestamp;
    }
}
