/*
 * Holds one media file's details and its conversion state: size, name, path, duration, progress, a
 * converted flag, a waiting flag and a status text. The adapters read the flags and status to draw
 * the convert button, the extractor matches queued items by path, and the scanner fills in name,
 * path, size and duration.
 */
package cn.welnonex.exctractor;

public class MediaFileInfo {
    /**
     * Boxed, so it stays null unless set through the nine-argument constructor or setKey.
     */
    private Long key;
    private long sizeBytes;             //文件大小(BYTES)
    private String fileName;           //文件名
    private String filePath;           //文件路径
    private boolean converted = false;   //是否已转码
    private int progress;              //进度
    /**
     * Zero when the scanner could not read the file's metadata.
     */
    private long durationMs;           //时长
    /**
     * Starts empty, but the nine-argument constructor can set it to null, which the adapters check
     * for.
     */
    private String status = "";       //状态
    private boolean waiting = false;     //是否等待中

    public MediaFileInfo() {

    }

    /**
     * filePath is the last argument, after waiting, not in field order.
     */
    public MediaFileInfo( Long key, long sizeBytes, String fileName, boolean converted, int progress, long durationMs, String status, boolean waiting, String filePath) {
        this.key = key;
        this.sizeBytes = sizeBytes;
        this.fileName = fileName;
        this.converted = converted;
        this.progress = progress;
        this.durationMs = durationMs;
        this.status = status;
        this.waiting = waiting;
        this.filePath = filePath;
    }

    /**
     * Leaves key null, status empty, progress zero and both flags false.
     */
    public MediaFileInfo(String fileName, String filePath, long sizeBytes, long durationMs) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.sizeBytes = sizeBytes;
        this.durationMs = durationMs;
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isConverted() {
        return converted;
    }

    public void setConverted(boolean converted) {
        this.converted = converted;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }
}
