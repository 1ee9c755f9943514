// Stand-in for the phone's contacts provider (authority com.android.contacts): it keeps the rows
// inserted into it and answers the phone list and the lookup by number from them.
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsStandIn extends ContentProvider {

    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** values: display_name and data1 (the number); the row gets the next id. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(Phone._ID, rows.size() + 1);
        row.put(Phone.CONTACT_ID, rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    /**
     * Ignores selection, its arguments and sortOrder, unlike the real provider; rows come back in
     * insertion order, filtered only by a phone_lookup number.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String number = uri.getPathSegments().get(0).equals("phone_lookup")
                ? uri.getLastPathSegment() : null;
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            if (number == null || PhoneNumberUtils.compare(number, row.getAsString(Phone.NUMBER))) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Deletes nothing and returns 0, unlike the real provider.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
