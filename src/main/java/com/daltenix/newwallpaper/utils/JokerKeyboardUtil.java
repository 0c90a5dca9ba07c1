/*
 * Stops the soft keyboard from opening when an EditText gains focus, or opens it on request.
 * Hiding calls an EditText focus setter by reflection, choosing its name by API level, and falls
 * back to a null input type when reflection fails or no name applies.
 */
package com.daltenix.newwallpaper.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class JokerKeyboardUtil {

    public static void hideSoftInput(EditText editText){

        String methodName = null;
        // API 16 and up use one method name and API 14–15 the older one; below 14 methodName stays
        // null and only the input-type fallback is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                // getMethod finds public methods only; any lookup or invocation failure drops to
                // TYPE_NULL, which keeps the keyboard from opening for this field.
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            }
            catch (Exception e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }


    public static void showSoftInput(EditText editText){
        // Passing 0 as flags requests a plain show; the result from getSystemService is used
        // without a null check.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

}
