/*
 * Holds a Parcelable header of type H, a list of Parcelable children of type C, and a moduleType
 * string. The object can be sent through an Android Parcel. writeToParcel writes the module type,
 * the header's runtime class, the header, then the child count and, for a non-empty list, the
 * first child's class and the list. The Parcel constructor reads these back in the same order.
 * ModuleType maps module strings to enum constants and falls back to OPTION for unknown ones.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OptionInfo<H extends Parcelable, C extends Parcelable> implements Parcelable {
    public static final Creator<OptionInfo> CREATOR = new Creator<OptionInfo>() {
        @Override
        public OptionInfo createFromParcel(Parcel in) {
            return new OptionInfo(in);
        }

        @Override
        public OptionInfo[] newArray(int size) {
            return new OptionInfo[size];
        }
    };
    private String moduleType;
    private H mHeader;
    /**
     * The two-argument constructor keeps this empty list; the three-argument constructor and
     * setChildList replace it with the caller's list, which may be null.
     */
    private ArrayList<C> mChildList = new ArrayList<>();

    public OptionInfo(String moduleType, H mHeader, ArrayList<C> mChildList) {
        this.moduleType = moduleType;
        this.mHeader = mHeader;
        this.mChildList = mChildList;
    }

    public OptionInfo(String moduleType, H header) {
        this.moduleType = moduleType;
        this.mHeader = header;
    }

    public OptionInfo(Parcel in) {
        moduleType = in.readString();
        // The header's class is read first so its class loader can rebuild the header; writing
        // requires a non-null mHeader because writeToParcel calls getClass on it.
        Class<H> classH = (Class<H>) in.readSerializable();
        mHeader = in.readParcelable(classH.getClassLoader());
        int size = in.readInt();
        // A zero count means writeToParcel wrote no child class, so none must be read here or
        // later fields would shift.
        if(size==0){
            mChildList = new ArrayList<>();
        }else{
            // The first child's class loader is used to read every element, so all children are
            // expected to load through that loader.
            Class<C> classC = (Class<C>) in.readSerializable();
            mChildList = new ArrayList<>(size);
            in.readList(mChildList, classC.getClassLoader());
        }
    }

    public void addChild(C child) {
        mChildList.add(child);
    }

    public ArrayList<C> getChildList() {
        return mChildList;
    }

    public H getHeader() {
        return mHeader;
    }

    public void setChildList(ArrayList<C> childList) {
        this.mChildList = childList;
    }

    public void setHeader(H header) {
        this.mHeader = header;
    }

    public String getModuleType() {
        return moduleType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleType);
        dest.writeSerializable(mHeader.getClass());
        dest.writeParcelable(mHeader, flags);
        // A null list and an empty list are both written as 0, and both come back as a new empty
        // list.
        if(mChildList==null || mChildList.size()==0){
            dest.writeInt(0);
        }else{
            dest.writeInt(mChildList.size());
            dest.writeSerializable(mChildList.get(0).getClass());
            dest.writeList(mChildList);
        }
    }

    public enum ModuleType {

        BRANCH(Module.branch),
        OPTION(Module.option),
        STATE(Module.state),
        BANK(Module.bank),
        BILLERREFRENCEVALUE(Module.refvalue),
        SENDERCOUNTRYNAME(Module.senderCountryName);

        public String module;

        ModuleType(String module) {
            this.module = module;
        }

        /**
         * Unknown strings map to OPTION, e.g. "bank" gives BANK and "xyz" gives OPTION; a null
         * value makes the String switch throw NullPointerException.
         */
        public static ModuleType toClassType(String value) {
            switch (value) {

                case Module.branch:
                    return BRANCH;
                case Module.option:
                    return OPTION;
                case Module.bank:
                    return BANK;
                case Module.state:
                    return STATE;
                case Module.senderCountryName:
                    return SENDERCOUNTRYNAME;
                case Module.refvalue:
                    return BILLERREFRENCEVALUE;
                default:
                    return OPTION;
            }
        }

        @Override
        public String toString() {
            // Returns the raw module string, so toClassType(t.toString()) gives back t for every
            // constant.
            return module;
        }

        public interface Module {

            String option = "option";
            String bank = "bank";
            String branch = "branch";
            String state = "state";
            String senderCountryName = "senderCountryName";
            String refvalue = "refvalue";
        }
    }

}
