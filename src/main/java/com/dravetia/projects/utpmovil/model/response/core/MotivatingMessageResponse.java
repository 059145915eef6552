/*
 * Callers must check both getData and getMessage for null before reading the message.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.MessageEntity;

/**
 * Message matching a simulated average, under data.message; message is null when the server has
 * none for that average.
 */
public class MotivatingMessageResponse extends BaseResponse {
    private MotivatingMessageData data;

    public MotivatingMessageData getData() {
        return data;
    }

    public class MotivatingMessageData {
        private MessageEntity message;

        public MessageEntity getMessage() {
            return message;
        }
    }
}
