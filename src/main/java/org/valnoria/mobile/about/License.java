/*
 * Names the licenses that CommonLibrary entries refer to, each with a display-name string resource
 * and the file name of its text. Like CommonLibrary, it parcels as its ordinal and is rebuilt
 * through values(), so the constant order must match on both ends.
 */
package org.valnoria.mobile.about;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

import javax.annotation.Nonnull;

// SUPPRESS CHECKSTYLE ALL
public enum License implements Parcelable {
    APACHE_V2(R.string.apache_v2, "apache_v2.txt"),
    MIT(R.string.mit, "mit_license.txt"),
    /**
     * NANO_HTTPD and GLIDE reuse the library-name strings of the matching CommonLibrary entries as
     * their license names.
     */
    NANO_HTTPD(R.string.about_nano_httpd, "nanohttpd.txt"),
    GLIDE(R.string.about_glide, "glide.txt");

    public final int nameId;

    public final String assetName;

    public static final Creator<License> CREATOR =
            new Creator<License>() {
                @Override
                public License createFromParcel(Parcel in) {
                    return License.values()[in.readInt()];
                }

                @Override
                public License[] newArray(int size) {
                    return new License[size];
                }
            };

    License(@StringRes int nameId, @Nonnull String assetName) {
        this.nameId = nameId;
        this.assetName = assetName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }
}
