package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models;

import java.lang.reflect.Field;

public class SuperDto {

    /**
     * Only fields declared on the runtime class are listed, and that includes static ones.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        String newLine = System.getProperty("line.separator");
        result.append(this.getClass().getName());
        result.append(" Object {");
        result.append(newLine);
        //determine fields declared in this class only (no fields of superclass)
        Field[] fields = this.getClass().getDeclaredFields();
        //print field names paired with their values
        for (Field field : fields) {
            result.append("  ");
            // If a value still cannot be read, the error goes to stdout. The field's name and ": "
            // are already appended, so that line shows no value.
            field.setAccessible(true);
            try {
                result.append(field.getName());
                result.append(": ");
                //requires access to private field:
                result.append(field.get(this));
            } catch (IllegalAccessException ex) {
                System.out.println(ex);
            }
            result.append(newLine);
        }
        result.append("}");
        return result.toString();
    }

}
