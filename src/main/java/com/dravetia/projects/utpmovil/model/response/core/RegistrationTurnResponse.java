/*
 * Read-only response whose data exposes two strings, flagactive and enrollment_turn.
 */
package com.dravetia.projects.utpmovil.model.response.core;

public class RegistrationTurnResponse extends BaseResponse {

    private RegistrationTurnData data;

    public RegistrationTurnData getData() {
        return data;
    }

    public class RegistrationTurnData {
        /**
         * flagactive is a String rather than a boolean, so any check on it must compare text.
         */
        private String flagactive;
        private String enrollment_turn;

        public String getFlagactive() {
            return flagactive;
        }

        public String getEnrollment_turn() {
            return enrollment_turn;
        }
    }
}
