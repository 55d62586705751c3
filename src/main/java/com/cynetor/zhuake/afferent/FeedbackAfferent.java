/*
 * Holds the feedback text as an immutable value, set once by the constructor and read through its
 * getter.
 */
package com.cynetor.zhuake.afferent;

/**
 * Request body of getFeedback.
 */
public class FeedbackAfferent {

    private String content;

    public FeedbackAfferent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
