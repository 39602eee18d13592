/*
 * Event with tag 0 about the record list, built either with show and cancel flags for edit mode or
 * with a file name and path; whichever fields a constructor skips stay null or false.
 */
package com.cytedex.rhythm.event;

public class RecordChangeEvent extends IBus.AbsEvent {
    private boolean isShow;
    private boolean isCancel;
    private String fileName;
    private String filePath;

    public RecordChangeEvent() {
        isShow = false;
        isCancel = false;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public boolean isShow() {
        return isShow;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Both flags stay false by field default.
     */
    public RecordChangeEvent(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public RecordChangeEvent(boolean isShow, boolean isCancel) {
        this.isShow = isShow;
        this.isCancel = isCancel;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
