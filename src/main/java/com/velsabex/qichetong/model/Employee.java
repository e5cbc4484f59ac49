/*
 * Plain holder for one employee record: numeric id, shop id and time fields, text key, name, image
 * and type. Each setter stores its value unchecked and each getter returns it, so strings are null
 * and ints 0 until set.
 */
package com.velsabex.qichetong.model;

public class Employee {

    private int id;
    /**
     * A text key kept apart from the int id; nothing here ties the two together.
     */
    private String erpkey;
    private String name;
    private String img;
    /**
     * Free text; no set of allowed values is enforced.
     */
    private String type;
    /**
     * A plain int with no link kept to any shop object.
     */
    private int shop_id;
    private int createtime;
    private int updatetime;
    /**
     * An int rather than a boolean, so any integer the setter receives is kept.
     */
    private int deleted;

    public void setId(int id) {
        this.id = id;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getId() {
        return id;
    }

    public String getErpkey() {
        return erpkey;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getCreatetime() {
        return createtime;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public int getDeleted() {
        return deleted;
    }
}
