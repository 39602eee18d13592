/*
 * Turns millisecond values into text for durations, file names and list dates, and reads a media
 * file's length through MediaMetadataRetriever. The duration formatters treat the value as an
 * elapsed span, while the two date formatters read it as a moment in the device's default time
 * zone.
 */
package com.cytedex.rhythm.utils;

import android.media.MediaMetadataRetriever;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * 把时长按格式输出，如 formatTime("mm:ss", 90000) 为 "01:30"；按 UTC 计，时区不影响时长
     */
    public static String formatTime(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * 时长转 "mm:ss"，如 75000 为 "01:15"
     */
    public static String minutes(int millis) {
        // Minutes are not wrapped into hours, so 3,725,000 ms gives "62:05": 3725000 / 60000 = 62
        // and 3725 % 60 = 5.
        return String.format(Locale.getDefault(), "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    /**
     * 可作文件名的时间戳，如 "20240501_143005"
     */
    public static String millis4String(long millis) {
        // Unlike formatTime, this keeps the default time zone, since the value is a point in time.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 列表显示的日期时间，如 "2024-05-01 14:30"
     */
    public static String millis3String(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 媒体文件的时长 "mm:ss"；读不到时长或读取失败时为 null
     */
    public static String getDuracion(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata is a decimal millisecond string. Text that parseInt cannot read throws
            // into the catch, which also gives null.
            return duration == null ? null : minutes(Integer.parseInt(duration));
        } catch (Exception e) {
            return null;
        } finally {
            // release sits in finally, so the retriever is freed on every path, including both
            // returns; a failure in release is only logged.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
