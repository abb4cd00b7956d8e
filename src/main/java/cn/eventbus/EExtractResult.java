/*
 * Pairs an extraction outcome (FAIL, SUCCESS or PROGRESS) with the MediaFileInfo it concerns and
 * an optional output string.
 */
package cn.eventbus;

import cn.welnonex.exctractor.MediaFileInfo;

public class EExtractResult {
    public enum RESULT {FAIL, SUCCESS, PROGRESS}

    private RESULT result;
    private MediaFileInfo fileItem;
    private String output;

    /**
     * Leaves output null.
     */
    public EExtractResult(RESULT result, MediaFileInfo fileItem) {
        this(result, fileItem, null);
    }

    public EExtractResult(RESULT result, MediaFileInfo fileItem, String output) {
        this.result = result;
        this.fileItem = fileItem;
        this.output = output;
    }

    public RESULT getResult() {
        return result;
    }

    public MediaFileInfo getFileItem() {
        return fileItem;
    }

    public String getOutput() {
        return output;
    }
}
