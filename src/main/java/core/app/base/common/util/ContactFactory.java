package core.app.base.common.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;

/**
 * Builds the contacts shown for saved favourites.
 */
public class ContactFactory {

    public static ContactDto createContact(String number, String name) {
        return new ContactDto(name, number);
    }

    public static ContactDto createContact(String number) {
        return new ContactDto(number);
    }

    /**
     * A contact with the given name; showNumber says whether the number is shown next to it.
     */
    public static ContactDto createNamedContact(String number, String name, boolean showNumber) {
        ContactDto contactDto = new ContactDto(name, number);
        contactDto.setShowNumber(showNumber);
        return contactDto;
    }

    public static ContactDto createContact(String number, String name, boolean showNumber) {
        return createNamedContact(number, name, showNumber);
    }

    /**
     * A contact known only by its name, with no number and no picture.
     */
    public static ContactDto fromName(String name) {
        return new ContactDto(name, null);
    }

    public static ContactDto getContact(String number) {
        return getContact(App.appContext, number);
    }

    /**
     * The phone book name for the number, or null when there is none.
     */
    public static String getContactName(String number) {
        return getContact(App.appContext, number).getDisplayName();
    }

    /**
     * The phone book entry for the number. Without a match, or without access to the contacts,
     * the contact carries only the number.
     */
    public static ContactDto getContact(Context context, String number) {
        String name = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
                cursor.close();
            }
        } catch (RuntimeException ignored) {
        }
        return new ContactDto(name, number);
    }
}
