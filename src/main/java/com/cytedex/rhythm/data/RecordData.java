/*
 * One saved recording kept as a LitePal row. It holds the row id, a display name, time and
 * duration text, and the path of the audio file on disk.
 */
package com.cytedex.rhythm.data;

import org.litepal.LitePalSupport;

/**
 * 一条录音记录，存于 LitePal；checked 只是列表里的选中状态，不存库
 */
public class RecordData extends LitePalSupport {
    /**
     * Filled by LitePal from the table. There is no setter, so app code can only read it.
     */
    private int id;
    private String name;
    private String time;
    /**
     * Kept as text, not a number, like time.
     */
    private String dura;
    private String absolutePath;
    private transient boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDura() {
        return dura;
    }

    public void setDura(String dura) {
        this.dura = dura;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
