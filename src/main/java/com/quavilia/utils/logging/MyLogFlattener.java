/*
 * Formats each xLog line as the current time, converted by Utils and put in square brackets,
 * followed by the message, dropping both level and tag.
 */
package com.quavilia.utils.logging;

import com.elvishew.xlog.flattener.Flattener;
import com.quavilia.utils.Utils;

public class MyLogFlattener implements Flattener {
    @Override
    public CharSequence flatten(int logLevel, String tag, String message) {
        return "[" + Utils.convertTimestampToString(System.currentTimeMillis()) + "] " + message;
    }
}
