/*
 * Holds one user's profile both as a row of the User table and as an Android Parcelable. Values
 * arrive through the full constructor (used when reading the table), through setters, or through
 * the Parcel constructor, which must read fields in exactly the order writeToParcel writes them. A
 * few helpers turn stored codes into a boolean or a display label. Once UserDao hands it a
 * DaoSession, delete, refresh and update go through that DAO. The session fields are transient and
 * are not parceled, so a copy rebuilt from a Parcel starts detached.
 */
package com.jalrator.textile.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.android.framework.util.StringUtil;

import org.greenrobot.greendao.DaoException;

/**
 * 用户表
 */
public class User implements Parcelable, BaseModel {
    /**
     * Row key. It is null until the row is inserted, when UserDao copies the SQLite row id in. The
     * Parcel form writes a flag byte first so that a null value survives the round trip.
     */
    private Long _id;
    private String key;
    private String member_name;
    private String member_truename;
    /**
     * 用户头像
     */
    private String member_avatar;
    private String member_lv;
    /**
     * 手机号
     */
    private String member_mobile;
    /**
     * 手机号是否绑定
     */
    private int member_mobile_bind = 1;
    /**
     * 邮箱
     */
    private String member_email;
    /**
     * 邮箱是否绑定
     */
    private int member_email_bind = 1;
    /**
     * 是否设置支付密码
     */
    private String is_paypassword;
    /**
     * 是否拥有提现权限 1为可操作，0为不可操作
     */
    private String can_cash = "0";
    private String backgroundimg;
    /**
     * 消息数量
     */
    private int news_num;
    /**
     * 性别  1.男  2. 女
     */
    private int member_sex;
    /**
     * QQ number
     */
    private String member_qq;

    /**
     * 旺旺号
     */
    private String member_ww;

    private String partner_id;

    private String member_id;

    /**
     * Any non-zero code counts as bound: 1 or 2 give true, and only 0 gives false.
     */
    public boolean isBindPhone() {
        return this.member_mobile_bind != 0;
    }

    /**
     * Stores the flag as the 1/0 code that isBindPhone reads back and that is written to the
     * MEMBER_MOBILE_BIND column.
     */
    public void setBindPhone(boolean isBindPhone) {
        this.member_mobile_bind = isBindPhone ? 1 : 0;
    }

    /**
     * True only when StringUtil.equalsNullSafe reports can_cash equal to "1". The default "0"
     * gives false.
     */
    public boolean canCash() {
        return StringUtil.equalsNullSafe(this.can_cash, "1");
    }
    /**
     * Maps member_sex 1 to 男 and 2 to 女. Any other value, including the default 0, yields 保密.
     */
    public String getGender() {
        if (member_sex == 1) {
            return "男";
        } else {
            if (member_sex == 2) {
                return "女";
            } else {
                return "保密";
            }
        }
    }

    /**
     * Full constructor called by UserDao.readEntity with arguments in table column order. It
     * overwrites every field default, so a 0 read for member_mobile_bind stays 0 instead of the
     * field's default 1.
     */
    public User(Long _id, String key, String member_name, String member_truename,
                String member_avatar, String member_lv, String member_mobile, int member_mobile_bind,
                String member_email, int member_email_bind, String is_paypassword, String can_cash,
                String backgroundimg, int news_num, int member_sex, String member_qq, String member_ww,
                String partner_id, String member_id) {
        this._id = _id;
        this.key = key;
        this.member_name = member_name;
        this.member_truename = member_truename;
        this.member_avatar = member_avatar;
        this.member_lv = member_lv;
        this.member_mobile = member_mobile;
        this.member_mobile_bind = member_mobile_bind;
        this.member_email = member_email;
        this.member_email_bind = member_email_bind;
        this.is_paypassword = is_paypassword;
        this.can_cash = can_cash;
        this.backgroundimg = backgroundimg;
        this.news_num = news_num;
        this.member_sex = member_sex;
        this.member_qq = member_qq;
        this.member_ww = member_ww;
        this.partner_id = partner_id;
        this.member_id = member_id;
    }

    /**
     * Keeps the field defaults: member_mobile_bind and member_email_bind start at 1 and can_cash
     * at "0". A fresh User therefore counts as phone-bound and without cash permission, and all
     * other fields are null or 0.
     */
    public User() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes before _id because writeLong cannot carry null. A null id writes
        // only byte 0; a set id writes 1 and then the long.
        if (this._id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this._id);
        }
        // Every write from here must stay in step with the Parcel constructor, since adding or
        // moving one write shifts every later read.
        dest.writeString(this.key);
        dest.writeString(this.member_name);
        dest.writeString(this.member_truename);
        dest.writeString(this.member_avatar);
        dest.writeString(this.member_lv);
        dest.writeString(this.member_mobile);
        dest.writeInt(this.member_mobile_bind);
        dest.writeString(this.member_email);
        dest.writeInt(this.member_email_bind);
        dest.writeString(this.is_paypassword);
        dest.writeString(this.can_cash);
        dest.writeString(this.backgroundimg);
        dest.writeInt(this.news_num);
        dest.writeInt(this.member_sex);
        dest.writeString(this.member_qq);
        dest.writeString(this.member_ww);
        dest.writeString(this.partner_id);
        dest.writeString(this.member_id);
    }

    /**
     * Reads in writeToParcel order. For a null _id it reads byte 0, skips readLong, and the next
     * read is key. The DAO session is not restored, so the result is detached until
     * __setDaoSession is called.
     */
    protected User(Parcel in) {
        if (in.readByte() == 0) {
            this._id = null;
        } else {
            this._id = in.readLong();
        }
        this.key = in.readString();
        this.member_name = in.readString();
        this.member_truename = in.readString();
        this.member_avatar = in.readString();
        this.member_lv = in.readString();
        this.member_mobile = in.readString();
        this.member_mobile_bind = in.readInt();
        this.member_email = in.readString();
        this.member_email_bind = in.readInt();
        this.is_paypassword = in.readString();
        this.can_cash = in.readString();
        this.backgroundimg = in.readString();
        this.news_num = in.readInt();
        this.member_sex = in.readInt();
        this.member_qq = in.readString();
        this.member_ww = in.readString();
        this.partner_id = in.readString();
        this.member_id = in.readString();
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, the only code that undoes
            // writeToParcel.
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new User[size];
        }
    };

    public Long get_id() {
        return this._id;
    }

    /**
     * UserDao also calls this after an insert with the new row id. Changing it by hand changes
     * which row update, refresh and delete address.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMember_name() {
        return this.member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_truename() {
        return this.member_truename;
    }

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public String getMember_avatar() {
        return this.member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_lv() {
        return this.member_lv;
    }

    public void setMember_lv(String member_lv) {
        this.member_lv = member_lv;
    }

    public String getMember_mobile() {
        return this.member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public int getMember_mobile_bind() {
        return this.member_mobile_bind;
    }

    /**
     * Raw code behind isBindPhone; any value other than 0 also reads as bound.
     */
    public void setMember_mobile_bind(int member_mobile_bind) {
        this.member_mobile_bind = member_mobile_bind;
    }

    public String getMember_email() {
        return this.member_email;
    }

    public void setMember_email(String member_email) {
        this.member_email = member_email;
    }

    public int getMember_email_bind() {
        return this.member_email_bind;
    }

    public void setMember_email_bind(int member_email_bind) {
        this.member_email_bind = member_email_bind;
    }

    public String getIs_paypassword() {
        return this.is_paypassword;
    }

    public void setIs_paypassword(String is_paypassword) {
        this.is_paypassword = is_paypassword;
    }

    public String getCan_cash() {
        return this.can_cash;
    }

    /**
     * Storing null or anything other than "1" makes canCash return false.
     */
    public void setCan_cash(String can_cash) {
        this.can_cash = can_cash;
    }

    public String getBackgroundimg() {
        return this.backgroundimg;
    }

    public void setBackgroundimg(String backgroundimg) {
        this.backgroundimg = backgroundimg;
    }

    public int getNews_num() {
        return this.news_num;
    }

    public void setNews_num(int news_num) {
        this.news_num = news_num;
    }

    public int getMember_sex() {
        return this.member_sex;
    }

    /**
     * Only codes 1 and 2 get their own label in getGender; other codes are stored as given and
     * shown as 保密.
     */
    public void setMember_sex(int member_sex) {
        this.member_sex = member_sex;
    }

    public String getMember_qq() {
        return this.member_qq;
    }

    public void setMember_qq(String member_qq) {
        this.member_qq = member_qq;
    }

    public String getMember_ww() {
        return this.member_ww;
    }

    public void setMember_ww(String member_ww) {
        this.member_ww = member_ww;
    }

    public String getPartner_id() {
        return this.partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }
    public String getMember_id() {
        return this.member_id;
    }
    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }


    /**
     * Set only by __setDaoSession; it is transient and not written to the Parcel.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDao myDao;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao as well, which detaches the entity so the three methods
        // below throw.
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }

    /**
     * Deletes this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void delete() {
        // Checked before the DAO call so that a detached entity fails with a DaoException naming
        // the cause, not a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites this object's fields from the stored row that its _id addresses.
        myDao.refresh(this);
    }

    /**
     * Updates this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes every column of this object back to the row that its _id addresses.
        myDao.update(this);
    }
}
