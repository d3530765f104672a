/*
 * Parcelable models for account menu entries. MenuAccount itself holds no state and only supplies
 * key names, while its nested DataBean holds two lists of entries, one of PREPAIDBean and one of
 * POSTPAIDBean, each entry holding display strings. Every class writes its fields to a Parcel and
 * rebuilds them in a constructor that takes a Parcel, and its CREATOR hands that constructor to
 * the platform. In each class the read order in the Parcel constructor must match the write order
 * in writeToParcel exactly, because a Parcel is read back as a positional stream with no field
 * names.
 */
package com.zalmevex.africa.selfcare.data.dto.menuaccount;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MenuAccount implements Parcelable {

    public MenuAccount() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing; a field added to this class
     * must be written there and read here in the same order.
     */
    public MenuAccount(Parcel in) {
    }

    /**
     * Key names for menu data; subtitle maps to the snake-case "sub_title", which matches the
     * sub_title fields of the entry beans.
     */
    public interface keys {
        String data = "data";
        String title = "title";
        String icon = "icon";
        String subtitle = "sub_title";
        String cta = "cta";
        String ctas = "myairtel://";
        String postpaid = "POSTPAID";
        String prepaid = "myAccountMenuOption";
        String fragmentTag = "ft";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Lets Parcel code rebuild a MenuAccount through the Parcel constructor; newArray supplies
     * typed arrays.
     */
    public static final Creator<MenuAccount> CREATOR = new Creator<MenuAccount>() {
        @Override
        public MenuAccount createFromParcel(Parcel in) {
            return new MenuAccount(in);
        }

        @Override
        public MenuAccount[] newArray(int size) {
            return new MenuAccount[size];
        }
    };

    public static class DataBean implements Parcelable {
        private List<PREPAIDBean> PREPAID;

        public List<POSTPAIDBean> getPOSTPAID() {
            return POSTPAID;
        }

        public List<PREPAIDBean> getPREPAID() {
            return PREPAID;
        }

        public void setPOSTPAID(List<POSTPAIDBean> POSTPAID) {
            this.POSTPAID = POSTPAID;
        }

        public void setPREPAID(List<PREPAIDBean> PREPAID) {
            this.PREPAID = PREPAID;
        }

        private List<POSTPAIDBean> POSTPAID;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes PREPAID before POSTPAID, and the Parcel constructor reads them back in that
            // same order.
            dest.writeList(PREPAID);
            dest.writeList(POSTPAID);
        }

        /**
         * Starts each list fresh and fills it with readList, passing the bean class's loader so
         * the parcelled elements can be resolved to their classes. Swapping the two reads would
         * load prepaid entries into the postpaid list.
         */
        public DataBean(Parcel in) {
            PREPAID = new ArrayList<PREPAIDBean>();
            in.readList(PREPAID, PREPAIDBean.class.getClassLoader());

            POSTPAID = new ArrayList<POSTPAIDBean>();
            in.readList(POSTPAID, POSTPAIDBean.class.getClassLoader());
        }

        /**
         * Leaves both lists null until the setters are called.
         */
        public DataBean() {
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One postpaid menu entry: title, icon and sub_title, with no cta field.
         */
        public static class POSTPAIDBean implements Parcelable {

            private String title;
            private String icon;

            public POSTPAIDBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The field order title, icon, sub_title must stay in step with the Parcel
                // constructor below.
                dest.writeString(this.title);
                dest.writeString(this.icon);
                dest.writeString(this.sub_title);
            }

            public POSTPAIDBean(Parcel in) {
                this.title = in.readString();
                this.icon = in.readString();
                this.sub_title = in.readString();
            }

            public static final Creator<POSTPAIDBean> CREATOR = new Creator<POSTPAIDBean>() {
                @Override
                public POSTPAIDBean createFromParcel(Parcel source) {
                    return new POSTPAIDBean(source);
                }

                @Override
                public POSTPAIDBean[] newArray(int size) {
                    return new POSTPAIDBean[size];
                }
            };

            public String getIcon() {
                return icon;
            }

            public String getSub_title() {
                return sub_title;
            }

            public String getTitle() {
                return title;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Declared last, but written and read third in the parcel, after icon.
             */
            private String sub_title;
        }

        /**
         * One prepaid menu entry: the same fields as POSTPAIDBean plus a cta string, which is
         * parcelled last.
         */
        public static class PREPAIDBean implements Parcelable {

            private String title;
            private String icon;
            private String sub_title;
            private String cta;

            public PREPAIDBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes title, icon, sub_title, cta; the Parcel constructor reads them back in
                // this exact order, so a new field must be appended to both.
                dest.writeString(this.title);
                dest.writeString(this.icon);
                dest.writeString(this.sub_title);
                dest.writeString(this.cta);

            }

            public PREPAIDBean(Parcel in) {
                this.title = in.readString();
                this.icon = in.readString();
                this.sub_title = in.readString();
                this.cta = in.readString();
            }

            public static final Creator<PREPAIDBean> CREATOR = new Creator<PREPAIDBean>() {
                @Override
                public PREPAIDBean createFromParcel(Parcel source) {
                    return new PREPAIDBean(source);
                }

                @Override
                public PREPAIDBean[] newArray(int size) {
                    return new PREPAIDBean[size];
                }
            };

            public String getCta() {
                return cta;
            }

            public String getIcon() {
                return icon;
            }

            public String getSub_title() {
                return sub_title;
            }

            public String getTitle() {
                return title;
            }

            public void setCta(String cta) {
                this.cta = cta;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public void setTitle(String title) {
                this.title = title;
            }


        }
    }
}
