/*
 * Immutable request value that pairs paging with a room and a keyword, all four set once by the
 * constructor.
 */
package com.cynetor.zhuake.afferent;

/**
 * Request body of getRoomDetail: a page of the room's prize records.
 */
public class RoomDetailAfferent {

    /**
     * Page number as the caller counts it; no range check is made here.
     */
    private int page;
    private int pageSize;
    private String roomId;
    private String keyword;

    public RoomDetailAfferent(int page, int pageSize, String roomId, String keyword) {
        this.page = page;
        this.pageSize = pageSize;
        this.roomId = roomId;
        this.keyword = keyword;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getKeyword() {
        return keyword;
    }
}
