/*
 * Maps a SubmitContentType to a new picker wired with the caller's processor, context and message
 * handler; it keeps no state, so one injected singleton serves every caller.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Context;

import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Returns the relevant {@link ContentPicker} based upon the content type.
 */
@Singleton
public class ContentPickerFactory {

    @Inject
    public ContentPickerFactory() {
    }

    public ContentPicker createPicker(SubmitContentType contentType,
                                      ContentPickerProcessor contentPickerProcessor,
                                      Context context, MessageHandler messageHandler) {
        ContentPicker picker = null;

        // VIDEO gets a VideoContentPicker and IMAGE or ARTICLE an ImageContentPicker; any other
        // type leaves picker null, so callers must handle a null return. A null contentType throws
        // NullPointerException at the switch.
        switch (contentType) {
            case VIDEO:
                picker = new VideoContentPicker(messageHandler, contentPickerProcessor, context);
                break;
            case IMAGE:
            case ARTICLE:
                picker = new ImageContentPicker(messageHandler, contentPickerProcessor, context);
                break;
        }

        return picker;
    }
}
