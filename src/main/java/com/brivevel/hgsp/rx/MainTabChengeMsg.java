/*
 * Parcelable message carrying a single public int position.
 */
package com.brivevel.hgsp.rx;

import android.os.Parcel;
import android.os.Parcelable;

public class MainTabChengeMsg implements Parcelable {

    public int position;

    public MainTabChengeMsg(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeToParcel and the Parcel constructor must write and read fields in the same order; with
     * one int that is just position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
    }

    protected MainTabChengeMsg(Parcel in) {
        this.position = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<MainTabChengeMsg> CREATOR = new Creator<MainTabChengeMsg>() {
        @Override
        public MainTabChengeMsg createFromParcel(Parcel source) {
            return new MainTabChengeMsg(source);
        }

        @Override
        public MainTabChengeMsg[] newArray(int size) {
            return new MainTabChengeMsg[size];
        }
    };
}
