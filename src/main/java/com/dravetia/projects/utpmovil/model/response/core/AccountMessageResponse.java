/*
 * Account notice answer. On top of the shared envelope it nests a MessageEntity at data.message.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.MessageEntity;

/**
 * Early payment notice shown on the account screen, under data.message.
 */
public class AccountMessageResponse extends BaseResponse {
    private AccountMessageData data;

    public AccountMessageData getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing
     * AccountMessageResponse.
     */
    public class AccountMessageData {
        private MessageEntity message;

        public MessageEntity getMessage() {
            return message;
        }
    }
}
