package com.braberio.buysome.entity.request;

/**
 * Body of user/update/info. updateType says which field the request changes:
 * 2 nickName, 3 wxGender, 4 birthday.
 */
public class ModifyPersonalInformationReqEntity {
    private int updateType;
    private String nickName;
    private int wxGender; // 1 male, 2 female
    private String birthday; // yyyy-MM-dd

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setWxGender(int wxGender) {
        this.wxGender = wxGender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
