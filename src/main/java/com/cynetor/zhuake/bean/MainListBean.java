/*
 * Plain getter and setter holder for one room entry, with no logic of its own.
 */
package com.cynetor.zhuake.bean;

/**
 * One room of the home list.
 */
public class MainListBean {

    /**
     * roomId and equipmentId are kept as separate strings, so the room and its device are
     * identified apart.
     */
    private String roomId;
    private String equipmentId;
    /**
     * An int, unlike the string status, so a missing value reads as 0 rather than null.
     */
    private int price;
    private String coverImg;
    private String roomName;
    private String status;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
