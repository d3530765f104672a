/*
 * Rebuilds an ApiFeatureRequest from a Parcel in safe-parcel field layout. readHeader gives the
 * end position of this object's data. Each field header is cast to char, which keeps its low 16
 * bits as the field id: id 1 is read as a typed list of Feature, id 2 as a boolean, and ids 3 and
 * 4 as strings, while any other id is skipped. Fields missing from the parcel stay null or false.
 * finishHeader is called with that end once the loop exits.
 */
package app.moduleinstall;

import app.safeparcel.ParcelFieldReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

public final class ApiFeatureRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String field3Value = null;
        int end = ParcelFieldReader.readHeader(parcel);
        ArrayList features = null;
        boolean flag = false;
        String field4Value = null;
        // The loop stops at the header's end position, so later data in the parcel is left for
        // other readers.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Unknown ids are skipped using their header, so a parcel carrying
                            // extra fields still parses.
                            ParcelFieldReader.skipUnknownField(parcel, header);
                        } else {
                            field4Value = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        field3Value = ParcelFieldReader.readString(parcel, header);
                    }
                } else {
                    flag = ParcelFieldReader.readBoolean(parcel, header);
                }
            } else {
                features = ParcelFieldReader.readTypedList(parcel, header, Feature.CREATOR);
            }
        }
        ParcelFieldReader.finishHeader(parcel, end);
        return new ApiFeatureRequest(features, flag, field3Value, field4Value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApiFeatureRequest[size];
    }
}
