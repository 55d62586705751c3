package com.cynetor.zhuake.afferent;

/**
 * Request body of getAppeal: the game record, the chosen reason and the free text.
 */
public class AppealAfferent {

    private String grId;
    private String reason;
    private String content;

    public AppealAfferent(String grId, String reason, String content) {
        this.grId = grId;
        this.reason = reason;
        this.content = content;
    }

    public String getGrId() {
        return grId;
    }

    public String getReason() {
        return reason;
    }

    public String getContent() {
        return content;
    }
}
