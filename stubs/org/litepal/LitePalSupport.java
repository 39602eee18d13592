// Stand-in for LitePalSupport of the LitePal ORM (not served by any registry): the base of the models;
// save() inserts the model as a new row of its table and sets its id.
package org.litepal;

import android.content.ContentValues;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else {
                    values.put(field.getName(), String.valueOf(value));
                }
            }
            long id = LitePal.database(getClass()).insert(LitePal.tableName(getClass()), null, values);
            if (id == -1) {
                return false;
            }
            Field idField = getClass().getDeclaredField("id");
            idField.setAccessible(true);
            LitePal.setNumber(this, idField, id);
            return true;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
