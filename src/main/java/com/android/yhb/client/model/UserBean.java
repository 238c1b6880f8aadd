/*
 * User profile holding an id, name, mobile, sex, header, province, city, birthday and the
 * is_password flag. Id and mobile have getters only, so they keep whatever was filled in from
 * outside. Every other field can also be changed in place through its setter. Sex and is_password
 * are plain ints whose codes are not defined here.
 */
package com.android.yhb.client.model;

public class UserBean {
    private int id;
    private String username;
    private String mobile;
    private int sex;
    private String header;
    private String province;
    private String city;
    /**
     * Kept as a plain string, so no date parsing or checking happens in this class.
     */
    private String birthday;
    private int is_password;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getIs_password() {
        return is_password;
    }

    public void setIs_password(int is_password) {
        this.is_password = is_password;
    }
}
