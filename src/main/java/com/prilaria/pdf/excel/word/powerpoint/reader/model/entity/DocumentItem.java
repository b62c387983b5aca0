/*
 * Holds a document's name and path and flattens both into a Parcel as two strings, so an Intent
 * can carry it from one screen to the next. The Parcel constructor and writeToParcel must stay in
 * step.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document found on storage: its file name and absolute path. Parcelable, so it travels as the
 * "file" extra.
 */
public class DocumentItem implements Parcelable {
    private String name;
    private String path;

    public DocumentItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    /**
     * Reads in the order writeToParcel writes, name then path. Reordering only one side would swap
     * the two fields on the receiving screen.
     */
    protected DocumentItem(Parcel in) {
        name = in.readString();
        path = in.readString();
    }

    public static final Creator<DocumentItem> CREATOR = new Creator<DocumentItem>() {
        @Override
        public DocumentItem createFromParcel(Parcel in) {
            return new DocumentItem(in);
        }

        @Override
        public DocumentItem[] newArray(int size) {
            return new DocumentItem[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }
}
